package cn.zenlenix.lib_core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * One value per day, e.g. "2016-03-15"; LogUtil names its daily log files with it.
     */
    public static final String DAY_FORMAT = "yyyy-MM-dd";

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return formatCurrentTime(TIME_FORMAT);
    }
}
