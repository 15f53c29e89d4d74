/*
 * Binds four text views of a settings screen into its activity and hooks five views to debounced
 * listeners that call the activity's backward, logout, showProtocol, callService and feedBack
 * methods. Each lookup goes through findRequiredView, so any of these ids missing from the layout
 * makes inject throw. reset nulls only the four view fields, and the listeners remain on their
 * views.
 */
package com.zenlenix.client.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound on T lets inject write SetActivity's package-visible fields directly.
 */
public class SetActivity$$ViewInjector<T extends SetActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Bound from left_back_text, a different id from the backward view that receives the click
    // listener below.
    target.backwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.left_back_text, "field 'backwardTV'"), R.id.left_back_text, "field 'backwardTV'"));
    target.forwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.forward, "field 'forwardTV'"), R.id.forward, "field 'forwardTV'"));
    target.titleTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'titleTV'"), R.id.title, "field 'titleTV'"));
    target.versionTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.version_tv, "field 'versionTV'"), R.id.version_tv, "field 'versionTV'"));
    ((View)finder.findRequiredView(source, R.id.backward, "method 'backward'")).setOnClickListener(new BackwardClick(this, target));
    ((View)finder.findRequiredView(source, R.id.logout_button, "method 'logout'")).setOnClickListener(new LogoutClick(this, target));
    ((View)finder.findRequiredView(source, R.id.service_protocol, "method 'showProtocol'")).setOnClickListener(new ShowProtocolClick(this, target));
    ((View)finder.findRequiredView(source, R.id.service_phone, "method 'callService'")).setOnClickListener(new CallServiceClick(this, target));
    ((View)finder.findRequiredView(source, R.id.feedback_rl, "method 'feedBack'")).setOnClickListener(new FeedBackClick(this, target));
  }

  /**
   * Undoes only the field assignments made in inject.
   */
  @Override
  public void reset(T target)
  {
    target.backwardTV = null;
    target.forwardTV = null;
    target.titleTV = null;
    target.versionTV = null;
  }

    /**
     * Each nested listener class stores the activity passed to inject and calls one public method
     * on it from doClick; DebouncingOnClickListener drops rapid repeated clicks, so a quick double
     * tap does not normally reach doClick twice.
     */
    static class BackwardClick extends DebouncingOnClickListener {
      final SetActivity$$ViewInjector injector;
      final SetActivity activity;

      BackwardClick(SetActivity$$ViewInjector viewInjector, SetActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.backward();
      }
    }

    /**
     * Routes the logout button to SetActivity.logout, which posts a close event, clears the stored
     * user and opens login.
     */
    static class LogoutClick extends DebouncingOnClickListener {
      final SetActivity$$ViewInjector injector;
      final SetActivity activity;

      LogoutClick(SetActivity$$ViewInjector viewInjector, SetActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.logout();
      }
    }

    static class ShowProtocolClick extends DebouncingOnClickListener {
      final SetActivity$$ViewInjector injector;
      final SetActivity activity;

      ShowProtocolClick(SetActivity$$ViewInjector viewInjector, SetActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.showProtocol();
      }
    }

    /**
     * Routes the service phone view to callService, which dials the number held in the string
     * resources.
     */
    static class CallServiceClick extends DebouncingOnClickListener {
      final SetActivity$$ViewInjector injector;
      final SetActivity activity;

      CallServiceClick(SetActivity$$ViewInjector viewInjector, SetActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.callService();
      }
    }

    /**
     * Routes the feedback row to feedBack, which reads the default conversation id before starting
     * the feedback screen.
     */
    static class FeedBackClick extends DebouncingOnClickListener {
      final SetActivity$$ViewInjector injector;
      final SetActivity activity;

      FeedBackClick(SetActivity$$ViewInjector viewInjector, SetActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.feedBack();
      }
    }
}
