/*
 * Recycler row for the empty cart: resourceId names the layout, CarEmptyView_ViewBinding assigns
 * the go button, and load styles that button and wires its click to post a tab switch on the
 * default EventBus and then trim the activity stack down to MainActivity.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.recycler.item.CarEmptyItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车没有可购买的商品时显示的空视图, with a button back to the home tab.
 */
public class CarEmptyView extends ViewHolder<CarEmptyItem> {

    @BindView(R.id.car_empty_go)
    TextView go;

    public CarEmptyView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_empty;
    }

    @Override
    public void load(int position, CarEmptyItem item) {
        // The styling and listener do not depend on the item, so every bind gives the same result.
        ChangeUtils.setTextColor(go);
        ChangeUtils.setstroke(go, 1);
        // A new listener replaces the earlier one on each load, so a recycled row never fires
        // twice.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainItem(0) selects the home tab; screens above MainActivity are closed.
                EventBus.getDefault().post(new MainItem(0));
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        });
    }
}
