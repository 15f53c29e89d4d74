package com.zenlenix.client.activity.fee;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds FeeDetailActivity's annotated fields and click handlers to views found in source.
 * ButterKnife.inject calls it, so it must run after setContentView.
 */
public class FeeDetailActivity$$ViewInjector<T extends FeeDetailActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent from the layout and names the field in the
    // message. castView throws if the view is not the declared type.
    target.titleTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558773, "field 'titleTV'"), 2131558773, "field 'titleTV'"));
    target.forwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558775, "field 'forwardTV'"), 2131558775, "field 'forwardTV'"));
    target.feePrepayTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558637, "field 'feePrepayTV'"), 2131558637, "field 'feePrepayTV'"));
    target.feeTimeExtTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558638, "field 'feeTimeExtTV'"), 2131558638, "field 'feeTimeExtTV'"));
    target.feeTimeCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558639, "field 'feeTimeCostTV'"), 2131558639, "field 'feeTimeCostTV'"));
    target.feeMileExtTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558640, "field 'feeMileExtTV'"), 2131558640, "field 'feeMileExtTV'"));
    target.feeMileCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558641, "field 'feeMileCostTV'"), 2131558641, "field 'feeMileCostTV'"));
    target.feeTotalCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558645, "field 'feeTotalCostTV'"), 2131558645, "field 'feeTotalCostTV'"));
    target.feePrepayMoneyTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558648, "field 'feePrepayMoneyTV'"), 2131558648, "field 'feePrepayMoneyTV'"));
    target.feeNeedPayTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558651, "field 'feeNeedPayTV'"), 2131558651, "field 'feeNeedPayTV'"));
    target.feeOtherCostTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558643, "field 'feeOtherCostTV'"), 2131558643, "field 'feeOtherCostTV'"));
    // Two click listeners are registered next. Each listener holds the target activity.
    target.needPayRL = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131558649, "field 'needPayRL'"), 2131558649, "field 'needPayRL'"));
    ((View)finder.findRequiredView(source, 2131558635, "method 'toFeeIntroActivity'")).setOnClickListener(new FeeDetailActivity$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, 2131558768, "method 'backword'")).setOnClickListener(new FeeDetailActivity$$ViewInjector$2(this, target));
  }

  /**
   * Clears only the field references so the views can be released after the target is torn down.
   * The click listeners stay attached to their views.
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
}
