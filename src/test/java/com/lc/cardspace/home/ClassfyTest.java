/*
 * Exercises the classify tab: a top-category list whose answer carries a "level", a subcategory
 * panel that appears for some levels, and the search bar, each ending in SearchResultActivity with
 * a category id and goods name as extras. The tab is hosted by openTab() in a bare
 * FragmentActivity, so no home screen is involved. TOP is formatted with the level under test: "0"
 * gives a grid of top categories that open their goods directly, while "3" makes the tab fetch the
 * first category's subcategories. Every test resets the tap guard first, since several tests tap
 * right after the screen opens.
 */
package com.lc.cardspace.home;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.fragment.ClassfyFragment;
import com.lc.cardspace.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The classify tab opens the goods search for a category. */
public class ClassfyTest extends AppTest {

    /**
     * Two top categories, ids 5 and 6 with ad ids 50 and 60; %s is filled with the level under
     * test.
     */
    static final String TOP = "{\"code\":0,\"message\":\"ok\",\"level\":\"%s\",\"result\":["
            + "{\"goods_classify_id\":\"5\",\"adv_id\":\"50\",\"title\":\"数码\",\"thumb\":\"\"},"
            + "{\"goods_classify_id\":\"6\",\"adv_id\":\"60\",\"title\":\"服装\",\"thumb\":\"\"}]}";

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
    public void aTopCategoryOfTheGridOpensItsGoods() throws Exception {
        server.answer("goods_classify/parent", String.format(TOP, "0"));
        FragmentActivity tab = openTab();
        until("the categories", () -> find(tab.getWindow().getDecorView(), "服装") != null);

        // Level "0": tapping "服装" opens the search with its id 6 and an empty goods name, meaning
        // no keyword.
        tap(clickable(find(tab.getWindow().getDecorView(), "服装")));
        Intent intent = started(SearchResultActivity.class);
        assertEquals("6", intent.getStringExtra("goods_classify_id"));
        assertEquals("", intent.getStringExtra("goods_name"));

        server.answer("goods/index", SearchTest.goods(1, 10, 1, "衬衫"));
        // The results screen is started with the very intent the grid produced, so its extras
        // alone decide the query: goods_classify_id 6 and an empty keyword.
        SearchResultActivity results = start(SearchResultActivity.class, intent);
        until("the goods", () -> shown(results).contains("衬衫|"));
        assertEquals("6", server.last("goods/index").param("goods_classify_id"));
        assertEquals("", server.last("goods/index").param("keyword"));
    }

    @Test
    public void withLevelsTheFirstCategoryShowsItsSubcategoriesAndOneOpensItsGoods() throws Exception {
        server.answer("goods_classify/parent", String.format(TOP, "3"));
        server.answer("goods_classify/subordinate", "{\"code\":0,\"message\":\"ok\",\"result\":["
                + "{\"goods_classify_id\":\"51\",\"title\":\"影音\",\"subset\":[{\"goods_classify_id\":\"511\",\"title\":\"耳机\",\"thumb\":\"\"}]}]}");
        FragmentActivity tab = openTab();
        until("the subcategories", () -> find(tab.getWindow().getDecorView(), "耳机") != null);
        // With level "3" the first category (id 5, ad id 50) is fetched right away, and the level
        // itself is sent as type.
        assertEquals("5", server.last("goods_classify/subordinate").param("parent_id"));
        assertEquals("50", server.last("goods_classify/subordinate").param("classify_adv_id"));
        assertEquals("3", server.last("goods_classify/subordinate").param("type"));
        // A header naming the first category ("数码") sits above its subcategories.
        assertNotNull(find(tab.getWindow().getDecorView(), "进入数码频道 >"));

        tap(clickable(find(tab.getWindow().getDecorView(), "耳机")));
        // A subcategory of a subset opens the search by its own id, 511, not by its parent's.
        assertEquals("511", started(SearchResultActivity.class).getStringExtra("goods_classify_id"));

        tap(clickable(find(tab.findViewById(R.id.classfy_left_lstview), "服装")));
        // Choosing the second category in the left list refetches the subordinates with parent_id
        // 6.
        until("the second category", () -> "6".equals(server.last("goods_classify/subordinate").param("parent_id")));
    }

    @Test
    public void aCategoryWithNothingUnderItShowsJustItsTitle() throws Exception {
        server.answer("goods_classify/parent", String.format(TOP, "3"));
        // An empty subordinate list still leaves the header for the first category.
        server.answer("goods_classify/subordinate", "{\"code\":0,\"message\":\"ok\",\"result\":[]}");
        FragmentActivity tab = openTab();
        until("the title", () -> find(tab.getWindow().getDecorView(), "进入数码频道 >") != null);
    }

    @Test
    public void theSearchBarSearchesAllGoods() throws Exception {
        server.answer("goods_classify/parent", String.format(TOP, "0"));
        FragmentActivity tab = openTab();
        tap(tab.findViewById(R.id.classfy_search));
        Intent intent = started(SearchResultActivity.class);
        // The search bar opens the search with both extras empty, that is all goods of all
        // categories.
        assertEquals("", intent.getStringExtra("goods_name"));
        assertEquals("", intent.getStringExtra("goods_classify_id"));
    }

    private FragmentActivity openTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, and settle() then lets its first requests and their
        // answers go through before the test looks at the screen.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassfyFragment()).commitNow();
        settle();
        return host;
    }
}
