/*
 * Single-row vlayout section that shows a button for amending a refund application. Binding styles
 * the button, and a tap fetches the order details for the item's order_attach_id. The success
 * callback then searches the returned aList for the entry whose order_goods_id matches the item's
 * and opens RefundTypeActivity with that entry's status and the entry itself. A failed request
 * only shows the returned toast text.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.RefundTypeActivity;
import com.lc.cardspace.conn.OrderDetailsGet;
import com.lc.cardspace.entity.OrderDetailsInfo;
import com.lc.cardspace.recycler.item.AmendApplicationItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**退款详情
 * 修改申请
 */
public class AmendApplicationView extends DelegateAdapter.Adapter<AmendApplicationView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Supplies both keys for the tap: order_attach_id selects which order details to request, and
     * order_goods_id picks the entry within the response.
     */
    private AmendApplicationItem addressItem;

    public AmendApplicationView(Activity activity, AmendApplicationItem addressItem) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.addressItem = addressItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.return_details_fail_reply, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stroke width is given as 1dp converted to pixels with dp2px, then the text colour is set
        // through ChangeUtils.
        ChangeUtils.setstroke(holder.reply, Utils.dp2px(activity, 1f));
        ChangeUtils.setTextColor(holder.reply);
        // Logs both ids at error level on every bind.
        Log.e("商品idididid", "      " + addressItem.order_attach_id + "    " + addressItem.order_goods_id);
        holder.reply.setOnClickListener(new View.OnClickListener() {//修改申请
            @Override
            public void onClick(View v) {
                // A new request object and callback are created on each tap, so repeated taps send
                // repeated requests.
                OrderDetailsGet orderDetailsGet = new OrderDetailsGet(new AsyCallBack<OrderDetailsInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, OrderDetailsInfo orderDetailsInfo) throws Exception {
                        // The loop does not stop at a match, so if several entries share the
                        // order_goods_id, each one starts an activity; with no match, nothing
                        // opens and no message is shown. aList must be non-null.
                        for (int i = 0; i < orderDetailsInfo.aList.size(); i++) {
                            Log.e("商品滴滴滴滴滴", "      " + addressItem.order_attach_id + "    " + addressItem.order_goods_id + "    " +
                                    (addressItem.order_goods_id.equals(orderDetailsInfo.aList.get(i).order_goods_id)) + "     " + orderDetailsInfo.aList.get(i).order_goods_id + "    " + orderDetailsInfo.aList.get(i).order_attach_id);
                            // equals is called on the item's order_goods_id, so that value must be
                            // non-null.
                            if (addressItem.order_goods_id.equals(orderDetailsInfo.aList.get(i).order_goods_id)) {
                                activity.startActivity(new Intent(activity, RefundTypeActivity.class).putExtra("status", orderDetailsInfo.aList.get(i).status).putExtra("refundItem", orderDetailsInfo.aList.get(i)));
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        ToastUtils.showShort(toast);
                    }
                });
                // order_attach_id is assigned after the request is built and before execute() is
                // called.
                orderDetailsGet.order_attach_id = addressItem.order_attach_id;
                orderDetailsGet.execute();

            }
        });
    }

    @Override
    public int getItemCount() {
        // This section always shows exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amend_application)
        TextView reply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
