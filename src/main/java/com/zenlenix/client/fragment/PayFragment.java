/*
 * Payment panel that lets the user choose Alipay (0, the default) or WeChat (1), then hands the
 * order to the matching child fragment. The host must call setPayInfo after the view exists,
 * because it writes the confirm button's text. It must also be called before confirm is tapped,
 * because submitPay forwards the stored prepay id, token, channel and amount. Tapping confirm
 * first posts a CancelTimerEvent carrying the prepay id, then submits. The prepay id is also
 * written into the shared PayEvent instance as trade info.
 */
package com.zenlenix.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.event.CancelTimerEvent;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.utils.UserUtil;
import com.pay.alipay.AlipayFragment;
import com.pay.wxpay.WXPayFragment;

import de.greenrobot.event.EventBus;

public class PayFragment extends Fragment implements View.OnClickListener {

    private String userId;
    private String accessToken;
    private String prepayId;
    private String amountCents;
    private String channel;

    private Button confirmButton, alipayCheck, wechatCheck;
    private TextView messageText;
    private View alipayOption, wechatOption;
    /**
     * This is the same object every PayEvent.getInstance caller gets, so writes made here are
     * visible to any other holder of it.
     */
    private PayEvent payEvent = PayEvent.getInstance();
    private int currentPayMethod = 0;//默认支付宝

    /**
     * Only 0 and 1 update the check marks. Any other value is stored but leaves both boxes as they
     * were, and submitPay then sends nothing.
     */
    private void selectPayMethod(int paymethod) {
        currentPayMethod = paymethod;
        if (currentPayMethod == 0) {
            alipayCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
            wechatCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
        } else if (currentPayMethod == 1) {
            alipayCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
            wechatCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
        }
    }

    /**
     * 支付方式
     */
    private AlipayFragment alipayFragment;
    private WXPayFragment wxPayFragment;

    private void initViews(View view) {
        confirmButton = (Button) view.findViewById(R.id.confirm);
        alipayCheck = (Button) view.findViewById(R.id.check_alipay);
        wechatCheck = (Button) view.findViewById(R.id.check_wechat);
        messageText = (TextView) view.findViewById(R.id.message);
        alipayOption = view.findViewById(R.id.option_alipay);
        wechatOption = view.findViewById(R.id.option_wechat);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        alipayOption.setOnClickListener(this);
        wechatOption.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = UserUtil.getUserId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);

        // The payment providers are child fragments found under the option ids; initViews later
        // uses the same ids to find the clickable option views.
        alipayFragment = (AlipayFragment) getChildFragmentManager().findFragmentById(R.id.option_alipay);
        wxPayFragment = (WXPayFragment) getChildFragmentManager().findFragmentById(R.id.option_wechat);

        initViews(view);
        bindListeners();

        return view;
    }

    /**
     * 提交支付
     */
    public void submitPay() {
        // Sends the request through the selected provider, using the fields stored by setPayInfo
        // and the user id read in onCreate.
        if (currentPayMethod == 0) {
            alipayFragment.requestAlipayData(prepayId, userId, accessToken, channel, amountCents);
        } else if (currentPayMethod == 1) {
            wxPayFragment.requestWXPayData(prepayId, userId, accessToken, channel, amountCents);
        }
    }

    /**
     * 设置确认按钮是否可用
     */
    public void setPayButtonEnabled(Boolean enabled) {
        // enabled is unboxed here, so a null Boolean throws NullPointerException.
        confirmButton.setClickable(enabled);

        if (enabled) {
            confirmButton.setBackgroundResource(R.drawable.button_orange);
        } else {
            confirmButton.setBackgroundResource(R.drawable.button_disabled);
        }
    }

    /**
     * 设置消息
     */
    public void setMessage(String text) {
        messageText.setText(text);
    }

    public void setPayInfo(String prepayId, String accessToken,
                           String channel, String amountCents) {
        this.prepayId = prepayId;
        this.amountCents = amountCents;
        this.channel = channel;
        this.accessToken = accessToken;

        payEvent.setTradeInfo(prepayId);

        // Converts cents to yuan for the label: "1999" gives 19.99 and the text "确认支付(19.99元)",
        // while "100" gives 1.0. A non-integer string throws NumberFormatException.
        double amount = Integer.valueOf(amountCents).intValue() / 100.0;
        String money = "确认支付(" + amount + "元)";

        confirmButton.setText(money);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                //取消倒数计时
                CancelTimerEvent event = new CancelTimerEvent();
                event.setFromPage(prepayId);
                // Posted before submitPay, so any timer listener is told to stop before the
                // payment request goes out.
                EventBus.getDefault().post(event);
                submitPay();
                break;
            case R.id.option_alipay:
                selectPayMethod(0);
                break;
            case R.id.option_wechat:
                selectPayMethod(1);
                break;
            default:
                break;
        }
    }
}
