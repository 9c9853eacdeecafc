/*
 * Fills the order-summary row from one OrderPublicItem and wires the coupon and red-packet rows to
 * two dialogs. Confirming a dialog writes the choice back into that same item: the isChoose flags,
 * couponId or pocketId, and coupon or redpocket. post then sends the item on the default EventBus.
 * The row does not redraw itself after a choice; the new texts appear when load runs again for the
 * item.
 */
package com.lc.cardspace.recycler.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.eventbus.ConfirmOrderChange;
import com.lc.cardspace.recycler.item.GoodCouponItem;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.RedPocketItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单的汇总: goods amount, freight, member discount, coupons and red packet. Platform coupons
 * and the red packet can be changed here; the change is written into the item and posted as a
 * ConfirmOrderChange, from which the order screen takes coupon and redpocket for the total.
 * Shop coupons ("store") are not chosen here and always stay in use.
 */
public class OrderPublicView extends ViewHolder<OrderPublicItem> {

    @BindView(R.id.order_public_total)
    TextView total;
    @BindView(R.id.order_public_fright)
    TextView fright;
    @BindView(R.id.order_public_discount_layout)
    RelativeLayout discountLayout;
    @BindView(R.id.order_public_discount)
    TextView discount;
    @BindView(R.id.order_public_coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.order_public_coupon)
    TextView coupon;
    @BindView(R.id.order_public_pocket_layout)
    RelativeLayout pocketLayout;
    @BindView(R.id.order_public_pocket)
    TextView pocket;

    public OrderPublicView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_public;
    }

    @Override
    public void load(int position, final OrderPublicItem item) {
        // Picks one of three forms. It shows money plus points when both are positive, points
        // alone when only points are positive, and otherwise money, including a zero total with no
        // points. Example: total 12.5 and select_integral 200 give "¥", formatPrice of 12.5, then
        // " + 200积分".
        if (item.select_integral > 0 && item.total > 0) {
            total.setText("¥" + UtilFormat.getInstance().formatPrice(item.total) + " + " + item.select_integral + "积分");
        } else if (item.select_integral > 0) {
            total.setText(item.select_integral + "积分");
        } else {
            total.setText("¥" + UtilFormat.getInstance().formatPrice(item.total));
        }
        // Freight always carries a plus sign, even at zero.
        fright.setText("+¥" + UtilFormat.getInstance().formatPrice(item.fright));

        // Hidden unless one part is positive. With both parts, money comes first and two spaces
        // separate them, e.g. "-¥… -50积分".
        if (item.discount_price > 0 || item.discount_integral > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            String text = "";
            if (item.discount_price > 0) {
                text += "-¥" + UtilFormat.getInstance().formatPrice(item.discount_price);
            }
            if (item.discount_integral > 0) {
                text += (text.length() > 0 ? "  " : "") + "-" + item.discount_integral + "积分";
            }
            discount.setText(text);
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // A positive coupon sum shows as a deduction. At zero, the text says whether any platform
        // coupon exists to pick. Shop coupons alone still read "暂无可用优惠券", because platformCoupons
        // leaves them out.
        coupon.setText(item.coupon > 0 ? "-¥" + UtilFormat.getInstance().formatPrice(item.coupon)
                : platformCoupons(item).isEmpty() ? "暂无可用优惠券" : "不使用优惠券");
        pocket.setText(item.redpocket > 0 ? "-¥" + UtilFormat.getInstance().formatPrice(item.redpocket)
                : item.pocketList.isEmpty() ? "暂无可用红包" : "不使用红包");
        // Runs after the texts are set, so both lines take the stored main colour when there is
        // one.
        ChangeUtils.setTextColor(coupon);
        ChangeUtils.setTextColor(pocket);

        // The listeners are set again on every load, so they capture the item now shown even when
        // the holder is reused for another position.
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCoupons(item);
            }
        });
        pocketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePocket(item);
            }
        });
    }

    /**
     * The coupons of the whole platform, i.e. every coupon whose state is not "store".
     */
    private static List<GoodCouponItem.Coupon> platformCoupons(OrderPublicItem item) {
        // Builds a new list each call. Its entries are the same Coupon objects held in couponList,
        // so setting isChoose on them changes the item.
        List<GoodCouponItem.Coupon> list = new ArrayList<>();
        for (int i = 0; i < item.couponList.size(); i++) {
            if (!"store".equals(item.couponList.get(i).state)) {
                list.add(item.couponList.get(i));
            }
        }
        return list;
    }

    /**
     * Tick list of the platform coupons. On 确定 the ticks become isChoose, couponId joins the
     * chosen ids ("12,34") and coupon is the sum of every coupon in use, shop coupons included. A
     * coupon whose threshold (满 full_subtraction_price) the goods total does not reach is refused.
     */
    private void chooseCoupons(final OrderPublicItem item) {
        // names, checked and coupons share indexes because all three come from this one list.
        final List<GoodCouponItem.Coupon> coupons = platformCoupons(item);
        if (coupons.isEmpty()) {
            ToastUtils.showShort("暂无可用优惠券");
            return;
        }
        String[] names = new String[coupons.size()];
        // Starts from the current isChoose flags and follows the ticks. Only the positive button
        // copies it back, so 取消 leaves every coupon as it was.
        final boolean[] checked = new boolean[coupons.size()];
        for (int i = 0; i < coupons.size(); i++) {
            GoodCouponItem.Coupon c = coupons.get(i);
            // Example: actual_price "10", title "新人券" and threshold "99" give "¥10  新人券（满99可用）".
            // An empty title or threshold drops that part.
            names[i] = "¥" + c.actual_price + "  " + (TextUtil.isNull(c.title) ? "" : c.title)
                    + (TextUtil.isNull(c.full_subtraction_price) ? "" : "（满" + c.full_subtraction_price + "可用）");
            checked[i] = c.isChoose;
        }
        new AlertDialog.Builder(context)
                .setTitle("选择优惠券")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String ids = "";
                        for (int i = 0; i < coupons.size(); i++) {
                            // Refuses a ticked coupon when its threshold is above the goods total.
                            // Threshold 99 is refused at total 80 but kept at total 99, since the
                            // test is strictly greater. An empty or unparsable threshold reads as
                            // 0 and never refuses.
                            if (checked[i] && parse(coupons.get(i).full_subtraction_price) > item.total) {
                                checked[i] = false;
                                ToastUtils.showShort("订单未满" + coupons.get(i).full_subtraction_price + "元，不能使用该优惠券");
                            }
                            // Every platform coupon is written back, so an unticked coupon loses
                            // its isChoose as well.
                            coupons.get(i).isChoose = checked[i];
                            if (checked[i]) {
                                ids += coupons.get(i).coupon_id + ",";
                            }
                        }
                        // Drops the trailing comma, so "12,34," becomes "12,34". When nothing is
                        // ticked, couponId is empty.
                        item.couponId = ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
                        // Sums over the whole couponList, so store coupons flagged isChoose stay
                        // counted. Example: a chosen store coupon of 5 plus ticked platform
                        // coupons of 10 and 3 set coupon to 18.
                        float sum = 0;
                        for (int i = 0; i < item.couponList.size(); i++) {
                            if (item.couponList.get(i).isChoose) {
                                sum += parse(item.couponList.get(i).actual_price);
                            }
                        }
                        item.coupon = sum;
                        post(item);
                    }
                })
                .show();
    }

    /**
     * Single choice of one red packet or none; the choice becomes isChoose, pocketId and
     * redpocket.
     */
    private void choosePocket(final OrderPublicItem item) {
        // With no red packets, a toast is shown instead of the dialog.
        if (item.pocketList.isEmpty()) {
            ToastUtils.showShort("暂无可用红包");
            return;
        }
        // Position 0 is the no-packet entry, so packet i sits at i+1. checked stays 0 when no
        // packet is chosen; if several are flagged, the last one is preselected.
        String[] names = new String[item.pocketList.size() + 1];
        int checked = 0;
        names[0] = "不使用红包";
        for (int i = 0; i < item.pocketList.size(); i++) {
            RedPocketItem p = item.pocketList.get(i);
            names[i + 1] = "¥" + p.actual_price + "  " + (TextUtil.isNull(p.title) ? "" : p.title);
            if (p.isChoose) {
                checked = i + 1;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择红包")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resetting first means picking position 0 leaves pocketId empty and
                        // redpocket 0. Each flag is then set only when its position equals which,
                        // so at most one packet stays chosen.
                        item.pocketId = "";
                        item.redpocket = 0;
                        for (int i = 0; i < item.pocketList.size(); i++) {
                            RedPocketItem p = item.pocketList.get(i);
                            p.isChoose = i + 1 == which;
                            if (p.isChoose) {
                                item.pocketId = p.id;
                                // An empty or unparsable actual_price counts as 0.
                                item.redpocket = parse(p.actual_price);
                            }
                        }
                        // A single-choice list without buttons does not close by itself, so the
                        // tap both applies the choice and dismisses the dialog.
                        dialog.dismiss();
                        post(item);
                    }
                })
                .show();
    }

    /**
     * Posts the item object itself, so the receiver sees the same instance this row holds.
     */
    private void post(OrderPublicItem item) {
        ConfirmOrderChange change = new ConfirmOrderChange();
        change.orderPublicItem = item;
        EventBus.getDefault().post(change);
    }

    /**
     * Prices arrive as text. Null, empty or non-numeric text gives 0 instead of an exception, and
     * surrounding spaces are trimmed first. Example: " 12.50 " gives 12.5.
     */
    private static float parse(String value) {
        if (TextUtil.isNull(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
