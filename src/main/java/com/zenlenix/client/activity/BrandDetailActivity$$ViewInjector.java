/*
 * Binds the brand screen's observable list view and swipe-refresh layout from the layout on
 * inject, failing if either id is missing, and clears both fields on reset.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;

public class BrandDetailActivity$$ViewInjector<T extends com.zenlenix.client.activity.BrandDetailActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brandListLV, "field 'brandListLV'");
      target.brandListLV = finder.castView(view, R.id.brandListLV, "field 'brandListLV'");
    // The refresh layout is bound too, so initRefresh can use it right after injection.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
      target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears both bindings so the activity no longer holds the views.
   */
  @Override public void reset(T target) {
    target.brandListLV = null;
    target.refreshLayout = null;
  }
}
