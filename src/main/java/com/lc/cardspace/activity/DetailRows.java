package com.lc.cardspace.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.TextUtil;

/**
 * "名称 …… 值" rows of the order, refund, invoice and delivery detail screens, added one under the
 * other into a vertical container.
 */
final class DetailRows {

    private DetailRows() {
    }

    /**
     * Adds a row (layout item_detail_row) and returns its value view; an empty value gives no row
     * and null.
     */
    static TextView add(ViewGroup container, String label, CharSequence value) {
        if (TextUtil.isNull(value)) {
            return null;
        }
        View row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_detail_row, container, false);
        ((TextView) row.findViewById(R.id.detail_row_label)).setText(label);
        TextView valueView = row.findViewById(R.id.detail_row_value);
        valueView.setText(value);
        container.addView(row);
        return valueView;
    }
}
