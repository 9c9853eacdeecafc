/*
 * Lists either bargain goods or the member's own bargains, chosen by the "status" extra, in one
 * refreshable list. Each mode has its own request, data list and adapter. The mode, page and
 * hasMore fields are shared, and the load, showPage and stopRefresh helpers serve both. The goods
 * section, with an advert when one comes, is built on each first page. The orders section is added
 * once in onAsyLayoutInit. The activity registers with EventBus in onCreate and reloads page 1 on
 * bargain events. In goods mode section is null until the first page arrives, and showPage relies
 * on it being set.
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
import com.lc.cardspace.conn.BargainListGet;
import com.lc.cardspace.conn.MyCutOrderListGet;
import com.lc.cardspace.deleadapter.ClssfyImageView;
import com.lc.cardspace.entity.CutListItem;
import com.lc.cardspace.entity.CutOrderList;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.eventbus.CutPriceListEvent;
import com.lc.cardspace.recycler.item.CutOrderItem;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 砍价. With "status" true (the home page's 砍价 entry) it lists the bargain goods under the
 * advert picture: a goods opens its details, where the bargain is started. With "status" false
 * (我的砍价 in the mine page, after login) it lists the user's bargains; one opens
 * CutDetailsActivity. Both come a page at a time, and reload when a bargain is started
 * (CutOrderItem) or changes (CutPriceListEvent).
 */
public class CutPriceActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * true for 我的砍价 ("status" false).
     */
    private boolean mine;
    /**
     * Goods mode uses this list and my-bargains mode uses orders. The other one stays empty.
     */
    private final List<GoodItem> goods = new ArrayList<>();
    private final List<CutOrderItem> orders = new ArrayList<>();
    /**
     * The last page received, taken from the response, so load-more asks for page + 1.
     */
    private int page;
    /**
     * Set from each response. Load-more only sends a request while it is true.
     */
    private boolean hasMore;
    /**
     * The list's section; it is told of each change, which updates the list's item count.
     */
    private DelegateAdapter.Adapter<?> section;

    private BargainListGet bargainListGet = new BargainListGet(new AsyCallBack<CutListItem>() {
        @Override
        public void onSuccess(String toast, int type, CutListItem item) throws Exception {
            // A first page rebuilds the adapters: the old sections go, the advert is added if
            // present, then a new GoodAdapter, which also becomes section.
            if (type == 0) {
                goods.clear();
                clearAdapter();
                // The advert comes with the first page only.
                if (item.clssfyImageItem != null) {
                    addList(new ClssfyImageView(context, item.clssfyImageItem));
                }
                addList(section = new GoodAdapter());
            }
            goods.addAll(item.list);
            page = item.current_page;
            // For example, total 25 with per_page 10: after page 2 the check is 25 > 20, so there
            // is more; after page 3 there is not.
            hasMore = item.total > item.current_page * item.per_page;
            showPage(goods.size(), BargainListGet.class);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            stopRefresh();
        }
    });

    private MyCutOrderListGet orderListGet = new MyCutOrderListGet(new AsyCallBack<CutOrderList>() {
        @Override
        public void onSuccess(String toast, int type, CutOrderList list) throws Exception {
            // A non-zero code or a missing result leaves the list as it was. onEnd still stops the
            // indicators.
            if (list.code != 0 || list.result == null) {
                return;
            }
            if (type == 0) {
                orders.clear();
            }
            if (list.result.data != null) {
                orders.addAll(list.result.data);
            }
            page = list.result.current_page;
            // For example, current_page 2 with last_page 3 means one more page, and 3 with 3 means
            // none.
            hasMore = list.result.current_page < list.result.last_page;
            showPage(orders.size(), MyCutOrderListGet.class);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            stopRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cut_price);
        // Registered before the layout is ready. An event that arrives earlier is ignored by
        // reload, because refreshLayout is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // A missing extra means goods mode.
        mine = !getIntent().getBooleanExtra("status", true);
        setTitleName(mine ? "我的砍价" : "砍价");
        refreshLayout = findViewById(R.id.cut_price_refresh);
        initRecyclerview((RecyclerView) findViewById(R.id.cut_price_rec));
        // The orders section is fixed. Goods mode adds its sections only when the first page
        // arrives.
        if (mine) {
            setList(section = new OrderAdapter());
        }
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further page, the load-more gesture is finished at once instead of
                // sending a request.
                if (hasMore) {
                    load(page + 1, 1);
                } else {
                    stopRefresh();
                }
            }
        });
        load(1, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregistered so the bus no longer calls into this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A bargain was started (GoodAttributeDialog posts an empty CutOrderItem).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CutOrderItem item) {
        reload();
    }

    /**
     * A bargain changed (CutDetailsActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CutPriceListEvent event) {
        reload();
    }

    private void reload() {
        // refreshLayout is null until onAsyLayoutInit runs. Until then the initial load is still
        // to come, so nothing is requested.
        if (refreshLayout != null) {
            load(1, 0);
        }
    }

    /**
     * Asks for a page; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        // Only the current mode's request is sent. Type 0 replaces the list and type 1 appends to
        // it.
        if (mine) {
            orderListGet.page = page;
            orderListGet.execute(context, false, type);
        } else {
            bargainListGet.page = page;
            bargainListGet.execute(context, false, type);
        }
    }

    /**
     * Shows the no-content view for the given request class when the list is empty after the
     * update. The text differs by mode.
     */
    private void showPage(int size, Class<?> get) {
        refreshLayout.setEnableLoadMore(hasMore);
        // Tells the section its data changed, which refreshes its part of the shared list.
        section.notifyDataSetChanged();
        if (size == 0) {
            AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
            asyList.list.add(R.mipmap.no_passage);
            asyList.list.add(mine ? R.string.no_cut : R.string.no_good);
            AsyActivityView.nothing(context, get, asyList);
        }
    }

    private void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The bargain goods: picture, name, the struck-through price and the lowest price it can be
     * cut to. A tap opens the goods.
     */
    private class GoodAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cut_good, parent, false);
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_cut_good_price));
            ChangeUtils.setViewBackground(view.findViewById(R.id.item_cut_good_go));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GoodItem good = goods.get(position);
            View view = holder.itemView;
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) view.findViewById(R.id.item_cut_good_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_cut_good_name)).setText(good.title);
            ((TextView) view.findViewById(R.id.item_cut_good_price)).setText(MoneyUtils.setMoneyAndSymbol2("¥" + good.cut_price, 0.8f));
            TextView shopPrice = view.findViewById(R.id.item_cut_good_shop_price);
            shopPrice.setText("¥" + good.shop_price);
            MoneyUtils.setLine(shopPrice);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.notFastClick()) {
                        // Bargain goods open their details by id, and the bargain is started from
                        // there.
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
            // Each section reports its own fixed view type: 1 here and 2 in OrderAdapter.
            return 1;
        }
    }

    /**
     * The user's bargains: picture, name, spec, how much is cut, the lowest price and the state. A
     * tap opens the bargain.
     */
    private class OrderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cut_order, parent, false);
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_cut_order_status));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final CutOrderItem order = orders.get(position);
            View view = holder.itemView;
            GlideLoader.getInstance().get(context, order.file, (ImageView) view.findViewById(R.id.item_cut_order_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_cut_order_name)).setText(order.goods_name);
            ((TextView) view.findViewById(R.id.item_cut_order_attr)).setText(order.attr == null ? "" : order.attr);
            ((TextView) view.findViewById(R.id.item_cut_order_money)).setText("已砍¥" + order.cut_money + "  底价¥" + order.cut_price);
            ((TextView) view.findViewById(R.id.item_cut_order_status)).setText(statusName(order.status));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.notFastClick()) {
                        // "status" false, so CutDetailsActivity does not open its share dialog on
                        // load.
                        startActivity(new Intent(context, CutDetailsActivity.class)
                                .putExtra("order_id", order.cut_activity_id).putExtra("status", false));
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
     * 砍价状态 "0" 砍价中, "1" 砍价成功, "2" 砍价失败.
     */
    static String statusName(String status) {
        // Any status other than "1" or "2", null included, reads as 砍价中.
        if ("1".equals(status)) {
            return "砍价成功";
        } else if ("2".equals(status)) {
            return "砍价失败";
        }
        return "砍价中";
    }
}
