package com.lc.cardspace.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.WriterException;
import com.zcx.helper.app.AppApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers: the double-tap guard, dp sizes, two-decimal amounts, copying and QR images.
 */
public class Utils {

    /** Taps closer together than this count as one. */
    private static final long MIN_CLICK_GAP = 500;

    private static long lastClickTime = -1;
    /** The application the last tap was handled in. */
    private static Object lastClickApp;

    /**
     * True for a tap to handle: the first one, and any that comes 500 ms or more after the last
     * one handled. A tap sooner than that gives false and is not remembered. One guard is shared
     * by every caller of one running app: the first tap under a new application instance (whose
     * clock may have started again) counts as a first tap.
     */
    public static synchronized boolean notFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickApp != AppApplication.INSTANCE) {
            lastClickApp = AppApplication.INSTANCE;
            lastClickTime = -1;
        }
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_GAP) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** dp in pixels for this screen, rounded: 1dp on a 3x screen gives 3. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The amount with two decimals, rounded half up: 1.5 gives "1.50", 4.005 gives "4.01". */
    public static String keepTwoDecimalPlaces(double amount) {
        if (Double.isNaN(amount) || Double.isInfinite(amount)) {
            return String.valueOf(amount);
        }
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount text with two decimals, rounded half up: "42.0" gives "42.00", "12.345" gives
     * "12.35". Text that is not a number comes back unchanged; null gives "".
     */
    public static String money2points(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Puts text on the clipboard and toasts "复制成功". */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        ToastUtils.showShort("复制成功");
    }

    /** A width by height QR code of content, or null when it cannot be made (e.g. empty content). */
    public static Bitmap createQRImage(String content, int width, int height) {
        try {
            return QRCodeUtil.Create2DCode(content, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
