package com.lc.cardspace.utils;

import java.util.regex.Pattern;

/**
 * Mobile number checks.
 */
public class MobilePhoneUtils {

    /** 11 digits: a 1, then 3 to 9, then nine more digits. */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for a mainland China mobile number such as "13812345678". Null, spaces, dashes, a
     * "+86" prefix or any other length give false.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }
}
