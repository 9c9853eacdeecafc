// Stand-in for XTabLayout (com.androidkun): a horizontal, scrollable strip of text tabs with an indicator line.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip. Tapping a tab selects it and tells the listeners (unselected for the old tab, then
 * selected, or reselected for the same tab). The first tab added is selected. The indicator
 * under the highlighted tab can also be moved with {@link #setScrollPosition} without selecting.
 * Tab mode 0 lets tabs take their own width and scroll; mode 1 shares the width equally.
 */
public class XTabLayout extends HorizontalScrollView {

    private static final int MODE_SCROLLABLE = 0;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final TabStrip strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final int normalTextColor = 0xFF666666;
    private final int selectedTextColor;

    private int mode = 1;
    private Tab selectedTab;
    /** Tab the indicator sits on, and how far (0..1) it has moved towards the next one. */
    private int indicatorPosition = -1;
    private float indicatorOffset;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.max(1, (int) (2 * density));
        tabPadding = (int) (12 * density);
        selectedTextColor = themeColor(context, android.R.attr.colorAccent, 0xFF0073FF);
        indicatorPaint.setColor(selectedTextColor);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Appends the tab; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabParams());
        if (selectedTab == null) {
            selectTab(tab);
        } else {
            updateTextColors();
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** 0: tabs wrap their text and the strip scrolls; 1: tabs share the width equally. */
    public void setTabMode(int mode) {
        this.mode = mode;
        setFillViewport(mode != MODE_SCROLLABLE);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
        requestLayout();
    }

    /**
     * Moves the indicator to position (plus positionOffset towards the next tab) and scrolls it
     * into view, without changing the selected tab or calling the listeners. With
     * updateSelectedText the highlighted text follows the indicator.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        indicatorPosition = position;
        indicatorOffset = positionOffset;
        if (updateSelectedText) {
            updateTextColors();
        }
        strip.invalidate();
        scrollToIndicator(true);
    }

    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
        } else {
            selectedTab = tab;
            if (previous != null) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabUnselected(previous);
                }
            }
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabSelected(tab);
            }
        }
        indicatorPosition = tab.position;
        indicatorOffset = 0;
        updateTextColors();
        strip.invalidate();
        scrollToIndicator(true);
    }

    private void updateTextColors() {
        int highlighted = indicatorPosition + Math.round(indicatorOffset);
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.position == highlighted ? selectedTextColor : normalTextColor);
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mode == MODE_SCROLLABLE
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollToIndicator(false);
    }

    /** Scrolls so the indicator's tab is centred, as far as the strip allows. */
    private void scrollToIndicator(boolean smooth) {
        if (indicatorPosition < 0 || indicatorPosition >= strip.getChildCount() || getWidth() == 0) {
            return;
        }
        View tab = strip.getChildAt(indicatorPosition);
        int x = (int) (indicatorLeft() + (indicatorRight() - indicatorLeft()) / 2f) - getWidth() / 2;
        x = Math.max(0, Math.min(x, strip.getWidth() - getWidth()));
        if (tab.getWidth() == 0 || x == getScrollX()) {
            return;
        }
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    private float indicatorLeft() {
        View tab = strip.getChildAt(indicatorPosition);
        View next = indicatorPosition + 1 < strip.getChildCount() ? strip.getChildAt(indicatorPosition + 1) : null;
        return next == null ? tab.getLeft() : tab.getLeft() + (next.getLeft() - tab.getLeft()) * indicatorOffset;
    }

    private float indicatorRight() {
        View tab = strip.getChildAt(indicatorPosition);
        View next = indicatorPosition + 1 < strip.getChildCount() ? strip.getChildAt(indicatorPosition + 1) : null;
        return next == null ? tab.getRight() : tab.getRight() + (next.getRight() - tab.getRight()) * indicatorOffset;
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return fallback;
    }

    /** The row of tab views; draws the indicator line at its bottom. */
    private final class TabStrip extends LinearLayout {
        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (indicatorPosition >= 0 && indicatorPosition < getChildCount()) {
                canvas.drawRect(indicatorLeft(), getHeight() - indicatorHeight, indicatorRight(), getHeight(), indicatorPaint);
            }
        }
    }

    /** One tab: a text view in the strip. */
    public final class Tab {
        private final TextView view;
        private int position = -1;

        private Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setPadding(tabPadding, 0, tabPadding, 0);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(normalTextColor);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position >= 0) {
                        selectTab(Tab.this);
                    }
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        /** Index in the strip, or -1 before the tab is added. */
        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
