package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the service text to callService. The debouncing base ignores rapid repeat taps,
 * so one dial starts.
 */
class FeedBackActivity$$ViewInjector$4 extends DebouncingOnClickListener {
    final FeedBackActivity$$ViewInjector injector;
    final FeedBackActivity activity;

    FeedBackActivity$$ViewInjector$4(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        this.activity.callService();
    }
}
