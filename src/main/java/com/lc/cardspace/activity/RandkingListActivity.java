/*
 * Shows two ranking lists that share one recycler, one refresh layout and one pair of paging
 * fields. tab decides which post load sends and which adapter showPage installs. Each callback
 * ignores answers that arrive after its tab is no longer shown. Selecting a tab clears the
 * adapters and asks for that tab's page 1, which replaces its list. Refresh and load-more act on
 * whichever tab is shown.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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
import com.lc.cardspace.conn.GoodsRankingPost;
import com.lc.cardspace.conn.ShoprankingPost;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.RankingGoodListInfo;
import com.lc.cardspace.entity.RankingShopList;
import com.lc.cardspace.entity.ShopListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜, from the home page's "ranking" entry: two tabs, 店铺榜 (ShoprankingPost) and 商品榜
 * (GoodsRankingPost), each page by page (pull to refresh, load more); it opens on the shop tab. A
 * shop opens ShopDetailsActivity, a goods its details.
 */
public class RandkingListActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * The empty-state view, shown when the current tab's list is empty.
     */
    private View empty;
    /**
     * 0 shops, 1 goods: the tab shown.
     */
    private int tab;
    /**
     * Each tab keeps its own list, and the adapters read these lists directly.
     */
    private final List<ShopListItem> shops = new ArrayList<>();
    private final List<GoodItem> goods = new ArrayList<>();
    /**
     * Paging of the tab shown: the page received last and whether more pages follow.
     */
    private int page;
    /**
     * Set by each answer from that tab's own paging fields.
     */
    private boolean hasMore;

    private ShoprankingPost shoprankingPost = new ShoprankingPost(new AsyCallBack<RankingShopList>() {
        @Override
        public void onSuccess(String toast, int type, RankingShopList list) throws Exception {
            // A late shop page after a switch to goods, a nonzero code or a missing result all
            // leave the state untouched.
            if (tab != 0 || list.code != 0 || list.result == null) {
                return;
            }
            if (type == 0) {
                shops.clear();
            }
            shops.addAll(list.result.data);
            page = list.result.current_page;
            // current_page < last_page; page 3 of 3 gives false.
            hasMore = list.result.current_page < list.result.last_page;
            showPage(shops.size());
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators stop whichever gesture started the request.
            stopRefresh();
        }
    });

    private GoodsRankingPost goodsRankingPost = new GoodsRankingPost(new AsyCallBack<RankingGoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, RankingGoodListInfo info) throws Exception {
            // A goods page arriving after a switch back to shops is dropped.
            if (tab != 1) {
                return;
            }
            if (type == 0) {
                goods.clear();
            }
            goods.addAll(info.list);
            page = info.current_page;
            // More pages remain while total exceeds current_page times per_page. For example, with
            // total 45 and per_page 20, page 2 gives 45 > 40 (more) and page 3 gives 45 > 60
            // (none).
            hasMore = info.total > info.current_page * info.per_page;
            showPage(goods.size());
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            stopRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_ranking_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("排行榜");
        refreshLayout = findViewById(R.id.ranking_refresh);
        empty = findViewById(R.id.ranking_empty);
        initRecyclerview((RecyclerView) findViewById(R.id.ranking_rec));
        TabLayout tabLayout = findViewById(R.id.ranking_tab);
        tabLayout.addTab(tabLayout.newTab().setText("店铺榜"));
        tabLayout.addTab(tabLayout.newTab().setText("商品榜"));
        // The listener is attached after the tabs are added, so the first tab's selection on add
        // does not fire it; the load at the end of this method makes the first request.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                // tab is set before load so the right post goes out and its callback accepts the
                // answer.
                tab = selected.getPosition();
                // Clearing the adapters and hiding the empty view keeps the old tab's rows and
                // empty state off screen until the new answer arrives.
                clearAdapter();
                empty.setVisibility(View.GONE);
                load(1, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further page, only the load-more indicator is closed.
                if (hasMore) {
                    load(page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The first request goes to shops because tab starts at 0.
        load(1, 0);
    }

    /**
     * Asks for a page of the tab shown; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        if (tab == 0) {
            shoprankingPost.page = page;
            shoprankingPost.execute(context, false, type);
        } else {
            goodsRankingPost.page = page;
            goodsRankingPost.execute(context, false, type);
        }
    }

    private void showPage(int size) {
        refreshLayout.setEnableLoadMore(hasMore);
        empty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        // A new adapter goes in after every answer and binds to the whole list, so appended pages
        // show below the earlier ones.
        setList(tab == 0 ? new ShopAdapter() : new GoodAdapter());
    }

    private void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The shops in rank order: rank, logo, name and address.
     */
    private class ShopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_shop, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ShopListItem shop = shops.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.item_ranking_shop_rank)).setText(String.valueOf(position + 1));
            GlideLoader.getInstance().get(context, shop.logo, (ImageView) view.findViewById(R.id.item_ranking_shop_logo), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_ranking_shop_name)).setText(shop.store_name);
            ((TextView) view.findViewById(R.id.item_ranking_shop_address)).setText(shop.address);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop's store_id goes to ShopDetailsActivity as an extra.
                    startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", shop.store_id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return shops.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Shop rows use view type 1 and goods rows use 2.
            return 1;
        }
    }

    /**
     * The goods in rank order: rank, picture, name, price and sales.
     */
    private class GoodAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_good, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GoodItem good = goods.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.item_ranking_good_rank)).setText(String.valueOf(position + 1));
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) view.findViewById(R.id.item_ranking_good_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_ranking_good_name)).setText(good.title);
            ((TextView) view.findViewById(R.id.item_ranking_good_price)).setText("¥" + good.shop_price);
            ((TextView) view.findViewById(R.id.item_ranking_good_sales)).setText("已售" + good.sales_volume);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods id is passed to GoodDeatilsActivity.StartActivity.
                    GoodDeatilsActivity.StartActivity(context, good.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 2;
        }
    }
}
