package com.zenlenix.client.activity.fee;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-button click handler. Debouncing keeps a quick double tap from calling finish twice.
 */
class FeeDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final FeeDetailActivity$$ViewInjector injector;
  final FeeDetailActivity activity;

  FeeDetailActivity$$ViewInjector$2(FeeDetailActivity$$ViewInjector viewInjector, FeeDetailActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.backword();
  }
}
