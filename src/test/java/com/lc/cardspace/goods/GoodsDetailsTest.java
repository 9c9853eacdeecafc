/*
 * Exercises the goods details screen and its attribute dialog against canned answers: details,
 * comments, a chosen spec's price and stock, collecting, adding to the cart, buying now and
 * sharing. It also covers a ticket goods whose spec and quantity go on to the ticket order. Most
 * tests open the details through open, then use chooseRedInCash to pick the red spec and cash
 * before pressing a dialog button. Guest cases check that collecting or adding leads to login, and
 * that after login the carts are merged and the pending add is sent with the new token. The RED
 * answer is public because the cart tests reuse it.
 */
package com.lc.cardspace.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.SingleOrderActivity;
import com.lc.cardspace.activity.TicketConfirmOrderActivity;
import com.lc.cardspace.activity.TicketGoodsActivity;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.entity.TicketConfirmData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The goods details, their attribute dialog, collecting, the cart and buying. */
public class GoodsDetailsTest extends ShopTest {

    /**
     * Goods 15 with two pictures, a shop price of 59.00 against a market price of 99.00, stock 8,
     * store 3, not collected, and two colour specs.
     */
    public static final String DETAILS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"goods_id\":\"15\","
            + "\"goods_name\":\"蓝牙耳机\",\"file\":\"http://img/1.jpg\",\"multiple_file\":[\"http://img/1.jpg\",\"http://img/2.jpg\"],"
            + "\"shop_price\":\"59.00\",\"market_price\":\"99.00\",\"pay_type\":\"2\",\"goods_number\":\"8\","
            + "\"sales_volume\":\"120\",\"store_id\":\"3\",\"store_name\":\"数码小店\",\"collect\":\"0\","
            + "\"integral\":\"0\",\"max_integral\":\"0\",\"min_integral\":\"0\",\"ratio\":\"1\","
            + "\"attr\":[{\"attr_name\":\"颜色\",\"attr_id\":\"1\",\"goods_attr\":["
            + "{\"attr_value\":\"红色\",\"goods_attr_id\":\"11\",\"attr_id\":\"1\"},"
            + "{\"attr_value\":\"蓝色\",\"goods_attr_id\":\"12\",\"attr_id\":\"1\"}]}]}}";
    /**
     * Two comments, the second marked anonymous, which the screen shows as 匿名用户 instead of its
     * nickname.
     */
    public static final String COMMENTS = "{\"code\":0,\"statistics\":{\"all\":\"2\"},\"result\":{\"total\":2,\"per_page\":10,"
            + "\"current_page\":1,\"data\":[{\"star_num\":\"5\",\"content\":\"音质很好\",\"nickname\":\"小王\","
            + "\"create_time\":\"2024-05-01\",\"is_anonymous\":\"0\"},{\"star_num\":\"4\",\"content\":\"还行\","
            + "\"nickname\":\"小李\",\"create_time\":\"2024-05-02\",\"is_anonymous\":\"1\"}]}}";
    /**
     * The red spec's answer: price 49.5, stock 5 and products id 77, values that the add and buy
     * tests expect to be sent on.
     */
    public static final String RED = "{\"code\":0,\"message\":\"ok\",\"result\":{\"attr_shop_price\":\"49.5\","
            + "\"attr_goods_number\":5,\"attr_file\":\"http://img/red-cart.jpg\",\"attr_file_img\":\"http://img/red.jpg\","
            + "\"products_id\":\"77\",\"pay_type\":\"2\",\"ratio\":\"1\",\"max_price\":\"49.5\",\"attr_integral\":\"0\","
            + "\"attr_min_integral\":\"0\",\"attr_max_integral\":\"0\"}}";
    /**
     * Buy-now confirm answer with an address and store 3's freight, enough for the single-order
     * screen to open.
     */
    public static final String BUY_NOW = "{\"code\":0,\"message\":\"ok\",\"address\":{\"member_address_id\":\"5\","
            + "\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"山东省\",\"city\":\"青岛市\","
            + "\"area\":\"市南区\",\"address\":\"香港中路1号\"},\"result\":{\"store_id\":\"3\",\"store_name\":\"数码小店\","
            + "\"freight\":{\"express_freight_sup\":\"1\",\"express_freight_price\":\"6\",\"default_express_type\":\"1\"}}}";

    /** Opens the details as the app's lists do, and waits for them to show. */
    private GoodDeatilsActivity open() throws Exception {
        // Both answers are queued before launching, because the screen asks for the details and
        // the comments on opening; follow picks up the activity that StartActivity launched.
        server.answer("goods/view", DETAILS);
        server.answer("goods/evaluate_list", COMMENTS);
        GoodDeatilsActivity.StartActivity(app(), "15");
        final GoodDeatilsActivity details = follow(GoodDeatilsActivity.class);
        until("the details", () -> shown(details).contains("蓝牙耳机"));
        return details;
    }

    /** The pager of the banner. */
    private static ViewPager pictures(View banner) {
        // A depth-first search that returns the first ViewPager inside the banner, or null when
        // none is found.
        if (banner instanceof ViewPager) {
            return (ViewPager) banner;
        }
        if (banner instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) {
                ViewPager found = pictures(((ViewGroup) banner).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void detailsShowPicturesPriceAttributesCommentsAndShop() throws Exception {
        final GoodDeatilsActivity details = open();
        assertEquals("15", server.last("goods/view").param("goods_id"));
        // The pager holds two pages, one for each entry of multiple_file.
        assertEquals(2, pictures(details.findViewById(R.id.good_details_banner)).getAdapter().getCount());
        until("the comments", () -> shown(details).contains("音质很好"));
        String screen = shown(details);
        assertTrue(screen, screen.contains("¥59.00"));
        assertTrue(screen, screen.contains("¥99.00"));
        assertTrue(screen, screen.contains("数码小店"));
        assertTrue(screen, screen.contains("商品评价(2)"));
        assertTrue(screen, screen.contains("匿名用户"));
        assertEquals("15", server.last("goods/evaluate_list").param("goods_id"));
        // The shop's goods are asked for only after the details give the store id, so the test
        // waits up to 2000 ms for that request.
        assertEquals("3", server.await("goods/take_list", 2000).param("store_id"));
    }

    @Test
    public void choosingASpecAsksItsPriceAndStock() throws Exception {
        final GoodDeatilsActivity details = open();
        server.answer("goods/attr_find", RED);
        press(details.findViewById(R.id.good_details_attr));
        final Dialog attributes = dialog();
        // Before a spec is chosen the dialog shows the goods' overall stock of 8; picking red
        // replaces it with the red spec's 5.
        assertTrue(shown(attributes), shown(attributes).contains("库存(8)"));

        pressText(attributes.getWindow().getDecorView(), "红色");
        until("the red one's stock", () -> shown(attributes).contains("库存(5)"));
        assertEquals("15", server.last("goods/attr_find").param("goods_id"));
        assertEquals("红色", server.last("goods/attr_find").param("goods_attr"));
        assertEquals("1", server.last("goods/attr_find").param("type"));

        press(attributes.findViewById(R.id.good_attribute_rmbpay));
        // Choosing cash shows the spec price formatted with two decimals, 49.5 becoming 49.50元.
        assertTrue(shown(attributes), shown(attributes).contains("49.50元"));
    }

    /** Logged in: the dialog's chosen red one, paid in cash. */
    private Dialog chooseRedInCash(GoodDeatilsActivity details, int button) throws Exception {
        // The button argument picks which details button opens the dialog, add-to-cart or buy; the
        // dialog is returned still open with red and cash chosen.
        server.answer("goods/attr_find", RED);
        press(details.findViewById(button));
        final Dialog attributes = dialog();
        pressText(attributes.getWindow().getDecorView(), "红色");
        until("the red one's stock", () -> shown(attributes).contains("库存(5)"));
        press(attributes.findViewById(R.id.good_attribute_rmbpay));
        return attributes;
    }

    @Test
    public void collectingAndUncollectingNeedTheMembersToken() throws Exception {
        loggedIn("tok");
        final GoodDeatilsActivity details = open();
        server.answer("goods/collect_goods", "{\"code\":0,\"message\":\"收藏成功\"}");
        press(details.findViewById(R.id.good_details_collect));
        until("collected", () -> shown(details).contains("已收藏"));
        assertEquals("15", server.last("goods/collect_goods").param("goods_id"));
        assertEquals("tok", server.last("goods/collect_goods").header("token"));

        // Uncollecting from the details goes to its own delete endpoint, separate from the one
        // used to collect.
        server.answer("goods/view_collect_goods_delete", "{\"code\":0,\"message\":\"已取消\"}");
        press(details.findViewById(R.id.good_details_collect));
        until("uncollected", () -> !shown(details).contains("已收藏"));
        assertEquals("15", server.last("goods/view_collect_goods_delete").param("goods_id"));
    }

    @Test
    public void aGuestWhoCollectsIsSentToLogIn() throws Exception {
        GoodDeatilsActivity details = open();
        // A guest who taps collect is sent to login and no collect request is made.
        press(details.findViewById(R.id.good_details_collect));
        assertNotNull(started(LoginActivity.class));
        settle();
        assertNull(server.last("goods/collect_goods"));
    }

    @Test
    public void addingTheChosenSpecToTheCart() throws Exception {
        loggedIn("tok");
        GoodDeatilsActivity details = open();
        Dialog attributes = chooseRedInCash(details, R.id.good_details_add_car);
        server.answer("cart/create", "{\"code\":0,\"message\":\"加入购物车成功\"}");
        press(attributes.findViewById(R.id.good_attribute_add_car));
        until("the add", () -> server.last("cart/create") != null);
        ApiStandIn.Request add = server.last("cart/create");
        assertEquals("tok", add.header("token"));
        assertEquals("15", add.param("goods_id"));
        assertEquals("3", add.param("store_id"));
        assertEquals("77", add.param("products_id"));
        assertEquals("红色", add.param("goods_attr"));
        assertEquals("颜色:红色", add.param("attr"));
        // The quantity defaults to 1, and the price is sent formatted as "49.50".
        assertEquals("1", add.param("number"));
        assertEquals("2", add.param("pay_type"));
        assertEquals("49.50", add.param("price"));
        until("the dialog closed", () -> !attributes.isShowing());
        assertEquals("加入购物车成功", toast());
    }

    @Test
    public void aGuestAddingToTheCartLogsInFirstAndTheCartsAreCombined() throws Exception {
        String guest = BaseApplication.BasePreferences.readUUID();
        GoodDeatilsActivity details = open();
        Dialog attributes = chooseRedInCash(details, R.id.good_details_add_car);
        // Adding as a guest goes to login first; once logged in, the carts are merged and the
        // pending add is then sent as the member's.
        press(attributes.findViewById(R.id.good_attribute_add_car));
        LoginActivity login = follow(LoginActivity.class);

        server.answer("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"7\","
                + "\"phone\":\"13800000000\",\"nickname\":\"小明\"}}", "token", "newtok");
        server.answer("merge_cart/combine", "{\"code\":0,\"message\":\"ok\"}");
        server.answer("cart/create", "{\"code\":0,\"message\":\"加入购物车成功\"}");
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_name_password)).setText("secret1");
        press(login.findViewById(R.id.login_login));

        until("the carts combined", () -> server.last("merge_cart/combine") != null);
        ApiStandIn.Request combine = server.last("merge_cart/combine");
        assertEquals(guest, combine.param("identification"));
        assertEquals("7", combine.param("mid"));
        assertEquals("newtok", combine.header("token"));
        until("the add after login", () -> server.last("cart/create") != null);
        assertEquals("newtok", server.last("cart/create").header("token"));
        assertEquals("红色", server.last("cart/create").param("goods_attr"));
        // The guest cart endpoint is never used; the add goes to the member cart with the new
        // token, which is also stored in preferences.
        assertNull(server.last("login_cart/create"));
        assertEquals("newtok", BaseApplication.BasePreferences.getToken());
    }

    @Test
    public void buyingNowConfirmsTheOrderOfTheChosenSpec() throws Exception {
        loggedIn("tok");
        GoodDeatilsActivity details = open();
        Dialog attributes = chooseRedInCash(details, R.id.good_details_buy);
        server.answer("cart/common_confirm_order", BUY_NOW);
        // Buy now sends order_type 1, opens the single-order screen with the chosen spec's price,
        // pay type, quantity and products id, and closes the dialog.
        press(attributes.findViewById(R.id.good_attribute_buy));

        Intent single = started(SingleOrderActivity.class);
        ApiStandIn.Request confirm = server.last("cart/common_confirm_order");
        assertEquals("15", confirm.param("goods_id"));
        assertEquals("77", confirm.param("products_id"));
        assertEquals("1", confirm.param("number"));
        assertEquals("1", confirm.param("order_type"));
        assertEquals("15", single.getStringExtra("goods_id"));
        assertEquals("49.50", single.getStringExtra("price"));
        assertEquals("2", single.getStringExtra("pay_type"));
        assertEquals("1", single.getStringExtra("quantity"));
        assertEquals("77", single.getStringExtra("products_id"));
        assertFalse(attributes.isShowing());
    }

    @Test
    public void aSpecMustBeChosenBeforeAdding() throws Exception {
        loggedIn("tok");
        GoodDeatilsActivity details = open();
        press(details.findViewById(R.id.good_details_add_car));
        // Adding without a chosen spec is refused with a toast and no request.
        press(dialog().findViewById(R.id.good_attribute_add_car));
        until("the refusal", () -> "请选择属性".equals(toast()));
        assertNull(server.last("cart/create"));
    }

    @Test
    public void aWayToPayMustBeChosenBeforeAdding() throws Exception {
        loggedIn("tok");
        GoodDeatilsActivity details = open();
        server.answer("goods/attr_find", RED);
        press(details.findViewById(R.id.good_details_add_car));
        final Dialog attributes = dialog();
        pressText(attributes.getWindow().getDecorView(), "红色");
        until("the red one's stock", () -> shown(attributes).contains("库存(5)"));
        // With a spec but no way to pay chosen, adding is refused too.
        press(attributes.findViewById(R.id.good_attribute_add_car));
        until("the refusal", () -> "请选择支付方式".equals(toast()));
        assertNull(server.last("cart/create"));
    }

    @Test
    public void goodsOffTheShelfCannotBeBought() throws Exception {
        // Inserts is_putaway 0 into the details; the screen then shows the off-shelf text, hides
        // add-to-cart, and answers buy with a toast instead of the attribute dialog.
        server.answer("goods/view", DETAILS.replace("\"collect\":\"0\"", "\"collect\":\"0\",\"is_putaway\":0"));
        GoodDeatilsActivity.StartActivity(app(), "15");
        final GoodDeatilsActivity details = follow(GoodDeatilsActivity.class);
        until("the details", () -> shown(details).contains("商品已下架"));
        assertFalse(shown(details).contains("加入购物车"));
        press(details.findViewById(R.id.good_details_buy));
        assertEquals("商品已下架", toast());
        assertFalse(dialog() instanceof GoodAttributeDialog);
    }

    @Test
    public void sharingMakesAPosterOfTheGoods() throws Exception {
        GoodDeatilsActivity details = open();
        // The title's right button opens a poster with the name, the price and a QR image.
        press(details.findViewById(R.id.title_right_name));
        Dialog poster = dialog();
        assertTrue(shown(poster), shown(poster).contains("蓝牙耳机"));
        assertTrue(shown(poster), shown(poster).contains("¥59.00"));
        assertNotNull(((ImageView) poster.findViewById(R.id.good_share_qr)).getDrawable());
    }

    @Test
    public void aTicketsChosenSpecAndQuantityGoOnToItsOrder() throws Exception {
        loggedIn("tok");
        server.answer("voucher/view", "{\"code\":0,\"message\":\"ok\",\"result\":{\"goods_id\":\"9\",\"goods_name\":\"电影票\","
                + "\"file\":\"\",\"shop_price\":\"35.00\",\"pay_type\":\"2\",\"integral\":\"0\",\"attr\":[{\"attr_name\":\"版本\","
                + "\"attr_id\":\"1\",\"goods_attr\":[{\"attr_value\":\"2D\",\"goods_attr_id\":\"11\",\"attr_id\":\"1\"},"
                + "{\"attr_value\":\"3D\",\"goods_attr_id\":\"12\",\"attr_id\":\"1\"}]}]}}");
        // Tickets use the voucher paths: the id extra 9 is sent as voucher_id, and the chosen spec
        // is sent as voucher_attr.
        final TicketGoodsActivity goods = start(TicketGoodsActivity.class, new Intent(app(), TicketGoodsActivity.class).putExtra("id", "9"));
        until("the ticket", () -> shown(goods).contains("电影票"));
        assertEquals("9", server.last("voucher/view").param("voucher_id"));

        press(goods.findViewById(R.id.ticket_goods_buy));
        final Dialog attributes = dialog();
        server.answer("voucher/attr_find", "{\"code\":0,\"message\":\"ok\",\"result\":{\"attr_shop_price\":\"40\","
                + "\"products_id\":\"310\",\"attr_voucher_number\":5,\"pay_type\":\"2\",\"ratio\":\"1\",\"max_price\":\"40\","
                + "\"attr_integral\":\"0\",\"attr_min_integral\":\"0\",\"attr_max_integral\":\"0\"}}");
        pressText(attributes.getWindow().getDecorView(), "3D");
        until("the 3D one's price", () -> server.last("voucher/attr_find") != null);
        answered();
        assertEquals("9", server.last("voucher/attr_find").param("voucher_id"));
        assertEquals("3D", server.last("voucher/attr_find").param("voucher_attr"));
        press(attributes.findViewById(R.id.good_attribute_rmbpay));
        // calculate_add raises the quantity from 1 to 2 before going on to the ticket order, so
        // the order carries number 2 and the 3D price of 40 formatted as 40.00.
        press(attributes.findViewById(R.id.calculate_add));
        press(attributes.findViewById(R.id.good_attribute_listaddcar));

        TicketConfirmData order = (TicketConfirmData) started(TicketConfirmOrderActivity.class).getSerializableExtra("TicketConfirmData");
        assertEquals("9", order.goods_id);
        assertEquals("310", order.products_id);
        assertEquals("3D", order.goods_attr);
        assertEquals("2", order.number);
        assertEquals("2", order.pay_type);
        assertEquals("40.00", order.price);
        assertFalse(attributes.isShowing());
    }
}
