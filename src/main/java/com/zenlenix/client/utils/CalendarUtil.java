/*
 * Builds Chinese relative date labels, such as 明天（周三）14:30, for times given in epoch seconds.
 * formatRelativeDate picks the prefix from the difference in day of year between the target and
 * now. It then appends the weekday from getWeekday and the hour and minute from the shared
 * formats.
 */
package com.zenlenix.client.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {
    private static String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
    
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日", Locale.getDefault());
    
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    
    /**
     * Formats the weekday with Locale.CHINA; when the name contains 星期, its first two characters
     * are replaced by 周, so 星期三 becomes 周三. An exception leaves the result empty.
     */
    public static String getWeekday(long miliseconds) {
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = new Date(miliseconds);
            sdf = new SimpleDateFormat("E", Locale.CHINA);
            week = sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (week.indexOf("星期") != -1) {
            week = "周" + week.subSequence(2, week.length());
        }
        return week;
    }

    /**
     * Only the day of year is compared, in the default time zone. A difference of 0, 1 or 2 gives
     * 今天, 明天 or 后天, and any other difference uses the M月d日 form. 31 Dec against 1 Jan gives a
     * negative difference and so the date form.
     */
    public static String formatRelativeDate(long timeInSecond) {
        String date = "";
        long currentTimeInMilis = System.currentTimeMillis();
        long timeInMilis = timeInSecond * 1000L;
        int currentDay = getDayOfYear(currentTimeInMilis);
        int targetDay = getDayOfYear(timeInMilis);
        
        switch (targetDay - currentDay) {
        case 0:
                date = "今天"
                        + "（" + getWeekday(timeInMilis) + "）"
                        + timeFormat.format(timeInMilis);
            break;
        case 1:
            date = "明天"
                   + "（" + getWeekday(timeInMilis) + "）"
                   + timeFormat.format(timeInMilis);
            break;
        case 2:
            date = "后天"
                    + "（" + getWeekday(timeInMilis) + "）"
                    + timeFormat.format(timeInMilis);
            break;
        default:
            date = dateFormat.format(timeInMilis) 
            + "（" + getWeekday(timeInMilis) + "）"
            + timeFormat.format(timeInMilis);
        }
        return date;
    }
    
    private static int getDayOfYear(long timeInMilis) {
        Calendar now = Calendar.getInstance();
        Date date = new Date(timeInMilis);
        now.setTime(date);
        int day = now.get(Calendar.DAY_OF_YEAR);
        return day;
    }
}
