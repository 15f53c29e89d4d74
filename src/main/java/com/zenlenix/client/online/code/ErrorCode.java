package com.zenlenix.client.online.code;

/**
 * 此类包含所有错误码
 */
public class ErrorCode {

	//Token错误
	public final static int TOKEN_ERROR = 1004;
	
	//Token已经失效
	public final static int TOKEN_INVALID = 1007;
}
