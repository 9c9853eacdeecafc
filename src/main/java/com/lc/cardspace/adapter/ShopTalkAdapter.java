/*
 * Shows a list of shop talk entries, one row per DataBean, inside a vlayout DelegateAdapter using
 * a single-column linear layout helper. onBindViewHolder fills the avatar, name, the two star
 * counts, the content and the time. It then shows zero to three picture slots from the entry's
 * file list. Tapping a visible picture opens MedioPhoneNewActivity with the entry's full picture
 * list and the tapped index. The ViewHolder's fields are filled by ButterKnife when the holder is
 * created.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneNewActivity;
import com.lc.cardspace.conn.ShopTalkList;
import com.lc.cardspace.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Item count follows the caller's list, so the caller must notify this adapter after changing that
 * list.
 */
public class ShopTalkAdapter extends DelegateAdapter.Adapter<ShopTalkAdapter.ViewHolder> {

    private Context context;
    private List<ShopTalkList.ResultBean.DataBean> list;
    /**
     * Created once in the constructor and returned on every onCreateLayoutHelper call, so the
     * DelegateAdapter always gets the same helper instance.
     */
    private final LinearLayoutHelper helper;

    public ShopTalkAdapter(Context context, List<ShopTalkList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the parent supplies layout params while RecyclerView
        // attaches the row itself; the result passes through the scaling helper's loadViewGroup
        // and becomes the holder's item view.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shop_talk, parent,
                false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideLoader.getInstance().get(list.get(position).getAvatar(),holder.picture);
        holder.tvName.setText(list.get(position).getNickname());
        // Concatenation turns the value into text; if it is an int, this avoids the setText(int)
        // overload that treats its argument as a string resource id.
        holder.tvFuwu.setText(list.get(position).getStore_star_num()+"");
        holder.tvZhiliang.setText(list.get(position).getStar_num()+"");
        holder.tvInfo.setText(list.get(position).getContent());
        holder.tvTime.setText(list.get(position).getCreate_time());


        // Fresh list per bind, holding every file of the entry, not just the first three; it is
        // later handed to the viewer activity.
        ArrayList<String> pic = new ArrayList<>();
        for (int i = 0; i < list.get(position).getMultiple_file().size(); i++) {
            pic.add(list.get(position).getMultiple_file().get(i));
        }

        // Picks how many slots to show: 0 files hides the whole strip; 1 or 2 fill that many
        // slots; 3 or more fill all three. For example, 5 files fill three slots, but all 5 reach
        // the viewer.
        if (pic.size() == 0) {
            holder.llImg.setVisibility(View.GONE);
        } else if (pic.size() == 1) {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            holder.cv1.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty card's space, so the visible cards keep
            // the same position and width as in a three-picture row.
            holder.cv2.setVisibility(View.INVISIBLE);
            holder.cv3.setVisibility(View.INVISIBLE);
        } else if (pic.size() == 2) {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            GlideLoader.getInstance().get(pic.get(1), holder.ivTwo);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.VISIBLE);
            holder.cv3.setVisibility(View.INVISIBLE);
        }else {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            GlideLoader.getInstance().get(pic.get(1), holder.ivTwo);
            GlideLoader.getInstance().get(pic.get(2),holder. ivThree);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.VISIBLE);
            holder.cv3.setVisibility(View.VISIBLE);
        }

        // Each listener captures this bind's pic list, so a recycled holder opens the pictures of
        // the entry it currently shows; pos travels as the String "0", "1" or "2", not an int.
        holder.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", pic).putExtra("pos", "0"));
            }
        });

        holder.ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", pic).putExtra("pos", "1"));
            }
        });

        holder.ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", pic).putExtra("pos", "2"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }


    /**
     * Inner, non-static class; its fields are package-visible so the ViewBinding class in the same
     * package can assign them during ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_img)
        CircleImageView picture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fuwu)
        TextView tvFuwu;
        @BindView(R.id.tv_zhiliang)
        TextView tvZhiliang;
        @BindView(R.id.tv)
        TextView tvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.cv_1)
        CardView cv1;
        @BindView(R.id.cv_2)
        CardView cv2;
        @BindView(R.id.cv_3)
        CardView cv3;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
