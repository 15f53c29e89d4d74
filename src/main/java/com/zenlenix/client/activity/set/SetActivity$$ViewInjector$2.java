package com.zenlenix.client.activity.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Logout click handler. Debouncing stops a double tap from posting the close event and the logout
 * request twice.
 */
class SetActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SetActivity$$ViewInjector injector;
  final SetActivity activity;

  SetActivity$$ViewInjector$2(SetActivity$$ViewInjector viewInjector, SetActivity target) {
    this.injector = viewInjector;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.logout();
  }
}
