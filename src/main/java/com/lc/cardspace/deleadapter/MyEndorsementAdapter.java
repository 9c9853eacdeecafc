/*
 * Adds a single 我的代言 row to the page. Each bind tints the icon and sets a click listener. The
 * listener ignores taps that come too quickly after the last one, then runs the login check and
 * starts SpokespersonActivity only from its callback, so nothing opens unless the login check
 * calls login.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.SpokespersonActivity;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 我的 page, 我的代言 row: a tap opens the endorsement centre (SpokespersonActivity) after the
 * login check. MyFragment takes the row out when the user logs out.
 */
public class MyEndorsementAdapter extends DelegateAdapter.Adapter<MyEndorsementAdapter.ViewHolder> {

    /**
     * Used both to inflate the row and to start the activity, so it must be able to start
     * activities.
     */
    private Context context;
    private LayoutHelper layoutHelper;

    public MyEndorsementAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_my_endorsement, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tint is reapplied on every bind, so a rebound holder picks up the current colour.
        ChangeUtils.setImageColor(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notFastClick returns false for a repeat tap that comes too soon, and the tap is
                // dropped.
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // Started only from the callback, never directly from the tap.
                        context.startActivity(new Intent(context, SpokespersonActivity.class));
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; leaving it out of the page means removing the adapter, not
        // changing this count.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row reports view type 5.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.my_endorsement_icon);
        }
    }
}
