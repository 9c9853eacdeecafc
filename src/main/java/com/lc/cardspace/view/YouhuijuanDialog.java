/*
 * Builds the dialog and posts the coupon request straight from the constructor. The callback then
 * either shows the empty text or fills the list with a CradShopAdapter bound to the same store id.
 * A dialog therefore serves one store, and a different store needs a new dialog.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopYhjList;
import com.lc.cardspace.conn.ShopYhjListPost;
import com.lc.cardspace.dialog.BaseDialog;
import com.zcx.helper.http.AsyCallBack;

/**
 * Bottom list of the coupons a store hands out (store/storecoupon for this member). A tap on a
 * coupon claims it through CradShopAdapter, which greys the row once claimed.
 */
public class YouhuijuanDialog extends BaseDialog {

    private final RecyclerView list;
    private final TextView empty;

    public YouhuijuanDialog(Context context, final String storeId) {
        super(context);
        setContentView(R.layout.dialog_youhuijuan);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.youhuijuan_title)).setText("领取优惠券");
        findViewById(R.id.youhuijuan_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list = findViewById(R.id.youhuijuan_list);
        empty = findViewById(R.id.youhuijuan_empty);
        list.setLayoutManager(new LinearLayoutManager(context));

        ShopYhjListPost post = new ShopYhjListPost(new AsyCallBack<ShopYhjList>() {
            @Override
            public void onSuccess(String toast, int type, ShopYhjList data) throws Exception {
                // The list counts as empty when there is no data, the code is not 0, or the result
                // list is empty. Short-circuiting means getResult is read only when data is
                // present and the code is 0.
                boolean none = data == null || data.getCode() != 0 || data.getResult().isEmpty();
                // The empty text is also shown on failure below, so it stays visible unless a
                // non-empty list arrived.
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                if (!none) {
                    list.setAdapter(new CradShopAdapter(getContext(), data.getResult(), storeId));
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                ToastUtils.showShort(toast);
                empty.setVisibility(View.VISIBLE);
            }
        });
        post.store_id = storeId;
        // The member id is read once, when the dialog is built.
        post.mid = BaseApplication.BasePreferences.readUid();
        post.execute(context, true);
    }
}
