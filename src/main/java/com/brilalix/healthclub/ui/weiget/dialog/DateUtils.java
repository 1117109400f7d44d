package com.brilalix.healthclub.ui.weiget.dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date text for the picker dialogs.
 */
public class DateUtils {

    /**
     * The calendar's time in the given SimpleDateFormat pattern, e.g. "yyyy-MM" gives "2017-07".
     */
    public static String clanderTodatetime(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
