package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;

/**
 * Attaches each TestActivity click method to its view. findRequiredView throws when a view is
 * absent, so every listed view must exist in the layout.
 */
public class TestActivity$$ViewInjector<T extends TestActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    // One local variable is reused for every lookup. Each listener is attached before the next
    // lookup replaces the variable.
    view = finder.findRequiredView(source, R.id.button_jpush_init, "method 'initJPush'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$1(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_jpush_resume, "method 'resumeJPush'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$2(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_jpush_stop, "method 'stopJPush'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$3(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_share, "method 'share'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$4(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_main, "method 'toMainActivity'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$5(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_feedback, "method 'toFeedBackActivity'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$6(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_login, "method 'toLoginActivity'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$7(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_logout, "method 'logout'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$8(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_update_token, "method 'refreshToken'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$9(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_personal_center, "method 'toPersonalCenter'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$10(this, target)
    );
    view = finder.findRequiredView(source, R.id.button_car_brand_detail, "method 'getBrandDetail'");
    view.setOnClickListener(
      new TestActivity$$ViewInjector$11(this, target)
    );
  }

  /**
   * Nothing to clear, because only listeners are bound here and no fields are set.
   */
  @Override
  public void reset(T target) {
  }
}
