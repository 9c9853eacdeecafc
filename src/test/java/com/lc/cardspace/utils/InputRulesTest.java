/*
 * Calls the static helpers of TextUtil, PhoneUtils and MobilePhoneUtils directly, without any
 * screen. Empty, blank and the text "null" count as nothing. The phone check refuses a number with
 * a toast giving the reason and accepts an 11-digit mobile number without one. Contacts numbers
 * lose their +86 or 0086 prefix, spaces and dashes, and shown numbers hide their middle digits.
 */
package com.lc.cardspace.utils;

import com.lc.cardspace.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The checks that forms and answers pass through before the app uses a value. */
public class InputRulesTest extends AppTest {

    @Test
    public void emptyBlankAndTheNullTextCountAsNothing() {
        assertTrue(TextUtil.isNull(null));
        assertTrue(TextUtil.isNull(""));
        assertTrue(TextUtil.isNull("  "));
        // Only the whole word "null" counts; "nullable" and "0" are values.
        assertTrue(TextUtil.isNull("null"));
        assertFalse(TextUtil.isNull("0"));
        assertFalse(TextUtil.isNull("nullable"));
    }

    @Test
    public void anEmptyPhoneIsRefusedWithItsReason() {
        assertFalse(PhoneUtils.checkPhone(""));
        // ShadowToast reports the text of the most recent toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMalformedPhoneIsRefusedWithItsReason() {
        // Ten digits are refused. "12812345678" has eleven digits and is refused too, so more than
        // the length is checked.
        assertFalse(PhoneUtils.checkPhone("1381234567"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(PhoneUtils.checkPhone("12812345678"));
    }

    @Test
    public void aMobileNumberPassesWithoutAToast() {
        assertTrue(PhoneUtils.checkPhone("13812345678"));
        // No toast at all was shown during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(MobilePhoneUtils.isChinaPhoneLegal("19912345678"));
        // The +86 form is refused here; formatPhoneNum strips that prefix.
        assertFalse(MobilePhoneUtils.isChinaPhoneLegal("+8613812345678"));
    }

    @Test
    public void aContactsNumberLosesItsCountryCodeAndPunctuation() {
        assertEquals("13812345678", PhoneUtils.formatPhoneNum("+86 138-1234-5678"));
        assertEquals("13812345678", PhoneUtils.formatPhoneNum("0086 13812345678"));
        assertEquals("13812345678", PhoneUtils.formatPhoneNum("138 1234 5678"));
    }

    @Test
    public void aShownPhoneHidesItsMiddleDigits() {
        // The first three and last four digits stay: "13812345678" becomes "138****5678".
        assertEquals("138****5678", PhoneUtils.getAsteriskPhone("13812345678"));
        // A five-digit text is returned unchanged.
        assertEquals("12345", PhoneUtils.getAsteriskPhone("12345"));
    }
}
