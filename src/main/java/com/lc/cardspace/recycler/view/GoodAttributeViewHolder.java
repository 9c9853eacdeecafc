package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.GoodAttributeAdapter;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.view.GoodAttributeView;
import com.zcx.helper.adapter.AppHolderAdapter;
import com.zcx.helper.view.line.RadioLineView;

/**
 * 商品属性: one attribute group of the attribute dialogs, its name above a single-choice row of its
 * values. Choosing a value marks it isSelect (the others of the group cleared) and tells the
 * GoodAttributeAdapter through onSelected, where the dialog reads the choices back.
 */
public class GoodAttributeViewHolder extends AppHolderAdapter.ViewHolder<GoodAttributeEntity> {

    @BindView(R.id.good_attribute_item_name)
    TextView name;

    @BindView(R.id.good_attribute_item_line)
    GoodAttributeView line;

    protected GoodAttributeViewHolder(AppHolderAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_good_attribute;
    }

    @Override
    protected void load(Context context, int position, View itemView, GoodAttributeEntity entity) {
        name.setText(entity.attr_name);
        // The line works on entity.list itself, so the isSelect flags the dialog preset show as
        // chosen and a tap changes them in place.
        line.setList(entity.list);
        line.setOnItemSelectListener(new RadioLineView.OnItemSelectListener<GoodAttributeEntity.Attribute>() {
            @Override
            public void onItemSelect(int index, GoodAttributeEntity.Attribute attribute) {
                if (adapter instanceof GoodAttributeAdapter) {
                    ((GoodAttributeAdapter) adapter).onSelected();
                }
            }
        });
    }
}
