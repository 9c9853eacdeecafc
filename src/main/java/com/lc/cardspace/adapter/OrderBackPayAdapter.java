/*
 * Shows refund order records as rows in a vlayout DelegateAdapter section. The caller supplies the
 * context and records in the constructor, then sets the shop name, picture and id and two
 * callbacks through setters. onBindViewHolder fills one row per record with amounts, reason and
 * time, and shows up to three attached images. Taps open an image viewer or shop details, or pass
 * the row's payment order number to a callback. The shop fields are shared by every row;
 * everything else comes from the row's own record.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneNewActivity;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.conn.MyShopBackOrderList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderBackPayAdapter extends DelegateAdapter.Adapter<OrderBackPayAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing records, kept by reference. Changes made through the caller's list show only after a
     * notify call, and getItemCount treats a null list as empty.
     */
    private List<MyShopBackOrderList.ResultBean.DataBean> list;
    /**
     * Shop name, picture URL and id are the same for every row. A row bound before a setter call
     * keeps the old value until it is rebound.
     */
    private String shopName;
    private String shopPic;
    private String shopId;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    /**
     * Receives the payment order number of the row whose tvNo view was tapped.
     */
    public interface click {
        void click(String id);
    }

    private click click;

    public void setClick(click click) {
        this.click = click;
        // notifyDataSetChanged rebinds every visible row. The tap listeners read this field at tap
        // time, so a new callback takes effect on the next tap.
        notifyDataSetChanged();
    }

    /**
     * Receives the payment order number of the row whose tvYes view was tapped.
     */
    public interface clickYes {
        void clickYes(String id);
    }

    private clickYes clickYes;

    public void setClickYes(clickYes clickYes) {
        this.clickYes = clickYes;
        notifyDataSetChanged();
    }

    public OrderBackPayAdapter(Context context, List<MyShopBackOrderList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_order_back without attaching it to the parent. The scale helper's
        // loadViewGroup then processes it, and the view it returns becomes the holder's item view.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_order_back, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvBackReason.setText(list.get(position).getRefund_reason());
        // Appending "" converts the payment order number to a string whatever its type. This
        // passes text to setText rather than a number.
        holder.tvOrder.setText(list.get(position).getPayment_order_number() + "");
        // Every row loads the same shared shopPic into its icon.
        Glide.with(context).load(shopPic).into(holder.ivPic);
        holder.tvName.setText(shopName);
        holder.tvTime.setText(list.get(position).getCreate_time());
        // Prices carry a ¥ prefix, and the two deductions also get a minus sign. For example, a
        // total of 100 and an integral of 5 show as "¥100" and "-¥5".
        holder.tvTotal.setText("¥" + list.get(position).getTotal());
        holder.tvJifen.setText("-¥" + list.get(position).getIntegral());
        holder.tvYouhui.setText("-¥" + list.get(position).getCoupon());
        holder.tvShifu.setText("¥" + list.get(position).getPrice());
        // tvOrderMoney shows the same getPrice value as tvShifu, after a fixed label.
        holder.tvOrderMoney.setText("退款金额：" + list.get(position).getPrice());


        //多图
        List<String> pic = new ArrayList<>();
        // Copies the record's file list into a new ArrayList, because putStringArrayListExtra in
        // the image tap handlers needs one.
        for (int i = 0; i < list.get(position).getMultiple_file().size(); i++) {
            pic.add(list.get(position).getMultiple_file().get(i));
        }
        // Chooses layout by image count. With 0 the strip is hidden. With 1 or 2, the unused cards
        // become INVISIBLE, which keeps their space so the shown cards stay in place. With 3 or
        // more, all three show, and only files 0 to 2 load; for example, 5 files show the first
        // three. Each branch sets every visibility it relies on, because recycled holders keep
        // state from earlier rows.
        if (pic.size() == 0) {
            holder.llImg.setVisibility(View.GONE);
        } else if (pic.size() == 1) {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.INVISIBLE);
            holder.cv3.setVisibility(View.INVISIBLE);
        } else if (pic.size() == 2) {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            GlideLoader.getInstance().get(pic.get(1), holder.ivTwo);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.VISIBLE);
            holder.cv3.setVisibility(View.INVISIBLE);
        } else {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            GlideLoader.getInstance().get(pic.get(1), holder.ivTwo);
            GlideLoader.getInstance().get(pic.get(2), holder.ivThree);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.VISIBLE);
            holder.cv3.setVisibility(View.VISIBLE);
        }

        //点击看图
        holder.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class)
                        .putStringArrayListExtra("shop_goods", (ArrayList<String>) pic)
                        .putExtra("pos", "0"));
            }
        });
        holder.ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class)
                        .putStringArrayListExtra("shop_goods", (ArrayList<String>) pic)
                        .putExtra("pos", "1"));
            }
        });
        holder.ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class)
                        .putStringArrayListExtra("shop_goods", (ArrayList<String>) pic)
                        .putExtra("pos", "2"));
            }
        });
        // tvNo and tvYes send the same payment order number to different callbacks. The position
        // used is the one captured when the row was bound.
        holder.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.click(list.get(position).getPayment_order_number() + "");
            }
        });
        holder.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickYes.clickYes(list.get(position).getPayment_order_number() + "");
            }
        });

        //跳转店铺详情
        holder.rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class)
                        .putExtra("store_id", shopId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_back)
        TextView tvNo;
        @BindView(R.id.tv_yes)
        TextView tvYes;
        @BindView(R.id.cv_1)
        CardView cv1;
        @BindView(R.id.cv_2)
        CardView cv2;
        @BindView(R.id.cv_3)
        CardView cv3;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.tv_back_reason)
        TextView tvBackReason;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.icon_img)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_jifen)
        TextView tvJifen;
        @BindView(R.id.tv_youhui)
        TextView tvYouhui;
        @BindView(R.id.tv_shifu)
        TextView tvShifu;
        @BindView(R.id.tv_back_money)
        TextView tvOrderMoney;
        @BindView(R.id.rl_shop)
        RelativeLayout rlShop;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
