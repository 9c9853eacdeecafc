/*
 * A recycler row holder for one category tab. load binds the title, colours it and shows or hides
 * the underline by the item's isSelect flag. A click selects only this item, refreshes the list,
 * reports the item and its position, and scrolls the strip to it.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ChangeInteGoodAdapter;
import com.lc.cardspace.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * One category tab of a horizontal ChangeInteGoodAdapter strip: the title, coloured and underlined
 * while the item is selected. A tap selects this item alone, scrolls it to the middle of the strip
 * and reports it through the adapter's onItemCallBack.
 */
public class ClassilyOneView extends ViewHolder<ClassilyItem> {

    public ClassilyOneView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    protected int resourceId() {
        return R.layout.item_classily_one;
    }

    @Override
    protected void load(final int position, final ClassilyItem item) {
        TextView title = itemView.findViewById(R.id.classily_one_title);
        View line = itemView.findViewById(R.id.classily_one_line);
        title.setText(item.title);
        // With no stored main colour string this falls back to the e7 resource; a stored string
        // that Color.parseColor cannot read throws IllegalArgumentException.
        int mainColor = TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ?
                context.getResources().getColor(R.color.e7) :
                Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString());
        title.setTextColor(item.isSelect ? mainColor : context.getResources().getColor(R.color.s21));
        line.setBackgroundColor(mainColor);
        // INVISIBLE rather than GONE keeps the line's space in the layout whether or not the tab
        // is selected.
        line.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
        // The listener is set again on each load, so it always holds this bind's item and
        // position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are compared by identity, so only this exact object ends up selected;
                // entries that are not ClassilyItem are left as they are.
                for (Object other : adapter.getList()) {
                    if (other instanceof ClassilyItem) {
                        ((ClassilyItem) other).isSelect = other == item;
                    }
                }
                // This is null when the row's parent is not a RecyclerView, and then the scroll
                // below is skipped.
                RecyclerView strip = itemView.getParent() instanceof RecyclerView ? (RecyclerView) itemView.getParent() : null;
                if (adapter instanceof ChangeInteGoodAdapter) {
                    ChangeInteGoodAdapter tabs = (ChangeInteGoodAdapter) adapter;
                    tabs.notifyChanged(strip);
                    tabs.onItemCallBack(item, position);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (strip != null) {
                    strip.smoothScrollToPosition(position);
                }
            }
        });
    }
}
