/*
 * Shares the dialog_youhuijuan layout with the claim dialog but titles it for choosing. The
 * constructor posts the request. The callback wraps the returned list in MyEWMpayCradAdapter,
 * whose click passes the coupon's id, value and a display label to popClick and then closes the
 * dialog. popClick is read only at tap time, so setPopClick may be called any time before the user
 * taps.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.MyEWMpayCradAdapter;
import com.lc.cardspace.conn.MyYhjList;
import com.lc.cardspace.conn.MyYhjListPost;
import com.lc.cardspace.dialog.BaseDialog;

import com.zcx.helper.http.AsyCallBack;

/**
 * Bottom list of the member's coupons usable at a store for the amount being paid (my/setcoupon
 * with the amount saved by the payment screen). A tap hands the coupon to popClick and closes.
 */
public class YouhuijuanPayDialog extends BaseDialog {

    private final RecyclerView list;
    private final TextView empty;
    /**
     * May stay null; a tap then only closes the dialog.
     */
    private popClick popClick;

    public YouhuijuanPayDialog(Context context, String storeId) {
        super(context);
        setContentView(R.layout.dialog_youhuijuan);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.youhuijuan_title)).setText("选择优惠券");
        findViewById(R.id.youhuijuan_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list = findViewById(R.id.youhuijuan_list);
        empty = findViewById(R.id.youhuijuan_empty);
        list.setLayoutManager(new LinearLayoutManager(context));

        MyYhjListPost post = new MyYhjListPost(new AsyCallBack<MyYhjList>() {
            @Override
            public void onSuccess(String toast, int type, MyYhjList data) throws Exception {
                // Same empty rule as the claim dialog: null data, a non-zero code or an empty
                // list. getList is reached only when data is present and the code is 0.
                boolean none = data == null || data.getCode() != 0 || data.getList().isEmpty();
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                if (none) {
                    return;
                }
                MyEWMpayCradAdapter adapter = new MyEWMpayCradAdapter(getContext(), data.getList());
                adapter.setClick(new MyEWMpayCradAdapter.click() {
                    @Override
                    public void click(String id, int price, String name) {
                        if (popClick != null) {
                            // e.g. "店铺通用满减券 -¥5"
                            popClick.popClick(id, price, (TextUtils.isEmpty(name) ? "店铺通用满减券" : name) + " -¥" + price);
                        }
                        // Closing happens whether or not a listener is set, so a tap never leaves
                        // the dialog open.
                        dismiss();
                    }
                });
                list.setAdapter(adapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                ToastUtils.showShort(toast);
                empty.setVisibility(View.VISIBLE);
            }
        });
        post.mid = BaseApplication.BasePreferences.readUid();
        // The amount is read once here, so a change made after the dialog is built does not alter
        // which coupons the request asks for.
        post.price = BaseApplication.BasePreferences.readYHJMoney();
        post.store_id = storeId;
        post.execute(context, true);
    }

    public void setPopClick(popClick popClick) {
        this.popClick = popClick;
    }

    /** The chosen coupon: its member coupon id, its value and the text to show for it. */
    public interface popClick {
        void popClick(String id, int money, String content);
    }
}
