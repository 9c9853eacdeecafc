/*
 * Drives the order-confirmation screens end to end against the test server. Each cart test logs
 * in, loads the cart, checks the shop and settles; each buy-now test goes from a good's details
 * through its attribute dialog. The confirm answer is built by order or twoShops from fixed JSON
 * pieces, so a test changes only the piece it is about, and every total it asserts follows from
 * those numbers. Submitting is checked twice: through the order/confirm request, whose store_set
 * placedStore reads, and through the screen the app opens next, either the cashier or the success
 * page.
 */
package com.lc.cardspace.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.ConfirmOrderActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.OrderSuccessActivity;
import com.lc.cardspace.activity.ShouYinActivity;
import com.lc.cardspace.activity.SingleOrderActivity;
import com.lc.cardspace.goods.CartTest;
import com.lc.cardspace.goods.GoodsDetailsTest;
import com.lc.cardspace.goods.ShopTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming an order from the cart and one bought at once, then placing it. A
 * tall screen, so that every row of the order is laid out.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ConfirmOrderTest extends ShopTest {

    /**
     * Address object spliced into a confirm answer as a key with its trailing comma, so order can
     * drop it by being passed an empty string. Its member_address_id 5 is what a placed order must
     * send.
     */
    static final String ADDRESS = "\"address\":{\"member_address_id\":\"5\",\"name\":\"张三\",\"phone\":\"13800000000\","
            + "\"province\":\"山东省\",\"city\":\"青岛市\",\"area\":\"市南区\",\"address\":\"香港中路1号\"},";
    /**
     * Freight of a shop that offers both express (6) and same-city delivery (3). It contains a
     * single opening brace, which is why tests add a field to it by replacing "{".
     */
    static final String EXPRESS_OR_CITY = "{\"express_freight_sup\":\"1\",\"express_freight_price\":\"6\","
            + "\"city_freight_sup\":\"1\",\"city_freight_price\":\"3\",\"default_express_type\":\"1\"}";
    /**
     * One platform coupon worth 10, with coupon_price 10, so the total drops from 125 to 115 while
     * it is applied.
     */
    static final String COUPON = "\"coupon_price\":\"10\",\"coupon\":[{\"member_coupon_id\":\"c1\",\"title\":\"满100减10\","
            + "\"state\":\"platform\",\"actual_price\":\"10\"}],";
    /**
     * Answer for a placed order. Its order_number, total_price and has_pay_password are what the
     * cashier and success screens receive, whatever total the confirm screen showed.
     */
    static final String PLACED = "{\"code\":0,\"message\":\"下单成功\",\"result\":{\"order_number\":\"NO123\","
            + "\"total_price\":\"125.00\",\"order_id\":\"88\",\"total_integral\":\"0\",\"has_pay_password\":\"1\"}}";

    /** The cart's confirm answer: an address (or none), the freight offered and coupons (or none). */
    static String order(String address, String freight, String coupons) {
        // Without coupons the answer still carries coupon_price 0. The shop's total_price 119
        // matches its goods, 2 × 49.5 + 1 × 20, and the screen's total adds the chosen freight:
        // 119 + 6 express gives ¥125.00.
        return "{\"code\":0,\"message\":\"ok\"," + address + (coupons.isEmpty() ? "\"coupon_price\":\"0\"," : coupons)
                + "\"result\":[{\"store_id\":\"3\",\"store_name\":\"数码小店\",\"total_price\":\"119\","
                + "\"total_integral\":\"0\",\"total_number\":3,\"freight\":" + freight + ",\"list\":["
                + "{\"goods_id\":\"g101\",\"goods_name\":\"蓝牙耳机\",\"price\":\"49.5\",\"discount_price\":\"0\","
                + "\"discount_integral\":\"0\",\"number\":2,\"pay_type\":\"2\",\"ratio\":\"1\"},"
                + "{\"goods_id\":\"g102\",\"goods_name\":\"充电器\",\"price\":\"20\",\"discount_price\":\"0\","
                + "\"discount_integral\":\"0\",\"number\":1,\"pay_type\":\"2\",\"ratio\":\"1\"}]}]}";
    }

    /**
     * A self-pickup point for a second shop, spliced into a freight object as a field without a
     * trailing comma.
     */
    static final String PICKUP = "\"take_freight_list\":[{\"take_id\":\"t1\",\"store_id\":\"4\",\"take_name\":\"门店\","
            + "\"province\":\"山东省\",\"city\":\"青岛市\",\"area\":\"市南区\",\"address\":\"香港中路2号\"}]";

    /** The cart's confirm answer with a second shop after the first, each with its freight. */
    static String twoShops(String freight, String secondFreight) {
        // The marker "}]}]}" occurs only at the very end of order's answer, after its last good.
        // Replacing it closes the first shop and appends a second shop (total 20) to the result
        // array before the array and the root are closed again.
        return order(ADDRESS, freight, "").replace("}]}]}", "}]},{\"store_id\":\"4\",\"store_name\":\"水果铺\","
                + "\"total_price\":\"20\",\"total_integral\":\"0\",\"total_number\":1,\"freight\":" + secondFreight + ","
                + "\"list\":[{\"goods_id\":\"g103\",\"goods_name\":\"苹果\",\"price\":\"20\",\"discount_price\":\"0\","
                + "\"discount_integral\":\"0\",\"number\":1,\"pay_type\":\"2\",\"ratio\":\"1\"}]}]}");
    }

    /** A member checks out the whole cart and lands on the order screen the cart opens. */
    private ConfirmOrderActivity confirmFromCart(String answer) throws Exception {
        // The token "tok" is what the placed order must carry in its token header.
        loggedIn("tok");
        server.answer("cart/index", CartTest.TWO);
        final CarActivity cart = start(CarActivity.class);
        until("the cart", () -> shown(cart).contains("充电器"));
        answered();
        // Checking the shop selects both of its rows; the later confirm calls carry their ids as
        // 101,102.
        press(cart.findViewById(R.id.car_shop_check_layout));
        server.answer("cart/confirm_order", answer);
        press(cart.findViewById(R.id.car_shop_settlement));
        // follow picks up the confirm screen that the cart itself started, so the screen under
        // test is the one the app opened.
        final ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        until("the order", () -> shown(confirm).contains("数码小店"));
        return confirm;
    }

    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.confirm_order_total)).getText().toString();
    }

    /**
     * Waits for the order/confirm request, then parses its store_set parameter as a JSON array and
     * returns only the first shop, so two-shop tests never inspect the second.
     */
    private JSONObject placedStore() throws Exception {
        until("the order placed", () -> server.last("order/confirm") != null);
        return new JSONArray(server.last("order/confirm").param("store_set")).getJSONObject(0);
    }

    @Test
    public void placingTheCartsOrderOpensTheCashier() throws Exception {
        ConfirmOrderActivity confirm = confirmFromCart(order(ADDRESS, EXPRESS_OR_CITY, ""));
        String screen = shown(confirm);
        assertTrue(screen, screen.contains("收货人: 张三"));
        assertTrue(screen, screen.contains("蓝牙耳机"));
        // 119 for the goods plus the express freight of 6; express is preselected because
        // default_express_type is 1.
        assertEquals("¥125.00", total(confirm));
        assertTrue(screen, screen.contains("不开发票"));

        ((EditText) confirm.findViewById(R.id.order_bottom_message)).setText("请尽快发货");
        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        JSONObject store = placedStore();
        ApiStandIn.Request placed = server.last("order/confirm");
        assertEquals("tok", placed.header("token"));
        assertEquals("5", placed.param("member_address_id"));
        assertEquals("101,102", placed.param("id_set"));
        assertEquals("3", store.getString("store_id"));
        // The default express choice is sent as distribution_type 3; same-city delivery is sent as
        // 1, as sameCityDeliveryChangesTheFreight shows.
        assertEquals("3", store.getString("distribution_type"));
        assertEquals("请尽快发货", store.getString("message"));
        // No invoice was chosen, shown as 不开发票, so the shop's invoice_set is empty.
        assertEquals("", store.getString("invoice_set"));

        Intent cashier = started(ShouYinActivity.class);
        assertEquals("NO123", cashier.getStringExtra("orderNumber"));
        assertEquals("125.00", cashier.getStringExtra("total_price"));
        // total_price here is PLACED's 125.00, not a sum taken from the screen.
        assertEquals("6", cashier.getStringExtra("payType"));
        assertEquals("1", cashier.getStringExtra("has_pay_password"));
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderWithoutTheCashier() throws Exception {
        // The inserted is_pay_delivery flag marks the shop as accepting payment on delivery, which
        // the pay-way dialog below then offers.
        final ConfirmOrderActivity confirm = confirmFromCart(order(ADDRESS,
                EXPRESS_OR_CITY.replace("{", "{\"is_pay_delivery\":\"1\","), ""));
        press(confirm.findViewById(R.id.car_order_shop_type));
        Dialog ways = dialog();
        press(ways.findViewById(R.id.shop_pay_type_delivery));
        press(ways.findViewById(R.id.shop_type_complete));
        until("cash on delivery", () -> shown(confirm).contains("货到付款"));

        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        // A shop paid on delivery is placed with pay_type 2. The app then opens the success screen
        // and closes the confirm screen instead of opening the cashier.
        assertEquals("2", placedStore().getString("pay_type"));
        Intent success = started(OrderSuccessActivity.class);
        assertEquals("2", success.getStringExtra("pay_order_type"));
        assertEquals("NO123", success.getStringExtra("out_trade_no"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void oneShopPaidOnDeliveryBeforeOnePaidOnlineOpensOnlyTheCashier() throws Exception {
        // The first shop pays on delivery and the second keeps paying online. Only the first
        // shop's dialog is opened through car_order_shop_type, so the second shop stays at its
        // default.
        ConfirmOrderActivity confirm = confirmFromCart(twoShops(
                EXPRESS_OR_CITY.replace("{", "{\"is_pay_delivery\":\"1\","), EXPRESS_OR_CITY));
        press(confirm.findViewById(R.id.car_order_shop_type));
        Dialog ways = dialog();
        press(ways.findViewById(R.id.shop_pay_type_delivery));
        press(ways.findViewById(R.id.shop_type_complete));
        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        placedStore();
        answered();
        // The very next activity started after placing must be the cashier, because one shop still
        // pays online; startedNow then confirms the success screen was not started as well.
        assertEquals(ShouYinActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(startedNow(OrderSuccessActivity.class));
    }

    @Test
    public void theTotalKeepsTheExpressFreightOfAShopBeforeOneWithOnlySelfPickup() throws Exception {
        // The second shop supports only self pickup and has no express price. The total is 119 + 6
        // for the first shop plus 20 for the second with no freight, ¥145.00, so the first shop's
        // express freight must survive the second shop's pickup default.
        ConfirmOrderActivity confirm = confirmFromCart(twoShops(EXPRESS_OR_CITY,
                "{\"take_freight_sup\":\"1\"," + PICKUP + ",\"default_express_type\":\"1\"}"));
        assertEquals("¥145.00", total(confirm));
    }

    @Test
    public void anOrderWithoutAnAddressIsRefused() throws Exception {
        // An empty address string leaves the answer without any address object.
        ConfirmOrderActivity confirm = confirmFromCart(order("", EXPRESS_OR_CITY, ""));
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        assertEquals("会员地址不可为空", toast());
        settle();
        // The refusal happens before any request is made: after settling, no order/confirm call
        // has been recorded.
        assertNull(server.last("order/confirm"));
    }

    @Test
    public void choosingAnotherAddressConfirmsTheCartForIt() throws Exception {
        // Starting without an address shows that choosing one asks the server again rather than
        // only filling in the row.
        final ConfirmOrderActivity confirm = confirmFromCart(order("", EXPRESS_OR_CITY, ""));
        server.answer("address/index", "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,\"data\":["
                + "{\"member_address_id\":\"9\",\"name\":\"李四\",\"phone\":\"13900000000\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路2号\"}]}}");
        press(confirm.findViewById(R.id.address_rl));
        final AddressActivity addresses = follow(AddressActivity.class);
        until("the addresses", () -> shown(addresses).contains("李四"));

        // The second confirm answer swaps the id to 9. ADDRESS holds the quoted value "5" only
        // once, so this replace touches only member_address_id.
        server.answer("cart/confirm_order", order(ADDRESS.replace("\"5\"", "\"9\"").replace("张三", "李四"), EXPRESS_OR_CITY, ""));
        pressText(addresses.getWindow().getDecorView(), "李四");
        until("the order for the new address", () -> shown(confirm).contains("收货人: 李四"));
        assertEquals("9", server.last("cart/confirm_order").param("member_address_id"));
        // The new confirm keeps the same cart rows and sends the newly chosen address id.
        assertEquals("101,102", server.last("cart/confirm_order").param("cart_id"));

        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        placedStore();
        assertEquals("9", server.last("order/confirm").param("member_address_id"));
    }

    @Test
    public void sameCityDeliveryChangesTheFreight() throws Exception {
        ConfirmOrderActivity confirm = confirmFromCart(order(ADDRESS, EXPRESS_OR_CITY, ""));
        press(confirm.findViewById(R.id.order_bottom_city));
        // Same-city freight 3 replaces express freight 6: 119 + 3 = ¥122.00.
        assertEquals("¥122.00", total(confirm));
        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        assertEquals("1", placedStore().getString("distribution_type"));
    }

    @Test
    public void aShopThatCannotDeliverRefusesTheOrderWithItsReason() throws Exception {
        // This freight has no prices, only a city_freight_msg, so the shop cannot deliver;
        // submitting shows that message as a toast and sends nothing.
        ConfirmOrderActivity confirm = confirmFromCart(order(ADDRESS,
                "{\"city_freight_msg\":\"超出配送范围\",\"default_express_type\":\"1\"}", ""));
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        assertEquals("超出配送范围", toast());
        settle();
        assertNull(server.last("order/confirm"));
    }

    @Test
    public void aCouponTakenOffRaisesTheTotalAndIsNotSent() throws Exception {
        ConfirmOrderActivity confirm = confirmFromCart(order(ADDRESS, EXPRESS_OR_CITY, COUPON));
        // Coupons in the answer are applied at once: 125 − 10 = ¥115.00, and the discount is shown
        // as -¥10.00.
        assertEquals("¥115.00", total(confirm));
        assertTrue(shown(confirm).contains("-¥10.00"));

        press(confirm.findViewById(R.id.order_public_coupon_layout));
        AlertDialog coupons = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Clicking position 0 toggles the only coupon off before the positive button confirms the
        // choice, which restores 125.
        coupons.getListView().performItemClick(null, 0, 0);
        tap(coupons.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("¥125.00", total(confirm));

        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        placedStore();
        // With the coupon taken off, the parameter is still sent, but empty.
        assertEquals("", server.last("order/confirm").param("member_platform_coupon_id"));
    }

    @Test
    public void theCouponsOfTheOrderAreSentWithIt() throws Exception {
        ConfirmOrderActivity confirm = confirmFromCart(order(ADDRESS, EXPRESS_OR_CITY, COUPON));
        server.answer("order/confirm", PLACED);
        press(confirm.findViewById(R.id.confirm_order_submit_order));
        placedStore();
        // When the coupon is left as the answer gave it, its member_coupon_id c1 is sent.
        assertEquals("c1", server.last("order/confirm").param("member_platform_coupon_id"));
    }

    /** A member buys the red one at once, in cash, from its details. */
    private SingleOrderActivity buyNow(String answer) throws Exception {
        loggedIn("tok");
        // The details, comments and red attribute come from GoodsDetailsTest's fixtures, so the
        // good's id 15 and its stock of 5 follow from them.
        server.answer("goods/view", GoodsDetailsTest.DETAILS);
        server.answer("goods/evaluate_list", GoodsDetailsTest.COMMENTS);
        server.answer("goods/attr_find", GoodsDetailsTest.RED);
        GoodDeatilsActivity.StartActivity(app(), "15");
        final GoodDeatilsActivity details = follow(GoodDeatilsActivity.class);
        until("the details", () -> shown(details).contains("蓝牙耳机"));
        press(details.findViewById(R.id.good_details_buy));
        final Dialog attributes = dialog();
        pressText(attributes.getWindow().getDecorView(), "红色");
        // Waiting for the red variant's stock ensures its attribute answer has arrived before a
        // pay way is picked.
        until("the red one's stock", () -> shown(attributes).contains("库存(5)"));
        // Cash payment is chosen before buying; the placed order then carries pay_type 2.
        press(attributes.findViewById(R.id.good_attribute_rmbpay));
        server.answer("cart/common_confirm_order", answer);
        press(attributes.findViewById(R.id.good_attribute_buy));
        final SingleOrderActivity single = follow(SingleOrderActivity.class);
        until("the order", () -> shown(single).contains("数码小店"));
        return single;
    }

    @Test
    public void buyingAtOncePlacesTheOrderAndOpensTheCashier() throws Exception {
        SingleOrderActivity single = buyNow(GoodsDetailsTest.BUY_NOW);
        assertTrue(shown(single), shown(single).contains("收货人: 张三"));
        assertEquals("¥55.50", total(single));

        server.answer("order/confirm", PLACED);
        press(single.findViewById(R.id.confirm_order_submit_order));
        JSONObject store = placedStore();
        ApiStandIn.Request placed = server.last("order/confirm");
        assertEquals("5", placed.param("member_address_id"));
        assertEquals("15", placed.param("id_set"));
        assertEquals("2", placed.param("pay_type"));
        // The unit price is sent as a two-decimal string, 49.50. The chosen variant travels in the
        // store entry as products_id, goods_attr and quantity.
        assertEquals("49.50", placed.param("price"));
        assertEquals("77", store.getString("products_id"));
        assertEquals("红色", store.getString("goods_attr"));
        assertEquals("1", store.getString("quantity"));
        assertEquals("3", store.getString("distribution_type"));

        Intent cashier = started(ShouYinActivity.class);
        assertEquals("NO123", cashier.getStringExtra("orderNumber"));
        // As with the cart, the cashier gets PLACED's 125.00 rather than the ¥55.50 shown on this
        // screen.
        assertEquals("125.00", cashier.getStringExtra("total_price"));
    }

    @Test
    public void buyingAtOnceFromAShopWithoutSelfPickupDoesNotOfferIt() throws Exception {
        // The pickup point is inserted with take_freight_sup 0 just before default_express_type,
        // so it is present in the answer but not supported.
        SingleOrderActivity single = buyNow(GoodsDetailsTest.BUY_NOW.replace("\"default_express_type\"",
                "\"take_freight_sup\":\"0\"," + PICKUP + ",\"default_express_type\""));
        // No 到店自提 choice is offered and the total is unchanged, so an unsupported pickup list has
        // no effect.
        assertNull(find(single.getWindow().getDecorView(), "到店自提"));
        assertEquals("¥55.50", total(single));
    }

    @Test
    public void buyingAtOnceWithoutAnAddressIsRefused() throws Exception {
        // The regex removes the whole address key with its trailing comma. [^}]* stops at the
        // first closing brace, which works because the address object contains no nested objects.
        SingleOrderActivity single = buyNow(GoodsDetailsTest.BUY_NOW.replaceAll("\"address\":\\{[^}]*\\},", ""));
        press(single.findViewById(R.id.confirm_order_submit_order));
        assertEquals("会员地址不可为空", toast());
        settle();
        assertNull(server.last("order/confirm"));
    }
}
