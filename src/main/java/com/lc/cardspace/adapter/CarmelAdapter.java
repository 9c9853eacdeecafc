/*
 * Binds each card-code product row in a BaseQuickAdapter list. The base adapter calls convert once
 * for each row it binds. Each call reads one CardCarmelBean.ResultBean and does four things: it
 * shows or hides a sold-out marker from stock, fills in the title, the price and a struck-through
 * face value, loads the product image, and rebuilds a flow layout of label tags.
 */
package com.lc.cardspace.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.CardCarmelBean;
import com.lc.cardspace.utils.StringToListUtil;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.flowlayout.MyFlowLayout;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CarmelAdapter extends BaseQuickAdapter<CardCarmelBean.ResultBean, BaseViewHolder> {

    /**
     * Every row inflates the item_carmel layout, and data is the starting list of products.
     */
    public CarmelAdapter(@Nullable List<CardCarmelBean.ResultBean> data) {
        super(R.layout.item_carmel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardCarmelBean.ResultBean item) {
        // For this adapter's setGone the flag means visible, so the sold marker shows only when
        // stock is exactly 0. Both branches run, so a recycled row is reset either way.
        if (item.stock == 0) {
            helper.setGone(R.id.item_carmel_sold, true);
        } else {
            helper.setGone(R.id.item_carmel_sold, false);
        }
        helper.setText(R.id.item_carmel_title, item.title);
        helper.setText(R.id.item_carmel_price, "¥" + item.price);
        helper.setText(R.id.item_carmel_old, "¥" + item.face_value);
        TextView oldPrice = helper.getView(R.id.item_carmel_old);
        // OR-ing keeps the view's other paint flags and does no harm when a recycled row already
        // has the strike flag.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        GlideLoader.getInstance().get(item.good_img, (ImageView) helper.getView(R.id.item_carmel_img));
        ((MyFlowLayout) helper.getView(R.id.item_carmel_flow)).removeAllViews();
        // The flow layout is emptied just before this check because rows are recycled, and tags
        // from an earlier item would otherwise pile up. New tags are added only when label is
        // non-empty.
        if (!TextUtils.isEmpty(item.label)) {
            // A single params object with 5 dp right and bottom margins is shared by every tag,
            // which spaces the tags apart in the flow.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, Utils.dp2px(mContext, 5), Utils.dp2px(mContext, 5));
            // StringToListUtil turns label into a list on each pass, and one TextView tag is
            // created per entry, in list order.
            for (int i = 0; i < StringToListUtil.list(item.label).size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.drawable.shape_009944_3);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_009944));
                textView.setPadding(Utils.dp2px(mContext, 6), Utils.dp2px(mContext, 3), Utils.dp2px(mContext, 6), Utils.dp2px(mContext, 3));
                // The text size is given in raw pixels, using the scale helper's size for 24.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                textView.setText(StringToListUtil.list(item.label).get(i));
                textView.setLayoutParams(layoutParams);
                ((MyFlowLayout) helper.getView(R.id.item_carmel_flow)).addView(textView, layoutParams);
            }
        }
    }
}
