/*
 * Status views for fragment pages on AsyViewDefault: a tap-to-retry no-network page, a centred and
 * scaled loading page, and an empty page whose image and texts come from the AsyList. Every page
 * is made to fill the parent and passed through the scaling helper before the base class receives
 * it.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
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

public class AsyFragmentView extends AsyViewDefault {
    public AsyFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList list) {
        View view = View.inflate(getContext(), com.lc.cardspace.R.layout.no_http, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // A tap anywhere on the page calls the base class's refresh().
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return (ViewGroup) view;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyList list) {
        View view = inflater.inflate(R.layout.dialog_loading,null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        // Adds CENTER_IN_PARENT to the full-size parameters; the activity variant sets no rule
        // here and also skips scaling.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
        ImageView iv = view.findViewById(R.id.iv);
        Glide.with(getContext())
                .load(R.drawable.loading)
                .into(iv);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return (ViewGroup) view;
    }

    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyList list) {
        View view = View.inflate(getContext(), com.lc.cardspace.R.layout.empty_http, null);
        ImageView empty_iv = view.findViewById(com.lc.cardspace.R.id.empty_iv);
        TextView empty_tv_1 = view.findViewById(com.lc.cardspace.R.id.empty_tv_1);
        TextView empty_tv_2 = view.findViewById(com.lc.cardspace.R.id.empty_tv_2);
        TextView empty_tv_refresh = view.findViewById(R.id.empty_tv_refresh);
        // Index 0 must be an image resource id and index 1 a text; a list with fewer than two
        // entries throws IndexOutOfBoundsException.
        empty_iv.setImageResource(list.list.get(0));
        empty_tv_1.setText(list.list.get(1));
        // Three entries fill both text lines; with two, empty_tv_2 keeps the text from the layout.
        if(list.list.size() > 2){
            empty_tv_2.setText(list.list.get(2));
        }
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Unlike the activity variant, the refresh control keeps the visibility set in the layout.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return (ViewGroup) view;
    }
}
