package com.zenlenix.client.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Service-phone click handler. Debouncing keeps a quick double tap from starting two dial actions.
 */
class SetActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final SetActivity$$ViewInjector injector;
  final SetActivity activity;

  SetActivity$$ViewInjector$4(SetActivity$$ViewInjector viewInjector, SetActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.callService();
  }
}
