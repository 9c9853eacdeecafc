/*
 * A dialog pinned to the bottom of the window where the user picks goods attributes, a quantity
 * and a payment mode (points, cash or a mix). It then adds the goods to the cart, edits a cart
 * line, places a buy-now or rush order, or starts a bargain. Callers pass the goods source through
 * addData, which copies ids, prices and points bounds into fields and into the request objects
 * declared at the end, then draws the price area. Choosing attributes sends the price-and-stock
 * request, and its reply replaces those values in currentInfo and redraws the area. Payment-mode
 * clicks and the points input write pay_type, points and price into the shared requests, so they
 * must run before a submit button sends one.
 */
package com.lc.cardspace.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CutDetailsActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.SingleOrderActivity;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.adapter.GoodAttributeAdapter;
import com.lc.cardspace.conn.AddCarNoLoginPost;
import com.lc.cardspace.conn.AddCarPost;
import com.lc.cardspace.conn.BaseAsyPostForm;
import com.lc.cardspace.conn.ConfirmOrderBuyNowPost;
import com.lc.cardspace.conn.CutNowPost;
import com.lc.cardspace.conn.EditCarNoLoginPost;
import com.lc.cardspace.conn.EditCarPost;
import com.lc.cardspace.conn.GetPriceAndImagePost;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.recycler.item.CollectGoodItem;
import com.lc.cardspace.recycler.item.CutOrderItem;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.view.GoodAttributeViewHolder;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CalculateView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilAsyHandler;
import com.zcx.helper.util.UtilFormat;
import com.zcx.helper.view.AppAdaptList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Besides the bound views, the class keeps the state every path shares: the stored source item,
 * the reply in currentInfo, and the request objects at the end. A value written by one step, such
 * as the attribute choice, the payment mode or the typed points, is read later by whichever submit
 * button fires.
 */
public class GoodAttributeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Upper points bound as a whole-number string. addData cuts off any decimals, the stock reply
     * replaces it with the variant's bound, and setInputIntegral overwrites it with the typed
     * points.
     */
    public String max_integral;
    /**
     * Kept so the close button can cast it to Activity and reach that window's decor view when
     * hiding the keyboard. The dialog therefore has to be built with an Activity context.
     */
    public Context mContext;
    @BindView(R.id.good_attribute_image)
    ImageView mGoodAttributeImage;
    @BindView(R.id.good_attribute_close)
    ImageView mGoodAttributeClose;
    @BindView(R.id.good_attribute_price)
    TextView mGoodAttributePrice;
    @BindView(R.id.good_attribute_attribute)
    TextView mGoodAttributeAttribute;
    @BindView(R.id.good_attribute_list_view)
    AppAdaptList mGoodAttributeListView;
    @BindView(R.id.good_attribute_add_car)
    TextView mGoodAttributeAddCar;
    @BindView(R.id.good_attribute_buy)
    TextView mGoodAttributeBuy;
    @BindView(R.id.good_attribute_confirm)
    TextView mGoodAttributeConfirm;
    @BindView(R.id.good_attribute_kucun)
    TextView mGoodAttributeKucun;
    /**
     * Quantity stepper. Its number string is parsed with Integer.parseInt by every submit path,
     * and the constructor sets its add and delete callbacks.
     */
    @BindView(R.id.good_attribute_calculate)
    CalculateView mGoodAttributeCalculate;
    @BindView(R.id.good_attribute_rush)
    TextView mGoodAttributeRush;
    /**
     * Handed to the stepper and to IntegralNumberDialog, and scrolled to the bottom when the
     * points edit row first appears for combined payment.
     */
    @BindView(R.id.good_attribute_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.good_attribute_listaddcar)
    TextView listaddcar;
    /**
     * The three payment-mode buttons (points, combined, cash). setPriceDisplay shows the ones that
     * pay_type allows, and setDiscoloration highlights the chosen one and greys the other two.
     */
    @BindView(R.id.good_attribute_integralpay)
    TextView mIntegral;
    @BindView(R.id.good_attribute_combinationpay)
    TextView mCcombination;
    @BindView(R.id.good_attribute_rmbpay)
    TextView mRmb;
    @BindView(R.id.good_attribute_calculate_layout)
    LinearLayout mGoodAttributeCalculateLayout;
    /**
     * Price labels: integral shows a points amount and money a cash amount. Which one is visible
     * depends on pay_type and the selected mode.
     */
    @BindView(R.id.good_attribute_integral)
    TextView integral;
    @BindView(R.id.good_attribute_money)
    TextView money;
    @BindView(R.id.good_attribute_cutconfirm)
    TextView cutconfirm;
    /**
     * Separator label between points and cash. Every path shown here that touches its visibility
     * sets it to GONE, so only its text changes.
     */
    @BindView(R.id.good_attribute_add)
    TextView add;
    @BindView(R.id.good_attribute_cognizance)
    TextView mCognizance;
    @BindView(R.id.good_attribute_shopping_guide)
    LinearLayout shoppingGuide;
    @BindView(R.id.good_attribute_integral_size)
    TextView integralSize;
    //最大积分最小积分dialog
    public String maxDialog;
    //最大积分最小积分dialog
    public String minDialog;
    /**
     * Row holding the typed points for combined payment. The submit checks use its visibility to
     * decide whether typed points are required.
     */
    @BindView(R.id.good_attribute_edit_column)
    LinearLayout editColumn;
    /**
     * Filled by IntegralNumberDialog's onAffirm and by setPayComplex, and cleared by the stock
     * reply. Its TextWatcher runs setInputIntegral after each of these changes.
     */
    @BindView(R.id.good_attribute_integral_edit)
    TextView integralEdit;
    /**
     * Last chosen payment mode as an int: getPayState is called with 1 for points, 2 for cash and
     * 3 for combined. addData seeds it from a saved mode, and the cart-edit confirm copies it into
     * every request's pay_type. It is 0 on a new dialog until one of these sets it.
     */
    private int states;

    /**
     * pay_type is the list of allowed modes that setPriceDisplay matches, for example "1,3".
     * products_id identifies the chosen variant and is replaced by the stock reply.
     */
    public String pay_type, products_id, select_integral;
    public String select_pay_type;
    /**
     * Payment mode saved on the source item from an earlier opening. A non-empty value makes
     * setPriceDisplay (before any attribute tap) and the end of addData replay it through
     * setPayComplex.
     */
    public String storagePayType = "";
    /**
     * Points last confirmed in IntegralNumberDialog, read from goodTitleItem. setPayComplex puts
     * it back into the edit box for mode "3".
     */
    public String optionalPay;
    /**
     * storagePrice and storageIntegral are the saved price and points for the replayed mode.
     * setPayComplex writes them directly into the add-to-cart and buy-now requests.
     */
    public String storagePrice;
    public String storageIntegral;
    //增值积分系数
    public String ratio;
    /**
     * Cash price as a string. While it is empty, setInputIntegral does nothing, so typed points
     * have no effect until addData or the stock reply sets it.
     */
    public String shop_price = "";
    /**
     * Points price for pure points payment, with any decimals cut off, e.g. "300.00" becomes
     * "300".
     */
    public String wholeIntegral;
    /**
     * Cash price turned into a whole points figure by addData: "12.00" gives "12", "12.3" rounds
     * up to "13", "12" stays "12". The stock reply instead assigns the formatted price string
     * unchanged.
     */
    public String shop_price_integral;
    public GoodAttributeAdapter goodAttributeAdapter;
    /**
     * Delivery category handed to SingleOrderActivity. addData sets "2" when is_distributor is
     * "1", otherwise "1" when is_distribution is "1", otherwise "0".
     */
    public String goods_type = "0";
    /**
     * True once a payment mode is chosen or replayed. The stock reply resets it to false after a
     * user tap. The cart, buy, rush and cart-edit paths refuse to submit while it is false.
     */
    public boolean payMethod = false;
    public OnEditCallBack onEditCallBack;
    public OnAddCar onAddCar;
    /**
     * Set by the adapter's first attribute tap. From then on the stock reply clears the payment
     * choice, and setPriceDisplay no longer replays the saved mode.
     */
    public boolean isSelected = false;
    /**
     * addData keeps each source item in its matching field. Which one is non-null chooses the
     * stepper's limits, the stock reply's display branch, and which records receive the chosen
     * mode and points.
     */
    public CarGoodItem carGoodItem;
    public GoodItem goodItem;
    public CollectGoodItem collectGoodItem;
    public GoodTitleItem goodTitleItem;
    /**
     * 当前图片
     */
    public String currentImage, max_price, min_integral;

    /**
     * 当前价格
     */
    private float goods_money;

    /**
     * 当前库存
     */
    public int inventory;

    /**
     * The constructor executes none of the request objects itself. Nothing meaningful is shown
     * until addData supplies a source item and, optionally, the attribute list.
     */
    public GoodAttributeDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_good_attribute);
        // ButterKnife.bind has to run before the bound views are used below; the stepper and
        // adapter setup dereference them right away.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Pins the dialog to the bottom of its window. A tap outside cancels it, per the line
        // above.
        getWindow().setGravity(Gravity.BOTTOM);
        mGoodAttributeCalculate.setRoll(scrollView);
        // The adapter's onSelected hook runs after each attribute tap. It rebuilds the selection
        // strings in doHandler and applies them in doComplete. When the selection looks complete
        // it asks the server for that variant's price and stock.
        goodAttributeAdapter = new GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder>(getContext()) {
            @Override
            public void onSelected() {
                // This flag changes how the stock reply and setPriceDisplay treat the saved
                // payment mode; see the isSelected field.
                isSelected = true;
                new UtilAsyHandler<List<String>>() {
                    @Override
                    protected List<String> doHandler() {
                        List<String> list = new ArrayList<>();
                        // Three parallel strings are built. The first holds quoted values for
                        // display, the second bare values sent as goods_attr, and the third
                        // name:value pairs sent as attr.
                        String lastAttribute = "";
                        String lastparameter = "";
                        String attribute = "";
                        // Takes the first selected value of each group, and the break keeps a
                        // group to one entry. Example: Color with Red picked and Size with M
                        // picked gives “Red”,“M” and Red,M and Color:Red,Size:M, each before the
                        // trailing comma is removed.
                        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                            GoodAttributeEntity attributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                            for (int j = 0; j < attributeEntity.list.size(); j++) {
                                GoodAttributeEntity.Attribute attribute1 = attributeEntity.list.get(j);
                                if (attribute1.isSelect) {
                                    lastAttribute += "“" + attribute1.attr_value + "”,";
                                    lastparameter += attribute1.attr_value + ",";
                                    attribute += attributeEntity.attr_name + ":" + attribute1.attr_value + ",";
                                    break;
                                }
                            }
                        }
                        // Removes the trailing comma from all three strings. They grow together,
                        // so the quoted string alone decides. With nothing selected all three stay
                        // empty.
                        if (lastAttribute.length() > 1) {
                            lastAttribute = lastAttribute.substring(0, lastAttribute.length() - 1);
                            lastparameter = lastparameter.substring(0, lastparameter.length() - 1);
                            attribute = attribute.substring(0, attribute.length() - 1);
                        }
                        list.add(lastAttribute);
                        list.add(lastparameter);
                        list.add(attribute);
                        return list;
                    }

                    @Override
                    protected void doComplete(List<String> list) {
                        mGoodAttributeAttribute.setText("" + list.get(0));
                        String parameter = list.get(1);
                        String attr = list.get(2);
                        Log.e("doComplete: ", attr);
                        // The request is sent when the number of bare values equals the number of
                        // groups, or when the bare string has no comma at all. The second test
                        // also passes a single value or an empty string, e.g. "Red" out of two
                        // groups.
                        if (parameter.split(",").length == goodAttributeAdapter.getCount() || !parameter.contains(",")) {
                            // Copies the selection into every request that carries attributes, so
                            // whichever submit follows sends the same variant.
                            cutNowPost.goods_attr = addCarPost.goods_attr = addCarNoLoginPost.goods_attr = editCarNoLoginPost.goods_attr = editCarPost.goods_attr = imagePost.goods_attr = parameter;
                            cutNowPost.attr = editCarPost.attr = editCarNoLoginPost.attr = addCarNoLoginPost.attr = addCarPost.attr = attr;
                            // The request type follows the title item's flags in this priority:
                            // bargain gives "3", limited gives "4", group gives "2", anything else
                            // "1". Without a title item it is "1".
                            if (goodTitleItem != null) {
                                if (goodTitleItem.is_bargain)
                                    imagePost.type = "3";
                                else if (goodTitleItem.is_limit)
                                    imagePost.type = "4";
                                else if (goodTitleItem.is_group)
                                    imagePost.type = "2";
                                else imagePost.type = "1";
                            } else imagePost.type = "1";
                            Log.e("库存接口22", "库存接口22");
                            // Uses the constructor's context with true as the second argument,
                            // while addData passes false. The reply is handled by the imagePost
                            // callback near the end.
                            imagePost.execute(context, true);
                        }
                    }
                };
            }
        };
        // The adapter's items arrive later, when addData receives a List. Until then getCount() is
        // 0, which the checks elsewhere treat as goods without attributes.
        mGoodAttributeListView.setAdapter(goodAttributeAdapter);
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int num) {
                // The upper limit depends on the source. For a limited-sale title item the cap is
                // limitup_number, where 0 means no cap, and the increase is counted into
                // limit_purchase_used. For a cart line the cap is the variant stock when known,
                // otherwise the line's inventory. Every other source has no cap here.
                if (goodTitleItem != null) {
                    if (goodTitleItem.is_limit) {
                        if (goodTitleItem.limitup_number == 0) {
                            mGoodAttributeCalculate.setNumber((num + 1) + "");
                        } else if (goodTitleItem.limit_purchase_used < goodTitleItem.limitup_number) {
                            mGoodAttributeCalculate.setNumber((num + 1) + "");
                            goodTitleItem.limit_purchase_used = num + 1;
                        } else ToastUtils.showShort("已达到购买上限");
                    } else {
                        mGoodAttributeCalculate.setNumber((num + 1) + "");
                    }
                } else if (carGoodItem != null) {
                    // Uses the variant stock only when a stock reply exists and the goods have
                    // attribute groups. With goodsNumber 5 an increase is allowed while num is 0
                    // to 4, so the number stops at 5.
                    if (currentInfo != null && goodAttributeAdapter.getCount() != 0) {
                        Log.e("对商品数量的控制对商品数量的控制", "对商品数量的控制1111111 " + currentInfo.goodsNumber);
                        if (currentInfo.goodsNumber > num) {
                            mGoodAttributeCalculate.setNumber((num + 1) + "");
                        } else {
                            ToastUtils.showShort("已达到库存上限");
                            // Returns before setOnDelClickListener, so the minus button keeps its
                            // state when the cap is hit.
                            return;
                        }
                    }
                    // 处理购物车加减号库存控制
                    else {
                        Log.e("对商品数量的控制对商品数量的控制", "对商品数量的控制+++++++++ " + carGoodItem.inventory);
                        if (carGoodItem.inventory > num) {
                            mGoodAttributeCalculate.setNumber((num + 1) + "");
                        } else {
                            ToastUtils.showShort("已达到库存上限");
                            return;
                        }
                    }
                } else {
                    mGoodAttributeCalculate.setNumber((num + 1) + "");
                }
                // Turns the minus button back on after a successful increase, because delNum
                // switches it off once the number reaches 1.
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int num) {
                // The number never goes below 1; at 1 the minus button is switched off instead of
                // decrementing. For a limited-sale item the lowered number is also written back as
                // limit_purchase_used, which is what addNum checks against the cap.
                if (num > 1) {
                    if (goodTitleItem != null) {
                        if (goodTitleItem.is_limit) {
                            mGoodAttributeCalculate.setNumber((num - 1) + "");
                            goodTitleItem.limit_purchase_used = num - 1;
                        } else mGoodAttributeCalculate.setNumber((num - 1) + "");
                    } else mGoodAttributeCalculate.setNumber((num - 1) + "");
                } else mGoodAttributeCalculate.setOnDelClickNull();
            }
        });
        // Applies the ChangeUtils theme colours to the action buttons and the price text.
        ChangeUtils.setViewBackgroundS(mGoodAttributeAddCar);
        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setViewBackground(mGoodAttributeConfirm);
        ChangeUtils.setViewBackground(mGoodAttributeBuy);
        ChangeUtils.setViewBackground(cutconfirm);
        ChangeUtils.setViewBackground(mGoodAttributeRush);
        ChangeUtils.setViewBackground(listaddcar);
        //自动监听输入积分文本改变
        integralEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs setInputIntegral on every change, including setText calls from the points
                // dialog and setPayComplex, and the clearing done by the stock reply.
                Log.e("积分自动方法", "     积分自动方法");
                setInputIntegral();
            }
        });
        Log.e("构造方法", "     " + payMethod + "     " + states);
    }

    //输入积分自动设置
    private void setInputIntegral() {
        // Does nothing while shop_price is empty. With points typed, it computes the cash part as
        // shop_price minus ratio × points / 100 and stores points and price on the source item and
        // on every request. With an empty box it only sets the buy-now points to "0".
        Log.e("输入积分自动 计算 赋值 展示", "输入积分自动 计算 赋值 展示 方法");
        if (!shop_price.equals("")) {
            if (!integralEdit.getText().toString().trim().equals("")) {
                // Example: shop_price "100", ratio "50" and 40 points typed give 100 − 50 × 40 /
                // 100 = 80.0. goods_money becomes 80.0 and every request's price becomes "80.0".
                Log.e("到底和回事", "      " + shop_price + "      " + ratio + "      " + integralEdit.getText().toString().trim());
                //计算金额
                goods_money = Float.valueOf(shop_price) - Float.valueOf(ratio) * Float.valueOf(integralEdit.getText().toString().trim()) / 100;
                // The points label mirrors the typed value with the points suffix.
                integral.setText(integralEdit.getText().toString().trim() + "积分");
                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = integralEdit.getText().toString().trim();
                    goodTitleItem.storagePrice = "" + goods_money;
                }
                // A cart line stores the typed points as an int and the computed price as its own
                // price, so the cart-edit request and a later replay read the new values.
                if (carGoodItem != null) {
                    ((CarGoodItem) carGoodItem).integral = Integer.valueOf(integralEdit.getText().toString().trim());
                    ((CarGoodItem) carGoodItem).price = goods_money;
                }
                // One chained assignment copies the typed points into max_integral and into the
                // points field of each of the four requests.
                max_integral = editCarPost.select_integral = addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = integralEdit.getText().toString().trim();
                Log.e("商品金额", "    " + goods_money);
                addCarPost.price = editCarPost.price = confirmOrderBuyNowPost.price = addCarNoLoginPost.price = "" + goods_money;
                // max_price follows the computed price through editCarPost.price, which was just
                // assigned.
                max_price = editCarPost.price;
            } else {
                Log.e("商品金额2232323", "    " + money.getText().toString().trim());
                // Clears only the buy-now points. The cart requests keep whatever points they held
                // before the box was emptied.
                confirmOrderBuyNowPost.integral = "0";
            }
        }

    }

    //获取刷新的数据 商品详情
    public void addData(Object... objects) {
        // Handles the arguments in order by their runtime type. The List branch reads carGoodItem
        // and goodTitleItem, so the item has to be passed before the attribute list. After the
        // loop, goods without attribute groups get a saved mode replayed.
        Log.e("外面带值的方法", "外面带值的方法");
        for (int i = 0; i < objects.length; i++) {
            // Detail-page entry. It fills the add-to-cart and bargain ids, stock text and image,
            // then takes the limited-sale, bargain or ordinary display path.
            if (objects[i] instanceof GoodTitleItem) {
                Log.e("从商品详情进来的", "从商品详情进来的");
                goodTitleItem = (GoodTitleItem) objects[i];
                addCarPost.is_vip = goodTitleItem.is_vip;
                //是否为配送的商品判定
                if (goodTitleItem.is_distributor.equals("1")) {
                    // is_distributor is checked first, so when both flags are "1" the category is
                    // "2".
                    goods_type = "2";
                } else if (goodTitleItem.is_distribution.equals("1")) {
                    goods_type = "1";
                } else {
                    goods_type = "0";
                }
                // Shows the title item's stock string as received, even when it is empty.
                mGoodAttributeKucun.setText("库存(" + goodTitleItem.goods_number + ")");
                //保证属性使用
                cutNowPost.goods_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = imagePost.goods_id = goodTitleItem.good_id;
                addCarNoLoginPost.store_id = addCarPost.store_id = goodTitleItem.store_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;
                addCarPost.discount = goodTitleItem.discount;
                // An empty stock string counts as 0 instead of reaching Integer.valueOf.
                inventory = Integer.valueOf(goodTitleItem.goods_number.equals("") ? "0" : goodTitleItem.goods_number);
                currentImage = goodTitleItem.image;
                GlideLoader.getInstance().get(objects[i], currentImage, mGoodAttributeImage);
                // Limited-sale goods show the rush button and start at quantity 1 with
                // limitup_number as the maximum. They are priced by time_limit_price. This branch
                // does not call setPriceDisplay.
                if (goodTitleItem.is_limit) {
                    mGoodAttributeRush.setVisibility(View.VISIBLE);
                    mGoodAttributeCalculate.setNumber("1");
                    mGoodAttributeCalculate.setMaxNumber(goodTitleItem.limitup_number, 1);
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.time_limit_price, 0.8f));
                } else if (goodTitleItem.is_bargain) {
                    Log.e("addData: ", "这是砍价商品");
                    cutconfirm.setVisibility(VISIBLE);
                    mGoodAttributeCalculateLayout.setVisibility(GONE);
                    mGoodAttributePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goodTitleItem.cut_price, 0.8f));
                } else {
                    // Ordinary goods first take the saved mode values. Then the points bounds lose
                    // their decimals, e.g. "300.00" becomes "300", and the cash price is rounded
                    // into shop_price_integral. setPriceDisplay reads all of these.
                    storagePayType = goodTitleItem.storagePayType;
                    storageIntegral = goodTitleItem.storageIntegral;
                    storagePrice = goodTitleItem.storagePrice;
                    optionalPay = goodTitleItem.optionalPay;
                    Log.e("商品详情", "    " + storagePayType + "    " + storageIntegral + "    " + storagePrice + "    " + optionalPay + "    ");
                    wholeIntegral = goodTitleItem.integral.contains(".") ? goodTitleItem.integral.split("\\.")[0] : goodTitleItem.integral;
                    max_integral = goodTitleItem.max_integral.contains(".") ? goodTitleItem.max_integral.split("\\.")[0] : goodTitleItem.max_integral;
                    maxDialog = goodTitleItem.max_integral.contains(".") ? goodTitleItem.max_integral.split("\\.")[0] : goodTitleItem.max_integral;
                    min_integral = goodTitleItem.min_integral.contains(".") ? goodTitleItem.min_integral.split("\\.")[0] : goodTitleItem.min_integral;
                    minDialog = goodTitleItem.min_integral.contains(".") ? goodTitleItem.min_integral.split("\\.")[0] : goodTitleItem.min_integral;
                    shop_price = goodTitleItem.shop_price;
                    if (!shop_price.equals(""))
                        shop_price_integral = shop_price.contains(".") ? (shop_price.contains(".00") ? shop_price.split("\\.")[0] : (int) Math.ceil(Float.valueOf(shop_price)) + "") : shop_price;
                    max_price = goodTitleItem.max_price;
                    pay_type = goodTitleItem.pay_type;
                    ratio = goodTitleItem.ratio;
                    products_id = goodTitleItem.products_id;
                    // states is seeded only when a saved mode exists. Otherwise it keeps its
                    // previous value.
                    if (!goodTitleItem.storagePayType.equals(""))
                        states = Integer.valueOf(goodTitleItem.storagePayType);
                    setPriceDisplay(pay_type);
                    // Ordinary goods offer both add-to-cart and buy-now.
                    mGoodAttributeAddCar.setVisibility(View.VISIBLE);
                    mGoodAttributeBuy.setVisibility(View.VISIBLE);
                }
            } else if (objects[i] instanceof CarGoodItem) {
                Log.e("从购物车进来的修改属性", "从购物车进来的修改属性");
                carGoodItem = (CarGoodItem) objects[i];
                imagePost.goods_id = editCarNoLoginPost.goods_id = editCarPost.goods_id = carGoodItem.goods_id;
                editCarPost.goods_name = editCarNoLoginPost.goods_name = carGoodItem.title;
                editCarPost.file = editCarNoLoginPost.file = carGoodItem.file;
                // The cart price is a float, so it is sent as text such as "80.0".
                editCarPost.price = editCarNoLoginPost.price = "" + ((CarGoodItem) carGoodItem).price;
                editCarPost.cart_id = editCarNoLoginPost.login_cart_id = carGoodItem.cart_id;
                currentImage = carGoodItem.thumb_img;
                GlideLoader.getInstance().get(objects[i], currentImage, mGoodAttributeImage);
                storagePayType = carGoodItem.select_pay_type;
                storageIntegral = "" + ((CarGoodItem) carGoodItem).integral;
                wholeIntegral = carGoodItem.initial_integral.contains(".") ? carGoodItem.initial_integral.split("\\.")[0] : carGoodItem.initial_integral;
                max_integral = carGoodItem.max_integral.contains(".") ? carGoodItem.max_integral.split("\\.")[0] : carGoodItem.max_integral;
                maxDialog = carGoodItem.max_integral.contains(".") ? carGoodItem.max_integral.split("\\.")[0] : carGoodItem.max_integral;
                min_integral = carGoodItem.min_integral.contains(".") ? carGoodItem.min_integral.split("\\.")[0] : carGoodItem.min_integral;
                minDialog = carGoodItem.min_integral.contains(".") ? carGoodItem.min_integral.split("\\.")[0] : carGoodItem.min_integral;
                shop_price = carGoodItem.shop_price;
                max_price = carGoodItem.max_price;
                pay_type = carGoodItem.pay_type;
                ratio = carGoodItem.ratio;
                products_id = carGoodItem.products_id;
                inventory = carGoodItem.inventory;
                // The four points fields start as shop_price, the cash price string, until a
                // payment mode or typed points overwrite them.
                addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = editCarPost.select_integral = shop_price;
                Log.e("购物车属性", "    " + storagePayType + "    " + storageIntegral + "    " + wholeIntegral + "    " + max_integral + "    " + min_integral + "    " + shop_price + "    " + max_price + "    " + pay_type + "    " + ratio + "    " + products_id + "    " + carGoodItem.storagePayType);
                if (!shop_price.equals(""))
                    shop_price_integral = shop_price.contains(".") ? (shop_price.contains(".00") ? shop_price.split("\\.")[0] : (int) Math.ceil(Float.valueOf(shop_price)) + "") : shop_price;
                if (!carGoodItem.storagePayType.equals(""))
                    states = Integer.valueOf(carGoodItem.storagePayType);
                // Formats the cart price for setPayComplex's cash label.
                storagePrice = UtilFormat.getInstance().formatPrice(((CarGoodItem) carGoodItem).price);
                // Called after storagePayType and the price fields are set, because it may replay
                // the saved mode through setPayComplex, which reads them.
                setPriceDisplay(pay_type);
                mGoodAttributeKucun.setText("库存(" + carGoodItem.inventory + ")");
                mGoodAttributeCalculate.setNumber(carGoodItem.number + "");
                editCarPost.attr = editCarNoLoginPost.attr = carGoodItem.attr;
                editCarPost.goods_attr = editCarNoLoginPost.goods_attr = carGoodItem.goods_attr;
                // Shows the stored values quoted: goods_attr "Red,M" becomes “Red”,“M”, and a
                // value with no commas is quoted as one.
                if (carGoodItem.goods_attr.contains(",")) {
                    String attribute = "";
                    String[] attribute_data = carGoodItem.goods_attr.split(",");
                    for (int j = 0; j < attribute_data.length; j++) {
                        attribute += "“" + attribute_data[j] + "”,";
                    }
                    if (attribute.length() > 1) {
                        attribute = attribute.substring(0, attribute.length() - 1);
                    }
                    mGoodAttributeCalculate.setNumber(carGoodItem.number + "");
                    mGoodAttributeAttribute.setText("" + attribute);
                } else {
                    mGoodAttributeAttribute.setText("“" + carGoodItem.goods_attr + "”");
                }
                // Cart lines confirm through the edit request instead of adding a new line.
                mGoodAttributeConfirm.setVisibility(View.VISIBLE);
            } else if (objects[i] instanceof CollectGoodItem) {
                Log.e("收藏商品进来的", "收藏商品进来的");
                collectGoodItem = (CollectGoodItem) objects[i];
                addCarNoLoginPost.store_id = addCarPost.store_id = collectGoodItem.store_id;
                imagePost.goods_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = collectGoodItem.goods_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = collectGoodItem.goods_name;
                addCarNoLoginPost.file = addCarPost.file = collectGoodItem.cart_file;
                listaddcar.setVisibility(VISIBLE);
                currentImage = collectGoodItem.file;
                GlideLoader.getInstance().get(objects[i], currentImage, mGoodAttributeImage);
                wholeIntegral = collectGoodItem.integral.contains(".") ? collectGoodItem.integral.split("\\.")[0] : collectGoodItem.integral;
                shop_price = collectGoodItem.shop_price;
                max_integral = collectGoodItem.max_integral.contains(".") ? collectGoodItem.max_integral.split("\\.")[0] : collectGoodItem.max_integral;
                maxDialog = collectGoodItem.max_integral.contains(".") ? collectGoodItem.max_integral.split("\\.")[0] : collectGoodItem.max_integral;
                min_integral = collectGoodItem.min_integral.contains(".") ? collectGoodItem.min_integral.split("\\.")[0] : collectGoodItem.min_integral;
                minDialog = collectGoodItem.min_integral.contains(".") ? collectGoodItem.min_integral.split("\\.")[0] : collectGoodItem.min_integral;
                max_price = collectGoodItem.max_price;
                pay_type = collectGoodItem.pay_type;
                ratio = collectGoodItem.ratio;
                products_id = collectGoodItem.products_id;
                if (!shop_price.equals(""))
                    shop_price_integral = shop_price.contains(".") ? (shop_price.contains(".00") ? shop_price.split("\\.")[0] : (int) Math.ceil(Float.valueOf(shop_price)) + "") : shop_price;
                // An empty stock string counts as 0, as in the detail branch.
                inventory = Integer.valueOf(collectGoodItem.goods_number.equals("") ? "0" : collectGoodItem.goods_number);
                setPriceDisplay(pay_type);
                mGoodAttributeKucun.setText("库存(" + collectGoodItem.goods_number + ")");
            } else if (objects[i] instanceof String) {
                Log.e("这个参数是加入购物车使用的", "这个参数是加入购物车使用的");
                try {
                    Log.e("addData: ", "String");
                    addCarNoLoginPost.file = addCarPost.file = (String) objects[i];
                } catch (Exception e) {
                }
            } else if (objects[i] instanceof GoodItem) {
                Log.e("双列表 单列表切换", "双列表 单列表切换");
                goodItem = (GoodItem) objects[i];
                addCarNoLoginPost.store_id = addCarPost.store_id = goodItem.store_id;
                imagePost.goods_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = goodItem.id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodItem.title;
                addCarNoLoginPost.file = addCarPost.file = goodItem.cart_file;
                listaddcar.setVisibility(View.VISIBLE);
                currentImage = goodItem.thumb_img;
                GlideLoader.getInstance().get(objects[i], currentImage, mGoodAttributeImage);
                wholeIntegral = goodItem.integral.contains(".") ? goodItem.integral.split("\\.")[0] : goodItem.integral;
                shop_price = goodItem.shop_price;
                max_integral = goodItem.max_integral.contains(".") ? goodItem.max_integral.split("\\.")[0] : goodItem.max_integral;
                maxDialog = goodItem.max_integral.contains(".") ? goodItem.max_integral.split("\\.")[0] : goodItem.max_integral;
                min_integral = goodItem.min_integral.contains(".") ? goodItem.min_integral.split("\\.")[0] : goodItem.min_integral;
                minDialog = goodItem.min_integral.contains(".") ? goodItem.min_integral.split("\\.")[0] : goodItem.min_integral;
                max_price = goodItem.max_price;
                pay_type = goodItem.pay_type;
                ratio = goodItem.ratio;
                products_id = goodItem.products_id;
                if (!shop_price.equals(""))
                    shop_price_integral = shop_price.contains(".") ? (shop_price.contains(".00") ? shop_price.split("\\.")[0] : (int) Math.ceil(Float.valueOf(shop_price)) + "") : shop_price;
                inventory = Integer.valueOf(goodItem.goods_number.equals("") ? "0" : goodItem.goods_number);
                setPriceDisplay(pay_type);
                mGoodAttributeKucun.setText("库存(" + goodItem.goods_number + ")");
                Log.e("addData: ", "goodItem.attr" + goodItem.attr + "    " + ratio);
                // When attr is present, several values are shown quoted, like the cart branch, and
                // a single value is shown as it is.
                if (goodItem.attr != null) {
                    if (goodItem.attr.contains(",")) {
                        String attribute = "";
                        String[] attribute_data = goodItem.attr.split(",");
                        for (int j = 0; j < attribute_data.length; j++) {
                            attribute += "“" + attribute_data[j] + "”,";
                        }
                        if (attribute.length() > 1) {
                            attribute = attribute.substring(0, attribute.length() - 1);
                        }
                        mGoodAttributeAttribute.setText("" + attribute);
                    } else mGoodAttributeAttribute.setText("" + goodItem.attr);
                }
            } else if (objects[i] instanceof List) {
                Log.e("----属性-----", "=====属性=====");
                List<String> list = new ArrayList<>();
                String lastAttribute = "";
                String lastparameter = "";
                String attribute = "";
                // An empty list hides the attribute text entirely.
                List<GoodAttributeEntity> goodAttributeEntities = (List<GoodAttributeEntity>) objects[i];
                mGoodAttributeAttribute.setVisibility(goodAttributeEntities.size() == 0 ? GONE : VISIBLE);
                // Each stored value is compared with every value in every group, so a value name
                // that appears in two groups marks both.
                if (carGoodItem != null) {
                    if (carGoodItem.goods_attr.contains(",")) {
                        String[] arr = carGoodItem.goods_attr.split(",");
                        for (int j = 0; j < goodAttributeEntities.size(); j++) {
                            GoodAttributeEntity attributeEntity = goodAttributeEntities.get(j);
                            for (int k = 0; k < attributeEntity.list.size(); k++) {
                                GoodAttributeEntity.Attribute attr = attributeEntity.list.get(k);
                                for (int l = 0; l < arr.length; l++) {
                                    if (arr[l].equals(attr.attr_value))
                                        attr.isSelect = true;
                                }
                            }
                        }
                    } else {
                        // A single stored value is matched by equality, and an empty one marks
                        // nothing.
                        if (!TextUtils.isEmpty(carGoodItem.goods_attr)) {
                            for (int j = 0; j < goodAttributeEntities.size(); j++) {
                                GoodAttributeEntity attributeEntity = goodAttributeEntities.get(j);
                                for (int k = 0; k < attributeEntity.list.size(); k++) {
                                    GoodAttributeEntity.Attribute attr = attributeEntity.list.get(k);
                                    if (carGoodItem.goods_attr.equals(attr.attr_value))
                                        attr.isSelect = true;
                                }
                            }
                        }
                    }
                }
                // setList runs before the strings are built, so getCount() below counts this
                // list's groups.
                goodAttributeAdapter.setList(goodAttributeEntities);
                for (int j = 0; j < goodAttributeEntities.size(); j++) {
                    GoodAttributeEntity attributeEntity = goodAttributeEntities.get(j);
                    for (int k = 0; k < attributeEntity.list.size(); k++) {
                        GoodAttributeEntity.Attribute attribute1 = attributeEntity.list.get(k);
                        if (attribute1.isSelect) {
                            lastAttribute += "“" + attribute1.attr_value + "”,";
                            lastparameter += attribute1.attr_value + ",";
                            attribute += attributeEntity.attr_name + ":" + attribute1.attr_value + ",";
                            break;
                        }
                    }
                }
                // Unlike onSelected, the text update and the stock request sit inside this check,
                // so nothing is sent when no value is preselected.
                if (lastAttribute.length() > 1) {
                    lastAttribute = lastAttribute.substring(0, lastAttribute.length() - 1);
                    lastparameter = lastparameter.substring(0, lastparameter.length() - 1);
                    attribute = attribute.substring(0, attribute.length() - 1);
                    list.add(lastAttribute);
                    list.add(lastparameter);
                    list.add(attribute);
                    mGoodAttributeAttribute.setText("" + list.get(0));
                    String parameter = list.get(1);
                    String attr = list.get(2);
                    Log.e("doComplete: ", attr);
                    // Same completeness test as onSelected: the value count equals the group
                    // count, or no comma is present.
                    if (parameter.split(",").length == goodAttributeAdapter.getCount() || !parameter.contains(",")) {
                        cutNowPost.goods_attr = editCarPost.goods_attr = editCarNoLoginPost.goods_attr = addCarNoLoginPost.goods_attr = addCarPost.goods_attr = imagePost.goods_attr = parameter;
                        cutNowPost.attr = editCarPost.attr = editCarNoLoginPost.attr = addCarNoLoginPost.attr = addCarPost.attr = attr;
                        if (goodTitleItem != null) {
                            if (goodTitleItem.is_bargain)
                                imagePost.type = "3";
                            else if (goodTitleItem.is_limit)
                                imagePost.type = "4";
                            else if (goodTitleItem.is_group)
                                imagePost.type = "2";
                            else imagePost.type = "1";
                        } else imagePost.type = "1";
                        Log.e("库存接口11", "库存接口11");
                        // Sends the stock request with getContext() and false, where onSelected
                        // passes true.
                        imagePost.execute(getContext(), false);
                    }
                }
            }
        }
        // 没有属性的情况下，恢复已保存的支付方式
        if (currentInfo == null && goodAttributeAdapter.getCount() == 0 && storagePayType != null && !storagePayType.equals("")) {
            // Goods with no attribute groups never receive a stock reply. This call replays a
            // saved mode for them using the values stored in the loop.
            Log.e("无属性调属性11", "无属性调属性");
            setPayComplex();
        }
    }

    /**
     * Stores the callback that the edit replies call on success, then shows the dialog.
     */
    public void show(OnEditCallBack onEditCallBack) {
        this.onEditCallBack = onEditCallBack;
        super.show();
    }

    /**
     * Stores the callback that the add-to-cart replies call on success, just before they dismiss
     * the dialog.
     */
    public void show(OnAddCar onAddCar) {
        this.onAddCar = onAddCar;
        super.show();
    }

    /**
     * ButterKnife routes the listed ids here. Most actions first pass Utils.notFastClick. Every
     * submit goes through LoginActivity.CheckLoginStartActivity and runs inside its login
     * callback, which receives the token.
     */
    @OnClick({R.id.good_attribute_add_car, R.id.good_attribute_close, R.id.good_attribute_buy, R.id.good_attribute_confirm,
            R.id.good_attribute_cutconfirm, R.id.good_attribute_cognizance, R.id.good_attribute_rush, R.id.good_attribute_integral_edit,
            R.id.good_attribute_listaddcar, R.id.good_attribute_combinationpay, R.id.good_attribute_integralpay, R.id.good_attribute_rmbpay})
    @Override
    public void onClick(View view) {
        Log.e("点击事件合集", "点击事件合集");
        switch (view.getId()) {
            case R.id.good_attribute_add_car:
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("积分不足", "    " + states);
                // The add-to-cart replies call onAddCar.onAdd(). If the caller never supplied a
                // listener, an empty one is set here through show.
                if (onAddCar == null)
                    show(new OnAddCar() {
                        @Override
                        public void onAdd() {
                        }
                    });
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        addCarPost.refreshToken(token);
                        // getAttr(0) checks attributes, quantity and payment, then sends the
                        // logged-in or guest add-to-cart request.
                        getAttr(0);
                    }
                }, 200);
                break;
            case R.id.good_attribute_buy:
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("积分不足5", "    " + states);
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // getAttr(1) leads to a buy-now order with order_type "1".
                        getAttr(1);
                    }
                }, 200);
                break;
            case R.id.good_attribute_rush:
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("积分不足4", "    " + states);
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // getAttr(2) leads to the same buy-now request with order_type "4".
                        getAttr(2);
                    }
                }, 200);
                break;
            // Add-to-cart from the list and favourites entries. It checks the payment mode and
            // typed points first, then runs the same attribute checks as getAttr, and picks the
            // logged-in or guest request by the stored token.
            case R.id.good_attribute_listaddcar:
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("积分不足1", "    " + states);
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        addCarPost.refreshToken(token);
                        if (!payMethod) {
                            ToastUtils.showShort("请选择支付方式");
                            return;
                        } else if (editColumn.getVisibility() == VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                            ToastUtils.showShort("请输入积分");
                            return;
                        }
                        new UtilAsyHandler<String>() {
                            @Override
                            protected String doHandler() {
                                // The checks apply only to goods with attribute groups. Goods
                                // without groups skip straight to the quantity test in doComplete.
                                if (goodAttributeAdapter.getCount() > 0) {
                                    if (currentInfo == null) return "请选择属性";
                                    else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                                        return "该商品数量不足";
                                    } else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                                        return "请选择商品数量";
                                    }
                                    // Every group needs at least one selected value. The first
                                    // group without one is named in the message.
                                    for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                                        GoodAttributeEntity attributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                                        boolean isSelect = false;
                                        for (int j = 0; j < attributeEntity.list.size(); j++) {
                                            GoodAttributeEntity.Attribute attribute = attributeEntity.list.get(j);
                                            if (attribute.isSelect) {
                                                isSelect = attribute.isSelect;
                                            }
                                        }
                                        if (!isSelect) {
                                            return "请选择" + attributeEntity.attr_name;
                                        }
                                    }
                                }
                                return null;
                            }

                            @Override
                            protected void doComplete(String result) {
                                if (result == null) {
                                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0)
                                        ToastUtils.showShort("请选择商品数量");
                                    else {
                                        addCarPost.number = addCarNoLoginPost.number = mGoodAttributeCalculate.getNubmer();
                                        // Whether a stored token exists decides between the guest
                                        // and the logged-in request. The callback's token was
                                        // passed to refreshToken above.
                                        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                            addCarNoLoginPost.execute();
                                        } else {
                                            addCarPost.execute();
                                        }
                                    }
                                } else if (result.equals("该商品数量不足")) {
                                    // Clamps the stepper to the variant stock: 7 requested with 5
                                    // in stock sets it to 5 and shows the message.
                                    mGoodAttributeCalculate.setNumber(currentInfo.goodsNumber + "");
                                    ToastUtils.showShort(result);
                                } else ToastUtils.showShort(result);
                            }
                        };
                    }
                }, 200);
                break;
            case R.id.good_attribute_integralpay:
                if (!Utils.notFastClick()) {
                    return;
                }
                // Points mode; getPayState does the checks and the bookkeeping.
                getPayState(1);
                break;
            case R.id.good_attribute_rmbpay:
                if (!Utils.notFastClick()) {
                    return;
                }
                getPayState(2);
                break;
            case R.id.good_attribute_combinationpay:
                if (!Utils.notFastClick()) {
                    return;
                }
                // Combined mode shows the allowed points range, recomputes the price from any
                // points already typed, and then selects mode 3.
                integralSize.setText("最少" + minDialog + "积分 , " + "最大" + maxDialog + "积分");
                setInputIntegral();
                getPayState(3);

                break;
            case R.id.good_attribute_cutconfirm:
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("积分不足2", "    " + states);
                // Bargain start. With attribute groups but no stock reply it asks for attributes,
                // and without groups it sends at once. With a reply it needs at least one unit in
                // stock. The price sent is goods_money as it stands, "0.0" if nothing has set it.
                if (currentInfo == null) {
                    if (currentInfo == null && goodAttributeAdapter.getCount() > 0) {
                        ToastUtils.showShort("请选择属性");
                        return;
                    } else if (currentInfo == null && goodAttributeAdapter.getCount() == 0) {
                        LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String token) {
                                cutNowPost.refreshToken(token);
                                cutNowPost.price = goods_money + "";
                                cutNowPost.execute();
                            }
                        }, 200);
                        break;
                    }
                } else if (1 <= currentInfo.goodsNumber && currentInfo.goodsNumber != 0) {
                    // Stock of 1 or more lets the bargain request go out; 0 shows the out-of-stock
                    // message.
                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            cutNowPost.refreshToken(token);
                            cutNowPost.price = goods_money + "";
                            cutNowPost.execute();
                        }
                    }, 200);
                } else {
                    ToastUtils.showShort("该商品数量不足");
                    return;
                }
                break;
            case R.id.good_attribute_cognizance:
                // Confirms typed points for combined payment. An empty box is rejected while the
                // edit row shows, and a value below min_integral is rejected. Otherwise the cash
                // part is recomputed with the same formula as setInputIntegral and stored on the
                // requests.
                if (editColumn.getVisibility() == VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入积分");
                    return;
                } else if (Float.valueOf(integralEdit.getText().toString().trim()) < Float.valueOf(min_integral)) {
                    // The lower bound is compared as floats: 150 typed against a minimum of 200
                    // shows the range message.
                    ToastUtils.showShort("请输入积分在" + "   " + min_integral + "积分到" + max_integral + "积分之间");
                    return;
                } else {
                    integral.setText(integralEdit.getText().toString().trim() + "积分");
                    //计算金额
                    goods_money = Float.valueOf(shop_price) - Float.valueOf(ratio) * Float.valueOf(integralEdit.getText().toString().trim()) / 100;
                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = integralEdit.getText().toString().trim();
                        goodTitleItem.storagePrice = "" + goods_money;
                    }
                    // Unlike setInputIntegral, this path leaves max_integral and the cart item
                    // unchanged.
                    addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = integralEdit.getText().toString().trim();
                    addCarPost.select_integral = editCarPost.select_integral = integralEdit.getText().toString().trim();
                    addCarPost.price = editCarPost.price = confirmOrderBuyNowPost.price = addCarNoLoginPost.price = "" + goods_money;
                }
                break;
            case R.id.good_attribute_integral_edit:
                Log.e("商品无属性", "商品无属性minDialog, maxDialog");
                // Opens IntegralNumberDialog bounded by minDialog and maxDialog.
                new IntegralNumberDialog(getContext(), minDialog, maxDialog, scrollView) {
                    @Override
                    public void onAffirm(String number) {
                        // Setting the box fires the watcher, which recomputes the price. The
                        // number is also kept as the title item's optionalPay for setPayComplex to
                        // restore.
                        integralEdit.setText(number);
                        if (goodTitleItem != null)
                            goodTitleItem.optionalPay = number;
                    }
                }.show();
                break;
            case R.id.good_attribute_close:
                // The token of the activity's decor view is used to hide the soft keyboard before
                // the dialog closes.
                View currentFocus = ((Activity) mContext).getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                dismiss();
                break;
            // Cart-edit confirm. It copies states into every request's pay_type before login.
            // Inside the login callback it checks the payment mode, typed points and quantity
            // against stock, then sends the logged-in or guest edit request.
            case R.id.good_attribute_confirm:
                Log.e("购物车修改属性", "购物车修改属性" + "    " + goodAttributeAdapter.getCount());
                if (!Utils.notFastClick()) {
                    return;
                }
                Log.e("积分不足3", "    " + states);
                addCarPost.pay_type = addCarNoLoginPost.pay_type = editCarPost.pay_type = confirmOrderBuyNowPost.pay_type = states + "";
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (!payMethod) {
                            ToastUtils.showShort("请选择支付方式");
                            return;
                        } else if (editColumn.getVisibility() == VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                            ToastUtils.showShort("请输入积分");
                            return;
                        }
                        // Only cart lines are edited. For other sources this callback does nothing
                        // after its checks.
                        if (carGoodItem != null) {
                            editCarNoLoginPost.number = editCarPost.number = mGoodAttributeCalculate.getNubmer();
                            //处理修改属性的商品范的控制
                            if (goodAttributeAdapter.getCount() == 0) {
                                // Without attribute groups the limit is the cart line's own
                                // inventory: 3 in stock accepts 3 and rejects 4.
                                editCarPost.inventory = carGoodItem.inventory;
                                Log.e("对商品数量的控制对商品数量的控制", "对商品数量的控制+++++11111++++ " + carGoodItem.inventory);
                                if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) != 0) {
                                    if (carGoodItem.inventory >= Integer.parseInt(mGoodAttributeCalculate.getNubmer())) {
                                        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                            editCarNoLoginPost.execute();
                                        } else {
                                            editCarPost.execute();
                                        }
                                    } else {
                                        ToastUtils.showShort("该属性商品数量不足");
                                        return;
                                    }
                                } else {
                                    ToastUtils.showShort("请选择商品数量");
                                }
                            } else {
                                Log.e("对商品数量的控制对商品数量的控制", "对商品数量的控制111++++1111 " + (currentInfo != null ? currentInfo.goodsNumber : ""));
                                if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) != 0) {
                                    // With groups but no stock reply yet, the edit is sent without
                                    // a stock comparison.
                                    if (currentInfo == null) {
                                        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                            editCarNoLoginPost.execute();
                                        } else {
                                            editCarPost.execute();
                                        }
                                    } else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                                        ToastUtils.showShort("该属性商品数量不足");
                                        return;
                                    } else {
                                        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                            editCarNoLoginPost.execute();
                                        } else {
                                            editCarPost.execute();
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort("请选择商品数量");
                                }
                            }
                        }
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    //获取属性  启动接口方法
    private void getAttr(int type) {
        // type selects the action after the checks: 0 adds to the cart, 1 buys now with order_type
        // "1", 2 buys now with order_type "4". doHandler returns the message of the first failed
        // check, or null.
        Log.e("获取属性 启动接口方法", "获取属性 启动接口方法");
        new UtilAsyHandler<String>() {
            @Override
            protected String doHandler() {
                // Same attribute checks as the list add-to-cart path; goods without groups pass.
                if (goodAttributeAdapter.getCount() > 0) {
                    if (currentInfo == null) return "请选择属性";
                    else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                        return "该商品数量不足";
                    } else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        return "请选择商品数量";
                    }
                    for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                        GoodAttributeEntity attributeEntity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                        boolean isSelect = false;
                        for (int j = 0; j < attributeEntity.list.size(); j++) {
                            GoodAttributeEntity.Attribute attribute = attributeEntity.list.get(j);
                            if (attribute.isSelect) {
                                isSelect = attribute.isSelect;
                            }
                        }
                        if (!isSelect) {
                            return "请选择" + attributeEntity.attr_name;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void doComplete(String result) {
                if (result == null) {
                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0)
                        ToastUtils.showShort("请选择商品数量");
                    else {
                        // Guest add-to-cart checks only the payment mode. The logged-in branch
                        // also requires typed points while the edit row shows.
                        if (type == 0) {
                            if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                if (!payMethod) {
                                    ToastUtils.showShort("请选择支付方式");
                                    return;
                                }
                                addCarNoLoginPost.number = mGoodAttributeCalculate.getNubmer();
                                addCarNoLoginPost.execute();
                            } else {
                                Log.e("请选择支付方式1111", "   " + payMethod);
                                if (!payMethod) {
                                    ToastUtils.showShort("请选择支付方式");
                                    return;
                                } else if (editColumn.getVisibility() == VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                                    ToastUtils.showShort("请输入积分");
                                    return;
                                }
                                addCarPost.number = mGoodAttributeCalculate.getNubmer();
                                addCarPost.execute();
                            }
                        } else {
                            // The buy paths log in again, then check the mode, the typed points
                            // and the lower points bound, where an empty box counts as 0.
                            LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    if (!payMethod) {
                                        ToastUtils.showShort("请选择支付方式");
                                        return;
                                    }
                                    if (editColumn.getVisibility() == VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                                        ToastUtils.showShort("请输入积分");
                                        return;
                                    }
                                    if (editColumn.getVisibility() == VISIBLE && Float.valueOf(integralEdit.getText().toString().trim().equals("") ? "0" : integralEdit.getText().toString().trim()) < Float.valueOf(min_integral)) {
                                        ToastUtils.showShort("请输入积分在" + "   " + min_integral + "积分到" + max_integral + "积分之间");
                                        return;
                                    }
                                    confirmOrderBuyNowPost.refreshToken(token);
                                    // Store and goods ids come from goodTitleItem, so these paths
                                    // need the detail entry's item.
                                    confirmOrderBuyNowPost.store_id = goodTitleItem.store_id;
                                    confirmOrderBuyNowPost.number = mGoodAttributeCalculate.getNubmer();
                                    confirmOrderBuyNowPost.goods_id = goodTitleItem.good_id;
                                    confirmOrderBuyNowPost.products_id = products_id;
                                    // Only types 1 and 2 reach here, because type 0 takes the
                                    // add-to-cart branch.
                                    if (type == 1) {
                                        confirmOrderBuyNowPost.order_type = "1";
                                    } else if (type == 2) {
                                        confirmOrderBuyNowPost.order_type = "4";
                                    }
                                    confirmOrderBuyNowPost.execute(getContext(), type);
                                }
                            }, 200);
                        }
                    }
                } else if (result.equals("该商品数量不足")) {
                    mGoodAttributeCalculate.setNumber(currentInfo.goodsNumber + "");
                    ToastUtils.showShort(result);
                } else ToastUtils.showShort(result);
            }
        };

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //判断pay_type 显示价格
    private void setPriceDisplay(String mode_pay) {
        // Maps the allowed-mode string to which pay buttons and price labels show: "1" points, "2"
        // cash, "3" combined, and the comma forms show several buttons. An unmatched string
        // changes no visibility but still recolours the labels and may replay the saved mode.
        Log.e("判断pay_type 显示价格 方法", "     pay_type " + mode_pay + "   " + max_integral + "     ¥" + shop_price);
        Log.e("积分积分积分积分积分积分", "    |" + shop_price_integral + "|");
        switch (mode_pay) {
            case "1":
                //积分付
                integral.setText(wholeIntegral + "积分");
                add.setVisibility(GONE);
                money.setVisibility(GONE);
                integral.setVisibility(VISIBLE);
                mRmb.setVisibility(GONE);
                mIntegral.setVisibility(VISIBLE);
                mCcombination.setVisibility(GONE);
                break;
            case "2":
                //人名币付
                money.setText(shop_price_integral + "积分");
                // In cash-only mode the money label first shows the rounded points figure with the
                // points suffix, until getPayState(2) replaces it with the cash amount.
                add.setVisibility(GONE);
                integral.setVisibility(GONE);
                money.setVisibility(VISIBLE);
                mRmb.setVisibility(VISIBLE);
                mIntegral.setVisibility(GONE);
                mCcombination.setVisibility(GONE);
                break;
            case "3":
                //组合付
                integral.setText(shop_price_integral + "积分");
                // money receives the max_price text but stays hidden in this mode.
                money.setText("¥" + max_price);
                add.setVisibility(GONE);
                money.setVisibility(GONE);
                integral.setVisibility(VISIBLE);
                mRmb.setVisibility(GONE);
                mIntegral.setVisibility(GONE);
                mCcombination.setVisibility(VISIBLE);
                break;
            case "1,2":
                //积分人名币付
                add.setText(" 或 ");
                integral.setText(shop_price_integral + "积分");
                money.setText("¥" + shop_price);
                add.setVisibility(GONE);
                money.setVisibility(GONE);
                integral.setVisibility(VISIBLE);
                mRmb.setVisibility(VISIBLE);
                mIntegral.setVisibility(VISIBLE);
                mCcombination.setVisibility(GONE);
                break;
            case "1,3":
                //积分组合付
                integral.setText(shop_price_integral + "积分");
                add.setVisibility(GONE);
                money.setVisibility(GONE);
                integral.setVisibility(VISIBLE);
                mRmb.setVisibility(GONE);
                mIntegral.setVisibility(VISIBLE);
                mCcombination.setVisibility(VISIBLE);
                break;
            case "2,3":
                //人名币组合付
                integral.setText(shop_price_integral + "积分");
                integral.setVisibility(VISIBLE);
                add.setVisibility(GONE);
                money.setVisibility(GONE);
                mIntegral.setVisibility(GONE);
                mRmb.setVisibility(VISIBLE);
                mCcombination.setVisibility(VISIBLE);
                break;
            case "1,2,3":
                //全都有付
                integral.setText(shop_price_integral + "积分");
                money.setText("¥" + shop_price);
                add.setVisibility(GONE);
                money.setVisibility(GONE);
                integral.setVisibility(VISIBLE);
                mRmb.setVisibility(VISIBLE);
                mIntegral.setVisibility(VISIBLE);
                mCcombination.setVisibility(VISIBLE);
                break;
        }
        // The labels are recoloured after every branch, whatever visibility it chose.
        ChangeUtils.setTextColor(integral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(add);
        // Replays the saved mode only before any attribute tap. After a tap, the stock reply has
        // just cleared the choice and the user must pick again.
        if (!isSelected && storagePayType != null && !storagePayType.equals("")) {
            Log.e("调显示支付 属性调属性22", "调显示支付 有属性调属性");
            setPayComplex();
        }
    }

    //选择支付方式 方法
    private void getPayState(int state) {
        // Records the mode, marks a payment as chosen, saves it on the source item, and writes
        // pay_type and products_id into the requests before any stock check, so those fields are
        // set even when a check below stops. With a stock reply it needs at least one unit.
        // Without one it needs a non-zero quantity and no attribute groups.
        Log.e("选择支付方式 方法", "选择支付方式 方法");
        states = state;
        payMethod = true;
        if (carGoodItem != null) {
            carGoodItem.storagePayType = state + "";
        }
        if (goodTitleItem != null) {
            goodTitleItem.storagePayType = state + "";
        }
        addCarPost.pay_type = addCarNoLoginPost.pay_type = confirmOrderBuyNowPost.pay_type = editCarPost.pay_type = state + "";
        cutNowPost.products_id = addCarPost.products_id = addCarNoLoginPost.products_id = editCarPost.products_id = editCarNoLoginPost.products_id = products_id;
        if (currentInfo != null) {
            // Stops when the variant has no stock; payMethod has already been set to true above.
            if (1 > currentInfo.goodsNumber || currentInfo.goodsNumber == 0) {
                ToastUtils.showShort("该商品数量不足");
                return;
            }
            // Points mode sends the whole points price and a price of "0". The points string is
            // read back from the label by cutting at the suffix, e.g. "300积分" gives "300".
            if (state == 1) {
                //积分付
                Log.e("有属性积分1", "   " + wholeIntegral);
                setDiscoloration(mIntegral, mRmb, mCcombination);
                integral.setText(wholeIntegral + "积分");
                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = integral.getText().toString().trim().split("积分")[0];
                    goodTitleItem.storagePrice = "0";
                }
                addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = editCarPost.select_integral = integral.getText().toString().trim().split("积分")[0];
                addCarPost.price = addCarNoLoginPost.price = confirmOrderBuyNowPost.price = editCarPost.price = "0";
            } else if (state == 2) {
                //人民币付
                Log.e("有属性人名币2", "   " + shop_price);
                // Cash mode sends points "0" and shop_price as the price, read back from the
                // label: "99.00元" gives "99.00".
                setDiscoloration(mRmb, mIntegral, mCcombination);
                money.setText(shop_price + "元");
                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = "0";
                    goodTitleItem.storagePrice = money.getText().toString().trim().split("元")[0];
                }
                addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = editCarPost.select_integral = "0";
                addCarPost.price = addCarNoLoginPost.price = confirmOrderBuyNowPost.price = editCarPost.price = money.getText().toString().trim().split("元")[0];
            } else {
                //组合付
                Log.e("有属性组合3", "       " + max_integral + "   " + max_price);
                // Combined mode shows the edit row. The points and price for the requests come
                // from setInputIntegral or the confirm button, not from here.
                setDiscoloration(mCcombination, mRmb, mIntegral);
                integral.setText(shop_price_integral + "积分");
                // The scroll is posted so it runs after the row set visible below has been laid
                // out, and only on the first reveal.
                if (editColumn.getVisibility() == View.GONE) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                editColumn.setVisibility(VISIBLE);
                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = integral.getText().toString().trim().split("积分")[0];
                    goodTitleItem.storagePrice = "" + goods_money;
                    Log.e("商品详情", "        " + goodTitleItem.storageIntegral + "    " + goodTitleItem.storagePrice);
                }
            }
        } else {
            // A quantity of 0 only shows a message. The mode was still recorded above.
            if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                ToastUtils.showShort("请选择商品数量");
            } else if (currentInfo == null && goodAttributeAdapter.getCount() > 0) {
                ToastUtils.showShort("请选择属性");
                return;
            } else if (currentInfo == null && goodAttributeAdapter.getCount() == 0) {
                if (state == 1) {
                    //积分付
                    Log.e("无属性积分11", "   " + wholeIntegral);
                    setDiscoloration(mIntegral, mRmb, mCcombination);
                    integral.setText(wholeIntegral + "积分");
                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = integral.getText().toString().trim().split("积分")[0];
                        goodTitleItem.storagePrice = "0";
                    }
                    addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = editCarPost.select_integral = integral.getText().toString().trim().split("积分")[0];
                    addCarPost.price = addCarNoLoginPost.price = confirmOrderBuyNowPost.price = editCarPost.price = "0";
                } else if (state == 2) {
                    //人名币付
                    Log.e("无属性人名币22", "   " + shop_price);
                    setDiscoloration(mRmb, mIntegral, mCcombination);
                    money.setText(shop_price + "元");
                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = "0";
                        goodTitleItem.storagePrice = money.getText().toString().trim().split("元")[0];
                    }
                    addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = editCarPost.select_integral = "0";
                    addCarPost.price = addCarNoLoginPost.price = confirmOrderBuyNowPost.price = editCarPost.price = money.getText().toString().trim().split("元")[0];
                } else {
                    //组合付
                    Log.e("无属性组合33", "       " + max_integral + "   " + shop_price + "   " + max_price);
                    setDiscoloration(mCcombination, mRmb, mIntegral);
                    integral.setText(shop_price_integral + "积分");
                    if (editColumn.getVisibility() == View.GONE) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                    editColumn.setVisibility(VISIBLE);
                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = integral.getText().toString().trim().split("积分")[0];
                        goodTitleItem.storagePrice = "" + goods_money;
                        Log.e("商品详情", "        " + goodTitleItem.storageIntegral + "    " + goodTitleItem.storagePrice);
                    }
                }
            }
        }
    }

    //改变支付方式颜色 方法
    private void setDiscoloration(TextView textView, TextView textView1, TextView textView2) {
        // The first argument is the chosen button: it gets the theme colour and white text, and
        // the other two get the f5 background and s20 text. Combined mode shows the points label.
        // Points or cash mode hides the edit row and shows only its own label.
        Log.e("改变支付方式颜色 方法", "改变支付方式颜色 方法");
        ChangeUtils.setViewColor(textView);
        ChangeUtils.setViewColor(textView1, ContextCompat.getColor(getContext(), R.color.f5));
        ChangeUtils.setViewColor(textView2, ContextCompat.getColor(getContext(), R.color.f5));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
        textView2.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
        // Buttons are compared by identity, so callers must pass the bound fields themselves.
        if (textView == mCcombination) {
            integral.setVisibility(VISIBLE);
            money.setVisibility(GONE);
            add.setVisibility(GONE);
            // add's text switches to the plus sign, but the label stays hidden.
            add.setText(" + ");
            ChangeUtils.setTextColor(integral);
            ChangeUtils.setTextColor(money);
            ChangeUtils.setTextColor(add);
            ChangeUtils.setViewBackground(mCognizance);
            Log.e("积分变色积分变色", "    积分变色积分变色");
        } else {
            add.setVisibility(GONE);
            editColumn.setVisibility(GONE);
            if (textView == mIntegral) {
                Log.e("积分变色", "    " + (add.getVisibility() == GONE));
                integral.setVisibility(VISIBLE);
                money.setVisibility(GONE);
                ChangeUtils.setTextColor(integral);
            } else {
                money.setVisibility(VISIBLE);
                integral.setVisibility(GONE);
                ChangeUtils.setTextColor(money);
            }
        }
    }

    //关闭属性弹窗再打开 方法
    private void setPayComplex() {
        // Replays a saved mode without asking again. It marks payment as chosen, writes the saved
        // points, price and mode into the add-to-cart and buy-now requests, and sets the labels
        // and highlight. The edit requests are not touched here.
        Log.e("关闭属性弹窗再打开 方法", "关闭属性弹窗再打开 方法");
        payMethod = true;
        addCarPost.select_integral = addCarNoLoginPost.integral = confirmOrderBuyNowPost.integral = storageIntegral;
        addCarPost.price = addCarNoLoginPost.price = confirmOrderBuyNowPost.price = storagePrice;
        addCarPost.pay_type = addCarNoLoginPost.pay_type = confirmOrderBuyNowPost.pay_type = storagePayType;
        // An unmatched saved mode still sets the request fields above but changes no labels.
        switch (storagePayType) {
            case "1":
                //积分付
                integral.setText(storageIntegral + "积分");
                setDiscoloration(mIntegral, mRmb, mCcombination);
                break;
            case "2":
                //人名币付
                money.setText(storagePrice + "元");
                setDiscoloration(mRmb, mIntegral, mCcombination);
                break;
            case "3":
                //组合付
                if (goodTitleItem != null) {
                    // For the detail entry the edit box gets optionalPay. Setting it fires the
                    // watcher, which recomputes the price and overwrites the price just restored.
                    if (optionalPay.equals("")) {
                        integralEdit.setText("");
                    } else {
                        integralEdit.setText(optionalPay);
                    }
                }
                // For a cart line the saved points go into the edit box instead, with the same
                // recompute.
                if (carGoodItem != null) {
                    integralEdit.setText(storageIntegral);
                }
                // The points label shows the saved points, not the rounded cash figure
                // setPriceDisplay used.
                integral.setText(storageIntegral + "积分");
                setDiscoloration(mCcombination, mRmb, mIntegral);
                Log.e("到没带", "到没带");
                editColumn.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Receives the edit request that succeeded, either the logged-in or the guest one.
     */
    public interface OnEditCallBack {
        void onEdit(BaseAsyPostForm post);
    }

    /**
     * Called after a successful add-to-cart, before the dialog dismisses.
     */
    public interface OnAddCar {
        void onAdd();
    }

    // 选择属性后返回的库存信息
    private GetPriceAndImagePost.Info currentInfo;

    /**
     * 通过属性和商品id获取对应的库存信息
     */
    public GetPriceAndImagePost imagePost = new GetPriceAndImagePost(new AsyCallBack<GetPriceAndImagePost.Info>() {
        // Clears the previous reply when a request starts. Checks that test currentInfo then treat
        // the variant as unknown until the new reply is applied.
        @Override
        public void onStart(int what) throws Exception {
            currentInfo = null;
        }

        // After a user tap this resets the payment choice and its button colours, hides the edit
        // row and empties the points box, which fires the watcher. A reply for attributes
        // preloaded by addData, before any tap, leaves the replayed choice alone.
        @Override
        public void onEnd(String result, int what) throws Exception {
            // 库存的数据返回之后才可以选取支付方式
            if (isSelected) {
                payMethod = false;
                ChangeUtils.setViewColor(mCcombination, ContextCompat.getColor(getContext(), R.color.f5));
                ChangeUtils.setViewColor(mIntegral, ContextCompat.getColor(getContext(), R.color.f5));
                ChangeUtils.setViewColor(mRmb, ContextCompat.getColor(getContext(), R.color.f5));
                mCcombination.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                mIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                mRmb.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                editColumn.setVisibility(GONE);
                integralEdit.setText("");
            }
        }

        @Override
        public void onSuccess(String url, int what, GetPriceAndImagePost.Info data) throws Exception {
            // Only code 0 is applied. The reply replaces ratio, the allowed modes, the points
            // bounds, the cash price, the image, the stock and the variant id, then redraws the
            // price area.
            if (data.code == 0) {
                currentInfo = data;
                ratio = data.ratio;
                pay_type = data.pay_type;
                wholeIntegral = data.attr_integral;
                max_integral = data.attr_max_integral;
                maxDialog = data.attr_max_integral;
                min_integral = data.attr_min_integral;
                minDialog = data.attr_min_integral;
                // Here shop_price_integral takes the formatted price rather than the rounded
                // figure addData computes.
                shop_price_integral = shop_price = UtilFormat.getInstance().formatPrice(Float.valueOf(data.shopPrice + ""));
                // Keeps the previous image when the reply has none. Both branches point the
                // add-to-cart file at the image being shown.
                if (data.image != null && !data.image.equals("")) {
                    currentImage = data.image;
                    GlideLoader.getInstance().get(getContext(), currentImage, mGoodAttributeImage);
                    addCarPost.file = addCarNoLoginPost.file = currentImage;
                } else {
                    GlideLoader.getInstance().get(getContext(), currentImage, mGoodAttributeImage);
                    addCarPost.file = addCarNoLoginPost.file = currentImage;
                }
                // The edit requests receive the variant stock for their own use.
                editCarNoLoginPost.inventory = editCarPost.inventory = data.goodsNumber;
                max_price = data.max_price;
                addCarNoLoginPost.products_id = addCarPost.products_id = editCarNoLoginPost.products_id = editCarPost.products_id = cutNowPost.products_id = products_id = data.products_id;
                // The display branch depends on the source. A cart line also updates the edit
                // price. A list or favourites entry only redraws. A title item takes attrFile as
                // the cart file, replacing the image path set above.
                if (goodTitleItem == null) {
                    if (carGoodItem != null) {
                        if (!TextUtil.isNull(data.is_vip)) {
                            addCarPost.is_vip = data.is_vip;
                        }
                        setPriceDisplay(pay_type);
                        mGoodAttributeKucun.setText("库存（" + data.goodsNumber + ")");
                        editCarPost.price = editCarNoLoginPost.price = data.shopPrice + "";
                    } else {
                        if (!TextUtil.isNull(data.is_vip)) {
                            addCarPost.is_vip = data.is_vip;
                        }
                        setPriceDisplay(pay_type);
                        mGoodAttributeKucun.setText("库存" + "(" + data.goodsNumber + ")");
                    }
                } else {
                    // Overrides the cart file set from the image a few lines up.
                    addCarPost.file = addCarNoLoginPost.file = data.attrFile;
                    if (!TextUtil.isNull(data.is_vip)) {
                        addCarPost.is_vip = data.is_vip;
                    }
                    if (goodTitleItem.is_bargain) {
                        setPriceDisplay(pay_type);
                    } else if (goodTitleItem.is_limit) {
                        setPriceDisplay(pay_type);
                    } else {
                        setPriceDisplay(pay_type);
                    }
                    mGoodAttributeKucun.setText("库存(" + data.goodsNumber + ")");
                }
            }
        }
    });

    /**
     * Shows the server message on every reply. On success it posts CarRefresh(0) on EventBus,
     * calls the caller's onAdd and closes the dialog.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String url, int what, Info data) throws Exception {
            ToastUtils.showShort(data.message);
            if (data.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                dismiss();
            }
        }
    });

    /**
     * Guest counterpart of addCarPost with the same success handling.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String url, int what, Info data) throws Exception {
            ToastUtils.showShort(data.message);
            if (data.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                dismiss();
            }
        }

    });

    /**
     * On success it hands this request, carrying number, price and attributes, to onEditCallBack
     * and closes; otherwise it shows the server message.
     */
    public EditCarNoLoginPost editCarNoLoginPost = new EditCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String url, int what, Info data) throws Exception {
            if (data.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarNoLoginPost);
                dismiss();
            } else {
                ToastUtils.showShort(data.message);
            }
        }
    });

    /**
     * Logged-in counterpart of the guest edit request, with the same handling.
     */
    public EditCarPost editCarPost = new EditCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String url, int what, Info data) throws Exception {
            if (data.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarPost);
                dismiss();
            } else {
                ToastUtils.showShort(data.message);
            }
        }
    });

    /**
     * 提交订单
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        // Before opening the order page it inserts a goods row built from the dialog state. It
        // expects the reply list to hold a shop item at index 2, then fills the bottom summary and
        // the last public item when they have the expected types.
        @Override
        public void onSuccess(String url, int what, final OrderInfo data) throws Exception {
            // This log reads data.list.get(2) before code is checked.
            Log.e("是不是异常3333", "  是不是异常 33333       " + (data.code == 0) + "     " + (data.list.get(2).getClass().equals(OrderShopItem.class)));
            if (data.code == 0) {
                if (data.list.get(2).getClass().equals(OrderShopItem.class)) {
                    Log.e("是不是异常", " 是不是异常  ");
                    OrderShopItem shopItem = (OrderShopItem) data.list.get(2);
                    // The goods row is built from the shop item and, after filling, is inserted at
                    // index 3, right after it.
                    OrderGoodItem goodItem = new OrderGoodItem(shopItem);
                    shopItem.products_id = products_id;
                    // what == 1 marks order_type "1"; any other value marks "4".
                    if (what == 1) {
                        shopItem.order_type = "1";
                        goodItem.isCar = false;
                    } else {
                        goodItem.isCar = false;
                        shopItem.order_type = "4";
                    }
                    shopItem.cut_activity_id = "";
                    shopItem.group_activity_id = "";
                    goodItem.goods_id = goodTitleItem.good_id;
                    goodItem.title = goodTitleItem.title;
                    goodItem.thumb_img = currentImage;
                    // The attribute strings come from cutNowPost because every selection path
                    // writes the same values to it.
                    goodItem.attr = cutNowPost.attr;
                    goodItem.goods_attr = cutNowPost.goods_attr;
                    goodItem.pay_type = confirmOrderBuyNowPost.pay_type;
                    Log.e("是不是异常000", "   " + confirmOrderBuyNowPost.integral);
                    Log.e("是不是异常1111", "   " + Integer.parseInt(confirmOrderBuyNowPost.integral.split("\\.")[0]));
                    // Points are parsed from the part before any dot: "300.0" gives 300.
                    goodItem.select_integral = Integer.parseInt(confirmOrderBuyNowPost.integral.split("\\.")[0]);
                    goodItem.products_id = products_id;
                    goodItem.number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                    goodItem.price = Float.valueOf(confirmOrderBuyNowPost.price);
                    data.list.add(3, goodItem);
                    if (data.list.get(data.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem bottomItem = (OrderBottomItem) data.list.get(data.list.size() - 2);
                        // Totals are number × unit price and number × unit points: 2 units at 80.0
                        // and 40 points give 160.0 and 80.
                        bottomItem.total = goodItem.number * goodItem.price;
                        bottomItem.count = goodItem.number;
                        bottomItem.pay_type = confirmOrderBuyNowPost.pay_type;
                        // payStatus is true only in cash mode "2".
                        bottomItem.payStatus = bottomItem.pay_type.equals("2");
                        bottomItem.select_integral = goodItem.number * goodItem.select_integral;
                        Log.e("配送方式", "    " + bottomItem.integral + "     " + goodItem.select_integral);
                    }
                    // The last item gets the same totals plus the goods id and order type.
                    if (data.list.get(data.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem bottomItem = (OrderPublicItem) data.list.get(data.list.size() - 1);
                        bottomItem.total = goodItem.number * goodItem.price;
                        bottomItem.pay_type = confirmOrderBuyNowPost.pay_type;
                        bottomItem.select_integral = goodItem.number * goodItem.select_integral;
                        bottomItem.id_set = goodItem.goods_id;
                        bottomItem.order_type = shopItem.order_type;
                        Log.e("带有优惠券", "    " + bottomItem.integral + "     " + goodItem.select_integral);
                    }
                }
                dismiss();
                // Passes the request's fields and goods_type to SingleOrderActivity after closing.
                SingleOrderActivity.startActivity(getContext(), data, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.integral, confirmOrderBuyNowPost.pay_type, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type, confirmOrderBuyNowPost.products_id, goods_type);
                Log.e("饭店管理士大夫", "    " + confirmOrderBuyNowPost.order_type);
            }
        }
    });

    /**
     * 提交砍价商品
     */
    private CutNowPost cutNowPost = new CutNowPost(new AsyCallBack<CutNowPost.Info>() {
        // Posts a CutOrderItem event for every reply. On success it closes and opens
        // CutDetailsActivity with the returned cut_activity_id and status true; otherwise it shows
        // the server message.
        @Override
        public void onSuccess(String url, int what, CutNowPost.Info data) throws Exception {
            EventBus.getDefault().post(new CutOrderItem());
            if (data.code == 0) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), CutDetailsActivity.class)
                        .putExtra("order_id", data.cut_activity_id).putExtra("status", true));
            } else
                ToastUtils.showShort(data.message);
        }
    });


}
