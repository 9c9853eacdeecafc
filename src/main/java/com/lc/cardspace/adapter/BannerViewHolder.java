/*
 * Renders one theme banner page as a single image and turns a tap into navigation: createView
 * inflates the layout and keeps its ImageView, and onBind loads ThemeBean.file into that view and
 * attaches a click handler that picks a destination screen from the item's type string.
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

public class BannerViewHolder implements MYViewHolder<ThemeBean> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item,null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    /**
     * The listener is set again on every bind and replaces the earlier one, so a tap always acts
     * on the item bound last.
     */
    @Override
    public void onBind(final Context context, final int position, final ThemeBean homeBanenerItem) {
        // 数据绑定
        GlideLoader.getInstance().get(context, homeBanenerItem.file, mImageView, R.mipmap.glide638_306);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" opens WebActivity with title and content, "1" passes content to
                // GoodDeatilsActivity, and "2" starts NewShopActivity with content in the
                // "integral_order_id" extra; any other type does nothing.
                switch (homeBanenerItem.type){
                    case "0" :
                        WebActivity.startActivitys(context, homeBanenerItem.title, homeBanenerItem.content);
                        break;
                    case "1" :
                        GoodDeatilsActivity.StartActivity(context,homeBanenerItem.content);
                        break;
                    case "2" :
                        context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id",homeBanenerItem.content));
                        break;
                }

            }
        });
    }
}
