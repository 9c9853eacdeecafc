/*
 * Binds one store row in the multi-store picker. load shows the name, shows or hides the phone
 * number, and picks the check icon from isSelect. It then attaches two click listeners. Both
 * listeners pass the bound item to MultipleShopAdapter.selectItem, with false from the row and
 * true from the number.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.MultipleShopAdapter;
import com.lc.cardspace.entity.MultipleShopView;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppHolderAdapter;

/**
 * 多门店选择中的一个门店: check mark, name and phone number. Tapping the row selects the store;
 * tapping the number selects it and asks for the dial.
 */
public class MultipleShopViewHolder extends AppHolderAdapter.ViewHolder<MultipleShopView> {

    @BindView(R.id.multiple_shop_check)
    ImageView check;

    @BindView(R.id.multiple_shop_name)
    TextView name;

    @BindView(R.id.multiple_shop_number)
    TextView number;

    protected MultipleShopViewHolder(AppHolderAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_multiple_shop;
    }

    @Override
    protected void load(Context context, int position, View itemView, final MultipleShopView item) {
        name.setText(item.name);
        // Hiding the number view when it is blank also keeps a reused row from showing another
        // store's number; a hidden view cannot be tapped.
        if (TextUtil.isNull(item.number)) {
            number.setVisibility(View.GONE);
        } else {
            number.setVisibility(View.VISIBLE);
            number.setText(item.number);
        }
        // The selected icon is tinted through ChangeUtils; the other branch clears any tint, so
        // the two states always look different.
        if (item.isSelect) {
            check.setImageResource(R.mipmap.icon_roundchoose_yes);
            ChangeUtils.setImageColor(check);
        } else {
            check.setImageResource(R.mipmap.icon_roundchoose_no);
            // A reused row may still carry the tint of a selected store.
            check.setColorFilter(null);
        }
        // Listeners are set on every bind so that each captures the store now shown, not the one
        // the row held before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MultipleShopAdapter) adapter).selectItem(item, false);
            }
        });
        // The number view has its own listener, so a tap on it is handled there instead of by the
        // row's listener.
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MultipleShopAdapter) adapter).selectItem(item, true);
            }
        });
    }
}
