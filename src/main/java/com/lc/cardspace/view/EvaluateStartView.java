/*
 * Read-only five-star rating display built on AppStart, with 23-unit stars separated by a 5-unit
 * right margin. Unlike the input variant, it sets no colour in the constructor; the colour is
 * applied each time setSelect runs, taken from the preference theme colour or R.color.e7.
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

public class EvaluateStartView extends AppStart{

    /**
     * Reassigned on every getView call, so each star gets its own LayoutParams instance and the
     * field holds only the latest one.
     */
    private LinearLayout.LayoutParams params;
    public EvaluateStartView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    public void setSelect(int i) {
        super.setSelect( i );
        // For each child index from 0 up to i, the same theme colour is passed to setColorId; for
        // i below 0 nothing is applied.
        for (int j = 0; j < getChildCount (); j++) {
            if(j<=i){
                setColorId(TextUtils.isEmpty( BaseApplication.BasePreferences.getMainTextColorString())?
                        getResources().getColor( R.color.e7): Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()));
            }

        }
    }

    @Override
    protected View getView(View view) {
        params = new LinearLayout.LayoutParams(ScaleScreenHelperFactory.getInstance().getWidthHeight(23),ScaleScreenHelperFactory.getInstance().getWidthHeight(23));
        params.setMargins(0,0, ScaleScreenHelperFactory.getInstance().getWidthHeight(5),0);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    protected boolean isReColor() {
        return !TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString());
    }

    @Override
    protected boolean isClick() {
        return false;
    }

    @Override
    protected int max() {
        return 5;
    }

    @Override
    protected int selectNo() {
        return R.mipmap.evaluate_start_off;
    }

    @Override
    protected int selectYes() {
        return R.mipmap.evaluate_start_on;
    }
}
