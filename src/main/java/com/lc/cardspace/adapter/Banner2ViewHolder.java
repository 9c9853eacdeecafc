/*
 * Builds one banner page and binds a ThemeBean to it: the page shows the item's image, and a tap
 * opens a screen chosen by the item's type string, with content as that screen's argument.
 * createView must run before onBind, since onBind draws into the image view that createView stored
 * and sets its listener.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.WebActivity;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class Banner2ViewHolder implements MYViewHolder<ThemeBean> {
    /**
     * The image view of the page created last; onBind uses it.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_2, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mImageView = (ImageView) view.findViewById(R.id.banner_image_2);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final ThemeBean homeBanenerItem) {
        GlideLoader.getInstance().get(context, homeBanenerItem.file, mImageView,R.mipmap.glide700_188);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" opens a web page with title and content, "1" opens a goods detail for
                // content, and "2" opens NewShopActivity with content as integral_order_id; any
                // other value does nothing. type must be non-null, since a switch on a null String
                // throws NullPointerException.
                switch (homeBanenerItem.type){
                    case "0":
                        WebActivity.startActivitys(context,homeBanenerItem.title,homeBanenerItem.content);
                        break;
                    case "1":
                        GoodDeatilsActivity.StartActivity(context, homeBanenerItem.content);
                        break;
                    case "2":
                        context.startActivity(new Intent(context, NewShopActivity.class)
                                .putExtra("integral_order_id", homeBanenerItem.content));
                        break;
                }
            }
        });
    }
}
