package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Buttons at the foot of a prize (lottery) order, chosen by setType from the order status:
 * "2" (shipped) shows 查看物流 and 确认收货; other statuses ("1" awaiting shipment, "3" received)
 * show none and hide the bar. Taps go to OnLotteryFunctionCallBack.
 */
public class LotteryFunctionBar extends LinearLayout {

    private OnLotteryFunctionCallBack onLotteryFunctionCallBack;

    public LotteryFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void setOnLotteryFunctionCallBack(OnLotteryFunctionCallBack onLotteryFunctionCallBack) {
        this.onLotteryFunctionCallBack = onLotteryFunctionCallBack;
    }

    public void setType(String status) {
        removeAllViews();
        if ("2".equals(status)) {
            addButton("查看物流", false, () -> onLotteryFunctionCallBack.onLogistics());
            addButton("确认收货", true, () -> onLotteryFunctionCallBack.onTake());
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    /** Adds a bordered button; the main one is drawn in the theme colour. */
    private void addButton(String text, boolean main, final Runnable action) {
        ScaleScreenHelperFactory scale = ScaleScreenHelperFactory.getInstance();
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.getSize(24));
        button.setMinWidth(scale.getWidthHeight(150));
        button.setPadding(scale.getWidthHeight(20), 0, scale.getWidthHeight(20), 0);
        if (main) {
            ChangeUtils.setTextColor(button);
            ChangeUtils.setstroke(button, 1);
        } else {
            button.setTextColor(getResources().getColor(R.color.s66));
            button.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, scale.getWidthHeight(56));
        params.leftMargin = scale.getWidthHeight(20);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLotteryFunctionCallBack != null) {
                    action.run();
                }
            }
        });
        addView(button, params);
    }

    public interface OnLotteryFunctionCallBack {
        /** 查看物流 */
        void onLogistics();

        /** 确认收货 */
        void onTake();
    }
}
