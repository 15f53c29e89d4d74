package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the rechoose button, so a rapid double tap calls rechoosePic once.
 */
class SelectCarImageActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SelectCarImageActivity$$ViewInjector injector;
  final SelectCarImageActivity target;

  SelectCarImageActivity$$ViewInjector$1(SelectCarImageActivity$$ViewInjector injector,
      SelectCarImageActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.rechoosePic();
  }
}
