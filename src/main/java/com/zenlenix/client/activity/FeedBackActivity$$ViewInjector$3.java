package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the input layout to hideIMM. The debouncing base ignores rapid repeat taps
 * within one burst.
 */
class FeedBackActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final FeedBackActivity$$ViewInjector injector;
    final FeedBackActivity activity;

    FeedBackActivity$$ViewInjector$3(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        this.activity.hideIMM();
    }
}
