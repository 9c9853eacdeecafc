package com.lc.cardspace.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Password field of the login form. It starts hidden; isPassword(false) shows the characters and
 * isPassword(true) hides them again, keeping the cursor at the end.
 */
public class MyPassWord extends AppCompatEditText {

    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        isPassword(true);
    }

    /** Hides (true) or shows (false) the characters. */
    public void isPassword(boolean password) {
        setInputType(InputType.TYPE_CLASS_TEXT | (password
                ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        setSelection(getText() == null ? 0 : getText().length());
    }

    /**
     * The password, trimmed. An empty field throws; emptyToast, when not null, is shown first.
     */
    public String getTextString(String emptyToast) throws Exception {
        String text = getText() == null ? "" : getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            if (emptyToast != null) {
                ToastUtils.showShort(emptyToast);
            }
            throw new Exception("password is empty");
        }
        return text;
    }
}
