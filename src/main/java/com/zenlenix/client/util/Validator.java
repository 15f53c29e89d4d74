/*
 * Validates phone, bank card and email strings with regular expressions. For phone numbers it also
 * shows a short toast when the check fails. Every check goes through matchesPattern, which
 * compiles the expression again on each call and stores it in the shared static field before
 * matching.
 */
package com.zenlenix.client.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	private static Pattern pattern;

	/**
	 * Returns true only for a non-empty string of exactly 11 digits. The empty check runs first,
	 * so a null phone gets the first toast instead of reaching the matcher.
	 */
	public static boolean checkPhone(Context context,String phone){
		boolean canLogin = false;
		if(!Validator.isNotEmpty(phone)){
			Toast.makeText(context,"请输入手机号码",0).show();
		}else{
			if(!Validator.isMobileNumber(phone)){
				Toast.makeText(context,"请输入正确的手机号码",0).show();
			}else{
				canLogin = true;
			}
		}

		return canLogin;
	}

	public static boolean isBankCardNumber(String bankNumber) {
		String bankPattern = "^(\\d{16}|\\d{19})$";
		return matchesPattern(bankPattern, bankNumber);
	}

	private static boolean matchesPattern(String splitter, String string) {

		pattern = Pattern.compile(splitter);
		Matcher matcher = pattern.matcher(string);
		return matcher.find();
	}

	public static boolean isValidEmail(String email) {

		// Unlike the bank and mobile patterns, this one has no ^ and $ anchors, so find() succeeds
		// when any substring has the address shape.
		String emailPattern = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
		return matchesPattern(emailPattern, email);

	}
	public static boolean isMobileNumber(String number) {
		String MobileNumberPattern = "^\\d{11}$";
		return matchesPattern(MobileNumberPattern, number);
	}

	private static boolean isNotEmpty(String string){
		return !TextUtils.isEmpty(string);
	}

}
