/*
 * Renders one header row: the level badge, the text "当前等级：" plus the level name, and a horizontal
 * chain rebuilt on every bind from item.list. In that chain, LevelItem entries become text labels
 * and LevelProgressItem entries become weighted lines between them. An entry is coloured with the
 * main colour through ChangeUtils when its currentLevel is at or below myLevel, and left grey
 * otherwise. Entries of any other type are skipped, and all sizes come from the screen scaling
 * helper.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.LevelItem;
import com.lc.cardspace.recycler.item.LevelProgressItem;
import com.lc.cardspace.recycler.item.MyLevelMyItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 分销中心我的等级头部: the member's level (badge and name) over the chain of every level, the
 * levels up to the member's own in the main colour, the higher ones grey.
 */
public class MyLevelMyView extends DelegateAdapter.Adapter<MyLevelMyView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Fixed at construction; its list decides the order in which labels and lines appear in the
     * chain.
     */
    private MyLevelMyItem item;

    public MyLevelMyView(Activity activity, MyLevelMyItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_level_my, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The mipmap shows while the badge loads or if it is missing.
        GlideLoader.getInstance().get(activity, item.pic, holder.pic, R.mipmap.is_distribution);
        // A null name leaves just the prefix, so the row never shows "null".
        holder.name.setText("当前等级：" + (item.name == null ? "" : item.name));
        // The chain is rebuilt from the item on every bind: a label per LevelItem, a line per
        // LevelProgressItem (the step up to that level).
        holder.chain.removeAllViews();
        ScaleScreenHelperFactory scale = ScaleScreenHelperFactory.getInstance();
        // item.list must not be null; entries are added in list order, so the list itself decides
        // where labels and lines alternate.
        for (Item level : item.list) {
            if (level instanceof LevelItem) {
                LevelItem levelItem = (LevelItem) level;
                TextView label = new TextView(activity);
                label.setText(levelItem.name);
                label.setGravity(Gravity.CENTER);
                // A 22-unit size is scaled to the screen and applied in pixels, so the text
                // follows the same scaling as the inflated layouts.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.getSize(22));
                // Starts grey; the branch below overrides this only for levels already reached.
                label.setTextColor(activity.getResources().getColor(R.color.s99));
                // Example: with myLevel 2, labels with currentLevel 1 and 2 are coloured and level
                // 3 stays grey.
                if (levelItem.currentLevel <= levelItem.myLevel) {
                    // A fixed colour is set first, then ChangeUtils applies the colour in effect,
                    // so its colour is the one that shows.
                    label.setTextColor(activity.getResources().getColor(R.color.s20));
                    ChangeUtils.setTextColor(label);
                }
                holder.chain.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (level instanceof LevelProgressItem) {
                LevelProgressItem progressItem = (LevelProgressItem) level;
                View line = new View(activity);
                // Default line colour e7; it is recoloured only when the step is reached.
                line.setBackgroundColor(activity.getResources().getColor(R.color.e7));
                // Same rule as for the labels: a step is coloured once myLevel reaches the level
                // it leads to.
                if (progressItem.currentLevel <= progressItem.myLevel) {
                    ChangeUtils.setViewColor(line);
                }
                // Width 0 with weight 1 makes the lines split the space left by the labels
                // equally; the 4-unit height is scaled.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, scale.getWidthHeight(4), 1);
                // Each line gets a scaled margin of 10 on both sides to keep it off the labels.
                params.leftMargin = params.rightMargin = scale.getWidthHeight(10);
                holder.chain.addView(line, params);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row reports view type 3.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;
        LinearLayout chain;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.my_level_my_pic);
            name = itemView.findViewById(R.id.my_level_my_name);
            chain = itemView.findViewById(R.id.my_level_my_chain);
        }
    }
}
