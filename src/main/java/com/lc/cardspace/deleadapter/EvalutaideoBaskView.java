/*
 * Shows the pictures of an AdvertItem as a vlayout block with one row per entry in its list. Each
 * row loads an image and shows a play icon when the entry carries a video. On tap, a row opens
 * MedioPhoneActivity with the tapped index and the whole AdvertItem as extras.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneActivity;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class EvalutaideoBaskView extends DelegateAdapter.Adapter<EvalutaideoBaskView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private AdvertItem wntjItem;

    public EvalutaideoBaskView(Activity activity, AdvertItem item) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 2, whatever its position.
        return 2;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new EvalutaideoBaskView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_commnet_adaver, parent, false)));
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AdvertItem.PicItem item = wntjItem.list.get(position);
        Log.e("图片", "     " + item.video_snapshot + "    " + item.picUrl);
        // Only the first row may show video_snapshot, and only when it is not the empty string.
        // Otherwise, and on every later row, picUrl is loaded.
        GlideLoader.getInstance().get(activity, position == 0 && !item.video_snapshot.equals("") ? item.video_snapshot : item.picUrl, holder.pic);
        // The play icon depends on videoUrl alone: it is hidden when TextUtil.isNull reports it
        // null and shown otherwise.
        holder.play.setVisibility(TextUtil.isNull(item.videoUrl) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the extra is the index the row
                // had when it was last bound.
                activity.startActivity(new Intent(activity, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods", wntjItem));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list gives an empty block.
        return wntjItem.list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.conmment_avater_pic)
        ImageView pic;
        @BindView(R.id.conmment_avater_play)
        ImageView play;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

        }

    }
}
