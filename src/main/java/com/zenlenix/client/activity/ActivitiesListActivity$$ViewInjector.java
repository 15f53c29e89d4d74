/*
 * ButterKnife binding for ActivitiesListActivity: inject looks up the required R.id.listView view
 * in the source and stores it in listView, and reset sets that field back to null.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zenlenix.client.R;

public class ActivitiesListActivity$$ViewInjector<T extends com.zenlenix.client.activity.ActivitiesListActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override public void reset(T target) {
        target.listView = null;
    }
}
