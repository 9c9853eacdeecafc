/*
 * Shows the member's points balance above a paged list of points changes, filled by
 * IntegralDetailsPost. The initial load, pull-to-refresh and load-more all run through that one
 * post. Its callback replaces the list for type 0 and appends for type 1. It also decides from the
 * page figures whether load-more stays on. The last page's figures are kept in currentPage, so
 * onLoadMore can work out the next page number.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.IntegralDetailsPost;
import com.lc.cardspace.entity.IntegralDetailBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: the member's points (total_integral) over the points gained and spent, by page
 * (IntegralDetailsPost).
 */
public class NewIntegralDetailsActivity extends BaseActivity {

    private TextView total;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created with the activity, so its list already exists when the first response is appended to
     * it.
     */
    private DetailAdapter detailAdapter = new DetailAdapter();
    /**
     * The page figures from the last good response. It stays null until a response arrives, and
     * onLoadMore checks for that.
     */
    private IntegralDetailBean.ResultBean currentPage;

    /**
     * type 0 is the first page (replaces the list), 1 a further page (appends).
     */
    private IntegralDetailsPost detailsPost = new IntegralDetailsPost(new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean bean) throws Exception {
            // A non-zero code or a missing result leaves the balance, the list and the load-more
            // switch exactly as they were.
            if (bean.code != 0 || bean.result == null) {
                return;
            }
            // An empty or null total_integral is shown as "0", not as a blank field.
            total.setText(TextUtils.isEmpty(bean.total_integral) ? "0" : bean.total_integral);
            currentPage = bean.result;
            if (type == 0) {
                detailAdapter.list.clear();
            }
            detailAdapter.list.addAll(bean.result.data);
            detailAdapter.notifyDataSetChanged();
            // Load-more stays on only while more rows exist than the pages loaded so far can hold.
            // Example: total 25, current_page 2, per_page 10 gives 25 > 20, so it stays on. On
            // page 3, 25 > 30 fails, so it turns off.
            refreshLayout.setEnableLoadMore(bean.result.total > bean.result.current_page * bean.result.per_page);
            // Checked after the merge, so the empty state only appears when the first page brings
            // no rows at all.
            if (detailAdapter.list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_recoverd);
                // The empty state passed on holds an image and a text resource with comeType "1",
                // keyed by the post class.
                AsyActivityView.nothing(context, IntegralDetailsPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are stopped when a request ends, whichever gesture started it, so
            // neither keeps spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_integral_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("积分明细");
        total = findViewById(R.id.integral_details_total);
        refreshLayout = findViewById(R.id.integral_details_refresh);
        ChangeUtils.setViewBackground(findViewById(R.id.integral_details_head));
        RecyclerView recyclerView = findViewById(R.id.integral_details_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(detailAdapter);
        // Load-more stays off until the first response shows whether a second page exists.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh starts again from page 1 with type 0, so the callback clears the old
                // rows before adding the new ones.
                detailsPost.page = 1;
                detailsPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // This repeats the test from onSuccess. It also covers a load-more gesture made
                // before any page has arrived, when currentPage is null; that case just ends the
                // gesture.
                if (currentPage != null && currentPage.total > currentPage.current_page * currentPage.per_page) {
                    detailsPost.page = currentPage.current_page + 1;
                    detailsPost.execute(context, false, 1);
                } else {
                    layout.finishLoadMore();
                }
            }
        });
        // The first load passes true as its second argument, while refresh and load-more pass
        // false.
        detailsPost.execute(context, true, 0);
    }

    /** One row per points change; spending (a leading "-") in grey, gains in the main colour. */
    private class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Holder> {
        List<IntegralDetailBean.IntegralDetailModle> list = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_integral_detail, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            IntegralDetailBean.IntegralDetailModle item = list.get(position);
            // Falls back to the entry's type when it has no description.
            holder.describe.setText(TextUtils.isEmpty(item.describe) ? item.type : item.describe);
            holder.time.setText(item.create_time);
            // A null amount becomes "", which does not start with "-" and so gets the gain colour.
            String integral = item.integral == null ? "" : item.integral;
            holder.integral.setText(integral);
            // The colour is set in both branches because RecyclerView reuses holders, and a reused
            // row would otherwise keep the previous row's colour.
            if (integral.startsWith("-")) {
                holder.integral.setTextColor(getResources().getColor(R.color.s20));
            } else {
                holder.integral.setTextColor(getResources().getColor(R.color.integral));
                ChangeUtils.setTextColor(holder.integral);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView describe, time, integral;

            Holder(View itemView) {
                super(itemView);
                describe = itemView.findViewById(R.id.item_integral_detail_describe);
                time = itemView.findViewById(R.id.item_integral_detail_time);
                integral = itemView.findViewById(R.id.item_integral_detail_integral);
            }
        }
    }
}
