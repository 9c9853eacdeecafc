/*
 * Runs the splash (WelcomeActivity) against answers for shop_style/get and checks what it stores
 * and where it goes. On a first start the colour settings are saved and the agreement dialog
 * shows. Agreeing opens the guide, and skipping the guide opens the main screen, with both flags
 * stored; refusing finishes the splash instead. When both flags are already stored, a failed
 * settings request still leads to the main screen and leaves the colour text empty.
 */
package com.lc.cardspace.start;

import android.app.Dialog;
import android.support.v4.view.ViewPager;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GuideActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash, its colour settings and the agreement. */
public class StartTest extends AppTest {

    /**
     * primary_hex is read back as the main text colour and show_switch.is_coupon from
     * BaseApplication.swichInfo.
     */
    static final String COLOURS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"primary_hex\":\"#1A2B3C\","
            + "\"deputy_hex\":\"#FF8A00\",\"show_switch\":{\"is_coupon\":\"1\"},\"app_info\":{\"contact\":\"400-100\"}}}";

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheGuide() throws Exception {
        server.answer("shop_style/get", COLOURS);
        start(WelcomeActivity.class);
        // Polls until a dialog exists and is showing; getLatestDialog is null before any dialog
        // has been created.
        until("the agreement dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("#1A2B3C", BaseApplication.BasePreferences.getMainTextColorString());
        assertEquals("1", BaseApplication.swichInfo.is_coupon);

        // The latest dialog is taken to be the agreement dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        tap(agreement.findViewById(R.id.agreement_agreement));
        GuideActivity guide = follow(GuideActivity.class);
        // Agreeing is expected to store the agreement flag before the guide is used.
        assertTrue(BaseApplication.BasePreferences.readIsAgreement());

        // The start button shows on the last page only; skipping stores the guide as seen.
        ViewPager pages = guide.findViewById(R.id.guide_pager);
        assertFalse(guide.findViewById(R.id.guide_start).isShown());
        // getCount() - 1 is the index of the last page.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertTrue(guide.findViewById(R.id.guide_start).isShown());
        // Skip is tapped on the last page, and the guide flag is then expected to be stored.
        tap(guide.findViewById(R.id.guide_skip));
        assertNotNull(started(MainActivity.class));
        assertTrue(BaseApplication.BasePreferences.readIsGuide());
    }

    @Test
    public void refusingClosesTheSplash() throws Exception {
        server.answer("shop_style/get", COLOURS);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        until("the agreement dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cancel));
        assertTrue(welcome.isFinishing());
        // Refusing leaves the agreement flag unset, so the next start asks again.
        assertFalse(BaseApplication.BasePreferences.readIsAgreement());
    }

    @Test
    public void laterStartWithAFailedSettingsRequestGoesStraightToTheMainScreen() throws Exception {
        // Presets both flags as a previous start would have left them.
        BaseApplication.BasePreferences.saveIsAgreement(true);
        BaseApplication.BasePreferences.saveIsGuide(true);
        // The settings request fails, so nothing from COLOURS is saved.
        server.fail("shop_style/get");
        start(WelcomeActivity.class);
        assertNotNull(started(MainActivity.class));
        // With no settings saved, the main text colour reads as the empty string.
        assertEquals("", BaseApplication.BasePreferences.getMainTextColorString());
    }
}
