/*
 * Shows a paged list of hot articles loaded by HotListGet. The request's type argument tells the
 * one shared callback whether an answer starts a new list (0) or extends the shown one (1).
 * Pull-to-refresh and load-more both drive the same request object by setting its page field
 * before each execute. The callback keeps the last page in current, which decides whether
 * load-more is enabled and which page comes next, and onEnd stops both spinners. Rows go through a
 * vlayout DelegateAdapter installed with setList, and tapping a row starts HotDetailsActivity.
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
import com.lc.cardspace.conn.HotListGet;
import com.lc.cardspace.entity.HotListItem;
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
 * 热点: the hot articles of the home page's headline strip (HotListGet), page by page: pull to
 * refresh reloads page 1, load more appends the next page. A tap opens the article
 * (HotDetailsActivity, its article_id as "order_id").
 */
public class HotspotActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * Replaced by a new adapter on every first page; later pages append to its list.
     */
    private HotspotAdapter hotspotAdapter;
    /**
     * The last page received; null until the first answer.
     */
    private HotListItem.ResultBean current;

    /**
     * One request object serves the first load, refresh and load-more, so its page field is
     * whatever the last caller set before execute.
     */
    private HotListGet hotListGet = new HotListGet(new AsyCallBack<HotListItem>() {
        @Override
        public void onSuccess(String toast, int type, HotListItem info) throws Exception {
            // A non-zero code or a missing result leaves the shown list and current untouched.
            if (info.code != 0 || info.result == null) {
                return;
            }
            current = info.result;
            // For example, current_page 2 with last_page 3 keeps load-more on; at page 3 of 3 it
            // is turned off.
            refreshLayout.setEnableLoadMore(current.current_page < current.last_page);
            // type 0 is a first page, anything else a page to append.
            if (type == 0) {
                // The adapter gets a copy of the page data, so the later addAll calls grow the
                // adapter's list and never current.data.
                setList(hotspotAdapter = new HotspotAdapter(new ArrayList<>(current.data)));
                // An empty first page shows the no_passage picture with the no_hotspot text
                // through AsyActivityView.nothing, keyed by HotListGet.class.
                if (current.data.size() == 0) {
                    AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                    asyList.list.add(R.mipmap.no_passage);
                    asyList.list.add(R.string.no_hotspot);
                    AsyActivityView.nothing(context, HotListGet.class, asyList);
                }
            } else {
                // hotspotAdapter is set here: a type 1 request is only sent once current is
                // non-null, and current is first set by a type 0 answer, which also builds the
                // adapter.
                hotspotAdapter.list.addAll(current.data);
                notifyDate();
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
        setContentViewAsy(R.layout.activity_hotspot);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("热点");
        refreshLayout = findViewById(R.id.hotspot_refresh);
        initRecyclerview((RecyclerView) findViewById(R.id.hotspot_rec));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 with type 0, so the callback rebuilds the
                // adapter rather than appending.
                hotListGet.page = 1;
                hotListGet.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Blocks load-more before any answer or past the last page; for example, page 2 of
                // 5 asks for page 3.
                if (current != null && current.current_page < current.last_page) {
                    hotListGet.page = current.current_page + 1;
                    hotListGet.execute(context, false, 1);
                } else {
                    // No request is sent here, so nothing else would end the load-more spinner.
                    refreshLayout.finishLoadMore();
                }
            }
        });
        hotListGet.execute(context, false, 0);
    }

    /**
     * The articles, one row each: cover, title, goods count and views.
     */
    private class HotspotAdapter extends DelegateAdapter.Adapter<HotspotAdapter.Holder> {
        /**
         * Final and shared with the callback, which appends further pages to it directly.
         */
        private final List<HotListItem.ResultBean.DataBean> list;

        HotspotAdapter(List<HotListItem.ResultBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_hotspot, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final HotListItem.ResultBean.DataBean item = list.get(position);
            GlideLoader.getInstance().get(context, item.file, holder.image, R.mipmap.glide180_180);
            holder.title.setText(item.title);
            holder.goods.setText(item.goods_number + "件商品");
            holder.hits.setText(item.hits + "人浏览");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article id is passed under the key "order_id".
                    startActivity(new Intent(context, HotDetailsActivity.class).putExtra("order_id", item.article_id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;
            final TextView goods;
            final TextView hits;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.item_hotspot_image);
                title = itemView.findViewById(R.id.item_hotspot_title);
                goods = itemView.findViewById(R.id.item_hotspot_goods);
                hits = itemView.findViewById(R.id.item_hotspot_hits);
            }
        }
    }
}
