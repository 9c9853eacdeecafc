/*
 * Adapter for one vlayout section that lists after-sale (refund) records, one row per entry of the
 * list passed in. onCreateViewHolder inflates and scales the row layout, and ViewHolder binds its
 * views by id. onBindViewHolder then fills the goods image, title, attributes, price and quantity.
 * It chooses which of the points, " + " and money views to show from pay_type, and sets the status
 * text and icon through setState. The row and its look button both open RefundDetailsActivity for
 * the row's order_goods_id.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.RefundDetailsActivity;
import com.lc.cardspace.entity.AfterSalesList;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

public class AfterSaleAdapter extends DelegateAdapter.Adapter<AfterSaleAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The caller's list is stored as is, not copied, and both getItemCount and onBindViewHolder
     * read it directly, so changes made through this public field show up on the next bind.
     */
    public List<AfterSalesList.ResultBean.DataBean> list;

    public AfterSaleAdapter(Activity activity, List<AfterSalesList.ResultBean.DataBean> list) {   //传进来adapter的数据，
        this.activity = activity;
        // Each adapter gets its own LinearLayoutHelper, which onCreateLayoutHelper returns, so
        // this section lays its rows out one per line.
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, since the RecyclerView attaches it later,
        // and is passed through the screen-scaling helper before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_after_sales_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AfterSalesList.ResultBean.DataBean dataBean = list.get(position);
        if ("1".equals("2")) {
            holder.rl_shop.setVisibility(View.VISIBLE);
            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", dataBean.order_goods_refund_store.store_id));
                }
            });
            if (dataBean.order_goods_refund_store != null) {
                GlideLoader.getInstance().get(activity, dataBean.order_goods_refund_store.logo, (ImageView) holder.shop.getChildAt(0));
            }
            if (dataBean.order_goods_refund_store != null) {
                ((TextView) holder.shop.getChildAt(1)).setText(dataBean.order_goods_refund_store.store_name);
            }
        } else {
            holder.rl_shop.setVisibility(View.GONE);
        }
        GlideLoader.getInstance().get(activity, dataBean.file, holder.goodiv);
        holder.title.setText(dataBean.goods_name);
        holder.goodattr.setText(dataBean.attr);
        holder.goodprice.setText(MoneyUtils.setMoneyAndSymbol("¥" + dataBean.single_price, 0.75f));

        // Keeps only the part of single_integral before the first dot, e.g. "12.50" gives "12" and
        // "30" stays "30"; single_integral must be non-null or contains() throws.
        String left = "";
        if (dataBean.single_integral.contains(".")) {
            left = dataBean.single_integral.split("\\.")[0];
        } else {
            left = dataBean.single_integral;
        }
        // A switch on a null pay_type throws NullPointerException; any value other than "1", "2"
        // or "3" leaves the three views with the text and visibility of whatever row this recycled
        // holder showed before.
        switch (dataBean.pay_type) {//兑换的类型 1支付积分 2支付金额3金额+积分
            case "1":
                holder.mIntegral.setText(left + "积分");
                holder.mAdd.setVisibility(View.GONE);
                holder.mMoney.setVisibility(View.GONE);
                holder.mIntegral.setVisibility(View.VISIBLE);
                break;
            case "2":
                // select_price must parse as a float, otherwise NumberFormatException is thrown
                // during binding; the same holds in case "3".
                holder.mMoney.setText("¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(dataBean.select_price)));
                holder.mAdd.setVisibility(View.GONE);
                holder.mMoney.setVisibility(View.VISIBLE);
                holder.mIntegral.setVisibility(View.GONE);
                break;
            // Mixed payment: the points, the " + " separator and the money views are all made
            // visible.
            case "3":
                holder.mAdd.setText(" + ");
                holder.mIntegral.setText(left + "积分");
                holder.mMoney.setText("¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(dataBean.select_price)));
                holder.mAdd.setVisibility(View.VISIBLE);
                holder.mMoney.setVisibility(View.VISIBLE);
                holder.mIntegral.setVisibility(View.VISIBLE);
                break;
        }
        // Quantity is shown with an "x" prefix, e.g. quantity "2" becomes "x2".
        holder.number.setText("x" + dataBean.quantity);
        // Tapping anywhere on the row and tapping the look button both start RefundDetailsActivity
        // with the same extra, order_goods_id under the key "integral_order_id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", dataBean.order_goods_id));
            }
        });
        // setState both returns the label and, as a side effect, sets the icon in holder.money,
        // which is why it needs the holder.
        holder.state.setText(setState(dataBean.status, holder));
        holder.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", dataBean.order_goods_id));
            }
        });
        // The look text, its 1-unit stroke and the money icon are restyled through ChangeUtils on
        // every bind, after setState has chosen the icon.
        ChangeUtils.setTextColor(holder.look);
        ChangeUtils.setstroke(holder.look, 1);
        ChangeUtils.setImageColor(holder.money);
    }

    /**
     * Maps a status code to a label and an icon: 4.2, 5.5 and 5.1 are refund-only (仅退款) and use
     * after_money, while 4.3, 5.7, 5.6, 5.4, 5.3 and 5.2 are return-and-refund (退货退款) and use
     * refund_type_th. An unlisted code returns "" and keeps the icon from the previous bind, and a
     * null status throws.
     */
    private String setState(String status, ViewHolder holder) {
        switch (status) {
            case "4.2":
                holder.money.setImageResource(R.mipmap.after_money);
                return "仅退款 退款成功";
            case "4.3":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退货成功";
            case "5.7":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退款失败";
            case "5.6":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退货失败";
            case "5.5":
                holder.money.setImageResource(R.mipmap.after_money);
                return "仅退款 退款失败";
            case "5.4":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 退货中";
            case "5.3":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 同意退款等待退货";
            case "5.2":
                holder.money.setImageResource(R.mipmap.refund_type_th);
                return "退货退款 申请退款中";
            case "5.1":
                holder.money.setImageResource(R.mipmap.after_money);
                return "仅退款 申请退款中";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so the list passed to the constructor must not be null.
        return this.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 2, so all rows share one layout and one holder type.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.after_detail_goodiv)
        ImageView goodiv;
        @BindView(R.id.after_detail_goodtitle)
        TextView title;
        @BindView(R.id.after_detail_goodattr)
        TextView goodattr;
        @BindView(R.id.after_detail_price)
        TextView goodprice;
        @BindView(R.id.after_detail_number)
        TextView number;
        @BindView(R.id.after_bottom_state)
        TextView state;
        @BindView(R.id.after_bottom_look)
        TextView look;
        @BindView(R.id.after_bottom_money)
        ImageView money;
        @BindView(R.id.shop_order_detail_shop)
        LinearLayout shop;
        @BindView(R.id.rl_shop)
        RelativeLayout rl_shop;
        @BindView(R.id.after_detail_integral)
        TextView mIntegral;
        @BindView(R.id.after_detail_add)
        TextView mAdd;
        @BindView(R.id.after_detail_money)
        TextView mMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields above through
            // AfterSaleAdapter$ViewHolder_ViewBinding; the Unbinder it returns is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }
}
