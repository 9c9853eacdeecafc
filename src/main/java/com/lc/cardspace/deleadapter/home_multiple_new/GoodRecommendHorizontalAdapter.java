/*
 * Binds each position of a caller-owned list of popularity beans into a row with picture, name,
 * price and store. The count reads the same list, so the list is kept by reference and not copied.
 * Changes to it show only after the caller notifies the adapter. A tap passes through the
 * fast-click gate before opening details by goods id.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.entity.HomeDataBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The popular goods of the home recommend row, side by side: picture, name, shop price and the
 * store (when the good has one). Tapping a good opens its details.
 */
public class GoodRecommendHorizontalAdapter extends RecyclerView.Adapter<GoodRecommendHorizontalAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder never reads it.
     */
    private List<HomeDataBean.DataBean.PopularityBean> mPopularList;

    public GoodRecommendHorizontalAdapter(Context mContext, List<HomeDataBean.DataBean.PopularityBean> mPopularList) {
        this.mContext = mContext;
        this.mPopularList = mPopularList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_good_recommend_horizontal, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeDataBean.DataBean.PopularityBean bean = mPopularList.get(position);
        GlideLoader.getInstance().get(mContext, bean.getFile(), holder.image, R.mipmap.glide180_180);
        holder.title.setText(bean.getGoods_name());
        // A null shop price leaves only the currency sign; for example "12.50" becomes "¥12.50"
        // before setMoneyAndSymbol2 formats it with 0.8f.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + (bean.getShop_price() == null ? "" : bean.getShop_price()), 0.8f));
        ChangeUtils.setTextColor(holder.price);
        // Both branches set visibility because holders are recycled. A row reused from a good with
        // a store would otherwise keep the old store name visible for a good without one.
        if (bean.getStore() == null) {
            holder.store.setVisibility(View.GONE);
        } else {
            holder.store.setVisibility(View.VISIBLE);
            holder.store.setText(bean.getStore().getStore_name());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details open only when notFastClick returns true, so a burst of taps starts at
                // most the first screen.
                if (Utils.notFastClick()) {
                    // The bean is captured as final per bind, so the tap uses the good of the
                    // row's current binding.
                    GoodDeatilsActivity.StartActivity(mContext, bean.getGoods_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check lets a section built before data arrives show nothing instead of
        // throwing.
        return mPopularList == null ? 0 : mPopularList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView store;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.recommend_iv);
            title = (TextView) itemView.findViewById(R.id.recommend_title);
            price = (TextView) itemView.findViewById(R.id.recommend_price);
            store = (TextView) itemView.findViewById(R.id.recommend_store);
        }
    }
}
