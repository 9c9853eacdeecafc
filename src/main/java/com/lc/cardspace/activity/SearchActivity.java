/*
 * Builds a search screen from two tag lists that both end in search(): the hot words arrive once
 * from HotSearchPost after the layout is ready, and the history is read from BasePreferences under
 * historyKey and rebuilt after every store or clear. onAsyLayoutInit must run before any tag or
 * button can fire, because it sets historyKey and finds every view that the callbacks and
 * setHistory touch. Every route into search() (the keyboard's search key, the "搜索" button, a hot
 * tag or a history tag) trims the word and opens the result screen with status 0 and an empty
 * goods_classify_id.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.HotSearchPost;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.flowlayout.MyFlowLayout;
import com.lc.cardspace.view.flowlayout.MyTagAdapter;
import com.lc.cardspace.view.flowlayout.MyTagFlowLayout;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Goods search: the hot words of the "type" extra (0 for goods) and this type's search history,
 * both as tags. Searching a typed or tapped word stores it in the history (at most 20, the newest
 * first) and opens SearchResultActivity with it as goods_name.
 */
public class SearchActivity extends BaseActivity {

    private MyTagFlowLayout hotList;
    private View hotLayout;
    private MyTagFlowLayout historyList;
    private View historyLayout;
    private EditText keyword;
    /** The history list of this search type, as BasePreferences' history methods keep it. */
    private String historyKey;

    /**
     * The tag click listener reads info.list from the same answer the adapter shows, so a tapped
     * position always names the word on that tag.
     */
    private HotSearchPost hotSearchPost = new HotSearchPost(new AsyCallBack<HotSearchPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final HotSearchPost.Info info) throws Exception {
            // An empty answer hides the whole hot section instead of showing an empty box.
            hotLayout.setVisibility(info.list.isEmpty() ? View.GONE : View.VISIBLE);
            hotList.setAdapter(new MyTagAdapter<String>(info.list) {
                @Override
                public View getView(MyFlowLayout parent, int position, String s, int count) {
                    return tag(s);
                }
            });
            hotList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                    search(info.list.get(position));
                    return true;
                }
            });
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // A missing "type" extra counts as 0. The type picks the history list and is also sent as
        // the hot-word type, so each type keeps its own history; for example, type 2 gives
        // historyKey "search2" and hotSearchPost.type "2".
        int type = getIntent().getIntExtra("type", 0);
        historyKey = "search" + type;
        hotList = findViewById(R.id.search_hot_list);
        hotLayout = findViewById(R.id.search_hot_layout);
        historyList = findViewById(R.id.search_history_list);
        historyLayout = findViewById(R.id.search_history_layout);
        keyword = findViewById(R.id.title_keyword);
        keyword.setHint("请输入商品名称");
        setRightName("搜索");
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(getKeyword());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this type's history is removed; setHistory then hides the now empty
                // section.
                BaseApplication.BasePreferences.clearHistory(historyKey);
                setHistory();
            }
        });
        // The stored history shows at once, before the hot words come back.
        setHistory();
        hotSearchPost.type = String.valueOf(type);
        // The hot words are requested once per screen; nothing reloads them later.
        hotSearchPost.execute(context, false);
    }

    @Override
    public void onRightClick(View view) {
        search(getKeyword());
    }

    /** A blank word searches everything and is not stored. */
    private void search(String word) {
        if (!TextUtil.isNull(word.trim())) {
            // The word is stored trimmed, with the limit of 20 passed on. setHistory runs at once
            // so the new tag is already there when the user comes back. Either way the result
            // screen always opens, even for a blank word.
            BaseApplication.BasePreferences.putHistory(word.trim(), historyKey, 20);
            setHistory();
        }
        startActivity(new Intent(context, SearchResultActivity.class)
                .putExtra("status", 0)
                .putExtra("goods_name", word.trim())
                .putExtra("goods_classify_id", ""));
    }

    /** Rebuilds the history tags from storage; the section hides while it is empty. */
    private void setHistory() {
        // A fresh list on every rebuild, held final so the click listener indexes the same list
        // that the adapter draws.
        final List<String> history = BaseApplication.BasePreferences.getHistory(historyKey);
        historyLayout.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyList.setAdapter(new MyTagAdapter<String>(history) {
            @Override
            public View getView(MyFlowLayout parent, int position, String s, int count) {
                // Tags trim again for display only; a tap searches with the stored word.
                return tag(s.trim());
            }
        });
        historyList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                search(history.get(position));
                return true;
            }
        });
    }

    /**
     * Each tag gets its padding (18 by 9) and its text size (24) scaled through
     * ScaleScreenHelperFactory, on the rounded grey background.
     */
    private TextView tag(String text) {
        TextView textview = new TextView(context);
        ScaleScreenHelperFactory.getInstance().loadViewPadding(textview, ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9), ScaleScreenHelperFactory.getInstance().getWidthHeight(18), ScaleScreenHelperFactory.getInstance().getWidthHeight(9));
        textview.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
        textview.setTextColor(getResources().getColor(R.color.s20));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
        textview.setText(text);
        return textview;
    }
}
