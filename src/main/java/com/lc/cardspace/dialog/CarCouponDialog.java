/*
 * Builds a bottom-anchored dialog entirely in its constructor: the layout, the title, the close
 * button and a height-capped list whose inner adapter reads the dialog's list field. All rows
 * share one ReceiveCouponPost request. Each tap writes its coupon's ids into that request and
 * passes the coupon itself as the request object. On code 0 the callback gets the coupon back,
 * sets its member_state to "1" and refreshes the list. canReceive is then false, so the row
 * rebinds in the claimed style with its tap removed.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.conn.ReceiveCouponPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.recycler.item.GoodCouponItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of a cart shop's coupons. Each row shows the value, the spending threshold and the
 * validity; tapping an unclaimed row claims it (after a login check) and greys it out.
 */
public class CarCouponDialog extends BaseDialog {

    /**
     * Starts as an empty list so a null argument leaves zero rows. A non-null argument is kept by
     * reference, so claims write member_state into the caller's coupon objects.
     */
    private List<GoodCouponItem.Coupon> list = new ArrayList<>();
    /**
     * Read by the claim callback, so it must be set before any claim can finish; the constructor
     * sets it before any row is shown.
     */
    private CouponAdapter adapter;

    /**
     * @param list  the shop's coupons, never empty when the cart opens this dialog
     * @param title the shop name shown above the list
     */
    public CarCouponDialog(Context context, List<GoodCouponItem.Coupon> list, String title) {
        // setContentView has to run before the findViewById calls below, which look up views in
        // that layout.
        super(context);
        setContentView(R.layout.dialog_car_coupon);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        if (list != null) {
            this.list = list;
        }
        ((TextView) findViewById(R.id.car_coupon_title)).setText(title + " 优惠券");
        findViewById(R.id.car_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.car_coupon_rec);
        // Long lists scroll inside a panel capped at 700 design units.
        ScaleScreenHelperFactory.getInstance().loadViewMaxHeight(recyclerView, 700);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // receiveCouponPost is declared after the constructor, but as an instance field
        // initializer it runs after super and before this body, so it exists here.
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * member_state "0" (or no state) means the coupon can still be claimed.
     */
    private static boolean canReceive(GoodCouponItem.Coupon coupon) {
        // A null, empty or "0" state counts as claimable. Any other value, such as the "1" set
        // after a successful claim, gets the claimed style.
        return coupon.member_state == null || coupon.member_state.equals("") || coupon.member_state.equals("0");
    }

    /**
     * Claims the coupon passed as the request object; on code 0 the row is shown as claimed.
     */
    private ReceiveCouponPost receiveCouponPost = new ReceiveCouponPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            // The server message is toasted whatever the code; only code 0 changes the row.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((GoodCouponItem.Coupon) o).member_state = "1";
                // The whole list is refreshed rather than the one position, because the callback
                // knows the coupon object but not its index.
                adapter.notifyDataSetChanged();
            }
        }
    });

    private class CouponAdapter extends RecyclerView.Adapter<CouponHolder> {

        @Override
        public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_coupon, parent, false)));
        }

        @Override
        public void onBindViewHolder(CouponHolder holder, int position) {
            final GoodCouponItem.Coupon coupon = list.get(position);
            holder.money.setText("¥" + coupon.actual_price);
            holder.condition.setText("满" + coupon.full_subtraction_price + "可用");
            holder.time.setText(coupon.start_time + " - " + coupon.end_time);
            // Each branch sets the background, text, colours and listener, because holders are
            // recycled between claimable and claimed coupons.
            if (canReceive(coupon)) {
                holder.bg.setBackgroundResource(R.mipmap.icon_yhj_ljlq);
                holder.receive.setText("立即领取");
                holder.money.setTextColor(getContext().getResources().getColor(R.color.cMoney));
                holder.condition.setTextColor(getContext().getResources().getColor(R.color.cMoney));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String token) {
                                // The shared request gets the token and this coupon's ids on each
                                // tap, just before executing, so one row's values never reach
                                // another's request.
                                receiveCouponPost.refreshToken(token);
                                receiveCouponPost.coupon_id = coupon.coupon_id;
                                // A coupon without a goods classify id sends an empty string.
                                receiveCouponPost.goods_classify_id = coupon.goods_classify_id == null ? "" : coupon.goods_classify_id;
                                receiveCouponPost.execute(getContext(), true, 0, coupon);
                            }
                        }, 200);
                    }
                });
            } else {
                holder.bg.setBackgroundResource(R.mipmap.icon_yhj_ylq);
                holder.receive.setText("已领取");
                holder.money.setTextColor(getContext().getResources().getColor(R.color.c666));
                holder.condition.setTextColor(getContext().getResources().getColor(R.color.c666));
                // Clearing the listener stops a recycled row, now claimed, from claiming again.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // The list is never null, since it starts empty and only a non-null argument replaces
            // it.
            return list.size();
        }
    }

    /**
     * Static, so it keeps no reference to the dialog; the adapter does all the binding.
     */
    private static class CouponHolder extends RecyclerView.ViewHolder {
        RelativeLayout bg;
        TextView money;
        TextView condition;
        TextView time;
        TextView receive;

        CouponHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.car_coupon_item_bg);
            money = itemView.findViewById(R.id.car_coupon_item_money);
            condition = itemView.findViewById(R.id.car_coupon_item_condition);
            time = itemView.findViewById(R.id.car_coupon_item_time);
            receive = itemView.findViewById(R.id.car_coupon_item_receive);
        }
    }
}
