/*
 * Shows the screen after a finished test drive: it reads an order id from the launching intent,
 * requests the rating page for that order, and fills in the vehicle name, total fee, any stored
 * score and up to two recommended vehicles from the reply. The first score change slides the
 * rating row and message box up and fades the fee and recommendation blocks out; submitting sends
 * the score and trimmed message together with the order and driver ids, and a successful reply
 * restores the blocks. Network outcomes arrive through onResult and onError, chosen by request
 * tag. The driver id is set only from the page reply, so submitting before that reply arrives
 * shows the load error instead of sending.
 */
package com.zenlenix.client.activity;

import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.activity.fee.FeeDetailActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.model.order.detail.OrderDetailCostModel;
import com.zenlenix.client.model.rate.RateActivityModel;
import com.zenlenix.client.model.rate.RecommendVehicleModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.rate.RateActivityResult;
import com.zenlenix.client.utils.IMMUtil;
import com.zenlenix.client.utils.ListUtil;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.MoneyUtil;
import com.zenlenix.client.utils.ToastUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.view.custom.CustomRatingBar;
import com.nineoldandroids.animation.Animator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CompletionActivity extends BaseNetworkActivity {
	
	/**
	 * The vehicle line id is used only when neither the intent nor the rate page reply supplies one;
	 * the order and driver ids stay null until supplied.
	 * showRateActivity overwrites each id when its part of the reply is present.
	 */
	private String orderId = null;
	private String driverId = null;
	private String vehicleLineId = "1";

	@InjectView(R.id.tv_Title)
	TextView titleTV;

	@InjectView(R.id.tv_Forward)
	TextView forwardTV;

	@InjectView(R.id.tv_Complete_Vehicle_Name)
	TextView vehicleNameTV;

	@InjectView(R.id.ll_Rate_Star)
	LinearLayout rateStarLL;
	/**
	 * Set when the rating row's slide ends, to its starting screen Y minus its final screen Y; a
	 * row starting at 800 and ending at 600 gives 200.
	 */
	int rateStarOffset = 0;

	@InjectView(R.id.ll_Complete_Fee)
	LinearLayout feeLayoutLL;

	@InjectView(R.id.ll_Complete_Recommend)
	LinearLayout recommendLayoutLL;

	@InjectView(R.id.ll_Input_Message)
	LinearLayout inputMessageLayoutLL;

	@InjectView(R.id.et_Message)
	EditText inputMessageEdit;

	@InjectView(R.id.ll_Complete_Recommend_Car)
	LinearLayout recommendCarLL;

	@InjectView(R.id.ll_Complete_Car_Left)
	LinearLayout recommendCarLeftLL;
	@InjectView(R.id.ll_Complete_Car_Right)
	LinearLayout recommendCarRightLL;

	@InjectView(R.id.img_Complete_Car_Left_Icon)
	ImageView recommendCarLeftIconIMG;
	@InjectView(R.id.tv_Complete_Car_Left_Name)
	TextView recommendCarLeftNameTV;
	@InjectView(R.id.tv_Complete_Car_Left_Brand)
	TextView recommendCarLeftBrandTV;

	@InjectView(R.id.img_Complete_Car_Right_Icon)
	ImageView recommendCarRightIconIMG;
	@InjectView(R.id.tv_Complete_Car_Right_Name)
	TextView recommendCarRightNameTV;
	@InjectView(R.id.tv_Complete_Car_Right_Brand)
	TextView recommendCarRightBrandTV;

	@InjectView(R.id.tv_Complete_Order_Total)
	TextView totalMoneyTV;

	@InjectView(R.id.ll_Complete_Order_Total)
	LinearLayout totalMoneyLL;

	/**
	 * Looked up with findViewById in initRatingBar rather than injected, so it stays null until
	 * onCreate has run initRatingBar.
	 */
	CustomRatingBar ratingBar;

	/**
	 * Kept only when a reply carries a cost, and passed as-is to the fee detail screen.
	 */
	private OrderDetailCostModel cost;
	/**
	 * First and second recommendations from the reply; each stays null until the reply lists that
	 * many, which toVehicleLineDetail checks.
	 */
	private RecommendVehicleModel leftVehicle;
	private RecommendVehicleModel rightVehicle;
	/**
	 * Set by the first opening of the rate panel and cleared only by toggleRatePanel(false).
	 */
	private boolean ratePanelOpen = false;

	/**
	 * Reads the id from two places in turn: the serialized "model" extra, then the string extra
	 * under Params.orderIdKey, so the string extra wins when both are present. Empty ids are
	 * skipped, and each step catches its own exception so a bad "model" extra still lets the
	 * second source be tried.
	 */
	private void readOrderId() {
		try {
			OrderListItemModel model = (OrderListItemModel) getIntent()
					.getSerializableExtra("model");
			if (model != null && !TextUtils.isEmpty(model.getId())) {
				orderId = model.getId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (!TextUtils.isEmpty(getIntent().getStringExtra(
					Params.orderIdKey)))
				orderId = getIntent().getStringExtra(Params.orderIdKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	private void slideInView(final int height, final View view) {
		int[] location = new int[2];
		// Captured before the animation starts so the end listener can compute how far the view
		// moved.
		view.getLocationOnScreen(location);
		final int originalY = location[1];
		if (view.getId() == R.id.ll_Rate_Star) {
			LogUtil.logError("Location ",
					"End: X:" + location[0] + " Y:" + location[1]);
		}
		ObjectAnimator translationY = ObjectAnimator.ofFloat(view,
				"translationY", 0, height);
		translationY.setDuration(700);
		translationY.addListener(new AnimatorListener() {
			@Override
			public void onAnimationStart(android.animation.Animator animation) {

			}

			@Override
			public void onAnimationRepeat(android.animation.Animator animation) {

			}

			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				// Making the view visible only at the end is what reveals the message box, which
				// starts hidden and is slid in here.
				view.setVisibility(View.VISIBLE);
				if (view.getId() == R.id.ll_Rate_Star) {
					int[] location = new int[2];
					view.getLocationOnScreen(location);
					LogUtil.logError("Location ", "End: X:" + location[0]
							+ " Y:" + location[1]);
					// Remember how far the view has moved.
					rateStarOffset = originalY - location[1];
				}
			}

			@Override
			public void onAnimationCancel(android.animation.Animator animation) {
			}
		});
		translationY.start();
	}

	/**
	 * A null cost disables taps on the total row; otherwise the formatted total is shown and the
	 * cost kept for toMoneyDetail.
	 */
	private void showTotalCost(OrderDetailCostModel cost) {
		if (cost != null) {
			totalMoneyTV.setText(MoneyUtil.formatMoney(cost.getTotalCost()));
			this.cost = cost;
		} else {
			totalMoneyLL.setClickable(false);
		}
	}

	/**
	 * Every part of the reply is optional and null-checked; ids are turned into strings by
	 * concatenation with "", and the vehicle line id changes only when both the order and its
	 * vehicle line are present.
	 */
	private void showRateActivity(RateActivityModel model) {
		if (model.getComment() != null) {
			// A stored comment means a score was already given, so the bar shows it and has
			// setScrollToSelect switched off.
			ratingBar.setScore(model.getComment().getScore());
			ratingBar.setScrollToSelect(false);
		}
		showRecommendVehicles(model.getRecommendList());
		if (model.getOrderDetailModel() != null) {
			showTotalCost(model.getOrderDetailModel().getCost());
			if (model.getOrderDetailModel().getOrder() != null) {
				if (model.getOrderDetailModel().getVehicleLine() != null)
					vehicleLineId = "" + model.getOrderDetailModel().getVehicleLine().getVehicleLineId();
				// The name shown is the sub-brand and line name joined by a single space.
				showVehicleName(model.getOrderDetailModel().getOrder()
						.getSubBrandName()
						+ " "
						+ model.getOrderDetailModel().getOrder()
								.getVehicleLineName());
				orderId = "" + model.getOrderDetailModel().getOrder().getOrderId();
			}
			if (model.getOrderDetailModel().getDriver() != null) {
				driverId = "" + model.getOrderDetailModel().getDriver().getDriverId();
			}
		}
	}

	/**
	 * Only the first two items are used, the first filling the left slot and the second the right;
	 * further items are ignored, and a list with one item shows only the left slot. An empty list,
	 * as judged by ListUtil, hides the whole recommendation row. Icons load through Picasso only
	 * for non-empty URLs, and empty names or brands leave the layout's text unchanged.
	 */
	private void showRecommendVehicles(ArrayList<RecommendVehicleModel> list) {
		if (!ListUtil.isEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {
					RecommendVehicleModel model = list.get(i);
					leftVehicle = model;
					recommendCarLeftLL.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(model.getVehicleLineIcon()))
						Picasso.with(context)
								.load(model.getVehicleLineIcon())
								.into(recommendCarLeftIconIMG);
					if (!TextUtils.isEmpty(model.getVehicleLineName()))
						recommendCarLeftNameTV
								.setText(model.getVehicleLineName());
					if (!TextUtils.isEmpty(model.getVehicleBrandName())) {
						recommendCarLeftBrandTV.setText(model
								.getVehicleBrandName());
					}
				} else if (i == 1) {
					RecommendVehicleModel model = list.get(i);
					rightVehicle = model;
					recommendCarRightLL.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(model.getVehicleLineIcon()))
						Picasso.with(context)
								.load(model.getVehicleLineIcon())
								.into(recommendCarRightIconIMG);
					if (!TextUtils.isEmpty(model.getVehicleLineName()))
						recommendCarRightNameTV.setText(model
								.getVehicleLineName());

					if (!TextUtils.isEmpty(model.getVehicleBrandName())) {
						recommendCarRightBrandTV.setText(model
								.getVehicleBrandName());
					}
				}
			}
		} else {
			recommendCarLL.setVisibility(View.GONE);
		}
	}

	/**
	 * Without an order id no request is made and only the load error is shown.
	 */
	private void loadRatePage() {
		if (TextUtils.isEmpty(orderId)) {
			showLoadError();
			return;
		}
		httpService.getRatePageInfo(orderId, messageHandler);
	}

	/**
	 * With true, it slides the rating row and message box up by the fee block's height and fades
	 * out the fee and recommendation blocks. This runs only once per opening, while the fee block
	 * is visible, so repeated score changes do not restart it. With false, it restores both blocks, slides the
	 * rating row back to 0 and hides the message box.
	 */
	final void toggleRatePanel(boolean score) {
		LogUtil.logError("Up Height: ", "" + feeLayoutLL.getHeight());
		// Only the first score change acts: the flag and the fee block's visibility both block a
		// rerun until the panel is closed again.
		if (score) {
			if (!ratePanelOpen && feeLayoutLL.getVisibility() == View.VISIBLE) {
				ratePanelOpen = true;
				UmengUtil.recordEvent(context, "order_complete_rate");
				// Score scrolled, showing slideup/down animations.
				slideInView((0 - feeLayoutLL.getHeight()), rateStarLL);
				slideInView((0 - feeLayoutLL.getHeight()), inputMessageLayoutLL);
				YoYo.with(Techniques.FadeOutUp)
						.withListener(new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(Animator arg0) {

							}

							@Override
							public void onAnimationRepeat(Animator arg0) {

							}

							@Override
							public void onAnimationEnd(Animator arg0) {
								// INVISIBLE keeps the fee block's space in the layout, which the
								// slide offset above relies on, while the recommendation block
								// below becomes GONE and frees its space.
								feeLayoutLL.setVisibility(View.INVISIBLE);

							}

							@Override
							public void onAnimationCancel(Animator arg0) {

							}
						}).playOn(feeLayoutLL);
				YoYo.with(Techniques.FadeOutDown)
						.withListener(new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationRepeat(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {
								recommendLayoutLL.setVisibility(View.GONE);

							}

							@Override
							public void onAnimationCancel(Animator animation) {

							}
						}).playOn(recommendLayoutLL);
				// The bar accepts scroll selection only while the panel is open; both the closing
				// path and a stored comment switch it off.
				ratingBar.setScrollToSelect(true);
			}

		} else {
			LogUtil.logError("Height: ", "" + feeLayoutLL.getHeight());
			// Reset the layouts.
			inputMessageLayoutLL.setVisibility(View.GONE);
			// A slide to 0 animates from 0 to 0, which puts the rating row back at its
			// untranslated position.
			slideInView(0, rateStarLL);
			YoYo.with(Techniques.FadeInDown).duration(1000).playOn(feeLayoutLL);
			// Visibility is set right after each fade-in starts so the blocks hidden by the
			// closing listeners become visible again.
			feeLayoutLL.setVisibility(View.VISIBLE);
			ratePanelOpen = false;
			YoYo.with(Techniques.FadeInUp).duration(1000)
					.playOn(recommendLayoutLL);
			this.recommendLayoutLL.setVisibility(View.VISIBLE);
			ratingBar.setScrollToSelect(false);
		}
	}

	/**
	 * Every score change calls toggleRatePanel(true); the flag checked there makes all but the
	 * first call do nothing until the panel is closed.
	 */
	private void initRatingBar() {
		ratingBar = (CustomRatingBar) findViewById(R.id.rb_Score);
		ratingBar.setOnScoreChanged(new CustomRatingBar.IRatingBarCallbacks() {
			@Override
			public void onScoreChanged(float score) {
				toggleRatePanel(true);
			}
		});
	}

	private void showLoadError() {
		ToastUtil.showShort(context, "获取订单信息失败");
	}

	private void initTitleBar() {
		titleTV.setText("完成");
		forwardTV.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must be set before injection and findViewById, the order id
		// must be read before loadRatePage uses it, and the rating bar must exist before a reply
		// can reach showRateActivity.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_completion);
		ButterKnife.inject(this);

		readOrderId();
		initTitleBar();
		initRatingBar();
		loadRatePage();
	}

	/**
	 * The name is placed inside a font tag coloured #ee4236 within fixed text, and Html.fromHtml
	 * turns that markup into the styled text shown.
	 */
	public void showVehicleName(String vehicleName) {
		String string = "您已完成<font color=\"#ee4236\">" + vehicleName + "</font>"
				+ "试驾";
		vehicleNameTV.setText(Html.fromHtml(string));
	}

	@Override
	public void onResult(String tag, BaseResult baseResult) {
		// A successful comment closes the rate panel and shows a toast; a page reply with a null
		// result is treated as a load failure; other tags are ignored.
		if (tag.equals("ADD_COMMENT")) {
			toggleRatePanel(false);
			ToastUtil.showShort(context, "评价成功");
		} else if (tag.equals("GET_COMMENT_PAGE")) {
			RateActivityResult result = (RateActivityResult) baseResult;
			if (result.getResult() != null)
				showRateActivity(result.getResult());
			else
				showLoadError();
		}
	}

	@Override
	public void onError(String tag, BaseResult baseResult) {
		// A failed comment shows the message carried by the result, while a failed page load shows
		// the generic load error.
		if (tag.equals("ADD_COMMENT")) {
			ToastUtil.showShort(context, baseResult.getMessage());
		} else if (tag.equals("GET_COMMENT_PAGE")) {
			showLoadError();
		}
	}

	@OnClick(R.id.ll_Complete_Back_Home)
	public void backHome() {
		Intent intent = new Intent(this, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
		// task and brings it forward; finish then closes this screen as well.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		finish();
	}

	@OnClick(R.id.img_Back)
	public void backward() {
		finish();
	}

	@OnClick(R.id.img_Share)
	public void share() {
	}

	@OnClick(R.id.ll_Complete_Order_Total)
	public void toMoneyDetail() {
		// vehicleLineId is still "1" here unless the reply supplied one, and cost may be null when
		// the reply had none.
		Intent intent = new Intent(context, FeeDetailActivity.class);
		intent.putExtra(Params.vehicleLineIdKey, vehicleLineId);
		intent.putExtra("cost_model", cost);
		startActivity(intent);
	}

	@OnClick({ R.id.ll_Complete_Car_Left, R.id.ll_Complete_Car_Right })
	public void toVehicleLineDetail(View view) {
		// Copies the chosen recommendation into a CarTypeModel and opens the appointment screen
		// only when the model ends up with a non-empty type id, so tapping a slot with no vehicle
		// behind it does nothing.
		CarTypeModel model = new CarTypeModel();
		switch (view.getId()) {
		case R.id.ll_Complete_Car_Left:
			if (leftVehicle != null) {
				model.setCarCost(leftVehicle.getCost());
				model.setTypeId(leftVehicle.getVehicleLineId());
				model.setTypeName(leftVehicle.getVehicleLineName());
				model.setTypeIconURL(leftVehicle.getVehicleLineIcon());
				model.setTypeSubbrandName(leftVehicle.getSubBrandName());
			}
			break;
		case R.id.ll_Complete_Car_Right:
			if (rightVehicle != null) {
				model.setCarCost(rightVehicle.getCost());
				model.setTypeId(rightVehicle.getVehicleLineId());
				model.setTypeName(rightVehicle.getVehicleLineName());
				model.setTypeIconURL(rightVehicle.getVehicleLineIcon());
				model.setTypeSubbrandName(rightVehicle.getSubBrandName());
			}
			break;
		}
		if (!TextUtils.isEmpty(model.getTypeId())) {
			Intent intent = new Intent(context, AppointmentTestDriverActivity.class);
			intent.putExtra("carTypeModel", model);
			startActivity(intent);
		}
	}

	@OnClick(R.id.btn_Complete)
	public void rateClick() {
		// The keyboard is hidden first, so it closes even when the ids are missing and nothing is
		// sent.
		IMMUtil.hideSoftInput(this);
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(driverId)) {
			showLoadError();
			return;
		}
		String comment = inputMessageEdit.getText().toString().trim();
		float score = ratingBar.getScore();
		scheduleProgressBar();
		// The score goes out as text by concatenation, so 4.0f becomes "4.0"; the trimmed comment
		// may be empty.
		httpService.addComment(orderId, driverId, score + "", comment,
				messageHandler);
	}
}
