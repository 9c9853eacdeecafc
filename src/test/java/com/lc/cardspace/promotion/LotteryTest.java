/*
 * Exercises the lottery against stubbed answers: the home page with its draws left and its
 * winners, a draw whose prize_type picks the goods or coupon dialog, the user's prize orders list,
 * and one prize order's page through claiming, shipping and receiving. home and order build the
 * fixtures. Tests re-answer an endpoint mid-test so that the page's reload after an action shows
 * the next state. Guests, an empty draw count and a server refusal are each checked to send no
 * draw request or to show no prize dialog.
 */
package com.lc.cardspace.promotion;

import android.app.Dialog;
import android.content.Intent;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.activity.CouponActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.LogisticsDetailsActivity;
import com.lc.cardspace.activity.LotteryActivity;
import com.lc.cardspace.activity.LotteryOrderDetailActivity;
import com.lc.cardspace.activity.MyLuckDrawActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.dialog.ImmediatelyReceiveDialog;
import com.lc.cardspace.dialog.LetteryGoodDialog;
import com.lc.cardspace.dialog.LotteryCouponDialog;
import com.lc.cardspace.dialog.PrizeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Lottery: drawing, the prize dialogs, my draws, and claiming a goods prize with an address. */
public class LotteryTest extends PromotionTest {

    /**
     * drawsLeft fills the number field that the page shows as draws remaining; g1 is a goods prize
     * (type 1) and c1 a coupon (type 3), matched by the draw result's prize_id.
     */
    static String home(int drawsLeft) {
        return "{\"code\":0,\"result\":{\"activity_id\":\"9\",\"title\":\"周末抽奖\",\"integral\":\"50\",\"number\":" + drawsLeft + ","
                + "\"goods_list\":[{\"id\":\"g1\",\"prize_title\":\"台灯\",\"file\":\"\",\"prize_type\":\"1\"},"
                + "{\"id\":\"c1\",\"prize_title\":\"十元券\",\"file\":\"\",\"prize_type\":\"3\"}],"
                + "\"record_list\":[{\"nickname\":\"幸运儿\",\"phone\":\"138****0000\",\"prize_title\":\"台灯\"}]}}";
    }

    /**
     * status picks the state: only "2" gets the express number SF100, and only "0" has a null
     * address, which is what makes the page ask for one.
     */
    static String order(String status) {
        return "{\"code\":0,\"result\":{\"order_id\":\"900\",\"order_number\":\"L900\",\"status\":\"" + status + "\","
                + "\"create_time\":\"2024-06-01\",\"prize_title\":\"台灯\",\"file\":\"\",\"number\":\"1\","
                + "\"express_number\":\"" + ("2".equals(status) ? "SF100" : "") + "\",\"express_value\":\"shunfeng\",\"express_name\":\"顺丰\","
                + "\"address\":" + ("0".equals(status) ? "null" : "{\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"浙江\",\"city\":\"杭州\",\"area\":\"西湖\",\"street\":\"\",\"address\":\"一号\"}") + "}}";
    }

    /**
     * The awaited cost line is built from integral 50 and the count; 3, for example, gives
     * 每次抽奖消耗50积分，剩余3次.
     */
    private LotteryActivity lottery(int drawsLeft) throws Exception {
        server.answer(Conn.LOTTERY_HOME, home(drawsLeft));
        LotteryActivity lottery = start(LotteryActivity.class);
        until(lottery, "每次抽奖消耗50积分，剩余" + drawsLeft + "次");
        return lottery;
    }

    @Test
    public void aGoodsPrizeIsClaimedWithTheDefaultAddress() throws Exception {
        loggedIn("tk");
        LotteryActivity lottery = lottery(3);
        assertTrue(shown(lottery).contains("周末抽奖"));
        assertTrue(shown(lottery).contains("幸运儿"));
        // The result carries both order id 900 and default address 21, and the claim later sends
        // exactly these two back.
        server.answer(Conn.LOTTERY_RESULT, "{\"code\":0,\"result\":{\"prize_id\":\"g1\",\"prize_type\":\"1\",\"order_id\":\"900\","
                + "\"address\":{\"member_address_id\":\"21\",\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"浙江\",\"city\":\"杭州\",\"area\":\"西湖\",\"street\":\"\",\"address\":\"一号\"}}}");
        // Answered ahead of the confirm press so the claim gets its success message.
        server.answer(Conn.LOTTERY_SET_ADDRES, "{\"code\":0,\"message\":\"领奖成功\"}");

        press(lottery.findViewById(R.id.lottery_draw));
        Dialog prize = dialog();
        assertTrue(prize instanceof LetteryGoodDialog);
        // The activity id 9 from the home answer goes with the draw.
        assertEquals("9", server.last(Conn.LOTTERY_RESULT).param("activity_id"));
        assertTrue(shown(prize).contains("恭喜您,抽中台灯"));
        assertTrue(shown(prize).contains("张三  13800000000"));
        // A draw reloads the home page, so a second home request is awaited.
        until("the page again", () -> server.requests(Conn.LOTTERY_HOME).size() == 2);

        press(prize.findViewById(R.id.lettery_good_confirm));
        toast("领奖成功");
        assertEquals("900", server.last(Conn.LOTTERY_SET_ADDRES).param("activity_order_id"));
        assertEquals("21", server.last(Conn.LOTTERY_SET_ADDRES).param("member_address_id"));
        // A successful claim closes the prize dialog.
        assertFalse(prize.isShowing());
    }

    @Test
    public void aCouponPrizeLeadsToMyCoupons() throws Exception {
        loggedIn("tk");
        LotteryActivity lottery = lottery(3);
        // The empty order_id shows a coupon prize has no order to claim.
        server.answer(Conn.LOTTERY_RESULT, "{\"code\":0,\"result\":{\"prize_id\":\"c1\",\"prize_type\":\"3\",\"order_id\":\"\"}}");
        press(lottery.findViewById(R.id.lottery_draw));
        Dialog prize = dialog();
        assertTrue(prize instanceof LotteryCouponDialog);
        assertTrue(shown(prize).contains("十元券"));
        press(prize.findViewById(R.id.lottery_coupon_confirm));
        started(CouponActivity.class);
    }

    @Test
    public void noDrawIsMadeWithNoDrawsLeft() throws Exception {
        loggedIn("tk");
        LotteryActivity lottery = lottery(0);
        press(lottery.findViewById(R.id.lottery_draw));
        toast("抽奖次数已用完");
        // settle lets any pending work run before the check that no draw request went out, so the
        // refusal is known to happen locally.
        settle();
        assertNull(server.last(Conn.LOTTERY_RESULT));
    }

    @Test
    public void tooFewPointsShowTheRefusalAndNoPrize() throws Exception {
        loggedIn("tk");
        LotteryActivity lottery = lottery(3);
        // A nonzero code shows the server's message as a toast and opens neither prize dialog.
        server.answer(Conn.LOTTERY_RESULT, "{\"code\":-1,\"message\":\"积分不足\"}");
        press(lottery.findViewById(R.id.lottery_draw));
        toast("积分不足");
        assertFalse(ShadowDialog.getLatestDialog() instanceof LetteryGoodDialog);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LotteryCouponDialog);
    }

    @Test
    public void aGuestIsSentToLoginBeforeDrawing() throws Exception {
        // No loggedIn call, so drawing must send the guest to login.
        LotteryActivity lottery = lottery(3);
        press(lottery.findViewById(R.id.lottery_draw));
        started(LoginActivity.class);
        assertNull(server.last(Conn.LOTTERY_RESULT));
    }

    @Test
    public void myDrawsShowTheirStateAndAGoodsPrizeOpensItsOrder() throws Exception {
        loggedIn("tk");
        // This list wraps its page under "data" rather than "result".
        server.answer(Conn.LOTTERY_ORDER, "{\"code\":0,\"data\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"prize_title\":\"台灯\",\"status\":\"0\",\"create_time\":\"06-01\",\"goods_type\":\"1\",\"order_id\":\"900\"},"
                + "{\"prize_title\":\"十元券\",\"status\":\"0\",\"create_time\":\"06-02\",\"goods_type\":\"2\",\"order_id\":\"\"}]}}");
        MyLuckDrawActivity draws = start(MyLuckDrawActivity.class);
        until(draws, "十元券");
        // The list starts on the "all" filter.
        assertEquals("all", server.last(Conn.LOTTERY_ORDER).param("status"));
        // Both rows have status "0": goods_type 1 reads 待领奖 while goods_type 2 reads 已发放.
        assertTrue(shown(draws).contains("台灯|06-01|待领奖|"));
        assertTrue(shown(draws).contains("十元券|06-02|已发放|"));

        press(row(draws, "台灯"));
        // Order id 900 is passed in the extra "integral_order_id"; the detail page sends it on as
        // activity_order_id.
        assertEquals("900", started(LotteryOrderDetailActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void aPrizeOrderWithoutAddressIsClaimedByPickingOne() throws Exception {
        loggedIn("tk");
        server.answer(Conn.LOTTERY_ORDER_INFO, order("0"));
        LotteryOrderDetailActivity detail = start(LotteryOrderDetailActivity.class,
                new Intent(app(), LotteryOrderDetailActivity.class).putExtra("integral_order_id", "900"));
        until(detail, "请选择收货地址");
        assertTrue(shown(detail).contains("待领奖"));
        assertTrue(shown(detail).contains("订单编号：L900"));
        assertEquals("900", server.last(Conn.LOTTERY_ORDER_INFO).param("activity_order_id"));

        // Both are stubbed before the address list opens, so its rows appear and picking one
        // claims the prize.
        server.answer(Conn.ADDRESS_LIST, "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"member_address_id\":\"22\",\"name\":\"李四\",\"phone\":\"13900000000\",\"is_default\":\"1\",\"address\":\"二号\"}]}}");
        server.answer(Conn.LOTTERY_SET_ADDRES, "{\"code\":0,\"message\":\"领奖成功\"}");
        press(detail.findViewById(R.id.ll_dz));
        AddressActivity addresses = follow(AddressActivity.class);
        until(addresses, "李四");
        // Re-answered before the pick so the reload that follows the claim sees status "1".
        server.answer(Conn.LOTTERY_ORDER_INFO, order("1"));
        press(row(addresses, "李四"));
        toast("领奖成功");
        assertEquals("22", server.last(Conn.LOTTERY_SET_ADDRES).param("member_address_id"));
        assertEquals("900", server.last(Conn.LOTTERY_SET_ADDRES).param("activity_order_id"));
        until(detail, "待发货");
        // The address shown is 张三 from the reloaded order, not the picked 李四, which shows the page
        // redraws from the server's answer.
        assertTrue(shown(detail).contains("张三  13800000000"));
    }

    @Test
    public void aShippedPrizeIsFollowedAndTaken() throws Exception {
        loggedIn("tk");
        server.answer(Conn.LOTTERY_ORDER_INFO, order("2"));
        LotteryOrderDetailActivity detail = start(LotteryOrderDetailActivity.class,
                new Intent(app(), LotteryOrderDetailActivity.class).putExtra("integral_order_id", "900"));
        until(detail, "顺丰  SF100");
        press(text(detail, "查看物流"));
        Intent logistics = started(LogisticsDetailsActivity.class);
        assertEquals("SF100", logistics.getStringExtra("express_number"));
        // The logistics page gets the express number and a "status" extra of "lottery".
        assertEquals("lottery", logistics.getStringExtra("status"));

        server.answer(Conn.LOTTERY_CONFIRM_TAKE, "{\"code\":0,\"message\":\"已确认收货\"}");
        // Answered in advance so the reload after confirming shows status "3".
        server.answer(Conn.LOTTERY_ORDER_INFO, order("3"));
        press(text(detail, "确认收货"));
        toast("已确认收货");
        assertEquals("900", server.last(Conn.LOTTERY_CONFIRM_TAKE).param("activity_order_id"));
        until(detail, "已收货");
        // Once the prize is received, the confirm button is gone.
        assertFalse(shown(detail).contains("确认收货"));
    }

    @Test
    public void aPrizeClaimedAtOnceIsConfirmed() throws Exception {
        LotteryActivity lottery = lottery(1);
        // Built and shown directly, so it needs no server answer; the lottery activity only serves
        // as its context.
        ImmediatelyReceiveDialog receive = new ImmediatelyReceiveDialog(lottery);
        receive.show();
        press(receive.findViewById(R.id.receive_ljlq));
        assertFalse(receive.isShowing());
        Dialog prize = dialog();
        // Pressing receive closes it and opens a PrizeDialog, which its affirm button closes in
        // turn.
        assertTrue(prize instanceof PrizeDialog);
        press(prize.findViewById(R.id.prize_affirm));
        assertFalse(prize.isShowing());
    }
}
