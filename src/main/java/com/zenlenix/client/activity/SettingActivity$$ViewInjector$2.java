package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the logout button, so a double tap sends one logout request.
 */
class SettingActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SettingActivity$$ViewInjector injector;
  final SettingActivity target;

  SettingActivity$$ViewInjector$2(SettingActivity$$ViewInjector injector, SettingActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.logout();
  }
}
