/*
 * Shows the member-code payment order list, paging through results from ShopHuiyuanPost with
 * pull-to-refresh and load-more. One post object is reused for every request: the caller sets its
 * page and typePost, then calls execute. The shared callback then either replaces the list
 * (typePost 0) or appends to it (typePost 1). The latest response is kept in cardInfo, which
 * decides whether more pages exist, and onEnd stops both the refresh and the load-more indicators.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.EWMPayAdapter;
import com.lc.cardspace.conn.ShopHuiyuanPost;
import com.lc.cardspace.conn.ShopShangjiaList;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员码支付订单
 */
public class EWMPayActivity extends BaseActivity {

    @BindView(R.id.ticket_order_rec)
    MyRecyclerview rv;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ticket_order_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;

    private EWMPayAdapter adapter;

    /**
     * pagePost and typePost are set together before each request; typePost stays 1 after a
     * load-more until the next refresh resets it to 0.
     */
    private int pagePost=1;
    int typePost=0;
    ShopShangjiaList cardInfo;
    List<ShopShangjiaList.ResultBean.DataBean> list=new ArrayList<>();

    private ShopHuiyuanPost couponListPost = new ShopHuiyuanPost(new AsyCallBack<ShopShangjiaList>() {
        @Override
        public void onSuccess(String toast, int type, ShopShangjiaList s) throws Exception {
            cardInfo=s;
            // More pages exist while total exceeds current_page times per_page. With total 25,
            // page 2 and 10 per page, 25 > 20 keeps load-more on; on page 3, 25 > 30 is false and
            // load-more turns off.
            mFansRefreshLayout.setEnableLoadMore(cardInfo.getResult().getTotal()>cardInfo.getResult().getCurrent_page()*cardInfo.getResult().getPer_page());
            if (typePost==0){
                if (list!=null)list.clear();
                list.addAll(s.getResult().getData());
                // The replace path builds a new adapter and layout manager over the same shared
                // list.
                adapter = new EWMPayAdapter(EWMPayActivity.this,list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(EWMPayActivity.this);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(adapter);
                if (list.size()==0){
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            }else {
                // Appending notifies only the new range: 10 existing rows plus 10 new ones gives
                // notifyItemRangeInserted(10, 10). This relies on adapter having been built by an
                // earlier replace response.
                int start = list.size();
                list.addAll(s.getResult().getData());
                adapter.notifyItemRangeInserted(start, list.size() - start);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewm_pay_list);
        setTitleName("会员码支付订单");
        // typePost starts at 0, so the first page goes through the replace path and builds the
        // adapter.
        couponListPost.page="1";
        couponListPost.execute();
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the same page test as the success callback; when there is no response yet
                // or no next page, the indicators stop at once and no request is sent.
                if (cardInfo != null && cardInfo.getResult().getTotal()>cardInfo.getResult().getCurrent_page()*cardInfo.getResult().getPer_page()) {
                    pagePost = cardInfo.getResult().getCurrent_page() + 1;
                    typePost = 1;
                    couponListPost.page=""+pagePost;
                    couponListPost.execute();
                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagePost = 1;
                typePost = 0;
                couponListPost.page="1";
                couponListPost.execute();
            }
        });
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
