package com.lc.cardspace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;

/**
 * Sort bar above a goods list: recommended/new sort (text and arrow, getMultiple), sales, price
 * and the list layout switch. The chosen sort is coloured. Price alternates ascending and
 * descending, starting ascending; the layout switch alternates single-column (isForm true) and
 * two columns, starting with two columns. Each tap is reported to OnScreenCallBack.
 */
public class ScreenTwoView extends LinearLayout implements View.OnClickListener {

    private LinearLayout multiple;
    private TextView volume;
    private LinearLayout price;
    private ImageView form;
    /** 0 before the first price tap, then 2 ascending or 1 descending. */
    private int priceFrom;
    private boolean isForm;
    private OnScreenCallBack onScreenCallBack;

    public ScreenTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_screen_two, this);
        multiple = findViewById(R.id.screen_two_multiple);
        volume = findViewById(R.id.screen_two_volume);
        price = findViewById(R.id.screen_two_price);
        form = findViewById(R.id.screen_two_form);
        multiple.setOnClickListener(this);
        volume.setOnClickListener(this);
        price.setOnClickListener(this);
        form.setOnClickListener(this);
        select(multiple);
    }

    /** The sort cell: child 0 is its TextView, child 1 its arrow ImageView. */
    public LinearLayout getMultiple() {
        return multiple;
    }

    public void setOnScreenCallBack(OnScreenCallBack onScreenCallBack) {
        this.onScreenCallBack = onScreenCallBack;
    }

    @Override
    public void onClick(View v) {
        if (v == multiple) {
            select(multiple);
            if (onScreenCallBack != null) {
                onScreenCallBack.onMultiple();
            }
        } else if (v == volume) {
            select(volume);
            if (onScreenCallBack != null) {
                onScreenCallBack.onVolume();
            }
        } else if (v == price) {
            priceFrom = priceFrom == 2 ? 1 : 2;
            select(price);
            ((ImageView) price.getChildAt(1)).setImageResource(priceFrom == 2 ? R.mipmap.zh_up : R.mipmap.zh_down);
            if (onScreenCallBack != null) {
                onScreenCallBack.onPrice(priceFrom);
            }
        } else if (v == form) {
            isForm = !isForm;
            form.setSelected(isForm);
            if (onScreenCallBack != null) {
                onScreenCallBack.onForm(isForm);
            }
        }
    }

    /** Colours the chosen sort cell and greys the others; leaving price resets its arrow. */
    private void select(View chosen) {
        int on = TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ?
                getResources().getColor(R.color.e7) :
                Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString());
        int off = getResources().getColor(R.color.s66);
        ((TextView) multiple.getChildAt(0)).setTextColor(chosen == multiple ? on : off);
        volume.setTextColor(chosen == volume ? on : off);
        ((TextView) price.getChildAt(0)).setTextColor(chosen == price ? on : off);
        if (chosen != price) {
            priceFrom = 0;
            ((ImageView) price.getChildAt(1)).setImageResource(R.mipmap.zh_default);
        }
    }

    /**
     * What the bar reports. handler is shared help for the screen: it puts the soft keyboard away,
     * e.g. once a search has answered or the sort popup opens.
     */
    public abstract static class OnScreenCallBack {
        /** The recommended/new sort cell was tapped. */
        public abstract void onMultiple();

        /** Sort by sales. */
        public abstract void onVolume();

        /** Sort by price: from 1 descending, 2 ascending. */
        public abstract void onPrice(int from);

        /** The layout switch: true for the single-column list, false for two columns. */
        public abstract void onForm(boolean isForm);

        public void handler(Activity activity) {
            View focus = activity.getCurrentFocus();
            if (focus == null) {
                focus = activity.getWindow().getDecorView();
            }
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
