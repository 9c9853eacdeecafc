package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.cardspace.R;
import com.zcx.helper.view.AppCheck;

/**
 * Eye toggle beside the login password. A tap flips it; checked means the password is shown.
 */
public class VisibleView extends AppCheck {
    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.icon_new_eye_no;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.icon_new_eye_yes;
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }
}
