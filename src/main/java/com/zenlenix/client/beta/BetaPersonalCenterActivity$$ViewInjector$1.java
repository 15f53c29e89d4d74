package com.zenlenix.client.beta;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced clicks on backwardLL to backwardClick. Clicks arriving in quick succession are
 * dropped by ButterKnife's DebouncingOnClickListener.
 */
class BetaPersonalCenterActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final BetaPersonalCenterActivity$$ViewInjector injector;
    final BetaPersonalCenterActivity activity;

    BetaPersonalCenterActivity$$ViewInjector$1(final BetaPersonalCenterActivity$$ViewInjector injector, final BetaPersonalCenterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.backwardClick();
    }
}
