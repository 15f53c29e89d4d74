package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the update item, forwarding one call to checkUpdate.
 */
class SettingActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SettingActivity$$ViewInjector injector;
  final SettingActivity target;

  SettingActivity$$ViewInjector$1(SettingActivity$$ViewInjector injector, SettingActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View p0) {
    target.checkUpdate();
  }
}
