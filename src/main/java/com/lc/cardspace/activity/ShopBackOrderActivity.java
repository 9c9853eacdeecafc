/*
 * Lists the store's pending refund orders one page at a time, always asking for status "1".
 * Pull-to-refresh, the first load, a dialog callback and a successful confirm all reload page 1 in
 * replace mode (`typePost` 0). Load-more asks for the next page in append mode (`typePost` 1), but
 * only when the last response shows more items remain. One response callback fills or extends
 * `list` and, in replace mode, builds a new adapter. It then attaches store details and two row
 * actions. One action opens `BackOrderDialog`, and the other sends `BackOrderYesPost`. `onEnd`
 * stops both refresh indicators after every list request.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.OrderBackPayAdapter;
import com.lc.cardspace.conn.BackOrderYesPost;
import com.lc.cardspace.conn.MyShopBackOrderList;
import com.lc.cardspace.conn.MyShopBackOrderPost;
import com.lc.cardspace.conn.NullResult;
import com.lc.cardspace.view.BackOrderDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShopBackOrderActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private OrderBackPayAdapter adapter;
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    /**
     * This is the latest list response. Load-more reads its paging numbers, and while it is null
     * no further page is asked for.
     */
    MyShopBackOrderList cardInfo;
    private int pagePost = 1;
    /**
     * Set before each request and read in the response callback: 0 replaces the list, 1 appends to
     * it.
     */
    int typePost = 0;
    @BindView(R.id.iv_no)
    ImageView ivNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_back_order);
        setTitleName("待处理退款订单");
        pagePost = 1;
        typePost = 0;
        // The page goes into the request as a string, alongside the `pagePost` int.
        couponListPost.page = "1";
        couponListPost.status = "1";
        couponListPost.execute();

        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages exist when `total` > `current_page` × `per_page`. Example: total 25,
                // page 2, 10 per page gives 25 > 20, so page 3 is fetched. With total 20 the
                // indicators just stop.
                if (cardInfo != null && cardInfo.getResult().getTotal() > (cardInfo.getResult().getCurrent_page() * cardInfo.getResult().getPer_page())) {
                    pagePost = cardInfo.getResult().getCurrent_page() + 1;
                    typePost = 1;
                    couponListPost.page = "" + pagePost;
                    couponListPost.status = "1";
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
                couponListPost.page = "1";
                couponListPost.status = "1";
                couponListPost.execute();
            }
        });
    }

    List<MyShopBackOrderList.ResultBean.DataBean> list = new ArrayList<>();
    private MyShopBackOrderPost couponListPost = new MyShopBackOrderPost(new AsyCallBack<MyShopBackOrderList>() {
        @Override
        public void onSuccess(String toast, int type, MyShopBackOrderList info) throws Exception {
            cardInfo = info;
            // The same test switches load-more off once the last page has arrived.
            mFansRefreshLayout.setEnableLoadMore(info.getResult().getTotal() > (info.getResult().getCurrent_page() * info.getResult().getPer_page()) ? true : false);
            // Store name, logo and id come from the response's `data` block and are handed to the
            // adapter below.
            String name = info.getData().getStore_name();
            String pic = info.getData().getLogo();
            String shopId = info.getData().getStore_id() + "";
            if (typePost == 0) {
                if (list != null) {
                    list.clear();
                }
                list.addAll(info.getResult().getData());
                // Replace mode builds a new adapter and layout manager on each response, not just
                // a data reset.
                adapter = new OrderBackPayAdapter(ShopBackOrderActivity.this, list);
                LinearLayoutManager wlm = new LinearLayoutManager(ShopBackOrderActivity.this);
                rv.setLayoutManager(wlm);
                rv.setAdapter(adapter);
                // An empty result hides the list and shows the `ivNo` image instead.
                if (list.size() == 0) {
                    ivNo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    ivNo.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            } else {
                // Append mode reuses the adapter made by the first response. That response is
                // always replace mode, since `typePost` 1 is set only after `cardInfo` exists.
                // Only the new range is notified.
                int start = list.size();
                list.addAll(info.getResult().getData());
                adapter.notifyItemRangeInserted(start, list.size() - start);
            }
            adapter.setShopId(shopId);
            adapter.setShopName(name);
            adapter.setShopPic(pic);
            // Listeners are set again after every response because replace mode creates a new
            // adapter.
            adapter.setClick(new OrderBackPayAdapter.click() {
                @Override
                public void click(String id) {
                    // A dialog is opened for the tapped order id. Its back callback reloads page 1
                    // in replace mode.
                    BackOrderDialog backOrderDialog = new BackOrderDialog(ShopBackOrderActivity.this, id);
                    backOrderDialog.show();
                    backOrderDialog.setBackClick(new BackOrderDialog.backClick() {
                        @Override
                        public void backClick() {
                            pagePost = 1;
                            typePost = 0;
                            couponListPost.page = "1";
                            couponListPost.status = "1";
                            couponListPost.execute();
                        }
                    });
                }
            });

            adapter.setClickYes(new OrderBackPayAdapter.clickYes() {
                @Override
                public void clickYes(String no) {
                    // The order number is set on the reused confirm request just before it is
                    // sent.
                    backOrderYesPost.payment_order_number = no;
                    backOrderYesPost.execute();
                }
            });
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // This runs after each list request, whether or not a page loaded, so neither spinner
            // is left running.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();

        }
    });

    private BackOrderYesPost backOrderYesPost = new BackOrderYesPost(new AsyCallBack<NullResult>() {
        @Override
        public void onSuccess(String toast, int type, NullResult info) throws Exception {
            // Shows the server's message, then reloads page 1 so the confirmed order's new state
            // shows.
            Toast.makeText(ShopBackOrderActivity.this, toast, Toast.LENGTH_SHORT).show();
            pagePost = 1;
            typePost = 0;
            couponListPost.page = "1";
            couponListPost.status = "1";
            couponListPost.execute();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
}
