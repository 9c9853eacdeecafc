/*
 * Lists phone contacts from GetPhoneList, one row per ResultBean, as a single-column vlayout
 * section. Each row shows the avatar, nickname and phone. Tapping tv2 hands that contact's member
 * id, nickname, avatar URL and phone to the callback registered with setClick, and that callback
 * decides what happens next.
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
import com.lc.cardspace.conn.GetPhoneList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class FriendTelListAdapter extends DelegateAdapter.Adapter<FriendTelListAdapter.ViewHolder> {
    private Context context;
    List<GetPhoneList.ResultBean> list;
    private final LinearLayoutHelper helper;
    /**
     * Callback for tv2 taps. It is used without a null check, so setClick must be called before
     * any row's tv2 is tapped.
     */
    private click click;

    public void setClick(FriendTelListAdapter.click click) {
        this.click = click;
    }

    public FriendTelListAdapter(Context context,List<GetPhoneList.ResultBean>list){
        this.context=context;
        this.list=list;
        helper=new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_friend_tel_list against parent without attaching it and passes the root
        // through loadViewGroup before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.item_friend_tel_list, parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty avatar shows the default image; otherwise GlideLoader loads the URL.
        if (list.get(position).getAvatar()==null||list.get(position).getAvatar().equals("")) {
            holder.portrait.setImageResource(R.mipmap.my_default_big);
        }else {
            GlideLoader.getInstance().get(list.get(position).getAvatar(),holder.portrait);
        }
        holder.name.setText(list.get(position).getNickname());
        // The phone is shown whole, made into text with +"", unlike the masked form in
        // FriendListAdapter.
        holder.tel.setText(list.get(position).getPhone()+"");
        holder.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row at tap time using the position from this bind; member id and phone
                // are converted to strings.
                click.click(list.get(position).getMember_id()+"",
                        list.get(position).getNickname(),
                        list.get(position).getAvatar(),
                        list.get(position).getPhone()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.iv_user)
        ImageView portrait;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_tel)
        TextView tel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives id, name, header and phone in that order, all as strings; header carries the avatar
     * URL, which may be null or empty.
     */
    public interface  click{
        public void click(String id,String name,String header,String phone);
    }
}
