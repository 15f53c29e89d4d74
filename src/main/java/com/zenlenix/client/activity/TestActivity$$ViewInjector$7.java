package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls toLoginActivity on click; the debouncing base class ignores quick repeat taps.
 */
class TestActivity$$ViewInjector$7 extends DebouncingOnClickListener {
  final TestActivity$$ViewInjector injector;
  final TestActivity activity;

  TestActivity$$ViewInjector$7(TestActivity$$ViewInjector injector, TestActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toLoginActivity();
  }
}
