/*
 * Fetches order data for an Alipay payment from the server, runs the Alipay SDK payment on a
 * background thread and reports the outcome as a PayEvent on EventBus. requestAlipayData stores
 * the order fields and calls httpService, and onResultSuccess passes the returned order string to
 * startAlipayPay. The worker thread of startAlipayPay hands the SDK's raw result string to
 * handler2. handler2 fills the shared PayEvent taken in onCreateView with a prepay id, a result
 * code and a message, then posts it. The progress indicator is closed by this class's own
 * dismissProgress calls, since onCreate sets autoDismissProgress to false.
 */
package com.pay.alipay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.zenlenix.client.R;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.fragment.base.BaseNetworkFragment;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.pay.AlipayDataResult;
import com.zenlenix.client.online.result.pay.AlipayResult;
import com.zenlenix.client.utils.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付
 */
public class AlipayFragment extends BaseNetworkFragment {
    /**
     * Arguments of the last requestAlipayData call, kept on the fragment.
     */
    private String outTradeNo;
    private String subject;
    private String body = "";
    private String totalFee = "";

    //订单编号
    private String orderNo;
    /**
     * Set in onCreateView from PayEvent.getInstance(); handler2 writes into it, so the view must
     * exist before a payment result arrives.
     */
    PayEvent payEvent;
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * fragment, not on the pay thread.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);

                    String result = payResult.getResult();

                    String prepayId = "";
                    if (result != null && !result.equals("")) {
                        // Takes the third '&'-separated field, then the part after its first '=',
                        // then the text inside its double quotes: for a="1"&b="2"&c="X" this gives
                        // X. A non-empty result without that shape throws here.
                        prepayId = result.split("&")[2].split("=")[1].split("\"")[1];
                    }

                    payEvent.setPrepayId(prepayId);

                    String resultStatus = payResult.getResultStatus();

                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payEvent.setResultCode(0);
                    } else {
                        // Any status other than 9000, including null, is mapped to a negative
                        // code.
                        processResultStatus(resultStatus);
                    }
                    // The message is set and the event posted for every status, so listeners
                    // receive failures as well as successes.
                    payEvent.setErrorMsg(payResult.getMessage());
                    EventBus.getDefault().post(payEvent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResultSuccess(String requestCode, BaseResult result) {
        dismissProgress();
        AlipayDataResult dataResult = ((AlipayResult) result).getResult();
        // orderNo, saved by requestAlipayData, goes in as the request code.
        startAlipayPay(orderNo, dataResult.getOrderInfo());
    }

    @Override
    public void onResultError(String requestCode, BaseResult result) {
        dismissProgress();
        GlobalUtil.showToast(getActivity(), result.getMessage());
    }

    /**
     * 发起支付宝支付
     */
    public void startAlipayPay(final String requestCode, final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread; what = 1
        // matches the only case handler2 acts on.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderInfo);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler2.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 请求生成订单信息
     *
     * @param outTradeNo    商品订单号
     * @param subject       商品的标题
     * @param body          商品的描述
     * @param totalFee      商品金额
     * @param requestCode   请求码
     */
    public void requestAlipayData(String outTradeNo, String subject, String body, String totalFee, String requestCode) {
        this.outTradeNo = outTradeNo;
        this.subject = subject;
        this.totalFee = totalFee;
        this.body = body;
        this.orderNo = requestCode;
        showProgressDelayed();
        // orderNo doubles as the request code sent with the query, and the inherited handler is
        // passed for the reply.
        httpService.getAlipayData(outTradeNo, subject, body, totalFee, this.orderNo, handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alipay, container, false);
        payEvent = PayEvent.getInstance();
        payEvent.setPaymentMethod(0);
        return root;
    }

    /**
     * 根据支付宝返回的状态码设置结果码.
     * @param status 支付宝返回的状态码
     */
    private void processResultStatus(String status) {
        // 8000 maps to -3, 6001 to -2, and anything else, null included, to -1.
        if (TextUtils.equals(status, "8000")) {
            payEvent.setResultCode(-3);
        } else if (TextUtils.equals(status, "6001")) {
            payEvent.setResultCode(-2);
        } else {
            payEvent.setResultCode(-1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Progress is therefore closed by the explicit dismissProgress calls in the result
        // callbacks and in handler2.
        autoDismissProgress = false;
    }
}
