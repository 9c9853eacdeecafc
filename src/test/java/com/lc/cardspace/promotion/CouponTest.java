/*
 * Checks the coupon screens: the coupon and exchange centres, the user's coupons split by state in
 * two different activities, coupon choice on the order confirmation screen, and the new-user gift
 * dialog and its points screen. Each test queues canned JSON on server, starts a screen, waits for
 * text and asserts on what is shown, the requests sent and the activities started. The checkout
 * tests reach the order screen by way of a bargain from CutPriceTest. The @After method clears a
 * static flag that the gift dialog sets.
 */
package com.lc.cardspace.promotion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.CouponActivity;
import com.lc.cardspace.activity.CutDetailsActivity;
import com.lc.cardspace.activity.GetCouponActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.NewPeopleActivity;
import com.lc.cardspace.activity.SingleOrderActivity;
import com.lc.cardspace.activity.VipCardListActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.dialog.NewPersonDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Coupons: the coupon centre, my coupons by state, coupons at checkout and the new-user gift. */
public class CouponTest extends PromotionTest {

    /**
     * Three coupons, each shown as ¥actual_price, 满full_subtraction_price可用, title and
     * 剩余exchange_num张. Coupon 11 is claimed for free, coupon 12 costs 300 points in the exchange
     * centre, and coupon 13 has exchange_num 0 and reads "已抢光".
     */
    static final String CENTRE = "{\"code\":0,\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"coupon_id\":\"11\",\"title\":\"全场券\",\"actual_price\":\"10\",\"full_subtraction_price\":\"99\",\"exchange_num\":5,\"integral\":\"\"},"
            + "{\"coupon_id\":\"12\",\"title\":\"积分券\",\"actual_price\":\"20\",\"full_subtraction_price\":\"199\",\"exchange_num\":3,\"integral\":\"300\"},"
            + "{\"coupon_id\":\"13\",\"title\":\"抢光券\",\"actual_price\":\"5\",\"full_subtraction_price\":\"30\",\"exchange_num\":0,\"integral\":\"\"}]}}";

    /** Member coupons of one state, with the counts of all three states. */
    static String mine(String title) {
        // The tab counts come from statistics, not from result.total: 2 unused, 1 used and 4
        // expired. end_time is shown after "有效期至".
        return "{\"code\":0,\"statistics\":{\"unused\":\"2\",\"been_used\":\"1\",\"have_expired\":\"4\"},"
                + "\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{\"member_coupon_id\":\"71\","
                + "\"title\":\"" + title + "\",\"actual_price\":8,\"full_subtraction_price\":\"60\",\"end_time\":\"2030-01-01\"}]}}";
    }

    /**
     * noLoginShown is static, as the null receiver shows. The gift test leaves it true, so it is
     * set back to false after every test to keep tests independent.
     */
    @After
    public void forgetTheGuestGift() throws Exception {
        Field shown = NewPersonDialog.class.getDeclaredField("noLoginShown");
        shown.setAccessible(true);
        shown.setBoolean(null, false);
    }

    /**
     * A "status" extra of "0" opens the coupon centre and "1" opens the exchange centre. The
     * helper waits for the first coupon title before it returns.
     */
    private GetCouponActivity centre(String status) throws Exception {
        server.answer(Conn.COUPON_CENTER_EXCHANGE, CENTRE);
        GetCouponActivity centre = start(GetCouponActivity.class, new Intent(app(), GetCouponActivity.class).putExtra("status", status));
        until(centre, "全场券");
        return centre;
    }

    @Test
    public void theCouponCentreHandsOutACouponAndReloads() throws Exception {
        loggedIn("tk");
        GetCouponActivity centre = centre("0");
        assertTrue(shown(centre).contains("领券中心"));
        assertTrue(shown(centre).contains("¥10|满99可用|全场券|剩余5张|立即领取|"));
        assertTrue(shown(centre).contains("已抢光"));
        server.answer("member_coupon/get", "{\"code\":0,\"message\":\"领取成功\"}");

        // The claim button inside coupon 11's row is pressed, not the row itself.
        press(row(centre, "全场券").findViewById(R.id.item_get_coupon_button));
        toast("领取成功");
        assertEquals("11", server.last("member_coupon/get").param("coupon_id"));
        assertEquals("tk", server.last("member_coupon/get").header("token"));
        // A successful claim reloads the centre, so a second list request must follow the first.
        until("the list again", () -> server.requests(Conn.COUPON_CENTER_EXCHANGE).size() == 2);
    }

    @Test
    public void theExchangeCentreExchangesPointsForACoupon() throws Exception {
        loggedIn("tk");
        GetCouponActivity exchange = centre("1");
        assertTrue(shown(exchange).contains("兑换中心"));
        server.answer("member_coupon/get", "{\"code\":0,\"message\":\"兑换成功\"}");
        press(text(exchange, "300积分兑换"));
        toast("兑换成功");
        assertEquals("12", server.last("member_coupon/get").param("coupon_id"));
    }

    @Test
    public void tooFewPointsLeaveTheCouponsAsTheyWere() throws Exception {
        loggedIn("tk");
        GetCouponActivity exchange = centre("1");
        // Code -1 fails the exchange. Its message is only toasted, and the list is not reloaded,
        // so only the first request is ever made.
        server.answer("member_coupon/get", "{\"code\":-1,\"message\":\"积分不足\"}");
        press(text(exchange, "300积分兑换"));
        toast("积分不足");
        settle();
        assertEquals(1, server.requests(Conn.COUPON_CENTER_EXCHANGE).size());
    }

    @Test
    public void aCouponGoneCannotBeClaimed() throws Exception {
        loggedIn("tk");
        GetCouponActivity centre = centre("0");
        // A coupon with none left sends no claim when pressed.
        press(text(centre, "已抢光"));
        settle();
        assertNull(server.last("member_coupon/get"));
    }

    @Test
    public void aGuestIsSentToLoginBeforeClaiming() throws Exception {
        GetCouponActivity centre = centre("0");
        // A guest is sent to login, and no claim request goes out.
        press(text(centre, "立即领取"));
        started(LoginActivity.class);
        assertNull(server.last("member_coupon/get"));
    }

    @Test
    public void myCouponsAreShownByStateWithTheirCounts() throws Exception {
        loggedIn("tk");
        server.answer(Conn.COUPON_LIST, mine("未用券"));
        CouponActivity coupons = start(CouponActivity.class);
        until(coupons, "未用券");
        // The first tab loads with status "0". The expired tab sends status "2".
        assertEquals("0", server.last(Conn.COUPON_LIST).param("status"));
        assertTrue(shown(coupons).contains("未使用(2)|使用记录(1)|已过期(4)|"));
        assertTrue(shown(coupons).contains("¥8|满60可用|未用券|有效期至 2030-01-01|"));

        server.answer(Conn.COUPON_LIST, mine("过期券"));
        // The expired tab is pressed through the parent view of its label text.
        press((View) text(coupons, "已过期(4)").getParent());
        until(coupons, "过期券");
        assertEquals("2", server.last(Conn.COUPON_LIST).param("status"));
    }

    @Test
    public void myCouponsLeadToTheCouponAndExchangeCentres() throws Exception {
        loggedIn("tk");
        server.answer(Conn.COUPON_LIST, mine("未用券"));
        CouponActivity coupons = start(CouponActivity.class);
        until(coupons, "未用券");
        // coupon_more opens a menu, and its "兑换优惠券" entry opens GetCouponActivity with status "1",
        // the exchange centre.
        press(coupons.findViewById(R.id.coupon_more));
        press(text(coupons, "兑换优惠券"));
        assertEquals("1", started(GetCouponActivity.class).getStringExtra("status"));
    }

    @Test
    public void theCouponListOfTheNoticesKeepsTheChosenStateOnRefresh() throws Exception {
        loggedIn("tk");
        server.answer(Conn.COUPON_LIST, mine("未用券"));
        VipCardListActivity coupons = start(VipCardListActivity.class);
        // This screen joins each coupon's title with "满减券，满60可用" on a single line.
        until(coupons, "未用券满减券，满60可用");
        assertTrue(shown(coupons).contains("未使用(2)"));

        server.answer(Conn.COUPON_LIST, mine("过期券"));
        press(coupons.findViewById(R.id.rl_03));
        until(coupons, "过期券满减券，满60可用");
        assertEquals("2", server.last(Conn.COUPON_LIST).param("status"));

        // A pull-down refresh makes the third list request, and that request must still carry
        // status "2", the tab chosen last.
        pullDown(coupons.findViewById(R.id.fans_refreshLayout));
        until("the refresh", () -> server.requests(Conn.COUPON_LIST).size() == 3);
        assertEquals("2", server.last(Conn.COUPON_LIST).param("status"));
    }

    /** The order confirmation of a bargain bought at ¥69.90, with these coupons of the server. */
    private SingleOrderActivity checkout(String coupons) throws Exception {
        // Queues an unstarted bargain and an order answer with coupon_price 10, then buys the
        // bargain to reach the order confirmation. The test waits for more than five rows and
        // scrolls to the last, so that the coupon row is bound before "-¥10.00" is looked for.
        loggedIn("tk");
        server.answer(Conn.CUT_DETAILS, CutPriceTest.bargain("0", ""));
        server.answer(Conn.CONFIRM_ORDER_BUY_NOW, "{\"code\":0,\"coupon_price\":10,\"coupon\":[" + coupons + "],"
                + "\"result\":{\"store_id\":\"3\",\"store_name\":\"灯具店\"}}");
        CutDetailsActivity bargain = start(CutDetailsActivity.class, new Intent(app(), CutDetailsActivity.class).putExtra("order_id", "66"));
        until(bargain, "砍价台灯");
        press(bargain.findViewById(R.id.cut_details_buy));
        SingleOrderActivity order = follow(SingleOrderActivity.class);
        RecyclerView rows = order.findViewById(R.id.confirm_order_rec);
        until("the order's rows", () -> rows.getAdapter().getItemCount() > 5);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        until(order, "-¥10.00");
        return order;
    }

    /**
     * A platform coupon worth 10 off from a total of 60. At 69.90 it is usable, giving 69.90 − 10
     * = 59.90.
     */
    static final String TEN_OFF = "{\"member_coupon_id\":\"71\",\"title\":\"平台券\",\"state\":\"platform\","
            + "\"actual_price\":\"10\",\"full_subtraction_price\":\"60\"}";

    @Test
    public void couponsChosenAtCheckoutChangeTheTotal() throws Exception {
        SingleOrderActivity order = checkout(TEN_OFF);
        assertTrue(shown(order).contains("¥59.90"));

        press(order.findViewById(R.id.order_public_coupon_layout));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choose.getListView().getAdapter().getItem(0).toString().contains("¥10  平台券（满60可用）"));
        // Clicking the first entry and then confirming leaves no coupon chosen, so the total
        // returns to the full 69.90.
        choose.getListView().performItemClick(null, 0, 0);
        press(choose.getButton(DialogInterface.BUTTON_POSITIVE));
        until(order, "不使用优惠券");
        assertTrue(shown(order).contains("¥69.90"));
    }

    @Test
    public void aCouponBelowItsThresholdIsRefusedAtCheckout() throws Exception {
        // The second coupon takes 30 off but needs an order of 100, and the order is only 69.90.
        SingleOrderActivity order = checkout(TEN_OFF + ",{\"member_coupon_id\":\"72\",\"title\":\"大额券\",\"state\":\"platform\","
                + "\"actual_price\":\"30\",\"full_subtraction_price\":\"100\"}");
        press(order.findViewById(R.id.order_public_coupon_layout));
        // Confirming the dialog as it opened, with no entry clicked, is refused with a toast that
        // names the 100 threshold. The 10 off and the 59.90 total stay as they were.
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        toast("订单未满100元，不能使用该优惠券");
        settle();
        assertTrue(shown(order).contains("-¥10.00"));
        assertTrue(shown(order).contains("¥59.90"));
    }

    @Test
    public void theNewUserGiftShowsItsValueAndLeadsToTheGift() throws Exception {
        // The gift's value is the sum of the coupons' actual_price: 10 + 5.5 = 15.50.
        server.answer("index/coupon_list", "{\"code\":0,\"content\":\"新人专享\",\"result\":[{\"actual_price\":\"10\"},{\"actual_price\":\"5.5\"}]}");
        final GetCouponActivity host = centre("0");
        // onGet is overridden here to open NewPeopleActivity with 100 points. The test then checks
        // that pressing get closes the dialog and starts that screen.
        NewPersonDialog gift = new NewPersonDialog(host) {
            @Override
            public void onGet() {
                host.startActivity(new Intent(host, NewPeopleActivity.class).putExtra("give_integral", "100"));
            }
        };
        gift.show();
        until("the gift's value", () -> shown(gift).contains("¥15.50"));
        assertTrue(shown(gift).contains("新人专享"));
        // Showing the dialog sets the static flag, which @After clears.
        assertTrue(gift.isNoLoginShown());

        press(gift.findViewById(R.id.new_person_get));
        assertFalse(gift.isShowing());
        assertEquals("100", started(NewPeopleActivity.class).getStringExtra("give_integral"));
    }

    @Test
    public void theNewUserTakesTheGiftsPoints() throws Exception {
        loggedIn("tk");
        server.answer("index/get_integral", "{\"code\":0,\"message\":\"领取成功\"}");
        NewPeopleActivity gift = start(NewPeopleActivity.class, new Intent(app(), NewPeopleActivity.class).putExtra("give_integral", "100"));
        // The consumption view stays hidden until the points have been taken.
        assertFalse(gift.findViewById(R.id.new_people_consumption).isShown());
        press(gift.findViewById(R.id.new_people_gift));
        toast("领取成功");
        assertEquals("100", server.last("index/get_integral").param("give_integral"));
        // The request carries the points from the intent extra, plus mid "7" for the logged-in
        // member.
        assertEquals("7", server.last("index/get_integral").param("mid"));
        assertTrue(shown(gift).contains("100|"));
        assertTrue(gift.findViewById(R.id.new_people_consumption).isShown());
    }

    @Test
    public void aGuestIsSentToLoginForTheGift() throws Exception {
        // A guest who presses the gift is sent to login, and no points request goes out.
        NewPeopleActivity gift = start(NewPeopleActivity.class, new Intent(app(), NewPeopleActivity.class).putExtra("give_integral", "100"));
        press(gift.findViewById(R.id.new_people_gift));
        started(LoginActivity.class);
        assertNull(server.last("index/get_integral"));
    }
}
