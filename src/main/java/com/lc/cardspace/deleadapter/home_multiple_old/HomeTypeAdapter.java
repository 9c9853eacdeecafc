/*
 * Supplies one row per HotTypeItem for a vlayout page. Each row has a banner image loaded through
 * GlideLoader with a placeholder and, under it, a horizontal goods list shown by a RushView built
 * from that item's list. Unlike the rush and tab adapters, the row count is the list size, and
 * position indexes the list directly. Tapping the banner opens a screen chosen by the item's type
 * string, once a fast-click check passes.
 */
package com.lc.cardspace.deleadapter.home_multiple_old;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.deleadapter.RushView;
import com.lc.cardspace.recycler.item.HotTypeItem;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeTypeAdapter extends DelegateAdapter.Adapter<HomeTypeAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity context;
    private List<HotTypeItem> hotTypeItems;
    /**
     * Reassigned on each bind, so it holds only the adapter created by the latest bind.
     */
    private RushView rushView;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public HomeTypeAdapter(Activity context, List<HotTypeItem> hotTypeItems, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.hotTypeItems = hotTypeItems;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HomeTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeTypeAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_good_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(HomeTypeAdapter.ViewHolder holder, int position) {
        // position maps straight to hotTypeItems, so the list must not shrink without the
        // DelegateAdapter being notified.
        HotTypeItem hotTypeItem = hotTypeItems.get(position);
        // The mipmap is the placeholder shown while the banner file loads.
        GlideLoader.getInstance().get(context, hotTypeItem.file, holder.mHomeItemGoodBg,R.mipmap.glide684_304);
        holder.recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setInitialPrefetchItemCount(4);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        // A fresh RushView is built per bind from this row's goods list; the recycled view pool is
        // still shared.
        rushView = new RushView(context, hotTypeItem.list);
        holder.recyclerView.setAdapter(rushView);

        holder.mHomeItemGoodBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is handled only when Utils.notFastClick returns true.
                if (Utils.notFastClick()) {
                    // "0" opens a web page using title and content, "1" opens goods details for
                    // content, and "2" opens NewShopActivity with content as integral_order_id.
                    // Any other value opens SearchResultActivity with status 0, an empty
                    // goods_name and the item's goods_classify_id. A null type throws
                    // NullPointerException at the switch.
                    switch (hotTypeItem.type) {
                        case "0":
                            WebActivity.startActivitys(context, hotTypeItem.title, hotTypeItem.content);
                            break;
                        case "1":
                            GoodDeatilsActivity.StartActivity(context, hotTypeItem.content);
                            break;
                        case "2":
                            context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", hotTypeItem.content));
                            break;
                        default:
                            context.startActivity(new Intent(context, SearchResultActivity.class)
                                    .putExtra("status", 0)
                                    .putExtra("goods_name", "")
                                    .putExtra("goods_classify_id", hotTypeItem.goods_classify_id));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 8, distinct from the 2 and 3 used by the tab and rush adapters.
        return 8;
    }

    @Override
    public int getItemCount() {
        // One row per item, so an empty list shows nothing.
        return hotTypeItems.size();
    }

    /**
     * Its fields are left non-private so the binding class can assign them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_item_good_rec)
        MyRecyclerview recyclerView;
        @BindView(R.id.home_item_good_bg)
        ImageView mHomeItemGoodBg;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
