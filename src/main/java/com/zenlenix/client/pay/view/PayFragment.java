/*
 * Lets the user pick Alipay or WeChat Pay and starts the chosen payment through one of two child
 * fragments declared in its layout. The host calls setPaymentAmount after the view exists to set
 * the source page, ids and amount in fen and to label the pay button. Clicking a child fragment's
 * view selects its method, and the pay button posts a CancelTimerEvent and then forwards
 * everything to that child. Results arrive through the shared PayEvent, not through this class.
 */
package com.zenlenix.client.pay.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.event.CancelTimerEvent;
import com.zenlenix.client.pay.event.PayEvent;
import com.zenlenix.client.util.UserUtil;

import de.greenrobot.event.EventBus;

/**
 * 不负责支付成功后获取数据显示、跳转
 *
 */
public class PayFragment extends Fragment implements
		View.OnClickListener {

	private String fromPage;
	public static final String ORDER_PAGE = "yukuan";     //余额支付和预约支付
	public static final String RESERVATION_PAGE = "reservation"; //预约
	

	//微信支付和支付宝支付的切换
	private Button alipaySelectBut;
	private Button wxpaySelectBut;
	
	private TextView tipView;
	private Button payBut;

	private View alipayFragmentView;
	private View wxpayFragmentView;

	private AlipayFragment alipayFragment;
	private WXPayFragment wxpayFragment;
	
	private String userId;

	/**
	 * Alipay stays selected until the user taps the WeChat view; hiding a method with
	 * disableAlipay or disableWXPay does not change this value.
	 */
	private int paymentMethod = PayEvent.ALIPAY;

	private PayEvent payEvent = PayEvent.getInstance();
	
	private String paymentAmount;    //价钱金额（分）

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View containView = inflater.inflate(R.layout.fragment_mall_pay, container,
				false);
		// findFragment
		alipayFragment = (AlipayFragment) this.getChildFragmentManager()
				.findFragmentById(R.id.alipayFragment);
		wxpayFragment = (WXPayFragment) this.getChildFragmentManager()
				.findFragmentById(R.id.wxpayFragment);
		assignView(containView);
		setListener();

		return containView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		userId = UserUtil.getUserId(getActivity());

	}

	private void assignView(View parent) {
		payBut = (Button) parent.findViewById(R.id.payBut);
		
		alipaySelectBut = (Button)parent.findViewById(R.id.alipaySelectBut);
		wxpaySelectBut = (Button)parent.findViewById(R.id.wxpaySelectBut);

		tipView = (TextView) parent.findViewById(R.id.tip);
		
		alipayFragmentView = parent.findViewById(R.id.alipayFragment);
		wxpayFragmentView = parent.findViewById(R.id.wxpayFragment);

	}
	
	

	/**
	 * Stores any value, but only ALIPAY and WXPAY restyle the buttons, and submitPay does nothing
	 * for any other value.
	 */
	private void selectPaymentMethod(int method) {
		paymentMethod = method;
		if (method == PayEvent.ALIPAY) {
			alipaySelectBut.setBackgroundResource(R.drawable.moren);
			wxpaySelectBut.setBackgroundResource(R.drawable.moren_no);
		} else if (method == PayEvent.WXPAY) {
			alipaySelectBut.setBackgroundResource(R.drawable.moren_no);
			wxpaySelectBut.setBackgroundResource(R.drawable.moren);
		}
	}

	private void setListener() {
		payBut.setOnClickListener(this);
		alipayFragmentView.setOnClickListener(this);
		wxpayFragmentView.setOnClickListener(this);
	}

	
	/**
	 * Only hides the view; passing false leaves it as it is, so this method never shows a hidden
	 * option again.
	 */
	public void disableWXPay(boolean isDisable) {
		if (isDisable) {
			wxpayFragmentView.setVisibility(View.GONE);

		}
	}

	public void disableAlipay(boolean isDisable) {
		if (isDisable) {
			alipayFragmentView.setVisibility(View.GONE);
		}
	}
	
	public void setTip(String msg){
		tipView.setText(msg);
	}

	public void setPayClickable(Boolean isClickable){
		payBut.setClickable(isClickable);
		if(isClickable){
			payBut.setBackgroundResource(R.drawable.selector_button);
		}else{
			payBut.setBackgroundResource(R.drawable.button_pressed);
		}
	}
	
	
	private String reservationId;
	private String orderId;
	public void setPaymentAmount(String fromPage, String reservationId, String orderId,String amount) {
		this.fromPage = fromPage;
		paymentAmount = amount;
		this.orderId = orderId;
		this.reservationId = reservationId;
		this.payEvent.setFromPage(fromPage);
		
		// Converts fen to yuan for the label: "1250" gives 12.5 in the button text. A non-integer
		// amount throws NumberFormatException, and payBut must already exist.
		double num = Integer.valueOf(paymentAmount).intValue()/100.0;
		String buttonText = "确认充值("+num+"元)";
		payBut.setText(buttonText);
	}
	
	
	
	/**
	 * Needs setPaymentAmount first; otherwise paymentAmount is null and the child's
	 * Integer.parseInt throws.
	 */
	public void submitPay() {
		if (paymentMethod == PayEvent.ALIPAY)
			alipayFragment.pay(fromPage, userId, reservationId, orderId, paymentAmount);
		else if (paymentMethod == PayEvent.WXPAY) {
			wxpayFragment.pay(fromPage, userId, reservationId, orderId, paymentAmount);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alipayFragment:
			selectPaymentMethod(PayEvent.ALIPAY);
			break;
		case R.id.wxpayFragment:
			selectPaymentMethod(PayEvent.WXPAY);
			break;
		case R.id.payBut:
			// The CancelTimerEvent goes out before the payment starts and carries the same
			// fromPage as the PayEvent.
			CancelTimerEvent timerEvent = new CancelTimerEvent();
			timerEvent.setFromPage(fromPage);
			EventBus.getDefault().post(timerEvent);
			
			
			submitPay();
			break;

		}
	}

}
