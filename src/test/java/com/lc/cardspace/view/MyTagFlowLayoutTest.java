/*
 * Opens SearchActivity with type 0 and checks its two MyTagFlowLayout lists. The hot list is
 * filled from search/hot, and the history list from words stored with BasePreferences.putHistory
 * under search0. A tap on a tag is judged by the SearchResultActivity intent and its goods_name
 * extra. The layout test compares child bounds after layout has run. word casts each tag to
 * TextView to read its text.
 */
package com.lc.cardspace.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchActivity;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.view.flowlayout.MyTagFlowLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tag flow layout (MyTagFlowLayout on MyFlowLayout) as the goods search uses it: the hot and
 * history words as tags that wrap into lines, a tap on a tag searching its word.
 */
public class MyTagFlowLayoutTest extends AppTest {

    /**
     * Three hot words, so the hot list is complete once it has three children.
     */
    static final String HOT = "{\"code\":0,\"message\":\"ok\",\"result\":[\"手机\",\"蓝牙耳机\",\"充电宝\"]}";

    @Test
    public void tappingAHotTagSearchesItsWord() throws Exception {
        server.answer("search/hot", HOT);
        SearchActivity search = openSearch();
        MyTagFlowLayout hot = search.findViewById(R.id.search_hot_list);
        until("the hot tags", () -> hot.getChildCount() == 3);

        // Tapping the second child searches its word. The type param 0 on the hot request comes
        // from the extra set by openSearch.
        tap(hot.getChildAt(1));
        Intent result = started(SearchResultActivity.class);
        assertEquals("蓝牙耳机", result.getStringExtra("goods_name"));
        assertEquals("0", server.last("search/hot").param("type"));
    }

    @Test
    public void theHistoryTagsAreReplacedAfterEachSearch() throws Exception {
        BaseApplication.BasePreferences.putHistory("台灯", "search0", 20);
        BaseApplication.BasePreferences.putHistory("雨伞", "search0", 20);
        SearchActivity search = openSearch();
        MyTagFlowLayout history = search.findViewById(R.id.search_history_list);
        // Two words were stored in turn, and the later one is listed first.
        assertEquals("雨伞", word(history, 0));

        // Tapping the older word at index 1 searches it and moves it to the front. The list stays
        // two long, so the repeated word is not added twice.
        tap(history.getChildAt(1));
        assertEquals("台灯", started(SearchResultActivity.class).getStringExtra("goods_name"));
        assertEquals(2, history.getChildCount());
        assertEquals("台灯", word(history, 0));
        assertEquals("雨伞", word(history, 1));
    }

    @Test
    public void tagsThatDoNotFitStartANewLine() throws Exception {
        // Each word is 60 characters plus its index, so the twelve stay distinct and are too wide
        // to share one line, as lines > 1 checks.
        StringBuilder longWord = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            longWord.append("记录");
        }
        for (int i = 0; i < 12; i++) {
            BaseApplication.BasePreferences.putHistory(longWord.toString() + i, "search0", 20);
        }
        SearchActivity search = openSearch();
        MyTagFlowLayout history = search.findViewById(R.id.search_history_list);
        // A nonzero width on the twelfth tag is taken as the sign that layout has run.
        until("the tags laid out", () -> history.getChildAt(11).getWidth() > 0);

        int lines = 1;
        for (int i = 1; i < 12; i++) {
            View before = history.getChildAt(i - 1);
            View tag = history.getChildAt(i);
            // Same top means the same line, so the tag must start at or past the previous right
            // edge. A different top starts a new line, which must lie below the previous tag and
            // begin at the left padding.
            if (tag.getTop() == before.getTop()) {
                assertTrue("a tag follows the one before on its line", tag.getLeft() >= before.getRight());
            } else {
                lines++;
                assertTrue("a new line starts below the last", tag.getTop() >= before.getBottom());
                assertEquals("a new line starts at the left", history.getPaddingLeft(), tag.getLeft());
            }
            assertTrue("no tag runs past the right edge", tag.getRight() <= history.getWidth());
        }
        assertTrue(lines > 1);
        // The layout's height reaching the last tag's bottom shows that measuring counted every
        // line.
        assertTrue("the layout is as tall as its lines", history.getHeight() >= history.getChildAt(11).getBottom());
    }

    private SearchActivity openSearch() throws Exception {
        return start(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("type", 0));
    }

    private static String word(MyTagFlowLayout tags, int index) {
        return ((TextView) tags.getChildAt(index)).getText().toString();
    }
}
