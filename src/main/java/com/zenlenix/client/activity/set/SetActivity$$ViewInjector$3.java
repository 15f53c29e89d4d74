package com.zenlenix.client.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Protocol click handler. Debouncing keeps repeat taps from opening the agreement page twice.
 */
class SetActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final SetActivity$$ViewInjector injector;
  final SetActivity activity;

  SetActivity$$ViewInjector$3(SetActivity$$ViewInjector viewInjector, SetActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.showProtocol();
  }
}
