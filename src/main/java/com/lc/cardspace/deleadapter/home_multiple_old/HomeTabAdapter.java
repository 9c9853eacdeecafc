/*
 * Supplies a single home-page block made of two parts. The first is a five-column grid of small
 * entries, which shows only the first ten when the list is longer and can be expanded by tapping
 * an arrow. The second is a marquee of hotspot headlines, two per row. beanList is fixed at
 * construction, and virAdapter is built once and reused by every bind. Each bind resets the grid
 * to the collapsed list with the arrow at 0 degrees, then rebuilds the marquee rows. The selected
 * state of the click area records whether the grid is expanded.
 */
package com.lc.cardspace.deleadapter.home_multiple_old;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.HotDetailsActivity;
import com.lc.cardspace.activity.HotspotActivity;
import com.lc.cardspace.deleadapter.HomeSmallVirAdapter;
import com.lc.cardspace.recycler.item.NewHomeBannerBean;
import com.lc.cardspace.recycler.item.SalesItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.UPMarqueeView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends DelegateAdapter.Adapter<HomeTabAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private SalesItem salesItem;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private HomeSmallVirAdapter virAdapter;
    /**
     * Marquee rows. setView rebuilds them on each bind before they are handed to the marquee view.
     */
    private List<View> views = new ArrayList<>();
    /**
     * The collapsed grid content. When salesItem.list has more than ten entries it is a subList
     * view of the first ten, backed by that list; otherwise it is the list itself.
     */
    private final List<NewHomeBannerBean> beanList;

    public HomeTabAdapter(Activity activity, SalesItem salesItem, RecyclerView.RecycledViewPool recycledViewPool) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.salesItem = salesItem;
        this.recycledViewPool = recycledViewPool;
        // Must follow the salesItem assignment above, because notifyList reads salesItem.list.
        beanList = notifyList();
        // With 14 entries the grid adapter starts with the first 10; with 7 entries it gets all 7.
        if (this.salesItem.list.size() > 10)
            this.virAdapter = new HomeSmallVirAdapter(activity, beanList, this.salesItem.in_state);
        else this.virAdapter = new HomeSmallVirAdapter(activity, this.salesItem.list, this.salesItem.in_state);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_tt_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The grid is hidden when there are no entries.
        holder.recyclerView.setVisibility(salesItem.list.size() > 0 ? View.VISIBLE : View.GONE);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the outer
        // page.
        holder.recyclerView.setNestedScrollingEnabled(false);
        // Five columns, so the ten collapsed entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(activity, 5);

        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(virAdapter);
        // The grid shares the caller's view pool with the page's other inner lists.
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        // The headline section is hidden entirely when there are no hotspot items.
        holder.hot.setVisibility(salesItem.hotspotItems.size() == 0 ? View.GONE : View.VISIBLE);
        holder.sctt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, HotspotActivity.class));
            }
        });
        // setView must run before setViews so the marquee receives this bind's rows.
        setView(salesItem);
        holder.upMarqueeView.setViews(views);
        // Rebinding collapses the grid and puts the arrow back at 0 degrees.
        holder.home_tt_more.setRotation(0);
        holder.home_tt_more_click.setSelected(false);
        // Switches the grid back to the collapsed list, matching the unselected click area set
        // just above.
        virAdapter.setSmallVirList(beanList);
        // The arrow appears only when there is something to expand. With exactly 10 entries it is
        // hidden; with 11 it is shown.
        if (salesItem.list.size() <= 10) holder.home_tt_more.setVisibility(View.GONE);
        else holder.home_tt_more.setVisibility(View.VISIBLE);
        holder.home_tt_more_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unselected click area means the grid is collapsed. The tap rotates the arrow
                // to 180 degrees over 500 ms and shows the full list; a second tap reverses this.
                if (!holder.home_tt_more_click.isSelected()) {
                    holder.home_tt_more.animate().rotation(180).setDuration(500).start();
                    virAdapter.setSmallVirList(salesItem.list);
                } else {
                    holder.home_tt_more.animate().rotation(0).setDuration(500).start();
                    virAdapter.setSmallVirList(beanList);
                }
                // The toggle comes after the branch, so the branch reads the state from before the
                // tap.
                holder.home_tt_more_click.setSelected(!holder.home_tt_more_click.isSelected());
            }
        });
    }

    /**
     * Reads salesItem, so it works only once salesItem is set. A list of 25 entries yields entries
     * 0 to 9.
     */
    public List<NewHomeBannerBean> notifyList() {
        if (salesItem.list.size() > 10)
            return salesItem.list.subList(0, 10);
        else return salesItem.list;

    }

    // Each marquee row shows the headline at i and, if there is one, the headline after it.
    private void setView(SalesItem salesItems) {
        // Clearing first keeps repeated binds from adding duplicate rows.
        views.clear();
        // A row is built for every index, so the rows overlap. With three headlines the rows are
        // (0,1), (1,2) and (2).
        for (int i = 0; i < salesItems.hotspotItems.size(); i++) {
            // Final copy of the index for the click listeners below.
            final int position = i;
            // Each row is inflated with no parent, then scaled like the adapter's other layouts.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_view, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(linearLayout);

            TextView tv1 = linearLayout.findViewById(R.id.tv1);
            TextView t1 = linearLayout.findViewById(R.id.title_tv1);
            TextView tv2 = linearLayout.findViewById(R.id.tv2);
            TextView t2 = linearLayout.findViewById(R.id.title_tv2);
            ChangeUtils.setTextColor(t1);
            ChangeUtils.setTextColor(t2);
            ChangeUtils.setstroke(t1,1);
            ChangeUtils.setstroke(t2,1);
            // The first slot opens HotDetailsActivity with the article_id of the headline at this
            // index, passed as "order_id".
            linearLayout.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HotDetailsActivity.class).putExtra("order_id", salesItems.hotspotItems.get(position).article_id));
                }
            });
            // The second slot opens the headline after this one.
            linearLayout.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HotDetailsActivity.class).putExtra("order_id", salesItems.hotspotItems.get(position + 1).article_id));
                }
            });
            tv1.setText(salesItems.hotspotItems.get(i).title);
            Log.e("头条", "   " + salesItems.hotspotItems.size() + "     " + (salesItems.hotspotItems.size() > i + 1) + "    " + i);
            // The second slot is filled only when a following headline exists. On the last row it
            // is hidden.
            if (salesItems.hotspotItems.size() > i + 1) {
                Log.e("但是", "但是");
                tv2.setText(salesItems.hotspotItems.get(i + 1).title);
            } else linearLayout.findViewById(R.id.rl2).setVisibility(View.GONE);

            views.add(linearLayout);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2, distinct from the 3 and 8 used by the rush and type adapters.
        return 2;
    }

    @Override
    public int getItemCount() {
        // The block is always exactly one row.
        return 1;
    }

    /**
     * Its fields are left non-private so the binding class can assign them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_tt_rec)
        MyRecyclerview recyclerView;
        @BindView(R.id.home_tt_up)
        UPMarqueeView upMarqueeView;
        @BindView(R.id.home_tt_sctt)
        ImageView sctt;
        @BindView(R.id.home_tt_hot)
        LinearLayout hot;
        @BindView(R.id.home_tt_more)
        ImageView home_tt_more;
        @BindView(R.id.home_tt_more_click)
        LinearLayout home_tt_more_click;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
