/*
 * Lists the user's reviews under two tabs that share one RecyclerView, one refresh layout and one
 * empty image. Each tab has its own paged request: TalkAllListPost fills list through TalkAdapter,
 * and TalkAllNoListPost fills listRight through TalkNoAdapter. titleType picks the active tab and
 * request. pagePost and typePost are set before each execute and read by the callbacks, which
 * either replace the list from page 1 or append a later page. Tab clicks, onResume and
 * pull-to-refresh all reload page 1 in replace mode, while load-more asks for the page after the
 * last response's current_page.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.TalkAdapter;
import com.lc.cardspace.adapter.TalkNoAdapter;
import com.lc.cardspace.conn.TalkAllList;
import com.lc.cardspace.conn.TalkAllListPost;
import com.lc.cardspace.conn.TalkAllNoList;
import com.lc.cardspace.conn.TalkAllNoListPost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class TalkListActivity extends BaseActivity {
    /**
     * Last response of the first tab's request, null until one succeeds; onLoadMore reads its
     * paging numbers to decide whether there is a next page and which one.
     */
    TalkAllList cardInfo;
    /**
     * Same role as cardInfo, for the second tab's request.
     */
    TalkAllNoList cardInfo1;
    /**
     * Points at the live activity from onCreate until onDestroy, which clears it only while it
     * still refers to this activity, so a newer instance keeps its reference when an older one is
     * destroyed.
     */
    public static TalkListActivity instance;
    @BindView(R.id.ticket_order_rec)
    RecyclerView rv;
    /**
     * Adapter over listRight for the second tab; adapter1 below is the first tab's adapter over
     * list, and whichever callback ran last decides which one is attached to the shared rv.
     */
    private TalkNoAdapter adapter;
    @BindView(R.id.title_name)
    TextView title;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.view_01)
    View v01;
    @BindView(R.id.view_02)
    View v02;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    private TalkAdapter adapter1;
    @BindView(R.id.ticket_order_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    @BindView(R.id.iv_no)
    ImageView ivNo;

    /**
     * 1 selects the first tab (rl_01) and its request, 2 the second; the default matches the
     * left() call in onCreate.
     */
    private int titleType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_list);
        setTitleName("我的评价");
        instance = this;
        left();
        //开启加载事件
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                if (titleType == 1) {
                    // More items remain while total exceeds current_page times per_page. With
                    // total 25 and per_page 10, page 2 gives 25 > 20, so page 3 is requested; at
                    // page 3, 25 > 30 fails.
                    if (cardInfo != null && cardInfo.getResult().getTotal() > cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page()) {//判断是否能加载更多
                        // The page follows the last answered one, and typePost is set to 1 so the
                        // callback appends instead of replacing.
                        pagePost = cardInfo.getResult().getCurrent_page() + 1;
                        typePost = 1;
                        couponListPost.page = "" + pagePost;
                        couponListPost.type = "0";
                        couponListPost.execute();
                    } else {
                        // No request is sent on this branch, so no onEnd will run; both indicators
                        // are stopped here instead.
                        mFansRefreshLayout.finishLoadMore();//传入false表示加载失败
                        mFansRefreshLayout.finishRefresh();//传入false表示刷新失败
                    }
                } else {
                    // Same paging test and next-page step as above, applied to the second tab's
                    // last response.
                    if (cardInfo1 != null && cardInfo1.getResult().getTotal() > cardInfo1.getResult().getCurrent_page() * cardInfo1.getResult().getPer_page()) {//判断是否能加载更多
                        pagePost = cardInfo1.getResult().getCurrent_page() + 1;
                        typePost = 1;
                        shopShangjiaBackPost.page = "" + pagePost;
                        shopShangjiaBackPost.type = "0";
                        shopShangjiaBackPost.execute();
                    } else {
                        mFansRefreshLayout.finishLoadMore();//传入false表示加载失败
                        mFansRefreshLayout.finishRefresh();//传入false表示刷新失败
                    }
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                //下拉刷新
                pagePost = 1;
                typePost = 0;
                if (titleType == 1) {
                    couponListPost.page = "1";
                    couponListPost.type = "0";
                    couponListPost.execute();
                } else {
                    shopShangjiaBackPost.page = "1";
                    shopShangjiaBackPost.type = "0";
                    shopShangjiaBackPost.execute();
                }

            }
        });
    }

    /**
     * The first load happens here rather than in onCreate, and every return to the activity loads
     * the list again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab from page 1 in replace mode.
        pagePost = 1;
        typePost = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Marks the first tab as selected (blue tv01, visible v01) and the second as not; it only
     * changes appearance, and callers set titleType themselves.
     */
    private void left() {
        tv01.setTextColor(getResources().getColor(R.color.cblue));
        tv02.setTextColor(getResources().getColor(R.color.black));
        v01.setVisibility(View.VISIBLE);
        v02.setVisibility(View.GONE);
    }

    private void right() {
        tv01.setTextColor(getResources().getColor(R.color.black));
        tv02.setTextColor(getResources().getColor(R.color.cblue));
        v01.setVisibility(View.GONE);
        v02.setVisibility(View.VISIBLE);
    }

    /**
     * Switches tabs by setting titleType and reloading page 1 in replace mode; because both tabs
     * share rv, the response attaches that tab's adapter.
     */
    @OnClick({R.id.rl_01, R.id.rl_02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_01:
                left();
                titleType = 1;
                pagePost = 1;
                typePost = 0;
                mFansRefreshLayout.setEnableRefresh(true);
                getList();
                break;
            case R.id.rl_02:
                right();
                titleType = 2;
                pagePost = 1;
                typePost = 0;
                getList();
                break;
        }

    }

    /**
     * Backing lists for the second and the first tab; each is cleared and refilled on a replace
     * and extended on an append, and the adapters hold these same list objects.
     */
    List<TalkAllNoList.ResultBean.DataBean> listRight = new ArrayList<>();
    List<TalkAllList.ResultBean.DataBean> list = new ArrayList<>();
    /**
     * The callbacks read this when the response arrives, so it must be set before execute;
     * onLoadMore sets 1, and every other loader sets 0.
     */
    int typePost = 0;//加载的类型  1上拉   0下拉
    /**
     * Page last requested; getList and onLoadMore copy it into the active request's page string.
     */
    private int pagePost = 1;//当前第几页

    /**
     * The first tab's request; page and type are set on it before each execute, and onSuccess
     * keeps the response in cardInfo for onLoadMore.
     */
    private TalkAllListPost couponListPost = new TalkAllListPost(new AsyCallBack<TalkAllList>() {
        @Override
        public void onSuccess(String toast, int type, TalkAllList cardInfo) throws Exception {
            TalkListActivity.this.cardInfo = cardInfo;
            // Load-more stays enabled only while this response passes the same paging test used in
            // onLoadMore.
            mFansRefreshLayout.setEnableLoadMore(cardInfo.getResult().getTotal() > cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page());
            // Replace mode refills list and attaches a new TalkAdapter and LinearLayoutManager, so
            // the first tab's rows take over rv even if the second tab was showing; ivNo takes the
            // list's place when it ends up empty.
            if (typePost == 0) {
                if (list != null) {
                    list.clear();
                }
                list.addAll(cardInfo.getResult().getData());
                adapter1 = new TalkAdapter(TalkListActivity.this, list);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(TalkListActivity.this);
                rv.setLayoutManager(gridLayoutManager);
                rv.setAdapter(adapter1);

                if (list.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            } else {
                list.addAll(cardInfo.getResult().getData());
                // In append mode it only notifies when rv still shows adapter1; if another adapter
                // is attached, it attaches a new TalkAdapter over the grown list instead.
                if (adapter1 != null && rv.getAdapter() == adapter1) {
                    adapter1.notifyDataSetChanged();
                } else {
                adapter1 = new TalkAdapter(TalkListActivity.this, list);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(TalkListActivity.this);
                rv.setLayoutManager(gridLayoutManager);
                rv.setAdapter(adapter1);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators, whichever action started the request.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });

    /**
     * The second tab's request, mirroring couponListPost but using cardInfo1, listRight and
     * TalkNoAdapter.
     */
    private TalkAllNoListPost shopShangjiaBackPost = new TalkAllNoListPost(new AsyCallBack<TalkAllNoList>() {
        @Override
        public void onSuccess(String toast, int type, TalkAllNoList cardInfo1) throws Exception {
            TalkListActivity.this.cardInfo1 = cardInfo1;
            mFansRefreshLayout.setEnableLoadMore(cardInfo1.getResult().getTotal() > cardInfo1.getResult().getCurrent_page() * cardInfo1.getResult().getPer_page());
            // Only this tab turns pull-to-refresh off, when its total is 0. A later response on
            // this tab that has items, or a switch to the first tab, turns it back on.
            mFansRefreshLayout.setEnableRefresh(cardInfo1.getResult().getTotal() == 0 ? false : true);
            // Replace mode for the second tab, with the same steps as the first tab's callback.
            if (typePost == 0) {
                if (listRight != null) {
                    listRight.clear();
                }
                listRight.addAll(cardInfo1.getResult().getData());
                adapter = new TalkNoAdapter(TalkListActivity.this, listRight);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(TalkListActivity.this);
                rv.setLayoutManager(gridLayoutManager);
                rv.setAdapter(adapter);

                if (listRight.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            } else {
                listRight.addAll(cardInfo1.getResult().getData());
                // Append mode as in the first tab, but checked against adapter.
                if (adapter != null && rv.getAdapter() == adapter) {
                    adapter.notifyDataSetChanged();
                } else {
                adapter = new TalkNoAdapter(TalkListActivity.this, listRight);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(TalkListActivity.this);
                rv.setLayoutManager(gridLayoutManager);
                rv.setAdapter(adapter);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });

    /**
     * Sends pagePost for the tab chosen by titleType, so callers set pagePost and typePost first;
     * the type field is always "0".
     */
    private void getList() {
        if (titleType == 1) {
            couponListPost.page = "" + pagePost;
            couponListPost.type = "0";
            couponListPost.execute();
        } else {
            shopShangjiaBackPost.page = "" + pagePost;
            shopShangjiaBackPost.type = "0";
            shopShangjiaBackPost.execute();
        }
    }
}
