/*
 * Shows up to six labelled tabs in a row and keeps one of them selected, reporting each new
 * selection through a callback. The constructor inflates the tab layout into this view and binds
 * the six bars; each bar must hold a TextView at child 0 and an indicator view at child 1. initTab
 * labels and shows the bars and then selects one through onClick, while refreshTab only relabels.
 * onClick restyles the bars through setTab, records the choice in type and calls the matching
 * callback method, so the callback must be set before initTab.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderFiveTabBar extends LinearLayout {
    /**
     * Receiver of selection events. onClick calls it without a null check.
     */
    private OnOrderFunctionCallBack onOrderFunctionCallBack;
    @BindView(R.id.order_bar_1)
    LinearLayout mOrderBar1;
    @BindView(R.id.order_bar_2)
    LinearLayout mOrderBar2;
    @BindView(R.id.order_bar_3)
    LinearLayout mOrderBar3;
    @BindView(R.id.order_bar_4)
    LinearLayout mOrderBar4;
    @BindView(R.id.order_bar_5)
    LinearLayout mOrderBar5;
    @BindView(R.id.order_bar_6)
    LinearLayout mOrderBar6;


    /**
     * This is the only constructor, so the view is built by layout inflation with attributes. The
     * bind call must come after inflate, because the bars only exist as children of the inflated
     * layout.
     */
    public OrderFiveTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_tab_funtion, this);
        ButterKnife.bind(this);
    }


    /**
     * Visible bars collected by initTab, in order from bar 6 down to bar 1; initTab picks the
     * first selection from this list by index.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Sets the labels of the first bars.size() bars and makes those bars visible. Bars past the
     * list size are left as they are, so this never hides a tab, and it changes neither the
     * selection nor views. An empty list changes nothing, and labels past the sixth are ignored.
     */
    public void refreshTab(List<String> bars) {
        if (bars.size() >= 6) {
            mOrderBar6.setVisibility(VISIBLE);
            ((TextView) mOrderBar6.getChildAt(0)).setText(bars.get(5));
        }
        if (bars.size() >= 5) {
            mOrderBar5.setVisibility(VISIBLE);
            ((TextView) mOrderBar5.getChildAt(0)).setText(bars.get(4));
        }
        if (bars.size() >= 4) {
            mOrderBar4.setVisibility(VISIBLE);
            ((TextView) mOrderBar4.getChildAt(0)).setText(bars.get(3));
        }
        if (bars.size() >= 3) {
            mOrderBar3.setVisibility(VISIBLE);
            ((TextView) mOrderBar3.getChildAt(0)).setText(bars.get(2));
        }
        if (bars.size() >= 2) {
            mOrderBar2.setVisibility(VISIBLE);
            ((TextView) mOrderBar2.getChildAt(0)).setText(bars.get(1));
        }
        if (bars.size() >= 1) {
            mOrderBar1.setVisibility(VISIBLE);
            ((TextView) mOrderBar1.getChildAt(0)).setText(bars.get(0));
        }
    }

    /**
     * Shows and labels the bars the same way refreshTab does, and also appends each shown bar to
     * views. Because the checks run from bar 6 down to bar 1, views is reversed: with three labels
     * it holds bar 3, bar 2, bar 1, so index 0 selects bar 3 and index 2 selects bar 1. An index
     * at or past the size of views throws IndexOutOfBoundsException.
     */
    public void initTab(List<String> bars, int index) {
        if (bars.size() >= 6) {
            mOrderBar6.setVisibility(VISIBLE);
            views.add(mOrderBar6);
            ((TextView) mOrderBar6.getChildAt(0)).setText(bars.get(5));
        }
        if (bars.size() >= 5) {
            mOrderBar5.setVisibility(VISIBLE);
            views.add(mOrderBar5);
            ((TextView) mOrderBar5.getChildAt(0)).setText(bars.get(4));
        }
        if (bars.size() >= 4) {
            mOrderBar4.setVisibility(VISIBLE);
            views.add(mOrderBar4);
            ((TextView) mOrderBar4.getChildAt(0)).setText(bars.get(3));
        }
        if (bars.size() >= 3) {
            mOrderBar3.setVisibility(VISIBLE);
            views.add(mOrderBar3);
            ((TextView) mOrderBar3.getChildAt(0)).setText(bars.get(2));
        }
        if (bars.size() >= 2) {
            mOrderBar2.setVisibility(VISIBLE);
            views.add(mOrderBar2);
            ((TextView) mOrderBar2.getChildAt(0)).setText(bars.get(1));
        }
        if (bars.size() >= 1) {
            mOrderBar1.setVisibility(VISIBLE);
            views.add(mOrderBar1);
            ((TextView) mOrderBar1.getChildAt(0)).setText(bars.get(0));
        }
        // Going through the click handler gives the first selection the same styling, type update
        // and callback as a tap.
        onClick(views.get(index));
    }

    /**
     * Styles one bar as selected or not. The indicator is resized to the pixel width of the label
     * text, with a scaled height of 4. Both views then get the ChangeUtils colours when checked,
     * or the black3c and ee colours when not.
     */
    private void setTab(ViewGroup viewGroup, boolean check) {
        try {
            TextView textView = (TextView) viewGroup.getChildAt(0);
            View bar = viewGroup.getChildAt(1);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(spec, spec);
            // measureText gives the drawn width of the current text; for example, 37.6 px rounds
            // to 38, so the indicator spans the label exactly.
            int width = Math.round(textView.getPaint().measureText(textView.getText().toString()));
            bar.setLayoutParams(new LayoutParams(width, ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            if (check) {
                ChangeUtils.setTextColor(textView);
                ChangeUtils.setViewBackground(bar);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black3c));
                bar.setBackgroundColor(getResources().getColor(R.color.ee));
            }
        } catch (Exception e) {
        }
    }

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }


    // index of the selected tab, -1 while none is selected
    public int type = -1;

    /**
     * Handles taps on all six bars as well as the first selection made by initTab. A tap on the
     * tab that is already selected (its index equals type) does nothing, so the callback fires
     * only when the selection changes. Otherwise every bar is reset to unselected before the
     * chosen bar is marked, so only one bar ends up highlighted. type then takes the bar's
     * zero-based index, and the matching callback runs.
     */
    @OnClick({R.id.order_bar_1, R.id.order_bar_2, R.id.order_bar_3, R.id.order_bar_4, R.id.order_bar_5, R.id.order_bar_6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_bar_1:
                if (type != 0) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    setTab(mOrderBar1, true);
                    type = 0;
                    onOrderFunctionCallBack.onClick1();
                }
                break;
            case R.id.order_bar_2:
                if (type != 1) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    setTab(mOrderBar2, true);
                    type = 1;
                    onOrderFunctionCallBack.onClick2();
                }
                break;
            case R.id.order_bar_3:
                if (type != 2) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    setTab(mOrderBar3, true);
                    type = 2;
                    onOrderFunctionCallBack.onClick3();
                }
                break;
            case R.id.order_bar_4:
                if (type != 3) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    setTab(mOrderBar4, true);
                    type = 3;
                    onOrderFunctionCallBack.onClick4();
                }
                break;
            case R.id.order_bar_5:
                if (type != 4) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    setTab(mOrderBar5, true);
                    type = 4;
                    onOrderFunctionCallBack.onClick5();
                }
                break;
            case R.id.order_bar_6:
                if (type != 5) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    setTab(mOrderBar6, true);
                    type = 5;
                    onOrderFunctionCallBack.onClick6();
                }
                break;
        }
    }

    /**
     * One method per bar: onClick1 for bar 1 through onClick6 for bar 6. Each is called when its
     * bar becomes the selected one.
     */
    public interface OnOrderFunctionCallBack {
        //按钮点击逻辑
        void onClick1();

        void onClick2();

        void onClick3();

        void onClick4();

        void onClick5();

        void onClick6();
    }


}
