/*
 * Binds the bill list activity's list view from the layout on inject and clears that field on
 * reset; the lookup fails if the id is missing.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;

public class BillDetailListActivity$$ViewInjector<T extends com.zenlenix.client.activity.BillDetailListActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
      target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    // Clears the binding so the activity no longer holds the view.
    target.listview = null;
  }
}
