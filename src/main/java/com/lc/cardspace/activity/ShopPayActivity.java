/*
 * Lists a merchant's scan-to-pay orders under two tabs, each with its own request, row list and
 * adapter. titleType selects which request getList, refresh and load-more send. typePost tells the
 * shared callbacks whether to replace their list or append to it, and pagePost holds the page to
 * request. The callbacks store the last response in cardInfo, whose paging fields decide whether
 * load-more is enabled and which page comes next. Both callbacks end by stopping the refresh and
 * load-more indicators.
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
import com.lc.cardspace.adapter.ShopPayAdapterBack;
import com.lc.cardspace.conn.ShopShangjiaBackPost;
import com.lc.cardspace.conn.ShopShangjiaList;
import com.lc.cardspace.conn.ShopShangjiaPost;
import com.lc.cardspace.deleadapter.ShopPayAdapter;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

//商家扫码支付订单列表界面

public class ShopPayActivity extends BaseActivity {



    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.view_01)
    View v01;
    @BindView(R.id.view_02)
    View v02;
    @BindView(R.id.ticket_order_rec)
    MyRecyclerview rv;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    private ShopPayAdapter adapter;
    private ShopPayAdapterBack adapterBack;


    /**
     * 1 selects the first tab and couponListPost; 2 selects the second tab and
     * shopShangjiaBackPost.
     */
    private int titleType = 1;
    /**
     * Reset to 1 on a tab switch or refresh, and set to current_page + 1 when loading more.
     */
    private int pagePost = 1;
    /**
     * The callbacks read this when a response arrives, so it reflects the most recently started
     * request.
     */
    int typePost = 0;//0代表刷新  1代表加载更多

    /**
     * Holds the latest response from either tab, and onLoadMore uses it to compute the next page.
     */
    ShopShangjiaList cardInfo;
    /**
     * The two tabs keep separate row lists, and each adapter is built over one of these lists, so
     * appending to a list plus a notify updates the rows on screen.
     */
    List<ShopShangjiaList.ResultBean.DataBean> list=new ArrayList<>();
    List<ShopShangjiaList.ResultBean.DataBean> listRight=new ArrayList<>();
    private ShopShangjiaPost couponListPost=new ShopShangjiaPost(new AsyCallBack<ShopShangjiaList>(){
        @Override
        public void onSuccess(String toast, int type, ShopShangjiaList cardInfo2) throws Exception {
            cardInfo = cardInfo2;
            // Load-more stays on only while rows remain: with total 25 and per_page 10,
            // current_page 2 gives 25 > 20 (on), and current_page 3 gives 25 > 30 (off).
            mFansRefreshLayout.setEnableLoadMore(cardInfo.getResult().getTotal()>cardInfo.getResult().getCurrent_page()*cardInfo.getResult().getPer_page());
            mFansRefreshLayout.setEnableRefresh(cardInfo.getResult().getTotal()!=0);
            // On a refresh, the list is refilled and a new adapter and layout manager are
            // installed. The empty-state image replaces the recycler when no rows came back.
            if (typePost == 0) {
                if (list != null) {
                    list.clear();
                }
                list.addAll(cardInfo2.getResult().getData());
                adapter = new ShopPayAdapter(ShopPayActivity.this,list);
                LinearLayoutManager manager = new LinearLayoutManager(ShopPayActivity.this);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
                if (list.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }

            }
           else {
                // Records where the new rows begin: with 10 rows already shown and 10 returned,
                // notifyItemRangeInserted(10, 10) is called.
                int start = list.size();
                list.addAll(cardInfo2.getResult().getData());
                // If the recycler currently shows some other adapter, such as the other tab's, it
                // is rebuilt over this list instead of being notified.
                if (adapter != null && rv.getAdapter() == adapter) {
                    adapter.notifyItemRangeInserted(start, list.size() - start);
                } else {
                    adapter = new ShopPayAdapter(ShopPayActivity.this,list);
                    LinearLayoutManager manager = new LinearLayoutManager(ShopPayActivity.this);
                    rv.setLayoutManager(manager);
                    rv.setAdapter(adapter);
                }
            }
    }

    @Override
    public void onEnd(String toast, int type) throws Exception {
        // Runs after each request and stops both indicators, whichever gesture started the
        // request.
        mFansRefreshLayout.finishRefresh();
        mFansRefreshLayout.finishLoadMore();
    }
});
    /**
     * Mirrors the first tab's callback, but uses listRight and ShopPayAdapterBack.
     */
    private ShopShangjiaBackPost shopShangjiaBackPost=new ShopShangjiaBackPost(new AsyCallBack<ShopShangjiaList>(){

        @Override
        public void onSuccess(String toast, int type, ShopShangjiaList cardInfo2) throws Exception {
            cardInfo = cardInfo2;
            mFansRefreshLayout.setEnableLoadMore(cardInfo.getResult().getTotal()>cardInfo.getResult().getCurrent_page()*cardInfo.getResult().getPer_page());
            mFansRefreshLayout.setEnableRefresh(cardInfo.getResult().getTotal()!=0);
            if (typePost == 0) {
                if (listRight != null) {
                    listRight.clear();
                }
                listRight.addAll(cardInfo2.getResult().getData());
                adapterBack = new ShopPayAdapterBack(ShopPayActivity.this,listRight);
                LinearLayoutManager manager = new LinearLayoutManager(ShopPayActivity.this);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapterBack);
                if (listRight.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }

            }
            else {
                int start = listRight.size();
                listRight.addAll(cardInfo2.getResult().getData());
                // Notifies only when this tab's adapter is the one attached, and otherwise
                // reattaches it over listRight.
                if (adapterBack != null && rv.getAdapter() == adapterBack) {
                    adapterBack.notifyItemRangeInserted(start, listRight.size() - start);
                } else {
                    adapterBack = new ShopPayAdapterBack(ShopPayActivity.this,listRight);
                    LinearLayoutManager manager = new LinearLayoutManager(ShopPayActivity.this);
                    rv.setLayoutManager(manager);
                    rv.setAdapter(adapterBack);
                }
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
        setContentView(R.layout.activity_shop_pay_list);
        setTitleName("商家码支付订单");
        // Loads page 1 of the first tab, since titleType and pagePost start at 1 and typePost at
        // 0.
        getList();
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
//                上拉加载更多成功+失败
                if (cardInfo != null) {
                    // Repeats the paging check against the latest response before requesting the
                    // next page.
                    if (cardInfo.getResult().getTotal()>cardInfo.getResult().getCurrent_page()*cardInfo.getResult().getPer_page()) {
                        pagePost = cardInfo.getResult().getCurrent_page() + 1;
                        typePost = 1;
                        couponListPost.page = pagePost + "";
                        if (titleType == 1) {
                            couponListPost.execute();
                        }else{
                            shopShangjiaBackPost.page = pagePost + "";
                            shopShangjiaBackPost.execute();
                        }

                    } else {
                        // No request is sent on this path, so onEnd will not run and the
                        // indicators must be stopped here.
                        mFansRefreshLayout.finishLoadMore();
                        mFansRefreshLayout.finishRefresh();
                    }
                }else {
                    // With no response yet, there is no page to continue from, so the load-more
                    // attempt just ends.
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh always asks for page 1 in replace mode on the current tab.
                    pagePost = 1;
                    typePost = 0;
                    couponListPost.page = 1 + "";
                    if (titleType == 1) {
                        couponListPost.execute();
                    }else{
                        shopShangjiaBackPost.page = 1 + "";
                        shopShangjiaBackPost.execute();
                    }
            }
        });
    }


    /**
     * Sends pagePost for the active tab, so callers must set pagePost and typePost before calling.
     */
    private void getList() {
        if (titleType == 1) {
            couponListPost.page = pagePost + "";
            couponListPost.execute();
        }else{
            shopShangjiaBackPost.page=pagePost + "";
            shopShangjiaBackPost.execute();
        }
    }


    @OnClick({R.id.rl_01, R.id.rl_02})
    public void onClick(View view) {
        // Switching tabs resets to page 1 in replace mode, highlights the chosen tab's text and
        // underline, and reloads. The callback then installs that tab's adapter.
        switch (view.getId()) {
            case R.id.rl_01:
                titleType = 1;
                pagePost = 1;
                typePost = 0;
                tv01.setTextColor(getResources().getColor(R.color.integral));
                tv02.setTextColor(getResources().getColor(R.color.black));
                v01.setVisibility(View.VISIBLE);
                v02.setVisibility(View.GONE);
                getList();
                break;
            case R.id.rl_02:
                titleType = 2;
                pagePost = 1;
                typePost = 0;
                tv01.setTextColor(getResources().getColor(R.color.black));
                tv02.setTextColor(getResources().getColor(R.color.integral));
                v01.setVisibility(View.GONE);
                v02.setVisibility(View.VISIBLE);
                getList();
                break;
        }
    }
}
