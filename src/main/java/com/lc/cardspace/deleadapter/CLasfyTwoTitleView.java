/*
 * Supplies one vlayout section holding a single tappable label for a classification entry. The
 * label shows the entry's title, and tapping it opens SearchResultActivity with that entry's
 * goods_classify_id. The Activity and the entry are fixed at construction and read again on every
 * bind and click, so showing a different entry needs a new adapter.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.entity.ClassfyFragmentInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CLasfyTwoTitleView extends DelegateAdapter.Adapter<CLasfyTwoTitleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClassfyFragmentInfo.ClassFyOneItem homeBanenerItems;

    public CLasfyTwoTitleView(Activity activity, ClassfyFragmentInfo.ClassFyOneItem homeBanenerItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.homeBanenerItems = homeBanenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CLasfyTwoTitleView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates classfy_onebutton_item without attaching it to parent, because RecyclerView
        // attaches rows itself. The view passes through ScaleScreenHelperFactory's loadViewGroup
        // before the holder wraps it.
        return new CLasfyTwoTitleView.ViewHolder( ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_onebutton_item,parent,false)));
    }

    @Override
    public void onBindViewHolder(CLasfyTwoTitleView.ViewHolder holder, int position) {
        // A title of "Food" gives the label "进入Food频道 >".
        holder.banner.setText("进入"+homeBanenerItems.title+"频道 >");
        ChangeUtils.setViewColor(holder.banner);
        holder.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry's goods_classify_id, a status of 0 and an empty goods_name as
                // extras.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id",homeBanenerItems.goods_classify_id)
                        .putExtra("status",0)
                        .putExtra("goods_name",""));

            }
        });



    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 1.
        return 1;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the entry holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clasfy_onebutton_tv)
        TextView banner;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
}
