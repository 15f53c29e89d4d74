package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls closeActivity on click; the debouncing base class ignores quick repeat taps.
 */
class WebActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final WebActivity$$ViewInjector injector;
  final WebActivity activity;

  WebActivity$$ViewInjector$1(WebActivity$$ViewInjector injector, WebActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.closeActivity();
  }
}
