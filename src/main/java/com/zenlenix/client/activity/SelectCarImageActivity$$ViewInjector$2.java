package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the use button, so a double tap does not save the image twice.
 */
class SelectCarImageActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SelectCarImageActivity$$ViewInjector injector;
  final SelectCarImageActivity target;

  SelectCarImageActivity$$ViewInjector$2(SelectCarImageActivity$$ViewInjector injector,
      SelectCarImageActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.usePic();
  }
}
