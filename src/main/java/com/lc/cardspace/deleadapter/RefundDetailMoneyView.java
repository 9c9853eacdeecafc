/*
 * Shows one row with the refund amount, refunded points and payment channel from a
 * RefundDetailMoneyItem. On each bind it parses refund_integral and refund_amount as floats and
 * picks which of the points, plus-sign and money views are visible. It then sets the channel text
 * and applies ChangeUtils.setTextColor to the three amount views.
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
import com.lc.cardspace.recycler.item.RefundDetailMoneyItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailMoneyView extends DelegateAdapter.Adapter<RefundDetailMoneyView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailMoneyItem wntjItem;
    public RefundDetailMoneyView(Activity activity, RefundDetailMoneyItem item){
        this.activity=activity;
        this.layoutHelper=new LinearLayoutHelper();
        this.wntjItem=item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_channel,parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Both values must parse as floats: null throws NullPointerException and non-numeric text
       // throws NumberFormatException. When both are positive, points, plus sign and money are all
       // shown, e.g. refund_integral "12.50" and refund_amount "3.00" give 12 with the points
       // suffix, then " + ", then ¥3.00.
       if (Float.valueOf(wntjItem.refund_integral)>0.00f&&Float.valueOf(wntjItem.refund_amount)>0.00f) {//退款金额和积分都>0
           holder.mAdd.setText(" + ");
           // Points are shown without a fraction by keeping the text before the first dot, so
           // "12.50" becomes "12" and "12" stays as it is; no rounding happens.
           holder.mIntegral.setText((wntjItem.refund_integral.contains(".")?wntjItem.refund_integral.split("\\.")[0]:wntjItem.refund_integral)+"积分");
           holder.mMoney.setText("¥" + wntjItem.refund_amount);
           holder.mAdd.setVisibility(View.VISIBLE);
           holder.mMoney.setVisibility(View.VISIBLE);
           holder.mIntegral.setVisibility(View.VISIBLE);
       }else if (Float.valueOf(wntjItem.refund_integral)>0.00f&&Float.valueOf(wntjItem.refund_amount)<=0.00f){//积分>0 退款金额<=0
           // Points only: the label comes before the number here, and the plus-sign and money
           // views are hidden.
           holder.mIntegral.setText("积分: "+(wntjItem.refund_integral.contains(".")?wntjItem.refund_integral.split("\\.")[0]:wntjItem.refund_integral));
           holder.mAdd.setVisibility(View.GONE);
           holder.mMoney.setVisibility(View.GONE);
           holder.mIntegral.setVisibility(View.VISIBLE);
       }else if (Float.valueOf(wntjItem.refund_integral)<=0.00f&&Float.valueOf(wntjItem.refund_amount)>0.00f){//积分<=0 退款金额>0
           // Money only: the amount string is shown as given after the yuan sign, e.g. "3.5" stays
           // ¥3.5.
           holder.mMoney.setText("¥" + wntjItem.refund_amount);
           holder.mAdd.setVisibility(View.GONE);
           holder.mMoney.setVisibility(View.VISIBLE);
           holder.mIntegral.setVisibility(View.GONE);
       }
        // Reached in every case. When both values are zero or less, no branch above runs, so the
        // amount views keep whatever text and visibility they had before. The channel text is
        // shown as given.
        holder.channel.setText(wntjItem.channel);
        ChangeUtils.setTextColor(holder.mAdd);
        ChangeUtils.setTextColor(holder.mMoney);
        ChangeUtils.setTextColor(holder.mIntegral);
    }

    private String  setChannel(String type){
        String name="";
        switch (type){
            case "0":
                name="尚未支付";
                break;
            case "1":
                name="微信";
                break;
            case "2":
                name="支付宝";
                break;
            case "3":
                name="余额";
                break;
            case "4":
                name="银行卡";
                break;
            case "5":
                name="线下";
                break;
        }
        return name;
    }
    @Override
    public int getItemViewType(int position) {
        // Type 3, distinct from the 4, 5 and 6 of the other refund-detail adapters here.
        return 3;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_detail_title_allmoney)
        TextView allmoney;
        @BindView(R.id.order_detail_title_channel)
        TextView channel;
        @BindView(R.id.order_detail_title_money)
        TextView mMoney;
        @BindView(R.id.order_detail_title_add)
        TextView mAdd;
        @BindView(R.id.order_detail_title_integral)
        TextView mIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
