package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.zcx.helper.view.AppCheck;

/**
 * Eye toggle on the member payment-code panel. A tap flips it; checked means the balance is shown,
 * unchecked that it is masked. It starts unchecked. The open eye takes the stored main text colour
 * when one is set.
 */
public class MemberVisibleView extends AppCheck {
    public MemberVisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorId(TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ?
                getResources().getColor(R.color.e7) :
                Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
    }

    @Override
    protected boolean isReColor() {
        return !TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString());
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
