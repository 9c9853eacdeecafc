/*
 * Shows each DirectTypeBean's name in item_direct_type and styles it by the item's isSelect flag.
 * Selected items get the select background and color_0073FF text, and others a white background
 * and black text. Both branches set background and text color, so a recycled row never keeps the
 * previous item's style.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.DirectTypeBean;

import java.util.List;

public class DirectTypeAdapter extends BaseQuickAdapter<DirectTypeBean, BaseViewHolder> {
    public DirectTypeAdapter(@Nullable List<DirectTypeBean> data) {
        super(R.layout.item_direct_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectTypeBean item) {
        helper.setText(R.id.item_dt_title, item.name);
        if (item.isSelect) {
            helper.setBackgroundRes(R.id.item_dt_title, R.drawable.shape_direct_select);
            helper.setTextColor(R.id.item_dt_title, mContext.getResources().getColor(R.color.color_0073FF));
        } else {
            helper.setBackgroundRes(R.id.item_dt_title, R.drawable.bg_white_5);
            helper.setTextColor(R.id.item_dt_title, mContext.getResources().getColor(R.color.black));
        }
    }
}
