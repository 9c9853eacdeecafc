/*
 * Tracks whether its page is the selected one, so each colour setter repaints the text only when
 * that colour is the one being shown; the navigator's select and deselect calls switch between the
 * two stored colours.
 */
package com.lc.cardspace.view.indicator;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A centred one-line text tab that shows the normal colour, or the selected colour while its page
 * is selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int mNormalColor;
    private int mSelectedColor;
    /**
     * False until the navigator first selects this tab, so a new tab shows the normal colour.
     */
    private boolean mChosen;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Ten dp on every side; at density 2 this is 10 × 2 + 0.5 = 20.5, truncated to 20 px.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mChosen = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mChosen = false;
        setTextColor(mNormalColor);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Changing the normal colour leaves a selected tab's selected colour on screen.
        if (!mChosen) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        if (mChosen) {
            setTextColor(selectedColor);
        }
    }
}
