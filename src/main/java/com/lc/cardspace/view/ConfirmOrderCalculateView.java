/*
 * Quantity stepper with minus and plus buttons around a number field. Every click first reads the
 * field as an integer. Plus and minus pass that current value to the OnCalculateCallBack and leave
 * the field unchanged, so the callback must call setNumber to show a new value. Tapping the number
 * opens a NumberDialog, and the confirmed value is written to the field and then passed to setNum.
 * The four listener methods let the host detach or reattach either button.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.dialog.NumberDialog;

public class ConfirmOrderCalculateView extends LinearLayout implements View.OnClickListener {

    private TextView number;
    /**
     * Callback of this view only; each instance keeps its own.
     */
    public OnCalculateCallBack onCalculateCallBack;

    public ConfirmOrderCalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_calculate_confirmorder, this);
        number = findViewById(R.id.calculate_number);
        number.setOnClickListener(this);
        findViewById(R.id.calculate_add).setOnClickListener(this);
        findViewById(R.id.calculate_minus).setOnClickListener(this);
    }

    /**
     * Hides both buttons so the quantity is display-only, but the number stays clickable and can
     * still open the dialog.
     */
    public void onlyShowNum() {
        findViewById(R.id.calculate_add).setVisibility(GONE);
        findViewById(R.id.calculate_minus).setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // The field is parsed before the switch for every click, so non-integer text, or a
        // callback that is still null, ends in the catch below and the click does nothing.
        try {
            int num = Integer.valueOf(number.getText().toString());
            switch (v.getId()) {
                case R.id.calculate_add:
                    // The value before the change is passed on, for example text "3" gives
                    // addNum(3), and the callback decides the new number.
                    onCalculateCallBack.addNum(num);
                    break;
                case R.id.calculate_minus:
                    onCalculateCallBack.delNum(num);
                    break;
                case R.id.calculate_number:
                    // The dialog starts from the current text, and on confirm the field is updated
                    // even if parsing for setNum then fails.
                    new NumberDialog(getContext(), number.getText().toString()) {
                        @Override
                        public void onAffirm(String num) {
                            number.setText(num);
                            try {
                                onCalculateCallBack.setNum(Integer.parseInt(num));
                            }catch (Exception e){

                            }
                        }
                    }.show();
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void setNumber(String number) {
        this.number.setText(number);
    }


    /**
     * Returns the raw text of the field, not a parsed number.
     */
    public String getNubmer() {
        return number.getText().toString();
    }

    public void setOnCalculateCallBack(OnCalculateCallBack onCalculateCallBack) {
        this.onCalculateCallBack = onCalculateCallBack;
    }


    /**
     * This method and the three after it attach or remove this view as the click listener of the
     * plus or minus button, so a detached button no longer reports to the callback.
     */
    public void setOnAddClickListener(){
        this.findViewById(R.id.calculate_add).setOnClickListener(this);
    }

    public void setOnAddClickNull(){
        this.findViewById(R.id.calculate_add).setOnClickListener(null);
    }
    public void setOnDelClickNull(){
        this.findViewById(R.id.calculate_minus).setOnClickListener(null);
    }

    public void setOnDelClickListener(){
        this.findViewById(R.id.calculate_minus).setOnClickListener(this);
    }


    /**
     * All three methods are abstract, so every subclass must implement add, minus and direct-set
     * handling.
     */
    public abstract static class OnCalculateCallBack {
        public abstract void addNum(int num);

        public abstract void delNum(int num);

        public abstract void setNum(int num);
    }
}
