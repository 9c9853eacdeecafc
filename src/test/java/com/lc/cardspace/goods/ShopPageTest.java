/*
 * Drives the shop page and the shop details screen against canned answers for the store endpoints,
 * checking the requests that go out and the screens they lead to. shop() is the shared way in: it
 * registers answers for the head, the goods list and the hot categories, starts NewShopActivity
 * for store 9, and waits until the shop name and the second good are both on screen. So every test
 * that calls it begins with one goods request already counted. Each answer is registered before
 * the screen that fetches it starts, which is why the INFO answers come ahead of follow() or
 * start().
 */
package com.lc.cardspace.goods;

import android.content.Intent;
import android.view.View;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.ShopDetailsActivity;
import com.lc.cardspace.activity.ShopZizhiActivity;
import com.lc.cardspace.order.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's page as the goods details open it (its goods by tab and sort, collecting it) and its details. */
@Config(qualifiers = "w360dp-h1200dp")
public class ShopPageTest extends ScreenTest {

    /**
     * Endpoint paths, used both to register answers and to look up the requests the screens sent.
     */
    static final String HEAD = "store/head";
    static final String GOODS = "store/goods_list";
    static final String INFO = "store/info";

    /**
     * Head answer for the shop: the name "小店" and type "1", which the page is expected to label
     * "旗舰店".
     */
    static final String HEAD_OF_SHOP = "{\"code\":0,\"message\":\"ok\",\"result\":{\"store_name\":\"小店\",\"type\":\"1\",\"collect\":\"2\"}}";
    /**
     * One page holding both goods of store 9 (total 2, ten per page), so the page can show "苹果"
     * and "梨" without loading more.
     */
    static final String TWO_GOODS = "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,"
            + "\"data\":[{\"goods_id\":\"5\",\"goods_name\":\"苹果\",\"shop_price\":\"25.00\",\"store_id\":\"9\"},"
            + "{\"goods_id\":\"6\",\"goods_name\":\"梨\",\"shop_price\":\"8.00\",\"store_id\":\"9\"}]}}";

    /**
     * Builds a details answer with extra fields spliced in just before "store_name", so extra must
     * be empty or end with a comma, as in info("\"phone\":\"0571-1\",").
     */
    static String info(String extra) {
        return "{\"code\":0,\"message\":\"ok\",\"result\":{" + extra + "\"store_name\":\"小店\",\"collect\":\"12\","
                + "\"describe\":\"新鲜水果\",\"address\":\"杭州市文三路1号\",\"create_time\":\"2020-01-01\","
                + "\"brief_multiple_file_oss\":[]}}";
    }

    /** The shop page as the goods details open it: the store id under "integral_order_id". */
    NewShopActivity shop() throws Exception {
        server.answer(HEAD, HEAD_OF_SHOP);
        server.answer(GOODS, TWO_GOODS);
        server.answer("store/hot_classify_list", "{\"code\":0,\"message\":\"ok\",\"result\":[{\"store_goods_classify_id\":4,\"title\":\"水果\"}]}");
        // The store id travels under "integral_order_id", the same key the details screen's enter
        // button must use to come back (see the last step of theShopsDetailsLeadBackIntoTheShop).
        NewShopActivity shop = start(NewShopActivity.class, new Intent(app(), NewShopActivity.class).putExtra("integral_order_id", "9"));
        // Waiting for "梨" as well as the name makes sure the goods answer was applied, not just
        // the head.
        until("the shop", () -> shown(shop).contains("小店") && shown(shop).contains("梨"));
        return shop;
    }

    @Test
    public void theShopPageShowsTheShopAndItsRecommendedGoods() throws Exception {
        NewShopActivity shop = shop();
        // Both first requests carry the store id from the intent extra, and the first goods
        // request asks for the recommended goods only.
        assertEquals("9", server.last(HEAD).param("store_id"));
        assertEquals("9", server.last(GOODS).param("store_id"));
        assertEquals("1", server.last(GOODS).param("recommend"));
        assertTrue(shown(shop).contains("旗舰店"));
        assertTrue(shown(shop).contains("苹果"));
        assertTrue(shown(shop).contains("收藏"));

        // The bottom bar has to be visible before it is tapped; the tap is expected to open the
        // cart.
        View bottom = shop.findViewById(R.id.newshop_detail_shop_bottom);
        assertTrue(bottom.isShown());
        tap(bottom);
        started(CarActivity.class);
    }

    @Test
    public void theTabsAndTheSortBarChooseWhichGoodsCome() throws Exception {
        NewShopActivity shop = shop();
        tap(shop.findViewById(R.id.newshop_details_tab_all));
        // Counts are cumulative: shop() made request 1, so the all tab brings it to 2, and each
        // later tap adds exactly one.
        until("all goods", () -> server.requests(GOODS).size() == 2);
        // The all tab clears both the recommend flag and the sort field to empty strings.
        assertEquals("", server.last(GOODS).param("recommend"));
        assertEquals("", server.last(GOODS).param("parameter"));

        tap(shop.findViewById(R.id.newshop_allgood_volume));
        until("by sales", () -> server.requests(GOODS).size() == 3);
        assertEquals("sales_volume", server.last(GOODS).param("parameter"));
        assertEquals("desc", server.last(GOODS).param("rank"));

        // The price bar toggles its order: the first tap sorts by shop_price ascending (request
        // 4), the second flips to descending (request 5).
        tap(shop.findViewById(R.id.newshop_allgood_layout));
        until("cheapest first", () -> server.requests(GOODS).size() == 4);
        assertEquals("shop_price", server.last(GOODS).param("parameter"));
        assertEquals("asc", server.last(GOODS).param("rank"));
        tap(shop.findViewById(R.id.newshop_allgood_layout));
        until("dearest first", () -> server.requests(GOODS).size() == 5);
        assertEquals("desc", server.last(GOODS).param("rank"));

        tap(shop.findViewById(R.id.newshop_detail_shop_hotclassfy));
        // The categories come from the hot_classify_list answer given in shop(); tapping "水果"
        // sends its store_goods_classify_id 4 as classify_id.
        until("the shop's categories", () -> shown(shop).contains("水果|"));
        tap(text(shop, "水果"));
        until("one category", () -> server.requests(GOODS).size() == 6);
        assertEquals("4", server.last(GOODS).param("classify_id"));

        // The newest tab sorts by create_time descending and drops the category chosen before, so
        // classify_id is back to empty.
        tap(shop.findViewById(R.id.newshop_details_tab_news));
        until("the newest", () -> server.requests(GOODS).size() == 7);
        assertEquals("create_time", server.last(GOODS).param("parameter"));
        assertEquals("desc", server.last(GOODS).param("rank"));
        assertEquals("", server.last(GOODS).param("classify_id"));
    }

    @Test
    public void collectingTheShopAsksALoggedOutUserToLogIn() throws Exception {
        NewShopActivity shop = shop();
        tap(shop.findViewById(R.id.shop_title_collection));
        started(LoginActivity.class);
        // A logged-out tap goes straight to login and sends no collect request.
        assertTrue(server.requests("store/collect_store").isEmpty());
    }

    @Test
    public void aLoggedInUserCollectsAndUncollectsTheShop() throws Exception {
        loggedIn("tk");
        NewShopActivity shop = shop();
        // The first tap collects: the request carries the store id and the login token "tk" as a
        // header, and "已收藏" appears once the answer arrives.
        server.answer("store/collect_store", "{\"code\":0,\"message\":\"收藏成功\"}");
        tap(shop.findViewById(R.id.shop_title_collection));
        until("collected", () -> shown(shop).contains("已收藏"));
        assertEquals("9", server.last("store/collect_store").param("store_id"));
        assertEquals("tk", server.last("store/collect_store").header("token"));

        // The second tap on the same button goes to the delete endpoint instead, and the "已收藏"
        // label is removed.
        server.answer("store/view_collect_store_delete", "{\"code\":0,\"message\":\"已取消\"}");
        tap(shop.findViewById(R.id.shop_title_collection));
        until("not collected", () -> !shown(shop).contains("已收藏"));
        assertEquals("9", server.last("store/view_collect_store_delete").param("store_id"));
    }

    @Test
    public void theShopsDetailsLeadBackIntoTheShop() throws Exception {
        NewShopActivity shop = shop();
        tap(shop.findViewById(R.id.newshop_detail_shop_details));
        // Registered after the tap but before follow() opens the details screen, so the answer is
        // in place when that screen fetches INFO.
        server.answer(INFO, info("\"phone\":\"0571-1\",\"lat\":30.2,\"lng\":120.1,"));
        ShopDetailsActivity details = follow(ShopDetailsActivity.class);
        until("the details", () -> shown(details).contains("新鲜水果"));
        assertEquals("9", server.last(INFO).param("store_id"));
        String shown = shown(details);
        // The name and the "collect" count of 12 from info() are expected together as "小店|12人关注".
        assertTrue(shown, shown.contains("小店|12人关注"));
        assertTrue(shown.contains("杭州市文三路1号"));
        assertTrue(shown.contains("0571-1"));

        tap(details.findViewById(R.id.shop_details_phone_layout));
        // The phone row hands the number to the dialer as a tel: URI rather than calling it.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-1", dial.getDataString());
        press(details.findViewById(R.id.shop_details_enter));
        // Entering the shop reopens NewShopActivity with the store id under "integral_order_id",
        // as shop() does.
        assertEquals("9", started(NewShopActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void aShopWithoutPhoneOrPlaceSaysSoAndShowsItsLicences() throws Exception {
        // No phone, lat or lng fields here, only a licence file, so the phone and address rows
        // fall back to toasts.
        server.answer(INFO, info("\"licence_file\":\"http://img.example/licence.jpg\","));
        ShopDetailsActivity details = start(ShopDetailsActivity.class, new Intent(app(), ShopDetailsActivity.class).putExtra("store_id", "9"));
        until("the details", () -> shown(details).contains("新鲜水果"));
        press(details.findViewById(R.id.shop_details_phone_layout));
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());
        press(details.findViewById(R.id.shop_details_address_layout));
        assertEquals("暂无店铺位置", ShadowToast.getTextOfLatestToast());
        press(details.findViewById(R.id.shop_details_licence));
        // The licence row passes the single licence_file URL as a one-item list under "zizhi".
        List<String> files = started(ShopZizhiActivity.class).getStringArrayListExtra("zizhi");
        assertEquals(1, files.size());
        assertEquals("http://img.example/licence.jpg", files.get(0));
    }

    @Test
    public void aShopThatDoesNotAnswerCannotBeEntered() throws Exception {
        // With INFO failing, the screen has no details; answered() waits out the failed request
        // before the enter tap.
        server.fail(INFO);
        ShopDetailsActivity details = start(ShopDetailsActivity.class, new Intent(app(), ShopDetailsActivity.class).putExtra("store_id", "9"));
        answered();
        tap(details.findViewById(R.id.shop_details_enter));
        settle();
        // Null means no screen was started by the enter tap.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
