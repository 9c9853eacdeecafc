/*
 * vlayout section that lists balance records, one row per entry of the list passed in, stacked by
 * a LinearLayoutHelper. Each row shows the record's type as the title, its creation time, and its
 * price. The type decides the sign and colour of the amount: recharge, refund and commission-in
 * records are shown as additions, and all other records as deductions.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.IntegralDetailBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 我的积分余额
 */
public class BalanceRecordView extends DelegateAdapter.Adapter<BalanceRecordView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Kept as the caller's list, not a copy; onBindViewHolder and getItemCount read it directly.
     */
    public List<IntegralDetailBean.IntegralDetailModle> banners;

    public BalanceRecordView(Activity activity, List<IntegralDetailBean.IntegralDetailModle> banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.banners = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.integral_account_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralDetailBean.IntegralDetailModle integralDetailmodel = banners.get(position);
        holder.title.setText(integralDetailmodel.type);
        holder.time.setText(integralDetailmodel.create_time);
        // Only the exact types 充值, 退款 and 佣金转入 get a "+" and colour e7, with ChangeUtils then
        // applied to the amount text, e.g. type 充值 with price "50" shows "+50". Any other type,
        // including null, shows "-50" in colour s20.
        if ("充值".equals(integralDetailmodel.type) || "退款".equals(integralDetailmodel.type) || "佣金转入".equals(integralDetailmodel.type)) {
            holder.money.setText("+" + integralDetailmodel.price);
            holder.money.setTextColor(activity.getResources().getColor(R.color.e7));
            ChangeUtils.setTextColor(holder.money);
        }else{
            holder.money.setText("-" + integralDetailmodel.price);
            holder.money.setTextColor(activity.getResources().getColor(R.color.s20));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a null list throws here.
        return this.banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, 7.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inte_detali_title)
        TextView title;
        @BindView(R.id.inte_detali_time)
        TextView time;
        @BindView(R.id.inte_detali_money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
