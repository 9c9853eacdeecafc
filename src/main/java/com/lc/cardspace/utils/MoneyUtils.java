package com.lc.cardspace.utils;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Price texts: the "¥" sign and the decimals drawn smaller than the yuan, struck-through
 * original prices, coloured parts of a label and the count badges.
 */
public class MoneyUtils {

    /** The share of the text size the sign and decimals get when the caller names none. */
    private static final float PROPORTION = 0.75f;

    /**
     * A price that already starts with "¥" with the sign and the decimals at 0.75 of the size:
     * "¥12.50" shows a big "12" between a small "¥" and a small ".50".
     */
    public static CharSequence setMoneyAndSymbol(String money) {
        return setMoneyAndSymbol(money, PROPORTION);
    }

    /** As setMoneyAndSymbol(money), with the sign and decimals at proportion of the size. */
    public static CharSequence setMoneyAndSymbol(String money, float proportion) {
        return shrink(money, proportion, true, true);
    }

    /** Only the leading "¥" at proportion of the size: "¥12.50" shows a big "12.50". */
    public static CharSequence setMoneyAndSymbol2(String money, float proportion) {
        return shrink(money, proportion, true, false);
    }

    /** A price without sign, its decimals (from the dot) at proportion: "12.5" stays "12.5". */
    public static CharSequence setMoney(String money, float proportion) {
        return shrink(money, proportion, false, true);
    }

    /**
     * A price without sign written with two decimals, the decimals at proportion: "12.5" shows
     * "12.50". Text that is not a number is shown as it is.
     */
    public static CharSequence setMoney2(String money, float proportion) {
        return shrink(Utils.money2points(money), proportion, false, true);
    }

    /** Strikes the text through, for an original price beside the current one. */
    public static void setLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * text with its first end characters in the colour resource colorId, for a label before a
     * value: ("自提门店: X", 6, R.color.s20) colours "自提门店: ".
     */
    public static CharSequence setStartColor(Context context, String text, int end, int colorId) {
        return color(context, text, 0, end, colorId);
    }

    /**
     * text with the part between its first start characters and its last endCount characters in
     * the colour resource colorId: ("返积分20点", 3, 1, R.color.s20) colours "20".
     */
    public static CharSequence setMiddleRedColor(Context context, String text, int start, int endCount, int colorId) {
        return color(context, text, start, text == null ? 0 : text.length() - endCount, colorId);
    }

    /**
     * A count badge: hidden for 0 or less, otherwise shown with the count, "99+" above 99.
     */
    public static void setmessage(TextView textView, int number) {
        if (number <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(number > 99 ? "99+" : String.valueOf(number));
        }
    }

    /**
     * The characters of text from start up to end, clamped to the text: ("2019-05-01 12:00", 5,
     * 16) gives "05-01 12:00". Null gives "".
     */
    public static String split(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        return text.substring(from, to);
    }

    /** The number without its decimals: "12.50" gives "12", "12" stays "12". Null gives "". */
    public static String clearD(String number) {
        if (number == null) {
            return "";
        }
        int dot = number.indexOf('.');
        return dot < 0 ? number : number.substring(0, dot);
    }

    /** text with every from replaced by to: ("2019-05-01", "-", ".") gives "2019.05.01". */
    public static String ChangeLineToPoint(String text, String from, String to) {
        return text == null ? "" : text.replace(from, to);
    }

    /** The number the text holds, or 0 when it holds none (null, empty or not a number). */
    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return 0;
        }
    }

    private static CharSequence shrink(String money, float proportion, boolean symbol, boolean decimals) {
        if (money == null) {
            return "";
        }
        SpannableString text = new SpannableString(money);
        if (symbol && money.startsWith("¥")) {
            text.setSpan(new RelativeSizeSpan(proportion), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int dot = money.indexOf('.');
        if (decimals && dot >= 0) {
            text.setSpan(new RelativeSizeSpan(proportion), dot, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static CharSequence color(Context context, String text, int start, int end, int colorId) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int from = Math.max(0, start);
        int to = Math.min(text.length(), end);
        if (from < to) {
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), from, to,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
