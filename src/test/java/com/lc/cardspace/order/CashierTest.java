/*
 * Exercises the payment screens. The cashier lists the server's ways to pay and checks the order
 * is still payable. It then pays from the balance through a six-digit pay-password keypad, or
 * hands off to WeChat or Alipay. The ticket confirm screen and the card purchase and card order
 * screens lead into the same flows. Tests give each server path its answer before the step that
 * requests it, then assert on requests, started screens, toasts and whether the cashier finishes.
 * The two payment SDK outcomes are static test fields that a test may switch to paid; the
 * after-each method puts both back to unpaid so no test inherits another's outcome.
 */
package com.lc.cardspace.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CardCashActivity;
import com.lc.cardspace.activity.CardOrderActivity;
import com.lc.cardspace.activity.CardPayActivity;
import com.lc.cardspace.activity.OrderSuccessActivity;
import com.lc.cardspace.activity.ShouYinActivity;
import com.lc.cardspace.activity.TicketConfirmOrderActivity;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.TicketConfirmData;
import com.lc.cardspace.goods.ShopTest;
import com.lc.cardspace.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier pays an order from the balance with the pay password, or through
 * WeChat and Alipay (their stand-ins answer unpaid unless a test says otherwise); the ticket and
 * card orders pay the same way.
 */
public class CashierTest extends ShopTest {

    /**
     * Offers WeChat, Alipay and balance with a pay password already set; tests derive variants by
     * replacing one member.
     */
    static final String WAYS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"has_pay_password\":\"1\",\"pay_list\":["
            + "{\"type\":\"wechat\",\"name\":\"微信支付\",\"file\":\"\"},{\"type\":\"alipay\",\"name\":\"支付宝支付\",\"file\":\"\"},"
            + "{\"type\":\"balance\",\"name\":\"余额支付\",\"file\":\"\"}]}}";
    /**
     * A bare success answer, which the pay-state check accepts as payable.
     */
    static final String PAYABLE = "{\"code\":0,\"message\":\"ok\"}";
    /**
     * A unified-order answer with success codes and a prepay id, after which the tests follow the
     * WeChat entry screen.
     */
    static final String PREPAID = "<xml><return_code><![CDATA[SUCCESS]]></return_code>"
            + "<result_code><![CDATA[SUCCESS]]></result_code><prepay_id><![CDATA[wx2024]]></prepay_id></xml>";

    @After
    public void payUnpaidAgain() {
        // Runs after each test so that a test setting a paid outcome cannot leak it into later
        // ones.
        WXAPIFactory.testPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        PayTask.testResultStatus = "6001";
    }

    /** The cashier for order NO123 of ¥125.00, opened as the order screen opens it. */
    private ShouYinActivity cashier(String ways) throws Exception {
        loggedIn("tok");
        server.answer("pay/recharge", ways);
        // The tests check only the order number NO123 and the price 125.00 among these values.
        ShouYinActivity.StartActivity(caller(), "0", "NO123", "88", "125.00", "6", "0", "1", "", "0", "1");
        final ShouYinActivity cashier = follow(ShouYinActivity.class);
        // The balance label appears only once the pay-ways answer has loaded.
        until("the ways to pay", () -> shown(cashier).contains("余额支付"));
        return cashier;
    }

    /** The screen the cashier is opened from (the callers are screens, not the application). */
    private static Activity caller() {
        // Built and set up through Robolectric so it is a live activity that can start the
        // cashier.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Types the digits on the pay-password keypad (keys 1-9 sit at positions 0-8, 0 at 10). */
    private static void typePassword(Dialog keypad, String digits) {
        GridView keys = keypad.findViewById(R.id.gv_keybord);
        for (char digit : digits.toCharArray()) {
            // Digits '1' to '9' map to positions 0 to 8 by subtracting '1' (for example '4' - '1'
            // = 3), and '0' maps to 10, so position 9 is never clicked.
            int position = digit == '0' ? 10 : digit - '1';
            keys.performItemClick(null, position, position);
        }
    }

    private static String boxes(Dialog keypad) {
        // Joins only the first and sixth boxes; an empty result means both ends were cleared,
        // which is how the retry test detects a reset.
        return ((TextView) keypad.findViewById(R.id.tv_pass1)).getText().toString()
                + ((TextView) keypad.findViewById(R.id.tv_pass6)).getText();
    }

    /** Taps pay and waits for the keypad the balance opens. */
    private Dialog payFromBalance(Activity cashier) throws Exception {
        // No way is pressed before paying, so the balance must already be the chosen way; the test
        // that renames the balance type shows nothing is chosen otherwise.
        press(cashier.findViewById(R.id.syt_bottom_price));
        // The pay-state check runs first and the keypad follows its answer, so the wait is for a
        // dialog holding the keypad grid.
        until("the pay-password keypad", () -> dialog() != null && dialog().findViewById(R.id.gv_keybord) != null);
        return dialog();
    }

    @Test
    public void payingFromTheBalanceWithThePayPasswordOpensTheSuccessScreen() throws Exception {
        ShouYinActivity cashier = cashier(WAYS);
        // 125.00 is shown as 125.0 yuan.
        assertTrue(shown(cashier), shown(cashier).contains("125.0元"));
        server.answer("order/getOrderState", PAYABLE);
        Dialog keypad = payFromBalance(cashier);
        // The state check happens before the keypad opens, with the order number and type 1; a
        // ticket order below uses type 3.
        ApiStandIn.Request check = server.last("order/getOrderState");
        assertEquals("NO123", check.param("number"));
        assertEquals("1", check.param("type"));

        server.answer("balance/exec", "{\"code\":0,\"message\":\"支付成功\"}");
        // Typing the sixth digit is enough to send the payment; no confirm key is clicked.
        typePassword(keypad, "123456");
        Intent success = started(OrderSuccessActivity.class);
        ApiStandIn.Request pay = server.last("balance/exec");
        assertEquals("123456", pay.param("pay_password"));
        assertEquals("NO123", pay.param("out_trade_no"));
        // The token sent is the one given at login.
        assertEquals("tok", pay.header("token"));
        assertEquals("NO123", success.getStringExtra("out_trade_no"));
        assertEquals("125.0", success.getStringExtra("money"));

        final OrderSuccessActivity done = start(OrderSuccessActivity.class, success);
        until("the result", () -> shown(done).contains("实付金额：¥125.0"));
        assertTrue(shown(done).contains("支付成功"));
        // A successful payment finishes the cashier as well as starting the success screen.
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aWrongPayPasswordIsClearedForAnotherTry() throws Exception {
        ShouYinActivity cashier = cashier(WAYS);
        server.answer("order/getOrderState", PAYABLE);
        final Dialog keypad = payFromBalance(cashier);
        // Code -3 with the wrong-password message.
        server.answer("balance/exec", "{\"code\":-3,\"message\":\"支付密码错误\"}");
        typePassword(keypad, "111111");
        until("the refusal", () -> "支付密码错误".equals(toast()));
        // After a refusal the boxes are emptied while the keypad stays up and the cashier stays
        // open.
        assertEquals("", boxes(keypad));
        assertTrue(keypad.isShowing());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void withoutAPayPasswordTheKeypadAsksForOneFirst() throws Exception {
        // With has_pay_password 0, the keypad asks to set a password instead of accepting one.
        ShouYinActivity cashier = cashier(WAYS.replace("\"has_pay_password\":\"1\"", "\"has_pay_password\":\"0\""));
        server.answer("order/getOrderState", PAYABLE);
        Dialog keypad = payFromBalance(cashier);
        assertTrue(shown(keypad), shown(keypad).contains("设置密码"));
        typePassword(keypad, "123456");
        assertEquals("您还没有设置支付密码,请先设置支付密码", toast());
        // Lets pending work run, so the null check below cannot pass just because the request has
        // not been made yet.
        settle();
        assertNull(server.last("balance/exec"));
    }

    @Test
    public void withNoWayChosenNothingIsPaid() throws Exception {
        // Renaming the balance type to one the cashier does not offer leaves no way chosen, so pay
        // only toasts and never checks the order state.
        ShouYinActivity cashier = cashier(WAYS.replace("\"type\":\"balance\"", "\"type\":\"yue\""));
        press(cashier.findViewById(R.id.syt_bottom_price));
        assertEquals("请选择支付方式", toast());
        settle();
        assertNull(server.last("order/getOrderState"));
    }

    @Test
    public void anOrderThatCanNoLongerBePaidClosesTheCashier() throws Exception {
        ShouYinActivity cashier = cashier(WAYS);
        // A refused state check toasts the server's message and closes the cashier without opening
        // the keypad.
        server.answer("order/getOrderState", "{\"code\":-1,\"message\":\"订单已取消\",\"data\":{\"status\":\"5\"}}");
        press(cashier.findViewById(R.id.syt_bottom_price));
        until("the refusal", () -> "订单已取消".equals(toast()));
        assertTrue(cashier.isFinishing());
        assertFalse(dialog() instanceof KeyboardDialog);
    }

    /** Chooses WeChat, pays, and follows WeChat's answer back into the app. */
    private WXPayEntryActivity payWithWeChat(Activity cashier) throws Exception {
        // WeChat is chosen by pressing its label, and the unified-order answer is given before pay
        // is pressed.
        pressText(cashier.getWindow().getDecorView(), "微信支付");
        server.answer("pay/unifiedorder", PREPAID);
        press(cashier.findViewById(R.id.syt_bottom_price));
        return follow(WXPayEntryActivity.class);
    }

    @Test
    public void weChatLeftUnpaidSaysSoAndKeepsTheCashier() throws Exception {
        ShouYinActivity cashier = cashier(WAYS);
        server.answer("order/getOrderState", PAYABLE);
        payWithWeChat(cashier);
        String order = server.last("pay/unifiedorder").body;
        // The body is XML with CDATA fields, and the price is in fen: 125.00 × 100 = 12500.
        assertTrue(order, order.contains("<out_trade_no><![CDATA[NO123]]></out_trade_no>"));
        assertTrue(order, order.contains("<total_fee><![CDATA[12500]]></total_fee>"));
        assertTrue(order, order.contains("<attach><![CDATA[pay|1]]></attach>"));
        // The unpaid outcome set after each test yields the cancel toast.
        until("the answer", () -> "支付取消".equals(toast()));
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void weChatIsAskedForThePriceToTheFen() throws Exception {
        loggedIn("tok");
        server.answer("pay/recharge", WAYS);
        // A price of 1.10 yuan must go out as exactly 110 fen.
        ShouYinActivity.StartActivity(caller(), "0", "NO123", "88", "1.10", "6", "0", "1", "", "0", "1");
        final ShouYinActivity cashier = follow(ShouYinActivity.class);
        until("the ways to pay", () -> shown(cashier).contains("微信支付"));
        server.answer("order/getOrderState", PAYABLE);
        payWithWeChat(cashier);
        String order = server.last("pay/unifiedorder").body;
        assertTrue(order, order.contains("<total_fee><![CDATA[110]]></total_fee>"));
    }

    @Test
    public void weChatPaidOpensTheSuccessScreen() throws Exception {
        // Switched to paid for this test only; the after-each method restores the unpaid outcome.
        WXAPIFactory.testPayErrCode = BaseResp.ErrCode.ERR_OK;
        ShouYinActivity cashier = cashier(WAYS);
        server.answer("order/getOrderState", PAYABLE);
        payWithWeChat(cashier);
        Intent success = started(OrderSuccessActivity.class);
        assertEquals("NO123", success.getStringExtra("out_trade_no"));
        assertEquals("125.0", success.getStringExtra("money"));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void alipayLeftUnpaidSaysSoAndKeepsTheCashier() throws Exception {
        ShouYinActivity cashier = cashier(WAYS);
        server.answer("order/getOrderState", PAYABLE);
        pressText(cashier.getWindow().getDecorView(), "支付宝支付");
        press(cashier.findViewById(R.id.syt_bottom_price));
        until("the answer", () -> "支付取消".equals(toast()));
        // Lets any late work run, so a finish that came after the toast would still be caught.
        settle();
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void alipayPaidOpensTheSuccessScreen() throws Exception {
        // The Alipay outcome switched to paid for this test only.
        PayTask.testResultStatus = "9000";
        ShouYinActivity cashier = cashier(WAYS);
        server.answer("order/getOrderState", PAYABLE);
        pressText(cashier.getWindow().getDecorView(), "支付宝支付");
        press(cashier.findViewById(R.id.syt_bottom_price));
        Intent success = started(OrderSuccessActivity.class);
        assertEquals("NO123", success.getStringExtra("out_trade_no"));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aTicketOrderIsPlacedAndPaidFromTheBalance() throws Exception {
        loggedIn("tok");
        TicketConfirmData data = new TicketConfirmData();
        data.store_id = "1";
        data.goods_id = "31";
        data.name = "电影票";
        data.price = "35";
        data.integral = "0";
        data.number = "2";
        data.pay_type = "2";
        data.products_id = "310";
        data.goods_attr = "2D";
        TicketConfirmOrderActivity.startActivity1(caller(), data);
        final TicketConfirmOrderActivity ticket = follow(TicketConfirmOrderActivity.class);
        // The total is the price times the number: 35 × 2 = 70.00.
        assertTrue(shown(ticket), shown(ticket).contains("合计: 70.00元"));

        server.answer("order/confirm_sunning", "{\"code\":0,\"message\":\"下单成功\",\"result\":{\"order_number\":\"TK9\","
                + "\"total_price\":\"70.00\",\"order_id\":\"9\",\"total_integral\":\"0\",\"has_pay_password\":\"1\"}}");
        press(ticket.findViewById(R.id.ticket_confirm_order_submit_order));
        until("the order", () -> server.last("order/confirm_sunning") != null);
        ApiStandIn.Request placed = server.last("order/confirm_sunning");
        // The placed order sends the goods id as id_set, the total as price, and the quantity
        // inside the store_set JSON.
        assertEquals("31", placed.param("id_set"));
        assertEquals("70.00", placed.param("price"));
        assertEquals("2", placed.param("pay_type"));
        assertTrue(placed.param("store_set"), placed.param("store_set").contains("\"quantity\":\"2\""));

        server.answer("pay/recharge", WAYS);
        final ShouYinActivity cashier = follow(ShouYinActivity.class);
        // A ticket order opens the cashier with payType 8.
        assertEquals("8", cashier.getIntent().getStringExtra("payType"));
        until("the ways to pay", () -> shown(cashier).contains("余额支付"));
        server.answer("order/getOrderState", PAYABLE);
        Dialog keypad = payFromBalance(cashier);
        // A ticket order checks its state with type 3 and pays through balance/exec_sunning rather
        // than balance/exec.
        assertEquals("3", server.last("order/getOrderState").param("type"));
        server.answer("balance/exec_sunning", "{\"code\":0,\"message\":\"支付成功\"}");
        typePassword(keypad, "123456");
        assertEquals("TK9", started(OrderSuccessActivity.class).getStringExtra("out_trade_no"));
        assertEquals("123456", server.last("balance/exec_sunning").param("pay_password"));
        assertEquals("TK9", server.last("balance/exec_sunning").param("out_trade_no"));
    }

    @Test
    public void aTicketOrderOpenedWithItsValuesOneByOneShowsItsTotal() throws Exception {
        // The same order passed as separate values, with no data object, still totals 35 × 2 =
        // 70.00.
        TicketConfirmOrderActivity.startActivity1(caller(), null, "31", "35", "0", "2", "2", "1", "1", "310", "1", "");
        TicketConfirmOrderActivity ticket = follow(TicketConfirmOrderActivity.class);
        assertTrue(shown(ticket), shown(ticket).contains("合计: 70.00元"));
    }

    /**
     * A top-up priced 48.5 against 50, for a member holding 20 pay points.
     */
    static final String CARD = "{\"code\":0,\"message\":\"ok\",\"result\":{\"goods\":{\"id\":6,\"title\":\"话费充值\","
            + "\"price\":\"48.5\",\"price_y\":\"50\"},\"member\":{\"nickname\":\"小明\",\"pay_points\":\"20\"}}}";

    /** The card confirm screen of a phone top-up, opened as its detail screen opens it. */
    private CardPayActivity cardPay() throws Exception {
        loggedIn("tok");
        server.answer("index/get_info", CARD);
        Intent intent = new Intent(app(), CardPayActivity.class).putExtra("id", 6).putExtra("type", "1")
                .putExtra("title", "话费充值(50元)").putExtra("num", 1).putExtra("account", "13800000000");
        final CardPayActivity pay = start(CardPayActivity.class, intent);
        // The member's 20 points show only once the card answer has loaded.
        until("the card", () -> shown(pay).contains("可用积分：20"));
        return pay;
    }

    @Test
    public void aCardBoughtInCashIsPaidFromTheBalance() throws Exception {
        CardPayActivity pay = cardPay();
        assertEquals("6", server.last("index/get_info").param("goods_id"));
        press(pay.findViewById(R.id.cp_immediately));
        server.answer("pay/recharge", WAYS);
        final CardCashActivity cash = follow(CardCashActivity.class);
        until("the ways to pay", () -> shown(cash).contains("余额支付"));
        // The cash screen shows the card's price, 48.5 yuan.
        assertTrue(shown(cash), shown(cash).contains("48.5元"));

        Dialog keypad = payFromBalance(cash);
        // The order is placed only after the password is typed, so these answers can follow the
        // keypad's opening.
        server.answer("index/add_order", "{\"code\":0,\"message\":\"ok\",\"result\":\"CD100\"}");
        server.answer("index/order_save", "{\"code\":0,\"message\":\"ok\"}");
        typePassword(keypad, "123456");
        until("the order saved", () -> server.last("index/order_save") != null);
        ApiStandIn.Request order = server.last("index/add_order");
        assertEquals("123456", order.param("pay_password"));
        // The balance is sent as pay_channel 3, while WeChat is sent as 1 further below.
        assertEquals("3", order.param("pay_channel"));
        assertEquals("6", order.param("voucher_id"));
        assertEquals("13800000000", order.param("account"));
        // The price 48.5 is sent with two decimals, as 48.50.
        assertEquals("48.50", order.param("total_price"));
        // The order number returned by add_order, CD100, is what order_save receives.
        assertEquals("CD100", server.last("index/order_save").param("order_number"));
        assertEquals("3", server.last("index/order_save").param("pay_channel"));
        until("the result", () -> "支付成功".equals(toast()));
    }

    @Test
    public void aCardCannotBePaidWithMorePointsThanTheMemberHas() throws Exception {
        CardPayActivity pay = cardPay();
        press(pay.findViewById(R.id.cp_choice));
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        // Choosing the second option costs 49 points, more than the member's 20, so buying is
        // refused and no screen starts.
        assertTrue(shown(pay), shown(pay).contains("49积分"));
        press(pay.findViewById(R.id.cp_immediately));
        assertEquals("积分不足", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void anUnpaidCardOrderIsPaidFromTheBalance() throws Exception {
        loggedIn("tok");
        server.answer("index/order_list", "{\"code\":0,\"message\":\"ok\",\"result\":[{\"g_id\":6,\"g_name\":\"话费充值\","
                + "\"quantity\":1,\"total_price\":\"48.50\",\"total_integral\":\"0\",\"price\":\"50\",\"goods_type\":\"1\","
                + "\"o_pay_type\":\"1\",\"is_end\":0,\"order_number\":\"CD200\",\"create_time\":\"2024-05-01\",\"m_type\":\"\",\"m_name\":\"\"}]}");
        final CardOrderActivity orders = start(CardOrderActivity.class);
        // The single order from the list shows as awaiting payment, with its own pay button.
        until("the orders", () -> shown(orders).contains("待付款"));
        press(orders.findViewById(R.id.item_co_pay));
        server.answer("pay/recharge", WAYS);
        final CardCashActivity cash = follow(CardCashActivity.class);
        until("the ways to pay", () -> shown(cash).contains("余额支付"));

        Dialog keypad = payFromBalance(cash);
        // An existing unpaid order is paid through daifukuan with its order number, instead of
        // being placed again through add_order.
        server.answer("index/daifukuan", "{\"code\":0,\"message\":\"ok\"}");
        server.answer("index/order_save", "{\"code\":0,\"message\":\"ok\"}");
        typePassword(keypad, "654321");
        until("the order saved", () -> server.last("index/order_save") != null);
        assertEquals("CD200", server.last("index/daifukuan").param("order_number"));
        assertEquals("654321", server.last("index/daifukuan").param("pay_password"));
        assertEquals("CD200", server.last("index/order_save").param("order_number"));
        until("the result", () -> "支付成功".equals(toast()));
    }

    @Test
    public void aCardOrderLeftUnpaidInWeChatSaysSo() throws Exception {
        CardPayActivity pay = cardPay();
        press(pay.findViewById(R.id.cp_immediately));
        server.answer("pay/recharge", WAYS);
        final CardCashActivity cash = follow(CardCashActivity.class);
        until("the ways to pay", () -> shown(cash).contains("微信支付"));
        pressText(cash.getWindow().getDecorView(), "微信支付");
        server.answer("index/add_order", "{\"code\":0,\"message\":\"ok\",\"result\":\"CD101\"}");
        server.answer("pay/unifiedorder", PREPAID);
        press(cash.findViewById(R.id.syt_bottom_price));
        follow(WXPayEntryActivity.class);
        // The WeChat path places the order with pay_channel 1, and the unified order carries the
        // new number CD101.
        assertEquals("1", server.last("index/add_order").param("pay_channel"));
        assertTrue(server.last("pay/unifiedorder").body.contains("CD101"));
        until("the answer", () -> "支付取消".equals(toast()));
        // A cancelled WeChat payment never saves the order.
        assertNull(server.last("index/order_save"));
    }
}
