package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class SelectCarImageActivity$$ViewInjector<T extends com.zenlenix.client.activity.SelectCarImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624151, "field 'btnRechoose' and method 'rechoosePic'");
    target.btnRechoose = finder.castView(view, 2131624151, "field 'btnRechoose'");
    view.setOnClickListener(new SelectCarImageActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, 2131624153, "field 'btnUse' and method 'usePic'");
    target.btnUse = finder.castView(view, 2131624153, "field 'btnUse'");
    view.setOnClickListener(new SelectCarImageActivity$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, 2131624150, "field 'cutLay'");
    target.cutLay = finder.castView(view, 2131624150, "field 'cutLay'");
    view = finder.findRequiredView(source, 2131624148, "field 'jViewPager'");
    target.jViewPager = finder.castView(view, 2131624148, "field 'jViewPager'");
  }

  /**
   * After reset the activity's view fields are null again, so touching them then fails.
   */
  @Override public void reset(T target) {
    target.btnRechoose = null;
    target.btnUse = null;
    target.cutLay = null;
    target.jViewPager = null;
  }
}
