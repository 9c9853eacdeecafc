/*
 * Address checkbox view built on AppCheck: it supplies one image for the unchecked and one for the
 * checked state, turns clicks on, and tints with the user's stored main text colour if one is
 * saved, else with colour e7.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.zcx.helper.view.AppCheck;

public class AddressVisibleView extends AppCheck {
    public AddressVisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor reads strings such as "#3A7BD5" and throws IllegalArgumentException on
        // text it cannot read, so a bad stored value fails here while the view is inflated.
        setColorId(TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString())?
                getResources().getColor(com.lc.cardspace.R.color.e7):
                Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
    }

    @Override
    protected boolean isReColor() {
        // Uses the same emptiness test as the constructor, so recolouring is on only when a stored
        // colour exists.
        return !TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString());
    }

    @Override
    protected int getCheckNo() {
        return com.lc.cardspace.R.mipmap.address_nodefalult;
    }

    @Override
    protected int getCheckYes() {
        return com.lc.cardspace.R.mipmap.address_default;
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }
}
