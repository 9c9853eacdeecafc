/*
 * Lists the user's lottery prizes a page at a time, with pull-to-refresh, load-more and an
 * EventBus-driven reload. load sets the request's status to "all" and the page number, then runs
 * it with type 0 to replace the list or type 1 to append to it. The callback drops answers with a
 * non-zero code or no data, updates `draws`, `page` and `hasMore`, and notifies `section`, the
 * adapter that reads `draws`. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and a LotteryEvent reloads page 1.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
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
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyLuckDrawPost;
import com.lc.cardspace.entity.MyLuckDrawBean;
import com.lc.cardspace.eventbus.LotteryEvent;
import com.lc.cardspace.recycler.item.MyLuckDrawItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的抽奖 (from the mine page after login and from the prize dialog): the user's prizes a page at
 * a time, newest first, each with its picture, name, time and state. A goods prize ("1") opens its
 * prize order, where the address is given and the delivery followed. The list reloads on a
 * LotteryEvent (a draw, an address set, a delivery confirmed).
 */
public class MyLuckDrawActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private final List<MyLuckDrawItem> draws = new ArrayList<>();
    /**
     * The current_page of the last answer; load-more asks for page + 1.
     */
    private int page;
    /**
     * Whether the server reported pages after `page`; it gates load-more.
     */
    private boolean hasMore;
    /**
     * The list's section; it is told of each change, which updates the list's item count.
     */
    private DelegateAdapter.Adapter<?> section;

    private MyLuckDrawPost luckDrawPost = new MyLuckDrawPost(new AsyCallBack<MyLuckDrawBean>() {
        @Override
        public void onSuccess(String toast, int type, MyLuckDrawBean bean) throws Exception {
            // A failed or empty answer leaves the list, page and hasMore untouched.
            if (bean.code != 0 || bean.data == null) {
                return;
            }
            if (type == 0) {
                draws.clear();
            }
            // A missing page array is treated as a page with no prizes.
            if (bean.data.data != null) {
                draws.addAll(bean.data.data);
            }
            page = bean.data.current_page;
            // For example, current_page 2 of last_page 3 leaves load-more on, and 3 of 3 turns it
            // off.
            hasMore = bean.data.current_page < bean.data.last_page;
            refreshLayout.setEnableLoadMore(hasMore);
            section.notifyDataSetChanged();
            // This runs after appends too, but an append never shrinks the list, so the empty
            // state shows only when nothing at all has loaded.
            if (draws.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.list.add(R.mipmap.no_passage);
                asyList.list.add(R.string.no_luck_draw);
                AsyActivityView.nothing(context, MyLuckDrawPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_luck_draw);
        // Registration happens before onAsyLayoutInit, so a LotteryEvent can arrive while
        // refreshLayout is still null; onEvent checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的抽奖");
        refreshLayout = findViewById(R.id.my_luck_draw_refresh);
        initRecyclerview((RecyclerView) findViewById(R.id.my_luck_draw_rec));
        // Kept so the callback can notify the adapter after `draws` changes.
        setList(section = new DrawAdapter());
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further page, the load-more indicator is stopped at once instead of
                // sending a request.
                if (hasMore) {
                    load(page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        load(1, 0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryEvent event) {
        // Until the layout is initialised there is no list to reload, so the event is ignored.
        if (refreshLayout != null) {
            load(1, 0);
        }
    }

    /**
     * Asks for a page of all the prizes; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        // Every request asks for all prizes; only the page and type vary.
        luckDrawPost.status = "all";
        luckDrawPost.page = page;
        luckDrawPost.execute(context, false, type);
    }

    /**
     * A goods prize's order state: "0" 待领奖, "1" 待发货, "2" 已发货, "3" 已收货; other prizes are
     * given at once.
     */
    private static String statusName(MyLuckDrawItem item) {
        // Only goods prizes (goods_type "1") have an order state; an unknown status for a goods
        // prize shows "".
        if (!"1".equals(item.goods_type)) {
            return "已发放";
        }
        if ("0".equals(item.status)) {
            return "待领奖";
        } else if ("1".equals(item.status)) {
            return "待发货";
        } else if ("2".equals(item.status)) {
            return "已发货";
        } else if ("3".equals(item.status)) {
            return "已收货";
        }
        return "";
    }

    private class DrawAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_luck_draw, parent, false);
            // The status colour is applied once when the row is created, because the bind only
            // changes the text.
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_my_luck_draw_status));
            // RecyclerView.ViewHolder is abstract, so an empty subclass is used, and
            // onBindViewHolder looks its views up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MyLuckDrawItem item = draws.get(position);
            View view = holder.itemView;
            // The image call passes glide180_180 as its last argument.
            GlideLoader.getInstance().get(context, item.file, (ImageView) view.findViewById(R.id.item_my_luck_draw_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_my_luck_draw_title)).setText(item.prize_title);
            ((TextView) view.findViewById(R.id.item_my_luck_draw_time)).setText(item.create_time);
            ((TextView) view.findViewById(R.id.item_my_luck_draw_status)).setText(statusName(item));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only goods prizes open a screen, gated by Utils.notFastClick, and the
                    // prize's order_id travels under the "integral_order_id" key.
                    if ("1".equals(item.goods_type) && Utils.notFastClick()) {
                        startActivity(new Intent(context, LotteryOrderDetailActivity.class)
                                .putExtra("integral_order_id", item.order_id));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return draws.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses one view type.
            return 1;
        }
    }
}
