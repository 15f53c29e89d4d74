/*
 * Shows one order's detail screen and lets the user pay the balance. onCreate reads the order id
 * and type from the intent, binds the views, hides every section and requests the detail. The
 * server reply reaches onResult, and handleOrderStatus dispatches on the order status. For
 * statuses 4 to 6 it recolours the progress flow, shows the matching sections and shows a message;
 * status 7 hands off to CompletionActivity and closes this screen. Push notifications reload the
 * detail or hand off the same way, and a successful balance PayEvent leads to a server
 * confirmation whose reply also opens CompletionActivity. orderDetail is shared state: it is set
 * by the detail reply and read by showFeeInfo and confirmPayment.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.NotificationEvent;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.fragment.PayFragment;
import com.zenlenix.client.model.PushBean;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.model.order.detail.OrderDetailCostModel;
import com.zenlenix.client.model.order.detail.OrderDetailDriverModel;
import com.zenlenix.client.model.order.detail.OrderDetailModel;
import com.zenlenix.client.model.order.detail.OrderDetailOrderInfoModel;
import com.zenlenix.client.model.order.detail.OrderDetailVehicleLineModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.order.detail.OrderDetailResult;
import com.zenlenix.client.utils.CalendarUtil;
import com.zenlenix.client.utils.GlobalUtil;
import android.util.Log;
import com.zenlenix.client.utils.MoneyUtil;
import com.zenlenix.client.utils.ToastUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.utils.Util;
import com.zenlenix.client.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetailActivity extends BaseNetworkActivity {

	/**
	 * 订单详情
	 */
	@InjectView(R.id.title)
	TextView titleTV;

	@InjectView(R.id.forward)
	TextView forwardTV;

	/**
	 * Made visible by initTitleBar; taps are handled on the surrounding layout_service_call
	 * container through callService.
	 */
	@InjectView(R.id.iv_service_call_btn)
	ImageView serviceImg;

	/**
	 * 流程进度
	 */
	@InjectView(R.id.img_order_status_confirm)
	ImageView confirmStatusIMG;

	@InjectView(R.id.tv_order_status_confirm)
	TextView confirmStatusTV;

	@InjectView(R.id.img_order_status_send)
	ImageView sendStatusIMG;

	@InjectView(R.id.tv_order_status_send)
	TextView sendStatusTV;

	@InjectView(R.id.img_order_status_over)
	ImageView overStatusIMG;

	@InjectView(R.id.tv_order_status_over)
	TextView overStatusTV;

	/**
	 * The three step sections below stay hidden from onCreate until showDetailByStatus picks which
	 * ones to show.
	 */
	@InjectView(R.id.order_lay_step_detail_layout)
	LinearLayout detailInfoLL;

	@InjectView(R.id.order_lay_step_driver)
	LinearLayout driverInfoLL;

	@InjectView(R.id.order_lay_step_fee)
	LinearLayout feeInfoLL;

	@InjectView(R.id.layout_vehicle_info)
	LinearLayout vehicleLL;

	@InjectView(R.id.layout_order_status_flow)
	RelativeLayout flowRL;

	@InjectView(R.id.tv_order_status_message)
	TextView messageTV;

	@InjectView(R.id.tv_message_tip_destination)
	TextView messageTipTV;

	@InjectView(R.id.tv_spe_vehicleline_order)
	TextView vehicleLineNameTV;

	@InjectView(R.id.tv_spe_time_order)
	TextView timeTV;

	@InjectView(R.id.tv_start_address_spe)
	TextView locationStartTV;

	@InjectView(R.id.tv_end_address_spe)
	TextView locationEndTV;

	@InjectView(R.id.layout_end_address)
	LinearLayout locationEndLL;

	@InjectView(R.id.driver_location_center_dash_img)
	ImageView locationCenterLineIMG;

	@InjectView(R.id.tv_driver_name)
	TextView driverNameTV;

	@InjectView(R.id.iv_driver_phone)
	ImageView driverPhoneIMG;

	@InjectView(R.id.tv_driver_level)
	TextView driverLevelTV;

	@InjectView(R.id.tv_vehicle_license_plate_order)
	TextView vehicleNumTV;

	@InjectView(R.id.tv_order_service_price_value)
	TextView feePrepayTV;

	@InjectView(R.id.tv_order_costbreak_time_price)
	TextView feeTimeExtTV;

	@InjectView(R.id.tv_order_costbreak_time_fee)
	TextView feeTimeCostTV;

	@InjectView(R.id.tv_order_costbreak_mileage_price)
	TextView feeMileExtTV;

	@InjectView(R.id.tv_order_costbreak_mileage_fee)
	TextView feeMileCostTV;

	@InjectView(R.id.tv_order_costbreak_fee)
	TextView feeTotalCostTV;

	@InjectView(R.id.tv_order_costbreak_service_fee)
	TextView feePrepayMoneyTV;

	@InjectView(R.id.tv_order_costbreak_fee_amount)
	TextView feeNeedPayTV;

	@InjectView(R.id.tv_order_costbreak_newcustomer_fee)
	TextView feeOtherCostTV;

	@InjectView(R.id.tv_spe_vehicleline_subbrand_order)
	TextView vehicleSubbrandNameTV;

	@InjectView(R.id.layout_vehicle_name)
	TextView vehicleNameTV;

	@InjectView(R.id.layout_vehicle_desc)
	LinearLayout vehicleDescLL;

	/**
	 * This LinearLayout is emptied and refilled with one inflated row per description string by
	 * showVehicleDesc.
	 */
	@InjectView(R.id.layout_vehicle_desc_tag)
	LinearLayout vehicleDescVF;

	@InjectView(R.id.img_vehicle)
	ImageView vehiclePicIMG;

	/**
	 * Container for payFragment. It stays hidden until showFeeInfo runs for status 6.
	 */
	@InjectView(R.id.order_pay_layout)
	FrameLayout payLayout;

	/**
	 * Not injected; initAvatarView looks it up after setContentView. It is null before that
	 * lookup, and showDriverInfo loads the driver picture into it.
	 */
	RoundImageView driverIconIMG;

	/**
	 * A single instance that showPayFragment attaches and showFeeInfo configures, so both act on
	 * the same fragment.
	 */
	private PayFragment payFragment = new PayFragment();

	/**
	 * Null until the first GET_ORDER_DETAIL reply. showFeeInfo and confirmPayment read the
	 * reservation id from it, so they depend on a prior successful load.
	 */
	private OrderDetailModel orderDetail;

	/**
	 * Filled by parseIntentExtras. Both values are sent with every detail request.
	 */
	private String orderId, orderType;

	/**
	 * True only when the intent's source_from extra names ReservationDetailActivity. It makes back
	 * navigation go to MainActivity instead of simply finishing.
	 */
	private boolean fromReservation = false;

	/**
	 * Only status 4 shows the extra tip line, and the tip is never hidden again here. A status
	 * other than 4, 5 or 6 leaves the message empty but still makes it visible.
	 */
	private void showStatusMessage(int orderStatus) {
		String message = "";
		switch (orderStatus) {
		case 4:
			message = "支付成功，系统正在派单...";
			messageTipTV.setText(Html.fromHtml("稍后我们会<font color=\"#ee4236\">主动</font>通知您"));
			messageTipTV.setVisibility(View.VISIBLE);
			break;
		case 5:
			message = "派单成功，祝您试驾愉快";
			break;
		case 6:
			message = "试驾服务完成，请支付余款";
			break;
		}

		messageTV.setText(message);
		messageTV.setVisibility(View.VISIBLE);

	}

	/**
	 * Shows the pay area and gives the fragment the trade tag "yukuan", the reservation id, the
	 * order id and the amount due, each turned into a string. onEvent matches the same tag to
	 * recognise this payment's result.
	 */
	private void showFeeInfo(OrderDetailCostModel costModel) {
		payLayout.setVisibility(View.VISIBLE);
		payFragment.setMessage("请选择余款支付方式:");
		payFragment.setPayInfo("yukuan", orderDetail.getOrder().getReservationId() + "", orderId,
				costModel.getNeedPay() + "");

		feePrepayTV.setText(MoneyUtil.formatMoney(costModel.getStartPrice()));

		feePrepayMoneyTV.setText(MoneyUtil.formatMoney(costModel.getPrepayment()));

		// The labels embed raw values; for example, extMile 12 and extTime 30 put 12 and 30 inside
		// the parentheses before the kilometre and minute units.
		feeMileExtTV.setText("里程费（" + costModel.getExtMile() + "公里）");
		feeTimeExtTV.setText("时长费（" + costModel.getExtTime() + "分钟）");

		// Every amount passes through MoneyUtil.formatMoney, so the display format is set in that
		// one place.
		feeTimeCostTV.setText(MoneyUtil.formatMoney(costModel.getTimeCost()));
		feeMileCostTV.setText(MoneyUtil.formatMoney(costModel.getMileCost()));

		feeTotalCostTV.setText(MoneyUtil.formatMoney(costModel.getTotalCost()));
		feePrepayMoneyTV.setText(MoneyUtil.formatMoney(costModel.getPrepayment()));
		feeNeedPayTV.setText(MoneyUtil.formatMoney(costModel.getNeedPay()));

		feeOtherCostTV.setText(MoneyUtil.formatMoney(costModel.getOtherCost()));
	}

	/**
	 * Empty name, plate or level strings leave whatever text the views already had. With no mobile
	 * number the phone icon is hidden; it is not re-shown on later calls.
	 */
	private void showDriverInfo(final OrderDetailDriverModel driverModel) {
		if (!TextUtils.isEmpty(driverModel.getDriverName())) {
			driverNameTV.setText(driverModel.getDriverName());
		}

		if (!TextUtils.isEmpty(driverModel.getVehicleNumber())) {
			vehicleNumTV.setText(driverModel.getVehicleNumber());
		}

		if (!TextUtils.isEmpty(driverModel.getDriverLever())) {
			driverLevelTV.setText(driverModel.getDriverLever());
		}

		if (!TextUtils.isEmpty(driverModel.getDriverMobile())) {
			driverPhoneIMG.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The number is read and trimmed when the tap happens, not when the listener
					// is set.
					Util.dialPhone(context, driverModel.getDriverMobile().trim());
				}
			});
		} else {
			driverPhoneIMG.setVisibility(View.GONE);
		}
		// default_pic is shown while the picture loads and also if loading fails.
		if (!TextUtils.isEmpty(driverModel.getDriverIcon())) {
			Picasso.with(context).load(driverModel.getDriverIcon()).placeholder(R.drawable.default_pic)
					.error(R.drawable.default_pic).into(driverIconIMG);
		}
	}

	/**
	 * Statuses 4 to 6 run three steps: recolour the flow, fill the sections and set the message.
	 */
	private void handleOrderStatus(OrderDetailModel detail) {
		OrderDetailOrderInfoModel orderInfo = detail.getOrder();

		switch (orderInfo.getStatus()) {
		case 4:
		case 5:
		case 6:
			updateStatusFlow(orderInfo.getStatus());
			showDetailByStatus(detail);
			showStatusMessage(orderInfo.getStatus());
			break;
		case 7:
			// The order id is sent as a string. finish() removes this screen so back does not
			// return to it.
			Intent intent = new Intent(context, CompletionActivity.class);
			intent.putExtra(Params.orderIdKey, detail.getOrder().getOrderId() + "");
			startActivity(intent);

			finish();
			break;
		// Any other status only shows a toast, so the sections hidden in onCreate stay hidden.
		default:
			ToastUtil.showShort(context, getResources().getString(R.string.app_data_exception));
			break;
		}
	}

	/**
	 * The end-address row and its dashed line are toggled together, so the route shows as a single
	 * start point when no end address exists.
	 */
	private void showOrderInfo(OrderDetailOrderInfoModel orderModel) {
		if (!TextUtils.isEmpty(orderModel.getStartAddress())) {
			locationStartTV.setText(orderModel.getStartAddress());
		}

		if (!TextUtils.isEmpty(orderModel.getEndAddress())) {
			locationEndTV.setText(orderModel.getEndAddress());

			locationEndLL.setVisibility(View.VISIBLE);
			locationCenterLineIMG.setVisibility(View.VISIBLE);
		} else {
			locationCenterLineIMG.setVisibility(View.GONE);
			locationEndLL.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(orderModel.getTime())) {
			// The time string must parse as a decimal long; non-numeric text makes Long.parseLong
			// throw NumberFormatException.
			String timeStr = CalendarUtil.formatRelativeDate(Long.parseLong(orderModel.getTime()));
			timeTV.setText(timeStr);
		}

		if (!TextUtils.isEmpty(orderModel.getVehicleLineName())) {
			// Only the line name is checked for emptiness; the sub-brand name is joined in front
			// of it with a single space.
			vehicleLineNameTV.setText(orderModel.getSubBrandName() + " " + orderModel.getVehicleLineName());
		}
	}

	/**
	 * A null vehicle line hides the whole vehicle block. Otherwise the block is shown and each
	 * non-empty part is filled.
	 */
	private void showVehicleLine(OrderDetailVehicleLineModel vehicleLine) {
		if (vehicleLine != null) {
			vehicleLL.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(vehicleLine.getSubBrandName())) {
				vehicleSubbrandNameTV.setVisibility(View.VISIBLE);
				vehicleSubbrandNameTV.setText(vehicleLine.getSubBrandName());
			} else {
				vehicleSubbrandNameTV.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(vehicleLine.getVehicleLineName())) {
				vehicleNameTV.setText(vehicleLine.getVehicleLineName());
			}

			if (!TextUtils.isEmpty(vehicleLine.getVehicleLineIcon())) {
				Picasso.with(context).load(vehicleLine.getVehicleLineIcon()).into(vehiclePicIMG);
			}

			showVehicleDesc(vehicleLine.getVehicleLineDesc());
		} else {
			vehicleLL.setVisibility(View.GONE);
		}
	}

	/**
	 * removeAllViews runs first so reloads triggered by push notifications do not stack duplicate
	 * rows. Each row is inflated with a null parent, so its XML layout params are dropped; that is
	 * why width MATCH_PARENT and height WRAP_CONTENT are set in code.
	 */
	private void showVehicleDesc(List<String> descList) {
		vehicleDescVF.removeAllViews();
		if (descList != null) {
			for (int i = 0; i < descList.size(); i++) {
				LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(
						R.layout.layout_vehicle_desc_item, null);
				TextView descTV = (TextView) ll.findViewById(R.id.tv_desc);
				descTV.setText(descList.get(i));
				ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

				vehicleDescVF.addView(ll);
			}
		}
	}

	/**
	 * The commit is asynchronous, so the fragment may attach after loadOrderDetail has already
	 * sent its request.
	 */
	private void showPayFragment() {
		getSupportFragmentManager().beginTransaction().replace(R.id.order_pay_layout, payFragment).commit();
	}

	/**
	 * Exactly one step is drawn with the green pointer and colour, and the other two are grey. For
	 * example, status 5 highlights send and greys confirm and over. Any other status changes no
	 * step but still shows the flow.
	 */
	private void updateStatusFlow(int orderStatus) {
		switch (orderStatus) {
		case 4:
			confirmStatusIMG.setImageResource(R.drawable.status_pointer);
			confirmStatusTV.setTextColor(getResources().getColor(R.color.appMainGreenColor));

			sendStatusIMG.setImageResource(R.drawable.status_gray_pointer);
			sendStatusTV.setTextColor(getResources().getColor(R.color.appMainDarkGreyColor));

			overStatusIMG.setImageResource(R.drawable.status_gray_pointer);
			overStatusTV.setTextColor(getResources().getColor(R.color.appMainDarkGreyColor));
			break;
		case 5:
			sendStatusIMG.setImageResource(R.drawable.status_pointer);
			sendStatusTV.setTextColor(getResources().getColor(R.color.appMainGreenColor));

			confirmStatusIMG.setImageResource(R.drawable.status_gray_pointer);
			confirmStatusTV.setTextColor(getResources().getColor(R.color.appMainDarkGreyColor));

			overStatusIMG.setImageResource(R.drawable.status_gray_pointer);
			overStatusTV.setTextColor(getResources().getColor(R.color.appMainDarkGreyColor));
			break;
		case 6:
			overStatusIMG.setImageResource(R.drawable.status_pointer);
			overStatusTV.setTextColor(getResources().getColor(R.color.appMainGreenColor));

			sendStatusIMG.setImageResource(R.drawable.status_gray_pointer);
			sendStatusTV.setTextColor(getResources().getColor(R.color.appMainDarkGreyColor));

			confirmStatusIMG.setImageResource(R.drawable.status_gray_pointer);
			confirmStatusTV.setTextColor(getResources().getColor(R.color.appMainDarkGreyColor));
			break;
		}
		flowRL.setVisibility(View.VISIBLE);
	}

	/**
	 * Status 4 shows order details only, 5 adds the driver section, and 6 shows only the fee
	 * section with payment.
	 */
	private void showDetailByStatus(OrderDetailModel detail) {
		OrderDetailOrderInfoModel orderInfo = detail.getOrder();

		switch (orderInfo.getStatus()) {
		case 4:
			detailInfoLL.setVisibility(View.VISIBLE);
			driverInfoLL.setVisibility(View.GONE);
			feeInfoLL.setVisibility(View.GONE);

			showOrderInfo(orderInfo);
			showVehicleLine(detail.getVehicleLine());
			break;
		case 5:
			detailInfoLL.setVisibility(View.VISIBLE);
			driverInfoLL.setVisibility(View.VISIBLE);
			feeInfoLL.setVisibility(View.GONE);

			showDriverInfo(detail.getDriver());
			showOrderInfo(orderInfo);
			showVehicleLine(detail.getVehicleLine());
			break;
		case 6:
			detailInfoLL.setVisibility(View.GONE);
			driverInfoLL.setVisibility(View.GONE);
			feeInfoLL.setVisibility(View.VISIBLE);

			showFeeInfo(detail.getCost());
			break;
		}
	}

	/**
	 * The serialized "model" extra is preferred. The string extras are read only when the model
	 * gives no id. Exceptions such as a failed cast are printed and ignored.
	 */
	private void parseIntentExtras() {
		try {
			OrderListItemModel orderModel = (OrderListItemModel) getIntent().getSerializableExtra("model");
			if (orderModel != null) {
				orderId = orderModel.getId();
				orderType = orderModel.getType();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(orderId)) {
			try {
				orderId = getIntent().getStringExtra(Params.orderIdKey);
				orderType = getIntent().getStringExtra(Params.typeKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// finish() only requests closing. Both this method and onCreate continue after it.
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderType)) {
			finish();
			ToastUtil.showShort(context, "无法获取订单详情");
		}

		String fromName = getIntent().getStringExtra("source_from");
		if (!TextUtils.isEmpty(fromName) && fromName.equals(ReservationDetailActivity.class.getSimpleName()))
			fromReservation = true;

	}

	/**
	 * Must run after setContentView, because findViewById searches the current content view.
	 */
	private void initAvatarView() {
		driverIconIMG = (RoundImageView) findViewById(R.id.img_driver_icon);
	}

	private void initTitleBar() {
		forwardTV.setVisibility(View.GONE);
		serviceImg.setVisibility(View.VISIBLE);
		titleTV.setText("订单");
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity come forward with the activities
	 * above it cleared; this screen then finishes as well.
	 */
	private void backToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		finish();
	}

	/**
	 * The order of steps matters: the intent is parsed before the layout is set, views are
	 * injected after setContentView, and the sections are hidden before the request so nothing
	 * stale shows until the reply arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		parseIntentExtras();

		setContentView(R.layout.fragment_order_details_fragment);

		ButterKnife.inject(this);

		initAvatarView();

		detailInfoLL.setVisibility(View.GONE);
		feeInfoLL.setVisibility(View.GONE);

		flowRL.setVisibility(View.GONE);
		messageTV.setVisibility(View.GONE);

		vehicleLL.setVisibility(View.GONE);
		payLayout.setVisibility(View.GONE);

		initTitleBar();
		loadOrderDetail();
		showPayFragment();
	}

	/**
	 * Public so it can be called again, as onEvent does. The reply is handled in onResult or
	 * onError under the GET_ORDER_DETAIL tag.
	 */
	public void loadOrderDetail() {
		scheduleProgressBar();

		httpService.getOrderDetail(UserUtil.getUserId(context), orderType, orderId, messageHandler);
	}

	/**
	 * orderDetail is stored before handleOrderStatus runs, because showFeeInfo reads the
	 * reservation id from it.
	 */
	@Override
	public void onResult(String fromWho, BaseResult result) {
		if (fromWho.equals("GET_ORDER_DETAIL")) {
			OrderDetailResult res = (OrderDetailResult) result;

			orderDetail = res.getResult();
			Log.d("Detail", res.toString());

			handleOrderStatus(((OrderDetailResult) result).getResult());
		} else if (fromWho.equals("URL_CONFIRM_ALIPAY") || fromWho.equals("URL_CONFIRM_WXPAY")) {
			Intent intent = new Intent(this, CompletionActivity.class);
			intent.putExtra(Params.orderIdKey, orderId);
			startActivity(intent);

			finish();

		}

	}

	/**
	 * Detail errors show a toast only when the message is non-empty, and the screen stays as it
	 * is.
	 */
	@Override
	public void onError(String fromWho, BaseResult result) {
		if (fromWho.equals("GET_ORDER_DETAIL")) {
			if (!TextUtils.isEmpty(result.getMessage())) {
				ToastUtil.showShort(context, result.getMessage());
			}
		} else if (fromWho.equals("URL_CONFIRM_ALIPAY") || fromWho.equals("URL_CONFIRM_WXPAY")) {
			GlobalUtil.showToast(this, result.getMessage());
		}
	}

	/**
	 * The prepay id comes from the pay event and the reservation id comes from the loaded detail.
	 * The progress bar starts after the request has been sent.
	 */
	public void confirmPayment(PayEvent event) {
		httpService.confirmPayment(event.getPaymentMethod(), "reservation", orderDetail.getOrder().getReservationId()
				+ "", orderId, event.getPrepayId(), UserUtil.getUserId(this), messageHandler);
		scheduleProgressBar();
	}

	/**
	 * Same branching as the back key in onKeyDown, so the on-screen back arrow and the hardware
	 * back key behave alike.
	 */
	@OnClick(R.id.backward)
	public void backward() {
		if (fromReservation) {
			backToMain();
		} else {
			finish();
		}
	}

	/**
	 * Records the analytics event and then dials the hotline number taken from string resources.
	 */
	@OnClick(R.id.layout_service_call)
	public void callService() {
		UmengUtil.recordEvent(context, "order_detail_service");
		Util.dialPhone(context, getString(R.string.app_hotline));
	}

	/**
	 * Opens WebActivity with a fixed page address passed under the "url" extra.
	 */
	@OnClick(R.id.layout_fee_detail)
	public void toFeeIntroActivity() {
		UmengUtil.recordEvent(context, "price_desc_checkout");

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", "http://www.testdrive.example/h5/price-desc");
		startActivity(intent);
	}

	/**
	 * Only records the analytics event; it does not navigate anywhere.
	 */
	@OnClick(R.id.layout_vehicle_info)
	public void toVehicleDetail() {
		UmengUtil.recordEvent(context, "order_detail_vehicle");
	}

	/**
	 * When the screen came from a reservation, back goes to MainActivity and the key counts as
	 * handled (true). Every other key, and back otherwise, goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fromReservation) {
				backToMain();
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * The superclass handles the event first. Only PayEvent and NotificationEvent get extra
	 * handling here.
	 */
	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event instanceof PayEvent) {
			PayEvent payEvent = (PayEvent) event;

			// Only results tagged "yukuan", the tag set in showFeeInfo, are handled; payment
			// events for other trades are ignored.
			if (payEvent.getTradeInfo().equals("yukuan")) {
				// Result code 0 leads to a server confirmation. Any other code shows the event's
				// error message and stops there.
				if (payEvent.getResultCode() == 0) {
					confirmPayment(payEvent);

					GlobalUtil.showToast(this, "正在确认支付结果");
				} else {
					GlobalUtil.showToast(this, payEvent.getErrorMsg());
				}
			}
		} else if (event instanceof NotificationEvent) {
			NotificationEvent ne = (NotificationEvent) event;

			if (ne.getPushBean() != null) {
				PushBean pushBean = ne.getPushBean();
				// The message type is compared without regard to case.
				if (pushBean.getMessageType().equalsIgnoreCase("order_detail")) {

					// Statuses 4 to 6 reload the detail in place, status 7 leaves for
					// CompletionActivity, and any other status is ignored.
					switch (pushBean.getOrderStatus()) {
					case 4:
					case 5:
					case 6:
						loadOrderDetail();
						break;
					case 7:
						Intent intent = new Intent(context, CompletionActivity.class);
						intent.putExtra(Params.orderIdKey, pushBean.getOrderId());
						startActivity(intent);

						finish();
						break;
					}
				}
			}
		}
	}
}
