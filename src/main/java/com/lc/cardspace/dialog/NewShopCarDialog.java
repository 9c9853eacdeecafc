package com.lc.cardspace.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ConfirmOrderActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.adapter.CarDialogAdapter;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.conn.ConfirmOrderCarPost;
import com.lc.cardspace.conn.DeleteGoodNoLoginPost;
import com.lc.cardspace.conn.DeleteGoodPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.ShopCarGood;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.CheckView;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cart of one shop, opened from the shop page's bottom bar. It lists the shop's cart goods
 * (CarDialogAdapter: quantity steppers, a row at quantity 1 is deleted through the posts below),
 * totals the chosen goods, can empty the cart and goes on to the order confirmation. While it
 * shows it listens for CarRefresh to redraw the rows and totals.
 */
public class NewShopCarDialog extends BaseDialog {

    @BindView(R.id.shop_car_checkall)
    CheckView mShopCarCheckall;
    @BindView(R.id.shop_car_layout)
    LinearLayout mShopCarLayout;
    @BindView(R.id.shop_car_allnumber)
    TextView mShopCarAllnumber;
    @BindView(R.id.shop_car_allclear)
    LinearLayout mShopCarAllclear;
    @BindView(R.id.shop_car_rec)
    MyRecyclerview mShopCarRec;
    @BindView(R.id.shop_car_bottom_number)
    TextView number;
    @BindView(R.id.shop_car_bottom_price)
    TextView price;
    @BindView(R.id.shop_car_bottom_comment)
    TextView mShopCarBottomComment;
    @BindView(R.id.shop_car_bottom_numbercar)
    ImageView numbercar;
    @BindView(R.id.shop_car_bottom_numberbg)
    RelativeLayout numberbg;

    /**
     * The rows, shared with the adapter; every row is a CarGoodItem of this shop.
     */
    public ArrayList<Item> list;
    public CarDialogAdapter carDialogAdapter;

    /**
     * @param list the shop's cart goods (CarGoodItem rows); all of them start chosen
     */
    public NewShopCarDialog(Context context, ArrayList<Item> list) {
        super(context);
        setContentView(R.layout.dialog_new_shop_car);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        this.list = list == null ? new ArrayList<Item>() : list;
        for (int i = 0; i < this.list.size(); i++) {
            ((CarGoodItem) this.list.get(i)).isSelect = true;
        }
        // Long carts scroll inside a list capped at 700 design units.
        ScaleScreenHelperFactory.getInstance().loadViewMaxHeight(mShopCarRec, 700);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        mShopCarRec.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        mShopCarRec.setAdapter(delegateAdapter);
        carDialogAdapter = new CarDialogAdapter(this, this.list, context, layoutManager);
        delegateAdapter.addAdapter(carDialogAdapter);
        ChangeUtils.setViewColor(mShopCarBottomComment);
        ChangeUtils.setViewColor(numberbg);
        accounting();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A quantity changed (posted by CarDialogAdapter after each step): redraw rows and totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarRefresh carRefresh) {
        carDialogAdapter.notifyDataSetChanged();
        accounting();
    }

    /**
     * The goods still in the cart; rows the adapter brought down to zero are left out.
     */
    private List<CarGoodItem> goods() {
        List<CarGoodItem> goods = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CarGoodItem item = (CarGoodItem) list.get(i);
            if (item.number > 0) {
                goods.add(item);
            }
        }
        return goods;
    }

    /**
     * Shows the number of goods, the chosen count (badge) and the chosen total price, and whether
     * all goods are chosen.
     */
    private void accounting() {
        List<CarGoodItem> goods = goods();
        int all = 0;
        int count = 0;
        float money = 0;
        boolean allSelect = goods.size() > 0;
        for (CarGoodItem item : goods) {
            all += item.number;
            if (item.isSelect) {
                count += item.number;
                money += item.price * item.number;
            } else {
                allSelect = false;
            }
        }
        mShopCarAllnumber.setText("(共" + all + "件商品)");
        number.setText("" + count);
        numberbg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        price.setText("¥" + UtilFormat.getInstance().formatPrice(money));
        mShopCarCheckall.setCheck(allSelect, false);
    }

    /**
     * "12,34" for the given goods.
     */
    private static String cartIds(List<CarGoodItem> goods) {
        StringBuilder id = new StringBuilder();
        for (CarGoodItem item : goods) {
            if (id.length() > 0) {
                id.append(",");
            }
            id.append(item.cart_id);
        }
        return id.toString();
    }

    @OnClick({R.id.shop_car_layout, R.id.shop_car_allclear, R.id.shop_car_bottom_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_car_layout: {
                // Chooses all goods, or none when all were chosen.
                boolean select = !mShopCarCheckall.isCheck();
                for (CarGoodItem item : goods()) {
                    item.isSelect = select;
                }
                carDialogAdapter.notifyDataSetChanged();
                accounting();
                break;
            }
            case R.id.shop_car_allclear: {
                final List<CarGoodItem> goods = goods();
                if (goods.size() == 0) {
                    ToastUtils.showShort("购物车已经是空的");
                    return;
                }
                new AffirmDialog(getContext(), "确定清空购物车吗？") {
                    @Override
                    public void onAffirm() {
                        // Guests delete by login_cart_id, logged-in users by cart_id.
                        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                            deleteGoodNoLoginPost.login_cart_id = cartIds(goods);
                            deleteGoodNoLoginPost.execute();
                        } else {
                            deleteGoodPost.cart_id = cartIds(goods);
                            deleteGoodPost.execute();
                        }
                    }
                }.show();
                break;
            }
            case R.id.shop_car_bottom_comment: {
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        List<CarGoodItem> selected = new ArrayList<>();
                        for (CarGoodItem item : goods()) {
                            if (item.isSelect) {
                                selected.add(item);
                            }
                        }
                        if (selected.size() == 0) {
                            ToastUtils.showShort("请选择要结算的商品");
                            return;
                        }
                        confirmOrderCarPost.refreshToken(token);
                        // Read again in the callback and handed on to ConfirmOrderActivity.
                        confirmOrderCarPost.cart_id = cartIds(selected);
                        confirmOrderCarPost.execute();
                    }
                }, 200);
                break;
            }
        }
    }

    /**
     * After a successful delete of the ids in cartId: the goods go to zero and leave the list,
     * each is reported like a decrement (ShopCarGood "1"), the cart is refreshed, and the dialog
     * closes once the cart is empty.
     */
    private void onDeleted(String cartId) {
        List<String> ids = Arrays.asList(cartId.split(","));
        for (int i = list.size() - 1; i >= 0; i--) {
            CarGoodItem item = (CarGoodItem) list.get(i);
            if (ids.contains(item.cart_id)) {
                item.number = 0;
                list.remove(i);
                EventBus.getDefault().post(new ShopCarGood(item, "1"));
            }
        }
        carDialogAdapter.notifyDataSetChanged();
        accounting();
        EventBus.getDefault().post(new CarRefresh(0));
        if (goods().size() == 0) {
            dismiss();
        }
    }

    //未登录时删除商品
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                onDeleted(deleteGoodNoLoginPost.login_cart_id);
            }
        }
    });

    //登录时删除商品
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                onDeleted(deleteGoodPost.cart_id);
            }
        }
    });

    //确认订单
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo result) throws Exception {
            if (result.code == 0) {
                getContext().startActivity(new Intent(getContext(), ConfirmOrderActivity.class)
                        .putExtra("shop_goods", result).putExtra("cart_id", confirmOrderCarPost.cart_id));
                dismiss();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
}
