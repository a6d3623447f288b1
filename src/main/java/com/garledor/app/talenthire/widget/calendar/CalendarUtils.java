package com.garledor.app.talenthire.widget.calendar;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * How the events calendar writes a day and a month, in the device's language.
 */
public class CalendarUtils {

    /** For example "Friday, December 18". */
    public static String toDayString(Context context, long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }

    /** For example "December 2026". */
    public static String toMonthString(Context context, long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }
}
