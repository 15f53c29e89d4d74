package com.zenlenix.client.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Feedback click handler. Debouncing keeps repeat taps from opening two feedback screens.
 */
class SetActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final SetActivity$$ViewInjector injector;
  final SetActivity activity;

  SetActivity$$ViewInjector$5(SetActivity$$ViewInjector viewInjector, SetActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.feedBack();
  }
}
