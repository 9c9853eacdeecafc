/*
 * Drives the browse-history screen against canned answers from the history endpoint. It checks
 * three cases: a day whose records span two pages is headed once, checked records are deleted and
 * the list is reloaded, and an empty answer shows the empty state with nothing to manage. Each
 * test logs in, queues the answer before the action that requests it, and waits with until before
 * asserting, because the screen loads asynchronously.
 */
package com.lc.cardspace.goods;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.BrowseHistoryActivity;
import com.lc.cardspace.order.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The goods I looked at, by day and a page at a time, and removing them. */
@Config(qualifiers = "w360dp-h1200dp")
public class BrowseHistoryTest extends ScreenTest {

    /**
     * Path of the paged history list; the tests also use it as the key to look up the requests the
     * screen made.
     */
    static final String HISTORY = "record_goods/index";

    /**
     * Builds one history record as JSON where only the id and the goods name vary, so rows are
     * told apart on screen by name; for example record("2", "梨") gives record_goods_id 2.
     */
    static String record(String id, String name) {
        return "{\"record_goods_id\":\"" + id + "\",\"goods_id\":\"5\",\"goods_name\":\"" + name + "\",\"shop_price\":\"25.00\","
                + "\"pay_type\":\"2\",\"is_group\":\"0\",\"is_bargain\":\"0\",\"is_limit\":\"0\",\"is_invalid\":\"0\"}";
    }

    /**
     * Wraps records into one page answer holding a single day group; per_page is fixed at 2, so a
     * total of 3 tells the screen that a second page exists.
     */
    static String page(int page, int total, String day, String... records) {
        return "{\"code\":0,\"message\":\"ok\",\"date\":\"2024-03-06\",\"result\":{\"total\":" + total + ",\"per_page\":2,"
                + "\"current_page\":" + page + ",\"data\":[{\"date\":\"" + day + "\",\"list\":[" + String.join(",", records) + "]}]}}";
    }

    @Test
    public void aDaySpreadOverTwoPagesKeepsOneDate() throws Exception {
        loggedIn("tk");
        server.answer(HISTORY, page(1, 3, "2024-03-05", record("1", "苹果"), record("2", "梨")));
        BrowseHistoryActivity history = start(BrowseHistoryActivity.class);
        until("the records", () -> shown(history).contains("梨"));
        assertTrue(shown(history).contains("浏览记录"));
        assertTrue(shown(history).contains("2024-03-05"));

        // The second page repeats the first page's day, so the screen must add its record under
        // the heading it already has rather than start a new group.
        server.answer(HISTORY, page(2, 3, "2024-03-05", record("3", "桃")));
        pullUp(history.findViewById(R.id.browse_history_refresh));
        until("page 2", () -> shown(history).contains("桃"));
        assertEquals("2", server.last(HISTORY).param("page"));
        // The first and last index being equal means the day's heading appears exactly once in the
        // shown text.
        assertEquals(shown(history).indexOf("2024-03-05"), shown(history).lastIndexOf("2024-03-05"));
    }

    @Test
    public void checkedRecordsAreRemoved() throws Exception {
        loggedIn("tk");
        server.answer(HISTORY, page(1, 2, "2024-03-05", record("1", "苹果"), record("2", "梨")));
        BrowseHistoryActivity history = start(BrowseHistoryActivity.class);
        until("the records", () -> shown(history).contains("梨"));
        // The title's right button switches to manage mode, where tapping a row checks it instead
        // of opening it.
        tap(history.findViewById(R.id.title_right_name));
        tap(row(text(history, "梨")));
        // The delete answer and the reloaded page are both queued before the tap, because the
        // screen deletes and then asks for page one again.
        server.answer("record_goods/delete", "{\"code\":0,\"message\":\"删除成功\"}");
        server.answer(HISTORY, page(1, 1, "2024-03-05", record("1", "苹果")));
        tap(history.findViewById(R.id.collect_allbar_deleteall));
        // A second history request is the sign that the reload after the delete has happened.
        until("the reload", () -> server.requests(HISTORY).size() == 2);
        assertEquals("2", server.last("record_goods/delete").param("record_goods_id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        until("the list without it", () -> !shown(history).contains("梨"));
        // After the reload the title reads manage again, so the screen has left edit mode.
        assertTrue(shown(history).contains("管理"));
    }

    @Test
    public void noRecordSaysSoAndOffersNoManaging() throws Exception {
        loggedIn("tk");
        // An answer with total 0 and an empty data array, which is the case that triggers the
        // empty state.
        server.answer(HISTORY, "{\"code\":0,\"message\":\"ok\",\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        BrowseHistoryActivity history = start(BrowseHistoryActivity.class);
        until("the empty state", () -> shown(history).contains("暂无浏览记录"));
        // With no records, tapping manage leaves the title unchanged, so edit mode is never
        // entered.
        tap(history.findViewById(R.id.title_right_name));
        assertTrue(shown(history).contains("管理"));
    }
}
