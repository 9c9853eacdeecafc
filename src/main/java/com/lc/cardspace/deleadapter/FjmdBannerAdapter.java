/*
 * Drives a HomeBannerView from two public lists that the owner fills and then notifies. Bind
 * collapses the row when there are no pages. Otherwise it sets the indicators, passes the pages
 * and a PageHolder creator to setPages with a click listener, sets the delay and starts turning.
 * The click maps the page index into homeBanenerItems, so the owner must keep both lists in the
 * same order.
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
import com.lc.cardspace.activity.ShopDetailsActivity;
import com.lc.cardspace.entity.ShopListItem;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.homebanner.HomeBannerView;
import com.lc.cardspace.view.homebanner.MYHolderCreator;
import com.lc.cardspace.view.homebanner.MYViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * First section of 附近门店: a turning banner of the recommended shops' pictures. The two lists
 * are index-aligned (NearByShopListPost makes one banner per recommended shop); a tap on a page
 * opens that shop. The section always has its one row (NearbyBusinessesFragment counts on the
 * tab bar being the third row); without banners the row is collapsed.
 */
public class FjmdBannerAdapter extends DelegateAdapter.Adapter<FjmdBannerAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The recommended shops, one per banner page.
     */
    public List<ShopListItem> homeBanenerItems = new ArrayList<>();
    /**
     * The banner pages (their pictures).
     */
    public List<ThemeBean> homeBanenerItemList = new ArrayList<>();

    public FjmdBannerAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_fjmd_banner, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Emptiness is judged by the page list alone; the shop list only matters when a page is
        // tapped.
        boolean empty = homeBanenerItemList == null || homeBanenerItemList.size() == 0;
        // Height 0 as well as GONE keeps the counted row from taking any space. WRAP_CONTENT
        // restores it once pages arrive.
        holder.itemView.getLayoutParams().height = empty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Returns before touching the banner, so it neither gets new pages nor is restarted.
        if (empty) {
            return;
        }
        holder.banner.setIndicatorRes(R.mipmap.home_banner_single_common_unselect, R.mipmap.home_banner_single_common_selected);
        holder.banner.setIndicatorPadding(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(6), 0);
        holder.banner.setPages(homeBanenerItemList, new MYHolderCreator<PageHolder>() {
            @Override
            public PageHolder createViewHolder() {
                return new PageHolder();
            }
        }, 0, true, new HomeBannerView.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int page) {
                // Besides the click gate, the index is bounds-checked against the shop list. For
                // example, with three pages but two shops, tapping the page at index 2 opens
                // nothing.
                if (Utils.notFastClick() && page < homeBanenerItems.size()) {
                    context.startActivity(new Intent(context, ShopDetailsActivity.class)
                            .putExtra("store_id", homeBanenerItems.get(page).store_id));
                }
            }
        });
        holder.banner.setDelayedTime(3000);
        // The dots show only with more than one page; a single picture has no indicator.
        holder.banner.setIndicatorVisible(homeBanenerItemList.size() > 1);
        // Started last, after pages, delay and indicator are set. Every rebind calls start again.
        holder.banner.start();
    }

    @Override
    public int getItemCount() {
        // Always one row, even with no banners, so the rows after it keep their positions.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always has the same layout.
        return 0;
    }

    /**
     * One banner page: the picture over the whole page.
     */
    private static class PageHolder implements MYViewHolder<ThemeBean> {
        /**
         * Set in createView and read in onBind, so createView must run on a holder before it is
         * bound.
         */
        private ImageView image;

        @Override
        public View createView(Context context) {
            image = new ImageView(context);
            // CENTER_CROP fills the page and trims the edges of pictures whose proportions differ
            // from it.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return image;
        }

        @Override
        public void onBind(Context context, int position, ThemeBean data) {
            // Each page loads the file of its ThemeBean, with glide638_306 passed as the default
            // picture.
            GlideLoader.getInstance().get(context, data.file, image, R.mipmap.glide638_306);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        HomeBannerView banner;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found once; every bind reconfigures this same banner.
            banner = itemView.findViewById(R.id.item_fjmd_banner_banner);
        }
    }
}
