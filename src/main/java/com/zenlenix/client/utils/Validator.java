/*
 * Checks phone numbers. checkPhone shows a short toast and returns false when the input is empty
 * or is not exactly eleven digits, and isPhoneNumber applies only the digit pattern, with no
 * toast.
 */
package com.zenlenix.client.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class Validator {
	private static Pattern pattern;

	public Validator() {

	}

	/**
	 * 校验手机号码,正确的情况返回true,否则返回false
	 */
	public static boolean checkPhone(Context context,String phone) {
		// Testing emptiness first keeps null away from isPhoneNumber, whose matcher needs a
		// non-null string.
		if (!isNotEmpty(phone)) {
			ToastUtil.showShort(context, "请输入手机号码");
			return false;
		} else if (!isPhoneNumber(phone)) {
			ToastUtil.showShort(context, "请输入正确的手机号码");
			return false;

		}
		return true;
	}

	/**
	 * 手机号码验证
	 *
	 * @return 合法返回true,非法返回false
	 */
	public static boolean isPhoneNumber(String isPhoneNumber) {
		// The pattern is anchored at both ends, so "13800138000" passes, while ten or twelve
		// digits, spaces or a leading "+" fail.
		String pattern = "^\\d{11}$";
		return matches(pattern, isPhoneNumber);
	}

	private static boolean matches(String regex, String matchesStr) {
		// The regex is compiled again on every call and kept in the static field.
		pattern = Pattern.compile(regex);
		return pattern.matcher(matchesStr).find();
	}

	private static boolean isNotEmpty(String checkString) {
		return !TextUtils.isEmpty(checkString);
	}
}
