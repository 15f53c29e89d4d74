/*
 * Binds and clears TestActivity's testLayout field: inject finds the required view id_test_liner
 * through the Finder and casts it to LinearLayout, and reset sets the field back to null.
 */
package com.zenlenix.client;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TestActivity$$ViewInjector<T extends TestActivity> implements Injector<T>
{
    @Override
    public void inject(final Finder finder, final T activity, final Object o) {
        activity.testLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(o, R.id.id_test_liner, "field 'testLayout'"), R.id.id_test_liner, "field 'testLayout'");
    }
    
    @Override
    public void reset(final T activity) {
        activity.testLayout = null;
    }
}
