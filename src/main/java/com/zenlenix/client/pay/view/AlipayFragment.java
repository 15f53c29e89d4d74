/*
 * Runs an Alipay payment in two stages: the five-argument pay stores its inputs and asks the
 * server for signed order info for the amount, and the server callback passes that string to
 * pay(orderInfo), which runs the Alipay PayTask on a new thread. The raw result comes back through
 * mHandler, which parses it into the shared PayEvent and posts that on the default EventBus.
 * getContentView must run first, because it fetches the PayEvent and marks it as ALIPAY.
 */
package com.zenlenix.client.pay.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.zenlenix.client.R;
import com.zenlenix.client.fragment.BaseFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.pay.event.PayEvent;
import com.zenlenix.client.pay.result.AlipayDataResult;
import com.zenlenix.client.pay.result.PayResult;

import de.greenrobot.event.EventBus;

public class AlipayFragment extends BaseFragment{ 
	private String fromPage;
	private String orderId = "";
	private String reservationId = "";
	private String amount;
	private String orderInfo;
	

	private String userId;
	
	PayEvent payEvent;
	private static final int SDK_PAY_FLAG = 1;
	
	
	@Override
	public View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_alipay, container, false);
		
		payEvent = PayEvent.getInstance();
		payEvent.setPaymentMethod(PayEvent.ALIPAY);
		return contentView;
	}
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment, so the
	 * result is parsed there and not on the pay thread.
	 */
	Handler mHandler = new Handler(){    
		public void handleMessage(Message msg) {
			dismissLoadingView();
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				Log.e("Pay: ", "Alipay Result: " + payResult.toString());
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					
				String prepayId = "";
				String resultStr = payResult.getResult();
				if(resultStr!=null && !resultStr.equals("")){
					// Takes the third &-separated field and the text between its first pair of
					// quotes; for k1="a"&k2="b"&k3="c" this yields c. The result needs at least
					// three fields and a quoted value in the third, or an index lookup throws.
					prepayId = resultStr.split("&")[2].split("=")[1].split("\"")[1]; //流水号
				}
				payEvent.setPrepayId(prepayId);
				String statusCode = payResult.getResultStatus();
				// Only 9000, 8000 and 6001 get their own codes; any other status, null included,
				// maps to FAILURE.
				if (TextUtils.equals(statusCode, "9000") ) {
					payEvent.setResultCode(PayEvent.SUCCESS);
				}else if(TextUtils.equals(statusCode, "8000")){
					payEvent.setResultCode(PayEvent.WAITING); //需要等待
				}else if(TextUtils.equals(statusCode, "6001")){
					payEvent.setResultCode(PayEvent.CANCEL); //取消
				}else {
					payEvent.setResultCode(PayEvent.FAILURE);
				}				
				String errorMsg = payResult.getMemo();  //详细信息，  比如cancel
				payEvent.setErrorMsg(errorMsg);
				
				EventBus.getDefault().post(payEvent);
				break;
			}
			default:
				break;
			}
		}
	};

	public void pay(final String orderInfo) {
		final String payInfo = orderInfo;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(getActivity());
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);

				// The result string travels to mHandler as msg.obj under SDK_PAY_FLAG;
				// handleMessage ignores any other what value.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void pay(String fromPage, String userId, String reservationId, String orderId, String amount ) {
		this.fromPage = fromPage;
		this.userId = userId;
		this.orderId = orderId;
		this.reservationId = reservationId;
		this.amount = amount;
		getAliPayInfo();
	}
	
	private void getAliPayInfo(){
		showLoadingView();
		
		// amount is parsed as a whole-number string in fen, so a non-numeric value throws before
		// any request is sent. On failure the server message is shown and no PayTask starts.
		HttpRequest.getInstance().createAlipayOrderByFee(holderAct,  
						Integer.parseInt(amount), new JDHttpResponseHandler<AlipayDataResult>(new TypeReference<JDResult<AlipayDataResult>>(){}) {
					@Override
					public void onRequestCallback(JDResult<AlipayDataResult> result) {
						super.onRequestCallback(result);
						dismissLoadingView();
						if(result.isSuccess()){
							AlipayDataResult data = result.getResult();
							pay(data.getOrderInfo());
						}else {
							showToast(result.getMessage());
						}
					}
				});
	}

}
