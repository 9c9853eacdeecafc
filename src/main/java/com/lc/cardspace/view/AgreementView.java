/*
 * Agreement checkbox view on AppCheck: it hands the base class the off and on images, enables
 * clicks, and tints with the stored main text colour when one is saved, falling back to colour e7.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.zcx.helper.view.AppCheck;

public class AgreementView extends AppCheck {

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A non-empty stored string must be a colour Color.parseColor can read, such as "#3A7BD5";
        // otherwise IllegalArgumentException is thrown during inflation.
        setColorId(TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString())?
                getResources().getColor(com.lc.cardspace.R.color.e7):
                Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
    }

    @Override
    protected boolean isReColor() {
        // Matches the constructor's test, so recolouring applies only when a stored colour string
        // is present.
        return !TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString());
    }

    @Override
    protected int getCheckNo() {
        return com.lc.cardspace.R.mipmap.againment_off;
    }

    @Override
    protected int getCheckYes() {
        return com.lc.cardspace.R.mipmap.againment_on;
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }
}
