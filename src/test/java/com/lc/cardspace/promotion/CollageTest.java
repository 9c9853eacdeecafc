/*
 * Checks the group-buying screens end to end: each test tells server what JSON to answer for an
 * endpoint, starts an activity, waits for a text to appear, then asserts on what is shown, on the
 * request sent or on the activity started next. The details tests all open one canned group built
 * by group(), which differs only in its status. The payment test sets a result on PayTask, and the
 * @After method puts it back once each test ends.
 */
package com.lc.cardspace.promotion;

import android.content.Intent;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CollageActivity;
import com.lc.cardspace.activity.CollageDetailsActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.ShouYinActivity;
import com.lc.cardspace.conn.Conn;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Group buying: the goods and my groups, a group's details, joining, sharing and paying. */
public class CollageTest extends PromotionTest {

    /**
     * One goods page with goods 31, sold in groups of 3 at 9.90 against a shop price of 19.90,
     * with 12 groups already formed. The list test expects group_num to show as "3人团" and
     * group_success_num as "已成团12件".
     */
    static final String GOODS = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"goods_id\":\"31\",\"group_num\":\"3\",\"group_price\":\"9.90\",\"group_success_num\":\"12\","
            + "\"goods\":{\"goods_name\":\"拼团毛巾\",\"shop_price\":\"19.90\",\"file\":\"\"}}]}}";

    /** A group of three, opened by member 5, that still misses one member and has 2:01:05 left. */
    static String group(String status) {
        // Only status varies: the tests pass "0" for a group still open and "2" for one that
        // failed. count_down 7265 is 2×3600 + 1×60 + 5 seconds, so the timer's hour and minute
        // digits read 0,2 : 0,1. member_list fills two of the three places, which agrees with
        // stillleft 1.
        return "{\"code\":0,\"result\":{\"goods_id\":\"31\",\"goods_name\":\"拼团毛巾\",\"file\":\"\","
                + "\"group_price\":\"9.90\",\"shop_price\":\"19.90\",\"group_num\":\"3\",\"status\":\"" + status + "\","
                + "\"count_down\":7265,\"member_id\":\"5\",\"group_activity_attach_id\":\"88\",\"stillleft\":1,"
                + "\"member_list\":[{\"member_id\":\"5\",\"nickname\":\"阿团\",\"avatar\":\"\"},"
                + "{\"member_id\":\"6\",\"nickname\":\"小六\",\"avatar\":\"\"}]}}";
    }

    /**
     * Sets the payment result back to "6001" after every test, so that the "9000" set by the
     * payment test does not carry into later tests.
     */
    @After
    public void unpaid() {
        PayTask.testResultStatus = "6001";
    }

    /**
     * Queues group(status), opens the details of group 88 and returns only once the goods name is
     * drawn. The group id travels in the extra integral_order_id, and the open-group test checks
     * that it reaches the server as group_activity_attach_id.
     */
    private CollageDetailsActivity details(String status) throws Exception {
        server.answer(Conn.COLLAGE_DETAILS, group(status));
        CollageDetailsActivity details = start(CollageDetailsActivity.class,
                new Intent(app(), CollageDetailsActivity.class).putExtra("integral_order_id", "88"));
        until(details, "拼团毛巾");
        return details;
    }

    @Test
    public void theGroupGoodsListOpensAGoodsToStartAGroup() throws Exception {
        server.answer(Conn.GROUP_GOODS_LIST, GOODS);
        // The boolean extra "status" picks the screen's mode: true lists group goods, and false,
        // as in the next two tests, lists the user's own groups.
        CollageActivity list = start(CollageActivity.class, new Intent(app(), CollageActivity.class).putExtra("status", true));
        until(list, "拼团毛巾");
        assertTrue(shown(list).contains("3人团"));
        assertTrue(shown(list).contains("已成团12件"));
        // The first load asks for page 1.
        assertEquals("1", server.last(Conn.GROUP_GOODS_LIST).param("page"));

        // Pressing a goods row opens its goods details, passing goods_id 31 in the extra
        // integral_order_id.
        press(row(list, "拼团毛巾"));
        assertEquals("31", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void myGroupsShowTheirStateAndOpenTheGroup() throws Exception {
        loggedIn("tk");
        // A group with status "1" is expected to read "拼团成功". Pressing the row opens group 88 by
        // its group_activity_attach_id.
        server.answer(Conn.MY_GROUP_LIST, "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"group_activity_attach_id\":\"88\",\"goods_name\":\"拼团毛巾\",\"group_price\":\"9.90\","
                + "\"number\":\"1\",\"group_num\":\"3\",\"status\":\"1\"}]}}");
        CollageActivity mine = start(CollageActivity.class, new Intent(app(), CollageActivity.class).putExtra("status", false));
        until(mine, "拼团毛巾");
        assertTrue(shown(mine).contains("我的拼团"));
        assertTrue(shown(mine).contains("拼团成功"));
        // The token given to loggedIn must reach the server as the token header.
        assertEquals("tk", server.last(Conn.MY_GROUP_LIST).header("token"));

        press(row(mine, "拼团毛巾"));
        assertEquals("88", started(CollageDetailsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void noGroupsShowTheEmptyState() throws Exception {
        loggedIn("tk");
        // An empty data list must bring up the empty-state text instead of rows.
        server.answer(Conn.MY_GROUP_LIST, "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"data\":[]}}");
        CollageActivity mine = start(CollageActivity.class, new Intent(app(), CollageActivity.class).putExtra("status", false));
        until(mine, "暂无拼团");
    }

    @Test
    public void anOpenGroupShowsItsMembersTheMissingPlacesAndTheTimeLeft() throws Exception {
        CollageDetailsActivity details = details("0");
        assertEquals("88", server.last(Conn.COLLAGE_DETAILS).param("group_activity_attach_id"));
        String shown = shown(details);
        assertTrue(shown, shown.contains("还差1人成团，快邀请好友来参团吧"));
        assertTrue(shown, shown.contains("团长|"));
        assertTrue(shown, shown.contains("小六|"));
        // Of the three places, two are drawn with the members' names and the missing one with "?".
        assertTrue(shown, shown.contains("?|"));
        // These are the timer digits for 7265 seconds, that is 02:01.
        assertTrue(shown, shown.contains("剩余|0|2|:|0|1|"));
        // A viewer who is not among the members sees the join button on an open group.
        assertEquals("参与拼团", details.<android.widget.TextView>findViewById(R.id.collage_details_button).getText().toString());
    }

    @Test
    public void someoneElseJoinsThroughTheGoodsDetails() throws Exception {
        loggedIn("tk");
        CollageDetailsActivity details = details("0");
        // Joining leads to the goods details of goods 31 rather than straight to payment.
        press(text(details, "参与拼团"));
        assertEquals("31", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void aLoggedOutVisitorIsSentToLoginBeforeJoining() throws Exception {
        CollageDetailsActivity details = details("0");
        press(text(details, "参与拼团"));
        started(LoginActivity.class);
    }

    @Test
    public void aMemberInvitesFriendsWithTheGroupsShareLink() throws Exception {
        loggedIn("tk");
        // Uid 6 is in member_list, so the viewer counts as a member and the button offers to
        // invite friends instead of joining.
        BaseApplication.BasePreferences.saveUid("6");
        CollageDetailsActivity details = details("0");
        press(text(details, "邀请好友参团"));
        // The shared link is COLLAGESHARE with the group id 88 appended.
        assertEquals(Conn.COLLAGESHARE + "88", sharedLink(dialog()));
    }

    @Test
    public void aFailedGroupOffersANewOneAndNoTimer() throws Exception {
        loggedIn("tk");
        // Status "2" shows the refund notice, draws no "?" place and hides the timer layout. Its
        // button, "再开一团", opens goods 31 again.
        CollageDetailsActivity details = details("2");
        assertTrue(shown(details).contains("拼团未成功，款项将原路退回"));
        assertFalse(shown(details).contains("?|"));
        assertFalse(details.findViewById(R.id.collage_details_time_layout).isShown());
        press(text(details, "再开一团"));
        assertEquals("31", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void payingAGroupOrderOpensTheGroup() throws Exception {
        loggedIn("tk");
        PayTask.testResultStatus = "9000";
        server.answer("pay/recharge", "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"pay_list\":"
                + "[{\"type\":\"alipay\",\"name\":\"支付宝支付\",\"file\":\"\"}]}}");
        // After payment the flow asks payInfo/getPayInfo about the order, and the
        // group_activity_attach_id in that answer decides which group details open.
        server.answer("order/getOrderState", "{\"code\":\"0\",\"message\":\"ok\"}");
        server.answer("payInfo/getPayInfo", "{\"code\":0,\"data\":{\"group_activity_attach_id\":\"88\"}}");
        ShouYinActivity pay = start(ShouYinActivity.class, new Intent(app(), ShouYinActivity.class)
                .putExtra("comeType", "0").putExtra("orderNumber", "G100").putExtra("total_price", "9.90")
                .putExtra("payType", "2").putExtra("total_integral", "0"));
        until(pay, "支付宝支付");
        // The Alipay row is chosen first, then the bottom price view is pressed to pay.
        press(row(pay, "支付宝支付"));
        press(pay.findViewById(R.id.syt_bottom_price));
        assertEquals("88", started(CollageDetailsActivity.class).getStringExtra("integral_order_id"));
        // The order is looked up by out_trade_no, which must equal the orderNumber extra "G100".
        assertEquals("G100", server.last("payInfo/getPayInfo").param("out_trade_no"));
    }
}
