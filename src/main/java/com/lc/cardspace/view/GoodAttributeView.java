/*
 * Single-choice line of product attribute chips built on RadioLineView. getView creates one chip
 * per GoodAttributeEntity.Attribute and shows its attr_value. onOn styles a chip with white text
 * on the e7 background and then passes it to ChangeUtils.setViewColor, while onOff gives it s20
 * text on the f5 background.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.line.RadioLineView;

public class GoodAttributeView extends RadioLineView<GoodAttributeEntity.Attribute> {
    /**
     * Created once from the constructor's context and reused by every getView call.
     */
    private LayoutInflater layoutInflater;

    public GoodAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onOff(View view) {
        TextView goodText = view.findViewById(R.id.attribute_text);
        goodText.setTextColor(getResources().getColor(R.color.s20));
        goodText.setBackgroundResource(R.drawable.shape_f5_solid_corners10);
    }

    @Override
    protected void onOn(View view) {
        TextView goodText = view.findViewById(R.id.attribute_text);
        goodText.setTextColor(getResources().getColor(R.color.white));
        goodText.setBackgroundResource(R.drawable.shape_e7_solid_corners10);
        // Runs after the default white-on-e7 styling, so anything it sets on goodText is applied
        // on top of those defaults.
        ChangeUtils.setViewColor(goodText);
    }

    @Override
    protected View getView(GoodAttributeEntity.Attribute attribute) {
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.item_attribute, null);
        View itemView = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        // Inflating with a null parent leaves the chip without layout params, so wrap-content
        // margin params are set here and the chip sizes to its text.
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView goodText = itemView.findViewById(R.id.attribute_text);
        goodText.setText(attribute.attr_value);
        return itemView;
    }
}
