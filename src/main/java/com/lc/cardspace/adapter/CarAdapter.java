/*
 * Shopping-cart list adapter that pairs each cart row type with its view and holds the request
 * objects used to change the cart. Each request's success callback applies the server result to
 * the affected CarGoodItem and ends by refreshing the list and posting CarRefresh(1) on EventBus.
 * Most requests come as a NoLogin variant and a plain variant. Editing attributes is a chain: the
 * attribute request opens GoodAttributeDialog, its edit callback scans the shop's other rows for a
 * duplicate, and then the edited row is either removed through the matching delete request or
 * overwritten with the edited values.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.conn.AddGoodNumberNoLoginPost;
import com.lc.cardspace.conn.AddGoodNumberPost;
import com.lc.cardspace.conn.BaseAsyPostForm;
import com.lc.cardspace.conn.CarGoodAttrNoLoginPost;
import com.lc.cardspace.conn.CarGoodAttrPost;
import com.lc.cardspace.conn.DeleteGoodNoLoginPost;
import com.lc.cardspace.conn.DeleteGoodPost;
import com.lc.cardspace.conn.EditCarNoLoginPost;
import com.lc.cardspace.conn.EditCarPost;
import com.lc.cardspace.conn.ReduceGoodNumberNoLoginPost;
import com.lc.cardspace.conn.ReduceGoodNumberPost;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.CarEmptyItem;
import com.lc.cardspace.recycler.item.CarShopItem;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.recycler.item.InvalidGoodItem;
import com.lc.cardspace.recycler.item.InvalidTitleItem;
import com.lc.cardspace.recycler.item.NologinItem;
import com.lc.cardspace.recycler.item.OverflowItem;
import com.lc.cardspace.recycler.view.CarEmptyView;
import com.lc.cardspace.recycler.view.CarGoodListView;
import com.lc.cardspace.recycler.view.CarGoodView;
import com.lc.cardspace.recycler.view.CarShopView;
import com.lc.cardspace.recycler.view.InvalidGoodView;
import com.lc.cardspace.recycler.view.InvalidTitleView;
import com.lc.cardspace.recycler.view.NologinView;
import com.lc.cardspace.recycler.view.OverflowView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarAdapter extends AppCarAdapter {
    /**
     * Holds the attribute dialog opened most recently; each attribute-request success replaces it
     * with a new dialog.
     */
    public GoodAttributeDialog goodAttributeDialog;

    public CarAdapter(Context context) {
        // Each addItemHolder pairs a row data class with the view class used to draw it.
        super(context);
        addItemHolder(NologinItem.class, NologinView.class);
        addItemHolder(CarEmptyItem.class, CarEmptyView.class);
        addItemHolder(CarShopItem.class, CarShopView.class);
        addItemHolder(CarGoodItem.class, CarGoodView.class);
        addItemHolder(InvalidTitleItem.class, InvalidTitleView.class);
        addItemHolder(OverflowItem.class, OverflowView.class);
        addItemHolder(GoodsItem.class, CarGoodListView.class);
        addItemHolder(InvalidGoodItem.class, InvalidGoodView.class);
    }

    /**
     * On code 0, o is cast to CarGoodItem and what is added to its number, so number 2 with what 1
     * becomes 3.
     */
    public AddGoodNumberNoLoginPost addGoodNumberNoLoginPost = new AddGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((CarGoodItem) o).number += what;
            }
            // The refresh and the CarRefresh post run whatever the code, so the list and listeners
            // also update after a refused change.
            CarAdapter.this.notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
        }
    });
    /**
     * Plain twin of the request above, with the same handling of o and what.
     */
    public AddGoodNumberPost addGoodNumberPost = new AddGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ((CarGoodItem) o).number += what;
            }
            CarAdapter.this.notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
        }
    });
    /**
     * On code 0 the row's number drops by what, and zero or below hands the row to deleteGood:
     * number 1 with what 1 becomes 0 and the row is deleted, while 3 with what 1 just becomes 2.
     */
    public ReduceGoodNumberNoLoginPost reduceNoLoginPost = new ReduceGoodNumberNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                CarGoodItem item = (CarGoodItem) o;
                item.number -= what;
                if (item.number <= 0) {
                    deleteGood(item);
                }
            }
            CarAdapter.this.notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
        }
    });

    /**
     * Plain twin of the reduce request above, with the same zero-or-below check.
     */
    public ReduceGoodNumberPost reduceNumberPost = new ReduceGoodNumberPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                CarGoodItem item = (CarGoodItem) o;
                item.number -= what;
                if (item.number <= 0) {
                    deleteGood(item);
                }
            }
            CarAdapter.this.notifyDataSetChanged();
            EventBus.getDefault().post(new CarRefresh(1));
        }
    });

    /**
     * NoLogin attribute flow: once the attribute list arrives, a new dialog shows it for the row
     * passed as o, and the dialog's edit callback decides between deleting that row and updating
     * it.
     */
    public CarGoodAttrNoLoginPost attrNoLoginPost = new CarGoodAttrNoLoginPost(new AsyCallBack<CarGoodAttrNoLoginPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, CarGoodAttrNoLoginPost.Info info) throws Exception {
            // o must be a CarGoodItem here, or the cast throws ClassCastException.
            final CarGoodItem goodItem = (CarGoodItem) o;
            goodAttributeDialog = new GoodAttributeDialog(context);
            goodAttributeDialog.addData(goodItem, goodItem.file, info.attrs);
            goodAttributeDialog.show(new GoodAttributeDialog.OnEditCallBack() {
                @Override
                public void onEdit(final BaseAsyPostForm asyPostForm) {
                    Log.e("doHandler: ", asyPostForm.getClass().getName());
                    new UtilAsyHandler<Boolean>() {

                        // true when another cart item in the shop already has the same attributes and pay type
                        @Override
                        protected Boolean doHandler() {
                            if (asyPostForm instanceof EditCarNoLoginPost) {
                                // goods_attr is written to the row before the scan, so the
                                // comparison below uses the edited attributes and the row keeps
                                // them whichever branch follows.
                                goodItem.goods_attr = ((EditCarNoLoginPost) asyPostForm).goods_attr;
                                List<GoodItem> goods = goodItem.shopItem.goods;
                                for (int i = 0; i < goods.size(); i++) {
                                    CarGoodItem item = (CarGoodItem) goods.get(i);
                                    // The edited row is skipped so it is not compared with itself.
                                    if (goodItem.equals(item))
                                        continue;
                                    Log.e("doHandler: ", "item.goods_attr:" + item.goods_attr + "goodItem.goods_attr:" + goodItem.goods_attr);
                                    // In this variant, any other row of the same goods in the
                                    // same shop counts as a duplicate if it has an equal
                                    // goods_attr and its select_pay_type matches the new pay_type.
                                    if (goodItem.goods_id.equals(item.goods_id) && item.goods_attr.equals(goodItem.goods_attr) && item.select_pay_type.equals(goodItem.pay_type)) {
                                        Log.e("doHandler: ", "已经有这个属性的了");
                                        // The first match ends the scan.
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }

                        @Override
                        protected void doComplete(Boolean aBoolean) {
                            // A duplicate removes this row through the NoLogin delete request
                            // using its cart_id; otherwise the form's goods_id, cart id, name,
                            // file, price, number, attr and inventory replace the row's values.
                            if (aBoolean) {
                                deleteGoodNoLoginPost.login_cart_id = goodItem.cart_id;
                                deleteGoodNoLoginPost.execute(goodItem);
                            } else {
                                goodItem.goods_id = ((EditCarNoLoginPost) asyPostForm).goods_id;
                                goodItem.cart_id = ((EditCarNoLoginPost) asyPostForm).login_cart_id;
                                goodItem.title = ((EditCarNoLoginPost) asyPostForm).goods_name;
                                goodItem.file = ((EditCarNoLoginPost) asyPostForm).file;
                                // price and number arrive as strings, and Float.valueOf and
                                // Integer.parseInt throw NumberFormatException unless they are
                                // numeric.
                                goodItem.price = Float.valueOf(((EditCarNoLoginPost) asyPostForm).price);
                                goodItem.number = Integer.parseInt(((EditCarNoLoginPost) asyPostForm).number);
                                goodItem.attr = ((EditCarNoLoginPost) asyPostForm).attr;
                                goodItem.inventory = ((EditCarNoLoginPost) asyPostForm).inventory;

                                notifyDataSetChanged();
                            }
                            // CarRefresh is posted in both branches, after the delete request is
                            // started or after the row update.
                            EventBus.getDefault().post(new CarRefresh(1));
                        }
                    };
                }
            });
        }

    });

    /**
     * o picks the path: a CarGoodItem is passed to deleteGood on code 0, while any other object
     * instead causes a UserInfo with an empty token and state 6 to be posted on code 0.
     */
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (o instanceof CarGoodItem) {
                CarGoodItem item = (CarGoodItem) o;
                if (info.code == 0) {
                    deleteGood(item);
                }
            } else {
                if (info.code == 0) {
                    UserInfo info1 = new UserInfo();
                    info1.token = "";
                    info1.state = 6;
                    EventBus.getDefault().post(info1);
                }
            }

            // CarRefresh goes out on every response, whatever the code or the type of o.
            EventBus.getDefault().post(new CarRefresh(1));
        }

    });


    /**
     * Plain attribute flow; unlike the NoLogin one, the check reads goods_attr and pay_type from
     * the EditCarPost form and leaves the row untouched until the duplicate test is done.
     */
    public CarGoodAttrPost carGoodAttrPost = new CarGoodAttrPost(new AsyCallBack<CarGoodAttrPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, CarGoodAttrPost.Info info) throws Exception {
            // o must be a CarGoodItem here, or the cast throws ClassCastException.
            final CarGoodItem goodItem = (CarGoodItem) o;
            goodAttributeDialog = new GoodAttributeDialog(context);
            goodAttributeDialog.addData(goodItem, goodItem.file, info.attrs);
            Log.e("已登录获取支付方式", "      " + goodItem.pay_type + "      " + goodItem.select_pay_type);
            goodAttributeDialog.show(new GoodAttributeDialog.OnEditCallBack() {
                @Override
                public void onEdit(final BaseAsyPostForm asyPostForm) {
                    new UtilAsyHandler<Boolean>() {
                        // true when another cart item of the same goods already has the same attributes and pay type
                        @Override
                        protected Boolean doHandler() {
                            if (asyPostForm instanceof EditCarPost) {
                                List<GoodItem> goods = goodItem.shopItem.goods;
                                for (int i = 0; i < goods.size(); i++) {
                                    CarGoodItem item = (CarGoodItem) goods.get(i);
                                    if (goodItem.equals(item))
                                        continue;
                                    // Rows of other goods are skipped, so only a row with the same
                                    // goods_id, equal goods_attr and a select_pay_type equal to
                                    // the form's pay_type counts as a duplicate.
                                    if (!goodItem.goods_id.equals(item.goods_id)) {
                                        continue;
                                    }
                                    Log.e("", "item.goods_attr:" + item.goods_attr + "goodItem.goods_attr:" + ((EditCarPost) asyPostForm).goods_attr);
                                    if (item.goods_attr.equals(((EditCarPost) asyPostForm).goods_attr) && item.select_pay_type.equals(((EditCarPost) asyPostForm).pay_type)) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }

                        @Override
                        protected void doComplete(Boolean aBoolean) {
                            // On a duplicate this row is removed through deleteGoodPost; otherwise
                            // the form's values, goods_attr and pay_type included, are copied into
                            // the row, and a UserInfo with state 5 and the stored token is posted
                            // before the list refresh.
                            if (aBoolean) {
                                deleteGoodPost.cart_id = goodItem.cart_id;
                                Log.e("购物车删除接口1", "购物车删除接口1");
                                deleteGoodPost.execute(goodItem);
                            } else {
                                Log.e("属性的改变", "      " + ((EditCarPost) asyPostForm).pay_type);
                                goodItem.goods_id = ((EditCarPost) asyPostForm).goods_id;
                                goodItem.cart_id = ((EditCarPost) asyPostForm).cart_id;
                                goodItem.title = ((EditCarPost) asyPostForm).goods_name;
                                goodItem.file = ((EditCarPost) asyPostForm).file;
                                goodItem.price = Float.valueOf(((EditCarPost) asyPostForm).price);
                                goodItem.number = Integer.parseInt(((EditCarPost) asyPostForm).number);
                                goodItem.attr = ((EditCarPost) asyPostForm).attr;
                                goodItem.inventory = ((EditCarPost) asyPostForm).inventory;
                                goodItem.goods_attr = ((EditCarPost) asyPostForm).goods_attr;
                                goodItem.pay_type = ((EditCarPost) asyPostForm).pay_type;
                                UserInfo info1 = new UserInfo();
                                info1.state = 5;
                                info1.token = BaseApplication.BasePreferences.getToken();
                                EventBus.getDefault().post(info1);
                                notifyDataSetChanged();
                            }
                            EventBus.getDefault().post(new CarRefresh(1));
                        }
                    };
                }
            });
        }


    });

    /**
     * Plain delete: on code 0 a UserInfo with state 5 and the stored token is posted whether o is
     * a row or not, and a CarGoodItem is passed to deleteGood before that post.
     */
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);

            if (o instanceof CarGoodItem) {
                CarGoodItem item = (CarGoodItem) o;
                if (info.code == 0) {
                    deleteGood(item);
                    UserInfo info1 = new UserInfo();
                    info1.state = 5;
                    info1.token = BaseApplication.BasePreferences.getToken();
                    EventBus.getDefault().post(info1);
                }
            } else {
                if (info.code == 0) {
                    UserInfo info1 = new UserInfo();
                    info1.state = 5;
                    info1.token = BaseApplication.BasePreferences.getToken();
                    EventBus.getDefault().post(info1);
                }
            }

            // Posted on every response, whatever the code.
            EventBus.getDefault().post(new CarRefresh(1));
        }

    });

}
