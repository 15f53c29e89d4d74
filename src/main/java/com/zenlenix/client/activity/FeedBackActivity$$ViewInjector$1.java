package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the submit button to sendFeedback. The debouncing base ignores rapid repeat
 * taps, so one tap sends once.
 */
class FeedBackActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final FeedBackActivity$$ViewInjector injector;
    final FeedBackActivity activity;

    FeedBackActivity$$ViewInjector$1(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        this.activity.sendFeedback();
    }
}
