/*
 * Status views for the shopping cart on AsyViewDefault: a retry page built in code, the shared
 * animated loading layout, and a cart-only empty layout. Unlike the other variants here, the empty
 * page ignores the contents of the AsyList.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewDefault;

/**
 * 专用于购物车的布局
 */

public class AsyCarLayoutView extends AsyViewDefault {
    public AsyCarLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList list) {
        // Built without a layout: a centred two-line message in colour s21 that calls refresh()
        // when tapped.
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        tv.setText("网络连接异常" + "\n\n" + "请点击重新加载");
        tv.setTextColor(getResources().getColor(com.lc.cardspace.R.color.s21));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        // Passes 24 to the scaling helper for this text view only; the wrapper below is not
        // scaled.
        ScaleScreenHelperFactory.getInstance().loadViewSize(tv, 24);

        // The white RelativeLayout fills the parent and centres the text, since a bare TextView is
        // not a ViewGroup and cannot be returned.
        RelativeLayout ll = new RelativeLayout(getContext());
        ll.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ll.setBackgroundColor(getResources().getColor(com.lc.cardspace.R.color.white));
        ll.setGravity(Gravity.CENTER);
        ll.addView(tv);

        return ll;
    }


    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyList list) {

        View view = inflater.inflate(R.layout.dialog_loading,null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ImageView iv = view.findViewById(R.id.iv);
        Glide.with(getContext())
                .load(R.drawable.loading)
                .into(iv);
        return (ViewGroup) view;
    }

    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyList list) {
        View view = inflater.inflate(com.lc.cardspace.R.layout.view_asy_car_nothing, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Leaves the empty page with no click listener, so, unlike the refresh page, a tap on it
        // does not call refresh().
        view.setOnClickListener(null);
        return (ViewGroup) view;
    }
}
