/*
 * Thank-you screen shown after a review is posted. It loads a paged list through TalkAllNoListPost
 * into TalkShopAdapter and fills a RecyclerView, or shows an empty image instead. Pull-to-refresh
 * reloads page 1. Load-more asks for the next page only while the last response reports more rows,
 * and typePost tells the shared callback whether to replace or append. Tapping an item opens
 * TalkActvity for it, and tv_go reopens TalkListActivity.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.TalkShopAdapter;
import com.lc.cardspace.conn.TalkAllNoList;
import com.lc.cardspace.conn.TalkAllNoListPost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class TalkFinishActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ticket_order_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    private TalkShopAdapter adapter;
    /**
     * Page last requested. typePost is 0 when the next response replaces the list and 1 when it is
     * appended.
     */
    private int pagePost = 1;
    int typePost = 0;
    /**
     * Last response received. onLoadMore reads its paging fields to pick the next page.
     */
    TalkAllNoList cardInfo1;
    List<TalkAllNoList.ResultBean.DataBean> listRight = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_finish);
        setTitleName("感谢评价");
        pagePost = 1;
        typePost = 0;
        // The request's own type is always "0" here. Only the local typePost distinguishes a
        // reload from an append.
        shopShangjiaBackPost.page = "1";
        shopShangjiaBackPost.type = "0";
        shopShangjiaBackPost.execute();
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More rows exist when total exceeds current_page times per_page. Example: total
                // 25, page 2, 10 per page gives 25 > 20, so page 3 is requested. Before the first
                // response arrives, or once all rows are loaded, the indicators are simply
                // stopped.
                if (cardInfo1 != null && cardInfo1.getResult().getTotal() > (cardInfo1.getResult().getCurrent_page() * cardInfo1.getResult().getPer_page())) {
                    pagePost = cardInfo1.getResult().getCurrent_page() + 1;
                    typePost = 1;
                    shopShangjiaBackPost.page = pagePost + "";
                    shopShangjiaBackPost.type = "0";
                    shopShangjiaBackPost.execute();
                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagePost = 1;
                typePost = 0;
                shopShangjiaBackPost.page = "1";
                shopShangjiaBackPost.type = "0";
                shopShangjiaBackPost.execute();
            }
        });
    }

    @OnClick({R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // Closes the TalkListActivity held in its static instance, if one exists, before a
                // new one is started.
                if (TalkListActivity.instance != null) {
                    TalkListActivity.instance.finish();
                }
                startActivity(new Intent(TalkFinishActivity.this, TalkListActivity.class));
                finish();
                break;
        }
    }

    private TalkAllNoListPost shopShangjiaBackPost = new TalkAllNoListPost(new AsyCallBack<TalkAllNoList>() {
        @Override
        public void onSuccess(String toast, int what, TalkAllNoList cardInfo) throws Exception {
            cardInfo1 = cardInfo;
            // Same rule as onLoadMore. Disabling load-more on the last page stops the footer from
            // offering another page.
            if (cardInfo.getResult().getTotal() > (cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page())) {
                mFansRefreshLayout.setEnableLoadMore(true);
            } else {
                mFansRefreshLayout.setEnableLoadMore(false);
            }
            // A fresh load replaces the rows and builds a new adapter and layout manager. The
            // empty image shows when page 1 has no rows.
            if (typePost == 0) {
                if (listRight != null) listRight.clear();
                listRight.addAll(cardInfo.getResult().getData());
                adapter = new TalkShopAdapter(TalkFinishActivity.this, listRight);
                LinearLayoutManager layoutManager = new LinearLayoutManager(TalkFinishActivity.this);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(adapter);
                if (listRight.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            } else {
                listRight.addAll(cardInfo.getResult().getData());
                // Load-more keeps the adapter; a refresh rebuilds it, so the click listener below
                // is set again after each response.
                adapter.notifyDataSetChanged();
            }
            // The item's name, id and shopId become the extras TalkActvity reads as its title,
            // order number and shop id. This screen closes once it is launched.
            adapter.setClick(new TalkShopAdapter.click() {
                @Override
                public void click(String name, String id, String shopId) {
                    context.startActivity(new Intent(context, TalkActvity.class).putExtra("name", name).putExtra("id", id).putExtra("shopId", shopId));
                    finish();
                }
            });
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Stops both the refresh and load-more indicators when a request ends, whichever
            // gesture started it.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });
}
