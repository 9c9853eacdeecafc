package com.lc.cardspace.deleadapter.home_single_common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.BannerViewHolder;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.homebanner.HomeBannerView;
import com.lc.cardspace.view.homebanner.MYHolderCreator;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-row banner section at the top of the home page: the banners turn over a backdrop in the
 * main colour, and each page opens what its type names (BannerViewHolder). The home page keeps
 * this section and hands it each new banner list through setData.
 */
public class SinglePassNewAdapter extends DelegateAdapter.Adapter<SinglePassNewAdapter.ViewHolder> {

    private Activity activity;
    private final LinearLayoutHelper helper;
    private List<ThemeBean> banners;

    public SinglePassNewAdapter(Activity activity, List<ThemeBean> banners) {
        this.activity = activity;
        helper = new LinearLayoutHelper();
        this.banners = banners == null ? new ArrayList<ThemeBean>() : banners;
    }

    /**
     * Shows these banners instead; the pages are rebuilt on the next bind.
     */
    public void setData(List<ThemeBean> banners) {
        this.banners = banners == null ? new ArrayList<ThemeBean>() : banners;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_single_pass_new, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChangeUtils.setViewColor(holder.bg);
        holder.bannerView.setIndicatorRes(R.mipmap.home_banner_single_common_unselect, R.mipmap.home_banner_single_common_selected);
        holder.bannerView.setIndicatorPadding(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(6), 0);
        holder.bannerView.setPages(banners, new MYHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        }, 6, true, null);
        holder.bannerView.setDelayedTime(3000);
        // One banner needs no dots.
        holder.bannerView.setIndicatorVisible(banners.size() > 1);
        holder.bannerView.start();
    }

    @Override
    public int getItemCount() {
        // The section keeps its backdrop even with no banners, so the title bar has its colour
        // behind it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The banner type of the home sections; the class list uses 9 and the selected list 12.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bg;
        HomeBannerView bannerView;

        ViewHolder(View itemView) {
            super(itemView);
            bg = (ImageView) itemView.findViewById(R.id.single_pass_bg);
            bannerView = (HomeBannerView) itemView.findViewById(R.id.single_pass_banner);
        }
    }
}
