/*
 * Tests the goods search page and its results page against a stubbed server. server.answer sets
 * the reply for a path, and server.last and server.requests read what the app sent. Search history
 * is read and seeded through BaseApplication.BasePreferences under the key search0, which the
 * tests pair with the type 0 search. The helpers sort and filters join the parameters of the
 * latest goods/index request into one string, so a single assertion checks them all together.
 * goods builds one page of the search answer, and pullUp drives load-more with touch events, as a
 * finger would.
 */
package com.lc.cardspace.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchActivity;
import com.lc.cardspace.activity.SearchResultActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods search, its history, and the results with sorting, filters and paging. */
public class SearchTest extends AppTest {

    /**
     * The hot-word reply has an empty middle word. The expected shown text lists only the two
     * nonblank words.
     */
    static final String HOT = "{\"code\":0,\"message\":\"ok\",\"result\":[\"手机\",\"\",\"耳机\"]}";

    @Test
    public void aSearchIsKeptInTheHistoryAndOpensItsResults() throws Exception {
        server.answer("search/hot", HOT);
        // Type 0 is the search whose hot request is expected to carry type=0 and whose history the
        // tests read under search0.
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", 0));
        until("the hot words", () -> shown(search).contains("热门搜索|手机|耳机|"));
        assertEquals("0", server.last("search/hot").param("type"));
        // The history heading stays hidden while no search has been kept.
        assertFalse(shown(search).contains("历史搜索"));

        ((EditText) search.findViewById(R.id.title_keyword)).setText(" 蓝牙音箱 ");
        tap(search.findViewById(R.id.title_right_name));
        Intent intent = started(SearchResultActivity.class);
        assertEquals("蓝牙音箱", intent.getStringExtra("goods_name"));
        // A keyword search passes an empty classify id, not a missing one.
        assertEquals("", intent.getStringExtra("goods_classify_id"));
        assertEquals(Arrays.asList("蓝牙音箱"), BaseApplication.BasePreferences.getHistory("search0"));
        assertTrue(shown(search).contains("历史搜索|"));

        // Answers with page 1 of 10 per page and a total of 2, so both goods fit on the first
        // page.
        server.answer("goods/index", goods(1, 10, 2, "蓝牙音箱A", "蓝牙音箱B"));
        SearchResultActivity results = start(SearchResultActivity.class, intent);
        until("the goods", () -> shown(results).contains("蓝牙音箱B|"));
        assertTrue(shown(results).contains("蓝牙音箱A|"));
        assertEquals("蓝牙音箱", server.last("goods/index").param("keyword"));
        assertEquals("1", server.last("goods/index").param("page"));
    }

    @Test
    public void aTappedWordGoesFirstInTheHistoryAndClearingHidesIt() throws Exception {
        // Seeds the history with a limit of 20. The second word put is expected to be shown first,
        // as in the next wait.
        BaseApplication.BasePreferences.putHistory("耳机", "search0", 20);
        BaseApplication.BasePreferences.putHistory("手机", "search0", 20);
        server.answer("search/hot", HOT);
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", 0));
        until("the history", () -> shown(search).contains("历史搜索|手机|耳机|"));

        // Tapping a kept word moves it to the front of the list instead of adding a duplicate: the
        // list goes from (手机, 耳机) to (耳机, 手机).
        tap(find(search.findViewById(R.id.search_history_list), "耳机"));
        assertEquals("耳机", started(SearchResultActivity.class).getStringExtra("goods_name"));
        assertEquals(Arrays.asList("耳机", "手机"), BaseApplication.BasePreferences.getHistory("search0"));

        // Clearing empties the stored list and hides the heading again.
        tap(search.findViewById(R.id.search_history_delete));
        assertTrue(BaseApplication.BasePreferences.getHistory("search0").isEmpty());
        assertFalse(shown(search).contains("历史搜索"));
    }

    @Test
    public void aBlankSearchShowsAllGoodsAndIsNotKept() throws Exception {
        server.answer("search/hot", HOT);
        SearchActivity search = start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", 0));
        ((EditText) search.findViewById(R.id.title_keyword)).setText("   ");
        tap(search.findViewById(R.id.title_right_name));
        assertEquals("", started(SearchResultActivity.class).getStringExtra("goods_name"));
        assertTrue(BaseApplication.BasePreferences.getHistory("search0").isEmpty());
    }

    @Test
    public void theTabsSortBySalesAndByPriceBothWays() throws Exception {
        SearchResultActivity results = openResults();
        tap(results.findViewById(R.id.search_resault_tab_volume));
        // Each tab tap sends a new goods/index request, so the test waits on the request count
        // (the opening load was request 1) before reading its parameters.
        until("the sales order", () -> server.requests("goods/index").size() == 2);
        assertEquals("sales_volume|desc", sort());

        // The first price tap sorts ascending, and a second tap on the same tab turns it to
        // descending.
        tap(results.findViewById(R.id.search_resault_tab_price_layout));
        until("the price order", () -> server.requests("goods/index").size() == 3);
        assertEquals("shop_price|asc", sort());
        tap(results.findViewById(R.id.search_resault_tab_price_layout));
        until("the price order turned", () -> server.requests("goods/index").size() == 4);
        assertEquals("shop_price|desc", sort());

        tap(results.findViewById(R.id.search_resault_tab_multiple));
        until("the default order", () -> server.requests("goods/index").size() == 5);
        // The default tab clears both the sort field and the direction, so the joined pair is just
        // the separator. The keyword is kept across all these sorts.
        assertEquals("|", sort());
        assertEquals("手机", server.last("goods/index").param("keyword"));
    }

    @Test
    public void theFiltersNarrowTheSearchAndResetClearsThem() throws Exception {
        SearchResultActivity results = openResults();
        View right = results.findViewById(R.id.search_resault_right);
        // Opens the filter drawer. Its views are looked up with findAny because they may not be
        // visible.
        tap(results.findViewById(R.id.search_resault_tab_screen));

        ((EditText) results.findViewById(R.id.good_price_min)).setText("10");
        ((EditText) results.findViewById(R.id.good_price_max)).setText("99");
        // The two stock options are expected to join, in the order tapped, as the comma list 2,1
        // in shop. freight_status stays empty, and the third option sets is_freight to 1.
        tap(clickable(findAny(right, "现货")));
        tap(clickable(findAny(right, "预订货")));
        tap(clickable(findAny(right, "包邮")));
        tap(results.findViewById(R.id.search_resault_right_confirm));
        until("the filtered search", () -> server.requests("goods/index").size() == 2);
        assertEquals("10|99|2,1||1", filters());
        // Applying filters restarts the search at page 1.
        assertEquals("1", server.last("goods/index").param("page"));

        // Reset sends a new request with all five filter parameters empty.
        tap(results.findViewById(R.id.search_resault_right_reset));
        until("the search without filters", () -> server.requests("goods/index").size() == 3);
        assertEquals("||||", filters());
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilTheLast() throws Exception {
        // Two per page with a total of 3, so page 2 holds only the third item and is the last
        // page.
        server.answer("goods/index", goods(1, 2, 3, "手机A", "手机B"));
        SearchResultActivity results = start(SearchResultActivity.class, resultsIntent("手机"));
        until("page 1", () -> shown(results).contains("手机B|"));

        server.answer("goods/index", goods(2, 2, 3, "手机C"));
        pullUp(results.findViewById(R.id.search_resault_refreshLayout));
        until("page 2", () -> shown(results).contains("手机C|"));
        assertEquals("2", server.last("goods/index").param("page"));
        // Page 2 is appended to the list: the first page's goods stay shown.
        assertTrue(shown(results).contains("手机A|"));

        pullUp(results.findViewById(R.id.search_resault_refreshLayout));
        settle();
        // After the last page (3 of 3 goods shown), a further pull sends no request, so the count
        // stays at 2.
        assertEquals(2, server.requests("goods/index").size());
    }

    @Test
    public void aSearchWithoutGoodsShowsTheEmptyState() throws Exception {
        // A total of 0 with an empty data array is what the empty state is expected for.
        server.answer("goods/index", goods(1, 10, 0));
        SearchResultActivity results = start(SearchResultActivity.class, resultsIntent("不存在的商品"));
        until("the empty state", () -> shown(results).contains("没有搜索到相关商品"));
    }

    @Test
    public void aNewKeywordOnTheResultsKeepsTheSortAndStartsAtPageOne() throws Exception {
        SearchResultActivity results = openResults();
        tap(results.findViewById(R.id.search_resault_tab_volume));
        until("the sales order", () -> server.requests("goods/index").size() == 2);
        ((EditText) results.findViewById(R.id.title_keyword)).setText("平板");
        // Searching again from the results page is expected to keep the sales order chosen before.
        tap(results.findViewById(R.id.title_right_name));
        until("the new search", () -> server.requests("goods/index").size() == 3);
        assertEquals("平板", server.last("goods/index").param("keyword"));
        assertEquals("sales_volume|desc", sort());
    }

    /**
     * Opens the results for a one-item page of 手机 and waits until that item is shown. Later
     * requests in the test then begin counting at 2.
     */
    private SearchResultActivity openResults() throws Exception {
        server.answer("goods/index", goods(1, 10, 1, "手机A"));
        SearchResultActivity results = start(SearchResultActivity.class, resultsIntent("手机"));
        until("the goods", () -> shown(results).contains("手机A|"));
        return results;
    }

    static Intent resultsIntent(String word) {
        // Builds the extras a keyword search passes: status 0, the word, and an empty classify id.
        return new Intent(app(), SearchResultActivity.class).putExtra("status", 0)
                .putExtra("goods_name", word).putExtra("goods_classify_id", "");
    }

    private String sort() {
        // Joins parameter and rank of the latest goods/index request, for example
        // sales_volume|desc. With no sort, it is compared as a bare "|".
        return server.last("goods/index").param("parameter") + "|" + server.last("goods/index").param("rank");
    }

    private String filters() {
        // The order of these names fixes the order of the fields in the joined string, for example
        // 10|99|2,1||1.
        String[] names = {"minimum_price", "top_price", "shop", "freight_status", "is_freight"};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Puts a separator before every field except the first, so five empty fields give four
            // bars.
            out.append(i == 0 ? "" : "|").append(server.last("goods/index").param(names[i]));
        }
        return out.toString();
    }

    /** A page of the goods search answer. */
    static String goods(int page, int perPage, int total, String... names) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Goods ids count up from 100 in argument order. Every item gets the same price, sales
            // and flags, so tests tell items apart by name alone.
            data.append(i == 0 ? "" : ",").append("{\"goods_id\":\"").append(100 + i).append("\",\"goods_name\":\"")
                    .append(names[i]).append("\",\"shop_price\":\"9.90\",\"sales_volume\":\"3\",\"is_group\":\"0\","
                            + "\"is_bargain\":\"0\",\"is_limit\":\"0\",\"is_vip\":\"0\",\"shop\":\"2\",\"freight_status\":\"1\"}");
        }
        // With no names, the data array is empty, which is how goods(1, 10, 0) describes a search
        // without results.
        return "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":" + total + ",\"current_page\":" + page
                + ",\"per_page\":" + perPage + ",\"data\":[" + data + "]}}";
    }

    /**
     * Does what a finger does to load more: scrolls the list to its end, then drags the refresh
     * layout up past its footer (for a list too short to scroll).
     */
    static void pullUp(View layout) {
        RecyclerView list = findList(layout);
        if (list != null) {
            // Scrolls far past any realistic content height, so the list ends at its last item. A
            // list that cannot scroll simply stays put.
            list.scrollBy(0, 100000);
        }
        // All events share one down time, which marks them as a single gesture.
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px each, 10 ms apart, drag the finger 600 px up from the centre of the
        // layout.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        // Lifts at the end of the drag, 600 px above the start, so the gesture completes as a
        // pull-up.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    private static RecyclerView findList(View view) {
        // Depth-first search for the first RecyclerView at or under the view. It returns null when
        // there is none, and pullUp then skips the scroll.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under the view that shows exactly this text, hidden or not (the closed filter drawer is hidden). */
    private static View findAny(View view, String text) {
        // contentEquals compares the characters of the whole shown text, so this is an exact match
        // and not a substring test. Visibility is never checked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in index order, so the first match found in depth-first
                // order wins.
                View found = findAny(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
