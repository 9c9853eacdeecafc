/*
 * Builds comment tag chips for a MyFlowLayout and styles each one as selected or unselected. Each
 * chip is a scaled TextView, and position 0 starts selected. When colours are stored in
 * BasePreferences, a selected chip gets a tinted check icon, a faint tinted fill and a 1 px
 * stroke, and an unselected chip gets only the faint fill. Without stored colours, fixed drawables
 * are used.
 */
package com.lc.cardspace.adapter;

import static com.lc.cardspace.BaseApplication.BasePreferences;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.flowlayout.MyFlowLayout;
import com.lc.cardspace.view.flowlayout.MyTagAdapter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CommenttagAdapter extends MyTagAdapter<String> {
    public Context context;


    public CommenttagAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }


    @Override
    public View getView(MyFlowLayout parent, int position, String s, int length) {
        // The root of the tv layout must be a TextView, since it is cast and returned directly.
        View view = LayoutInflater.from(context).inflate(R.layout.tv, null, false);
        TextView textView = (TextView) view;
        // Horizontal padding is scaled from 22 and vertical padding from 10.
        ScaleScreenHelperFactory.getInstance().loadViewPadding(textView,ScaleScreenHelperFactory.getInstance().getWidthHeight(22),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(10),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(22),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(10));
        textView.setBackgroundResource(R.drawable.shape_fd_solid_corners5);
        textView.setTextColor(context.getResources().getColor(R.color.s20));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(21));

        textView.setText(s);



        // Only the first tag starts selected, and every other tag starts unselected.
        if(position==0){
            onSelected(position,textView);
        }else{

            unSelected(position,textView);
        }
        return textView;
    }

    @Override
    public void onSelected(int position, View view) {
        TextView textView = (TextView) view;
        Drawable nav_up=context.getResources().getDrawable(R.mipmap.comment_choose);
        // The icon needs explicit bounds, scaled from 21 by 15, because setCompoundDrawables uses
        // the drawable's bounds as its drawn size.
        nav_up.setBounds(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(21),  ScaleScreenHelperFactory.getInstance().getWidthHeight(15));
        textView.setCompoundDrawables(nav_up, null, null, null);
        textView.setCompoundDrawablePadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(8));
        textView.setBackgroundResource(R.drawable.shape_e7_solid_fd_corner4);

        // Color.parseColor throws on text it cannot parse, so the stored image and main text
        // colours must be valid colour strings such as #RRGGBB.
        if (!TextUtils.isEmpty(BasePreferences.getImageColor())) {
            nav_up.setColorFilter(new PorterDuffColorFilter(Color.parseColor(BasePreferences.getImageColor()), PorterDuff.Mode.SRC_IN));
            // mutate gives this view its own copy of the background, so recolouring it does not
            // spread to other views loaded from the same resource. The cast requires the shape
            // drawable to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
            // An alpha of 30 out of 255 is about 12% opacity over the stored RGB.
            drawable.setColor(Color.argb(30, BasePreferences.getRed(), BasePreferences.getGreen(), BasePreferences.getBlue()));
            drawable.setStroke(1, Color.parseColor(BasePreferences.getMainTextColorString()));
        } else {
            textView.setBackgroundResource(R.drawable.shape_e7_solid_fd_corner4);
        }

        ChangeUtils.setTextColor(textView);

    }

    @Override
    public void unSelected(int position, View view) {
        TextView textView = (TextView) view;
        textView.setTextColor(context.getResources().getColor(R.color.s20));
        textView.setBackgroundResource(R.drawable.shape_fd_solid_corners5);
        // The faint fill is applied whenever a main text colour is stored.
        if (!TextUtils.isEmpty(BasePreferences.getMainTextColorString())) {
            GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
            drawable.setColor(Color.argb(30, BasePreferences.getRed(), BasePreferences.getGreen(), BasePreferences.getBlue()));
        } else {
            textView.setBackgroundResource(R.drawable.shape_fd_solid_corners5);
        }
        // Removes the check icon that onSelected added.
        textView.setCompoundDrawables(null, null, null, null);
    }



}
