package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.zcx.helper.view.AppCheck;

/**
 * Round select mark of the cart, collection and history rows. It does not toggle on its own tap:
 * the row or bar around it flips it with setCheck and tells its adapter. The checked mark takes
 * the stored main text colour when one is set.
 */
public class CheckView extends AppCheck {
    public CheckView(Context context, AttributeSet attrs) {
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
        return R.mipmap.public_check_off;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.public_check_on;
    }
}
