/*
 * Calls the MoneyUtils and Utils helpers that format prices, amounts, badges and labels, and
 * inspects what they return. smallParts lists each RelativeSizeSpan with the text it covers and
 * its factor. One string comparison therefore checks both which characters are shrunk and by how
 * much. The colour test reads the ForegroundColorSpan the same way. The TextView cases check paint
 * flags, visibility and text.
 */
package com.lc.cardspace.utils;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How prices and counts are written on the goods, cart and pay screens. */
public class PriceTextTest extends AppTest {

    @Test
    public void aPriceShowsTheSignAndTheDecimalsSmallerThanTheYuan() {
        CharSequence price = MoneyUtils.setMoneyAndSymbol("¥12.50");

        assertEquals("¥12.50", price.toString());
        // For "¥12.50", the sign and ".50" shrink to 0.75 while "12" keeps full size.
        assertEquals("[¥ at 0.75, .50 at 0.75]", smallParts(price));
    }

    @Test
    public void aListPriceShowsOnlyTheSignSmaller() {
        // The caller passes the factor here; only the sign is shrunk, to 0.8.
        CharSequence price = MoneyUtils.setMoneyAndSymbol2("¥99.9", 0.8f);

        assertEquals("¥99.9", price.toString());
        assertEquals("[¥ at 0.8]", smallParts(price));
    }

    @Test
    public void aBargainPriceIsWrittenWithTwoDecimalsAndSmallDecimals() {
        // "12.5" is padded to "12.50" before the decimals are shrunk.
        CharSequence price = MoneyUtils.setMoney2("12.5", 0.7f);

        assertEquals("12.50", price.toString());
        assertEquals("[.50 at 0.7]", smallParts(price));
        // Text that is not a number, such as "面议", passes through unchanged.
        assertEquals("面议", MoneyUtils.setMoney2("面议", 0.7f).toString());
    }

    @Test
    public void amountTextsAreRoundedHalfUpToTwoDecimals() {
        assertEquals("42.00", Utils.money2points("42"));
        // "12.345" rounds half up to "12.35"; null gives the empty string.
        assertEquals("12.35", Utils.money2points("12.345"));
        assertEquals("", Utils.money2points(null));
    }

    @Test
    public void aSavingComputedInDoublesShowsItsCents() {
        // 100 - 99.9 is 0.0999999... in doubles: the pay screens show "立省0.10元".
        assertEquals("0.10", Utils.keepTwoDecimalPlaces(100 - 99.9));
        assertEquals("4.50", Utils.keepTwoDecimalPlaces(4.5));
        // The double nearest 4.005 lies just below it, yet the expected text is "4.01".
        assertEquals("4.01", Utils.keepTwoDecimalPlaces(4.005));
    }

    @Test
    public void anOriginalPriceIsStruckThrough() {
        TextView old = new TextView(app());
        old.setText("¥20.00");
        MoneyUtils.setLine(old);

        // setLine must set the strike-through bit in the view's paint flags.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void aCountBadgeHidesAtZeroAndCapsAt99() {
        TextView badge = new TextView(app());
        // A count of 0 hides the badge; 120 shows as "99+".
        MoneyUtils.setmessage(badge, 0);
        assertEquals(View.GONE, badge.getVisibility());

        MoneyUtils.setmessage(badge, 7);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("7", badge.getText().toString());

        MoneyUtils.setmessage(badge, 120);
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void theMiddleOfALabelIsColoured() {
        // The span starts at index 3 and stops 1 character before the end. In the six-character
        // label that is [3,5), the "20".
        CharSequence label = MoneyUtils.setMiddleRedColor(app(), "返积分20点", 3, 1, R.color.s20);

        Spanned spanned = (Spanned) label;
        ForegroundColorSpan[] spans = spanned.getSpans(0, label.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("20", label.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        assertEquals(ContextCompat.getColor(app(), R.color.s20), spans[0].getForegroundColor());
    }

    @Test
    public void aLevelValueDropsItsDecimalsAndATimeItsYear() {
        // clearD drops everything from the point on. split(..., 5, 16) takes characters 5 to 15:
        // "2019-05-01 12:00" gives "05-01 12:00".
        assertEquals("12", MoneyUtils.clearD("12.50"));
        assertEquals("12", MoneyUtils.clearD("12"));
        assertEquals("05-01 12:00", MoneyUtils.split("2019-05-01 12:00", 5, 16));
    }

    /** The parts drawn smaller, e.g. "[¥ at 0.75, .50 at 0.75]". */
    private static String smallParts(CharSequence text) {
        // The cast requires a Spanned; a plain String would throw ClassCastException.
        Spanned spanned = (Spanned) text;
        List<String> parts = new ArrayList<>();
        for (RelativeSizeSpan span : spanned.getSpans(0, text.length(), RelativeSizeSpan.class)) {
            // getSizeChange returns a float, so its factor prints as 0.75 or 0.8.
            parts.add(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)) + " at " + span.getSizeChange());
        }
        return parts.toString();
    }
}
