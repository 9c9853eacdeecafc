/*
 * Lists licence entries in a vlayout DelegateAdapter, one row per element of banners, showing each
 * entry's name and loading its image path through GlideLoader. The list is kept by reference, so
 * the row count and contents follow whatever banners holds when RecyclerView asks.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.BusinessLicenseList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BuccessLienceView extends DelegateAdapter.Adapter<BuccessLienceView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;

    public BuccessLienceView(Activity activity, List<BusinessLicenseList.DataBean.OtherLicenceBean> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        // Stored as given, not copied; a null list makes getItemCount throw NullPointerException.
        this.banners = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BuccessLienceView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BuccessLienceView.ViewHolder holder = new BuccessLienceView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.buccess_liunce, parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(BuccessLienceView.ViewHolder holder, int position) {
        // position stays within 0 to size minus 1 because getItemCount reports banners.size().
        BusinessLicenseList.DataBean.OtherLicenceBean otherLicenceBean = banners.get(position);
        holder.mIdentificationTitle.setText(otherLicenceBean.name);
        // TextUtils.isEmpty is true for both null and "", so a null path reaches GlideLoader as
        // "".
        GlideLoader.getInstance().get(activity, TextUtils.isEmpty(otherLicenceBean.path) ? "" : otherLicenceBean.path, holder.mIdentificationImageview);
    }

    @Override
    public int getItemCount() {
        // Read live on each call, so items added to the shared list count once RecyclerView asks
        // again.
        return banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is type 7.
        return 7;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.identification_title)
        TextView mIdentificationTitle;
        @BindView(R.id.identification_imageview)
        ImageView mIdentificationImageview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Public and replaceable from outside; after changing it, RecyclerView has to be notified
     * before rows update.
     */
    public List<BusinessLicenseList.DataBean.OtherLicenceBean> banners;

}
