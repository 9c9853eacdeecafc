/*
 * Shows a vertical list of friends, one row per DataBean in list, as one section of a vlayout
 * DelegateAdapter. Each row gets an avatar, a display name, a masked phone number and two actions.
 * tv1 opens GiftGivingNewActivityNew for that friend. tv2 sends a FindZhouchouPost for the
 * friend's addby_uid and shows the reply text as a toast. The adapter keeps the caller's list
 * object itself, so the rows it reads are whatever that list holds at bind time.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GiftGivingNewActivityNew;
import com.lc.cardspace.conn.FindZhouchouList;
import com.lc.cardspace.conn.FindZhouchouPost;
import com.lc.cardspace.conn.FriendList;
import com.lc.cardspace.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class FriendListAdapter extends DelegateAdapter.Adapter<FriendListAdapter.ViewHolder> {
        private Context context;
        List<FriendList.ResultBean.DataBean> list;
        /**
         * One LinearLayoutHelper is made once and returned from onCreateLayoutHelper, so this
         * section is laid out as a single column.
         */
        private final LinearLayoutHelper helper;
        public FriendListAdapter(Context context,List<FriendList.ResultBean.DataBean> list){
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
            // Inflates item_friend_list against parent without attaching it, then passes the root
            // through ScaleScreenHelperFactory's loadViewGroup before the holder binds its views.
            return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.item_friend_list, parent,false)));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A null or empty avatar URL falls back to the bundled default image; otherwise
            // GlideLoader loads the URL into portrait.
            if (list.get(position).getAvatar()==null||list.get(position).getAvatar().equals("")) {
                holder.portrait.setImageResource(R.mipmap.my_default_big);
            }else {
                GlideLoader.getInstance().get(list.get(position).getAvatar(),holder.portrait);
            }
            // The shown name is nickname, or nicknames when nickname is empty; the gift intent
            // below always sends nicknames.
            if (list.get(position).getNickname().equals("")){
                holder.name.setText(list.get(position).getNicknames());
            }else {
                holder.name.setText(list.get(position).getNickname());
            }
            // Keeps the first three characters and everything from index 7 on, hiding indexes 3 to
            // 6: 12345678901 shows as 账号: 123***8901. The phone needs at least seven characters,
            // or substring throws.
            holder.tel.setText("账号: "+list.get(position).getPhone().substring(0, 3) + "***" + list.get(position).getPhone().substring(7, list.get(position).getPhone().length()));
            // Both listeners call list.get(position) at tap time with the position captured in
            // this bind, so they read whatever entry sits at that index when tapped.
            holder.tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Phone and addby_uid are turned into strings with +"" before going into the
                    // intent extras.
                    context.startActivity(new Intent(context, GiftGivingNewActivityNew.class)
                            .putExtra("phone",list.get(position).getPhone()+"")
                            .putExtra("name",list.get(position).getNicknames())
                            .putExtra("id",list.get(position).getAddby_uid()+""));


                }
            });
            holder.tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FindZhouchouPost post = new FindZhouchouPost(new AsyCallBack<FindZhouchouList>() {
                        @Override
                        public void onSuccess(String toast, int type, FindZhouchouList o) throws Exception {
                            Toast.makeText(context,toast,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(context,toast,Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onEnd(String toast, int type) throws Exception {

                        }
                    });
                    // The post names the friend by addby_uid with status "0". execute sends it,
                    // and the callbacks toast the server text on success and on failure, while
                    // onEnd does nothing.
                    post.userid=list.get(position).getAddby_uid()+"";
                    post.status="0";
                    post.execute();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return list==null?0:list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder  {
            @BindView(R.id.iv_user)
            CircleImageView portrait;
            @BindView(R.id.tv_name)
            TextView name;
            @BindView(R.id.tv_tel)
            TextView tel;
            @BindView(R.id.tv_1)
            TextView tv1;
            @BindView(R.id.tv_2)
            TextView tv2;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
