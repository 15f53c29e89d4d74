/*
 * Lets the user pick a recharge amount and pay for it. onCreate finds the embedded PayFragment,
 * disables its pay button and inflates one tag per entry in amounts. Tapping a tag enables
 * payment, passes the amount in hundredths to the fragment and highlights only that tag. A
 * PayEvent with result code 0 closes the screen and posts a RefreshDataEvent for MeFragment.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlenix.client.R;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.fragment.MeFragment;
import com.zenlenix.client.pay.event.PayEvent;
import com.zenlenix.client.pay.view.PayFragment;
import com.umeng.analytics.MobclickAgent;
import com.wefika.flowlayout.FlowLayout;
import com.wefika.flowlayout.FlowLayout.LayoutParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RechargeActivity extends BaseNetworkActivity {

	@InjectView(R.id.tagGroup)
	FlowLayout tagGroup;

	PayFragment payFragment;

	/**
	 * Amounts offered as tags; each string is parsed as an int when its tag is tapped.
	 */
	String amounts[] = {
			"100",
			"200",
			"300",
			"400",
			"500",
			"600",
			"700",
			"800",
			"900",
			"1000"
	};

	int selectedAmount = 0;

	/**
	 * Filled in the same order as amounts, so index i refers to the tag for amounts[i].
	 */
	ArrayList<TextView> amountViews = new ArrayList<TextView>();

	@Override
	public String getPageTitle() {
		return getString(R.string.recharge_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		ButterKnife.inject(this);
		initPayFragment();
		// Payment stays disabled until an amount tag is tapped.
		payFragment.setPayClickable(false);
		initAmountTags();
	}

	private void initAmountTags(){
		for(int i = 0;i < amounts.length;i ++){
			View item = LayoutInflater.from(context).inflate(R.layout.item_recharge_amount,null);
			LayoutParams lParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			item.setLayoutParams(lParams);
			final TextView amountView = (TextView) item.findViewById(R.id.amountTV);
			amountView.setText(amounts[i]);
			amountView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					payFragment.setPayClickable(true);
					// The amount is read back from the tapped tag's text, so the text must stay a
					// plain integer.
					selectedAmount = Integer.parseInt(amountView.getText().toString());
					// The amount is multiplied by 100 before it is sent: tapping "300" passes
					// "30000".
					payFragment.setPaymentAmount("reservation","1","",""+ (selectedAmount * 100));
					// Tags are matched by their text: the one equal to the tapped tag is selected
					// and turned white, all others are deselected and get the section title color.
					for (int i = 0;i < amounts.length;i ++) {
						try {
							TextView tv = amountViews.get(i);
							if (tv.getText().toString().equals(amountView.getText().toString())) {
								tv.setSelected(true);
								tv.setTextColor(getResources().getColor(android.R.color.white));
							} else {
								tv.setSelected(false);
								tv.setTextColor(getResources().getColor(R.color.section_title_text_color));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
			amountViews.add(amountView);
			tagGroup.addView(item);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initPayFragment() {
		payFragment = (PayFragment) getSupportFragmentManager().findFragmentById(R.id.payFragment);
		payFragment.setTip("请选择支付方式:");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event instanceof PayEvent) {
			PayEvent payEvent = (PayEvent) event;
			// Only result code 0 counts as success; any other code shows the event's error message
			// and the screen stays open.
			if (payEvent.getResultCode() == 0) {
				showToast("充值成功");
				finish();
				EventBus.getDefault().post(
						new RefreshDataEvent(MeFragment.class.getSimpleName(), true));
			} else {
				showToast(payEvent.getErrorMsg());
			}
		}
	}
}
