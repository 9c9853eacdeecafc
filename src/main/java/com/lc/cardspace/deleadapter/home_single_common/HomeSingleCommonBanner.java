/*
 * Shows a single vlayout row holding an auto-playing banner over the whole ThemeBean list.
 * getItemCount is fixed at 1, so all entries of bannerList become pages of one HomeBannerView
 * rather than separate rows. Each bind reapplies the indicator images and padding, hands the list
 * to setPages with a fresh BannerViewHolder per page, sets the delay and starts the banner.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.util.List;

public class HomeSingleCommonBanner extends DelegateAdapter.Adapter<HomeSingleCommonBanner.ViewHolder> {
    private final Context mContext;
    private final LinearLayoutHelper helper;
    /**
     * This is the caller's list, kept by reference and given whole to the banner on every bind.
     */
    private List<ThemeBean> bannerList;

    public HomeSingleCommonBanner(Context context, List<ThemeBean> bannerList) {
        this.mContext = context;
        helper = new LinearLayoutHelper();
        this.bannerList = bannerList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public HomeSingleCommonBanner.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_single_banner, parent, false);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new HomeSingleCommonBanner.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSingleCommonBanner.ViewHolder holder, int position) {
        ChangeUtils.setImageColor(holder.iv_bg);
        holder.bannerView.setIndicatorRes(R.mipmap.home_banner_single_common_unselect, R.mipmap.home_banner_single_common_selected);
        // Only the right padding is set: 6 passed through the scale helper, which spaces the
        // indicator images.
        holder.bannerView.setIndicatorPadding(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(6), 0);
        // setPages runs on every bind, so a rebind after bannerList changes picks up the new
        // pages. The creator returns a new BannerViewHolder each time it is called.
        holder.bannerView.setPages(bannerList, new MYHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        }, 6, true, null);
        holder.bannerView.setDelayedTime(3000);
        holder.bannerView.setIndicatorVisible(true);
        // start runs last, after the pages, delay and indicator have been set.
        holder.bannerView.start();
    }

    @Override
    public int getItemCount() {
        // Always one row, even when bannerList is empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_title_banner_mzbanner)
        HomeBannerView bannerView;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
