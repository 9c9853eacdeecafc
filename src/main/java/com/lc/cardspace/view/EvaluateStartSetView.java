/*
 * Clickable five-star rating input built on AppStart, using the evaluate_start_set on and off
 * images. Each star is a 40-unit square with a 33-unit right margin, scaled through
 * ScaleScreenHelperFactory. Its colour comes from the theme colour string stored in
 * BaseApplication preferences, or R.color.e7 when that string is empty.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppStart;

public class EvaluateStartSetView extends AppStart{

    public EvaluateStartSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a
        // recognised colour such as "#RRGGBB".
        setColorId(TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString())?
                getResources().getColor(R.color.e7): Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
    }

    @Override
    protected View getView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScaleScreenHelperFactory.getInstance().getWidthHeight(40),ScaleScreenHelperFactory.getInstance().getWidthHeight(40));
        params.rightMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(33);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Recolouring is requested only when a theme colour string has been stored.
     */
    @Override
    protected boolean isReColor() {
        return !TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString());
    }

    @Override
    protected boolean isClick() {
        return true;
    }

    @Override
    protected int max() {
        return 5;
    }

    @Override
    protected int selectNo() {
        return R.mipmap.evaluate_start_set_off;
    }

    @Override
    protected int selectYes() {
        return R.mipmap.evaluate_start_set_on;
    }
}
