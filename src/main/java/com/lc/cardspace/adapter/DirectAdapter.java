/*
 * Fills each item_direct row from a CardDirectBean.ResultBean: the title, an image loaded from
 * good_img, and a flow layout of tag chips built from the item's label string. BaseQuickAdapter
 * calls convert for each row it binds. Because rows are recycled, convert empties the flow layout
 * first and then rebuilds the chips for the current item. An empty or null label leaves the flow
 * layout empty.
 */
package com.lc.cardspace.adapter;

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
import com.lc.cardspace.entity.CardDirectBean;
import com.lc.cardspace.utils.StringToListUtil;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.flowlayout.MyFlowLayout;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class DirectAdapter extends BaseQuickAdapter<CardDirectBean.ResultBean, BaseViewHolder> {
    public DirectAdapter(@Nullable List<CardDirectBean.ResultBean> data) {
        super(R.layout.item_direct, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDirectBean.ResultBean item) {
        helper.setText(R.id.item_direct_title, item.title);
        GlideLoader.getInstance().get(item.good_img, ((ImageView) helper.getView(R.id.item_direct_img)));
        ((MyFlowLayout) helper.getView(R.id.item_direct_flow)).removeAllViews();
        if (!TextUtils.isEmpty(item.label)) {
            // One LayoutParams with a 5dp right margin is shared by all chips in the row. The
            // margin gives the spacing between adjacent chips.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, Utils.dp2px(mContext, 5), 0);
            // StringToListUtil.list is called again on every loop test and for each chip's text,
            // so the label is converted afresh each time. The chip count equals the size of the
            // resulting list.
            for (int j = 0; j < StringToListUtil.list(item.label).size(); j++) {
                TextView textView = new TextView(mContext);
                textView.setBackgroundResource(R.drawable.shape_009944_3);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_009944));
                textView.setPadding(Utils.dp2px(mContext, 6), Utils.dp2px(mContext, 3), Utils.dp2px(mContext, 6), Utils.dp2px(mContext, 3));
                // The size is in raw pixels, taken from the scale-screen helper for 24, rather
                // than in sp. The chip text therefore follows the helper's scaling, not the user's
                // font setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(24));
                textView.setText((CharSequence) StringToListUtil.list(item.label).get(j));
                textView.setLayoutParams(layoutParams);
                ((MyFlowLayout) helper.getView(R.id.item_direct_flow)).addView(textView, layoutParams);
            }
        }
    }
}
