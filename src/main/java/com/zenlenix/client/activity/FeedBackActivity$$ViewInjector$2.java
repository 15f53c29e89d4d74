package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the back area to backward. The debouncing base ignores rapid repeat taps, so
 * finish runs once.
 */
class FeedBackActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final FeedBackActivity$$ViewInjector injector;
    final FeedBackActivity activity;

    FeedBackActivity$$ViewInjector$2(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        this.activity.backward();
    }
}
