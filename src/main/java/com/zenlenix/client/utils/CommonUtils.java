/*
 * Empty checks for form input that treat null, blank text and numeric zero alike.
 */
package com.zenlenix.client.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class CommonUtils {

	/**
	 * Returns true at the first value that is null, a String equal to "" or "null", a TextView
	 * with empty text, or an Integer, Double or Float equal to zero. Values of other types, such
	 * as Long, never count as empty, and no arguments gives false.
	 */
	public static boolean isAnyEmpty(Object... vals) {
		boolean result = false;
		for (int i = 0; i < vals.length; i++) {
			if (vals[i] == null) {
				result = true;
				break;
			} else if (vals[i] instanceof CharSequence) {
				CharSequence s = (CharSequence) vals[i];
				if (s == null || "".equals(s) || "null".equals(s)) {
					result = true;
					break;
				}
			} else if (vals[i] instanceof TextView) {
				TextView tv = (TextView) vals[i];
				if (tv == null || TextUtils.isEmpty(tv.getText())) {
					result = true;
					break;
				}
			} else if (vals[i] instanceof Integer) {
				Integer d = (Integer) vals[i];
				if (d == 0) {
					result = true;
					break;
				}
			} else if (vals[i] instanceof Double) {
				Double d = (Double) vals[i];
				if (d == 0) {
					result = true;
					break;
				}
			} else if (vals[i] instanceof Float) {
				Float d = (Float) vals[i];
				if (d == 0) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * The one-value form of isAnyEmpty: null, "" and "null" count as empty.
	 */
	public static boolean isEmpty(String val) {
		return isAnyEmpty(val);
	}
	
}
