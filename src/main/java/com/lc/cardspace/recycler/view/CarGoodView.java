/*
 * Fills one shopping-cart goods row from a CarGoodItem and wires its click handlers. load picks
 * one of two layouts from the item's inventory: the normal layout with price, attribute and
 * checkbox, or the out-of-stock layout with a reselect hint. Every quantity or attribute action
 * fills fields on a request object owned by the CarAdapter and then executes it. The stored token
 * decides between the guest request and the logged-in request. The adapter must be a CarAdapter,
 * because the constructor casts it so the handlers can reach those shared requests.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.adapter.CarAdapter;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.dialog.NumberDialog;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.CheckView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

/**
 * Row holder for one goods entry. RecyclerView reuses holders, so load sets every view state and
 * listener again on each bind instead of relying on values left from an earlier item.
 */
public class CarGoodView extends CarGoodViewHolder<CarGoodItem> {

    @BindView(R.id.car_good_check)
    CheckView check;

    @BindView(R.id.car_good_check_layout)
    View layout;

    @BindView(R.id.car_good_image)
    ImageView image;

    @BindView(R.id.car_good_hdtype)
    TextView hdtype;

    @BindView(R.id.car_good_cd)
    TextView cd;

    @BindView(R.id.car_good_title)
    TextView title;

    @BindView(R.id.car_good_price)
    TextView price;

    @BindView(R.id.car_good_integral)
    TextView integral;

    @BindView(R.id.car_good_plus)
    TextView plus;

    @BindView(R.id.car_good_money)
    TextView money;

    /**
     * Container whose child 0 is the TextView showing the chosen attribute text. A click on it
     * starts the attribute request.
     */
    @BindView(R.id.car_good_attr)
    RelativeLayout attr;

    /**
     * Shown only when inventory is above zero; noinv is shown in its place otherwise.
     */
    @BindView(R.id.car_good_normal)
    RelativeLayout normal;

    /**
     * Out-of-stock block, whose child 1 is a TextView used as the reselect button.
     */
    @BindView(R.id.car_good_noinv)
    RelativeLayout noinv;

    @BindView(R.id.car_good_minus)
    TextView minus;

    /**
     * Current quantity as text. The minus button and the number dialog parse it at click time to
     * compute how much to change.
     */
    @BindView(R.id.car_good_number)
    TextView number;

    @BindView(R.id.car_good_add)
    TextView add;
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    public CarGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        // The cast fails with ClassCastException for any adapter other than CarAdapter. It is
        // needed because the handlers below use request fields that only CarAdapter has.
        this.carAdapter = (CarAdapter) adapter;
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_good;
    }

    /**
     * Shared by every row of the adapter. Each handler writes goods_id, cart_id or number into a
     * shared request just before execute, so the values set last are the ones sent.
     */
    private CarAdapter carAdapter;

    @Override
    public void load(final Context context, final AppCarAdapter adapter, final CarGoodItem goodItem, boolean isDelete) {
        if (!isDelete) {
            Log.e("load: ", "false");
        }
        Log.e("购物车属性", goodItem.title + "    " + goodItem.inventory);
        // Zero or negative inventory takes the out-of-stock branch. Each branch sets visibility on
        // normal, noinv and attr itself, so a reused holder never keeps the other branch's layout.
        if (goodItem.inventory > 0) {
            noinv.setVisibility(View.GONE);
            normal.setVisibility(View.VISIBLE);
            attr.setVisibility(View.VISIBLE);
            ((TextView) attr.getChildAt(0)).setVisibility(View.VISIBLE);
            Log.e("正常显示正常显示", "       " + goodItem.pay_type + "     " + goodItem.integral + "     " + goodItem.price);
            // Example: integral 20 with a non-zero price shows "20积分", " + " and "¥" followed by
            // the formatted price. If only one is non-zero, only that one shows. If both are 0, the
            // price branch runs and shows the formatted zero price.
            if (goodItem.integral != 0 && goodItem.price != 0) {
                plus.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);
                integral.setVisibility(View.VISIBLE);
                plus.setText(" + ");
                integral.setText(goodItem.integral + "积分");
                money.setText("¥" + UtilFormat.getInstance().formatPrice(goodItem.price));
            } else if (goodItem.integral!=0&&goodItem.price==0) {
                integral.setText("积分:" + goodItem.integral);
                integral.setVisibility(View.VISIBLE);
                money.setVisibility(View.GONE);
                plus.setVisibility(View.GONE);
            }else {
                money.setText("¥" + UtilFormat.getInstance().formatPrice(goodItem.price));
                integral.setVisibility(View.GONE);
                money.setVisibility(View.VISIBLE);
                plus.setVisibility(View.GONE);
            }
            // A missing attribute shows a fixed placeholder text instead of an empty label.
            if (TextUtil.isNull(goodItem.attr)) {
                ((TextView) attr.getChildAt(0)).setText("无属性");
            } else {
                ((TextView) attr.getChildAt(0)).setText(goodItem.attr);
            }


            // Title colour differs by stock: s20 here, s99 in the out-of-stock branch.
            title.setTextColor(context.getResources().getColor(R.color.s20));
            // Toggles the checkbox first, then passes the new state to goodSelect, so the adapter
            // receives the value after the flip.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.setCheck(!check.isCheck());
                    adapter.goodSelect(goodItem, check.isCheck());
                }
            });
            // The checkbox state comes from the item rather than from this reused holder's
            // previous bind.
            check.setCheck(isDelete ? goodItem.isDelete : goodItem.isSelect, false);
        } else {
            //库存为0
            noinv.setVisibility(View.VISIBLE);
            Log.e("正常显示正常显示1111", "       " + goodItem.pay_type + "     " + goodItem.integral + "     " + goodItem.price);
            // Styles the reselect button with the same text colour and 1-unit stroke helpers used
            // for the tags below.
            ChangeUtils.setTextColor((TextView) noinv.getChildAt(1));
            ChangeUtils.setstroke((TextView) noinv.getChildAt(1), 1);
            normal.setVisibility(View.GONE);
            // The hint string depends on whether the item has an attribute to choose again.
            if (TextUtil.isNull(goodItem.attr)) {
                tv_hint.setText(R.string.choose_no_attr_again);
            } else {
                tv_hint.setText(R.string.choose_attr_again);
            }
            title.setTextColor(context.getResources().getColor(R.color.s99));
            attr.setVisibility(View.GONE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.setCheck(!check.isCheck());
                    adapter.goodSelect(goodItem, check.isCheck());
                }
            });
            check.setCheck(isDelete ? goodItem.isDelete : goodItem.isSelect, false);
            ((TextView) noinv.getChildAt(1)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                        carAdapter.attrNoLoginPost.goods_id = goodItem.goods_id;
                        carAdapter.attrNoLoginPost.execute(goodItem);
                    } else {
                        carAdapter.carGoodAttrPost.goods_id = goodItem.goods_id;
                        carAdapter.carGoodAttrPost.execute(goodItem);
                    }
                }
            });
        }


        // Image, colours and title are applied after the branch because both stock states need
        // them.
        GlideLoader.getInstance().get(context, goodItem.thumb_img, image);
        ChangeUtils.setTextColor(integral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(plus);
        ChangeUtils.setstroke(hdtype, 1);
        ChangeUtils.setTextColor(hdtype);

        ChangeUtils.setTextColor(cd);
        title.setText(goodItem.title);
        // An empty stored token selects attrNoLoginPost, otherwise carGoodAttrPost. goods_id is
        // set on the shared request before execute, and the item itself is passed along with it.
        attr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                    carAdapter.attrNoLoginPost.goods_id = goodItem.goods_id;
                    carAdapter.attrNoLoginPost.execute(goodItem);
                } else {
                    carAdapter.carGoodAttrPost.goods_id = goodItem.goods_id;
                    carAdapter.carGoodAttrPost.execute(goodItem);
                }
            }
        });
        // Reduces by one only when the result stays above zero. Showing "3" gives 2, so a reduce
        // of 1 is sent. Showing "1" gives 0, so nothing is sent. The guest request is keyed by
        // login_cart_id and the logged-in one by cart_id.
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(number.getText().toString().trim()) - 1 > 0) {
                    if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                        carAdapter.reduceNoLoginPost.login_cart_id = goodItem.cart_id;
                        carAdapter.reduceNoLoginPost.number = 1;
                        carAdapter.reduceNoLoginPost.execute(context, true, 1, goodItem);
                    } else {
                        // The logged-in path copies the current stored token onto the request
                        // before each call.
                        carAdapter.reduceNumberPost.refreshToken(BaseApplication.BasePreferences.getToken());
                        carAdapter.reduceNumberPost.cart_id = goodItem.cart_id;
                        carAdapter.reduceNumberPost.number = 1;
                        carAdapter.reduceNumberPost.execute(context, true, 1, goodItem);
                    }
                }
            }
        });
        // Set after the minus listener is attached. That order is harmless because the listener
        // reads the text only when it is clicked.
        number.setText(goodItem.number + "");

        // Always asks for one more unit. No stock or upper limit is checked here.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                    carAdapter.addGoodNumberNoLoginPost.login_cart_id = goodItem.cart_id;
                    carAdapter.addGoodNumberNoLoginPost.number = 1;
                    carAdapter.addGoodNumberNoLoginPost.execute(context, true, 1, goodItem);
                } else {
                    carAdapter.addGoodNumberPost.refreshToken(BaseApplication.BasePreferences.getToken());
                    carAdapter.addGoodNumberPost.cart_id = goodItem.cart_id;
                    carAdapter.addGoodNumberPost.number = 1;
                    carAdapter.addGoodNumberPost.execute(context, true, 1, goodItem);
                }
            }
        });
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the displayed quantity, and onAffirm turns the confirmed
                // value into a difference.
                new NumberDialog(context, CarGoodView.this.number.getText().toString().trim()) {
                    @Override
                    public void onAffirm(String str) {
                        // Compares the entered value with the current one and sends only the
                        // difference. With current 3, entering 7 sends an add of 4, entering 1
                        // sends a reduce of 2, and entering 3 sends nothing.
                        int i = Integer.parseInt(CarGoodView.this.number.getText().toString().trim());
                        if (Integer.parseInt(str) > i) {
                            if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                carAdapter.addGoodNumberNoLoginPost.login_cart_id = goodItem.cart_id;
                                carAdapter.addGoodNumberNoLoginPost.number = Integer.parseInt(str) - i;
                                carAdapter.addGoodNumberNoLoginPost.execute(context, true, carAdapter.addGoodNumberNoLoginPost.number, goodItem);
                            } else {
                                carAdapter.addGoodNumberPost.refreshToken(BaseApplication.BasePreferences.getToken());
                                carAdapter.addGoodNumberPost.cart_id = goodItem.cart_id;
                                carAdapter.addGoodNumberPost.number = Integer.parseInt(str) - i;
                                carAdapter.addGoodNumberPost.execute(context, true, Integer.parseInt(str) - i, goodItem);

                            }
                        } else if (Integer.parseInt(str) < i) {
                            if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                carAdapter.reduceNoLoginPost.login_cart_id = goodItem.cart_id;
                                carAdapter.reduceNoLoginPost.number = i - Integer.parseInt(str);
                                carAdapter.reduceNoLoginPost.execute(context, true, i - Integer.parseInt(str), goodItem);
                            } else {
                                carAdapter.reduceNumberPost.refreshToken(BaseApplication.BasePreferences.getToken());
                                carAdapter.reduceNumberPost.cart_id = goodItem.cart_id;
                                carAdapter.reduceNumberPost.number = i - Integer.parseInt(str);
                                carAdapter.reduceNumberPost.execute(context, true, i - Integer.parseInt(str), goodItem);
                            }
                        }
                    }
                }.show();
            }
        });
        // A tap anywhere else on the row opens the goods details for goods_id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(context, goodItem.goods_id);
            }
        });
    }

}
