/*
 * Shows the summary payment method for an order from a ShopPayTypeItem's list and makes the row
 * tappable. load writes the label into the second child of the type layout, which must be a
 * TextView. A tap posts a new, empty ShopPayTypeItem on the default EventBus as a signal.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class OrderPayTypeView extends ViewHolder<ShopPayTypeItem> {
    @BindView(R.id.car_order_shop_type)
    RelativeLayout type;

    public OrderPayTypeView(AppRecyclerAdapter<?> adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, ShopPayTypeItem item) {

        // With one entry, the label comes from its payType alone: "1" means online payment and any
        // other value means cash on delivery.
        if (item.list.size() == 1) {
            ((TextView) type.getChildAt(1)).setText(item.list.get(0).payType.equals("1") ? "在线支付" : "货到付款");
        } else {
            // y[0]: sum of pay types ("1" online, "2" on delivery), y[1]: count
            int[] y = new int[2];
            y[0] = 0;
            y[1] = 0;
            for (int i = 0; i < item.list.size(); i++) {
                y[0] += Integer.parseInt(item.list.get(i).payType);
                y[1]++;
            }
            // Example: types "1" and "2" give a sum of 3 and a count of 2, which matches neither
            // test, so both methods are shown. An empty list gives 0 and 0 and reads as online.
            if (y[0] == y[1]) {
                ((TextView) type.getChildAt(1)).setText("在线支付");
            } else if (y[0] == y[1] * 2) {
                ((TextView) type.getChildAt(1)).setText("货到付款");
            } else {
                ((TextView) type.getChildAt(1)).setText("在线支付 + 货到付款");
            }
            Log.e("onItemList: ", "y[0]" + y[0] + "y[1]" + y[1]);
        }
        type.setVisibility(View.VISIBLE);
        type.setOnClickListener(v -> {

            ShopPayTypeItem change = new ShopPayTypeItem();
            EventBus.getDefault().post(change);
        });
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_pay_type;
    }
}
