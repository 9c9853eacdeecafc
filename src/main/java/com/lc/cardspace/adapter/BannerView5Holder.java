/*
 * Renders one recharge-amount banner page: createView inflates the layout and caches its money
 * text, reward text and image views in fields, and onBind later fills those fields from a
 * RechargePost.Info.RechargeMoney entry, so createView must run before onBind on each instance.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.RechargePost;
import com.lc.cardspace.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BannerView5Holder implements MYViewHolder<RechargePost.Info.RechargeMoney> {

    private RelativeLayout mBG;

    private ImageView pic;
    private TextView holder5_money;
    private TextView holder5_jlj;

    @Override
    public View createView(Context context) {
        // Inflating with a null parent means the root's own layout_ attributes are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item5, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        mBG = (RelativeLayout) view.findViewById(R.id.holder5_bg);
        holder5_money = (TextView) view.findViewById(R.id.holder5_money);
        holder5_jlj = (TextView) view.findViewById(R.id.holder5_jlj);
        pic = (ImageView) view.findViewById(R.id.holder5_iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, RechargePost.Info.RechargeMoney data) {
        holder5_money.setText(data.money);
        // The reward line wraps data.jlj in fixed text, so a null jlj is printed as "null".
        holder5_jlj.setText("奖励"+data.jlj+"元现金存入钱包账户");
        // Exceptions from the image load are caught and dropped, so the two text fields stay bound
        // even if loading fails.
        try {

            GlideLoader.getInstance().get(context, data.file, pic, R.mipmap.glide553_344);
        }catch (Exception e){

        }
    }
}
