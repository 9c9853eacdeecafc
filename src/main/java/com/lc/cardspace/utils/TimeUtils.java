package com.lc.cardspace.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the times the server sends.
 */
public class TimeUtils {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM.dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    /**
     * The time in whole seconds since 1970 as a digit string, so two times compare as ints. A
     * date such as "2019-05-01 12:00:00" (also with "." or "/", with or without the time of day)
     * is read in the device's time zone; a timestamp in seconds stays as it is, and one in
     * milliseconds (more than 10 digits) is divided by 1000. Unreadable text gives "0".
     */
    public static String getTime3(String time) {
        if (TextUtil.isNull(time)) {
            return "0";
        }
        String value = time.trim();
        if (value.matches("\\d+")) {
            long number = Long.parseLong(value);
            return String.valueOf(value.length() > 10 ? number / 1000 : number);
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(value);
                if (date != null) {
                    return String.valueOf(date.getTime() / 1000);
                }
            } catch (ParseException ignored) {
                // Try the next pattern.
            }
        }
        return "0";
    }
}
