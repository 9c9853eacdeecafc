package com.lc.cardspace.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.utils.ChangeUtils;

import java.util.List;

/**
 * Drop-down list of sort choices shown under a filter bar, over a dimmed shade. The selected
 * choice is drawn in the main colour with a check mark. Tapping a row makes it the only selected
 * one, closes the popup and reports the item; tapping the shade just closes it.
 */
public class ClassilyTabPopup extends PopupWindow {

    /** Told of the row tapped, after the popup has closed. */
    public interface OnItemClickCallBack {
        void onItemClick(MultipleView item);
    }

    private final Context mContext;
    private final OnItemClickCallBack mCallBack;
    private final LinearLayout mList;

    public ClassilyTabPopup(Context context, OnItemClickCallBack callBack) {
        super(context);
        mContext = context;
        mCallBack = callBack;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_classily_tab, null);
        mList = view.findViewById(R.id.classily_tab_list);
        view.findViewById(R.id.classily_tab_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Shows one row per item, the items with isSelect set drawn as selected. The list is kept:
     * a tap sets isSelect on the tapped item and clears it on the others.
     */
    public void load(final List<MultipleView> list) {
        mList.removeAllViews();
        if (list == null) {
            return;
        }
        for (final MultipleView item : list) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_classily_tab, mList, false);
            TextView name = row.findViewById(R.id.classily_tab_name);
            ImageView check = row.findViewById(R.id.classily_tab_check);
            name.setText(item.name);
            if (item.isSelect) {
                name.setTextColor(mContext.getResources().getColor(R.color.cblue));
                ChangeUtils.setTextColor(name);
                check.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor(check);
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.s20));
                check.setVisibility(View.INVISIBLE);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (MultipleView other : list) {
                        other.isSelect = other == item;
                    }
                    load(list);
                    dismiss();
                    if (mCallBack != null) {
                        mCallBack.onItemClick(item);
                    }
                }
            });
            mList.addView(row);
        }
    }
}
