/*
 * Tests the flash-sale page, which first loads the day's sessions and then the goods of the
 * selected session, and draws a countdown from the seconds in the goods answer's when.time.
 * Selecting a tab reloads the goods with that session's interval id, and a countdown reaching zero
 * reloads both sessions and goods. Empty sessions and empty goods both end at the no-goods text.
 */
package com.lc.cardspace.promotion;

import android.support.design.widget.TabLayout;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.RushActivity;
import com.lc.cardspace.conn.Conn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Flash sales: the day's sessions, their goods, the countdown, and into a goods. */
public class RushTest extends PromotionTest {

    /**
     * Two sessions, ids 1 and 2; the first shows as on sale and the second as starting soon.
     */
    static final String SESSIONS = "{\"code\":0,\"result\":[{\"limit_interval_id\":\"1\",\"interval_name\":\"10:00\"},"
            + "{\"limit_interval_id\":\"2\",\"interval_name\":\"14:00\"}]}";

    /** One goods, 3 of 10 sold, with the session's time left (to its end or start) in seconds. */
    static String goods(String name, int seconds) {
        // exchange_num 3 shows as 已抢3件, and time gives the countdown in seconds.
        return "{\"code\":0,\"when\":{\"state\":\"1\",\"time\":" + seconds + "},\"result\":{\"total\":1,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[{\"goods_id\":\"51\",\"goods_name\":\"" + name + "\",\"file\":\"\","
                + "\"shop_price\":\"20.00\",\"time_limit_price\":\"9.90\",\"available_sale\":7,\"exchange_num\":3}]}}";
    }

    private RushActivity rush() throws Exception {
        server.answer(Conn.RUSH_CLASSFY, SESSIONS);
        // 7265 s = 2 h 1 min 5 s, which shows as hours 02 and minutes 01.
        server.answer(Conn.RUSH_GOODS, goods("秒杀水杯", 7265));
        RushActivity rush = start(RushActivity.class);
        until(rush, "秒杀水杯");
        return rush;
    }

    @Test
    public void theSessionOnSaleShowsItsGoodsAndTheTimeToItsEnd() throws Exception {
        RushActivity rush = rush();
        String shown = shown(rush);
        assertTrue(shown, shown.contains("10:00\n抢购中|"));
        assertTrue(shown, shown.contains("14:00\n即将开始|"));
        assertTrue(shown, shown.contains("距本场结束|02|:|01|"));
        assertTrue(shown, shown.contains("已抢3件|¥9.90|¥20.00|马上抢|"));
        // Opening requests the first session, page 1.
        assertEquals("1", server.last(Conn.RUSH_GOODS).param("interval_id"));
        assertEquals("1", server.last(Conn.RUSH_GOODS).param("page"));
    }

    @Test
    public void aLaterSessionCountsDownToItsStart() throws Exception {
        RushActivity rush = rush();
        // Re-answered before the tab switch, so the reload returns the afternoon goods.
        server.answer(Conn.RUSH_GOODS, goods("午场水壶", 600));
        TabLayout tabs = rush.findViewById(R.id.rush_tab);
        tabs.getTabAt(1).select();
        until(rush, "午场水壶");
        assertEquals("2", server.last(Conn.RUSH_GOODS).param("interval_id"));
        // 600 s = 0 h 10 min, hence 00 and 10.
        assertTrue(shown(rush).contains("距本场开始|00|:|10|"));
        assertTrue(shown(rush).contains("即将开始|"));
    }

    @Test
    public void aGoodsOpensItsDetails() throws Exception {
        RushActivity rush = rush();
        press(row(rush, "秒杀水杯"));
        assertEquals("51", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void whenTheCountdownRunsOutTheSessionsAreLoadedAgain() throws Exception {
        server.answer(Conn.RUSH_CLASSFY, SESSIONS);
        // A two-second countdown runs out during the test and triggers the reload.
        server.answer(Conn.RUSH_GOODS, goods("秒杀水杯", 2));
        RushActivity rush = start(RushActivity.class);
        until(rush, "秒杀水杯");
        until("the sessions again", () -> server.requests(Conn.RUSH_CLASSFY).size() >= 2);
        until("the goods again", () -> server.requests(Conn.RUSH_GOODS).size() >= 2);
    }

    @Test
    public void aDayWithoutSessionsShowsNoGoods() throws Exception {
        // No goods answer is stubbed; an empty session list alone must lead to 暂无商品.
        server.answer(Conn.RUSH_CLASSFY, "{\"code\":0,\"result\":[]}");
        RushActivity rush = start(RushActivity.class);
        until(rush, "暂无商品");
    }

    @Test
    public void aSessionWithoutGoodsShowsNoGoods() throws Exception {
        server.answer(Conn.RUSH_CLASSFY, SESSIONS);
        // The total of 0 and the empty data give an empty page for the selected session.
        server.answer(Conn.RUSH_GOODS, "{\"code\":0,\"when\":{\"time\":60},\"result\":{\"total\":0,\"current_page\":1,\"data\":[]}}");
        RushActivity rush = start(RushActivity.class);
        until(rush, "暂无商品");
    }
}
