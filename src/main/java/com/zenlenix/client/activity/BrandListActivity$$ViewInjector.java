/*
 * Binds the view for BrandListActivity: inject looks up the required list view by id, casts it to
 * IndexableListView and stores it in the activity's brandListLV field, and reset sets that field
 * back to null.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import cn.zenlenix.lib_core.widget.IndexableListView;
import com.zenlenix.client.R;

public class BrandListActivity$$ViewInjector<T extends BrandListActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'brandListLV'");
    target.brandListLV = (IndexableListView) finder.castView(view, R.id.listview, "field 'brandListLV'");
  }

  @Override public void reset(T target) {
    target.brandListLV = null;
  }
}
