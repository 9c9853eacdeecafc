/*
 * Exercises the path from a points good's details through the exchange screen and, for goods with
 * a cash part, on to the points cashier. exchange() loads the details of good 61 at the given
 * price, answers the pay-ways request with whether a pay password exists and three pay types,
 * presses exchange and follows into the exchange screen. pickAddress() then goes through the
 * address list and back with one address. A price of "0" means points only, paid with the pay
 * password in the exchange itself; a price of 9.9 sends an order to the cashier, where the cash is
 * paid from the balance or by Alipay. PayTask.testResultStatus sets the Alipay outcome and is
 * reset after each test.
 */
package com.lc.cardspace.points;

import android.app.Dialog;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.activity.ExchangeActivity;
import com.lc.cardspace.activity.IntegralGoodDetailsActivity;
import com.lc.cardspace.activity.IntegralRecordActivity;
import com.lc.cardspace.activity.JfShouYinActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.IntegralGoodInfo;
import com.lc.cardspace.promotion.PromotionTest;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Exchanging points goods: the goods' details, the exchange (address, number, pay password) and,
 * for goods that also cost money, the points cashier.
 */
public class PointsExchangeTest extends PromotionTest {

    /**
     * Paths of the exchange order, the cashier's balance payment and the pay-ways request; only
     * the last is shared with the card cashier in CardsTest.
     */
    static final String PRE_ORDER = "integral/preOrder";
    static final String PAY_MONEY = "integral/redemption_money";
    static final String PAY_WAYS = "pay/recharge";

    /**
     * Details of good 61 at 100 points plus the given price, with one picture; "0" makes it a
     * points-only good.
     */
    static String good(String price) {
        return "{\"code\":0,\"result\":{\"integral_id\":\"61\",\"integral_name\":\"积分水杯\",\"integral\":\"100\","
                + "\"price\":\"" + price + "\",\"url\":\"http://127.0.0.1/none\",\"picarr\":[\"http://127.0.0.1/a.png\"]}}";
    }

    @After
    public void unpaid() {
        // The field is static, so a 9000 set by one test would otherwise carry into the next; 6001
        // is put back after every test.
        PayTask.testResultStatus = "6001";
    }

    /** The exchange as the goods' details open it. */
    private ExchangeActivity exchange(String price, String hasPassword) throws Exception {
        // Only members may exchange, as aGuestIsSentToLoginBeforeExchanging shows, so the helper
        // logs in first.
        loggedIn("tk");
        server.answer(Conn.INTEGRAL_GOOD_DETAILS, good(price));
        // has_pay_password decides what the keyboard asks for: "1" the password, "0" to set one
        // first; the list holds balance, Alipay and points.
        server.answer(PAY_WAYS, "{\"code\":0,\"result\":{\"has_pay_password\":\"" + hasPassword + "\",\"pay_list\":["
                + "{\"type\":\"balance\",\"name\":\"余额支付\",\"file\":\"\"},{\"type\":\"alipay\",\"name\":\"支付宝支付\",\"file\":\"\"},"
                + "{\"type\":\"jifen\",\"name\":\"积分支付\",\"file\":\"\"}]}}");
        // The id extra 61 is what the details send as integral_id.
        IntegralGoodDetailsActivity details = start(IntegralGoodDetailsActivity.class,
                new Intent(app(), IntegralGoodDetailsActivity.class).putExtra("id", "61"));
        until(details, "积分水杯");
        press(details.findViewById(R.id.integral_good_exchange));
        // follow() is used instead of start() because the exchange is the one the press opened,
        // carrying the good as its info extra.
        ExchangeActivity exchange = follow(ExchangeActivity.class);
        // answered() runs before returning so the exchange's opening requests are handled before a
        // test presses anything.
        answered();
        return exchange;
    }

    /** Picks the address in the address list, as the exchange asks for it. */
    private void pickAddress(ExchangeActivity exchange) throws Exception {
        // One default address, 李四 at 二号; its name and address are what the order later sends.
        server.answer(Conn.ADDRESS_LIST, "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"member_address_id\":\"22\",\"name\":\"李四\",\"phone\":\"13900000000\",\"province\":\"浙江\",\"city\":\"杭州\","
                + "\"area\":\"西湖\",\"street\":\"\",\"address\":\"二号\",\"is_default\":\"1\"}]}}");
        // Pressing the address row opens the address list, whose row press returns the choice to
        // the exchange.
        press(exchange.findViewById(R.id.exchange_address));
        AddressActivity addresses = follow(AddressActivity.class);
        until(addresses, "李四");
        press(row(addresses, "李四"));
        // The exchange shows the chosen name and phone joined by two spaces once the choice comes
        // back.
        until(exchange, "李四  13900000000");
    }

    @Test
    public void theDetailsShowTheGoodsAndItsExchangeOpensTheExchange() throws Exception {
        loggedIn("tk");
        server.answer(Conn.INTEGRAL_GOOD_DETAILS, good("9.9"));
        IntegralGoodDetailsActivity details = start(IntegralGoodDetailsActivity.class,
                new Intent(app(), IntegralGoodDetailsActivity.class).putExtra("id", "61"));
        until(details, "积分水杯");
        // A 9.9 price is shown as 100积分+¥9.9, with the cash part after the points.
        assertTrue(shown(details).contains("100积分+¥9.9"));
        // The id extra goes out as integral_id.
        assertEquals("61", server.last(Conn.INTEGRAL_GOOD_DETAILS).param("integral_id"));

        press(details.findViewById(R.id.integral_good_exchange));
        // The exchange gets the whole good as the serializable info extra, not just its id.
        IntegralGoodInfo opened = (IntegralGoodInfo) started(ExchangeActivity.class).getSerializableExtra("info");
        assertEquals("61", opened.id);
        assertEquals("9.9", opened.price);
        // Opening the exchange sends no order yet; the order waits for submit.
        assertNull(server.last(PRE_ORDER));
    }

    @Test
    public void aGuestIsSentToLoginBeforeExchanging() throws Exception {
        // No loggedIn() here, so the exchange button leads to login instead of the exchange.
        server.answer(Conn.INTEGRAL_GOOD_DETAILS, good("0"));
        IntegralGoodDetailsActivity details = start(IntegralGoodDetailsActivity.class,
                new Intent(app(), IntegralGoodDetailsActivity.class).putExtra("id", "61"));
        until(details, "积分水杯");
        press(details.findViewById(R.id.integral_good_exchange));
        started(LoginActivity.class);
    }

    @Test
    public void goodsForPointsAloneAreExchangedWithThePayPassword() throws Exception {
        ExchangeActivity exchange = exchange("0", "1");
        // A points-only good shows 100积分 with no cash part.
        assertTrue(shown(exchange).contains("积分水杯|100积分|"));
        pickAddress(exchange);
        // One press of add raises the number from 1 to 2, so the total is 2 × 100 = 200 points,
        // shown both on the screen and in the keyboard.
        press(exchange.findViewById(R.id.exchange_add));
        // The total updates at once on the add press, before any request.
        assertTrue(shown(exchange).contains("200积分"));
        server.answer(PRE_ORDER, "{\"code\":0,\"message\":\"兑换成功\"}");

        press(exchange.findViewById(R.id.exchange_submit));
        Dialog keyboard = dialog();
        assertTrue(keyboard instanceof KeyboardDialog);
        assertTrue(shown(keyboard).contains("200积分"));
        // The six digits complete the password and send the order.
        enterPassword(keyboard, "123456");
        toast("兑换成功");
        assertEquals("123456", server.last(PRE_ORDER).param("pay_pass"));
        assertEquals("61", server.last(PRE_ORDER).param("integral_id"));
        // The order carries pay_pass, good 61, number 2 and the picked name and address; success
        // opens the records and closes the exchange.
        assertEquals("2", server.last(PRE_ORDER).param("number"));
        assertEquals("李四", server.last(PRE_ORDER).param("name"));
        assertEquals("二号", server.last(PRE_ORDER).param("address"));
        started(IntegralRecordActivity.class);
        // isFinishing() is true only once finish() was called, so the exchange does not stay under
        // the records.
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void noExchangeWithoutAnAddress() throws Exception {
        ExchangeActivity exchange = exchange("0", "1");
        press(exchange.findViewById(R.id.exchange_submit));
        // Without an address the submit stops at a toast: no keyboard opens and no order is sent.
        toast("请选择收货地址");
        assertFalse(dialogShowing());
        assertNull(server.last(PRE_ORDER));
    }

    @Test
    public void tooFewPointsKeepTheExchangeOpen() throws Exception {
        ExchangeActivity exchange = exchange("0", "1");
        pickAddress(exchange);
        // A code of -1 with 积分不足 is a failed order.
        server.answer(PRE_ORDER, "{\"code\":-1,\"message\":\"积分不足\"}");
        press(exchange.findViewById(R.id.exchange_submit));
        Dialog keyboard = dialog();
        enterPassword(keyboard, "123456");
        toast("积分不足");
        // After the failure the keyboard stays open and the exchange is not finished, so the
        // member can try again.
        assertTrue(keyboard.isShowing());
        assertFalse(exchange.isFinishing());
    }

    @Test
    public void aMemberWithoutPayPasswordIsAskedToSetOne() throws Exception {
        // has_pay_password "0" makes the keyboard one for setting a password.
        ExchangeActivity exchange = exchange("0", "0");
        pickAddress(exchange);
        press(exchange.findViewById(R.id.exchange_submit));
        Dialog keyboard = dialog();
        // The keyboard's text reads 设置密码 instead of asking for the payment password.
        assertTrue(shown(keyboard).contains("设置密码"));
        enterPassword(keyboard, "123456");
        toast("您还没有设置支付密码,请先设置支付密码");
        settle();
        assertNull(server.last(PRE_ORDER));
    }

    @Test
    public void goodsThatAlsoCostMoneyArePaidFromTheBalanceAtTheCashier() throws Exception {
        // With price 9.9 the exchange sends the order without the keyboard and opens the cashier
        // with the order number from its answer.
        ExchangeActivity exchange = exchange("9.9", "1");
        pickAddress(exchange);
        assertTrue(shown(exchange).contains("100积分+¥9.90"));
        server.answer(PRE_ORDER, "{\"code\":0,\"message\":\"下单成功\",\"data\":{\"order_number\":\"J100\"}}");
        press(exchange.findViewById(R.id.exchange_submit));
        Intent cashier = started(JfShouYinActivity.class);
        // No pay_pass is sent with this order; the password is asked later at the cashier.
        assertNull(server.last(PRE_ORDER).param("pay_pass"));
        // The order_number J100 in the order's data goes on as orderNumber, with the price and
        // points as total_price and total_integral.
        assertEquals("J100", cashier.getStringExtra("orderNumber"));
        assertEquals("9.9", cashier.getStringExtra("total_price"));
        assertEquals("100", cashier.getStringExtra("total_integral"));

        JfShouYinActivity pay = start(JfShouYinActivity.class, cashier);
        until(pay, "余额支付");
        // The pay-ways answer lists 积分支付 too, but the cashier is expected to leave it out and show
        // the cash part as 9.9元.
        assertFalse(shown(pay).contains("积分支付"));
        assertTrue(shown(pay).contains("9.9元"));
        server.answer(PAY_MONEY, "{\"code\":0,\"message\":\"支付成功\"}");
        // The bottom price bar pays; with the balance, the first way listed, a password dialog
        // opens.
        press(pay.findViewById(R.id.syt_bottom_price));
        enterPassword(dialog(), "654321");
        toast("支付成功");
        // The balance payment sends order_number J100 and the password 654321; success opens the
        // records and finishes both the cashier and the exchange.
        assertEquals("J100", server.last(PAY_MONEY).param("order_number"));
        assertEquals("654321", server.last(PAY_MONEY).param("pay_pass"));
        started(IntegralRecordActivity.class);
        assertTrue(pay.isFinishing());
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void theCashPartMayBePaidWithAlipay() throws Exception {
        loggedIn("tk");
        // 9000 makes the Alipay call succeed in this test; the after-method puts it back.
        PayTask.testResultStatus = "9000";
        server.answer(PAY_WAYS, "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"pay_list\":["
                + "{\"type\":\"balance\",\"name\":\"余额支付\",\"file\":\"\"},{\"type\":\"alipay\",\"name\":\"支付宝支付\",\"file\":\"\"}]}}");
        JfShouYinActivity pay = start(JfShouYinActivity.class, new Intent(app(), JfShouYinActivity.class)
                .putExtra("orderNumber", "J100").putExtra("total_price", "9.9").putExtra("total_integral", "100"));
        until(pay, "支付宝支付");
        press(row(pay, "支付宝支付"));
        press(pay.findViewById(R.id.syt_bottom_price));
        started(IntegralRecordActivity.class);
        // An Alipay payment opens the records without calling the balance payment path.
        assertNull(server.last(PAY_MONEY));
    }

    @Test
    public void theCashierAsksForAWayToPay() throws Exception {
        loggedIn("tk");
        // Only Alipay is listed, and the test presses pay without choosing it.
        server.answer(PAY_WAYS, "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"pay_list\":["
                + "{\"type\":\"alipay\",\"name\":\"支付宝支付\",\"file\":\"\"}]}}");
        JfShouYinActivity pay = start(JfShouYinActivity.class, new Intent(app(), JfShouYinActivity.class)
                .putExtra("orderNumber", "J100").putExtra("total_price", "9.9").putExtra("total_integral", "100"));
        until(pay, "支付宝支付");
        // With no way chosen, paying only shows a toast asking for one, so the cashier does not
        // pick a way by itself.
        press(pay.findViewById(R.id.syt_bottom_price));
        toast("请选择支付方式");
    }
}
