/*
 * Checks the cart screen and the cart tab fragment against canned cart answers, for both a
 * logged-in member and a guest known only by the device's id. Members go through the cart/...
 * paths with a token header, while guests go through login_cart/... with an identification
 * parameter; several tests assert that the other family is never called. Most tests open the cart
 * through openCart, act on a row found by its goods name, queue the answer before the press that
 * needs it, and wait with until for the asynchronous result. They cover totals, quantity steps,
 * spec change, delete, moving goods to favourites, checkout, logging in from the cart and retry
 * after a failed load.
 */
package com.lc.cardspace.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.ConfirmOrderActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.fragment.CarFragment;
import com.lc.cardspace.recycler.item.OrderInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart screen and the cart tab, for members and guests. */
public class CartTest extends ShopTest {

    /**
     * Builds one cart row as JSON from its cart id: the goods id becomes "g"+cartId and the
     * products id "p"+cartId. goods_attr is the attr with everything up to the last colon removed,
     * so "颜色:红色" gives "红色", and an empty attr stays empty.
     */
    public static String good(String cartId, String name, String price, int number, String attr) {
        return "{\"cart_id\":\"" + cartId + "\",\"goods_id\":\"g" + cartId + "\",\"goods_name\":\"" + name + "\","
                + "\"file\":\"http://img/" + cartId + ".jpg\",\"price\":\"" + price + "\",\"select_integral\":\"0\","
                + "\"number\":" + number + ",\"attr\":\"" + attr + "\",\"goods_attr\":\"" + attr.replaceAll(".*:", "")
                + "\",\"inventory\":9,\"products_id\":\"p" + cartId + "\",\"select_pay_type\":\"2\",\"pay_type\":\"2\","
                + "\"shop_price\":\"" + price + "\",\"max_price\":\"" + price + "\",\"integral\":\"0\","
                + "\"max_integral\":\"0\",\"min_integral\":\"0\",\"ratio\":\"1\"}";
    }

    /**
     * Wraps rows into a cart answer with a single store, so shop-level checkboxes and totals cover
     * every row passed in.
     */
    public static String cart(String... goods) {
        return "{\"code\":0,\"message\":\"ok\",\"result\":[{\"store_id\":\"3\",\"store_name\":\"数码小店\",\"list\":["
                + String.join(",", goods) + "]}]}";
    }

    /**
     * Two rows: cart 101 with 2 at 49.5 and cart 102 with 1 at 20, so choosing both totals
     * 2×49.5+20 = 119.
     */
    public static final String TWO = cart(good("101", "蓝牙耳机", "49.5", 2, "颜色:红色"), good("102", "充电器", "20", 1, ""));
    public static final String OK = "{\"code\":0,\"message\":\"操作成功\"}";
    /**
     * Confirm-order answer whose store total_price of 119 matches the full total of TWO; the
     * checkout tests read their order total from here.
     */
    public static final String CONFIRM = "{\"code\":0,\"message\":\"ok\",\"coupon_price\":\"0\",\"address\":{\"member_address_id\":\"5\",\"name\":\"张三\","
            + "\"phone\":\"13800000000\",\"province\":\"山东省\",\"city\":\"青岛市\",\"area\":\"市南区\",\"address\":\"香港中路1号\"},"
            + "\"result\":[{\"store_id\":\"3\",\"store_name\":\"数码小店\",\"total_price\":\"119\",\"total_integral\":\"0\","
            + "\"total_number\":3,\"freight\":{\"express_freight_sup\":\"1\",\"express_freight_price\":\"6\","
            + "\"default_express_type\":\"1\"},\"list\":[{\"goods_id\":\"g101\",\"goods_name\":\"蓝牙耳机\",\"price\":\"49.5\","
            + "\"discount_price\":\"0\",\"discount_integral\":\"0\",\"number\":2,\"pay_type\":\"2\",\"ratio\":\"1\"}]}]}";

    /**
     * Queues the list answer on the given path (cart/index for members, login_cart/index for
     * guests) before starting the screen, then waits until the first goods name is shown.
     */
    private CarActivity openCart(String inlet, String json) throws Exception {
        server.answer(inlet, json);
        final CarActivity cart = start(CarActivity.class);
        until("the cart", () -> shown(cart).contains("蓝牙耳机"));
        answered();
        return cart;
    }

    /** The row of the cart list that shows the goods. */
    private static View row(Activity screen, String title) {
        // Only the children the RecyclerView has currently laid out are searched, so a row
        // scrolled out of view would not be found.
        RecyclerView list = screen.findViewById(R.id.car_rec);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), title) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    /**
     * Reads the quantity the row currently shows as text, which is what the step tests compare
     * against.
     */
    private static String number(Activity screen, String title) {
        return ((TextView) row(screen, title).findViewById(R.id.car_good_number)).getText().toString();
    }

    @Test
    public void aMembersCartListsItsGoodsAndTotalsTheChosenOnes() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        assertEquals("tok", server.last("cart/index").header("token"));
        String screen = shown(cart);
        assertTrue(screen, screen.contains("充电器"));
        assertTrue(screen, screen.contains("颜色:红色"));
        assertTrue(screen, screen.contains("¥49.50"));

        // Nothing starts out checked, so checking the 20.00 row alone makes the total ¥20.00;
        // checking the shop then takes in both rows, 99+20 = ¥119.00.
        press(row(cart, "充电器").findViewById(R.id.car_good_check_layout));
        assertEquals("¥20.00", ((TextView) cart.findViewById(R.id.car_shop_money)).getText().toString());
        press(cart.findViewById(R.id.car_shop_check_layout));
        assertEquals("¥119.00", ((TextView) cart.findViewById(R.id.car_shop_money)).getText().toString());
    }

    @Test
    public void aGuestsCartIsKeptUnderTheDevicesId() throws Exception {
        // A guest has no token; the device id kept in preferences is what identifies the guest's
        // cart to the server.
        String guest = BaseApplication.BasePreferences.readUUID();
        CarActivity cart = openCart("login_cart/index", TWO);
        assertEquals(guest, server.last("login_cart/index").param("identification"));
        // A null last request means the screen never asked for the member cart.
        assertNull(server.last("cart/index"));
        // Only the guest screen has the login prompt; the logging-in test checks that it is gone
        // afterwards.
        assertNotNull(cart.findViewById(R.id.car_nologin_login));
    }

    @Test
    public void quantityGoesUpAndDownOneAtATime() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        server.answer("cart/add_number", OK);
        press(row(cart, "蓝牙耳机").findViewById(R.id.car_good_add));
        until("3 of them", () -> number(cart, "蓝牙耳机").equals("3"));
        assertEquals("101", server.last("cart/add_number").param("cart_id"));
        // The number parameter is the step of 1, not the new total: the row goes from 2 to 3 while
        // "1" is sent.
        assertEquals("1", server.last("cart/add_number").param("number"));

        server.answer("cart/reduce_number", OK);
        press(row(cart, "蓝牙耳机").findViewById(R.id.car_good_minus));
        until("2 of them", () -> number(cart, "蓝牙耳机").equals("2"));
        assertEquals("101", server.last("cart/reduce_number").param("cart_id"));
    }

    @Test
    public void aGuestsQuantityAndDeleteGoByTheGuestCartsIds() throws Exception {
        String guest = BaseApplication.BasePreferences.readUUID();
        final CarActivity cart = openCart("login_cart/index", TWO);
        server.answer("login_cart/add_number", OK);
        // Guest quantity changes identify the row by login_cart_id plus the device id instead of
        // cart_id plus a token.
        press(row(cart, "充电器").findViewById(R.id.car_good_add));
        until("2 of them", () -> number(cart, "充电器").equals("2"));
        assertEquals("102", server.last("login_cart/add_number").param("login_cart_id"));
        assertEquals(guest, server.last("login_cart/add_number").param("identification"));

        // car_right_name switches to edit mode, where the bottom bar offers delete and
        // move-to-favourites in place of checkout.
        press(cart.findViewById(R.id.car_right_name));
        press(row(cart, "充电器").findViewById(R.id.car_good_check_layout));
        press(cart.findViewById(R.id.car_shop_delete_edit));
        server.answer("login_cart/delete", OK);
        press(dialog().findViewById(R.id.affirm_iv_bg));
        until("the delete", () -> server.last("login_cart/delete") != null);
        assertEquals("102", server.last("login_cart/delete").param("login_cart_id"));
        assertEquals(guest, server.last("login_cart/delete").param("identification"));
        assertNull(server.last("cart/delete"));
    }

    @Test
    public void minusNeverTakesTheLastOneAway() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        // The charger row already holds 1, so minus must neither send a request nor change the
        // number; settle lets any pending work finish before the negative assertions.
        press(row(cart, "充电器").findViewById(R.id.car_good_minus));
        settle();
        assertNull(server.last("cart/reduce_number"));
        assertEquals("1", number(cart, "充电器"));
    }

    @Test
    public void aRefusedIncreaseKeepsTheNumber() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        // A refusal with code -1: its message is toasted and the shown quantity must stay at 2.
        server.answer("cart/add_number", "{\"code\":-1,\"message\":\"库存不足\"}");
        press(row(cart, "蓝牙耳机").findViewById(R.id.car_good_add));
        until("the refusal", () -> "库存不足".equals(toast()));
        assertEquals("2", number(cart, "蓝牙耳机"));
    }

    @Test
    public void changingTheSpecOfACartRow() throws Exception {
        loggedIn("tok");
        final CarActivity cart = openCart("cart/index", TWO);
        server.answer("cart/attr", "{\"code\":0,\"message\":\"ok\",\"result\":{\"attr\":[{\"attr_name\":\"颜色\",\"attr_id\":\"1\","
                + "\"goods_attr\":[{\"attr_value\":\"红色\",\"goods_attr_id\":\"11\",\"attr_id\":\"1\"},"
                + "{\"attr_value\":\"蓝色\",\"goods_attr_id\":\"12\",\"attr_id\":\"1\"}]}]}}");
        server.answer("goods/attr_find", GoodsDetailsTest.RED);
        press(row(cart, "蓝牙耳机").findViewById(R.id.car_good_attr));
        // The cart's spec dialog writes stock as 库存（5) with a full-width opening bracket, unlike
        // the details dialog; the stock of 5 comes from RED.
        until("the spec dialog with the red one's stock", () -> dialog() != null && shown(dialog()).contains("库存（5)"));
        assertEquals("g101", server.last("cart/attr").param("goods_id"));
        final Dialog spec = dialog();

        // Derives the blue spec's answer from RED by changing the price from 49.5 to 45, the
        // products id from 77 to 78 and the stock from 5 to 3.
        server.answer("goods/attr_find", GoodsDetailsTest.RED.replace("49.5", "45").replace("\"77\"", "\"78\"")
                .replace("\"attr_goods_number\":5", "\"attr_goods_number\":3"));
        pressText(spec.getWindow().getDecorView(), "蓝色");
        until("the blue one's stock", () -> shown(spec).contains("库存（3)"));
        assertEquals("蓝色", server.last("goods/attr_find").param("goods_attr"));
        // The cash button must be chosen before confirming; the update and the reloaded cart are
        // queued because confirm sends the update and then reloads the list.
        press(spec.findViewById(R.id.good_attribute_rmbpay));
        server.answer("cart/update", OK);
        server.answer("cart/index", cart(good("101", "蓝牙耳机", "45", 2, "颜色:蓝色"), good("102", "充电器", "20", 1, "")));
        press(spec.findViewById(R.id.good_attribute_confirm));

        until("the update", () -> server.last("cart/update") != null);
        ApiStandIn.Request update = server.last("cart/update");
        assertEquals("tok", update.header("token"));
        assertEquals("101", update.param("cart_id"));
        assertEquals("蓝色", update.param("goods_attr"));
        assertEquals("颜色:蓝色", update.param("attr"));
        // The products id 78 and the number 2 show the update carries the newly chosen spec
        // together with the row's unchanged quantity.
        assertEquals("78", update.param("products_id"));
        assertEquals("2", update.param("number"));
        until("the row in blue", () -> shown(cart).contains("颜色:蓝色"));
    }

    @Test
    public void deletingTheChosenGoodsAfterConfirming() throws Exception {
        loggedIn("tok");
        final CarActivity cart = openCart("cart/index", TWO);
        press(cart.findViewById(R.id.car_right_name));
        press(row(cart, "充电器").findViewById(R.id.car_good_check_layout));
        press(cart.findViewById(R.id.car_shop_delete_edit));
        Dialog affirm = dialog();
        // Delete asks for confirmation first; nothing is sent until the dialog's affirm button is
        // pressed.
        assertTrue(shown(affirm), shown(affirm).contains("确认要删除商品？"));

        server.answer("cart/delete", OK);
        server.answer("cart/index", cart(good("101", "蓝牙耳机", "49.5", 2, "颜色:红色")));
        press(affirm.findViewById(R.id.affirm_iv_bg));
        until("the delete", () -> server.last("cart/delete") != null);
        assertEquals("102", server.last("cart/delete").param("cart_id"));
        until("the cart without it", () -> !shown(cart).contains("充电器"));
    }

    @Test
    public void deletingNothingChosenIsRefused() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        press(cart.findViewById(R.id.car_right_name));
        press(cart.findViewById(R.id.car_shop_delete_edit));
        assertEquals("请选择商品", toast());
        // With nothing checked, delete only toasts and no confirmation dialog opens.
        assertFalse(dialog() instanceof AffirmDialog);
    }

    @Test
    public void movingTheChosenGoodsToTheFavourites() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        press(cart.findViewById(R.id.car_right_name));
        // Select-all in edit mode checks both rows, so the move sends both goods ids and both cart
        // ids joined with commas in row order.
        press(cart.findViewById(R.id.car_shop_check_layout_edit));
        press(cart.findViewById(R.id.car_shop_colloection_edit));
        server.answer("cart/collect", OK);
        press(dialog().findViewById(R.id.affirm_iv_bg));
        until("the move", () -> server.last("cart/collect") != null);
        assertEquals("g101,g102", server.last("cart/collect").param("goods_id"));
        assertEquals("101,102", server.last("cart/collect").param("cart_id"));
        assertEquals("tok", server.last("cart/collect").header("token"));
    }

    @Test
    public void checkingOutTheChosenGoodsConfirmsTheirOrder() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        // Only cart 101 is checked (2×49.5 = 99), yet the order total is 119, which shows the
        // total passed on comes from the confirm answer rather than from the checked rows.
        press(row(cart, "蓝牙耳机").findViewById(R.id.car_good_check_layout));
        server.answer("cart/confirm_order", CONFIRM);
        press(cart.findViewById(R.id.car_shop_settlement));
        Intent confirm = started(ConfirmOrderActivity.class);
        assertEquals("101", server.last("cart/confirm_order").param("cart_id"));
        assertEquals("101", confirm.getStringExtra("cart_id"));
        OrderInfo order = (OrderInfo) confirm.getSerializableExtra("shop_goods");
        assertEquals(119f, order.orderItem.total, 0.001f);
    }

    @Test
    public void checkingOutNothingIsRefused() throws Exception {
        loggedIn("tok");
        CarActivity cart = openCart("cart/index", TWO);
        press(cart.findViewById(R.id.car_shop_settlement));
        assertEquals("请选择要结算的商品", toast());
        // Checkout with nothing checked only toasts and never reaches the confirm-order endpoint.
        assertNull(server.last("cart/confirm_order"));
    }

    @Test
    public void aGuestLoggingInFromTheCartGetsTheCombinedCart() throws Exception {
        String guest = BaseApplication.BasePreferences.readUUID();
        final CarActivity cart = openCart("login_cart/index", cart(good("201", "蓝牙耳机", "49.5", 1, "")));
        press(cart.findViewById(R.id.car_nologin_login));
        LoginActivity login = follow(LoginActivity.class);

        // The login answer carries the new token newtok, which the merge and the reloaded cart
        // requests must then use.
        server.answer("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"7\"}}", "token", "newtok");
        server.answer("merge_cart/combine", OK);
        server.answer("cart/index", cart(good("101", "蓝牙耳机", "49.5", 2, ""), good("102", "数据线", "9.9", 1, "")));
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_name_password)).setText("secret1");
        press(login.findViewById(R.id.login_login));

        // After login the same cart screen reloads as a member's cart; the merge sends the guest's
        // device id with the returned member id 7 as mid.
        until("the combined cart", () -> shown(cart).contains("数据线"));
        assertEquals(guest, server.last("merge_cart/combine").param("identification"));
        assertEquals("7", server.last("merge_cart/combine").param("mid"));
        assertEquals("newtok", server.last("cart/index").header("token"));
        assertNull(cart.findViewById(R.id.car_nologin_login));
    }

    @Test
    public void aFailedListShowsTheNoNetworkViewWhichTriesAgain() throws Exception {
        loggedIn("tok");
        // The failed list shows the no-network view; pressing that view retries the load, which
        // now gets TWO.
        server.fail("cart/index");
        final CarActivity cart = start(CarActivity.class);
        until("the no-network view", () -> cart.findViewById(R.id.car_no_http).getVisibility() == View.VISIBLE);
        answered();
        server.answer("cart/index", TWO);
        press(cart.findViewById(R.id.car_no_http));
        until("the cart", () -> shown(cart).contains("蓝牙耳机"));
    }

    @Test
    public void theCartTabChecksOutAsTheScreenDoes() throws Exception {
        loggedIn("tok");
        server.answer("cart/index", TWO);
        // A bare FragmentActivity hosts CarFragment on its own, and commitNow attaches it at once
        // so the load can start before until polls.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CarFragment()).commitNow();
        until("the cart tab", () -> shown(host).contains("蓝牙耳机"));
        answered();
        assertEquals("tok", server.last("cart/index").header("token"));

        // Checking the shop selects both rows, so the tab shows the same 119 total and passes both
        // cart ids, "101,102", on to checkout.
        press(host.findViewById(R.id.car_shop_check_layout));
        assertEquals("¥119.00", ((TextView) host.findViewById(R.id.car_shop_money)).getText().toString());
        server.answer("cart/confirm_order", CONFIRM);
        press(host.findViewById(R.id.car_shop_settlement));
        assertEquals("101,102", started(ConfirmOrderActivity.class).getStringExtra("cart_id"));
    }
}
