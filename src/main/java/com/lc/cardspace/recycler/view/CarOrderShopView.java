/*
 * Shows one shop header in an order list by loading the shop logo with Glide into the image view
 * and setting the shop name. The load method also hides the ll layout on each bind. The layout
 * resource supplies the car_order_shop_logo, car_order_shop_name and ll ids bound to these fields.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

public class CarOrderShopView extends ViewHolder<OrderShopItem> {

	@BindView(R.id.car_order_shop_logo)
	ImageView shop;

	@BindView(R.id.car_order_shop_name)
	TextView name;

	@BindView(R.id.ll)
	LinearLayout ll;



	@Override
	public int resourceId() {
		return R.layout.car_order_shop_view;
	}

	public CarOrderShopView(AppRecyclerAdapter adapter, Context context, View itemView) {
		super(adapter, context, itemView);
	}

	@Override
	public void load(int index, final OrderShopItem shopItem) {
		GlideLoader.getInstance().get(context,shopItem.logo,shop);

		name.setText(shopItem.shopname);
		ll.setVisibility("1".equals("1")? View.GONE:View.VISIBLE);
	}
}
