package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.dialog.NumberDialog;

/**
 * Quantity picker of the goods attribute dialogs: minus, the number, plus. Plus and minus never
 * change the number themselves; they hand the current value to OnCalculateCallBack, which decides
 * and calls setNumber. Plus stops at the cap given to setMaxNumber (0 means no cap). A tap on the
 * number opens NumberDialog for direct entry, kept between the bounds.
 */
public class CalculateView extends LinearLayout implements View.OnClickListener {

    private TextView number;
    private View add;
    private View minus;
    private ScrollView roll;
    private int maxNumber;
    private int minNumber = 1;
    private OnCalculateCallBack onCalculateCallBack;

    public CalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_calculate, this);
        number = findViewById(R.id.calculate_number);
        add = findViewById(R.id.calculate_add);
        minus = findViewById(R.id.calculate_minus);
        number.setOnClickListener(this);
        add.setOnClickListener(this);
        minus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int num;
        try {
            num = Integer.parseInt(number.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = minNumber;
        }
        if (v == add) {
            if (maxNumber > 0 && num >= maxNumber) {
                ToastUtils.showShort("已达到购买上限");
                return;
            }
            if (onCalculateCallBack != null) {
                onCalculateCallBack.addNum(num);
            }
        } else if (v == minus) {
            if (onCalculateCallBack != null) {
                onCalculateCallBack.delNum(num);
            }
        } else if (v == number) {
            NumberDialog dialog;
            if (roll != null) {
                dialog = new NumberDialog(getContext(), String.valueOf(num), roll) {
                    @Override
                    public void onAffirm(String s) {
                        setEntered(s);
                    }
                };
            } else {
                dialog = new NumberDialog(getContext(), String.valueOf(num)) {
                    @Override
                    public void onAffirm(String s) {
                        setEntered(s);
                    }
                };
            }
            dialog.show();
        }
    }

    /** Shows a number typed in the dialog, moved into [min, max]. */
    private void setEntered(String s) {
        int value;
        try {
            value = Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (maxNumber > 0 && value > maxNumber) {
            value = maxNumber;
            ToastUtils.showShort("已达到购买上限");
        }
        if (value < minNumber) {
            value = minNumber;
        }
        setNumber(String.valueOf(value));
        minus.setOnClickListener(this);
    }

    public void setNumber(String number) {
        this.number.setText(number);
    }

    /** The number as shown, unparsed. */
    public String getNubmer() {
        return number.getText().toString();
    }

    /** Caps plus at max (0 or less: no cap) and keeps typed numbers at or above min. */
    public void setMaxNumber(int max, int min) {
        this.maxNumber = max;
        this.minNumber = min;
    }

    /** The scroll view of the dialog, scrolled back into place after the number dialog closes. */
    public void setRoll(ScrollView roll) {
        this.roll = roll;
    }

    public void setOnCalculateCallBack(OnCalculateCallBack onCalculateCallBack) {
        this.onCalculateCallBack = onCalculateCallBack;
    }

    /** Gives minus its action back after setOnDelClickNull. */
    public void setOnDelClickListener() {
        minus.setOnClickListener(this);
    }

    /** Takes minus's action away (at the lowest count). */
    public void setOnDelClickNull() {
        minus.setOnClickListener(null);
    }

    public interface OnCalculateCallBack {
        /** Plus was tapped while the number was num. */
        void addNum(int num);

        /** Minus was tapped while the number was num. */
        void delNum(int num);
    }
}
