/*
 * Checks the member card page, the levels page and the growth-value tasks page against stubbed
 * answers. memberCard logs in with token tk, answers both the card and the payment-code endpoints
 * and waits for the card number, so each card test starts from a loaded page. The card's pay_state
 * decides whether the payment tab asks for a pay password. The static coupon switch in
 * BaseApplication decides whether the coupon row shows, so the test that changes it saves it first
 * and restores it afterwards.
 */
package com.lc.cardspace.promotion;

import android.view.View;
import android.widget.ImageView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.EnhanceMemberActivity;
import com.lc.cardspace.activity.MemberActivity;
import com.lc.cardspace.activity.MemberInfomationActivity;
import com.lc.cardspace.activity.RechargeActivity;
import com.lc.cardspace.conn.ColorMatchingGet;
import com.lc.cardspace.conn.Conn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Membership: the member card with its codes, the levels, and raising the growth value. */
public class MemberTest extends PromotionTest {

    /**
     * The payment code is stubbed by this path, since no Conn constant is used for it.
     */
    static final String PAYMENT_CODE = "my/payment_code";

    /**
     * pay_state takes the argument: "1" gives the normal card, while "0" makes the payment tab
     * show the set-password panel.
     */
    static String card(String payPassword) {
        return "{\"code\":0,\"result\":{\"nickname\":\"小明\",\"mark\":\"VIP\",\"rank_name\":\"黄金会员\",\"card_number\":\"NO.100200\","
                + "\"usable_money\":\"128.50\",\"growth_value\":\"650\",\"pay_state\":\"" + payPassword + "\"}}";
    }

    private MemberInfomationActivity memberCard(String payPassword) throws Exception {
        loggedIn("tk");
        server.answer(Conn.MEMBER_CARD, card(payPassword));
        server.answer(PAYMENT_CODE, "{\"code\":0,\"number\":\"6601 2345 6789\",\"usable_money\":\"128.50\"}");
        MemberInfomationActivity member = start(MemberInfomationActivity.class);
        until(member, "NO.100200");
        return member;
    }

    @Test
    public void theMemberCardShowsTheMemberAndAPaymentCodeThatRenews() throws Exception {
        MemberInfomationActivity member = memberCard("1");
        String shown = shown(member);
        assertTrue(shown, shown.contains("小明|VIP黄金会员|"));
        assertTrue(shown, shown.contains("****"));
        // The balance stays masked as **** until the visibility button is pressed.
        assertFalse(shown, shown.contains("128.50"));
        // The QR image is drawn only after the payment-code answer arrives.
        until("the payment code", () -> ((ImageView) member.findViewById(R.id.member_info_card_qr)).getDrawable() != null);
        assertEquals("tk", server.last(PAYMENT_CODE).header("token"));
        // A second payment-code request shows the code is fetched again without any press.
        until("the code renewed", () -> server.requests(PAYMENT_CODE).size() >= 2);

        press(member.findViewById(R.id.member_info_fkm_visible));
        assertTrue(shown(member).contains("128.50"));
        press(member.findViewById(R.id.member_info_fkm_look));
        assertTrue(shown(member).contains("6601 2345 6789"));
    }

    @Test
    public void theCouponRowFollowsTheCouponSwitch() throws Exception {
        // swichInfo is static and shared by every test, so the old value is put back in finally
        // even when an assertion fails.
        ColorMatchingGet.SwitchData before = BaseApplication.swichInfo;
        try {
            BaseApplication.swichInfo = new ColorMatchingGet.SwitchData();
            BaseApplication.swichInfo.is_coupon = "0";
            // Each memberCard call starts a fresh activity that reads is_coupon as it loads: "0"
            // hides the row and "1" shows it.
            assertEquals(View.GONE, memberCard("1").findViewById(R.id.youhuijuan).getVisibility());
            BaseApplication.swichInfo.is_coupon = "1";
            assertEquals(View.VISIBLE, memberCard("1").findViewById(R.id.youhuijuan).getVisibility());
        } finally {
            BaseApplication.swichInfo = before;
        }
    }

    @Test
    public void thePaymentPanelAsksForAPayPasswordWhenNoneIsSet() throws Exception {
        MemberInfomationActivity member = memberCard("0");
        assertFalse(member.findViewById(R.id.member_infomation_paypsw).isShown());
        press(member.findViewById(R.id.member_info_fkm));
        // settle lets the tab switch finish before its visibility is checked.
        settle();
        assertTrue(member.findViewById(R.id.member_infomation_paypsw).isShown());
        press(member.findViewById(R.id.member_info_hyk));
        settle();
        assertFalse(member.findViewById(R.id.member_infomation_paypsw).isShown());
    }

    @Test
    public void theLevelsAreMarkedUpToTheMembersOwn() throws Exception {
        loggedIn("tk");
        server.answer(Conn.MEMBER_CARD, card("1"));
        server.answer(Conn.MEMBERSHIP_GRADE, "{\"code\":0,\"result\":{\"rank_list\":[{\"rank_name\":\"普通会员\",\"min_points\":\"0\"},"
                + "{\"rank_name\":\"黄金会员\",\"min_points\":\"500\"},{\"rank_name\":\"钻石会员\",\"min_points\":\"2000\"}]}}");
        MemberActivity levels = start(MemberActivity.class);
        // Both texts are awaited because they come from two requests: 成长值≥ with each level's
        // min_points from the grade list, and the VIP mark, rank name and growth 650 from the
        // card.
        until(levels, "成长值≥2000");
        until(levels, "VIP黄金会员|成长值：650|");
        String shown = shown(levels);
        assertTrue(shown, shown.contains("普通会员|黄金会员|钻石会员|"));
        assertTrue(shown, shown.contains("成长值≥500"));

        press(levels.findViewById(R.id.member_enhance));
        started(EnhanceMemberActivity.class);
    }

    @Test
    public void theGrowthValueIsRaisedThroughTheTasks() throws Exception {
        loggedIn("tk");
        server.answer(Conn.ENHANCE_GROWTH_VALUE, "{\"code\":0,\"result\":{\"growth_value\":\"650\",\"start_time\":\"2024-01-01\","
                + "\"end_time\":\"2024-12-31\",\"recharge\":{\"integral\":\"50\",\"status\":\"0\"},\"perfect_info\":{\"integral\":\"20\",\"status\":\"1\"}}}");
        EnhanceMemberActivity enhance = start(EnhanceMemberActivity.class);
        until(enhance, "统计周期：2024-01-01");
        String shown = shown(enhance);
        assertTrue(shown, shown.contains("650|"));
        // Task status "1" reads 已完成 and "0" reads 去完成, each shown with its integral as +N成长值.
        assertTrue(shown, shown.contains("+20成长值|已完成|"));
        assertTrue(shown, shown.contains("+50成长值|去完成|"));

        press(enhance.findViewById(R.id.enhance_balance_complete));
        started(RechargeActivity.class);
    }
}
