/*
 * Status views for activity pages, built on AsyViewDefault: a tap-to-retry page on failure, an
 * animated loading page, and an empty page filled from the AsyList passed in. Each builder
 * inflates a layout, makes it fill the parent, and returns it as a ViewGroup for the base class to
 * show.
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
import com.zcx.helper.view.asy.AsyView;
import com.zcx.helper.view.asy.AsyViewDefault;

@AsyView(upload = false)
public class AsyActivityView extends AsyViewDefault {
    public AsyActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList list) {
        View view = View.inflate(getContext(), com.lc.cardspace.R.layout.no_http, null);
        // -1 is MATCH_PARENT, so the page covers the whole view in both directions.
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the page calls the base class's refresh().
                refresh();
            }
        });
        // Passes the whole inflated tree to the screen scaling helper.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return (ViewGroup) view;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyList list) {

        View view = inflater.inflate(R.layout.dialog_loading,null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ImageView iv = view.findViewById(R.id.iv);
        // Glide plays the loading drawable into the image of the dialog_loading layout.
        Glide.with(getContext())
                .load(R.drawable.loading)
                .into(iv);
        return (ViewGroup) view;
    }

    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyList list) {
        View view = View.inflate(getContext(), R.layout.empty_http, null);
        ImageView empty_iv = view.findViewById(R.id.empty_iv);
        TextView empty_tv_1 = view.findViewById(R.id.empty_tv_1);
        TextView empty_tv_2 = view.findViewById(R.id.empty_tv_2);
        TextView empty_tv_refresh = view.findViewById(R.id.empty_tv_refresh);
        // list.list needs at least two entries: index 0 is an image resource, index 1 the first
        // text, and index 2 an optional second text. With two entries empty_tv_2 keeps its layout
        // text; with one, get(1) throws IndexOutOfBoundsException.
        empty_iv.setImageResource(list.list.get(0));
        empty_tv_1.setText(list.list.get(1));
        if(list.list.size() > 2){
            empty_tv_2.setText(list.list.get(2));
        }
        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The refresh control on the empty page is hidden for activity pages.
        empty_tv_refresh.setVisibility(GONE);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return (ViewGroup) view;
    }
}
