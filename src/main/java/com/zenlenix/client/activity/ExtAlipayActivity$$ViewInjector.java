/*
 * Binds the views of ExtAlipayActivity. inject finds each required view by id, casts it and stores
 * it in the matching field. It also attaches a click listener to the button view that calls
 * onWithdrawClick, and reset sets all five view fields back to null.
 */
package com.zenlenix.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class ExtAlipayActivity$$ViewInjector<T extends ExtAlipayActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ext_type_tv, "field 'extTypeTv'");
    target.extTypeTv = (TextView) finder.castView(view, R.id.ext_type_tv, "field 'extTypeTv'");
    view = finder.findRequiredView(source, R.id.ext_money_tv, "field 'extMoneyTv'");
    target.extMoneyTv = (TextView) finder.castView(view, R.id.ext_money_tv, "field 'extMoneyTv'");
    view = finder.findRequiredView(source, R.id.edit_ext_alipay_num, "field 'extAlipayNumEdit'");
    target.extAlipayNumEdit = (EditText) finder.castView(view, R.id.edit_ext_alipay_num, "field 'extAlipayNumEdit'");
    view = finder.findRequiredView(source, R.id.edit_ext_alipay_name, "field 'extAlipayNameEdit'");
    target.extAlipayNameEdit = (EditText) finder.castView(view, R.id.edit_ext_alipay_name, "field 'extAlipayNameEdit'");
    view = finder.findRequiredView(source, R.id.ext_btn, "field 'extBtn' and method 'extractMoeny'");
    target.extBtn = (Button) finder.castView(view, R.id.ext_btn, "field 'extBtn'");
    // The listener is set on the same view object that was just stored in extBtn.
    view.setOnClickListener(
      new OnWithdrawClick(this,target)
    );
  }

  @Override public void reset(T target) {
    target.extTypeTv = null;
    target.extMoneyTv = null;
    target.extAlipayNumEdit = null;
    target.extAlipayNameEdit = null;
    target.extBtn = null;
  }

    /**
     * Extends ButterKnife's debouncing listener, so the base class can drop rapid repeated clicks
     * before doClick runs. doClick uses only the target; the injector reference is kept but not
     * read here.
     */
    static class OnWithdrawClick extends DebouncingOnClickListener {
      final ExtAlipayActivity$$ViewInjector injector;

      final ExtAlipayActivity target;

      OnWithdrawClick(ExtAlipayActivity$$ViewInjector injector, ExtAlipayActivity target) {
        this.injector = injector;
        this.target = target;
      }

      @Override
      public void doClick(View view) {
        target.onWithdrawClick();
      }
    }
}
