/*
 * Binds four views in the WebActivity layout to package-private fields of the activity and
 * attaches debounced listeners to its close and back buttons. inject does a required lookup for
 * each id and casts the view to the field's type. The close button is both stored in closeLL and
 * given a listener, while the back button gets only a listener. reset nulls the four fields so the
 * activity no longer holds those views.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

public class WebActivity$$ViewInjector<T extends WebActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_web_title, "field 'titleTV'");
    // castView converts the found View to the field's type, TextView here, and the description
    // appears in the error if the types do not match.
    target.titleTV = finder.castView(view, R.id.activity_web_title, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.activity_web_right_function_button, "field 'forwardTV'");
    target.forwardTV = finder.castView(view, R.id.activity_web_right_function_button, "field 'forwardTV'");
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.activity_web_right_close_button, "field 'closeLL' and method 'closeActivity'");
    target.closeLL = finder.castView(view, R.id.activity_web_right_close_button, "field 'closeLL'");
    view.setOnClickListener(
      new CloseActivityClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.activity_web_webview, "field 'webView'");
    // MyWebViewClient later reads titleTV and closeLL from the activity, so these fields must be
    // set before any page finishes loading.
    target.webView = finder.castView(view, R.id.activity_web_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.activity_web_left_back_button, "method 'backwardClick'");
    view.setOnClickListener(
      new BackwardClick(this, target)
    );
  }

  @Override
  public void reset(T target) {
    // Only field bindings are undone; the back and close listeners stay on their views.
    target.titleTV = null;
    target.forwardTV = null;
    target.closeLL = null;
    target.webView = null;
  }

    static class CloseActivityClick extends DebouncingOnClickListener {
      final WebActivity$$ViewInjector injector;
      final WebActivity activity;

      CloseActivityClick(WebActivity$$ViewInjector injector, WebActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.closeActivity();
      }
    }

    /**
     * The back button is not stored in any field, so it is reached only through this listener.
     */
    static class BackwardClick extends DebouncingOnClickListener {
      final WebActivity$$ViewInjector injector;
      final WebActivity activity;

      BackwardClick(WebActivity$$ViewInjector injector, WebActivity activity) {
        this.injector = injector;
        this.activity = activity;
      }

      @Override public void doClick(View view) {
        activity.backwardClick();
      }
    }
}
