package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds views by resource id. findRequiredView throws if a view is absent from the layout.
 */
public class ExtBankActivity$$ViewInjector<T extends com.zenlenix.client.activity.ExtBankActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624064, "field 'extTypeTv'");
    target.extTypeTv = finder.castView(view, 2131624064, "field 'extTypeTv'");
    view = finder.findRequiredView(source, 2131624065, "field 'extMoneyTv'");
    target.extMoneyTv = finder.castView(view, 2131624065, "field 'extMoneyTv'");
    view = finder.findRequiredView(source, 2131624075, "field 'extCardNumEdit'");
    target.extCardNumEdit = finder.castView(view, 2131624075, "field 'extCardNumEdit'");
    view = finder.findRequiredView(source, 2131624077, "field 'extCardNameEdit'");
    target.extCardNameEdit = finder.castView(view, 2131624077, "field 'extCardNameEdit'");
    view = finder.findRequiredView(source, 2131624070, "field 'extBtn' and method 'extractBack'");
    target.extBtn = finder.castView(view, 2131624070, "field 'extBtn'");
    // The debouncing listener drops further clicks until the main thread's next pass, so a double
    // tap opens the confirm dialog once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The quoted description above is used only in error text; this is the method actually
          // called.
          target.confirmExtract();
        }
      });
    view = finder.findRequiredView(source, 2131624071, "field 'bankChoice' and method 'showBankListDialog'");
    target.bankChoice = finder.castView(view, 2131624071, "field 'bankChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showBankListDialog();
        }
      });
    view = finder.findRequiredView(source, 2131624073, "field 'bankNameTv'");
    target.bankNameTv = finder.castView(view, 2131624073, "field 'bankNameTv'");
  }

  /**
   * Drops the view references from the target. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.extTypeTv = null;
    target.extMoneyTv = null;
    target.extCardNumEdit = null;
    target.extCardNameEdit = null;
    target.extBtn = null;
    target.bankChoice = null;
    target.bankNameTv = null;
  }
}
