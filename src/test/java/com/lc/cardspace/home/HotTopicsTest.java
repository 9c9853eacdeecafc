/*
 * Covers the screens reached from the home page's grid: the hot topics list and an article's
 * details, the shop and goods ranking, and the brand list by class. Each test registers canned
 * answers, starts the screen and waits for text, then checks the request parameters and the
 * intents the screen starts. hotPage() and brands() build paged answers around one row, and
 * entry() builds the home grid items that show() lays out in a VirtualLayoutManager list, as the
 * home page does. The home grid's taps pass the app's double-tap guard, so the guard is reset
 * before each test and aSecondLater() is called between taps of the same test.
 */
package com.lc.cardspace.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.BrandSelectionActivity;
import com.lc.cardspace.activity.HotDetailsActivity;
import com.lc.cardspace.activity.HotspotActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.RandkingListActivity;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.activity.ShopDetailsActivity;
import com.lc.cardspace.deleadapter.home_multiple_new.HomeTabHorizontalAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeSingleCommonTabGridAdapter;
import com.lc.cardspace.recycler.item.NewHomeBannerBean;
import com.lc.cardspace.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static com.lc.cardspace.home.SearchTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hot topics and their details, the ranking list and the brands, from the home grid. */
public class HotTopicsTest extends AppTest {

    /**
     * One article, id 31, with HTML content, attention_state "0" and one related good.
     */
    static final String DETAIL = "{\"code\":0,\"result\":{\"article_id\":\"31\",\"title\":\"春季穿搭\","
            + "\"web_content\":\"<p>轻薄外套</p>\",\"attention_state\":\"0\",\"goods\":[{\"goods_id\":\"8\",\"goods_name\":\"风衣\"}]}}";
    /**
     * Shared success answer; its message "操作成功" comes back as the toast after collecting.
     */
    static final String OK = "{\"code\":0,\"message\":\"操作成功\"}";

    /**
     * Taps closer than half a second count as one (Utils.notFastClick); the clock starts again
     * with each test, so the guard forgets the taps of the tests before.
     */
    @Before
    public void forgetEarlierTaps() throws Exception {
        // The field is static, so it is set on a null target; -1 stands for no tap yet.
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    @Test
    public void theHotListOpensAnArticleWithItsContentAndGoods() throws Exception {
        server.answer("home/hot_list", hotPage(1, 1, "31", "春季穿搭"));
        HotspotActivity hot = start(HotspotActivity.class);
        // With goods_number "3" and hits "120" from hotPage(), the row reads "春季穿搭|3件商品|120人浏览|".
        until("the articles", () -> shown(hot).contains("春季穿搭|3件商品|120人浏览|"));

        tap(clickable(find(hot.getWindow().getDecorView(), "春季穿搭")));
        Intent intent = started(HotDetailsActivity.class);
        // The article id travels under "order_id", and the details screen sends it back as
        // article_id.
        assertEquals("31", intent.getStringExtra("order_id"));
        server.answer("home/hot_view", DETAIL);
        HotDetailsActivity details = start(HotDetailsActivity.class, intent);
        until("the article", () -> shown(details).contains("春季穿搭|"));
        assertEquals("31", server.last("home/hot_view").param("article_id"));
        WebView web = details.findViewById(R.id.hot_details_web);
        // The HTML goes to the WebView through loadDataWithBaseURL, so the check reads the data of
        // that last call.
        assertEquals("<p>轻薄外套</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The related goods heading counts the DETAIL goods, one here.
        assertTrue(shown(details).contains("相关商品(1)|"));
    }

    @Test
    public void loadingMoreAppendsTheNextPageOfArticles() throws Exception {
        // Page 1 of 2 leaves room to load more; the answer is replaced before the pull so that
        // page 2 brings a different article.
        server.answer("home/hot_list", hotPage(1, 2, "31", "春季穿搭"));
        HotspotActivity hot = start(HotspotActivity.class);
        until("page 1", () -> shown(hot).contains("春季穿搭|"));
        server.answer("home/hot_list", hotPage(2, 2, "32", "夏日防晒"));
        pullUp(hot.findViewById(R.id.hotspot_refresh));
        until("page 2", () -> shown(hot).contains("夏日防晒|"));
        assertEquals("2", server.last("home/hot_list").param("page"));
        // The first page's article is still shown, so page 2 was appended, not swapped in.
        assertTrue(shown(hot).contains("春季穿搭|"));
    }

    @Test
    public void aMemberCollectsTheArticleAndTakesItBackOut() throws Exception {
        loggedIn("token-1");
        HotDetailsActivity details = openDetails();
        server.answer("home/collect_article", OK);
        tap(details.findViewById(R.id.title_right_image));
        // Waiting for both the request and the toast makes sure the answer was handled, not just
        // sent.
        until("collected", () -> server.last("home/collect_article") != null && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("31", server.last("home/collect_article").param("article_id"));
        assertEquals("token-1", server.last("home/collect_article").header("token"));

        server.answer("home/view_collect_article_delete", OK);
        // With the article now collected, the same button sends the delete request instead.
        tap(details.findViewById(R.id.title_right_image));
        until("taken out", () -> server.last("home/view_collect_article_delete") != null);
        assertEquals("31", server.last("home/view_collect_article_delete").param("article_id"));
    }

    @Test
    public void aGuestWhoCollectsIsSentToLogin() throws Exception {
        HotDetailsActivity details = openDetails();
        tap(details.findViewById(R.id.title_right_image));
        started(LoginActivity.class);
        // settle() lets any request the tap might have started go out before checking that none
        // reached collect_article.
        settle();
        assertNull(server.last("home/collect_article"));
    }

    @Test
    public void theRankingShowsShopsThenGoodsInRankOrder() throws Exception {
        server.answer("home/store_ranking", "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"per_page\":10,"
                + "\"total\":2,\"data\":[{\"store_id\":\"7\",\"store_name\":\"一号店\",\"address\":\"东街1号\"},"
                + "{\"store_id\":\"9\",\"store_name\":\"二号店\",\"address\":\"西街2号\"}]}}");
        RandkingListActivity ranking = start(RandkingListActivity.class);
        // Shops are numbered by their order in the answer, 1 and 2, each followed by its name and
        // address.
        until("the shops", () -> shown(ranking).contains("1|一号店|东街1号|2|二号店|西街2号|"));
        tap(clickable(find(ranking.getWindow().getDecorView(), "二号店")));
        // A shop row opens the shop details with its store_id, 9 for the second row.
        assertEquals("9", started(ShopDetailsActivity.class).getStringExtra("store_id"));

        server.answer("home/goods_ranking", "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"goods_id\":\"8\",\"goods_name\":\"风衣\",\"shop_price\":\"199.00\",\"sales_volume\":\"56\"}]}}");
        // The goods tab asks for page 1 of the goods ranking, and its rows replace the shops (no
        // "一号店" remains).
        tap(clickable(find(ranking.findViewById(R.id.ranking_tab), "商品榜")));
        until("the goods", () -> shown(ranking).contains("1|风衣|¥199.00|已售56|"));
        assertEquals("1", server.last("home/goods_ranking").param("page"));
        assertFalse(shown(ranking).contains("一号店"));
    }

    @Test
    public void anEmptyRankingSaysSo() throws Exception {
        // A total of 0 with no data shows the ranking_empty view.
        server.answer("home/store_ranking", "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"per_page\":10,\"total\":0,\"data\":[]}}");
        RandkingListActivity ranking = start(RandkingListActivity.class);
        until("the empty note", () -> ranking.findViewById(R.id.ranking_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theBrandsAreListedByClassAndOpenTheirShop() throws Exception {
        server.answer("home/brand_class_list", "{\"code\":0,\"result\":[{\"brand_classify_id\":\"3\",\"brand_classify_name\":\"美妆\"}]}");
        server.answer("home/brand_list", brands("7", "花间集"));
        BrandSelectionActivity brand = start(BrandSelectionActivity.class);
        until("the brands", () -> shown(brand).contains("花间集|"));
        // The classes are shown after a fixed "全部" tab, and the first brand request sends an empty
        // brand_classify_id for it.
        assertTrue(shown(brand).contains("全部|美妆|"));
        assertEquals("", server.last("home/brand_list").param("brand_classify_id"));

        server.answer("home/brand_list", brands("9", "兰亭"));
        // Picking a class asks for its brands by brand_classify_id 3 and replaces the earlier
        // list.
        tap(clickable(find(brand.findViewById(R.id.brand_tab), "美妆")));
        until("the class's brands", () -> shown(brand).contains("兰亭|"));
        assertEquals("3", server.last("home/brand_list").param("brand_classify_id"));
        assertFalse(shown(brand).contains("花间集"));

        tap(clickable(find(brand.getWindow().getDecorView(), "兰亭")));
        // A brand row opens the shop details of its store_id.
        assertEquals("9", started(ShopDetailsActivity.class).getStringExtra("store_id"));
    }

    @Test
    public void theHomeGridOpensTheRankingTheBrandsAndCategorySearches() throws Exception {
        // In the grid the name decides where an entry leads: "ranking" and "brand" open those
        // screens, and with type "2" the name "12" is sent to the search as the category id.
        List<NewHomeBannerBean> tops = Arrays.asList(entry("排行榜", "ranking", "1"), entry("数码", "12", "2"));
        List<NewHomeBannerBean> bottoms = Arrays.asList(entry("品牌馆", "brand", "1"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        show(home, new HomeSingleCommonTabGridAdapter(home, tops, bottoms, "0"));

        tap(clickable(find(home.getWindow().getDecorView(), "排行榜")));
        started(RandkingListActivity.class);
        // Waits between taps so that the guard does not swallow the next tap.
        aSecondLater();
        tap(clickable(find(home.getWindow().getDecorView(), "品牌馆")));
        started(BrandSelectionActivity.class);
        aSecondLater();
        tap(clickable(find(home.getWindow().getDecorView(), "数码")));
        Intent search = started(SearchResultActivity.class);
        assertEquals("12", search.getStringExtra("goods_classify_id"));
        // A category entry opens the search with no goods name.
        assertEquals("", search.getStringExtra("goods_name"));
    }

    @Test
    public void theHomeTabStripOpensTheRankingAndTheBrandsToo() throws Exception {
        List<NewHomeBannerBean> tops = Arrays.asList(entry("排行榜", "ranking", "1"));
        List<NewHomeBannerBean> bottoms = Arrays.asList(entry("品牌馆", "brand", "1"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        show(home, new HomeTabHorizontalAdapter(home, tops, bottoms));

        // Unlike the grid test, the two taps here follow each other without aSecondLater(), and
        // both are expected to open their screens.
        tap(clickable(find(home.getWindow().getDecorView(), "排行榜")));
        started(RandkingListActivity.class);
        tap(clickable(find(home.getWindow().getDecorView(), "品牌馆")));
        started(BrandSelectionActivity.class);
    }

    /** Taps closer than half a second count as one, so the user waits between two. */
    private static void aSecondLater() {
        // One second of main looper time is twice the guard's half second, so the next tap counts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private HotDetailsActivity openDetails() throws Exception {
        // The answer is registered before the screen starts, since the screen fetches the article
        // as it opens.
        server.answer("home/hot_view", DETAIL);
        HotDetailsActivity details = start(HotDetailsActivity.class,
                new Intent(app(), HotDetailsActivity.class).putExtra("order_id", "31"));
        until("the article", () -> shown(details).contains("春季穿搭|"));
        return details;
    }

    private static String hotPage(int page, int lastPage, String id, String title) {
        // Pages hold one article each and total equals lastPage, so hotPage(1, 2, ...) tells the
        // screen a second page exists.
        return "{\"code\":0,\"result\":{\"current_page\":" + page + ",\"last_page\":" + lastPage + ",\"per_page\":1,\"total\":"
                + lastPage + ",\"data\":[{\"article_id\":\"" + id + "\",\"title\":\"" + title
                + "\",\"file\":\"\",\"goods_number\":\"3\",\"hits\":\"120\"}]}}";
    }

    private static String brands(String storeId, String name) {
        // A single page with one brand, given by the store id that its row opens.
        return "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"per_page\":10,\"total\":1,"
                + "\"data\":[{\"store_id\":\"" + storeId + "\",\"store_name\":\"" + name + "\"}]}}";
    }

    private static NewHomeBannerBean entry(String title, String name, String type) {
        NewHomeBannerBean bean = new NewHomeBannerBean();
        bean.title = title;
        bean.name = name;
        bean.type = type;
        // An empty image keeps the item free of any image URL.
        bean.img = "";
        return bean;
    }

    /** Lays the home section out in a list, as the home page does. */
    private static void show(Activity home, DelegateAdapter.Adapter<?> section) {
        // A fresh RecyclerView with the single section wrapped in a DelegateAdapter; idling the
        // main looper afterwards lets the list lay out and bind its items before the test searches
        // them for text.
        RecyclerView list = new RecyclerView(home);
        VirtualLayoutManager manager = new VirtualLayoutManager(home);
        list.setLayoutManager(manager);
        DelegateAdapter adapter = new DelegateAdapter(manager);
        adapter.addAdapter(section);
        list.setAdapter(adapter);
        home.setContentView(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
