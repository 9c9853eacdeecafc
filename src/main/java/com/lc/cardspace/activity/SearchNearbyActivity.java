/*
 * Switches between two panels: search() hides the history and shows the refreshable results, and
 * onSearchDelete switches back. ShopSearchListPost carries the keyword and page between calls.
 * search() sets both and asks for page 1 with type 0, pull-to-refresh reuses the keyword from page
 * 1, and load-more asks for current_page + 1 with type 1. The shared callback tells these apart by
 * that type. currentInfo keeps the paging numbers of the last answer and decides whether more
 * pages can load. The history is read fresh from BasePreferences each time it is drawn or tapped.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopSearchListPost;
import com.lc.cardspace.deleadapter.SearchShopAdapter;
import com.lc.cardspace.entity.BrankListBean;
import com.lc.cardspace.entity.ShopListItem;
import com.lc.cardspace.view.flowlayout.MyFlowLayout;
import com.lc.cardspace.view.flowlayout.MyTagAdapter;
import com.lc.cardspace.view.flowlayout.MyTagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 附近商家搜索, opened from the search box of NearbyBusinessesFragment: searches the shops near
 * the stored location by name (ShopSearchListPost) and lists them (SearchShopAdapter: open the
 * shop, navigate to it), one page at a time. Until a search runs, and again once the keyword is
 * cleared, it shows the nearby search history, whose tags search again.
 */
public class SearchNearbyActivity extends BaseActivity {

    @BindView(R.id.title_keyword)
    EditText title;
    @BindView(R.id.title_right_delete)
    ImageView ivDelete;
    @BindView(R.id.search_history_list)
    MyTagFlowLayout mSearchHistoryList;
    @BindView(R.id.search_history_delete)
    ImageView mHistoryDelete;

    private View history;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView empty;
    private SearchShopAdapter searchShopAdapter;
    /**
     * Stays null until the first page answers, which keeps load-more from running before then.
     */
    private BrankListBean currentInfo;

    private ShopSearchListPost shopSearchListPost = new ShopSearchListPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int type, BrankListBean bean) throws Exception {
            currentInfo = bean;
            // More pages exist while total exceeds the shops covered so far. For example, with
            // total 25 and per_page 10, page 2 gives 25 > 20, so loading stays on; page 3 gives 25
            // > 30, which is false, so it turns off.
            smartRefreshLayout.setEnableLoadMore(bean.result.total > bean.result.current_page * bean.result.per_page);
            // type 0 is a new search (page 1) and replaces the shops; type 1 appends a page.
            if (type == 0) {
                searchShopAdapter.list.clear();
            }
            for (ShopListItem shop : bean.result.data) {
                // The list shows up to three pictures of a shop: here those of its goods.
                for (ShopListItem.ShopGoodsBean good : shop.shop_goods) {
                    // PictureBean is an inner class, so it is created through its shop. Each goods
                    // item adds one picture to that shop's pictureList.
                    ShopListItem.PictureBean picture = shop.new PictureBean();
                    picture.file = good.file;
                    shop.pictureList.add(picture);
                }
                searchShopAdapter.list.add(shop);
            }
            notifyDate();
            // The empty hint follows the size of the whole list, so a later empty page never shows
            // it while earlier shops are listed.
            empty.setVisibility(searchShopAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped on every end, because one callback serves both refresh
            // and load-more.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search_nearby);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setRightName("搜索");
        title.setHint("请输入商家名称");
        history = findViewById(R.id.search_nearby_history);
        empty = findViewById(R.id.search_nearby_empty);
        smartRefreshLayout = findViewById(R.id.search_nearby_refreshLayout);
        initRecyclerview((RecyclerView) findViewById(R.id.search_nearby_rec));
        setList(searchShopAdapter = new SearchShopAdapter(context));
        // Load-more stays off until an answer shows that another page exists.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh keeps the current keyword and restarts at page 1 with type 0, so its
                // answer replaces the list.
                shopSearchListPost.page = 1;
                shopSearchListPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The same paging check as in the callback; when there is no further page, the
                // indicator is stopped at once.
                if (currentInfo == null || currentInfo.result.total <= currentInfo.result.current_page * currentInfo.result.per_page) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // The next page follows the last answered page, not a local counter.
                shopSearchListPost.page = currentInfo.result.current_page + 1;
                shopSearchListPost.execute(context, false, 1);
            }
        });
        title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(getKeyword());
                    return true;
                }
                return false;
            }
        });
        mHistoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.BasePreferences.clearNearbyHistory();
                sethistory();
            }
        });
        sethistory();
    }

    /**
     * Rebuilds the history tags from storage; the delete icon shows only while there is history.
     */
    private void sethistory() {
        // Each rebuild reads the stored history again, so the tags match storage after a put or a
        // clear.
        mSearchHistoryList.setAdapter(new MyTagAdapter<String>(BaseApplication.BasePreferences.getNearbyHistory()) {
            @Override
            public View getView(MyFlowLayout parent, int position, String t, int index) {
                TextView textview = new TextView(context);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textview, 18, 9, 18, 9);
                textview.setBackgroundResource(R.drawable.shape_f5_solid_corners20);
                textview.setTextColor(getResources().getColor(R.color.s20));
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                textview.setText(t);
                return textview;
            }
        });
        mSearchHistoryList.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                // The word is read again at tap time and put into the box with the cursor at its
                // end, so the box shows what is being searched.
                String keyword = BaseApplication.BasePreferences.getNearbyHistory().get(position);
                title.setText(keyword);
                title.setSelection(keyword.length());
                search(keyword);
                return true;
            }
        });
        // The delete icon goes by the stored history, read a third time.
        mHistoryDelete.setVisibility(BaseApplication.BasePreferences.getNearbyHistory().size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps a non-blank keyword in the history (at most 10) and searches page 1 with it; the
     * results take the place of the history.
     */
    private void search(String keyword) {
        // Only an exactly empty keyword is kept out of the history; the limit of 10 is passed on.
        if (!keyword.equals("")) {
            BaseApplication.BasePreferences.putNearbyShopHistory(keyword, 10);
            sethistory();
        }
        // The results take the place of the history, and the empty hint stays hidden until the
        // answer decides it.
        history.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // The keyword stays on the request, so later refreshes and load-mores search for the same
        // word.
        shopSearchListPost.keyword = keyword;
        shopSearchListPost.page = 1;
        shopSearchListPost.execute(context, true, 0);
    }

    @Override
    public void onRightClick(View view) {
        search(getKeyword());
    }

    /**
     * Clearing the keyword goes back to the history.
     */
    @Override
    public void onSearchDelete(View view) {
        // The shops already listed stay in the adapter until the next search's first page (type 0)
        // clears them.
        super.onSearchDelete(view);
        history.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }
}
