package com.zenlenix.client.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.http.JDResult;

/**
 * Response type for the cash order, whose result is a plain string.
 */
class ExtAlipayActivity$2 extends TypeReference<JDResult<String>> {
	final ExtAlipayActivity activity;

	ExtAlipayActivity$2(ExtAlipayActivity param) {
		super();
		activity = param;
	}
}
