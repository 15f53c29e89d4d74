package com.zenlenix.client.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-button click handler. Debouncing drops repeat taps, so finish runs once per burst.
 */
class SetActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SetActivity$$ViewInjector injector;
  final SetActivity activity;

  SetActivity$$ViewInjector$1(SetActivity$$ViewInjector viewInjector, SetActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.backward();
  }
}
