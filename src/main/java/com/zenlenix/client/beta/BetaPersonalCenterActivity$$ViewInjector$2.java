package com.zenlenix.client.beta;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced clicks on forwardLL to forwardClick. ButterKnife's DebouncingOnClickListener
 * drops rapid repeated clicks.
 */
class BetaPersonalCenterActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final BetaPersonalCenterActivity$$ViewInjector injector;
    final BetaPersonalCenterActivity activity;

    BetaPersonalCenterActivity$$ViewInjector$2(final BetaPersonalCenterActivity$$ViewInjector injector, final BetaPersonalCenterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.forwardClick();
    }
}
