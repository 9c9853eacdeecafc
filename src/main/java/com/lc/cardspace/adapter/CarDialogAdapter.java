/*
 * Shows the cart rows inside NewShopCarDialog, with one layout for every item, and lets the user
 * change the quantity or toggle selection. The plus and minus buttons pick a guest or logged-in
 * request based on whether the stored token is empty. Each request's callback applies the change
 * to the item's number only when the server returns code 0. After every reply it posts CarRefresh
 * and ShopCarGood on EventBus. When a row's quantity is 1, minus calls the dialog's delete request
 * instead of reducing.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.AddGoodNumberNoLoginPost;
import com.lc.cardspace.conn.AddGoodNumberPost;
import com.lc.cardspace.conn.ReduceGoodNumberNoLoginPost;
import com.lc.cardspace.conn.ReduceGoodNumberPost;
import com.lc.cardspace.deleadapter.BaseCarAdapter;
import com.lc.cardspace.dialog.NewShopCarDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.ShopCarGood;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CarDialogAdapter extends BaseCarAdapter<CarDialogAdapter.ViewHolder> {

    /**
     * Owner dialog. Its deleteGoodPost and deleteGoodNoLoginPost remove an item whose quantity
     * would otherwise drop to zero.
     */
    private final NewShopCarDialog mDialog;

    public CarDialogAdapter(NewShopCarDialog dialog, ArrayList<Item> list, Context context, VirtualLayoutManager manager) {
        super(list, context, manager);
        this.mDialog = dialog;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the type is always 0 and onCreateViewHolder ignores
        // viewType.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // loadViewGroup runs on the freshly inflated row before ViewHolder binds its fields.
        holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shop_car_dialolg, parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b, int position) {
        // l is the list kept by BaseCarAdapter. Every entry shown here must be a CarGoodItem, or
        // this cast throws ClassCastException.
        final CarGoodItem goodItem = (CarGoodItem) l.get(position);
        final ViewHolder holder = (ViewHolder) b;
        //设置数据
        GlideLoader.getInstance().get(context, goodItem.thumb_img, holder.image);
        holder.title.setText(goodItem.title);
        holder.attr.setText(goodItem.attr);
        // The yen sign is prefixed before MoneyUtils formats the text, so price "12.50" is passed
        // as "¥12.50" together with 0.8f.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodItem.price, 0.8f));
        ChangeUtils.setTextColor(holder.price);
        // Concatenating with "" turns the int count into text. Passing the int alone would make
        // setText treat it as a string resource ID.
        holder.number.setText("" + goodItem.number);
        ChangeUtils.setImageColor(holder.minus);
        ChangeUtils.setViewColor(holder.add);
        //增加数量
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means guest mode. The guest request identifies the row by
                // login_cart_id, and the logged-in request uses cart_id.
                if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {

                    addGoodNumberNoLoginPost.login_cart_id = goodItem.cart_id;
                    addGoodNumberNoLoginPost.number = 1;
                    // The callback casts its o argument to CarGoodItem and adds p to it. This call
                    // supplies 1 and goodItem with the request.
                    addGoodNumberNoLoginPost.execute(context, true, 1, goodItem);
                } else {
                    addGoodNumberPost.cart_id = goodItem.cart_id;
                    addGoodNumberPost.number = 1;
                    addGoodNumberPost.execute(context, true, 1, goodItem);
                }
            }
        });
        //减少数量
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                    // At quantity 1, a reduce would leave 0, so the dialog deletes the row
                    // instead. For example, quantity 3 goes to the reduce request and becomes 2 on
                    // success.
                    if (goodItem.number == 1) {
                        mDialog.deleteGoodNoLoginPost.login_cart_id = goodItem.cart_id;
                        mDialog.deleteGoodNoLoginPost.execute();
                    } else {
                        reduceNoLoginPost.login_cart_id = goodItem.cart_id;
                        reduceNoLoginPost.number = 1;
                        reduceNoLoginPost.execute(context, true, 1, goodItem);
                    }
                } else {
                    if (goodItem.number == 1) {
                        mDialog.deleteGoodPost.cart_id = goodItem.cart_id;
                        mDialog.deleteGoodPost.execute();
                    } else {
                        reduceNumberPost.cart_id = goodItem.cart_id;
                        reduceNumberPost.number = 1;
                        reduceNumberPost.execute(context, true, 1, goodItem);
                    }
                }

            }
        });
        //点击商品选中
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped first and then read, so goodSelect receives the state
                // after the click.
                holder.check.setCheck(!holder.check.isCheck());
                goodSelect(goodItem, holder.check.isCheck());
            }
        });
        //设置选中状态
        holder.check.setCheck(isDeleteType ? goodItem.isDelete : goodItem.isSelect, false);
        //设置商品是否可选
        holder.layout.setVisibility(View.GONE);
    }

    /**
     * These are shared request objects. The click handlers set their id and number fields and then
     * call execute, so all rows reuse one instance per request type.
     */
    public AddGoodNumberNoLoginPost addGoodNumberNoLoginPost = new AddGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String method, int p, Object o, Info string) throws Exception {
            ToastUtils.showShort(string.message);
            // Only code 0 changes the local count. The toast and both events still go out on
            // failure, so the message is shown and listeners reload.
            if (string.code == 0) {
                ((CarGoodItem) o).number += p;
            }
            EventBus.getDefault().post(new CarRefresh(0));
            // ShopCarGood is tagged "0" after an add and "1" after a reduce.
            EventBus.getDefault().post(new ShopCarGood((CarGoodItem) o, "0"));
        }
    });

    public AddGoodNumberPost addGoodNumberPost = new AddGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String method, int p, Object o, Info string) throws Exception {
            ToastUtils.showShort(string.message);
            if (string.code == 0) {
                ((CarGoodItem) o).number += p;
            }
            EventBus.getDefault().post(new CarRefresh(0));
            EventBus.getDefault().post(new ShopCarGood((CarGoodItem) o, "0"));
        }
    });
    public ReduceGoodNumberNoLoginPost reduceNoLoginPost = new ReduceGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String method, int p, Object o, Info string) throws Exception {
            ToastUtils.showShort(string.message);
            if (string.code == 0) {
                ((CarGoodItem) o).number -= p;
            }
            CarGoodItem goodItem = (CarGoodItem) o;
            // When the decremented count is 0, the item is removed with deleteGood before the
            // events are posted.
            if (goodItem.number == 0) {
                deleteGood(goodItem);
            }
            EventBus.getDefault().post(new CarRefresh(0));
            EventBus.getDefault().post(new ShopCarGood(goodItem, "1"));
        }
    });
    public ReduceGoodNumberPost reduceNumberPost = new ReduceGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String method, int p, Object o, Info string) throws Exception {
            ToastUtils.showShort(string.message);
            if (string.code == 0) {
                ((CarGoodItem) o).number -= p;
            }
            CarGoodItem goodItem = (CarGoodItem) o;
            if (goodItem.number == 0) {
                deleteGood(goodItem);
            }
            EventBus.getDefault().post(new CarRefresh(0));
            EventBus.getDefault().post(new ShopCarGood(goodItem, "1"));
        }
    });

    /**
     * Row views for one cart item, filled by CarDialogAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_shop_bottom_layout)
        View layout;
        @BindView(R.id.car_shop_bottom_check)
        CheckView check;
        @BindView(R.id.car_shop_bottom_image)
        ImageView image;
        @BindView(R.id.car_shop_bottom_title)
        TextView title;
        @BindView(R.id.car_shop_bottom_attr)
        TextView attr;
        @BindView(R.id.car_shop_bottom_price)
        TextView price;
        @BindView(R.id.car_shop_bottom_min)
        ImageView minus;
        @BindView(R.id.car_shop_bottom_number)
        TextView number;
        @BindView(R.id.car_shop_bottom_add)
        RelativeLayout add;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
