package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.MyOrderDetailsActivity;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

/**
 * The goods of one order in the order list, one row per good, inside MyOrderAdapter's row. Each
 * row shows the image, name, attributes, a unit price that depends on pay type, the quantity, the
 * order's delivery way and, for goods in after-sale, their refund state. Tapping a row opens the
 * order's details.
 */
public class MyOrderGoodView extends RecyclerView.Adapter<MyOrderGoodView.ViewHolder> {
    private Activity activity;
    /**
     * Kept by reference, so the order's own list is what is shown.
     */
    private List<MyOrderGoodItem> goodItems;
    /**
     * The order's delivery way: "1" same-city delivery, "2" self pickup, "3" express. It is the
     * same for every good of the order.
     */
    private String distribution_type;

    public MyOrderGoodView(Activity activity, List<MyOrderGoodItem> goodItems, String distribution_type) {
        this.activity = activity;
        this.goodItems = goodItems;
        this.distribution_type = distribution_type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_order_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyOrderGoodItem goodItem = goodItems.get(position);
        GlideLoader.getInstance().get(activity, goodItem.file, holder.image, R.mipmap.glide180_180);
        holder.title.setText(goodItem.goods_name);
        holder.attr.setText(goodItem.attr);
        // For quantity "2" this shows "x2".
        holder.number.setText("x" + goodItem.quantity);

        // "1" shows points only, "3" points plus money, anything else money only. A price that is
        // not a number is shown as it came.
        String payType = goodItem.pay_type == null ? "" : goodItem.pay_type;
        switch (payType) {
            case "1":
                holder.integral.setText(integral(goodItem.single_integral) + "积分");
                holder.integral.setVisibility(View.VISIBLE);
                holder.add.setVisibility(View.GONE);
                holder.money.setVisibility(View.GONE);
                break;
            case "3":
                holder.integral.setText(integral(goodItem.single_integral) + "积分");
                holder.money.setText("¥" + price(goodItem.single_price));
                holder.integral.setVisibility(View.VISIBLE);
                holder.add.setVisibility(View.VISIBLE);
                holder.money.setVisibility(View.VISIBLE);
                break;
            default:
                holder.money.setText("¥" + price(goodItem.single_price));
                holder.integral.setVisibility(View.GONE);
                holder.add.setVisibility(View.GONE);
                holder.money.setVisibility(View.VISIBLE);
                break;
        }
        ChangeUtils.setTextColor(holder.integral);
        ChangeUtils.setTextColor(holder.add);
        ChangeUtils.setTextColor(holder.money);

        String distribution = distribution(distribution_type);
        if (TextUtils.isEmpty(distribution)) {
            holder.distribution.setVisibility(View.GONE);
        } else {
            holder.distribution.setVisibility(View.VISIBLE);
            holder.distribution.setText(distribution);
        }

        // Goods with no after-sale going on show no state.
        String refund = refundState(goodItem.status);
        if (TextUtils.isEmpty(refund)) {
            holder.refund.setVisibility(View.GONE);
        } else {
            holder.refund.setVisibility(View.VISIBLE);
            holder.refund.setText(refund);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is named by its order_attach_id under the "integral_order_id" key, as
                // the other order screens read it.
                activity.startActivity(new Intent(activity, MyOrderDetailsActivity.class)
                        .putExtra("integral_order_id", goodItem.order_attach_id));
            }
        });
    }

    /**
     * "12.5" gives "12.50"; empty or non-numeric text is returned as it is.
     */
    private String price(String price) {
        try {
            return UtilFormat.getInstance().formatPrice(Float.parseFloat(price));
        } catch (Exception e) {
            return price == null ? "" : price;
        }
    }

    /**
     * Whole points: "20.00" gives "20"; text that is not a number is returned as it is.
     */
    private String integral(String integral) {
        try {
            return String.valueOf((int) Float.parseFloat(integral));
        } catch (Exception e) {
            return integral == null ? "" : integral;
        }
    }

    /**
     * The label of a delivery way, "" for an unknown one.
     */
    private String distribution(String distribution_type) {
        if (distribution_type == null) {
            return "";
        }
        switch (distribution_type) {
            case "1":
                return "同城配送";
            case "2":
                return "门店自提";
            case "3":
                return "快递配送";
        }
        return "";
    }

    /**
     * The after-sale state of a good, with the status codes of OrderDetailsGoodView; "" when the
     * good is not in after-sale.
     */
    private String refundState(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "4.2":
                return "退款成功";
            case "4.3":
                return "退货成功";
            case "5.1":
            case "5.2":
                return "退款中";
            case "5.3":
                return "待退货";
            case "5.4":
                return "退货中";
            case "5.5":
            case "5.6":
            case "5.7":
                return "退款失败";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return goodItems == null ? 0 : goodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The goods lists of all orders share one pool, and every row uses the same layout.
        // OrderDetailsGoodView uses 5 and OrderDetailsJfView 7.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView attr;
        TextView distribution;
        TextView refund;
        TextView integral;
        TextView add;
        TextView money;
        TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.my_order_good_iv);
            title = (TextView) itemView.findViewById(R.id.my_order_good_title);
            attr = (TextView) itemView.findViewById(R.id.my_order_good_attr);
            distribution = (TextView) itemView.findViewById(R.id.my_order_good_distribution);
            refund = (TextView) itemView.findViewById(R.id.my_order_good_refund);
            integral = (TextView) itemView.findViewById(R.id.my_order_good_integral);
            add = (TextView) itemView.findViewById(R.id.my_order_good_add);
            money = (TextView) itemView.findViewById(R.id.my_order_good_money);
            number = (TextView) itemView.findViewById(R.id.my_order_good_number);
        }
    }
}
