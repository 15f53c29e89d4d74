/*
 * Carries the outcome of a payment to EventBus subscribers: the originating page, the method
 * (ALIPAY or WXPAY), a result code from SUCCESS, FAILURE, CANCEL or WAITING, a prepay or
 * transaction id and a message. Callers share the one object from getInstance, so each field keeps
 * its last value until a later payment overwrites it.
 */
package com.zenlenix.client.pay.event;

import com.zenlenix.client.event.BaseEvent;

public class PayEvent extends BaseEvent{
	
	private String fromPage;
	public static final String ORDER_PAGE = "yukuan";
	public static final String RESERVATION_PAGE = "reservation";
	
	public static final int ALIPAY = 0;
	public static final int WXPAY = 1;
	

	private int paymentMethod;
	
	
	public static final int SUCCESS = 0;
	public static final int FAILURE = -1;
	public static final int CANCEL = -2;
	public static final int WAITING = -3;
	
	
	private int resultCode;
	private String prepayId;
	private String errorMsg;
	
	
	private static PayEvent instance;
	
	/**
	 * Creates the instance on the first call, without any locking, and returns that same object on
	 * every later call.
	 */
	public static PayEvent getInstance(){
		if(instance == null)
			instance = new PayEvent();
		return instance;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}

	public String getFromPage() {
		return fromPage;
	}
	

	/**
	 * Reads the same resultCode field as getResultCode, and setPayCode writes the same field as
	 * setResultCode, so either pair can be used.
	 */
	public int getPayCode() {
		return resultCode;
	}
	public int getPaymentMethod() {
		return paymentMethod;
	}

	public String getPrepayId() {
		return prepayId;
	}
	

	public int getResultCode() {
		return resultCode;
	}
	

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	

	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}
	

	public void setPayCode(int resultCode) {
		this.resultCode = resultCode;
	}
	

	public void setPaymentMethod(int paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	
	@Override
	public String toString() {
		return "PayEvent [paymentMethod=" + paymentMethod + ", resultCode="
				+ resultCode + ", prepayId=" + prepayId + ", errorMsg="
				+ errorMsg + "]";
	}

	
}
