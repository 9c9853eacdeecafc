/*
 * Shows one product thumbnail using the pay-type item layout. load hands the image URL to
 * GlideLoader and sets the image's first margin argument. That value comes from
 * ScaleScreenHelperFactory.getWidthHeight(26) at position 0 and from getWidthHeight(16) at every
 * other position.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class OrderGoodItemView extends ViewHolder<OrderGoodItem> {
    @BindView(R.id.pay_type_image)
    ImageView image;
    public OrderGoodItemView(AppRecyclerAdapter<?> adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, OrderGoodItem o) {
        Log.e("支付图片","   "+position+"    "+o.thumb_img);
        GlideLoader.getInstance().get(object,o.thumb_img,image);
        // Both branches set the margin, so a recycled view does not keep the first item's larger
        // offset.
        if(position == 0){
            ScaleScreenHelperFactory.getInstance().loadViewMargin(image, ScaleScreenHelperFactory.getInstance().getWidthHeight(26), 0, 0, 0);
        }else {
            ScaleScreenHelperFactory.getInstance().loadViewMargin(image, ScaleScreenHelperFactory.getInstance().getWidthHeight(16), 0, 0, 0);
        }

    }

    @Override
    public int resourceId() {
        return R.layout.item_pay_type;
    }
}
