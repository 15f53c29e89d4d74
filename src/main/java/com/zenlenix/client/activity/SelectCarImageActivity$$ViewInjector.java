/*
 * Binds the select-image screen's four views to fields of SelectCarImageActivity and routes its
 * two buttons to the activity's methods. inject looks up each id in source, casts the view into
 * the matching field, and attaches a listener to the rechoose and use buttons. reset later clears
 * the same four fields.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class SelectCarImageActivity$$ViewInjector<T extends com.zenlenix.client.activity.SelectCarImageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description, which names the field and method, when the
    // layout lacks the id.
    view = finder.findRequiredView(source, R.id.btn_rechoose, "field 'btnRechoose' and method 'rechoosePic'");
    target.btnRechoose = finder.castView(view, R.id.btn_rechoose, "field 'btnRechoose'");
    // The listener goes on the view just found, before view is reassigned to the next id.
    view.setOnClickListener(new RechoosePicClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_use, "field 'btnUse' and method 'usePic'");
    target.btnUse = finder.castView(view, R.id.btn_use, "field 'btnUse'");
    view.setOnClickListener(new UsePicClick(this, target));
    view = finder.findRequiredView(source, R.id.cut_lay, "field 'cutLay'");
    target.cutLay = finder.castView(view, R.id.cut_lay, "field 'cutLay'");
    view = finder.findRequiredView(source, R.id.jviewpager, "field 'jViewPager'");
    target.jViewPager = finder.castView(view, R.id.jviewpager, "field 'jViewPager'");
  }

  /**
   * Nulls exactly the fields inject set, so the activity stops referencing its views.
   */
  @Override public void reset(T target) {
    target.btnRechoose = null;
    target.btnUse = null;
    target.cutLay = null;
    target.jViewPager = null;
  }

    /**
     * Forwards a click on the rechoose button to rechoosePic; the debouncing base ignores quick
     * repeated clicks.
     */
    static class RechoosePicClick extends DebouncingOnClickListener {
      final SelectCarImageActivity$$ViewInjector injector;
      final SelectCarImageActivity target;

      RechoosePicClick(SelectCarImageActivity$$ViewInjector injector,
          SelectCarImageActivity target) {
        this.injector = injector;
        this.target = target;
      }

      @Override public void doClick(View p0) {
        target.rechoosePic();
      }
    }

    /**
     * Works like RechoosePicClick but calls usePic for the use button.
     */
    static class UsePicClick extends DebouncingOnClickListener {
      final SelectCarImageActivity$$ViewInjector injector;
      final SelectCarImageActivity target;

      UsePicClick(SelectCarImageActivity$$ViewInjector injector,
          SelectCarImageActivity target) {
        this.injector = injector;
        this.target = target;
      }

      @Override public void doClick(View p0) {
        target.usePic();
      }
    }
}
