package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.CarAdapter;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.recycler.item.InvalidTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * 失效商品标题: the number of invalid goods and the button that removes them all.
 */
public class InvalidTitleView extends ViewHolder<InvalidTitleItem> {

    @BindView(R.id.car_invalid_title_number)
    TextView number;

    @BindView(R.id.car_invalid_title_clear)
    TextView clear;

    private CarAdapter carAdapter;

    /**
     * The adapter must be a CarAdapter, whose delete requests this row uses.
     */
    public InvalidTitleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        this.carAdapter = (CarAdapter) adapter;
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_invalid_title;
    }

    @Override
    public void load(int position, final InvalidTitleItem item) {
        number.setText("失效商品" + item.number + "件");
        ChangeUtils.setTextColor(clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // car_ids is empty when the answer listed no invalid goods: nothing to delete.
                if (TextUtils.isEmpty(item.car_ids)) {
                    return;
                }
                new AffirmDialog(context, "确认清空失效商品？") {
                    @Override
                    public void onAffirm() {
                        // The item is the request's tag, so CarAdapter treats the answer as a
                        // whole-list change (UserInfo state 5, or 6 for a guest) and the cart
                        // screen reloads.
                        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                            carAdapter.deleteGoodNoLoginPost.login_cart_id = item.car_ids;
                            carAdapter.deleteGoodNoLoginPost.execute(item);
                        } else {
                            carAdapter.deleteGoodPost.refreshToken(BaseApplication.BasePreferences.getToken());
                            carAdapter.deleteGoodPost.cart_id = item.car_ids;
                            carAdapter.deleteGoodPost.execute(item);
                        }
                    }
                }.show();
            }
        });
    }
}
