/*
 * A dialog for entering an integral amount within a minimum and maximum given by the caller. The
 * constructor shows the range as the input hint and sends both buttons to onClick; confirm checks
 * the trimmed input against both bounds, and only a value within them reaches the subclass's
 * onAffirm, after which the keyboard is hidden and the dialog closes. The remaining methods are
 * small soft-keyboard helpers built on InputMethodManager.
 */
package com.lc.cardspace.dialog;

import android.app.Activity;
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
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class WordDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public EditText editText;
    /**
     * Bounds are kept as strings: they appear as given in the hint and in the range toast, and are
     * parsed with Float.valueOf on every confirm tap.
     */
    public String mAttr_min_integral,mAttr_max_integral;

    public ScrollView scrollView;

    public WordDialog(Context context, String mAttr_min_integral, String mAttr_max_integral) {
        super(context);
        this.context = context;
        this.mAttr_min_integral = mAttr_min_integral;
        this.mAttr_max_integral = mAttr_max_integral;
        setContentView(R.layout.dialog_integral_number);
        setCanceledOnTouchOutside(false);
        // Runs after setContentView so the scale helper sees the dialog's inflated views under the
        // decor view.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
        Window window = getWindow();
        window.getAttributes();
        // ADJUST_NOTHING leaves the window's layout as it is when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        editText = (EditText) findViewById(R.id.integral_number_title);
        editText.setHint("请输入 "+mAttr_min_integral+" -- "+mAttr_max_integral+"积分");
        findViewById(R.id.integral_number_affirm).setOnClickListener(this);
        findViewById(R.id.integral_number_cancel).setOnClickListener(this);
        //设置确定按钮的颜色
        ChangeUtils.setViewColor((TextView) findViewById(R.id.integral_number_affirm));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.integral_number_affirm:
                // Runs before the numeric checks, so they only parse text that TextUtil.isNull did
                // not reject.
                if (TextUtil.isNull(editText.getText().toString().trim())){
                    ToastUtils.showShort("请输入积分");
                    return;
                }else if (Float.valueOf(editText.getText().toString().trim()) < Float.valueOf(mAttr_min_integral)){
                    ToastUtils.showShort("请输入积分在   "+mAttr_min_integral+"积分到"+mAttr_max_integral+"积分之间");
                    return;
                }else if (Float.valueOf(editText.getText().toString().trim()) > Float.valueOf(mAttr_max_integral)){
                    ToastUtils.showShort("请输入积分在   "+mAttr_min_integral+"积分到"+mAttr_max_integral+"积分之间");
                    return;
                }else {
                    // onAffirm receives the untrimmed text, while the checks above compared the
                    // trimmed value.
                    onAffirm(editText.getText().toString());
                    // Hides the keyboard through the tapped button's window token, then closes the
                    // dialog.
                    hideKeyboard(view);
                    dismiss();
                }
                break;
            // Cancel closes without calling onAffirm, whatever has been typed.
            case R.id.integral_number_cancel:
                hideKeyboard(view);
                dismiss();
                break;
        }
    }

    /**
     * 抽象出来的点击确认按钮回调方法
     * @param number
     */
    public abstract void onAffirm(String number);

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public void hideSoftKeyboard(Activity activity) {
        // Nothing happens when the activity has no focused view, since there is then no window
        // token to hide the keyboard from.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     *
     * @param view view
     */
    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so the view is the one the keyboard is shown for.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param view view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 切换软键盘的状态
     *
     * @param view view
     */
    public void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles the keyboard for the current input method whatever view is passed; the view
            // only supplies the context.
            imm.toggleSoftInput(0, 0);
        }
    }
}
