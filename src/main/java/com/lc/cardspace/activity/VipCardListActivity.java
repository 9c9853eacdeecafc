/*
 * Lists coupons in three tabs, with paging and pull to refresh. One CouponListPostNew request is
 * reused throughout. onClick picks the tab by setting status and page, and the refresh listener
 * sets the page. typePost tells the shared callback whether to rebuild the list and adapter (0) or
 * append to them (1). cardInfo keeps the last response so load more can check whether pages
 * remain. Every response also rewrites the three tab labels with the counts from its statistics.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.CradAdapter;
import com.lc.cardspace.conn.CouponList;
import com.lc.cardspace.conn.CouponListPostNew;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class VipCardListActivity extends BaseActivity {
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    @BindView(R.id.rl_03)
    RelativeLayout rl03;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.view_01)
    View v01;
    @BindView(R.id.view_02)
    View v02;
    @BindView(R.id.view_03)
    View v03;
    @BindView(R.id.ticket_order_rec)
    MyRecyclerview rv;
    @BindView(R.id.title_name)
    TextView title;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    /**
     * Last successful response. It stays null until the first one arrives, and while it is null
     * load more only stops the animations.
     */
    CouponList cardInfo;
    private int pagePost = 1;
    /**
     * 0 means the next response replaces the list and 1 means it is appended. Every path that
     * sends a request sets it first, except onCreate, where it is still 0.
     */
    int typePost = 0;

    /**
     * Tab number, 1 to 3, handed to each new CradAdapter. onClick sets it before sending the
     * request whose response builds that adapter.
     */
    private int titleType = 1;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    /**
     * This is the single backing list: each new CradAdapter receives it, and appends go into it.
     */
    List<CouponList.ResultBean.DataBean> list = new ArrayList<>();


    private CouponListPostNew couponListPost = new CouponListPostNew(new AsyCallBack<CouponList>() {
        @Override
        public void onSuccess(String toast, int type, CouponList cardInfo) throws Exception {
            VipCardListActivity.this.cardInfo = cardInfo;

            // This is the same rows-served test as in onLoadMore. With total 45, current page 2
            // and 20 per page, 45 > 40, so load more stays enabled.
            mFansRefreshLayout.setEnableLoadMore(cardInfo.getResult().getTotal() > (cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page()));

            // The labels are rewritten on every response, so the counts follow the server even
            // while paging.
            tv01.setText("未使用(" + cardInfo.getStatistics().getUnused() + ")");
            tv02.setText("使用记录(" + cardInfo.getStatistics().getBeen_used() + ")");
            tv03.setText("已过期(" + cardInfo.getStatistics().getHave_expired() + ")");

            if (typePost == 0) {
                if (list != null) {
                    // Clearing before addAll stops rows from an earlier tab or page from staying
                    // when a first page arrives.
                    list.clear();
                }
                list.addAll(cardInfo.getResult().getData());
                // A new adapter and layout manager are attached for each first page. The append
                // branch's rv.getAdapter() is therefore the adapter built over this same list.
                CradAdapter inviteAdapter = new CradAdapter(VipCardListActivity.this, list, titleType);
                // 创建默认的线性LayoutManager
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(VipCardListActivity.this);
                rv.setLayoutManager(mLayoutManager);
                rv.setAdapter(inviteAdapter);

                // The placeholder image replaces the recycler when the first page is empty.
                if (list.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages append to the same list, and the current adapter is notified in
                // place.
                list.addAll(cardInfo.getResult().getData());
                rv.getAdapter().notifyDataSetChanged();
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both animations are stopped, whichever gesture started the request.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card_list);
        setTitleName("优惠券");

        // The first load asks for page 1 with status "0", the same values a click on the first tab
        // sends, and typePost is still 0.
        couponListPost.page = "1";
        couponListPost.status = "0";
        couponListPost.execute();

        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no response yet, or every row already served, it only stops the animations.
                if (cardInfo != null && cardInfo.getResult().getTotal() > (cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page()))
                {
                    // The page follows the last answered one, and typePost 1 makes onSuccess
                    // append the result.
                    pagePost = cardInfo.getResult().getCurrent_page() + 1;
                    typePost = 1;
                    couponListPost.page = pagePost + "";
                    couponListPost.execute();
                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh keeps the current status, so it reloads the selected tab from page 1.
                pagePost = 1;
                typePost = 0;
                couponListPost.page = "1";
                couponListPost.execute();
            }

        });


    }


    @OnClick({R.id.rl_01, R.id.rl_02, R.id.rl_03})
    public void onClick(View view) {
        // Each tab switch starts from page 1 in replace mode, so the new tab's response rebuilds
        // the list.
        pagePost = 1;
        typePost = 0;
        switch (view.getId()) {
            case R.id.rl_01:
                // The list is cleared before the request, and the response clears it again before
                // adding the new rows.
                list.clear();
                titleType = 1;
                couponListPost.page = "1";
                // The tabs map to status "0", "1", "2" and titleType 1, 2, 3. The chosen tab's
                // label turns orange, and only its underline view stays visible.
                couponListPost.status = "0";
                couponListPost.execute();
                tv01.setTextColor(getResources().getColor(R.color.orange));
                tv02.setTextColor(getResources().getColor(R.color.black));
                tv03.setTextColor(getResources().getColor(R.color.black));
                v01.setVisibility(View.VISIBLE);
                v02.setVisibility(View.GONE);
                v03.setVisibility(View.GONE);
                break;
            case R.id.rl_02:
                list.clear();
                titleType = 2;
                couponListPost.page = "1";
                couponListPost.status = "1";
                couponListPost.execute();
                tv01.setTextColor(getResources().getColor(R.color.black));
                tv02.setTextColor(getResources().getColor(R.color.orange));
                tv03.setTextColor(getResources().getColor(R.color.black));
                v01.setVisibility(View.GONE);
                v02.setVisibility(View.VISIBLE);
                v03.setVisibility(View.GONE);
                break;
            case R.id.rl_03:
                list.clear();
                titleType = 3;
                couponListPost.page = "1";
                couponListPost.status = "2";
                couponListPost.execute();
                tv01.setTextColor(getResources().getColor(R.color.black));
                tv02.setTextColor(getResources().getColor(R.color.black));
                tv03.setTextColor(getResources().getColor(R.color.orange));
                v01.setVisibility(View.GONE);
                v02.setVisibility(View.GONE);
                v03.setVisibility(View.VISIBLE);
                break;

        }
    }
}
