/*
 * Shows one row on a refund detail screen with two actions: one sends a revoke-refund request for
 * the item's order_goods_id, the other opens RefundLogisticsActivity for the item's refund. The
 * adapter holds the activity, a linear layout helper and one RefundDetailExpressItem, and reads
 * the item only when a button is tapped. A successful revoke finishes through BaseApplication and
 * posts an OrderItem event on the default EventBus.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.RefundLogisticsActivity;
import com.lc.cardspace.conn.RevokeRefundPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.recycler.item.RefundDetailExpressItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class RefundDetailExpressView extends DelegateAdapter.Adapter<RefundDetailExpressView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailExpressItem addressItem;
    public RefundDetailExpressView(Activity activity, RefundDetailExpressItem item){
        this.activity=activity;
        this.layoutHelper=new LinearLayoutHelper();
        this.addressItem=item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, then passed through the scaling
        // helper; the layout's root must be a ViewGroup or the cast throws.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.return_details_type,parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cxsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one request object is reused, so its order_goods_id is overwritten on every
                // tap just before execute.
                revokeRefundPost.order_goods_id=addressItem.order_goods_id;
                revokeRefundPost.execute();
            }
        });
        holder.wldh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund id is sent under the key integral_order_id, together with store_id.
                activity.startActivity(new Intent(activity, RefundLogisticsActivity.class).putExtra("integral_order_id",addressItem.order_goods_refund_id).putExtra("store_id",addressItem.store_id));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type 4, distinct from the 3, 5 and 6 used by the other refund-detail adapters
        // here.
        return 4;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Created with the adapter and shared by all taps; the callback always toasts the server
     * message, and only code 0 leads to finishing and the event.
     */
    public RevokeRefundPost revokeRefundPost=new RevokeRefundPost(new AsyCallBack<Info>(){
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code==0){
                BaseApplication.INSTANCE.finishActivity();
                EventBus.getDefault().post(new OrderItem());
            }
        }
    });

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_type_cxsq)
        TextView cxsq;
        @BindView(R.id.refund_type_wldh)
        TextView wldh;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
