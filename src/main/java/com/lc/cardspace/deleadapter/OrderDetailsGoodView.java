/*
 * Supplies the ordered goods for a vlayout order-details page, one linearly laid out row per
 * MyOrderGoodItem. onBindViewHolder fills the image, title, attributes and quantity, and shows
 * points, cash or both according to pay_type. A tap on a row opens the goods detail screen. The
 * payType and frightstatus branches then pick which rows may offer a refund. inputrefund applies
 * the collage, zero-payment and after-sale checks, sets the button label from setType, and
 * attaches a click that opens a refund screen chosen by status.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.RefundDetailsActivity;
import com.lc.cardspace.activity.RefundTypeActivity;
import com.lc.cardspace.recycler.item.CollageLineItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

public class OrderDetailsGoodView extends DelegateAdapter.Adapter<OrderDetailsGoodView.ViewHolder> {
    /**
     * Used to inflate rows, load images and start the detail and refund screens.
     */
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<MyOrderGoodItem> goodItems;
    /**
     * Collage info for the whole order. It may be null, and then inputrefund skips the collage
     * check.
     */
    private final CollageLineItem mCollageItem;

    public OrderDetailsGoodView(Activity activity, List<MyOrderGoodItem> goodItems, CollageLineItem mCollageItem) {
        this.activity = activity;
        // The adapter's own LinearLayoutHelper, which onCreateLayoutHelper hands to the
        // DelegateAdapter.
        layoutHelper = new LinearLayoutHelper();
        this.goodItems = goodItems;
        this.mCollageItem = mCollageItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public OrderDetailsGoodView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of order_details_good to be a ViewGroup.
        return new OrderDetailsGoodView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_details_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(OrderDetailsGoodView.ViewHolder holder, int position) {
        // Final so the row click listener can still read it after binding returns.
        final MyOrderGoodItem goodItem = goodItems.get(position);
        GlideLoader.getInstance().get(activity, goodItem.file, holder.goodiv);
        holder.title.setText(goodItem.goods_name);
        holder.goodattr.setText(goodItem.attr);
        Log.e("祝福祝福祝福祝福","       "+goodItem.pay_type);
        // A switch on a null pay_type throws NullPointerException. A value other than "1", "2" or
        // "3" leaves the price views' text and visibility as the recycled row last had them.
        switch (goodItem.pay_type) {
            case "1":
                // Integer.valueOf throws NumberFormatException when select_integral is not a whole
                // number, for example "2.5".
                holder.integral.setText(Integer.valueOf(goodItem.select_integral) + "积分");
                holder.add.setVisibility(View.GONE);
                holder.money.setVisibility(View.GONE);
                holder.integral.setVisibility(View.VISIBLE);
                break;
            case "2":
                // Float.parseFloat throws NumberFormatException when select_price is not numeric.
                holder.money.setText("¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(goodItem.select_price)));
                holder.add.setVisibility(View.GONE);
                holder.money.setVisibility(View.VISIBLE);
                holder.integral.setVisibility(View.GONE);
                break;
            // Example: with select_integral "20" and select_price "9.9", this case shows the
            // points text, then " + ", then "¥" followed by the formatted 9.9.
            case "3":
                holder.add.setText(" + ");
                holder.integral.setText(Integer.valueOf(goodItem.select_integral) + "积分");
                holder.money.setText("¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(goodItem.select_price)));
                holder.add.setVisibility(View.VISIBLE);
                holder.money.setVisibility(View.VISIBLE);
                holder.integral.setVisibility(View.VISIBLE);
                break;
        }
        // The color is applied after the switch, so all three price views get it whichever of them
        // are visible.
        ChangeUtils.setTextColor(holder.add);
        ChangeUtils.setTextColor(holder.money);
        ChangeUtils.setTextColor(holder.integral);
        holder.number.setText("x" + goodItem.quantity);
        // Each bind replaces the listener set by the row's previous binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(activity, goodItem.goods_id);
            }
        });
        // For payType "1", the refund area is hidden when frightstatus is "0" or status is "4.4"
        // or "6.1". Otherwise inputrefund decides. Example: payType "2", frightstatus "5" and
        // status "4.4" still reach inputrefund, because the "5" branch skips the status check.
        if (goodItem.payType.equals("1")) {
            if (goodItem.frightstatus.equals("0") ||
                    goodItem.status.equals("4.4")
                    || goodItem.status.equals("6.1")
                    ) {
                holder.refund.setVisibility(View.GONE);
            } else {
                inputrefund(holder, goodItem);

            }
        }else {
            if (goodItem.frightstatus.equals("3")){
                if (goodItem.status.equals("4.4")
                        || goodItem.status.equals("6.1")
                        ) {
                    holder.refund.setVisibility(View.GONE);
                }else {
                    inputrefund(holder, goodItem);
                }
            }else if (goodItem.frightstatus.equals("4")){
                if (goodItem.status.equals("4.4")
                        || goodItem.status.equals("6.1")
                        ) {
                    holder.refund.setVisibility(View.GONE);
                }else {
                    inputrefund(holder, goodItem);
                }
            }else if (goodItem.frightstatus.equals("5")){
                inputrefund(holder, goodItem);
            }else {
                // Any other frightstatus, including "0", hides the refund area when payType is not
                // "1".
                holder.refund.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the refund entry when the collage state is "1", or when a paid good's
     * trueMoney is exactly "0.00". Other text such as "0" does not match.
     */
    private void inputrefund(ViewHolder holder, MyOrderGoodItem goodItem) {
        // The collage check runs first, so a collage in state "1" hides the area even when money
        // was paid.
        if (mCollageItem != null && mCollageItem.state.equals("1")) {
            holder.refund.setVisibility(View.GONE);
        } else {
            if (goodItem.payStatus && goodItem.trueMoney.equals("0.00")) {
                // no refund entry when nothing was paid
                holder.refund.setVisibility(View.GONE);
            } else {
                // Only sale_after_status "1" makes the area visible. The listener and label below
                // are still set when it stays hidden.
                holder.refund.setVisibility(goodItem.sale_after_status.equals("1") ? View.VISIBLE : View.GONE);
                // Click routing by status. The 1.x statuses, 2.1, 3.1 and 4.1 open
                // RefundTypeActivity with the whole item as the refundItem extra, which requires
                // MyOrderGoodItem to be Serializable or Parcelable. 4.2, 4.3 and 5.1 to 5.7 open
                // RefundDetailsActivity with order_goods_id under integral_order_id. Any other
                // status, such as "2.2", does nothing.
                holder.tk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (goodItem.status) {
                            case "1.1":
                            case "1.2":
                            case "1.3":
                            case "2.1":
                            case "3.1":
                            case "4.1":
                                Log.e("商品id", "     " + goodItem.order_goods_id);
                                activity.startActivity(new Intent(activity, RefundTypeActivity.class).putExtra("refundItem", goodItem));
                                break;
                            case "4.2":
                            case "4.3":
                            case "5.1":
                            case "5.2":
                            case "5.4":
                            case "5.5":
                            case "5.6":
                            case "5.7":
                                Log.e("商品id11", "     " + goodItem.order_goods_id);
                                activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", goodItem.order_goods_id));
                                break;
                            case "5.3":
                                Log.e("商品id222", "     " + goodItem.order_goods_id);
                                activity.startActivity(new Intent(activity, RefundDetailsActivity.class).putExtra("integral_order_id", goodItem.order_goods_id));
                                break;
                        }
                    }
                });
                // setType returns an empty label for statuses it does not list, for example "4.4",
                // so the button then shows no text.
                holder.tk.setText(setType(goodItem.status));
            }
        }
    }

    /**
     * Maps a status to the refund button label. It keeps the initial empty string when no case
     * matches, and throws NullPointerException if status is null.
     */
    private String setType(String status) {
        String s = "";
        switch (status) {
            case "1.1":
            case "1.2":
            case "1.3":
            case "2.1":
            case "2.2":
            case "0.1":
                s = "退款";
                break;
            case "3.1":
            case "4.1":
                s = "申请售后";
                break;
            case "4.2":
                // The labels for 4.2 and 4.3 end with a trailing space.
                s = "退款成功 ";
                break;
            case "4.3":
                s = "退货成功 ";
                break;
            case "5.1":
                s = "申请退款中";
                break;
            case "5.2":
                s = "申请退款中";
                break;
            case "5.3":
                s = "同意退货,请填写物流单号";
                break;
            case "5.5":
                s = "退款失败";
                break;
            case "5.4":
                s = "退货中";
                break;
            case "5.6":
                s = "退款失败";
                break;
            case "5.7":
                s = "退款失败";
                break;
        }

        return s;
    }

    @Override
    public int getItemCount() {
        // The adapter holds the caller's list itself, so the count follows that list. Changes to
        // it appear only after the adapter is notified.
        return goodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same fixed type, so all rows share one holder layout.
        return 5;
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_detail_goodiv)
        ImageView goodiv;
        @BindView(R.id.shop_order_detail_goodtitle)
        TextView title;
        @BindView(R.id.shop_order_detail_goodattr)
        TextView goodattr;
        @BindView(R.id.shop_order_detail_goodprice)
        TextView goodprice;
        @BindView(R.id.shop_order_detail_number)
        TextView number;

        /**
         * Container of the refund button tk. Its visibility is what the refund logic toggles.
         */
        @BindView(R.id.shop_order_detail_frfund)
        ViewGroup refund;
        @BindView(R.id.shop_order_detail_tk)
        TextView tk;
        @BindView(R.id.shop_order_detail_integral)
        TextView integral;
        @BindView(R.id.shop_order_detail_add)
        TextView add;
        @BindView(R.id.shop_order_detail_money)
        TextView money;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields through
            // OrderDetailsGoodView$ViewHolder_ViewBinding, and throws if an id is absent from the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
