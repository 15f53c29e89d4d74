/*
 * Shows a reservation that is waiting for its prepayment and lets the user pay through an embedded
 * PayFragment or cancel it. onCreate reads the order id and type from the intent, builds both
 * dialogs and requests the order detail. onResult then fills the layout and starts a countdown
 * whose end, or an immediate zero, leads to onTimeout. A successful PayEvent waits two seconds on
 * messageHandler2 before the payment is confirmed. A confirmed payment closes this screen and
 * opens the paid order's detail. The flags timeoutTipEnabled and timedOut decide whether a timeout
 * shows its text and dialog, now or on the next onResume.
 */
package com.zenlenix.client.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.CancelTimerEvent;
import com.zenlenix.client.event.CloseActivityEvent;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.fragment.PayFragment;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.model.order.detail.OrderDetailModel;
import com.zenlenix.client.model.order.detail.OrderDetailOrderInfoModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.order.detail.OrderDetailResult;
import com.zenlenix.client.utils.CalendarUtil;
import com.zenlenix.client.utils.GlobalUtil;
import android.util.Log;
import com.zenlenix.client.utils.ReservationTimer;
import com.zenlenix.client.utils.ToastUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.view.dialog.CancelConfirmDialog;
import com.zenlenix.client.view.dialog.ConfirmBtnDialog;

import de.greenrobot.event.EventBus;

/**
 * 预约详情页面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ReservationDetailActivity extends BaseNetworkActivity {

    @InjectView(R.id.root_LL)
    LinearLayout rootLL;
    @InjectView(R.id.title_TV)
    TextView titleTV;
    @InjectView(R.id.forward_TV)
    TextView forwardTV;
    @InjectView(R.id.timer_tip_TV)
    TextView timerTipTV;
    @InjectView(R.id.detail_info_LL)
    LinearLayout detailInfoLL;
    @InjectView(R.id.driver_info_LL)
    LinearLayout driverInfoLL;
    @InjectView(R.id.vehicle_line_name_TV)
    TextView vehicleLineNameTV;
    @InjectView(R.id.time_TV)
    TextView timeTV;
    @InjectView(R.id.location_start_TV)
    TextView locationStartTV;
    @InjectView(R.id.location_end_TV)
    TextView locationEndTV;
    @InjectView(R.id.location_end_LL)
    LinearLayout locationEndLL;
    @InjectView(R.id.location_center_line_IMG)
    ImageView locationCenterLineIMG;

    @InjectView(R.id.fee_message_TV)
    TextView feeMessageTV;

    private PayFragment payFragment;

    private ConfirmBtnDialog confirmDialog;
    private CancelConfirmDialog cancelDialog;
    private ReservationTimer reservationTimer;

    /**
     * Starts empty rather than null, so the TextUtils.isEmpty check in readIntentExtras can fall
     * back to the plain id extra when no model came in.
     */
    String orderId = "";
    private String orderType = "";
    private OrderDetailModel orderDetail;
    private OrderListItemModel orderListItem;
    private String startPrice = "0";

    @OnClick(R.id.backward_LL)
    public void backward() {
        finish();
    }

    @OnClick(R.id.forward_LL)
    public void forward() {
        cancelDialog.show(rootLL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before injection, and injection runs before initTexts, because the
        // binder needs every view id to be present.
        setContentView(R.layout.activity_reservation_detail);

        ButterKnife.inject(this);

        initTexts();

        // The order id and type are read before loadOrderDetail, which sends both with the
        // request.
        readIntentExtras();

        // All three sections start hidden; showOrderDetail shows the detail and timer rows only
        // for a status 1 order, and nothing in this class shows the driver row again.
        driverInfoLL.setVisibility(View.GONE);
        timerTipTV.setVisibility(View.GONE);
        detailInfoLL.setVisibility(View.GONE);

        initPayFragment();

        // Both dialogs are built before the request goes out, because onError can reach onTimeout,
        // which shows confirmDialog, and forward calls cancelDialog without a null check.
        showTimeoutDialog();

        showCancelDialog();

        loadOrderDetail();
    }

    /**
     * Tries the serialized "model" extra first; a failed cast is caught and printed. If that gives
     * no id, it reads the plain id and type extras instead. finish() does not stop onCreate, so
     * the steps after this call still run.
     */
    private void readIntentExtras() {
        try {
            orderListItem = (OrderListItemModel) getIntent().getSerializableExtra("model");
            if (orderListItem != null) {
                orderId = orderListItem.getId();
                orderType = orderListItem.getType();
                startPrice = orderListItem.getStartPrice();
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

        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderType)) {
            finish();
            ToastUtil.showShort(context, "无法获取预约详情");
        }
    }

    private void initPayFragment() {
        // The fragment is declared in the layout, so it can only be looked up after
        // setContentView.
        payFragment = (PayFragment) getSupportFragmentManager().findFragmentById(R.id.pay_fragment);
        payFragment.setMessage("请选择支付预付款方式:");
    }

    /**
     * Cleared on a successful payment or a CancelTimerEvent, so a countdown that ends during
     * confirmation shows neither the timeout text nor the dialog; it is set again when a payment
     * fails.
     */
    private boolean timeoutTipEnabled = true;
    /**
     * Latches once onTimeout runs, so onResume can show the timeout dialog again when the user
     * returns.
     */
    private boolean timedOut = false;

    /**
     * Reached from the timer finishing, from a timeLeft of zero or less, and from a detail error
     * with an empty message. The pay button is disabled in every case, even when the tip is
     * silenced.
     */
    final void onTimeout() {
        timedOut = true;
        if (timeoutTipEnabled) {
            timerTipTV.setText("支付超时");
        } else {
            timerTipTV.setText("");
        }
        if (reservationTimer != null) {
            reservationTimer.cancel();
        }

        if (confirmDialog != null && timeoutTipEnabled) {
            confirmDialog.show(rootLL);
        }

        payFragment.setPayButtonEnabled(false);
    }

    private void initTexts() {
        forwardTV.setText("取消预约");
        titleTV.setText("支付");
    }

    private void showCancelDialog() {
        cancelDialog = new CancelConfirmDialog(context, "确定取消预约吗？", "返回", "确定");

        // onCancel is empty, so the back button of this dialog only closes it.
        cancelDialog.setOnDialogButtonClickListener(new CancelConfirmDialog.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                // The reply comes back through messageHandler to onResult or onError under
                // "CANCEL_RESERVATION"; the progress bar covers the wait.
                BaseActivity.httpService.cancelReservation(orderId, messageHandler);
                scheduleProgressBar();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showTimeoutDialog() {
        confirmDialog = new ConfirmBtnDialog(context, "支付超时", "重新下单");
        // Back can close the dialog without finishing, but a touch outside cannot; the confirm
        // button ends the screen.
        confirmDialog.setCancelable(true);

        confirmDialog.setCanceledOnTouchOutside(false);


        confirmDialog.setOnDialogButtonClickListener(new ConfirmBtnDialog.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }




    /**
     * Called from onCreate; the reply arrives in onResult or onError under "GET_ORDER_DETAIL".
     */
    public void loadOrderDetail() {
        scheduleProgressBar();
        httpService.getOrderDetail(UserUtil.getUserId(context), orderType, orderId, messageHandler);
    }

    @Override
    public void onResult(String requestType, BaseResult result) {
        if (requestType.equals("GET_ORDER_DETAIL")) {
            // Any running countdown is cancelled before showOrderDetail may start a new one, so
            // loading again never leaves two timers writing to timerTipTV.
            if (reservationTimer != null) reservationTimer.cancel();

            OrderDetailResult orderDetailResult = (OrderDetailResult) result;

            orderDetail = orderDetailResult.getResult();

            // Writes the whole result to the debug log under the tag "Detail".
            Log.d("Detail", orderDetailResult.toString());

            showOrderDetail(orderDetailResult.getResult());
        } else if (requestType.equals("CANCEL_RESERVATION")) {
            ToastUtil.showShort(context, "取消预约成功");

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

            finish();
        }  else if (requestType.equals("URL_CONFIRM_ALIPAY") || requestType.equals("URL_CONFIRM_WXPAY")) {
            CloseActivityEvent closeEvent = new CloseActivityEvent(ReservationDetailActivity.class.getSimpleName(), AppointmentTestDriverActivity.class.getSimpleName());
            EventBus.getDefault().post(closeEvent);

            Intent intent = new Intent(this, OrderDetailActivity.class);
            // The item is marked type "1" before it is handed to OrderDetailActivity; an order
            // opened from a push has no item and goes on as the id and type extras.
            if (orderListItem != null) {
                orderListItem.setType("1");
                intent.putExtra("model", orderListItem);
            } else {
                intent.putExtra(Params.orderIdKey, orderId).putExtra(Params.typeKey, "1");
            }
            intent.putExtra("source_from", ReservationDetailActivity.class.getSimpleName());
            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onError(String requestType, BaseResult result) {
        // A server message is only shown as a toast. An empty message is treated as a connection
        // failure and ends the payment window through onTimeout.
        if (requestType.equals("GET_ORDER_DETAIL")) {
            if (reservationTimer != null) reservationTimer.cancel();

            if (!TextUtils.isEmpty(result.getMessage())) {
                ToastUtil.showShort(context, result.getMessage());
            } else {
                ToastUtil.showShort(context, getResources().getString(R.string.network_error_connect));
                onTimeout();
            }
        } else if (requestType.equals("CANCEL_RESERVATION")) {
            ToastUtil.showShort(context, "取消预约失败");
        } else if (requestType.equals("URL_CONFIRM_ALIPAY") || requestType.equals("URL_CONFIRM_WXPAY")) {
            // A failed payment confirmation only shows the server message; the screen stays open
            // and the progress state is left to the base class.
            GlobalUtil.showToast(this, result.getMessage());
        }
    }


    /**
     * Only an order with status 1, meaning still payable here, is shown and priced. Any other
     * status shows the connection-error toast and leaves the sections hidden. The pay info uses
     * "reservation" as its trade info, which onEvent matches, and the vehicle line's start price,
     * both turned into strings by concatenating with "".
     */
    private void showOrderDetail(OrderDetailModel orderDetailModel) {
        if (orderDetailModel.getOrder().getStatus() == 1) {
            detailInfoLL.setVisibility(View.VISIBLE);
            timerTipTV.setVisibility(View.VISIBLE);

            showOrderInfo(orderDetailModel.getOrder());

            payFragment.setPayInfo("reservation", orderDetailModel.getOrder().getOrderId() + "",
                    "", orderDetailModel.getVehicleLine().getCost().getStartPrice() + "");
        } else {
            ToastUtil.showShort(context, getResources().getString(R.string.network_error_connect));
        }

    }

    /**
     * An empty field leaves the view's layout text unchanged. With no end address, both the end
     * row and the line joining start to end are hidden.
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
            // The time string must be all digits: Long.parseLong throws NumberFormatException on
            // anything else.
            timeTV.setText(CalendarUtil.formatRelativeDate(Long.parseLong(orderModel.getTime())));
        }

        if (!TextUtils.isEmpty(orderModel.getVehicleLineName())) {
            vehicleLineNameTV.setText(orderModel.getSubBrandName() + " " + orderModel.getVehicleLineName());
        }

        // timeLeft is passed to ReservationTimer unchanged, in whatever unit the order detail
        // reports.
        startCountdown(orderModel.getTimeLeft());
    }

    /**
     * A value of zero or less, for example 0 for an order that is already late, goes straight to
     * onTimeout, and no timer is created.
     */
    private void startCountdown(final int timeLeft) {
        if (timeLeft <= 0) {
            onTimeout();
        } else {
            reservationTimer = new ReservationTimer(context, timerTipTV, timeLeft, new ReservationTimer.TimeTickListener() {
                @Override
                public void onTick(String currentTimeStr) {

                }

                @Override
                public void onFinished() {
                    onTimeout();
                }
            });

            reservationTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before teardown so its onFinished callback does not call
        // onTimeout on a closing activity.
        if (reservationTimer != null) {
            reservationTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        if (event instanceof PayEvent) {
            PayEvent payEvent = (PayEvent) event;
            // Only payments started with trade info "reservation", as set in showOrderDetail, are
            // handled here.
            if (payEvent.getTradeInfo().equals("reservation")) {
                if (payEvent.getResultCode() == 0) {
                    // On success the timeout tip is silenced and the timer cancelled, so the
                    // countdown cannot disable paying during confirmation. dismissOnResponse is
                    // turned back on in messageHandler2 once the confirm request is sent.
                    timeoutTipEnabled = false;
                    dismissOnResponse = false;

                    progressDismissed = false;
                    scheduleProgressBar();

                    // confirm the payment result after a short delay
                    Message message = new Message();
                    message.obj = payEvent;
                    message.what = 0;
                    // what 0 is the only case messageHandler2 handles; the request goes out 2000
                    // ms after the payment result.
                    messageHandler2.sendMessageDelayed(message, 2000);

                    if (reservationTimer != null) {
                        reservationTimer.cancel();
                    }
                    GlobalUtil.showToast(this, "正在确认支付结果");
                } else {
                    // A failed payment re-enables the timeout tip, so a later end of the countdown
                    // shows the text and dialog again.
                    timeoutTipEnabled = true;
                    GlobalUtil.showToast(this, payEvent.getErrorMsg());
                }
            }
        } else if (event instanceof CancelTimerEvent) {
            // Only silences the tip; the countdown keeps running and onTimeout still disables the
            // pay button.
            timeoutTipEnabled = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the dialog again when the timeout happened while this screen was not in front, as
        // long as the tip was not silenced.
        if (timedOut && timeoutTipEnabled && confirmDialog != null) {
            confirmDialog.show(rootLL);
        }
    }




    /**
     * Created with the no-argument constructor during field setup, so it uses the looper of the
     * thread that builds the activity. Overriding dispatchMessage handles each message directly,
     * without going through handleMessage.
     */
    Handler messageHandler2 = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    PayEvent payEvent = (PayEvent) msg.obj;
                    // The result code is checked again, although onEvent only posts successful
                    // events.
                    if (payEvent.getResultCode() == 0) {
                        // Sends the payment method, the trade info "reservation", the order id and
                        // the prepay id from the PayEvent. The reply comes back through
                        // messageHandler.
                        httpService.confirmPayment(payEvent.getPaymentMethod(), "reservation",
                                orderId, "", payEvent.getPrepayId(), UserUtil.getUserId(ReservationDetailActivity.this), messageHandler);

                        dismissOnResponse = true;
                    }
                }
                break;
            }
        }
    };


    @OnClick(R.id.price_desc_TV)
    public void toWebView() {
        // Records the analytics event before opening WebActivity on the price description page.
        UmengUtil.recordEvent(context, "price_desc_reserve_pay");
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "http://www.carbooking.example/h5/price-desc");
        startActivity(intent);
    }

}
