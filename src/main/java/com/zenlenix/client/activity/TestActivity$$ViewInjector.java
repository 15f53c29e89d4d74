/*
 * Binds eleven buttons in the TestActivity layout to click handlers on that activity. inject looks
 * up each button by id through the Finder, starting from the given source. It then attaches a
 * DebouncingOnClickListener subclass whose doClick calls the matching public method on the target.
 * Each listener keeps the injector and the activity it was built with, and only the activity is
 * used when a click arrives. reset is empty because inject assigns no fields on the target that
 * would need clearing.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Type bound T lets inject call TestActivity's public handler methods directly on the target it
 * receives.
 */
public class TestActivity$$ViewInjector<T extends TestActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed long enough to attach
    // its listener.
    View view;
    // The description string names the handler method, so a failed lookup reports which binding
    // lacked its view instead of only a raw id.
    view = finder.findRequiredView(source, R.id.button_jpush_init, "method 'initJPush'");
    // A new listener instance is made per button, so clicks on different buttons never share a
    // listener object.
    view.setOnClickListener(
      new InitJPushClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_jpush_resume, "method 'resumeJPush'");
    view.setOnClickListener(
      new ResumeJPushClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_jpush_stop, "method 'stopJPush'");
    view.setOnClickListener(
      new StopJPushClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_share, "method 'share'");
    view.setOnClickListener(
      new ShareClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_main, "method 'toMainActivity'");
    view.setOnClickListener(
      new ToMainActivityClick(this, target)
    );
    // The feedback handler reads a conversation id before starting the next screen, so this
    // binding triggers more work than the plain navigation buttons.
    view = finder.findRequiredView(source, R.id.button_feedback, "method 'toFeedBackActivity'");
    view.setOnClickListener(
      new ToFeedBackActivityClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_login, "method 'toLoginActivity'");
    view.setOnClickListener(
      new ToLoginActivityClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_logout, "method 'logout'");
    view.setOnClickListener(
      new LogoutClick(this, target)
    );
    // This button's handler branches on login state and either sends a token request or opens the
    // login screen.
    view = finder.findRequiredView(source, R.id.button_update_token, "method 'refreshToken'");
    view.setOnClickListener(
      new RefreshTokenClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_personal_center, "method 'toPersonalCenter'");
    view.setOnClickListener(
      new ToPersonalCenterClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_car_brand_detail, "method 'getBrandDetail'");
    view.setOnClickListener(
      new GetBrandDetailClick(this, target)
    );
  }

  /**
   * Nothing to undo, since only listeners were attached and no fields of the target were written.
   */
  @Override
  public void reset(T target) {
  }

    /**
     * DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not run the
     * JPush initialisation twice in one burst.
     */
    static class InitJPushClick extends DebouncingOnClickListener {
      /**
       * Stored but not read by doClick; only the activity reference is used.
       */
      final TestActivity$$ViewInjector injector;
      /**
       * The listener keeps this activity reference for as long as the button holds the listener.
       */
      final TestActivity activity;

      InitJPushClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      /**
       * The view argument is ignored, because each listener serves exactly one button and already
       * knows its target method.
       */
      @Override public void doClick(View view) {
        activity.initJPush();
      }
    }

    static class ToPersonalCenterClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      ToPersonalCenterClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.toPersonalCenter();
      }
    }

    /**
     * Starts a car brand lookup on each accepted click, so debouncing keeps a double tap from
     * sending two requests.
     */
    static class GetBrandDetailClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      GetBrandDetailClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.getBrandDetail();
      }
    }

    static class ResumeJPushClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      ResumeJPushClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.resumeJPush();
      }
    }

    static class StopJPushClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      StopJPushClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.stopJPush();
      }
    }

    /**
     * Forwards to share(), which has an empty body in TestActivity, so this click currently has no
     * visible effect.
     */
    static class ShareClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      ShareClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.share();
      }
    }

    static class ToMainActivityClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      ToMainActivityClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.toMainActivity();
      }
    }

    static class ToFeedBackActivityClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      ToFeedBackActivityClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.toFeedBackActivity();
      }
    }

    static class ToLoginActivityClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      ToLoginActivityClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.toLoginActivity();
      }
    }

    /**
     * Forwards to logout(), which clears the stored user even when no session exists.
     */
    static class LogoutClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      LogoutClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.logout();
      }
    }

    /**
     * Forwards to refreshToken(), the only handler here that chooses between a network call and a
     * screen change.
     */
    static class RefreshTokenClick extends DebouncingOnClickListener {
      final TestActivity$$ViewInjector injector;
      final TestActivity activity;

      RefreshTokenClick(TestActivity$$ViewInjector injector, TestActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.refreshToken();
      }
    }
}
