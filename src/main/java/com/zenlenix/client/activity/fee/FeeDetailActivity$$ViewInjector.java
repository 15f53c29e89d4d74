/*
 * Binds the views of a fee detail screen into fields of its activity and wires two click handlers
 * back to the activity's methods. inject looks up each view by resource id in the given source,
 * casts it to the field's type and assigns it directly. It then attaches debounced listeners that
 * call toFeeIntroActivity and backword. reset drops the field references again but leaves the
 * listeners on their views, and inject must run after the layout has been set.
 */
package com.zenlenix.client.activity.fee;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by FeeDetailActivity so inject can write its package-visible fields directly; those
 * activity fields must stay non-private for these assignments to compile.
 */
public class FeeDetailActivity$$ViewInjector<T extends FeeDetailActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws with the quoted description if the id is absent from source, and
    // castView throws if the view is not a TextView, so a layout missing any of these ids fails
    // during inject rather than later.
    target.titleTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'titleTV'"), R.id.title, "field 'titleTV'"));
    target.forwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.forward, "field 'forwardTV'"), R.id.forward, "field 'forwardTV'"));
    target.feePrepayTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_prepay, "field 'feePrepayTV'"), R.id.fee_prepay, "field 'feePrepayTV'"));
    target.feeTimeExtTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_time_ext, "field 'feeTimeExtTV'"), R.id.fee_time_ext, "field 'feeTimeExtTV'"));
    target.feeTimeCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_time, "field 'feeTimeCostTV'"), R.id.fee_time, "field 'feeTimeCostTV'"));
    target.feeMileExtTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_mile_ext, "field 'feeMileExtTV'"), R.id.fee_mile_ext, "field 'feeMileExtTV'"));
    target.feeMileCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_mile, "field 'feeMileCostTV'"), R.id.fee_mile, "field 'feeMileCostTV'"));
    target.feeTotalCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_total, "field 'feeTotalCostTV'"), R.id.fee_total, "field 'feeTotalCostTV'"));
    target.feePrepayMoneyTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_prepay_real, "field 'feePrepayMoneyTV'"), R.id.fee_prepay_real, "field 'feePrepayMoneyTV'"));
    target.feeNeedPayTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_real, "field 'feeNeedPayTV'"), R.id.fee_real, "field 'feeNeedPayTV'"));
    target.feeOtherCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.fee_other, "field 'feeOtherCostTV'"), R.id.fee_other, "field 'feeOtherCostTV'"));
    // needPayRL is the only field here bound as a RelativeLayout; changing that view's type means
    // changing this cast and the field type together.
    target.needPayRL = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.fee_real_layout, "field 'needPayRL'"), R.id.fee_real_layout, "field 'needPayRL'"));
    ((View)finder.findRequiredView(source, R.id.fee_intro, "method 'toFeeIntroActivity'")).setOnClickListener(new ToFeeIntroActivityClick(this, target));
    ((View)finder.findRequiredView(source, R.id.backward, "method 'backword'")).setOnClickListener(new BackwordClick(this, target));
  }

  /**
   * Clears exactly the twelve fields set in inject; the click listeners stay attached to their
   * views.
   */
  @Override
  public void reset(T target)
  {
    target.titleTV = null;
    target.forwardTV = null;
    target.feePrepayTV = null;
    target.feeTimeExtTV = null;
    target.feeTimeCostTV = null;
    target.feeMileExtTV = null;
    target.feeMileCostTV = null;
    target.feeTotalCostTV = null;
    target.feePrepayMoneyTV = null;
    target.feeNeedPayTV = null;
    target.feeOtherCostTV = null;
    target.needPayRL = null;
  }

    /**
     * Forwards a click on the fee intro view to the activity; the DebouncingOnClickListener base
     * suppresses rapid repeated clicks before doClick is reached.
     */
    static class ToFeeIntroActivityClick extends DebouncingOnClickListener {
      final FeeDetailActivity$$ViewInjector injector;
      /**
       * Held as the concrete activity type so doClick can call its public handler without a cast.
       */
      final FeeDetailActivity activity;

      ToFeeIntroActivityClick(FeeDetailActivity$$ViewInjector viewInjector, FeeDetailActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.toFeeIntroActivity();
      }
    }

    /**
     * Same forwarding pattern for the backward view, ending in backword, which finishes the
     * activity.
     */
    static class BackwordClick extends DebouncingOnClickListener {
      final FeeDetailActivity$$ViewInjector injector;
      final FeeDetailActivity activity;

      BackwordClick(FeeDetailActivity$$ViewInjector viewInjector, FeeDetailActivity target) {
        this.injector = viewInjector;
        this.activity = target;
      }

      @Override
      public void doClick(View view) {
        this.activity.backword();
      }
    }
}
