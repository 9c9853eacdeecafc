/*
 * Collects a point amount within a range. The constructor stores the text bounds and the
 * ScrollView, inflates the layout and puts the range in the hint. onClick then checks the typed
 * value. Only a value that passes reaches the subclass's onAffirm, after which the keyboard is
 * hidden and the dialog closes. A failed check shows a toast and returns early, so the dialog
 * stays open and showRoll is skipped.
 */
package com.lc.cardspace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.AttRollUtils;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Prompt for the points a buyer pays with in the attribute dialogs. onAffirm receives the typed
 * text only when it lies between the minimum and maximum points; after each button and on back,
 * the attribute dialog's ScrollView is handed to AttRollUtils.showRoll, as NumberDialog does.
 */
public abstract class IntegralNumberDialog extends Dialog implements View.OnClickListener {
    public EditText editText;
    public String mMinIntegral, mMaxIntegral;
    /**
     * May be null; showRoll then does nothing.
     */
    public ScrollView scrollView;

    /**
     * Both bounds are numeric text (whole points); they are parsed on each confirm.
     */
    public IntegralNumberDialog(Context context, String minIntegral, String maxIntegral, ScrollView scrollView) {
        super(context);
        this.mMinIntegral = minIntegral;
        this.mMaxIntegral = maxIntegral;
        this.scrollView = scrollView;
        setContentView(R.layout.dialog_integral_number);
        // Only the two buttons or back close the dialog.
        setCanceledOnTouchOutside(false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
        Window window = getWindow();
        // The keyboard neither resizes nor pans this window when it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        editText = (EditText) findViewById(R.id.integral_number_title);
        // With bounds "10" and "100" the hint reads "请输入 10 -- 100积分".
        editText.setHint("请输入 " + minIntegral + " -- " + maxIntegral + "积分");
        findViewById(R.id.integral_number_affirm).setOnClickListener(this);
        findViewById(R.id.integral_number_cancel).setOnClickListener(this);
        //设置确定按钮的颜色
        ChangeUtils.setViewColor((TextView) findViewById(R.id.integral_number_affirm));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_number_affirm:
                String text = editText.getText().toString().trim();
                if (TextUtil.isNull(text)) {
                    ToastUtils.showShort("请输入积分");
                    return;
                }
                float value;
                try {
                    // Float parsing lets decimals through, so "50.5" can pass the range check.
                    value = Float.valueOf(text);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("输入有误");
                    return;
                }
                // Both bounds are inclusive: with "10" and "100", the values 10 and 100 pass,
                // while 9.9 and 100.5 get the range toast.
                if (value < Float.valueOf(mMinIntegral) || value > Float.valueOf(mMaxIntegral)) {
                    ToastUtils.showShort("请输入积分在   " + mMinIntegral + "积分到" + mMaxIntegral + "积分之间");
                    return;
                }
                // Passes the field's full text; the trimmed copy is used only for the checks
                // above.
                onAffirm(editText.getText().toString());
                hideKeyboard(view);
                dismiss();
                break;
            case R.id.integral_number_cancel:
                hideKeyboard(view);
                dismiss();
                break;
        }
        // Reached after either button's branch completes, never after an early return.
        showRoll();
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog without the keyboard step, then the scroll view is handed on as
        // it is after a button.
        super.onBackPressed();
        showRoll();
    }

    private void showRoll() {
        if (scrollView != null) {
            AttRollUtils.showRoll(scrollView);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides any keyboard tied to the clicked button's window, which is this dialog's
            // window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 点击确认按钮的回调，number 为输入的积分
     */
    public abstract void onAffirm(String number);
}
