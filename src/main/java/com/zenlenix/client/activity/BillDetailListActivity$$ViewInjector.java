package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BillDetailListActivity$$ViewInjector<T extends com.zenlenix.client.activity.BillDetailListActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this view, so the layout must keep the listview
    // id.
    view = finder.findRequiredView(source, 2131624031, "field 'listview'");
      target.listview = finder.castView(view, 2131624031, "field 'listview'");
  }

  @Override public void reset(T target) {
    // Clears the injected reference.
    target.listview = null;
  }
}
