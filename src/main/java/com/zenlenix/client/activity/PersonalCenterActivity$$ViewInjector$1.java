package com.zenlenix.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced clicks on backwardLL to backwardClick.
 */
class PersonalCenterActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final PersonalCenterActivity$$ViewInjector injector;
    final PersonalCenterActivity activity;

    PersonalCenterActivity$$ViewInjector$1(final PersonalCenterActivity$$ViewInjector injector, final PersonalCenterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.backwardClick();
    }
}
