/*
 * RecyclerView adapter listing a shop's coupons. Each row shows the amount, the expiry and a
 * threshold title, and is styled as claimable or claimed according to the item's member_state.
 * Tapping a row goes through LoginActivity.CheckLoginStartActivity. Once a token is available, a
 * ReceiveCouponPostNew request claims that row's coupon for the shop id given to the constructor,
 * and a success with number 1 restyles the row as claimed.
 */
package com.lc.cardspace.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.conn.ReceiveCouponList;
import com.lc.cardspace.conn.ReceiveCouponPostNew;
import com.lc.cardspace.conn.ShopYhjList;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class CradShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface  click{
        public void click(String getcoupon_id);
    }
    private Context context;
    private List<ShopYhjList.ResultBean> list = new ArrayList<>();
    private click click;
    private String shopId;

    public CradShopAdapter(Context context, List<ShopYhjList.ResultBean> list,String shopId) {
        this.context = context;
        // The caller's list replaces the empty default by reference, and getItemCount treats a
        // null list as zero rows, so no row is bound in that case.
        this.list = list;
        this.shopId=shopId;
    }


    public void setClick(CradShopAdapter.click click) {
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_vip_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // State 0 selects the claimable ticket image with the money color on all three texts, and
        // any other value selects the claimed image with grey texts. Both branches set the
        // background and all three colors, so a recycled holder never keeps the look of its
        // previous row.
        if (list.get(position).getMember_state() ==0) {
            ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ljlq));
            ((ViewHolder) holder).tvView.setTextColor(context.getResources().getColor(R.color.cMoney));
            ((ViewHolder) holder).tvMoney.setTextColor(context.getResources().getColor(R.color.cMoney));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.cMoney));
        }else{
            ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ylq));
            ((ViewHolder) holder).tvView.setTextColor(context.getResources().getColor(R.color.c666));
            ((ViewHolder) holder).tvMoney.setTextColor(context.getResources().getColor(R.color.c666));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.com_text_gray));
        }
        ((ViewHolder) holder).tvMoney.setText(list.get(position).getActual_price() + "");
        ((ViewHolder) holder).tvTime.setText("有效期至" + list.get(position).getEnd_time());
        // An empty title produces the shop-wide wording. For example, title "" with threshold 100
        // gives 店铺通用满减券，满100可用, while title "A" gives A满减券，满100可用.
        if(list.get(position).getTitle().equals("")){
            ((ViewHolder) holder).tvTitle.setText("店铺通用满减券，满" + list.get(position).getFull_subtraction_price() + "可用");
        }else{
            ((ViewHolder) holder).tvTitle.setText(list.get(position).getTitle()+"满减券，满" + list.get(position).getFull_subtraction_price() + "可用");
        }
        // A new listener is set on every bind and replaces the one from the holder's earlier row,
        // so the handler claims the coupon at this bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim is built inside the login callback because the request needs the token
                // it receives.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        ReceiveCouponPostNew rcpn = new ReceiveCouponPostNew(new AsyCallBack<ReceiveCouponList>() {
                            @Override
                            public void onSuccess(String toast, int type, ReceiveCouponList model) throws Exception {
                                // Only number 1 restyles the row as claimed, and any other number
                                // shows the server message as a toast and leaves the row as it
                                // was.
                                if (model.getNumber() == 1) {
                                    ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ylq));
                                    ((ViewHolder) holder).tvView.setTextColor(context.getResources().getColor(R.color.c666));
                                    ((ViewHolder) holder).tvMoney.setTextColor(context.getResources().getColor(R.color.c666));
                                    ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.com_text_gray));
                                    ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ylq));
                                } else {
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                // On failure the server message is shown as a toast after the base
                                // handling.
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onEnd(String toast, int type) throws Exception {

                            }
                        });
                        // The token is attached first, then the coupon and shop ids are filled in,
                        // and only then does execute send the request.
                        rcpn.refreshToken(token);

                        //优惠券id
                        rcpn.coupon_id = list.get(position).getCoupon_id() + "";
                        // Every claim from this adapter uses the single shop id passed to the
                        // constructor.
                        rcpn.store_id=shopId;
                        rcpn.execute();
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the four texts and the ticket background of one inflated row, looked up once when the
     * holder is created, and tvTitle is bound to the tv_jian id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvTitle;
        TextView tvTime;
        TextView tvView;
        RelativeLayout rlYHJ;

        public ViewHolder(View itemView) {
            super(itemView);
            rlYHJ = itemView.findViewById(R.id.rl_yhj);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTitle = itemView.findViewById(R.id.tv_jian);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvView = itemView.findViewById(R.id.tv_view);
        }
    }

}
