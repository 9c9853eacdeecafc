/*
 * Builds a banner page for a store, with a goods image, the store logo and the store name, all
 * filled from a ShopListItem in onBind. Only the goods image reacts to taps, opening the store's
 * detail screen by store_id. The three views are kept from createView, so it must run before
 * onBind.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsActivity;
import com.lc.cardspace.entity.ShopListItem;
import com.lc.cardspace.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BannerView4Holder implements MYViewHolder<ShopListItem> {
    /**
     * Filled in createView and reused by every onBind on this holder.
     */
    private ImageView mGoodView,mShopView;
    private TextView shopName;



    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item4, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mGoodView = (ImageView) view.findViewById(R.id.banner4_good_iv);
        mShopView = (ImageView) view.findViewById(R.id.banner4_shop_iv);
        shopName = (TextView) view.findViewById(R.id.banner4_shop_name);


        return view;
    }

    @Override
    public void onBind(final Context context, int position, final ShopListItem homeBanenerItem) {
        // file goes to the large goods image and logo to the small store image, each with its own
        // mipmap resource.
        GlideLoader.getInstance().get(context,homeBanenerItem.file,mGoodView,R.mipmap.glide480_480);
        GlideLoader.getInstance().get(context,homeBanenerItem.logo,mShopView,R.mipmap.glide180_180);
        shopName.setText(homeBanenerItem.store_name);

        // The logo and the name get no listener, so a tap on them does nothing.
        mGoodView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,ShopDetailsActivity.class)
                        .putExtra("store_id",homeBanenerItem.store_id)
                );

            }
        });
    }
}
