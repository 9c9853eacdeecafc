package com.lc.cardspace.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The last-update line of the pull-to-refresh header. The time is written relative to now and
 * put into the caller's text at %s: with "更新于 %s", a refresh today at 9:05 reads
 * "更新于 今天 09:05", one yesterday "更新于 昨天 09:05", an earlier one this year
 * "更新于 05-01 09:05", and one in another year "更新于 2018-05-01 09:05". Parsing reads the
 * full "yyyy-MM-dd HH:mm" form.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String format;

    /** format holds one %s where the time goes, e.g. "更新于 %s". */
    public DynamicTimeFormat(String format) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.format = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String time;
        if (sameDay(now, then)) {
            time = "今天 " + hourMinute;
        } else {
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(yesterday, then)) {
                time = "昨天 " + hourMinute;
            } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            } else {
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
            }
        }
        return toAppendTo.append(String.format(format, time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
