/*
 * Covers a shop's own screens under Robolectric: the shop page with its head, goods by category
 * and reviews; the info screen with its album and documents; the category list; the goods list;
 * and a dynamic. shopAnswers() queues the three answers the shop page loads, putting the phone
 * into the head template so that ownership and calling can be varied. A later request to the same
 * path is found with server.await and a count. Its index in the returned list (0 for the first)
 * names which load is being checked.
 */
package com.lc.cardspace.shop;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.DynamicActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.ShopClassilyActivity;
import com.lc.cardspace.activity.ShopDetailInfoActivity;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.activity.ShopGoodActivity;
import com.lc.cardspace.activity.ShopXiangceActivity;
import com.lc.cardspace.activity.ShopZizhiActivity;
import com.lc.cardspace.order.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's own pages: its page with goods and reviews, info, album, documents, categories, goods and dynamics. */
public class ShopPagesTest extends AppTest {

    /**
     * %s is filled with the shop's phone by shopAnswers(). The score 4.5, integrals 5 and distance
     * 1.2 come back on screen as the review heading, the points return and "1.2km".
     */
    static final String HEAD = "{\"code\":0,\"result\":{\"store_name\":\"老街面馆\",\"logo\":\"\",\"back_image\":\"\",\"notice\":\"\","
            + "\"phone\":\"%s\",\"score\":4.5,\"integrals\":5,\"state\":0,\"distance\":\"1.2\",\"shop_coupon\":[{\"title\":\"满50减5\"}]}}";
    /**
     * Two goods categories. The page loads the goods of the first (31) and a tap switches it to
     * the second (32).
     */
    static final String CATEGORIES = "{\"code\":0,\"result\":[{\"store_goods_classify_id\":31,\"title\":\"面食\"},"
            + "{\"store_goods_classify_id\":32,\"title\":\"小菜\"}]}";
    /**
     * One good on a single page. Tests that need a second page replace the total with 20.
     */
    static final String GOODS = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
            + "\"data\":[{\"goods_name\":\"牛肉面\",\"shop_price\":\"18.00\",\"market_price\":\"22.00\",\"file\":\"\"}]}}";
    /**
     * statistics drives the review counts on the tabs (good 2, medium 1). Its star_num of 0 is
     * shown as the no-score text.
     */
    static final String REVIEWS = "{\"code\":0,\"statistics\":{\"store_star_num\":4.5,\"star_num\":0,\"all\":3,\"good\":2,"
            + "\"medium\":1,\"negative\":0,\"file\":1},\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"nickname\":\"食客\",\"content\":\"面很筋道\",\"store_star_num\":5,\"star_num\":4,\"create_time\":\"2024-05-01\"}]}}";

    @Test
    public void theShopPageShowsItsHeadAndTheGoodsOfEachCategory() throws Exception {
        shopAnswers("0571-88880000");
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        // The head and the goods (after the categories) answer apart.
        until("the goods and the head", () -> shown(shop).contains("牛肉面") && shown(shop).contains("老街面馆"));
        assertEquals("5", server.last("store/head").param("store_id"));
        // The first category's id is used for the initial goods load.
        assertEquals("31", server.last("store/goods_list").param("classify_id"));
        assertEquals("1", server.last("store/goods_list").param("page"));
        assertShows(shop, "老街面馆");
        assertShows(shop, "1.2km");
        assertShows(shop, "2个活动");
        assertShows(shop, "购物返5%积分");
        assertShows(shop, "店铺评价(4.5分)");

        tap(clickable(shop.findViewById(R.id.rv_down_left), "小菜"));
        // The second goods request, index 1, carries the tapped category's id.
        assertEquals("32", server.await("store/goods_list", 2, 5000).get(1).param("classify_id"));
    }

    @Test
    public void reviewsAreCountedAndFilteredByStarsOrPictures() throws Exception {
        shopAnswers("0571-88880000");
        server.answer("store/storeevaluate", REVIEWS);
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        tap(shop.findViewById(R.id.rl_right));
        until("the reviews", () -> shown(shop).contains("面很筋道"));
        assertEquals("", server.last("store/storeevaluate").param("star_level"));
        assertShows(shop, "好评(2)");
        assertShows(shop, "中评(1)");
        // A quality score of 0 is shown as the no-score text rather than as a number.
        assertEquals("暂无", ((TextView) shop.findViewById(R.id.tv_score_shop_zhiliang)).getText().toString());

        tap(shop.findViewById(R.id.tv_haoping));
        assertEquals("good", server.await("store/storeevaluate", 2, 5000).get(1).param("star_level"));
        tap(shop.findViewById(R.id.tv_youtu));
        com.lc.cardspace.ApiStandIn.Request pictures = server.await("store/storeevaluate", 3, 5000).get(2);
        assertEquals("1", pictures.param("file"));
        // Choosing pictures clears the star filter chosen before it.
        assertEquals("", pictures.param("star_level"));
    }

    @Test
    public void afterMoreGoodsTheReviewsStartAtTheirFirstPage() throws Exception {
        shopAnswers("0571-88880000");
        // A total of 20 with per_page 10 leaves a second page, so the pull-up in moreGoods() asks
        // for page 2.
        server.answer("store/goods_list", GOODS.replace("\"total\":1,", "\"total\":20,"));
        server.answer("store/storeevaluate", REVIEWS);
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        until("the goods", () -> shown(shop).contains("牛肉面"));
        moreGoods(shop);

        tap(shop.findViewById(R.id.rl_right));
        until("the reviews", () -> shown(shop).contains("面很筋道"));
        assertEquals("1", server.last("store/storeevaluate").param("page"));
    }

    @Test
    public void comingBackAfterMoreGoodsShowsTheFirstPageOnce() throws Exception {
        shopAnswers("0571-88880000");
        server.answer("store/goods_list", GOODS.replace("\"total\":1,", "\"total\":20,"));
        // Built by hand rather than with start() so the test can drive the lifecycle itself.
        ActivityController<ShopDetailsNewActivity> screen = Robolectric.buildActivity(ShopDetailsNewActivity.class, shop("5")).setup();
        ShopDetailsNewActivity shop = screen.get();
        until("the goods", () -> shown(shop).contains("牛肉面"));
        moreGoods(shop);

        // Coming back through restart reloads the goods from page 1; this is the third goods
        // request.
        screen.pause().stop().restart().start().resume();
        assertEquals("1", server.await("store/goods_list", 3, 5000).get(2).param("page"));
        answered();
        settle();
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // occurrences. A count of 1 means the reload replaced the list instead of appending to it.
        assertEquals(1, shown(shop).split("牛肉面", -1).length - 1);
        // Controllers built by hand are torn down here by the test itself.
        screen.pause().stop().destroy();
    }

    @Test
    public void collectingAShopNeedsALoginAndThenToggles() throws Exception {
        shopAnswers("0571-88880000");
        ShopDetailsNewActivity guest = start(ShopDetailsNewActivity.class, shop("5"));
        until("the head", () -> shown(guest).contains("老街面馆"));
        // A guest tapping collect is sent to the login screen.
        tap(guest.findViewById(R.id.iv_collect));
        assertNotNull(started(LoginActivity.class));

        loggedIn("tok-p");
        server.answer("store/collect_store", "{\"code\":0,\"message\":\"收藏成功\"}");
        server.answer("store/view_collect_store_delete", "{\"code\":0,\"message\":\"已取消\"}");
        // A fresh page is opened after logging in, so it reads the new login state.
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        until("the head", () -> shown(shop).contains("老街面馆"));
        tap(shop.findViewById(R.id.iv_collect));
        assertEquals("5", server.await("store/collect_store", 5000).param("store_id"));
        assertEquals("tok-p", server.last("store/collect_store").header("token"));
        // The collected state is told apart by the drawable's resource id.
        until("the shop shows as collected", () -> shadowOf(((ImageView) shop.findViewById(R.id.iv_collect)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_collect_new);
        // A second tap on a collected shop sends the delete request instead.
        tap(shop.findViewById(R.id.iv_collect));
        assertEquals("5", server.await("store/view_collect_store_delete", 5000).param("store_id"));
    }

    @Test
    public void theOwnerCannotCollectTheShop() throws Exception {
        loggedIn("tok-p");
        BaseApplication.BasePreferences.savePhone("13800000001");
        shopAnswers("13800000001");
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        until("the head", () -> shown(shop).contains("老街面馆"));
        assertEquals(View.GONE, shop.findViewById(R.id.iv_collect).getVisibility());
    }

    @Test
    public void aShopWithoutPhoneCannotBeCalled() throws Exception {
        // With an empty phone, tapping phone shows a toast and starts no dialer.
        shopAnswers("");
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        until("the head", () -> shown(shop).contains("老街面馆"));
        tap(shop.findViewById(R.id.tv_phone));
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theShopInfoListsAlbumAndDocumentsAndDialsTheShop() throws Exception {
        shopAnswers("0571-88880000");
        server.answer("store/info", "{\"code\":0,\"result\":{\"store_name\":\"老街面馆\",\"notice\":\"今日特价\",\"phone\":\"0571-88880000\","
                + "\"address\":\"中山路1号\",\"new_huodong\":\"满50减5\",\"qualification\":[\"q1.png\"],"
                + "\"brief_multiple_file_oss\":[\"a1.png\",\"a2.png\"]}}");
        ShopDetailsNewActivity shop = start(ShopDetailsNewActivity.class, shop("5"));
        until("the head", () -> shown(shop).contains("老街面馆"));
        tap(shop.findViewById(R.id.img_shop));
        // The shop's id, its distance and type "0" travel to the info screen as string extras.
        Intent open = started(ShopDetailInfoActivity.class);
        assertEquals("5", open.getStringExtra("id"));
        assertEquals("1.2", open.getStringExtra("distance"));
        assertEquals("0", open.getStringExtra("type"));

        ShopDetailInfoActivity info = start(ShopDetailInfoActivity.class, open);
        until("the info", () -> shown(info).contains("中山路1号"));
        assertEquals("5", server.last("store/info").param("store_id"));
        assertShows(info, "今日特价");
        assertShows(info, "1.2km");

        tap(info.findViewById(R.id.rl_xiangce));
        // The info answer's picture list and qualification list are handed to the album and
        // documents screens as string-list extras.
        assertEquals(Arrays.asList("a1.png", "a2.png"), started(ShopXiangceActivity.class).getStringArrayListExtra("photo"));
        tap(info.findViewById(R.id.rl_zizhi));
        assertEquals(Arrays.asList("q1.png"), started(ShopZizhiActivity.class).getStringArrayListExtra("zizhi"));
        tap(info.findViewById(R.id.rl_phone));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:0571-88880000", dial.getData().toString());
    }

    @Test
    public void theAlbumOpensAPictureAtItsPlace() throws Exception {
        ShopXiangceActivity album = start(ShopXiangceActivity.class, new Intent(app(), ShopXiangceActivity.class)
                .putStringArrayListExtra("photo", new ArrayList<>(Arrays.asList("a1.png", "a2.png"))));
        android.support.v7.widget.RecyclerView grid = album.findViewById(R.id.rv);
        until("the pictures", () -> grid.getChildCount() == 2);
        // The second picture is tapped, so the viewer gets position "1" as a string, together with
        // the whole list under "shop_goods".
        tap(grid.getChildAt(1).findViewById(R.id.iv_zizhi));
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals("1", viewer.getStringExtra("pos"));
        assertEquals(Arrays.asList("a1.png", "a2.png"), viewer.getStringArrayListExtra("shop_goods"));
    }

    @Test
    public void categoriesLeadToTheGoodsOfOneOrAll() throws Exception {
        // Categories are nested: subcategories come from each subset, and a category with an empty
        // subset is still listed.
        server.answer("store/classify_list", "{\"code\":0,\"result\":[{\"store_goods_classify_id\":\"31\",\"title\":\"面食\",\"subset\":["
                + "{\"store_goods_classify_id\":\"311\",\"title\":\"拉面\"},{\"store_goods_classify_id\":\"312\",\"title\":\"刀削面\"},"
                + "{\"store_goods_classify_id\":\"313\",\"title\":\"拌面\"}]},"
                + "{\"store_goods_classify_id\":\"32\",\"title\":\"小菜\",\"subset\":[]}]}");
        ShopClassilyActivity categories = start(ShopClassilyActivity.class, new Intent(app(), ShopClassilyActivity.class)
                .putExtra("integral_order_id", "5"));
        until("the categories", () -> shown(categories).contains("拌面"));
        assertEquals("5", server.last("store/classify_list").param("store_id"));
        assertShows(categories, "小菜");

        // Tapping a subcategory opens the goods of that subcategory and closes the category
        // screen.
        tap(clickable(categories.getWindow().getDecorView(), "刀削面"));
        Intent goods = started(ShopGoodActivity.class);
        assertEquals("5", goods.getStringExtra("store_id"));
        assertEquals("312", goods.getStringExtra("classify_id"));
        assertTrue(categories.isFinishing());
    }

    @Test
    public void theShopsGoodsFollowTheCategoryUntilAKeywordIsSearched() throws Exception {
        server.answer("store/goods_list", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"goods_id\":\"3\",\"goods_name\":\"牛肉拉面\",\"shop_price\":\"18.00\",\"store_id\":\"5\"}]}}");
        ShopGoodActivity goods = start(ShopGoodActivity.class, new Intent(app(), ShopGoodActivity.class)
                .putExtra("store_id", "5").putExtra("classify_id", "311"));
        // The first load follows the category from the intent and also sends recommend "1".
        until("the goods", () -> shown(goods).contains("牛肉拉面"));
        assertEquals("5", server.last("store/goods_list").param("store_id"));
        assertEquals("311", server.last("store/goods_list").param("classify_id"));
        assertEquals("1", server.last("store/goods_list").param("recommend"));

        EditText keyword = goods.findViewById(R.id.title_keyword);
        keyword.setText("拉面");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        com.lc.cardspace.ApiStandIn.Request search = server.await("store/goods_list", 2, 5000).get(1);
        assertEquals("拉面", search.param("keyword"));
        // A keyword search sends classify_id empty, so the search covers all the shop's goods.
        assertEquals("", search.param("classify_id"));

        tap(goods.findViewById(R.id.shop_good_classfy));
        // The category button passes the store id on under "integral_order_id", as the category
        // screen expects.
        assertEquals("5", started(ShopClassilyActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void theSingleColumnListShowsEachGoodAndOpensItsDetails() throws Exception {
        server.answer("store/goods_list", "{\"code\":0,\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"goods_id\":\"3\",\"goods_name\":\"牛肉拉面\",\"shop_price\":\"18.00\",\"sales_volume\":\"40\",\"freight_status\":\"2\"},"
                + "{\"goods_id\":\"4\",\"goods_name\":\"凉拌黄瓜\",\"shop_price\":\"6.50\"}]}}");
        ShopGoodActivity goods = start(ShopGoodActivity.class, new Intent(app(), ShopGoodActivity.class).putExtra("store_id", "5"));
        until("the goods", () -> shown(goods).contains("凉拌黄瓜"));
        assertEquals("5", server.last("store/goods_list").param("store_id"));
        assertEquals("1", server.last("store/goods_list").param("page"));

        // Switches to the single-column layout. The wait below checks for that layout's title
        // view, so a row from the old layout does not count.
        tap(goods.findViewById(R.id.screen_two_form));
        android.support.v7.widget.RecyclerView rows = goods.findViewById(R.id.shop_good_rec);
        until("one row per good", () -> rows.getChildCount() == 2 && rows.getChildAt(1).findViewById(R.id.goodlist1_item_title) != null);
        String first = shown(rows.getChildAt(0));
        // Each text in the shown() output ends with "|", so a match such as "¥18.00|" checks the
        // whole price text. freight_status "2" shows the pickup label, and sales_volume 40 shows
        // as "销量40".
        assertTrue(first, first.contains("牛肉拉面|") && first.contains("自提|") && first.contains("销量40|") && first.contains("¥18.00|"));
        String second = shown(rows.getChildAt(1));
        // The second good has no sales or freight fields and still shows its name and price.
        assertTrue(second, second.contains("凉拌黄瓜|") && second.contains("¥6.50|"));

        tap(rows.getChildAt(1));
        // The good's goods_id goes to the details screen under "integral_order_id".
        assertEquals("4", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void noGoodsShowTheEmptyState() throws Exception {
        server.answer("store/goods_list", "{\"code\":0,\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        ShopGoodActivity goods = start(ShopGoodActivity.class, new Intent(app(), ShopGoodActivity.class).putExtra("store_id", "5"));
        // With total 0 and no data, the screen shows the no-goods string resource.
        until("the empty state", () -> shown(goods).contains(goods.getString(R.string.no_search_good)));
    }

    @Test
    public void aDynamicShowsItsShopAndCountsItsGoods() throws Exception {
        // goods_num is 0 while two goods are listed; the counter checked below reads 2, so it
        // counts the list.
        server.answer("store/article_view", "{\"code\":0,\"goods_num\":0,\"result\":{\"title\":\"新店开业\",\"hits\":\"12\","
                + "\"shop\":{\"store_name\":\"老街面馆\"},\"goods\":[{\"goods_id\":\"3\",\"goods_name\":\"牛肉面\"},{\"goods_id\":\"4\",\"goods_name\":\"凉皮\"}]}}");
        DynamicActivity dynamic = start(DynamicActivity.class, new Intent(app(), DynamicActivity.class).putExtra("article_id", "77"));
        until("the dynamic", () -> shown(dynamic).contains("新店开业"));
        assertEquals("77", server.last("store/article_view").param("article_id"));
        assertShows(dynamic, "浏览 12");
        assertShows(dynamic, "老街面馆");
        assertEquals("2", ((TextView) dynamic.findViewById(R.id.dynamic_message_number)).getText().toString());
    }

    /** Scrolls the shop page to its end and pulls up for the second page of goods. */
    private void moreGoods(ShopDetailsNewActivity shop) throws Exception {
        // Scrolls to the bottom first so the pull-up reaches the refresh layout's load-more end.
        shop.findViewById(R.id.ns).scrollTo(0, 100000);
        ScreenTest.pullUp(shop.findViewById(R.id.fans_refreshLayout));
        // The second goods request asks for page 2. answered() then lets its answer arrive before
        // the test goes on.
        assertEquals("2", server.await("store/goods_list", 2, 5000).get(1).param("page"));
        answered();
    }

    /**
     * Queues the head with the given phone, the two goods categories, and one page of goods:
     * everything the shop page loads on start.
     */
    private void shopAnswers(String phone) {
        server.answer("store/head", String.format(HEAD, phone));
        server.answer("store/classify_list", CATEGORIES);
        server.answer("store/goods_list", GOODS);
    }

    private static Intent shop(String id) {
        // The store id travels as a string extra, so "5" is the id later sent as store_id.
        return new Intent(app(), ShopDetailsNewActivity.class).putExtra("store_id", id);
    }
}
