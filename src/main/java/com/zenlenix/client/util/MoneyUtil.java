package com.zenlenix.client.util;

import java.math.BigDecimal;

public class MoneyUtil {

    public static String formatWanYuan(int money) {
        String result;
        if (money == 0) {
            result = "0元";
        } else if (money % 10000 == 0) {
            result = money / 10000 + "万元";
        } else {
            // doubleValue drops trailing zeros, so 15000 gives "1.5万元" and 12345 gives "1.23万元".
            result = new BigDecimal(money).movePointLeft(4).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "万元";
        }
        return result;
    }

    public static String formatYuan(int money) {
        String result;
        if (money == 0) {
            result = "0元";
        } else if (money % 100 == 0) {
            result = money / 100 + "元";
        } else {
            // Divides by 100, e.g. 150 gives "1.5元".
            double doubleMoney = money / 100.0;
            result = new BigDecimal(doubleMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元";
        }
        return result;
    }

    public static String formatYuanWithoutUnit(int money) {
        String result = formatYuan(money);
        // Removes the final "元" character.
        return result.substring(0, result.length() - 1);
    }

    public static String formatYuanDecimal(int money) {
        String result;
        if (money == 0) {
            result = "0.00";
        } else if (money % 100 == 0) {
            result = money / 100 + ".00";
        } else {
            Double doubleMoney = money / 100.0;
            result = new BigDecimal(doubleMoney.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return result;
    }

}
