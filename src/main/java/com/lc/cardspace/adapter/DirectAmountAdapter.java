/*
 * Fills each item_direct_amount option with its name, current price and old price, and draws the
 * old price struck through. The background is highlighted when the item's isSelect flag is set,
 * and a label is shown only when lables is non-null. Selection lives in the DirectAmountBean
 * items, so changing it means updating the beans and rebinding the rows.
 */
package com.lc.cardspace.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.DirectAmountBean;

import java.util.List;

public class DirectAmountAdapter extends BaseQuickAdapter<DirectAmountBean, BaseViewHolder> {
    public DirectAmountAdapter(@Nullable List<DirectAmountBean> data) {
        super(R.layout.item_direct_amount, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectAmountBean item) {
        helper.setText(R.id.item_dc_day, item.name);
        helper.setText(R.id.item_dc_amount, "¥" + item.price);
        helper.setText(R.id.item_dc_old, "¥" + item.price_y);
        TextView oldView = (TextView) helper.getView(R.id.item_dc_old);
        // OR-ing in the strike-through flag keeps the view's other paint flags, such as
        // anti-aliasing.
        oldView.setPaintFlags(oldView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.isSelect) {
            helper.setBackgroundRes(R.id.item_da_img, R.drawable.direct_amount_select);
        } else {
            helper.setBackgroundRes(R.id.item_da_img, R.drawable.bg_white_5);
        }
        // BaseViewHolder.setGone takes a visibility flag, so false hides the label view and true
        // shows it. A null lables hides the label, and any other value shows its toString text.
        if (item.lables == null) {
            helper.setGone(R.id.item_dc_label, false);
        } else {
            helper.setGone(R.id.item_dc_label, true);
            helper.setText(R.id.item_dc_label, item.lables.toString());
        }
    }
}
