/*
 * Supplies a single vlayout row on the order details page that shows the points returned for the
 * order and two actions. The points text comes from wntjItem.jf. Tapping mOrderDetailsBddh posts
 * wntjItem on the default EventBus. Tapping mOrderDetailsLxmj goes through the login check into
 * the customer service screen for the item's shop.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CustomerActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.entity.OrderDetailsInfo;
import com.lc.cardspace.recycler.item.OrderDetailsJfItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.kefu.config.WebSocketSetting;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsJfView extends DelegateAdapter.Adapter<OrderDetailsJfView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Supplies the points value, and the shop id and title used by the chat action. It is also the
     * object posted on EventBus.
     */
    private OrderDetailsJfItem wntjItem;
    private OrderDetailsInfo mInfo;


    public OrderDetailsJfView(Activity activity, OrderDetailsJfItem wntjItem, OrderDetailsInfo mInfo) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
        this.mInfo = mInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of shop_order_jf to be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shop_order_jf, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChangeUtils.setTextColor(holder.jftext);
        ChangeUtils.setstroke(holder.jftext, 1);
        ChangeUtils.setTextColor(holder.mOrderDetailsJf);

        // Example: with jf "50", the string passed to setMiddleRedColor is the fixed prefix, then
        // 50, then the fixed suffix, colored with R.color.s20.
        holder.mOrderDetailsJf.setText(MoneyUtils.setMiddleRedColor(activity, "返积分"+wntjItem.jf+"点", 3, 1, R.color.s20));

        holder.mOrderDetailsBddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the item object itself, so delivery goes to subscribers registered on the
                // default bus for OrderDetailsJfItem.
                EventBus.getDefault().post(wntjItem);
            }
        });

        holder.mOrderDetailsLxmj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer service screen is opened only inside the callback, so nothing
                // starts unless CheckLoginStartActivity invokes login.
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String code) {
                        //客服
                        WebSocketSetting.getIntance().setDiversion_id("1004");

                        // The diversion id is written to the shared WebSocketSetting instance
                        // before this intent is sent. goods_id is passed empty, while shop_id and
                        // shop_title come from wntjItem.
                        activity.startActivity(new Intent(activity, CustomerActivity.class)
                                .putExtra("goods_id", "")
                                .putExtra("shop_id", wntjItem.shop_id)
                                .putExtra("shop_title", wntjItem.shop_title)
                        );
                    }
                }, 200);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever wntjItem holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this adapter's single row, not derived from position.
        return 7;
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_details_jf)
        TextView mOrderDetailsJf;
        @BindView(R.id.order_details_jftext)
        TextView jftext;
        @BindView(R.id.shop_order_detail_shop)
        RelativeLayout mShopOrderDetailShop;
        @BindView(R.id.order_details_lxmj)
        LinearLayout mOrderDetailsLxmj;
        @BindView(R.id.order_details_bddh)
        LinearLayout mOrderDetailsBddh;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through OrderDetailsJfView$ViewHolder_ViewBinding, and
            // throws if any of the six ids is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
