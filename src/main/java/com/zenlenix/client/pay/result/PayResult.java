package com.zenlenix.client.pay.result;

/**
 * Alipay's "resultStatus={..};result={..};memo={..}" answer, as the mall's pay code reads it; the parsing is the
 * program's {@link com.pay.alipay.PayResult}.
 */
public class PayResult extends com.pay.alipay.PayResult {

	public PayResult(String rawResult) {
		super(rawResult);
	}
}
