/*
 * Shows one of two paged lists in the same refreshable recycler view, chosen once from the
 * "status" extra in onAsyLayoutInit. The mine flag picks both the section adapter and the post
 * that load uses. Each post's callback merges rows into its own list, records page and hasMore,
 * and calls showPage to refresh the section, toggle load-more and show the empty view. Both posts'
 * onEnd calls stopRefresh, and onLoadMore reads the shared page and hasMore, so the two paths
 * share this paging state.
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
import com.lc.cardspace.conn.CollageGoodsListPost;
import com.lc.cardspace.conn.CollageOrderListPost;
import com.lc.cardspace.entity.CollageOrderList;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.recycler.item.CollageOrderItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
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

/**
 * 拼团. With "status" true (the home page's 拼团 entry) it lists the group-buy goods: a goods opens
 * its details, where a group is started. With "status" false (我的拼团 in the mine page, after
 * login) it lists the user's groups with their state; a group opens CollageDetailsActivity. Both
 * lists come a page at a time (pull to refresh, load more).
 */
public class CollageActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * true for 我的拼团 ("status" false).
     */
    private boolean mine;
    /**
     * The rows of the goods list, filled only when mine is false.
     */
    private final List<GoodItem> goods = new ArrayList<>();
    /**
     * The rows of the group list, filled only when mine is true.
     */
    private final List<CollageOrderItem> orders = new ArrayList<>();
    /**
     * The page received last and whether more follow.
     */
    private int page;
    /**
     * hasMore starts false and is set from each response; onLoadMore asks for page + 1 only while
     * it is true.
     */
    private boolean hasMore;
    /**
     * The list's section; it is told of each change, which updates the list's item count.
     */
    private DelegateAdapter.Adapter<?> section;

    private CollageGoodsListPost goodsListPost = new CollageGoodsListPost(new AsyCallBack<CollageGoodsListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CollageGoodsListPost.Info info) throws Exception {
            if (type == 0) {
                goods.clear();
            }
            goods.addAll(info.list);
            page = info.current_page;
            // More pages follow while total exceeds the rows covered so far. For example, total 25
            // at page 2 with 10 per page gives 25 > 20, so another page is requested.
            hasMore = info.total > info.current_page * info.per_page;
            showPage(goods.size(), CollageGoodsListPost.class);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            stopRefresh();
        }
    });

    private CollageOrderListPost orderListPost = new CollageOrderListPost(new AsyCallBack<CollageOrderList>() {
        @Override
        public void onSuccess(String toast, int type, CollageOrderList list) throws Exception {
            // A failed code or a missing result leaves the list, page and hasMore untouched; onEnd
            // still stops the spinner.
            if (list.code != 0 || list.result == null) {
                return;
            }
            if (type == 0) {
                orders.clear();
            }
            // A null data array adds no rows but still updates the page numbers below.
            if (list.result.data != null) {
                orders.addAll(list.result.data);
            }
            page = list.result.current_page;
            // This list pages by last_page instead: page 2 of a last_page of 3 leaves more to
            // load, while page 3 does not.
            hasMore = list.result.current_page < list.result.last_page;
            showPage(orders.size(), CollageOrderListPost.class);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            stopRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_collage);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // A missing extra defaults to true, so the screen opens as the goods list unless a caller
        // passes false.
        mine = !getIntent().getBooleanExtra("status", true);
        setTitleName(mine ? "我的拼团" : "拼团");
        refreshLayout = findViewById(R.id.collage_refresh);
        initRecyclerview((RecyclerView) findViewById(R.id.collage_rec));
        // The adapter is chosen once here; every later load and notification goes to this same
        // section.
        setList(section = mine ? new OrderAdapter() : new GoodAdapter());
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for another page only when the last response reported more pages.
                if (hasMore) {
                    load(page + 1, 1);
                } else {
                    stopRefresh();
                }
            }
        });
        load(1, 0);
    }

    /**
     * Asks for a page; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        // Only one post is used for the life of the screen, because mine does not change after
        // init.
        if (mine) {
            orderListPost.page = page;
            orderListPost.execute(context, false, type);
        } else {
            goodsListPost.page = page;
            goodsListPost.execute(context, false, type);
        }
    }

    private void showPage(int size, Class<?> post) {
        // Load-more is switched from the latest response, and the section is notified so that the
        // list's item count updates.
        refreshLayout.setEnableLoadMore(hasMore);
        section.notifyDataSetChanged();
        // The no-content view appears only when the merged list is empty. The icon is the same for
        // both lists, while the text says either no groups or no goods.
        if (size == 0) {
            AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
            asyList.list.add(R.mipmap.no_passage);
            asyList.list.add(mine ? R.string.no_collage : R.string.no_good);
            AsyActivityView.nothing(context, post, asyList);
        }
    }

    private void stopRefresh() {
        // Both are finished because a response may end either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The group-buy goods: picture, name, "N人团", group price, the struck-through single price and
     * the groups made so far. A tap opens the goods.
     */
    private class GoodAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collage_good, parent, false);
            // The colours are applied once when the holder is created, not again on each bind.
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_collage_good_price));
            ChangeUtils.setViewBackground(view.findViewById(R.id.item_collage_good_go));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GoodItem good = goods.get(position);
            View view = holder.itemView;
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) view.findViewById(R.id.item_collage_good_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_collage_good_name)).setText(good.title);
            ((TextView) view.findViewById(R.id.item_collage_good_num)).setText(good.group_num + "人团");
            ((TextView) view.findViewById(R.id.item_collage_good_price)).setText(MoneyUtils.setMoneyAndSymbol2("¥" + good.group_price, 0.8f));
            TextView shopPrice = view.findViewById(R.id.item_collage_good_shop_price);
            shopPrice.setText("¥" + good.shop_price);
            MoneyUtils.setLine(shopPrice);
            ((TextView) view.findViewById(R.id.item_collage_good_success)).setText("已成团" + good.group_success_num + "件");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the goods only when Utils.notFastClick() allows it.
                    if (Utils.notFastClick()) {
                        GoodDeatilsActivity.StartActivity(context, good.id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each section returns its own fixed view type: 1 here and 2 for the group list.
            return 1;
        }
    }

    /**
     * The user's groups: picture, name, spec, group price and number, "N人团" and the state. A tap
     * opens the group.
     */
    private class OrderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collage_order, parent, false);
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_collage_order_status));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row binds the group's picture, name, spec (empty when attr is null), price
            // times number, group size and state name.
            final CollageOrderItem order = orders.get(position);
            View view = holder.itemView;
            GlideLoader.getInstance().get(context, order.file, (ImageView) view.findViewById(R.id.item_collage_order_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_collage_order_name)).setText(order.goods_name);
            ((TextView) view.findViewById(R.id.item_collage_order_attr)).setText(order.attr == null ? "" : order.attr);
            ((TextView) view.findViewById(R.id.item_collage_order_price)).setText("¥" + order.group_price + "  x" + order.number);
            ((TextView) view.findViewById(R.id.item_collage_order_num)).setText(order.group_num + "人团");
            ((TextView) view.findViewById(R.id.item_collage_order_status)).setText(statusName(order.status));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.notFastClick()) {
                        // The group's group_activity_attach_id is sent under the integral_order_id
                        // key.
                        startActivity(new Intent(context, CollageDetailsActivity.class)
                                .putExtra("integral_order_id", order.group_activity_attach_id));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 2;
        }
    }

    /**
     * 拼团状态 "0" 拼团中, "1" 拼团成功, "2" 拼团失败.
     */
    static String statusName(String status) {
        // Any status other than "1" or "2", null included, reads as 拼团中.
        if ("1".equals(status)) {
            return "拼团成功";
        } else if ("2".equals(status)) {
            return "拼团失败";
        }
        return "拼团中";
    }
}
