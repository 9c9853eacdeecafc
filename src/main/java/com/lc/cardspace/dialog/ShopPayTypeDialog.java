/*
 * Bottom dialog that lists OrderShopItem entries separated by line items and lets the user pick
 * one with a pay type. Subclasses receive the choice through onComplete. The adapter's OnChange
 * callback records the picked item and type only if that item is one of the entries passed in. The
 * complete button then writes the type onto the item before calling onComplete, and any click,
 * including complete, closes the dialog.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShopPayTypeAdapter;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.ShopPayLineItem;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

//支付配送的方式
public abstract class ShopPayTypeDialog extends BaseDialog implements View.OnClickListener {
    public List<Item> items = new ArrayList<>();

    public RecyclerView recyclerView;
    public ImageView dis;
    public TextView complete;

    public ShopPayTypeAdapter shopPayTypeAdapter;
    public OrderShopItem shopPay;
    /**
     * Last type reported by the adapter; it is copied onto shopPay.payType only when complete is
     * clicked.
     */
    public String Ptype;

    public ShopPayTypeDialog(Context context, final ShopPayTypeItem shopPayTypeItem) {
        super(context);
        setContentView(R.layout.pay_type_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) findViewById(R.id.shop_type_rec);
        dis = (ImageView) findViewById(R.id.shop_type_dismiss);
        dis.setOnClickListener(this);
        complete = (TextView) findViewById(R.id.shop_type_complete);
        complete.setOnClickListener(this);
        shopPayTypeAdapter = new ShopPayTypeAdapter(context, new ShopPayTypeAdapter.OnChange() {
            @Override
            public void onType(OrderShopItem p, String ptype) {
                // A null item, or one not found in the list by equals, leaves the earlier
                // selection unchanged.
                if (p != null) {
                    for (int i = 0; i < shopPayTypeItem.list.size(); i++) {
                        if (p.equals(shopPayTypeItem.list.get(i))) {
                            shopPay = p;
                            Ptype = ptype;
                        }
                    }
                }

            }
        });
        recyclerView.setAdapter(shopPayTypeAdapter);
        recyclerView.setLayoutManager(shopPayTypeAdapter.verticalLayoutManager(context));
        ChangeUtils.setViewBackground(complete);
        // With three entries this builds entry, line, entry, line, entry, line, and the trailing
        // line is removed below, leaving five items; the cast fails if the list holds anything
        // other than OrderShopItem.
        for (int i = 0; i < shopPayTypeItem.list.size(); i++) {
            items.add((OrderShopItem) shopPayTypeItem.list.get(i));
            //每项后面加一道分隔线
            items.add(new ShopPayLineItem());
        }
        //移除对多加的分隔线
        if (items.size() > 1) {
            items.remove(items.size() - 1);
        }
        shopPayTypeAdapter.setList(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shop_type_complete) {
            if (shopPay != null) {
                shopPay.payType = Ptype;
            }
            // Called even when nothing was chosen, in which case it receives null.
            onComplete(shopPay);
        }
        dismiss();

    }

    public void notifyList() {
        shopPayTypeAdapter.notifyDataSetChanged();
    }

    public abstract void onComplete(OrderShopItem shopPay);
}
