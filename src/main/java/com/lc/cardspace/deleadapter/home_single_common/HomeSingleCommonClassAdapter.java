/*
 * Lays out a column of category cards from HotTypeItem entries and picks each card's background so
 * the column reads as one rounded block. Each card's image opens a web page, a goods page or a
 * category search, depending on the entry's type. Below the image, a nested list shows the entry's
 * own items through a new HomeSingleCommonClassItemAdapter made on each bind.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.recycler.item.HotTypeItem;
import com.lc.cardspace.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeSingleCommonClassAdapter extends DelegateAdapter.Adapter<HomeSingleCommonClassAdapter.ViewHolder> {

    private Context mContext;
    private final LinearLayoutHelper helper;
    /**
     * This is the caller's list by reference. Its size drives both getItemCount and the corner
     * choice in onBindViewHolder.
     */
    private List<HotTypeItem> mList;


    public HomeSingleCommonClassAdapter(Context mContext, List<HotTypeItem> mList) {
        this.mContext = mContext;
        helper = new LinearLayoutHelper();
        this.mList = mList;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_single_common_class_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // The background depends on the card's place in the column. With three items, row 0 gets
        // top corners, row 1 plain white and row 2 bottom corners, while a lone item gets the
        // all-corner shape. The last-row check comes first, but with more than one item the first
        // and last rows always differ, so that order has no effect.
        if (mList.size()>1){
            if (position==mList.size()-1){
                holder.ll.setBackgroundResource(R.drawable.shape_solid_bottom_left_right_corners);
            }else if (position==0){
                holder.ll.setBackgroundResource(R.drawable.shape_solid_top_left_right_corners);
            }else {
                holder.ll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }else {
            holder.ll.setBackgroundResource(R.drawable.shape_white_solid_corners7);
        }

        GlideLoader.getInstance().get(mList.get(position).file,holder.riv);

        holder.riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is acted on only when Utils.notFastClick() returns true.
                if (Utils.notFastClick()) {
                    // type must not be null, because a switch on a null String throws. "0" passes
                    // title and content to WebActivity, and "1" passes content to
                    // GoodDeatilsActivity. Any other value opens SearchResultActivity with status
                    // 0, an empty goods_name and the entry's goods_classify_id.
                    switch (mList.get(position).type) {
                        case "0":
                            WebActivity.startActivitys(mContext, mList.get(position).title, mList.get(position).content);
                            break;
                        case "1":
                            GoodDeatilsActivity.StartActivity(mContext, mList.get(position).content);
                            break;
                        default:
                            mContext.startActivity(new Intent(mContext,SearchResultActivity.class).putExtra("status", 0).putExtra("goods_name","").putExtra("goods_classify_id",mList.get(position).goods_classify_id));
                            break;
                    }
                }
            }
        });

        // A new layout manager and adapter are made on every bind, so a recycled card shows only
        // this entry's list.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        HomeSingleCommonClassItemAdapter adapter=new HomeSingleCommonClassItemAdapter(mContext,mList.get(position).list);
        holder.recyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 9;//ViewType随便传只要和其他的区分开就可以啦
    }

    /**
     * Holder for one card. ButterKnife.bind in the constructor fills its fields through the
     * matching _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv)
        RoundedImageView riv;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
