package com.zenlenix.client.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtil {

    /**
     * These shared formatters keep parse state, so the methods using them should be called from
     * one thread.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日", Locale.getDefault());
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private static String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六" };


    /**
     * Takes seconds. 1700000000 becomes 1700000000000 ms before formatting.
     */
    public static String formatDateTime(long timeInSeconds) {
        return formatMillis(timeInSeconds * 1000, dateTimeFormat);
    }

    /**
     * A zero time gives an empty string rather than the epoch date.
     */
    private static String formatMillis(long timeInMillis, SimpleDateFormat sdf) {
        return timeInMillis != 0 ? sdf.format(timeInMillis) : "";
    }

    public static String formatDotDate(long timeInSeconds) {
        return formatMillis(timeInSeconds * 1000, dotDateFormat);
    }


    /**
     * Takes milliseconds, unlike the other public methods here.
     */
    public static String getWeekDay(long timeInMillis) {
        String week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = new Date(timeInMillis);
            format = new SimpleDateFormat("E", Locale.CHINA);
            week = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int start = week.indexOf("星期");

        if (start != -1) {
            // Drops the two-character prefix, so "星期五" becomes "周五". Text without that prefix is
            // returned unchanged.
            week = "周" + week.subSequence(2,week.length());
        }

        return week;
    }

    /**
     * The delta compares calendar days. 0, 1 and 2 get the today, tomorrow and day-after
     * labels, and any other value gets the month-day form, e.g. "3月5日（周五）14:30".
     */
    public static String getRelativeDateTime(long timeInSeconds) {
        long timeInMillis = System.currentTimeMillis();
        long eventTimeMillis = timeInSeconds * 1000;

        long currentTimeinDays = getLocalDay(timeInMillis);
        long eventTimeinDays = getLocalDay(eventTimeMillis);
        int deltaInDays = (int) (eventTimeinDays - currentTimeinDays);

        String result;
        switch (deltaInDays) {
            case 0:
                result = "今天（"+getWeekDay(eventTimeMillis) + "）" + timeFormat.format(eventTimeMillis);
                break;
            case 1:
                result = "明天（"+getWeekDay(eventTimeMillis) + "）" + timeFormat.format(eventTimeMillis);
                break;
            case 2:
                result = "后天（"+getWeekDay(eventTimeMillis) + "）" + timeFormat.format(eventTimeMillis);
                break;
            default:
                result = monthDayFormat.format(eventTimeMillis) + "（"+getWeekDay(eventTimeMillis) + "）" + timeFormat.format(eventTimeMillis);
                break;
        }
        return result;
    }

    /**
     * There is no zero check here, so 0 formats the epoch in local time.
     */
    public static String formatTime(long timeInSeconds) {
        return timeFormat.format(timeInSeconds * 1000);
    }

    /**
     * Only the same day becomes "今天". Every other day gives yyyy-MM-dd.
     */
    public static String getDisplayDate(long timeInSeconds) {
        long timeInMillis = System.currentTimeMillis();
        long eventTimeMillis = timeInSeconds * 1000;

        long currentTimeinDays = getLocalDay(timeInMillis);
        long eventTimeinDays = getLocalDay(eventTimeMillis);
        int deltaInDays = (int) (eventTimeinDays - currentTimeinDays);

        String result;
        switch (deltaInDays) {
            case 0:
                result = "今天";
                break;
            default:
                result = dateFormat.format(eventTimeMillis);
                break;
        }
        return result;
    }

    /**
     * Uses the default time zone and calendar.
     */
    private static int getDayOfYear(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeInMillis));
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Days since the epoch in the default time zone.
     */
    private static long getLocalDay(long timeInMillis) {
        long local = timeInMillis + TimeZone.getDefault().getOffset(timeInMillis);
        return local >= 0 ? local / 86400000L : (local - 86399999L) / 86400000L;
    }

}
