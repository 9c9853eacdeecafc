/*
 * Shows the public list of fans as a linear section. The owning screen appends pages and notifies,
 * and each bind reads one Fans entry to fill the avatar, nickname, masked phone and join time.
 * Rows have no tap action and hold no other state.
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
import com.lc.cardspace.conn.DistributionFansPost;
import com.lc.cardspace.utils.PhoneUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝: one row per fan with the avatar, nickname, the phone with its middle digits hidden and
 * the time they became a fan. The screen appends the next pages to list.
 */
public class FansView extends DelegateAdapter.Adapter<FansView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Owned and mutated by the screen. Changes appear only after it notifies the adapter.
     */
    public List<DistributionFansPost.Fans> list = new ArrayList<>();

    public FansView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_fans, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DistributionFansPost.Fans fans = list.get(position);
        GlideLoader.getInstance().get(activity, fans.avatar, holder.avatar, R.mipmap.my_default_big);
        holder.nickname.setText(fans.nickname);
        // Only the PhoneUtils.getAsteriskPhone result reaches the view, never the raw number.
        holder.phone.setText(PhoneUtils.getAsteriskPhone(fans.phone));
        // The create_time string is shown exactly as received, without formatting.
        holder.time.setText(fans.create_time);
    }

    @Override
    public int getItemCount() {
        // Zero rows until the first page is added.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickname;
        TextView phone;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder.
            avatar = itemView.findViewById(R.id.fans_avatar);
            nickname = itemView.findViewById(R.id.fans_nickname);
            phone = itemView.findViewById(R.id.fans_phone);
            time = itemView.findViewById(R.id.fans_time);
        }
    }
}
