/*
 * Shows a fare breakdown passed in by the caller. onCreate inflates the layout, binds views
 * through ButterKnife, reads a serialized cost model and an order id from the Intent extras, and
 * fills the price text views from the model. Clicking the intro view opens a web page in
 * WebActivity, and the back view finishes the activity.
 */
package com.zenlenix.client.activity.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.BaseActivity;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.model.order.detail.OrderDetailCostModel;
import com.zenlenix.client.utils.MoneyUtil;

public class FeeDetailActivity extends BaseActivity {
	
	@OnClick(R.id.backward)
	public void backword(){
		finish();
	}
	
	/**
	 * Passes the page address to WebActivity under the "url" extra.
	 */
	@OnClick(R.id.fee_intro)
	public void toFeeIntroActivity(){
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url","http://www.chauffeur.example/h5/price-desc");
		startActivity(intent);
	}
	
	/**
	 * Uses the injected views, so it can only run after ButterKnife.inject.
	 */
	private void initTitle(){
		forwardTV.setVisibility(View.GONE);
		titleTV.setText("费用详情");
	}
	
	@InjectView(R.id.title)
	TextView titleTV;

    @InjectView(R.id.forward)
	TextView forwardTV;

	@InjectView(R.id.fee_prepay)
	TextView feePrepayTV;

	@InjectView(R.id.fee_time_ext)
	TextView feeTimeExtTV;

	@InjectView(R.id.fee_time)
	TextView feeTimeCostTV;

	@InjectView(R.id.fee_mile_ext)
	TextView feeMileExtTV;

	@InjectView(R.id.fee_mile)
	TextView feeMileCostTV;

	@InjectView(R.id.fee_total)
	TextView feeTotalCostTV;

	@InjectView(R.id.fee_prepay_real)
	TextView feePrepayMoneyTV;

	@InjectView(R.id.fee_real)
	TextView feeNeedPayTV;

	@InjectView(R.id.fee_other)
	TextView feeOtherCostTV;

    @InjectView(R.id.fee_real_layout)
	RelativeLayout needPayRL;


	private String orderId;
	private OrderDetailCostModel costModel;

 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fee_detail);
		ButterKnife.inject(this);
		// The pay-now row starts hidden, and nothing in this class makes it visible again.
		needPayRL.setVisibility(View.GONE);
		// A missing or wrongly typed cost_model extra, or a null model reaching showCost, throws
		// inside this block; the exception is only printed, so the views keep whatever text the
		// layout holds and initTitle still runs.
		try{
			costModel=(OrderDetailCostModel) this.getIntent().getSerializableExtra("cost_model");
			orderId=this.getIntent().getStringExtra(Params.vehicleLineIdKey);
			showCost(costModel);
		}catch (Exception e){
			e.printStackTrace();
		}
		initTitle();
	}

	/**
	 * costModel must be non-null because every getter is called on it directly; amounts go through
	 * MoneyUtil.formatMoney, while the two extension labels embed the raw mile and time values in
	 * their captions.
	 */
	private void showCost(OrderDetailCostModel costModel){
		feePrepayTV.setText(MoneyUtil.formatMoney(costModel.getStartPrice()));
		feePrepayMoneyTV.setText(MoneyUtil.formatMoney(costModel.getPrepayment()));
		feeMileExtTV.setText("里程费（" + costModel.getExtMile() + "公里）");
		feeTimeExtTV.setText("时长费（" + costModel.getExtTime() + "分钟）");
		feeTimeCostTV.setText(MoneyUtil.formatMoney(costModel.getTimeCost()));
		feeMileCostTV.setText(MoneyUtil.formatMoney(costModel.getMileCost()));
		feeTotalCostTV.setText(MoneyUtil.formatMoney(costModel.getTotalCost()));
		feePrepayMoneyTV.setText(MoneyUtil.formatMoney(costModel.getPrepayment()));
		feeNeedPayTV.setText(MoneyUtil.formatMoney(costModel.getNeedPay()));
		feeOtherCostTV.setText(MoneyUtil.formatMoney(costModel.getOtherCost()));
	}
}
