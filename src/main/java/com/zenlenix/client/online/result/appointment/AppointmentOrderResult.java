/*
 * Result type for SUBMIT_APPOINTMENT_ORDER: fastjson's JSONField maps the response's "result"
 * object onto AppointmentOrderDataResult, which in turn carries the reservation id.
 */
package com.zenlenix.client.online.result.appointment;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.online.result.BaseResult;

public class AppointmentOrderResult extends BaseResult {
	
	@JSONField(name="result")
	AppointmentOrderDataResult appointmentOrderDataResult;

	public AppointmentOrderDataResult getAppointmentOrderDataResult() {
		return appointmentOrderDataResult;
	}

	public void setAppointmentOrderDataResult(AppointmentOrderDataResult appointmentOrderDataResult) {
		this.appointmentOrderDataResult = appointmentOrderDataResult;
	}

}
