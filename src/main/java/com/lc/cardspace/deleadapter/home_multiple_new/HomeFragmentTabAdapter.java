/*
 * Supplies a single row to a vlayout DelegateAdapter list. The row has a horizontal icon strip, a
 * bar holding a scroll indicator, and a rotating headline area built from hot items. The strip's
 * adapter is built once from the top and bottom lists and reattached on every bind. Binding resets
 * the strip's scroll, the indicator and the shared endX offset together, then installs a listener
 * that moves the indicator in proportion to how far the strip has scrolled. The indicator bar
 * appears only when totalBeans holds more than 8 entries. The headline views are rebuilt from
 * mHotList on each bind.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.HotDetailsActivity;
import com.lc.cardspace.activity.HotspotActivity;
import com.lc.cardspace.recycler.item.HotspotItem;
import com.lc.cardspace.recycler.item.NewHomeBannerBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.UPMarqueeView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTabAdapter extends DelegateAdapter.Adapter<HomeFragmentTabAdapter.TabViewHolder> {

    private final LinearLayoutHelper linearLayoutHelper;
    private final Context mContext;
    private final HomeTabHorizontalAdapter adapter;
    private List<NewHomeBannerBean> totalBeans;
 private     List<NewHomeBannerBean> mTops;
    private List<NewHomeBannerBean> mBottoms;
    private List<HotspotItem> mHotList;

    public HomeFragmentTabAdapter(
            Context context,
            List<NewHomeBannerBean> totalDataList,
            List<NewHomeBannerBean> mTops,
            List<NewHomeBannerBean> mBottoms,
            List<HotspotItem> mHotList) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.totalBeans=totalDataList;
        this.mTops=mTops;
        this.mBottoms=mBottoms;
        this.mHotList=mHotList;

        // Created once here, so every bind attaches this same instance. It sees the top and bottom
        // lists as they were passed in.
        adapter = new HomeTabHorizontalAdapter(
                this.mContext,
                this.mTops, this.mBottoms);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_tab_adapter_layout, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TabViewHolder holder, int position) {
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        holder.rv.setAdapter(adapter);
        // Scroll position, indicator offset and endX are reset together so the indicator starts in
        // line with the strip. If any one were left over from an earlier bind, the indicator would
        // drift from the real scroll position.
        holder.rv.scrollToPosition(0);
        holder.vIndicator.animate().translationX(0).start();
        endX = 0;
        // Removes the previous bind's listener. Without this, each rebind would add another
        // listener, and each one would add dx to endX again.
        holder.rv.clearOnScrollListeners();
        holder.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//                computeHorizontalScrollRange（）是指包含item的水平内容长度（略大于屏幕宽度）-屏幕宽度
                float all_width = holder.rv.computeHorizontalScrollRange() - ScreenUtils.getScreenWidth(mContext);
                //当前处于屏幕最左端时，这个值是0。向右滚动的时候是正值且不断增加，向左滚动的时候是负值且不断减少
                //当itemCount较少，屏幕不滑动的时候，这个值也是0
                endX += dx;
                //其实可以直接alpha = endX/all_width   解释一下，下面一步一步的
                if (endX > all_width) {
                    // Clamps the offset so alpha never exceeds 1. For example, a scroll range of
                    // 1500 on a 1080 px screen gives all_width 420, and endX 210 gives alpha 0.5.
                    endX = all_width;
                }
                float alpha = endX / all_width;
                // This is the free travel inside the indicator's parent. Continuing the example, a
                // 100 px parent and a 40 px indicator give max_move 60, so the indicator shifts by
                // 30.
                int max_move = ((ViewGroup) holder.vIndicator.getParent()).getWidth() - holder.vIndicator.getWidth();
                holder.vIndicator.setTranslationX(max_move * alpha);
            }
        });
        /**
         * 只有图标种类数量大于8的时候才展示indicator
         */
        holder.fl_bar.setVisibility(totalBeans.size() > 8 ? View.VISIBLE : View.GONE);
        //保持和某处图片一样的色值
        ChangeUtils.setViewColor(holder.vIndicator);

        // An empty hot list hides the whole headline area and leaves the marquee untouched.
        if (mHotList.size() > 0) {
            holder.home_tt_hot.setVisibility(View.VISIBLE);
            setView(mHotList);
            holder.upMarqueeView.setViews(views);
        } else {
            holder.home_tt_hot.setVisibility(View.GONE);
        }
    }

    /**
     * This list is reused across binds. setView clears and refills it, and the same list is then
     * handed to the marquee.
     */
    private List<View> views = new ArrayList<>();

    /**
     * For each hot item, this inflates one headline view and scales it. It also strokes the two
     * title views, sets the first text to the item's title, and adds the view to views in list
     * order.
     */
    private void setView(List<HotspotItem> mHotList) {
        views.clear();

        for (int i = 0; i < mHotList.size(); i++) {
            //设置滚动的单个布局
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(moreView);
            //初始化布局的控件
            TextView tv1 = moreView.findViewById(R.id.tv1);
            TextView tv1_title = moreView.findViewById(R.id.title_tv1);
            TextView tv2 = moreView.findViewById(R.id.tv2);
            TextView tv2_title = moreView.findViewById(R.id.title_tv2);
            //进行对控件赋值
            ChangeUtils.setstroke(tv1_title, 1);
            ChangeUtils.setstroke(tv2_title, 1);
            // The listener keeps its own index copy. At tap time it looks up that index in the
            // list and opens the detail screen with the item's article_id under "order_id".
            final int position = i;
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", mHotList.get(position).article_id));
                }
            });
            Log.e("头条", "   " + (i % 2 == 0) + "   " + ((mHotList.size() == i + 1) && (i % 2 == 0)));
                tv1.setText(mHotList.get(i).title);
            views.add(moreView);
        }

    }

    /**
     * Running horizontal scroll offset of the strip, in pixels. It is set to 0 on bind and grows
     * or shrinks by each scroll event's dx.
     */
    float endX = 0;

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 2. The other adapters here report 9 and 5.
        return 2;
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler)
        RecyclerView rv;
        @BindView(R.id.fl_bar)
        FrameLayout fl_bar;
        @BindView(R.id.main_line)
        View vIndicator;
        @BindView(R.id.home_tt_sctt)
        LinearLayout ivTt;

        @BindView(R.id.home_tt_hot)
        LinearLayout home_tt_hot;
        @BindView(R.id.home_tt_up)
        UPMarqueeView upMarqueeView;

        public TabViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because ivTt is only set once ButterKnife fills it. The
            // click that opens the hotspot screen is then attached once per holder rather than on
            // every bind.
            ButterKnife.bind(this, itemView);
            ivTt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotspotActivity.class));
                }
            });

        }
    }
}
