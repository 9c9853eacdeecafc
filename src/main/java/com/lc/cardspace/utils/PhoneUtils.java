package com.lc.cardspace.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Phone number input checks, contact-number cleanup and masking.
 */
public class PhoneUtils {

    /**
     * True when phone is a mainland mobile number. Otherwise it toasts why ("请输入手机号" for
     * empty input, "请输入正确的手机号" for a malformed one) and returns false, so callers just
     * stop.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtil.isNull(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!MobilePhoneUtils.isChinaPhoneLegal(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * A number from the contacts reduced to its digits, without the China country code. Example:
     * "+86 138-1234-5678" and "0086 13812345678" both give "13812345678". Null stays null.
     */
    public static String formatPhoneNum(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("0086") && digits.length() == 15) {
            digits = digits.substring(4);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * The number with all but its first 3 and last 4 digits hidden: "13812345678" gives
     * "138****5678". Null and numbers shorter than 7 characters come back unchanged.
     */
    public static String getAsteriskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
