package com.pay.wxpay;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenlenix.client.R;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.fragment.base.BaseNetworkFragment;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.pay.WXPayDataResult;
import com.zenlenix.client.online.result.pay.WXPayResult;
import com.zenlenix.client.utils.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 微信支付: the WeChat twin of AlipayFragment. requestWXPayData asks the server for the prepay data,
 * onResultSuccess hands it to WeChat as a PayReq. Without WeChat installed nothing is requested and a
 * failed PayEvent is posted.
 */
public class WXPayFragment extends BaseNetworkFragment {

    private IWXAPI msgApi;
    private PayEvent payEvent;

    /**
     * 请求微信预支付信息; the parameters are passed on as AlipayFragment.requestAlipayData passes them.
     */
    public void requestWXPayData(String outTradeNo, String subject, String body, String totalFee, String requestCode) {
        if (!msgApi.isWXAppInstalled() || !msgApi.isWXAppSupportAPI()) {
            // Reported as AlipayFragment reports a failed payment, so the host's failure branch runs.
            payEvent.setResultCode(-1);
            payEvent.setErrorMsg(getString(R.string.wx_not_install));
            EventBus.getDefault().post(payEvent);
            return;
        }
        showProgressDelayed();
        httpService.getWXPayData(outTradeNo, subject, body, totalFee, requestCode, handler);
    }

    @Override
    public void onResultSuccess(String requestCode, BaseResult result) {
        dismissProgress();
        startWXPay(((WXPayResult) result).getResult());
    }

    @Override
    public void onResultError(String requestCode, BaseResult result) {
        dismissProgress();
        GlobalUtil.showToast(getActivity(), result.getMessage());
    }

    /**
     * 发起微信支付; the signature is the client_sign the server made for these fields.
     */
    private void startWXPay(WXPayDataResult data) {
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getMcgId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNonce();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getClientSign();
        // WeChat reports the outcome to the app's own entry screen, not here.
        payEvent.setPrepayId(data.getPrepayId());
        msgApi.registerApp(data.getAppId());
        boolean sent = msgApi.sendReq(req);
        Log.d("WXPay", "sendReq:" + sent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wxpay, container, false);
        payEvent = PayEvent.getInstance();
        msgApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), null);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every callback here dismisses the progress itself.
        autoDismissProgress = false;
    }
}
