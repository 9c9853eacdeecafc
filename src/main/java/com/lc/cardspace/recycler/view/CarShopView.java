/*
 * Fills a cart row that heads one shop's goods. It sets the shop title and checkbox, opens the
 * shop page from the name, and shows a coupon button only when both the global switch and the
 * shop's coupon status allow it. Tapping the coupon button first passes through the login check,
 * then runs goodCouponPost for this shop. Both coupon request callbacks show the results in a
 * CarCouponDialog, or a short toast when the list is empty.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.conn.CarCouponNoLoginPost;
import com.lc.cardspace.conn.GoodCouponPost;
import com.lc.cardspace.dialog.CarCouponDialog;
import com.lc.cardspace.entity.CarCouponNoLoginBean;
import com.lc.cardspace.recycler.item.CarShopItem;
import com.lc.cardspace.view.CheckView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ShopViewHolder;
import com.zcx.helper.http.AsyCallBack;

public class CarShopView extends ShopViewHolder<CarShopItem> {

	/**
	 * Holds the most recently shown coupon dialog, replaced on each successful non-empty result.
	 */
	public CarCouponDialog dialog;

	@BindView(R.id.car_shop_name)
	TextView name;

	@BindView(R.id.car_shop_llbg)
	RelativeLayout llbg;

	@BindView(R.id.car_shop_check)
	CheckView check;

	@BindView(R.id.car_shop_check_layout)
	View layout;

	@BindView(R.id.car_shop_coupon)
	TextView coupon;



	public CarShopView(AppRecyclerAdapter adapter, Context context, View itemView) {
		super(adapter, context, itemView);
	}

	@Override
	public int resourceId() {
		return R.layout.item_car_shop;
	}

	@Override
	public void load(final Context context, final AppCarAdapter adapter, final CarShopItem shopItem, boolean isDelete) {
		name.setText(shopItem.title);


		// After the selection change the click also calls adapter.accounting, in that order, so
		// the adapter sees the new shop selection first.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				check.setCheck(!check.isCheck());
				adapter.shopSelect(shopItem, check.isCheck());
				adapter.accounting();
			}
		});
		check.setCheck(isDelete ? shopItem.isDelete: shopItem.isSelect, false);

		// Passes shop_id under the extra key integral_order_id.
		name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context,NewShopActivity.class)
						.putExtra("integral_order_id",shopItem.shop_id));
			}
		});

		// The coupon button appears only when swichInfo exists, its is_coupon is "1", and the
		// shop's coupon_status is not "0". Every other case hides it, which also resets a reused
		// holder.
		if (BaseApplication.swichInfo!=null && BaseApplication.swichInfo.is_coupon.equals("1")) {
			if (shopItem.coupon_status.equals("0")) {
				coupon.setVisibility(View.GONE);
			} else {
				coupon.setVisibility(View.VISIBLE);
				coupon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The callback receives a token and runs with request code 200. The shop
						// title passed to execute comes back as the callback's Object argument,
						// where it is cast to String for the dialog.
						LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
							@Override
							public void login(String token) {
								goodCouponPost.refreshToken(token);
								goodCouponPost.store_id=shopItem.shop_id;
								goodCouponPost.goods_classify_id=shopItem.goods_classify_id;
								goodCouponPost.execute(shopItem.title);
							}
						}, 200);
					}
				});
			}
		}else {
			coupon.setVisibility(View.GONE);
		}
	}

	/**
	 * Any code other than 0 is ignored silently; code 0 shows the dialog for a non-empty result
	 * and a toast for an empty one.
	 */
	public CarCouponNoLoginPost carCouponNoLoginPost = new CarCouponNoLoginPost(new AsyCallBack<CarCouponNoLoginBean>() {
		@Override
		public void onSuccess(String toast, int type, Object o, CarCouponNoLoginBean bean) throws Exception {
			if (bean.code == 0) {
				if (bean.result.size() > 0) {
					dialog = new CarCouponDialog(context, bean.result, (String) o);
					dialog.show();
				} else {
					ToastUtils.showShort("暂无优惠券");

				}
			}

		}
	});

	/**
	 * Shared by every coupon click on this holder: store_id and goods_classify_id are overwritten
	 * just before each execute.
	 */
	private GoodCouponPost goodCouponPost = new GoodCouponPost(new AsyCallBack<GoodCouponPost.Info>() {
		@Override
		public void onSuccess(String toast, int type, Object o, GoodCouponPost.Info info) throws Exception {
			if (info.code == 0) {
				if (info.list.size() > 0) {
					dialog = new CarCouponDialog(context, info.list, (String) o);
					dialog.show();
				} else {
					ToastUtils.showShort("暂无优惠券");

				}
			}
		}
	});

}
