/*
 * Turns amounts in fen into yuan strings.
 */
package com.zenlenix.client.utils;

import java.math.BigDecimal;

public class MoneyUtil {

	public static String formatMoney(int money) {
		if (money != 0) {// 金额单位为分，0 直接返回"0元"
			// Whole yuan print without decimals, so 1500 gives 15元. Otherwise the amount is
			// rounded half up to two places and doubleValue drops a trailing zero: 1550 gives
			// 15.5元 and 1505 gives 15.05元.
			if (money % 100 == 0) {
				double newMoney = money / 100;
				BigDecimal b = new BigDecimal(newMoney);
				return b.intValue() + "元";
			} else {
				BigDecimal b = new BigDecimal(money / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP);
				return b.doubleValue() + "元";
			}
		}  else {
			return "0元";
		}
	}
	
	public static String formatMoneyWithoutUnit(int money) {
		String moneyS = formatMoney(money);
		return moneyS.substring(0, moneyS.length() - 1);
	}
	
}
