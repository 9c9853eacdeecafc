/*
 * Renders one product line on the confirm-order screen and, for cart items, lets the buyer change
 * its quantity. load fills the title, attribute, count and price, and picks between the points and
 * money layouts. It then loads the thumbnail and, when isCar is set, seeds a
 * ConfirmOrderCalculateView and hooks up its callbacks. Each quantity change mutates the bound
 * OrderGoodItem in place and posts a ConfirmOrderChange holding that same object on the default
 * EventBus, so subscribers read the new number from it.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.eventbus.ConfirmOrderChange;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.view.ConfirmOrderCalculateView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单商品
 */
public class OrderGoodView extends CarGoodViewHolder<OrderGoodItem> {

    @BindView(R.id.car_order_good_image)
    ImageView image;
    @BindView(R.id.car_order_good_name)
    TextView name;
    @BindView(R.id.car_order_good_attr)
    TextView attr;
    @BindView(R.id.car_order_good_number)
    TextView number;
    @BindView(R.id.car_order_good_price)
    TextView price;
    @BindView(R.id.car_order_good_integral)
    TextView integral;
    @BindView(R.id.car_order_good_add)
    TextView add;
    @BindView(R.id.car_order_good_money)
    TextView money;
    @BindView(R.id.confirm_order_culate)
    ConfirmOrderCalculateView calculateView;
    @BindView(R.id.confirm_order_cu)
    LinearLayout ca;

    public OrderGoodView(AppRecyclerAdapter<?> adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    //OrderGoodItem Bean类
    @Override
    public void load(final Context context, AppCarAdapter adapter, final OrderGoodItem orderGoodItem, boolean isEdit) {
        name.setText(orderGoodItem.title);
        // Attribute text is blanked for null, an empty string and the literal text "null"; any
        // other value is shown as is.
        attr.setText(orderGoodItem.attr==null||orderGoodItem.attr.equals("null")||orderGoodItem.attr.equals("")?"":orderGoodItem.attr);
        number.setText("x" + orderGoodItem.number);
        // The price view always shows the formatted price run through MoneyUtils, whichever layout
        // is chosen below.
        price.setText(MoneyUtils.setMoneyAndSymbol("¥"+UtilFormat.getInstance().formatPrice(orderGoodItem.price)));

        // There are three layouts: points plus money joined by " + ", points only, and money only.
        // When neither value is positive, the money-only layout is used.
        if (orderGoodItem.select_integral > 0 && orderGoodItem.price > 0) {
            // Example: select_integral 100 with price 5 shows "100积分", " + " and the formatted ¥
            // amount side by side.
            add.setText(" + ");
            integral.setText(orderGoodItem.select_integral + "积分");
            money.setText("¥"+UtilFormat.getInstance().formatPrice(orderGoodItem.price));
            add.setVisibility(View.VISIBLE);
            money.setVisibility(View.VISIBLE);
            integral.setVisibility(View.VISIBLE);
        } else if (orderGoodItem.select_integral > 0 && orderGoodItem.price <= 0) {
            integral.setText(orderGoodItem.select_integral + "积分");
            add.setVisibility(View.GONE);
            money.setVisibility(View.GONE);
            integral.setVisibility(View.VISIBLE);
        } else {
            money.setText("¥"+UtilFormat.getInstance().formatPrice(orderGoodItem.price));
            add.setVisibility(View.GONE);
            money.setVisibility(View.VISIBLE);
            integral.setVisibility(View.GONE);
        }
        // Colours are applied after every branch, including to views that were just hidden.
        ChangeUtils.setTextColor(integral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(add);
        GlideLoader.getInstance().get(object, orderGoodItem.thumb_img, image);

        // Only when isCar is true is the quantity area made visible and the stepper's number and
        // callback reset. Otherwise ca and calculateView are left as an earlier bind set them.
        if(orderGoodItem.isCar){
            ca.setVisibility(View.VISIBLE);
            calculateView.setNumber(""+orderGoodItem.number);
            calculateView.setOnCalculateCallBack(new ConfirmOrderCalculateView.OnCalculateCallBack() {
                @Override
                public void addNum(int num) {
                    // The increment uses the item's own number, not the num argument, so a count
                    // of 3 becomes 4 whatever the stepper reports.
                    orderGoodItem.number = orderGoodItem.number+1;
                    ConfirmOrderChange change = new ConfirmOrderChange();
                    change.orderGoodItem = orderGoodItem;
                    EventBus.getDefault().post(change);

                }

                @Override
                public void delNum(int num) {
                    // When the stepper reports 1, nothing changes and no event is posted.
                    // Otherwise the item's number drops by one, so a count of 2 becomes 1.
                    if(num == 1)
                        return;
                    orderGoodItem.number = orderGoodItem.number-1;
                    ConfirmOrderChange change = new ConfirmOrderChange();
                    change.orderGoodItem = orderGoodItem;
                    EventBus.getDefault().post(change);
                }

                @Override
                public void setNum(int number) {
                    // The stepper's value becomes the new count directly and is posted like the
                    // other two changes.
                    orderGoodItem.number = number;
                    ConfirmOrderChange change = new ConfirmOrderChange();
                    change.orderGoodItem = orderGoodItem;
                    EventBus.getDefault().post(change);
                }
            });
        }
    }


    @Override
    public int resourceId() {
        return R.layout.item_order_good;
    }


}
