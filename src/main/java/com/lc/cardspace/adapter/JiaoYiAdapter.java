/*
 * Lists message entries from MessageListNew, one row per DataBean, as a single-column vlayout
 * section. Each row shows a title, a description and a time. Tapping a row opens a screen chosen
 * by the entry's jump_state and passes attach_id or launch_id where that screen needs one. The
 * ViewHolder's fields are filled through ButterKnife from the item_message layout.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CollageDetailsActivity;
import com.lc.cardspace.activity.CutDetailsActivity;
import com.lc.cardspace.activity.DistributionMyLevelActivity;
import com.lc.cardspace.activity.FansActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.HotDetailsActivity;
import com.lc.cardspace.activity.IntegralOrderDetailsActivity;
import com.lc.cardspace.activity.LotteryOrderDetailActivity;
import com.lc.cardspace.activity.MemberActivity;
import com.lc.cardspace.activity.MyOrderDetailsActivity;
import com.lc.cardspace.activity.NewIntegralDetailsActivity;
import com.lc.cardspace.activity.RefundDetailsActivity;
import com.lc.cardspace.activity.ShopAdmissionActivity;
import com.lc.cardspace.activity.SpokespersonActivity;
import com.lc.cardspace.activity.ZhongchouOrderActivity;
import com.lc.cardspace.conn.MessageListNew;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class JiaoYiAdapter extends DelegateAdapter.Adapter<JiaoYiAdapter.ViewHolder> {
    List<MessageListNew.ResultBean.DataBean> list;
    private final LinearLayoutHelper helper;
    private Context mContext;
    public JiaoYiAdapter(Context context,List<MessageListNew.ResultBean.DataBean> list){
        mContext=context;
        this.list=list;
        // The one LinearLayoutHelper made here is returned from onCreateLayoutHelper, so the
        // section lays out as one column.
        helper=new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_message against parent without attaching it, then passes the root through
        // loadViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message,parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title goes into the field named type and describe goes into des.
        holder.type.setText(list.get(position).getTitle());
        holder.des.setText(list.get(position).getDescribe());
        // Every hyphen in date_time becomes a slash, so a-b-c shows as a/b/c.
        holder.time.setText(list.get(position).getDate_time().replace("-","/"));
        // jump_state is compared as an exact string, branch by branch. A value that matches none
        // of them, such as "14", makes the tap do nothing.
        holder.itemView.setOnClickListener(view -> {
            //0:订单 1:砍价 2:拼团 3:分销 4:商品 5:秒杀 6:商品退款',7:我的粉丝',8:VIP升级 9入驻 10 抽奖 11 积分 12 代言人 13 积分转入'crowdfunding 众筹订单
            if(list.get(position).getJump_state().equals("0")) {
                // Codes 0, 2, 6, 10 and 11 send attach_id as a string under the key
                // integral_order_id, whatever screen they open.
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class)
                        .putExtra("integral_order_id",list.get(position).getAttach_id()+""));
            }else if(list.get(position).getJump_state().equals("1")) {
                // Code 1 sends attach_id as order_id, together with a boolean status of false.
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class)
                        .putExtra("order_id",list.get(position).getAttach_id()+"")
                        .putExtra("status",false));
            }else if(list.get(position).getJump_state().equals("2")) {
                mContext.startActivity(new Intent(mContext, CollageDetailsActivity.class)
                        .putExtra("integral_order_id",list.get(position).getAttach_id()+""));
            }else if(list.get(position).getJump_state().equals("3")) {
                // Codes 3, 7, 8, 9, 12 and 13 open their screens with no extras.
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
            }else if(list.get(position).getJump_state().equals("4")) {
                // Code 4 goes through GoodDeatilsActivity's own StartActivity helper, with
                // attach_id as a string.
                GoodDeatilsActivity.StartActivity(mContext,list.get(position).getAttach_id()+"");
            }else if(list.get(position).getJump_state().equals("5")) {
                // Code 5 also uses the order_id key, but sends no status flag.
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class)
                        .putExtra("order_id",list.get(position).getAttach_id()+""));
            }else if(list.get(position).getJump_state().equals("6")) {
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class)
                        .putExtra("integral_order_id",list.get(position).getAttach_id()+""));
            }else if(list.get(position).getJump_state().equals("7")) {
                mContext.startActivity(new Intent(mContext, FansActivity.class));
            }else if(list.get(position).getJump_state().equals("8")) {
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
            }else if(list.get(position).getJump_state().equals("9")) {
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
            }
            else if(list.get(position).getJump_state().equals("10")) {
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class)
                        .putExtra("integral_order_id",list.get(position).getAttach_id()+""));
            }
            else if(list.get(position).getJump_state().equals("11")) {
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class)
                        .putExtra("integral_order_id",list.get(position).getAttach_id()+""));
            } else if(list.get(position).getJump_state().equals("12")) {
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));
            }  else if(list.get(position).getJump_state().equals("13")) {
                mContext.startActivity(new Intent(mContext, NewIntegralDetailsActivity.class));
            }else if(list.get(position).getJump_state().equals("crowdfunding")) {
                // The crowdfunding branch is the only one that reads launch_id instead of
                // attach_id, and it sends it under the key id.
                mContext.startActivity(new Intent(mContext, ZhongchouOrderActivity.class)
                        .putExtra("id",list.get(position).getLaunch_id()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list==null?0:list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }
    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_title)
        TextView type;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_info)
        TextView des;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
