/*
 * Starts a WeChat Pay payment: pay checks that WeChat is installed and supports the API, then asks
 * the server for prepay data for the amount. On success the callback stores the data, and
 * genPayReq copies it into a PayReq, records the prepay id on the shared PayEvent and hands the
 * request to the WeChat API. getContentView must run first, since it creates the PayReq and the
 * API handle; before that msgApi is null and pay only shows the not-installed toast.
 */
package com.zenlenix.client.pay.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.fragment.BaseFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.pay.event.PayEvent;
import com.zenlenix.client.pay.result.WXPayDataResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WXPayFragment extends BaseFragment {
	private static final String TAG = "MicroMsg.SDKSample.PayActivity";

	private PayReq req;
	private IWXAPI msgApi;
	private Map<String, String> resultunifiedorder;
	private PayEvent payEvent;
	
	private String reservationId = "";
	private String orderId = "";
	private String fromPage;
	private String userId;
	
	WXPayDataResult wxpayDataResult;
	/**
	 * Runs only after the server callback has set wxpayDataResult; the request signature is the
	 * server's client_sign as received.
	 */
	final void genPayReq() {
		req.appId = wxpayDataResult.getAppId();
		req.partnerId = wxpayDataResult.getMcgId();
		req.prepayId = wxpayDataResult.getPrepayId();
		req.packageValue = wxpayDataResult.getPackageValue();
		req.nonceStr = wxpayDataResult.getNonce();
		req.timeStamp = wxpayDataResult.getTimestamp();
		payEvent.setPrepayId(wxpayDataResult.getPrepayId());
		
		
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
		

		req.sign = wxpayDataResult.getClientSign();
		sendPayReq();
	}

	private void sendPayReq() {
		// Registers again with the app id from the server response; the boolean from sendReq is
		// only logged, so a false return shows nothing to the user.
		msgApi.registerApp(wxpayDataResult.getAppId());
		boolean isOK = msgApi.sendReq(req);
		
		Log.d("tag-isOK:",""+ isOK);
	}

	@Override
	public View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_wxpay, container, false);
		req = new PayReq();
		msgApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), null);
		msgApi.registerApp(com.zenlenix.client.pay.util.PayConstants.APP_ID);
		
		return contentView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payEvent = PayEvent.getInstance();
	}
	
	public void pay(String fromPage, String userId, String reservationId, String orderId, String amount ) {
		// Stores the inputs only when the check passes, so a failed check leaves earlier values in
		// place.
		if (msgApi != null && msgApi.isWXAppInstalled()
				&& msgApi.isWXAppSupportAPI()) {
			this.fromPage = fromPage;
			this.userId = userId;
			this.reservationId = reservationId;
			this.orderId = orderId;
			getWxPayInfo(amount); 
		}
		else {
			showToast(holderAct.getString(R.string.wx_not_install));
		}
	}
	
	private void getWxPayInfo(String amount){

		showLoadingView();

		// The amount must be a whole-number string; on a failed request the server message is
		// shown as a toast and no PayReq is sent.
		HttpRequest.getInstance().requestWxPayByFee(this.holderAct,  
						Integer.parseInt(amount), new JDHttpResponseHandler<WXPayDataResult>(new TypeReference<JDResult<WXPayDataResult>>(){}) {
					@Override
					public void onRequestCallback(JDResult<WXPayDataResult> result) {
						super.onRequestCallback(result);
						dismissLoadingView();
						if(result.isSuccess()){
							wxpayDataResult = result.getResult();
							genPayReq();
						}else {
							showToast(result.getMessage());
						}
					}
				});
	}


}
