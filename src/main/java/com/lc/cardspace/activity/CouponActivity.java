/*
 * Lists the member's coupons by state. The tab bar's callbacks call select with a status, which
 * clears the list and loads page 1. couponListPost's success callback replaces or appends the
 * coupons, rebuilds the tab labels with their counts, and notifies section. Refresh and load more
 * go through load, which sets the page before sending. The views are bound from the annotated
 * fields, and the list is built by the inherited initRecyclerview and setList with a single
 * delegate section. The more button toggles a panel whose two entries open GetCouponActivity with
 * status "0" or "1".
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CouponListPost;
import com.lc.cardspace.entity.CouponListInfo;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AllBarBottomView;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.CarItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠券 (from the wallet, and from the lottery's coupon prize): the member's coupons in three
 * tabs, 未使用, 使用记录 and 已过期, each with its count, a page at a time. An unused coupon's
 * 立即使用 goes back to the home page to shop. The more button opens a small panel with 领取优惠券
 * (the coupon centre) and 兑换优惠券 (the exchange centre).
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.coupon_more)
    ImageView mCouponMore;
    @BindView(R.id.coupon_tab)
    OrderFiveTabBar mCouponTab;
    @BindView(R.id.coupon_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.coupon_getcoupon)
    TextView mCouponGetcoupon;
    @BindView(R.id.coupon_changecoupon)
    TextView mCouponChangecoupon;
    @BindView(R.id.coupon_coupon)
    RelativeLayout mCouponCoupon;
    @BindView(R.id.coupon_alllbar)
    AllBarBottomView allBarBottomView;
    @BindView(R.id.coupon_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Coupons shown by the section, filled by the list callback. Each entry is read as a
     * CouponListPost.Coupon when bound.
     */
    private final List<CarItem> coupons = new ArrayList<>();
    /**
     * Paging numbers and tab counts of the last reply. Load more reads the paging numbers.
     */
    private CouponListInfo currentInfo;
    /**
     * The list's section; it is told of each change, which updates the list's item count.
     */
    private DelegateAdapter.Adapter<?> section;

    private CouponListPost couponListPost = new CouponListPost(new AsyCallBack<CouponListInfo>() {
        @Override
        public void onSuccess(String toast, int type, CouponListInfo info) throws Exception {
            currentInfo = info;
            // Type 0 comes from refresh and tab changes and replaces the list. Type 1 comes from
            // load more and appends to it.
            if (type == 0) {
                coupons.clear();
            }
            coupons.addAll(info.list);
            // Load more stays on while total exceeds the pages loaded. For example, total 12 with
            // per_page 10 stays on after page 1 (12 > 10) and goes off after page 2.
            smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            // Tab labels are rebuilt from every reply, so the counts follow the server. For
            // example, unused "3" gives 未使用(3).
            mCouponTab.refreshTab(tabs(info));
            section.notifyDataSetChanged();
            // An empty list, on a first page or after clearing, shows the no-coupon picture and
            // text.
            if (coupons.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.list.add(R.mipmap.no_passage);
                asyList.list.add(R.string.no_coupon);
                AsyActivityView.nothing(context, CouponListPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped whichever gesture started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_coupon);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的优惠券");
        ChangeUtils.setImageColor(mCouponMore);
        initRecyclerview(recyclerview);
        // section is assigned before any request can finish, because the list callback and select
        // notify it.
        setList(section = new CouponAdapter());
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no page left, the spinner is stopped instead of sending a request.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    load(currentInfo.current_page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The callback must be in place before initTab, which selects a tab through it.
        mCouponTab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                select("0");
            }

            @Override
            public void onClick2() {
                select("1");
            }

            @Override
            public void onClick3() {
                select("2");
            }

            // Only three tabs exist, so the fourth to sixth callbacks do nothing.
            @Override
            public void onClick4() {
            }

            @Override
            public void onClick5() {
            }

            @Override
            public void onClick6() {
            }
        });
        // initTab counts from the last tab shown: index 2 of three is the first, 未使用.
        mCouponTab.initTab(Arrays.asList("未使用", "使用记录", "已过期"), 2);
    }

    /**
     * Shows the coupons of a state: "0" unused, "1" used, "2" expired.
     */
    private void select(String status) {
        // The status is kept on the request, so later refreshes and load more stay on this tab.
        couponListPost.status = status;
        // The old tab's coupons are cleared at once, so they do not show while the new tab loads.
        coupons.clear();
        section.notifyDataSetChanged();
        load(1, 0);
    }

    /**
     * Asks for a page of the tab shown; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        // The request reads its page field when sent, so it is set first.
        couponListPost.page = page;
        couponListPost.execute(context, false, type);
    }

    /**
     * Labels in the order given to initTab, each with the count from the reply.
     */
    private static List<String> tabs(CouponListInfo info) {
        return Arrays.asList("未使用(" + count(info.unused) + ")", "使用记录(" + count(info.been_used) + ")",
                "已过期(" + count(info.have_expired) + ")");
    }

    private static String count(String value) {
        // A null or empty count is shown as "0".
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    @OnClick({R.id.coupon_more, R.id.coupon_getcoupon, R.id.coupon_changecoupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_more:
                // The more button shows the panel when hidden and hides it when shown.
                mCouponCoupon.setVisibility(mCouponCoupon.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.coupon_getcoupon:
                // The panel is closed before leaving, so it is not open on return. Status "0" is
                // the receiving centre and "1" the exchange centre.
                mCouponCoupon.setVisibility(View.GONE);
                startActivity(new Intent(context, GetCouponActivity.class).putExtra("status", "0"));
                break;
            case R.id.coupon_changecoupon:
                mCouponCoupon.setVisibility(View.GONE);
                startActivity(new Intent(context, GetCouponActivity.class).putExtra("status", "1"));
                break;
        }
    }

    /**
     * A coupon: amount, threshold, where it applies and until when; an unused one has 立即使用,
     * a used or expired one its stamp.
     */
    private class CouponAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_coupon, parent, false);
            // The price colour is set once per created view, not on every bind.
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_my_coupon_price));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CouponListPost.Coupon coupon = (CouponListPost.Coupon) coupons.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.item_my_coupon_price)).setText("¥" + coupon.actual_price);
            ((TextView) view.findViewById(R.id.item_my_coupon_full)).setText("满" + coupon.full_subtraction_price + "可用");
            ((TextView) view.findViewById(R.id.item_my_coupon_title)).setText(TextUtils.isEmpty(coupon.title) ? "平台通用" : coupon.title);
            ((TextView) view.findViewById(R.id.item_my_coupon_time)).setText("有效期至 " + coupon.end_time);
            ImageView state = view.findViewById(R.id.item_my_coupon_state);
            // Status "1" shows the used stamp and "2" the expired stamp, and each removes the
            // listener a recycled view may carry. Any other status shows 立即使用.
            if ("1".equals(coupon.status)) {
                state.setImageResource(R.mipmap.icon_yhj_ysy);
                state.setOnClickListener(null);
            } else if ("2".equals(coupon.status)) {
                state.setImageResource(R.mipmap.icon_yhj_ygq);
                state.setOnClickListener(null);
            } else {
                state.setImageResource(R.mipmap.icon_yhj_ljsy);
                state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.notFastClick()) {
                            // 立即使用: back to the home page.
                            EventBus.getDefault().post(new MainItem(0));
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row has the same type, because one layout serves all coupons.
            return 1;
        }
    }
}
