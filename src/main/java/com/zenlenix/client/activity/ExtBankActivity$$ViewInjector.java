/*
 * Binds the seven widget fields of an ExtBankActivity to views found by resource id in the given
 * source, and clears them again in reset. Two of those views also get click listeners: the submit
 * button calls the activity's confirmExtract and the bank row calls showBankListDialog, so the
 * activity wires no listeners of its own.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class ExtBankActivity$$ViewInjector<T extends com.zenlenix.client.activity.ExtBankActivity> implements Injector<T> {
  /**
   * Every lookup uses findRequiredView, which throws if the layout lacks the id, so each field is
   * non-null once inject returns; the quoted description names the field in that error.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ext_type_tv, "field 'extTypeTv'");
    target.extTypeTv = finder.castView(view, R.id.ext_type_tv, "field 'extTypeTv'");
    view = finder.findRequiredView(source, R.id.ext_money_tv, "field 'extMoneyTv'");
    target.extMoneyTv = finder.castView(view, R.id.ext_money_tv, "field 'extMoneyTv'");
    view = finder.findRequiredView(source, R.id.ext_card_num_edit, "field 'extCardNumEdit'");
    target.extCardNumEdit = finder.castView(view, R.id.ext_card_num_edit, "field 'extCardNumEdit'");
    view = finder.findRequiredView(source, R.id.ext_card_name_edit, "field 'extCardNameEdit'");
    target.extCardNameEdit = finder.castView(view, R.id.ext_card_name_edit, "field 'extCardNameEdit'");
    view = finder.findRequiredView(source, R.id.ext_btn, "field 'extBtn' and method 'extractBack'");
    target.extBtn = finder.castView(view, R.id.ext_btn, "field 'extBtn'");
    // The debouncing listener drops clicks that follow too quickly on an earlier one, so a rapid
    // double tap runs confirmExtract once and opens one confirm dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.confirmExtract();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_choice, "field 'bankChoice' and method 'showBankListDialog'");
    target.bankChoice = finder.castView(view, R.id.bank_choice, "field 'bankChoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showBankListDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_name_tv, "field 'bankNameTv'");
    target.bankNameTv = finder.castView(view, R.id.bank_name_tv, "field 'bankNameTv'");
  }

  /**
   * Nulls each field set in inject so the activity stops holding the views; the click listeners
   * stay attached to the views themselves.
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
