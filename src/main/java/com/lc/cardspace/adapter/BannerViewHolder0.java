/*
 * Renders one theme banner page as a blurred image: createView inflates the layout and keeps its
 * ImageView, and onBind loads ThemeBean.file into it through Glide, with no click handling.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.transformations.BlurTransformation;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BannerViewHolder0 implements MYViewHolder<ThemeBean> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item0, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mImageView = (ImageView) view.findViewById(R.id.banner0_image);
        return view;
    }

    @Override
    public void onBind(final Context context, final int position, ThemeBean homeBanenerItem) {

        // The blur runs before CenterCrop because bitmapTransform applies transformations in the
        // order given; the placeholder shows until the load finishes.
        Glide.with(context)
                .load(homeBanenerItem.file)
                .bitmapTransform(new BlurTransformation(context, 30, 4), new CenterCrop(context))
                .placeholder(R.mipmap.glide480_480)
                .into(mImageView);
    }
}
