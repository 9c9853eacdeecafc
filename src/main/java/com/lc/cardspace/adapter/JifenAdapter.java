/*
 * Shows a list of friend entries in a single-column vlayout section, each row with an avatar, a
 * name and a choice icon picked by the entry's type. Rows are inflated, scaled by the screen
 * helper and bound by ButterKnife. A tap hands the row's position, type, uid, shown name and phone
 * to the listener set through setClick.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.GiveJifenList;
import com.lc.cardspace.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class JifenAdapter extends DelegateAdapter.Adapter<JifenAdapter.ViewHolder> {
    private Context context;
    private final LinearLayoutHelper helper;
    /**
     * Set through setClick; it must be set before any row is tapped, since onClick calls it
     * directly.
     */
    private click click;

    public void setClick(JifenAdapter.click click) {
        this.click = click;
    }

    List<GiveJifenList.ResultBean.DataBean> list;

    public JifenAdapter(Context context, List<GiveJifenList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // One helper per adapter, returned on every onCreateLayoutHelper call.
        helper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public JifenAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JifenAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_friend_jifen, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull JifenAdapter.ViewHolder holder, final int position) {
        // Type 0 gets the icon_roundchoose_no image; any other value gets icon_roundchoose_yes.
        if (list.get(position).getType() == 0) {
            holder.ivSrc.setImageResource(R.mipmap.icon_roundchoose_no);
        } else {
            holder.ivSrc.setImageResource(R.mipmap.icon_roundchoose_yes);


        }
        // A null or empty avatar falls back to the default picture, so each bind sets some image
        // on the portrait.
        if (list.get(position).getAvatar()!=null&&!list.get(position).getAvatar().equals("")) {
            GlideLoader.getInstance().get(list.get(position).getAvatar(), holder.portrait);
        } else {
            holder.portrait.setImageResource(R.mipmap.my_default_big);
        }
        // An empty nickname shows nicknames alone; otherwise both are joined, e.g. nicknames "Tom"
        // and nickname "T" give "Tom(T)".
        if (list.get(position).getNickname().equals("")) {
            holder.tvName.setText(list.get(position).getNicknames());
        } else {
            holder.tvName.setText(list.get(position).getNicknames() + "(" + list.get(position).getNickname() + ")");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name passed on is the text shown in the row, built above, and the uid is
                // turned into a string by concatenation.
                click.click(position, list.get(position).getType(), list.get(position).getAddby_uid() + "", holder.tvName.getText().toString(), list.get(position).getPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView portrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_src)
        ImageView ivSrc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface click {
        void click(int position, int type, String uid, String name, String phone);
    }
}
