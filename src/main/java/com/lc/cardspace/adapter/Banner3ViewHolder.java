/*
 * Builds a banner page that shows a ThemeBean's image and opens the goods detail screen on tap.
 * createView must run before onBind, which draws into and listens on the image view it stored.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class Banner3ViewHolder implements MYViewHolder<ThemeBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_3, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mImageView = (ImageView) view.findViewById(R.id.banner_image_3);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final ThemeBean homeBanenerItem) {
        GlideLoader.getInstance().get(context, homeBanenerItem.file, mImageView);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The goods id comes from adv_id here, not from content as in the type-switching
                // banner.
                GoodDeatilsActivity.StartActivity(context,homeBanenerItem.adv_id);
            }
        });
    }
}
