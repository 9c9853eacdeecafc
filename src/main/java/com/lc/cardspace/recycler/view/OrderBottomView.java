/*
 * load installs one message watcher per holder and resets the message text. It then calls show,
 * which renders every part of the row and writes item.fright. Finally it binds the three method
 * buttons to choose and the pickup row to chooseSelfLifting. choose sets paytype, recomputes
 * fright for every item the adapter hands over, re-renders and posts a ConfirmOrderChange.
 * chooseSelfLifting stores the picked point in take_id and refreshes the whole adapter. current
 * and the fright field are the state these methods share.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.deleadapter.CarSelfLiftingAdapter;
import com.lc.cardspace.dialog.BaseDialog;
import com.lc.cardspace.entity.SelfLiftingItem;
import com.lc.cardspace.eventbus.ConfirmOrderChange;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单中每个店铺的底部: 配送方式 (paytype "3" 快递, "1" 同城配送, "2" 到店自提, "0" none
 * supported), its freight, the pickup point for self-pickup, the buyer's message, the invoice
 * choice and the shop's count and subtotal. Changing the delivery method posts a
 * ConfirmOrderChange with this item, and the order screen sums the freight of all shops again.
 */
public class OrderBottomView extends ViewHolder<OrderBottomItem> {

    @BindView(R.id.order_bottom_express)
    TextView express;
    @BindView(R.id.order_bottom_city)
    TextView city;
    @BindView(R.id.order_bottom_self)
    TextView self;
    /**
     * Shown only when the shop offers none of the three methods.
     */
    @BindView(R.id.order_bottom_none)
    TextView none;
    @BindView(R.id.order_bottom_freight)
    TextView freight;
    /**
     * Holds city_freight_msg; it is visible only for paytype "1" or "0" and only when that message
     * is non-blank.
     */
    @BindView(R.id.order_bottom_city_msg)
    TextView cityMsg;
    @BindView(R.id.order_bottom_self_layout)
    RelativeLayout selfLayout;
    @BindView(R.id.order_bottom_self_name)
    TextView selfName;
    @BindView(R.id.order_bottom_message)
    EditText message;
    @BindView(R.id.order_bottom_invoice)
    TextView invoice;
    @BindView(R.id.order_bottom_total)
    TextView total;

    /**
     * The item now shown; the message watcher writes into it. Null while the text is being reset
     * for a new item, so the old item keeps its message.
     */
    private OrderBottomItem current;
    /**
     * Without this flag every rebind would add another watcher to the same EditText.
     */
    private boolean watching;

    public OrderBottomView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.orderconfirm_bottom;
    }

    @Override
    public void load(int position, final OrderBottomItem item) {
        if (!watching) {
            watching = true;
            message.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (current != null) {
                        current.message = s.toString();
                    }
                }
            });
        }
        // setText fires afterTextChanged at once; with current null that call writes nothing.
        // Example: the row showed shop A with "hi" and is rebound to shop B with ""; without this,
        // A.message would be overwritten with "".
        current = null;
        message.setText(item.message);
        // From here on, typing writes into the item just bound.
        current = item;

        show(item);

        // Listeners are set on every bind so that each one captures the item the row now shows.
        express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item, "3");
            }
        });
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item, "1");
            }
        });
        self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item, "2");
            }
        });
        // The pickup row is visible only while paytype is "2", so this listener can only fire
        // then.
        selfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSelfLifting(item);
            }
        });
    }

    /**
     * Fills every part of the row from the item; each branch sets what it touches, since the row
     * is reused.
     */
    private void show(OrderBottomItem item) {
        express.setVisibility(item.is_express ? View.VISIBLE : View.GONE);
        city.setVisibility(item.is_city ? View.VISIBLE : View.GONE);
        self.setVisibility(item.is_shop ? View.VISIBLE : View.GONE);
        none.setVisibility(item.is_express || item.is_city || item.is_shop ? View.GONE : View.VISIBLE);
        // paytype is a single value, so at most one of the three buttons is highlighted; for "0"
        // or any unknown value none is.
        style(express, "3".equals(item.paytype));
        style(city, "1".equals(item.paytype));
        style(self, "2".equals(item.paytype));

        // Keeps the shop's freight in line with the method shown; the order screen sums it.
        item.fright = freightOf(item);
        // Example: paytype "3" with express_freight_price "8.5" stores 8.5 in fright, and the
        // label shows "¥" followed by 8.5 as formatPrice renders it.
        freight.setText("¥" + UtilFormat.getInstance().formatPrice(item.fright));

        if (!TextUtil.isNull(item.city_freight_msg) && ("1".equals(item.paytype) || "0".equals(item.paytype))) {
            cityMsg.setVisibility(View.VISIBLE);
            cityMsg.setText(item.city_freight_msg);
        } else {
            cityMsg.setVisibility(View.GONE);
        }

        // Without a chosen point, or when take_id matches no point in the list, the prompt text is
        // shown instead of an address.
        if ("2".equals(item.paytype)) {
            selfLayout.setVisibility(View.VISIBLE);
            SelfLiftingItem chosen = chosen(item);
            // The name and the address are separated by two spaces, while the address parts are
            // joined with nothing between them.
            selfName.setText(chosen == null ? "请选择自提点" : chosen.anme + "  " + chosen.province + chosen.city + chosen.area + chosen.address);
        } else {
            selfLayout.setVisibility(View.GONE);
        }

        // choose_invoice_type: "0" none, "1" 普票, "2" 增值税专票.
        if (!item.invoice.isChoose || "0".equals(item.invoice.choose_invoice_type)) {
            // Shown when no invoice was chosen or when the chosen type is "0".
            invoice.setText("不开发票");
        } else {
            // Only "2" gives the VAT special invoice; "1" or any other value gives the ordinary
            // one. A non-blank rise_name is appended after one space.
            String type = "2".equals(item.invoice.choose_invoice_type) ? "增值税专用发票" : "普通发票";
            invoice.setText(TextUtil.isNull(item.invoice.rise_name) ? type : type + " " + item.invoice.rise_name);
        }

        String sum;
        // Example: total 12.5 with select_integral 100 gives the price, " + " and "100积分". Total 0
        // with 100 points gives only "100积分". Zero points gives only the price, even when the
        // total is 0.
        if (item.select_integral > 0 && item.total > 0) {
            sum = "¥" + UtilFormat.getInstance().formatPrice(item.total) + " + " + item.select_integral + "积分";
        } else if (item.select_integral > 0) {
            sum = item.select_integral + "积分";
        } else {
            sum = "¥" + UtilFormat.getInstance().formatPrice(item.total);
        }
        // Example with count 3: "共3件商品  小计: " followed by sum.
        total.setText("共" + item.count + "件商品  小计: " + sum);
        ChangeUtils.setTextColor(total);
    }

    /**
     * Takes a delivery method: the freight of every shop is brought up to date before the change
     * is posted, because the order screen adds up all of them.
     */
    @SuppressWarnings("unchecked")
    private void choose(OrderBottomItem item, String paytype) {
        // Tapping the method already chosen returns early: nothing is re-rendered and no event is
        // posted.
        if (paytype.equals(item.paytype)) {
            return;
        }
        // paytype must be set before the loop below, or freightOf would still price this shop by
        // its old method.
        item.paytype = paytype;
        adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
            @Override
            public void onItemList(List<OrderBottomItem> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Every item in the list is brought in line with its own paytype, not just the
                    // one that changed.
                    list.get(i).fright = freightOf(list.get(i));
                }
            }
        });
        // Re-renders this row at once instead of waiting for the adapter to rebind it.
        show(item);
        ConfirmOrderChange change = new ConfirmOrderChange();
        change.orderBottomItem = item;
        // The post comes after the loop, so a subscriber that adds up the shops already sees the
        // new fright values.
        EventBus.getDefault().post(change);
    }

    /**
     * Bottom sheet listing the shop's pickup points; the one picked becomes take_id, which the
     * order sends for self-pickup.
     */
    private void chooseSelfLifting(final OrderBottomItem item) {
        // With no pickup points only a short toast appears, and no dialog is opened.
        if (item.list.isEmpty()) {
            ToastUtils.showShort("暂无自提点");
            return;
        }
        final BaseDialog dialog = new BaseDialog(context);
        dialog.setContentView(R.layout.dialog_order_self_lifting);
        // Places the sheet at the bottom of the window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.order_self_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.order_self_rec);
        ScaleScreenHelperFactory.getInstance().loadViewMaxHeight(recyclerView, 700);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        for (int i = 0; i < item.list.size(); i++) {
            // Marks as selected only the point whose id equals take_id; a point with a null id is
            // never marked, so with no take_id nothing is checked.
            item.list.get(i).isSelect = item.list.get(i).id != null && item.list.get(i).id.equals(item.take_id);
        }
        delegateAdapter.addAdapter(new CarSelfLiftingAdapter(context, item.list, new CarSelfLiftingAdapter.OnZtdChoose() {
            @Override
            public void onZtd(SelfLiftingItem selfLiftingItem) {
                // Choosing a point only sets take_id; paytype stays "2" and no ConfirmOrderChange
                // is posted.
                item.take_id = selfLiftingItem.id;
                dialog.dismiss();
                // Rebinding through the adapter makes show write the new point's address into
                // selfName.
                adapter.notifyDataSetChanged();
            }
        }));
        dialog.show();
    }

    /**
     * The pickup point whose id is take_id, or null when none is chosen yet.
     */
    private static SelfLiftingItem chosen(OrderBottomItem item) {
        // A blank take_id returns null before the loop; a take_id that matches no point in the
        // list also ends in null.
        if (TextUtil.isNull(item.take_id)) {
            return null;
        }
        for (int i = 0; i < item.list.size(); i++) {
            if (item.take_id.equals(item.list.get(i).id)) {
                return item.list.get(i);
            }
        }
        return null;
    }

    /**
     * Express and same-city delivery cost their price from the answer; self-pickup and no
     * delivery cost nothing. A missing or non-numeric price counts as 0.
     */
    private static float freightOf(OrderBottomItem item) {
        // Example: paytype "1" with city_freight_price "6" gives 6; paytype "2" gives 0 whatever
        // the prices are.
        if ("3".equals(item.paytype)) {
            return parse(item.express_freight_price);
        } else if ("1".equals(item.paytype)) {
            return parse(item.city_freight_price);
        }
        return 0;
    }

    /**
     * " 6 " is trimmed and gives 6; "abc" and blank values give 0, so a bad price never throws out
     * of show.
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

    private void style(TextView textView, boolean on) {
        // Both branches set the text color and the background, because a reused button may still
        // carry the other state.
        if (on) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_e7_solid_corners10);
            // The highlight set through ChangeUtils is applied after the background, and only to
            // the selected button.
            ChangeUtils.setViewColor(textView);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.s20));
            textView.setBackgroundResource(R.drawable.shape_f5_solid_corners10);
        }
    }
}
