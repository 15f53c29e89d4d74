/*
 * Inner result object whose orderID is filled from the JSON key reservation_id through fastjson's
 * JSONField name mapping.
 */
package com.zenlenix.client.online.result.appointment;

import com.alibaba.fastjson.annotation.JSONField;

public class AppointmentOrderDataResult {
	
	@JSONField(name="reservation_id")
	String orderID;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
}
