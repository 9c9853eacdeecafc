/*
 * Draws one shop's row with logo, name and the two pay buttons. load draws the current payType as
 * chosen and wires both buttons to choose. choose restyles the buttons and passes the item and the
 * new type to the adapter's change listener. The row never writes payType itself.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShopPayTypeAdapter;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

/**
 * 一个店铺的支付方式 in the pay-type dialog: "1" 在线支付, "2" 货到付款. Payment on delivery is
 * offered only for shops of type "3". A tap shows the choice and reports it to the adapter's
 * OnChange; the dialog writes it onto the shop when the user completes.
 */
public class ShopPayTypeView extends ViewHolder<OrderShopItem> {

    @BindView(R.id.shop_pay_type_logo)
    ImageView logo;

    @BindView(R.id.shop_pay_type_name)
    TextView name;

    @BindView(R.id.shop_pay_type_online)
    TextView online;

    @BindView(R.id.shop_pay_type_delivery)
    TextView delivery;

    public ShopPayTypeView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_shop_pay_type;
    }

    @Override
    public void load(int position, final OrderShopItem item) {
        GlideLoader.getInstance().get(object, item.logo, logo);
        name.setText(item.shopname);
        // The visibility is set on every load, so a reused row cannot keep the delivery button
        // from an earlier shop.
        delivery.setVisibility("3".equals(item.type) ? View.VISIBLE : View.GONE);
        // Any payType other than "2", including null or empty, is drawn as online payment.
        show("2".equals(item.payType) ? "2" : "1");
        // The listeners are replaced on each load so they capture the current item.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item, "1");
            }
        });
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item, "2");
            }
        });
    }

    /**
     * Restyles the buttons at once, then reports the choice. The cast assumes the holder belongs
     * to a ShopPayTypeAdapter and throws ClassCastException otherwise. When change is null, a tap
     * changes only the look.
     */
    private void choose(OrderShopItem item, String payType) {
        show(payType);
        ShopPayTypeAdapter shopPayTypeAdapter = (ShopPayTypeAdapter) adapter;
        if (shopPayTypeAdapter.change != null) {
            shopPayTypeAdapter.change.onType(item, payType);
        }
    }

    /**
     * Styles the button of payType as chosen and the other one as not.
     */
    private void show(String payType) {
        style(online, "1".equals(payType));
        style(delivery, "2".equals(payType));
    }

    /**
     * The chosen style sets the e7 shape, and setViewColor then refills it with the stored main
     * colour when there is one. The unchosen style resets both text colour and background, which
     * also drops that fill. A previously chosen button therefore looks unchosen again.
     */
    private void style(TextView textView, boolean on) {
        if (on) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_e7_solid_corners10);
            ChangeUtils.setViewColor(textView);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.s20));
            textView.setBackgroundResource(R.drawable.shape_f5_solid_corners10);
        }
    }
}
