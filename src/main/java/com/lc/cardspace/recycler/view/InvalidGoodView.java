package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.InvalidGoodItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;

/**
 * 失效商品: a cart good that can no longer be bought, shown greyed with the reason.
 */
public class InvalidGoodView extends ViewHolder<InvalidGoodItem> {

    @BindView(R.id.car_invalid_good_image)
    ImageView image;

    @BindView(R.id.car_invalid_good_title)
    TextView title;

    @BindView(R.id.car_invalid_good_attr)
    TextView attr;

    @BindView(R.id.car_invalid_good_reason)
    TextView reason;

    public InvalidGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_invalid_good;
    }

    @Override
    public void load(int position, InvalidGoodItem item) {
        GlideLoader.getInstance().get(object, item.thumb_img, image);
        title.setText(item.title);
        if (TextUtil.isNull(item.attr)) {
            attr.setVisibility(View.GONE);
        } else {
            attr.setVisibility(View.VISIBLE);
            attr.setText(item.attr);
        }
        // is_putaway "0" means the good was taken off the shelf; otherwise the chosen
        // specification is what became invalid.
        reason.setText("0".equals(item.is_putaway) ? "商品已下架" : "商品已失效");
    }
}
