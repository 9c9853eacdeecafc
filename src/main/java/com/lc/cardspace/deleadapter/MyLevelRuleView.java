/*
 * Shows one level card in a vlayout list. onCreateViewHolder inflates item_my_level_rule, and
 * onBindViewHolder fills the badge, title and up and down rule lines from the MyLevelRuleItem
 * given to the constructor. The item is read on every bind, so a change to its fields shows after
 * the list rebinds.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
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
import com.lc.cardspace.recycler.item.MyLevelRuleItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 分销中心我的等级规则: one level's badge and name with its rules for going up and down.
 */
public class MyLevelRuleView extends DelegateAdapter.Adapter<MyLevelRuleView.ViewHolder> {

    /**
     * Created once in the constructor and handed back on every onCreateLayoutHelper call, so the
     * section keeps a single linear layout.
     */
    private LayoutHelper layoutHelper;
    private Activity activity;
    private MyLevelRuleItem item;

    public MyLevelRuleView(Activity activity, MyLevelRuleItem item) {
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
        // The parent is passed with attachToRoot false, so the XML layout params apply and
        // RecyclerView attaches the view itself. The cast needs the layout's root to be a
        // ViewGroup.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_level_rule, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The badge comes from item.pic, with R.mipmap.is_distribution handed to the loader as
        // well.
        GlideLoader.getInstance().get(activity, item.pic, holder.pic, R.mipmap.is_distribution);
        holder.title.setText(item.title);
        // A null uprule leaves only the label, not "升级规则：null".
        holder.uprule.setText("升级规则：" + (item.uprule == null ? "" : item.uprule));
        // A level without a rule for going down (the lowest) shows no such line.
        holder.downrule.setVisibility(item.downrule == null || item.downrule.equals("") ? View.GONE : View.VISIBLE);
        // The text is written even when the view is hidden. When downrule is null the view is
        // GONE, so its text is never seen.
        holder.downrule.setText("降级规则：" + item.downrule);
    }

    @Override
    public int getItemCount() {
        // Always one row, so position is ignored when binding.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type of the single row. Another layout must not report 6 in the same recycling
        // pool.
        return 6;
    }

    /**
     * Looks up the four child views by id once, so binding does no searching.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView uprule;
        TextView downrule;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.my_level_rule_pic);
            title = itemView.findViewById(R.id.my_level_rule_title);
            uprule = itemView.findViewById(R.id.my_level_rule_up);
            downrule = itemView.findViewById(R.id.my_level_rule_down);
        }
    }
}
