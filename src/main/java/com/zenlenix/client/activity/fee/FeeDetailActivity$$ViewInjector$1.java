package com.zenlenix.client.activity.fee;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the fee intro view. The debouncing base class drops repeat taps, so a burst
 * opens one web page.
 */
class FeeDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final FeeDetailActivity$$ViewInjector injector;
  final FeeDetailActivity activity;

  FeeDetailActivity$$ViewInjector$1(FeeDetailActivity$$ViewInjector viewInjector, FeeDetailActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.toFeeIntroActivity();
  }
}
