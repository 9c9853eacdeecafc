/*
 * Quantity entry dialog. The constructor inflates the layout, fills an EditText with the given
 * text and routes the confirm and cancel buttons to onClick. Confirm passes a non-zero integer
 * text to the subclass's onAffirm and closes the dialog; cancel just closes it. The second
 * constructor also stores a ScrollView and sets isRoll. After that, every button click and the
 * back key hand that view to AttRollUtils.showRoll.
 */
package com.lc.cardspace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.AttRollUtils;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class NumberDialog extends Dialog implements View.OnClickListener {
    public EditText editText;
    public ScrollView scrollView;
    /**
     * True only when the dialog is built with the ScrollView constructor; it gates the showRoll
     * calls.
     */
    public boolean isRoll = false;

    public NumberDialog(Context context, String editStr) {
        super(context);
        isRoll = false;
        setContentView(R.layout.dialog_number);
        // Outside touches do not close it, so the dialog ends only through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        // Hands the whole decor view tree to the scale helper after the layout is set, so it
        // covers every view of dialog_number.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());

        Window window = getWindow();

        android.view.WindowManager.LayoutParams wl = window
                .getAttributes();
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        editText = (EditText) findViewById(R.id.number_title);
        editText.setText(editStr);

        findViewById(R.id.number_affirm).setOnClickListener(this);
        findViewById(R.id.number_cancel).setOnClickListener(this);
        ChangeUtils.setViewColor((TextView) findViewById(R.id.number_affirm));
    }

    public NumberDialog(Context context, String editStr, ScrollView scrollView) {
        super(context);
        isRoll = true;
        Log.e("是不是空", "    " + scrollView);
        this.scrollView = scrollView;
        setContentView(R.layout.dialog_number);
        setCanceledOnTouchOutside(false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());

        Window window = getWindow();

        android.view.WindowManager.LayoutParams wl = window
                .getAttributes();
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        editText = (EditText) findViewById(R.id.number_title);
        editText.setText(editStr);

        findViewById(R.id.number_affirm).setOnClickListener(this);
        findViewById(R.id.number_cancel).setOnClickListener(this);
        ChangeUtils.setViewColor((TextView) findViewById(R.id.number_affirm));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.number_cancel:
                dismiss();
                break;
            case R.id.number_affirm:
                // An empty or all-space entry is refused with a prompt, and the dialog stays open.
                if (TextUtil.isNull(editText.getText().toString().trim())) {
                    ToastUtils.showShort("请输入数量");
                } else {
                    // Zero or a value that is not a valid int is rejected with a toast and the dialog
                    // stays open; any other value is passed on as the trimmed text.
                    int number;
                    try {
                        // For example, 5 and -3 pass, 0 and 00 are refused, and 99999999999
                        // overflows int, throws, and so is refused too.
                        number = Integer.parseInt(editText.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        number = 0;
                    }
                    if (number == 0) {
                        ToastUtils.showShort("输入有误");
                    } else {
                        // The trimmed text, not the parsed int, goes to onAffirm, so " 007 "
                        // arrives as "007".
                        onAffirm(editText.getText().toString().trim());
                        dismiss();
                    }
                }

                break;
        }
        // Runs after every click, including a refused entry that leaves the dialog open.
        if (isRoll)
            AttRollUtils.showRoll(scrollView);
    }

    @Override
    public void onBackPressed() {
        // The default back handling cancels the dialog when it is cancelable; the roll call then
        // follows, as it does for the buttons.
        super.onBackPressed();
        if (isRoll)
            AttRollUtils.showRoll(scrollView);
    }

    public abstract void onAffirm(String s);
}
