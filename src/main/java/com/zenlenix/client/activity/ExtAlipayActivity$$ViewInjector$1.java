package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks on the extract button to onWithdrawClick, with DebouncingOnClickListener dropping
 * rapid repeated taps.
 */
class ExtAlipayActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final ExtAlipayActivity$$ViewInjector injector;

  final ExtAlipayActivity target;

  ExtAlipayActivity$$ViewInjector$1(ExtAlipayActivity$$ViewInjector injector, ExtAlipayActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onWithdrawClick();
  }
}
