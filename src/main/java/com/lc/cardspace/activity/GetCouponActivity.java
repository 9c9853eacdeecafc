/*
 * Lists coupons page by page with CouponCenterExchangePost. The page is sent in the request, and
 * the request type decides whether the answer replaces the rows in coupons or is appended to them.
 * CouponAdapter reads that same list and picks a view type from each item's class, which decides
 * how the amount and button are coloured. Tapping an available coupon goes through the login check
 * and then sends ReceiveCouponPost. A successful claim reloads page 1, which resets the rows, page
 * and hasMore. page and hasMore, taken from the last answer, drive pull-to-refresh and load more.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CouponCenterExchangePost;
import com.lc.cardspace.conn.ReceiveCouponPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.CouponFiveItem;
import com.lc.cardspace.recycler.item.CouponItem;
import com.lc.cardspace.recycler.item.CouponSixItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心 ("status" "0", from the home page's 领券 entry and 我的优惠券) or 兑换中心 (any other
 * "status", from 我的优惠券's 兑换优惠券): the coupons on offer a page at a time, those still to be
 * had (CouponFiveItem) with their price in points, if any, and those gone (CouponSixItem). A coupon
 * still to be had is claimed once logged in; the list then reloads.
 */
public class GetCouponActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * Holds only CouponFiveItem and CouponSixItem entries. Binding treats anything that is not a
     * CouponFiveItem as a CouponSixItem.
     */
    private final List<Item> coupons = new ArrayList<>();
    /**
     * This is the page number the server last returned, not the one requested. Load more asks for
     * the page after it.
     */
    private int page;
    /**
     * This is true while the total is greater than the rows covered so far.
     */
    private boolean hasMore;
    /**
     * The list's section; it is told of each change, which updates the list's item count.
     */
    private DelegateAdapter.Adapter<?> section;

    private CouponCenterExchangePost exchangePost = new CouponCenterExchangePost(new AsyCallBack<CouponCenterExchangePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CouponCenterExchangePost.Info info) throws Exception {
            // Type 0 is sent for the first load, pull to refresh and the reload after a claim.
            // Type 1 is sent for load more.
            if (type == 0) {
                coupons.clear();
            }
            coupons.addAll(info.list);
            page = info.current_page;
            // With total 25 and per_page 10, page 2 gives 25 > 20, so there are more pages; page 3
            // gives 25 > 30, so there are none.
            hasMore = info.total > info.current_page * info.per_page;
            refreshLayout.setEnableLoadMore(hasMore);
            section.notifyDataSetChanged();
            // The check covers the whole list, so it can apply after either type of request.
            if (coupons.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.list.add(R.mipmap.no_passage);
                asyList.list.add(R.string.no_coupon);
                AsyActivityView.nothing(context, CouponCenterExchangePost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished because one callback serves refresh and load more
            // alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    /**
     * 领取: the message is shown either way; a coupon claimed reloads the list, whose counts change.
     */
    private ReceiveCouponPost receiveCouponPost = new ReceiveCouponPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Reloading page 1 replaces the whole list, so any further pages that were loaded
                // are dropped, and their counts are shown fresh.
                load(1, 0);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_get_coupon);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // A missing or different "status" extra gives 兑换中心.
        setTitleName("0".equals(getIntent().getStringExtra("status")) ? "领券中心" : "兑换中心");
        refreshLayout = findViewById(R.id.get_coupon_refresh);
        initRecyclerview((RecyclerView) findViewById(R.id.get_coupon_rec));
        // The adapter is kept in section so the callbacks can notify it.
        setList(section = new CouponAdapter());
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasMore comes from the last answer. Before any answer it is false, and load more
                // only stops its indicator.
                if (hasMore) {
                    load(page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        load(1, 0);
    }

    /**
     * Asks for a page; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        exchangePost.page = page;
        // The type goes out with the request and comes back to onSuccess, where it picks clear or
        // append.
        exchangePost.execute(context, false, type);
    }

    private void receive(final CouponItem coupon) {
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                // The token handed to the login callback is put on the request before it is sent.
                receiveCouponPost.refreshToken(token);
                receiveCouponPost.coupon_id = coupon.coupon_id;
                receiveCouponPost.execute(context);
            }
        }, 200);
    }

    /**
     * A coupon: its picture, amount, threshold and title, and 立即领取 / N积分兑换 while some are left,
     * 已抢光 once none are.
     */
    private class CouponAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // A plain linear helper lays out one coupon per row.
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_get_coupon, parent, false);
            // Colours are set once, when a view of type 1 is created. Since RecyclerView reuses
            // views only within one view type, gone coupons never get these colours. ChangeUtils
            // is applied after the money colour, so its colours are the ones left showing.
            if (viewType == 1) {
                ((TextView) view.findViewById(R.id.item_get_coupon_price)).setTextColor(getResources().getColor(R.color.cMoney));
                view.findViewById(R.id.item_get_coupon_button).setBackgroundColor(getResources().getColor(R.color.cMoney));
                ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_get_coupon_price));
                ChangeUtils.setViewBackground(view.findViewById(R.id.item_get_coupon_button));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = coupons.get(position);
            // A CouponFiveItem means the coupon can still be had. The same flag sets the remaining
            // count, the button text, enabled state and the click.
            final boolean left = item instanceof CouponFiveItem;
            final CouponItem coupon = left ? ((CouponFiveItem) item).couponItem : ((CouponSixItem) item).couponItem;
            View view = holder.itemView;
            GlideLoader.getInstance().get(context, coupon.file, (ImageView) view.findViewById(R.id.item_get_coupon_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_get_coupon_price)).setText("¥" + coupon.actual_price);
            ((TextView) view.findViewById(R.id.item_get_coupon_full)).setText("满" + coupon.price + "可用");
            ((TextView) view.findViewById(R.id.item_get_coupon_title)).setText(coupon.title);
            ((TextView) view.findViewById(R.id.item_get_coupon_num)).setText(left ? "剩余" + coupon.exchange_num + "张" : "");
            TextView button = view.findViewById(R.id.item_get_coupon_button);
            // A points price above zero makes the coupon an exchange. For example, integral "100"
            // shows 100积分兑换, and "0" shows 立即领取.
            boolean byPoints = MoneyUtils.toFloat(coupon.integral) > 0;
            button.setText(!left ? "已抢光" : byPoints ? coupon.integral + "积分兑换" : "立即领取");
            button.setEnabled(left);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A claim starts only for an available coupon, and only when
                    // Utils.notFastClick also returns true.
                    if (left && Utils.notFastClick()) {
                        receive(coupon);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        /**
         * 1 for a coupon still to be had, 2 for one gone (grey).
         */
        @Override
        public int getItemViewType(int position) {
            // This uses the same class test as onBindViewHolder, so the view type always matches
            // the item that gets bound.
            return coupons.get(position) instanceof CouponFiveItem ? 1 : 2;
        }
    }
}
