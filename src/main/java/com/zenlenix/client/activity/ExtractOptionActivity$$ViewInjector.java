/*
 * Binds the two option rows and the tip text of an ExtractOptionActivity by resource id. Tapping
 * the Alipay row calls openAlipayExtract, and tapping the card row calls openCardExtract.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class ExtractOptionActivity$$ViewInjector<T extends com.zenlenix.client.activity.ExtractOptionActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so every field is non-null once inject
    // returns.
    view = finder.findRequiredView(source, R.id.alipay_ext, "field 'alipayExt' and method 'alipayExtract'");
    target.alipayExt = finder.castView(view, R.id.alipay_ext, "field 'alipayExt'");
    // Debounced so a quick double tap starts the next screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.openAlipayExtract();
        }
      });
    view = finder.findRequiredView(source, R.id.card_ext, "field 'cardExt' and method 'cardExtract'");
    target.cardExt = finder.castView(view, R.id.card_ext, "field 'cardExt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.openCardExtract();
        }
      });
    view = finder.findRequiredView(source, R.id.back_tip, "field 'backTip'");
    target.backTip = finder.castView(view, R.id.back_tip, "field 'backTip'");
  }

  /**
   * Clears the three fields set in inject; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.alipayExt = null;
    target.cardExt = null;
    target.backTip = null;
  }
}
