/*
 * Bottom-sheet dialog where a shopper picks attribute values, a quantity and a payment method
 * (points, cash, or points plus cash) for a product, then goes on to order confirmation. Callers
 * fill it through addData with a GoodTitleItem and the attribute list. A selection that passes the
 * completeness check starts attrPost, whose reply replaces prices, point limits, stock and image
 * and redraws the price area through setPriceDisplay. The pay buttons run getPayState, and a
 * choice saved from an earlier opening is replayed by setPayComplex. The chosen points, price, pay
 * type and attributes are written by chained assignments into several request objects and
 * confirmData, which getAttr hands to TicketConfirmOrderActivity.
 */
package com.lc.cardspace.dialog;

import android.app.Activity;
import android.content.Context;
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
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.TicketConfirmOrderActivity;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.adapter.GoodAttributeAdapter;
import com.lc.cardspace.conn.AddCarNoLoginPost;
import com.lc.cardspace.conn.AddCarPost;
import com.lc.cardspace.conn.BaseAsyPostForm;
import com.lc.cardspace.conn.ConfirmOrderBuyNowPost;
import com.lc.cardspace.conn.EditCarNoLoginPost;
import com.lc.cardspace.conn.GetPriceAndImagePost;
import com.lc.cardspace.conn.OrderSunningPost;
import com.lc.cardspace.conn.VoucherAttrPost;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.TicketConfirmData;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.recycler.item.CollectGoodItem;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.view.GoodAttributeViewHolder;
import com.lc.cardspace.utils.ChangeUtils;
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

public class TicketAttrDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.good_attribute_cognizance)
    TextView mCognizance;//确认按钮
    @BindView(R.id.good_attribute_buy)
    TextView mGoodAttributeBuy;
    @BindView(R.id.good_attribute_add_car)
    TextView mGoodAttributeAddCar;
    @BindView(R.id.good_attribute_listaddcar)
    TextView listaddcar;//加入购物车
    @BindView(R.id.good_attribute_price)
    TextView mGoodAttributePrice;
    @BindView(R.id.good_attribute_kucun)
    TextView mGoodAttributeKucun;
    @BindView(R.id.good_attribute_attribute)
    TextView mGoodAttributeAttribute;
    @BindView(R.id.good_attribute_close)
    ImageView mGoodAttributeClose;
    @BindView(R.id.good_attribute_list_view)
    AppAdaptList mGoodAttributeListView;
    @BindView(R.id.good_attribute_confirm)
    TextView mGoodAttributeConfirm;
    @BindView(R.id.good_attribute_rush)
    TextView mGoodAttributeRush;
    @BindView(R.id.good_attribute_image)
    ImageView mGoodAttributeImage;//图片
    @BindView(R.id.good_attribute_calculate_layout)
    LinearLayout mGoodAttributeCalculateLayout;
    /**
     * Quantity stepper; its add and delete presses go to the OnCalculateCallBack set in the
     * constructor, and getNubmer() returns the current count as text.
     */
    @BindView(R.id.good_attribute_calculate)
    CalculateView mGoodAttributeCalculate;
    @BindView(R.id.good_attribute_integral)
    TextView integral;//积分
    @BindView(R.id.good_attribute_money)
    TextView money;//钱
    @BindView(R.id.good_attribute_add)
    TextView add;//加
    @BindView(R.id.good_attribute_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.good_attribute_shopping_guide)
    LinearLayout shoppingGuide;

    @BindView(R.id.good_attribute_rmbpay)
    TextView mRmb;//人名币支付
    @BindView(R.id.good_attribute_integralpay)
    TextView mIntegral;//积分支付
    @BindView(R.id.good_attribute_combinationpay)
    TextView mCcombination;//组合支付

    @BindView(R.id.good_attribute_integral_edit)//积分多少
            TextView integralEdit;//编辑框

    @BindView(R.id.good_attribute_cutconfirm)//砍价确定
            TextView cutconfirm;

    /**
     * Row holding the points input, shown only for combination payment; the confirm and checkout
     * checks use its visibility to decide whether points are required.
     */
    @BindView(R.id.good_attribute_edit_column)
    LinearLayout editColumn;


    //接收的参数
    private VoucherAttrPost.Info currentInfo;
    /**
     * Image shown in the header; attrPost keeps this one when its reply has no image, and it is
     * passed on to the order data.
     */
    public String currentImage;//当前展示的图片
    /**
     * Selected attributes as name:value pairs joined by commas, e.g. Color:Red,Size:L; copied into
     * the goods item that confirmOrderBuyNowPost builds.
     */
    public String mAttr;
    /**
     * Selected values only, joined by commas, e.g. Red,L; the same string becomes
     * attrPost.voucher_attr.
     */
    public String mGoodsAttr = "";

    //选择数据
    public String minDialog;
    /**
     * Bounds handed to IntegralNumberDialog; they are taken only from the GoodTitleItem in
     * addData, so attrPost replies do not change them.
     */
    public String maxDialog;
    public String select_integral;
    public String select_pay_type;
    /**
     * Points text last confirmed in IntegralNumberDialog, also kept on the GoodTitleItem;
     * setPayComplex puts it back into the input and needs it non-null when restoring combination
     * payment from product details.
     */
    public String optionalPay;

    /**
     * Assigned from outside before addData when an existing cart line is edited; its goods_attr
     * preselects values, and its storagePayType, integral and price follow the user's payment
     * changes.
     */
    public CarGoodItem carGoodItem;

    public String shop_price;//人民币价格，原价
    /**
     * Conversion used by setInputIntegral, where each typed point removes ratio/100 from
     * shop_price.
     */
    public String ratio;
    /**
     * Cash part shown for combination payment; setInputIntegral replaces it with the price
     * computed from the typed points.
     */
    public String max_price;
    public String wholeIntegral;//总积分
    public String pay_type;//支付方式
    /**
     * setInputIntegral overwrites this with the typed amount, so after typing it holds the current
     * points rather than the ceiling; attrMaxIntegral keeps the ceiling.
     */
    public String max_integral;//最大积分
    /**
     * Lower bound checked by the confirm button and at checkout, compared as floats.
     */
    public String min_integral;//最小积分
    private String attrMaxIntegral;//最大积分，不随输入改变

    /**
     * Product passed in by addData when opened from product details. getAttr and
     * confirmOrderBuyNowPost dereference it, so checkout needs it; payment choices are written
     * back into its storage fields so that a reopened dialog can restore them.
     */
    public GoodTitleItem goodTitleItem;

    public Context mContext;
    public CollectGoodItem collectGoodItem;
    public GoodItem goodItem;

    /**
     * Set in addData: "2" when is_distributor is "1", otherwise "1" when is_distribution is "1",
     * otherwise "0".
     */
    public String goods_type = "0";
    public GoodAttributeAdapter goodAttributeAdapter;

    /**
     * Set by show(OnEditCallBack); editCarNoLoginPost calls it on success, so that request relies
     * on this overload having been used.
     */
    public GoodAttributeDialog.OnEditCallBack onEditCallBack;
    /**
     * Set by show(OnAddCar); both add-to-cart callbacks call it on success.
     */
    public GoodAttributeDialog.OnAddCar onAddCar;

    /**
     * Callback shapes declared here; the fields and show overloads above use the same-named
     * interfaces of GoodAttributeDialog.
     */
    public interface OnEditCallBack {
        void onEdit(BaseAsyPostForm baseAsyPostForm);
    }

    public interface OnAddCar {
        void onAdd();
    }

    /**
     * True once a pay type has been picked or restored. getAttr refuses checkout while it is
     * false, and the onEnd of attrPost and imagePost resets it after a user-made attribute change.
     */
    public boolean payMethod = false;


    /**
     * Set when the adapter reports a selection through onSelected, and nothing in this class sets
     * it back. While true, request onEnd clears the pay choice and setPriceDisplay skips replaying
     * the saved one.
     */
    public boolean isSelected = false;

    /**
     * Order values collected for TicketConfirmOrderActivity, filled piece by piece by the
     * selection, payment and checkout steps.
     */
    private TicketConfirmData confirmData = new TicketConfirmData();

    /**
     * Inflates and binds the layout, then wires the attribute adapter, the quantity stepper and
     * the points input. Instance field initializers such as the request objects and confirmData
     * run before this body, so the listeners can reference them.
     */
    public TicketAttrDialog(final Context context) {
        super(context);
        mContext = context;
        // The content must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.dialog_good_attribute1);
        ButterKnife.bind(this);

        // Tapping outside closes the dialog, and the window is pinned to the bottom of the screen.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);

        mGoodAttributeCalculate.setRoll(scrollView);

        // The adapter calls onSelected when a selection changes. It marks the selection as
        // user-made and rebuilds the attribute strings through UtilAsyHandler: doHandler produces
        // them and doComplete applies them.
        mGoodAttributeListView.setAdapter(goodAttributeAdapter = new GoodAttributeAdapter<GoodAttributeEntity, GoodAttributeViewHolder>(getContext()) {
            @Override
            public void onSelected() {

                isSelected = true;


                new UtilAsyHandler<List<String>>() {
                    @Override
                    protected List<String> doHandler() {
                        List<String> list = new ArrayList<>();

                        String titleAttr = "";
                        String goodsAttr = "";
                        String attr = "";

                        // Takes the first selected value of each group, and the break stops after
                        // one per group. Example: Color with Red and Size with L selected gives
                        // “Red”,“L” for the title, Red,L for goods_attr and Color:Red,Size:L for
                        // attr.
                        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                            GoodAttributeEntity data = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                            for (int j = 0; j < data.list.size(); j++) {
                                GoodAttributeEntity.Attribute d = data.list.get(j);
                                if (d.isSelect) {
                                    titleAttr = titleAttr + "“" + d.attr_value + "”" + ",";
                                    goodsAttr = goodsAttr + d.attr_value + ",";
                                    attr = attr + data.attr_name + ":" + d.attr_value + ",";
                                    break;
                                }
                            }
                        }

                        // Each piece ends with a comma, so the last character is cut; with nothing
                        // selected all three strings stay empty.
                        if (titleAttr.length() > 1) {
                            titleAttr = titleAttr.substring(0, titleAttr.length() - 1);
                            goodsAttr = goodsAttr.substring(0, goodsAttr.length() - 1);
                            attr = attr.substring(0, attr.length() - 1);
                        }

                        // doComplete depends on this order: index 0 is the title, 1 the values and
                        // 2 the name:value pairs.
                        list.add(titleAttr);
                        list.add(goodsAttr);
                        list.add(attr);
                        return list;
                    }

                    @Override
                    protected void doComplete(List<String> data) {
                        mGoodAttributeAttribute.setText("" + data.get(0));
                        String Attr = data.get(1);
                        String atr = data.get(2);
                        Log.e("doComplete: ", atr + "    " + Attr);
                        // Requests the combination's data only when the value count equals the
                        // group count, or when the string has no comma at all, which covers a
                        // single value and also the empty string. Example: two groups with Red,L
                        // split into 2 and pass; Red alone has no comma and passes too.
                        if (Attr.split(",").length == goodAttributeAdapter.getCount() || !Attr.contains(",")) {
                            // Chained assignment gives one value string to confirmData, the
                            // stock/price request and every cart request.
                            confirmData.goods_attr = attrPost.voucher_attr = addCarPost.goods_attr = addCarNoLoginPost.goods_attr = editCarNoLoginPost.goods_attr = mGoodsAttr = Attr;
                            confirmData.attr = addCarPost.attr = addCarNoLoginPost.attr = editCarNoLoginPost.attr = mAttr = atr;
                            Log.e("库存接口22", "库存接口22");
                        attrPost.execute(getContext(), true);
                        }
                    }
                };
            }
        });

        // num is the current count; the callback writes the new number back itself, so a branch
        // that sets nothing leaves the count unchanged.
        mGoodAttributeCalculate.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int num) {
                if (goodTitleItem != null) {
                    // For limited items a limitup_number of 0 means no cap. Otherwise the count
                    // rises only while limit_purchase_used is below the cap, and the new count is
                    // stored there. Example: cap 3, count 2, used 2 goes to 3; the next press
                    // shows the limit toast.
                    if (goodTitleItem.is_limit) {
                        if (goodTitleItem.limitup_number == 0) {//限购
                            mGoodAttributeCalculate.setNumber("" + (num + 1));
                        } else {
                            if (goodTitleItem.limit_purchase_used < goodTitleItem.limitup_number) {
                                mGoodAttributeCalculate.setNumber("" + (num + 1));
                                goodTitleItem.limit_purchase_used = num + 1;
                            } else {
                                ToastUtils.showShort("已达到购买上限");
                            }
                        }
                    } else {
                        mGoodAttributeCalculate.setNumber("" + (num + 1));
                    }
                } else {
                    mGoodAttributeCalculate.setNumber("" + (num + 1));
                }
                // Pairs with setOnDelClickNull in delNum, which is called when the count is 1.
                mGoodAttributeCalculate.setOnDelClickListener();
            }

            @Override
            public void delNum(int num) {
                // Only counts above 1 are lowered, so this path never goes below 1. At 1 the
                // stepper's setOnDelClickNull is called instead. Limited items also store the new
                // count as limit_purchase_used.
                if (num > 1) {
                    if (goodTitleItem != null) {
                        if (goodTitleItem.is_limit) {
                            mGoodAttributeCalculate.setNumber("" + (num - 1));
                            goodTitleItem.limit_purchase_used = num - 1;
                        } else {
                            mGoodAttributeCalculate.setNumber("" + (num - 1));
                        }
                    } else {
                        mGoodAttributeCalculate.setNumber("" + (num - 1));
                    }
                } else {
                    mGoodAttributeCalculate.setOnDelClickNull();
                }
            }
        });

        //颜色
        ChangeUtils.setViewBackgroundS(mGoodAttributeAddCar);
        ChangeUtils.setTextColor(mGoodAttributePrice);
        ChangeUtils.setViewBackground(mGoodAttributeConfirm);
        ChangeUtils.setViewBackground(mGoodAttributeBuy);
        ChangeUtils.setViewBackground(cutconfirm);
        ChangeUtils.setViewBackground(mGoodAttributeRush);
        ChangeUtils.setViewBackground(listaddcar);

        // Every change to the points text reruns setInputIntegral. That includes setText from
        // IntegralNumberDialog, from setPayComplex and from the attrPost reset.
        integralEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("积分自动方法", "     积分自动方法");
                setInputIntegral();
            }
        });
        Log.e("构造方法", "     " + payMethod + "     " + states);
    }

    /**
     * 输入积分自动 计算 赋值 展示
     */
    private void setInputIntegral() {
        Log.e("输入积分自动 计算 赋值 展示", "输入积分自动 计算 赋值 展示 方法");
        if (!integralEdit.getText().toString().trim().equals("")) {

            // Example: shop_price 50, ratio 10 and input 200 give 50 - 10*200/100 = 30, shown as ¥
            // followed by UtilFormat's formatting of 30; shop_price and ratio must be numeric text
            // here.
            money.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(shop_price) - (Float.valueOf(ratio) * Float.valueOf(integralEdit.getText().toString().trim())) / 100));
            integral.setText(integralEdit.getText().toString().trim() + "积分");

            if (goodTitleItem != null) {
                goodTitleItem.storageIntegral = integralEdit.getText().toString().trim();
                // Splitting "¥30" on ¥ gives an empty first piece, so index 1 is the number.
                goodTitleItem.storagePrice = money.getText().toString().trim().split("¥")[1];
            }

            // Cart items hold points as an int, so on this path the input must be whole-number
            // text.
            if (carGoodItem != null) {
                ((CarGoodItem) carGoodItem).integral = Integer.valueOf(integralEdit.getText().toString().trim());
                ((CarGoodItem) carGoodItem).price = Float.valueOf(money.getText().toString().trim().split("¥")[1]);
            }

            // Also overwrites max_integral and max_price, so later combination displays show the
            // typed values.
            sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = max_integral = integralEdit.getText().toString().trim();
            Log.e("商品金额", "    " + money.getText().toString().trim());
            sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = max_price = money.getText().toString().trim().split("¥")[1];
        } else {
            Log.e("商品金额2232323", "    " + money.getText().toString().trim());
            sunningPost.integral = confirmData.integral = "0";
        }
    }

    /**
     * Accepts any mix of arguments and acts on each by its runtime type. Only GoodTitleItem and
     * List do work; the other recognised types only log. The list branch starts attrPost with
     * whatever voucher_id the item branch has set by then.
     */
    public void addData(Object... object) {
        Log.e("外面带值的方法", "外面带值的方法");
        for (int i = 0; i < object.length; i++) {
            if (object[i] instanceof GoodTitleItem) {//详情进来的
                Log.e("从商品详情进来的", "从商品详情进来的");
                this.goodTitleItem = (GoodTitleItem) object[i];
                confirmData.name = goodTitleItem.title;
                addCarPost.is_vip = goodTitleItem.is_vip;
                goods_type = goodTitleItem.is_distributor.equals("1") ? "2" : goodTitleItem.is_distribution.equals("1") ? "1" : "0";

                mGoodAttributeKucun.setText("(库存" + goodTitleItem.goods_number + ")");

                // The product id serves as the voucher id for attrPost and as the goods id for
                // both cart requests.
                attrPost.voucher_id = addCarNoLoginPost.goods_id = addCarPost.goods_id = goodTitleItem.good_id;
                addCarNoLoginPost.store_id = addCarPost.store_id = goodTitleItem.store_id;
                addCarNoLoginPost.goods_name = addCarPost.goods_name = goodTitleItem.title;//关于商品名称
                addCarPost.discount = goodTitleItem.discount;

                // Loads the product image with the GoodTitleItem as Glide's first argument and
                // remembers the URL for attrPost's fallback.
                GlideLoader.getInstance().get(object[i], currentImage = goodTitleItem.image, mGoodAttributeImage);

                // Copies the payment choice saved on the item from an earlier opening, for
                // setPayComplex to replay.
                storagePayType = goodTitleItem.storagePayType;
                storageIntegral = goodTitleItem.storageIntegral;
                storagePrice = goodTitleItem.storagePrice;

                optionalPay = goodTitleItem.optionalPay;
                Log.e("商品详情", "    " + storagePayType + "    " + storageIntegral + "    " + storagePrice + "    " + optionalPay + "    ");
                // Product-level prices and point limits; an attrPost reply replaces all of them
                // except minDialog and maxDialog.
                wholeIntegral = goodTitleItem.integral;
                max_integral = goodTitleItem.max_integral;
                min_integral = goodTitleItem.min_integral;
                maxDialog = goodTitleItem.max_integral;
                attrMaxIntegral = goodTitleItem.max_integral;
                minDialog = goodTitleItem.min_integral;
                shop_price = goodTitleItem.shop_price;
                max_price = goodTitleItem.max_price;
                pay_type = goodTitleItem.pay_type;
                ratio = goodTitleItem.ratio;
                products_id = goodTitleItem.products_id;
                // states mirrors the saved pay type; an empty value means nothing was saved.
                if (!goodTitleItem.storagePayType.equals("")) {
                    states = Integer.valueOf(goodTitleItem.storagePayType);
                }

                // Draws the price area for the product's pay types; while no attribute has been
                // tapped it also replays the saved choice.
                setPriceDisplay(pay_type);
                listaddcar.setVisibility(View.VISIBLE);
                // Stock and attribute text are hidden when opened from product details, although
                // attrPost still updates the stock text.
                mGoodAttributeKucun.setVisibility(View.INVISIBLE);
                mGoodAttributeAttribute.setVisibility(View.INVISIBLE);
            } else if (object[i] instanceof CarGoodItem) {//购物车进来的
                Log.e("从购物车进来的修改属性", "从购物车进来的修改属性");
            } else if (object[i] instanceof CollectGoodItem) {//收藏商品进来的

                Log.e("收藏商品进来的", "收藏商品进来的");
            } else if (object[i] instanceof String) {
                Log.e("这个参数是加入购物车使用的", "这个参数是加入购物车使用的");
            } else if (object[i] instanceof GoodItem) {
                Log.e("双列表 单列表切换", "双列表 单列表切换");
            } else if (object[i] instanceof List) {
                Log.e("----属性-----", "=====属性=====");
                String titleAttr = "";
                String goodsAttr = "";
                String attr = "";
                List<GoodAttributeEntity> data = (List<GoodAttributeEntity>) object[i];
                List<String> list = new ArrayList<>();
                // When editing a cart line, marks the values in its goods_attr as selected before
                // handing the list to the adapter. Matching is by value only, so an equal value in
                // another group is marked as well.
                if (carGoodItem != null) {
                    // A comma means several values, e.g. Red,L splits into Red and L; a single
                    // non-empty value is compared directly.
                    if (carGoodItem.goods_attr.contains(",")) {//是多选
                        String[] attr2 = carGoodItem.goods_attr.split(",");
                        for (int t = 0; t < data.size(); t++) {
                            GoodAttributeEntity goodAttributeEntity = data.get(t);
                            for (int j = 0; j < goodAttributeEntity.list.size(); j++) {
                                GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(j);
                                for (int g = 0; g < attr2.length; g++) {
                                    if (attr2[g].equals(attribute.attr_value)) {
                                        attribute.isSelect = true;
                                    }
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(carGoodItem.goods_attr)) {
                        for (int t = 0; t < data.size(); t++) {
                            GoodAttributeEntity goodAttributeEntity = data.get(t);
                            for (int j = 0; j < goodAttributeEntity.list.size(); j++) {
                                GoodAttributeEntity.Attribute attribute = goodAttributeEntity.list.get(j);
                                if (carGoodItem.goods_attr.equals(attribute.attr_value)) {
                                    attribute.isSelect = true;
                                }
                            }
                        }
                    }
                }
                goodAttributeAdapter.setList(data);

                // Builds the same three strings as onSelected, but synchronously, so preselected
                // cart values start attrPost at once.
                for (int j = 0; j < data.size(); j++) {
                    GoodAttributeEntity goodAttributeEntity = (GoodAttributeEntity) data.get(j);
                    for (int k = 0; k < goodAttributeEntity.list.size(); k++) {
                        GoodAttributeEntity.Attribute d = goodAttributeEntity.list.get(k);

                        if (d.isSelect) {
                            titleAttr = titleAttr + "“" + d.attr_value + "”" + ",";
                            goodsAttr = goodsAttr + d.attr_value + ",";
                            attr = attr + goodAttributeEntity.attr_name + ":" + d.attr_value + ",";
                            break;
                        }
                    }
                }

                // Unlike onSelected, nothing happens when no value is selected, so a fresh product
                // with no preselection starts no request here.
                if (titleAttr.length() > 1) {
                    titleAttr = titleAttr.substring(0, titleAttr.length() - 1);
                    goodsAttr = goodsAttr.substring(0, goodsAttr.length() - 1);
                    attr = attr.substring(0, attr.length() - 1);
                    list.add(titleAttr);
                    list.add(goodsAttr);
                    list.add(attr);
                    mGoodAttributeAttribute.setText("" + list.get(0));
                    String Attr = list.get(1);
                    String atr = list.get(2);
                    Log.e("doComplete: ", atr);
                    if (Attr.split(",").length == goodAttributeAdapter.getCount() || !Attr.contains(",")) {
                        confirmData.goods_attr = attrPost.voucher_attr = addCarPost.goods_attr = addCarNoLoginPost.goods_attr = editCarNoLoginPost.goods_attr = mGoodsAttr = Attr;
                        confirmData.attr = addCarPost.attr = addCarNoLoginPost.attr = editCarNoLoginPost.attr = mAttr = atr;
                        Log.e("库存接口11", "库存接口11");
                        attrPost.execute(getContext(), false);
                    }
                }
            }
        }

        // With no attribute groups nothing in this dialog starts attrPost, so the saved payment
        // choice is replayed here instead.
        if (currentInfo == null && goodAttributeAdapter.getCount() == 0) {
            if (storagePayType != null && !storagePayType.equals("")) {
                Log.e("无属性调属性11", "无属性调属性");
                setPayComplex();
            }
        }
    }


    /**
     * Each show overload stores only its own callback; the other one keeps its previous value.
     */
    public void show(GoodAttributeDialog.OnEditCallBack onEditCallBack) {
        this.onEditCallBack = onEditCallBack;
        super.show();
    }

    public void show(GoodAttributeDialog.OnAddCar onAddCar) {
        this.onAddCar = onAddCar;
        super.show();
    }

    @Override
    @OnClick({R.id.good_attribute_close, R.id.good_attribute_rmbpay, R.id.good_attribute_integralpay,
            R.id.good_attribute_combinationpay, R.id.good_attribute_cognizance,
            R.id.good_attribute_integral_edit, R.id.good_attribute_listaddcar})

    public void onClick(android.view.View view) {
        Log.e("点击事件合集", "点击事件合集");
        switch (view.getId()) {
            case R.id.good_attribute_close:
                // Hides the soft keyboard with the host activity's decor view token before
                // closing, so mContext must be an Activity.
                View view1 = ((Activity) mContext).getWindow().peekDecorView();
                if (view != null) {
                    Activity activity = (Activity) mContext;
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                dismiss();
                break;

            case R.id.good_attribute_cognizance://确认按钮

                // Confirm applies only to the points input; an empty input is refused while the
                // row is visible.
                if (editColumn.getVisibility() == android.view.View.VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入积分");
                    return;
                }
                // Rejects points below min_integral or above the maximum, which come from the
                // latest attribute response or the product.
                if (Float.valueOf(integralEdit.getText().toString().trim()) < Float.valueOf(min_integral)
                        || (attrMaxIntegral != null && Float.valueOf(integralEdit.getText().toString().trim()) > Float.valueOf(attrMaxIntegral))) {
                    ToastUtils.showShort("请输入积分在   " + min_integral + "积分到" + attrMaxIntegral + "积分之间");
                    return;
                }

                // Same computation as setInputIntegral, but max_integral and max_price are left
                // untouched here.
                integral.setText(integralEdit.getText().toString().trim() + "积分");

                money.setText("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(shop_price) - (Float.valueOf(ratio) * Float.valueOf(integralEdit.getText().toString().trim())) / 100));

                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = integralEdit.getText().toString().trim();
                    goodTitleItem.storagePrice = money.getText().toString().trim().split("¥")[1];
                }

                sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = integralEdit.getText().toString().trim();
                sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = money.getText().toString().trim().split("¥")[1];

                break;
            case R.id.good_attribute_integral_edit:

                Log.e("商品无属性", "商品无属性");
                // Opens a picker bounded by minDialog and maxDialog. The confirmed value goes into
                // the input, which reruns setInputIntegral through the TextWatcher, and is kept on
                // the product as optionalPay.
                IntegralNumberDialog integralNumberDialog = new IntegralNumberDialog(getContext(), minDialog, maxDialog, scrollView) {
                    @Override
                    public void onAffirm(String optionalPay1) {
                        integralEdit.setText(optionalPay1);
                        if (goodTitleItem != null) {
                            goodTitleItem.optionalPay = optionalPay1;
                        }
                    }
                };
                integralNumberDialog.show();
                break;
            case R.id.good_attribute_integralpay:
                // notFastClick drops rapid repeat taps; the pay type is applied only after the
                // login check calls back.
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        getPayState(1);
                    }
                }, 200);
                break;
            case R.id.good_attribute_rmbpay:
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        getPayState(2);
                    }
                }, 200);

                break;
            case R.id.good_attribute_combinationpay:
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {
                        // Pushes the current input into the requests first, because getPayState's
                        // combination branch updates only the display and the saved item fields.
                        setInputIntegral();
                        getPayState(3);
                    }
                }, 200);
                break;

            case R.id.good_attribute_listaddcar:
                if (!Utils.notFastClick())
                    return;
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String data) {

                        // Checkout goes through getAttr, which validates and then opens order
                        // confirmation.
                        getAttr(1);
                    }
                }, 200);

                break;
        }
    }


    /**
     * Validates the attribute selection in UtilAsyHandler. If it passes, it checks login, the pay
     * choice and the points, then fills the order data and opens TicketConfirmOrderActivity. The
     * parameter shadows the states field, and the field is left alone.
     */
    private void getAttr(final int states) {
        Log.e("获取属性 启动接口方法", "获取属性 启动接口方法");
        new UtilAsyHandler<String>() {//判断属性是否选择,并提示用户去选择
            @Override
            protected String doHandler() {
                // Runs only when there are attribute groups, in this order: a confirmed reply,
                // stock (quantity above currentInfo.goodsNumber), a non-zero quantity, then one
                // selection per group. Example: stock 5 with quantity 6 returns the stock message.
                if (goodAttributeAdapter.getCount() > 0) {
                    if (currentInfo == null) {
                        return "请选择属性";
                    } else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) > currentInfo.goodsNumber) {
                        return "该商品数量不足";
                    } else if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        return "请选择商品数量";
                    } else {
                        for (int i = 0; i < goodAttributeAdapter.getCount(); i++) {
                            GoodAttributeEntity entity = (GoodAttributeEntity) goodAttributeAdapter.getItem(i);
                            boolean isSelect = false;
                            for (int j = 0; j < entity.list.size(); j++) {
                                GoodAttributeEntity.Attribute d = entity.list.get(j);
                                if (d.isSelect)
                                    isSelect = d.isSelect;
                            }
                            if (!isSelect)
                                return "请选择" + entity.attr_name;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void doComplete(String data) {
                // Null means the attribute checks passed or did not apply; the quantity is checked
                // again because items without attributes skip doHandler's checks.
                if (data == null) {

                    if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                        ToastUtils.showShort("请选择商品数量");
                        return;
                    }
                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String data) {

                            if (!payMethod) {
                                ToastUtils.showShort("请选择支付方式");
                                return;
                            }

                            if (editColumn.getVisibility() == android.view.View.VISIBLE && integralEdit.getText().toString().trim().equals("")) {
                                ToastUtils.showShort("请输入积分");
                                return;
                            }

                            // An empty input counts as 0 here, and only the lower bound is checked
                            // at checkout; the upper bound is checked by the confirm button.
                            if (editColumn.getVisibility() == android.view.View.VISIBLE && Float.valueOf(integralEdit.getText().toString().trim().equals("") ? "0" : integralEdit.getText().toString().trim()) < Float.valueOf(min_integral)) {
                                ToastUtils.showShort("请输入积分在   " + min_integral + "积分到" + max_integral + "积分之间");
                                return;
                            }

                            // Passes the string from the login callback to the order request
                            // through refreshToken.
                            sunningPost.refreshToken(data);
                            // goodTitleItem is dereferenced here, so checkout needs the dialog to
                            // have been opened from product details.
                            sunningPost.store_id = confirmData.store_id = goodTitleItem.store_id;
                            sunningPost.number = confirmData.number = mGoodAttributeCalculate.getNubmer();
                            sunningPost.goods_id = confirmData.goods_id = goodTitleItem.good_id;
                            sunningPost.products_id = confirmData.products_id = products_id;
                            confirmData.image = currentImage;
                            // Closes first, then starts the order screen with confirmData as it
                            // stands.
                            dismiss();
                            TicketConfirmOrderActivity.startActivity1(getContext(), confirmData);//生成订单
                        }
                    }, 200);
                } else {
                    // On insufficient stock the quantity is clamped to the stock from the last
                    // reply.
                    if (data.equals("该商品数量不足")) {
                        mGoodAttributeCalculate.setNumber("" + currentInfo.goodsNumber);
                        ToastUtils.showShort(data);
                    } else {
                        ToastUtils.showShort(data);
                    }

                }
            }
        };
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Add-to-cart request for logged-in users; its fields are filled as the user chooses. On code
     * 0 it notifies cart listeners with CarRefresh(0), calls onAddCar and closes; the server
     * message is shown in either case.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                dismiss();
            }
        }
    });


    /**
     * Same handling for the add-to-cart request used without login.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                onAddCar.onAdd();
                dismiss();
            }
        }
    });

    /**
     * Fetches stock, price, point limits and image for the selected combination, identified by
     * voucher_id plus voucher_attr.
     */
    private VoucherAttrPost attrPost = new VoucherAttrPost(new AsyCallBack<VoucherAttrPost.Info>() {
        @Override
        public void onStart(int what) throws Exception {
            // Clearing at the start means any check made while the request is in flight treats the
            // selection as unconfirmed.
            currentInfo = null;
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Only after a user-made selection: drops the chosen pay type, greys all three pay
            // buttons, hides the points row and clears the input. Clearing the input reruns
            // setInputIntegral, which sets the order points to "0".
            if (isSelected) {
                payMethod = false;
                ChangeUtils.setViewColor(mCcombination, ContextCompat.getColor(getContext(), R.color.f5));
                ChangeUtils.setViewColor(mIntegral, ContextCompat.getColor(getContext(), R.color.f5));
                ChangeUtils.setViewColor(mRmb, ContextCompat.getColor(getContext(), R.color.f5));
                mCcombination.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                mIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                mRmb.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                editColumn.setVisibility(android.view.View.GONE);
                integralEdit.setText("");
            }
        }

        @Override
        public void onSuccess(String toast, int what, VoucherAttrPost.Info info) throws Exception {
            if (info.code == 0) {
                // Prices and point limits now come from the chosen combination; shop_price is
                // reformatted through UtilFormat.
                currentInfo = info;
                ratio = info.ratio;

                pay_type = info.pay_type;
                wholeIntegral = info.attr_integral;
                max_integral = info.attr_max_integral;
                attrMaxIntegral = info.attr_max_integral;
                min_integral = info.attr_min_integral;
                max_price = info.max_price;

                shop_price = UtilFormat.getInstance().formatPrice(Float.valueOf("" + info.shopPrice));

                // Keeps the current image when the reply carries none.
                if (info.image == null || info.image.equals("")) {
                    GlideLoader.getInstance().get(getContext(), currentImage, mGoodAttributeImage);
                } else {
                    GlideLoader.getInstance().get(getContext(), currentImage = info.image, mGoodAttributeImage);
                }

                // inventory and products_id identify the chosen combination for the cart and edit
                // requests.
                editCarNoLoginPost.inventory = inventory = info.goodsNumber;
                editCarNoLoginPost.products_id = addCarNoLoginPost.products_id = addCarPost.products_id = products_id = info.products_id;
                // Without a product item, a cart line also gets the shop price for its edit
                // request; with one, the attribute file goes to both add-to-cart requests. Every
                // branch redraws the price area and the stock text.
                if (goodTitleItem == null) {
                    if (carGoodItem != null) {//购物车进来的

                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }

                        setPriceDisplay(pay_type);
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                        editCarNoLoginPost.price = info.shopPrice + "";

                    } else {

                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }

                        setPriceDisplay(pay_type);
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                    }
                } else {
                    addCarPost.file = addCarNoLoginPost.file = info.attrFile;

                    if (!TextUtil.isNull(info.is_vip)) {
                        addCarPost.is_vip = info.is_vip;
                    }

                    // Bargain, limited and ordinary products are all drawn by the same
                    // setPriceDisplay call.
                    if (goodTitleItem.is_bargain) {//砍价

                        setPriceDisplay(pay_type);

                    } else if (goodTitleItem.is_limit) {//限购

                        setPriceDisplay(pay_type);
                    } else {
                        setPriceDisplay(pay_type);
                    }

                    mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");

                }
            }
        }
    });


    /**
     * Same update as attrPost, except that a successful reply does not set currentInfo, so it
     * stays null after this request, and the image is always replaced.
     */
    public GetPriceAndImagePost imagePost = new GetPriceAndImagePost(new AsyCallBack<GetPriceAndImagePost.Info>() {

        @Override
        public void onStart(int what) throws Exception {
            currentInfo = null;
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            if (isSelected) {
                payMethod = false;
                ChangeUtils.setViewColor(mCcombination, ContextCompat.getColor(getContext(), R.color.f5));
                ChangeUtils.setViewColor(mIntegral, ContextCompat.getColor(getContext(), R.color.f5));
                ChangeUtils.setViewColor(mRmb, ContextCompat.getColor(getContext(), R.color.f5));
                mCcombination.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                mIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                mRmb.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
                editColumn.setVisibility(android.view.View.GONE);
                integralEdit.setText("");
            }
        }

        @Override
        public void onSuccess(String toast, int what, GetPriceAndImagePost.Info info) throws Exception {
            if (info.code == 0) {
                ratio = info.ratio;

                pay_type = info.pay_type;
                wholeIntegral = info.attr_integral;

                max_integral = info.attr_max_integral;
                attrMaxIntegral = info.attr_max_integral;
                min_integral = info.attr_min_integral;

                max_price = info.max_price;
                shop_price = UtilFormat.getInstance().formatPrice(Float.valueOf("" + info.shopPrice));

                GlideLoader.getInstance().get(getContext(), currentImage = info.image, mGoodAttributeImage);
                editCarNoLoginPost.inventory = inventory = info.goodsNumber;
                editCarNoLoginPost.products_id = addCarNoLoginPost.products_id = addCarPost.products_id = products_id = info.products_id;

                if (goodTitleItem == null) {
                    if (carGoodItem != null) {//购物车进来的

                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }

                        setPriceDisplay(pay_type);
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                        editCarNoLoginPost.price = info.shopPrice + "";

                    } else {

                        if (!TextUtil.isNull(info.is_vip)) {
                            addCarPost.is_vip = info.is_vip;
                        }

                        setPriceDisplay(pay_type);
                        mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");
                    }
                } else {
                    addCarPost.file = addCarNoLoginPost.file = info.attrFile;

                    if (!TextUtil.isNull(info.is_vip)) {
                        addCarPost.is_vip = info.is_vip;
                    }

                    if (goodTitleItem.is_bargain) {//砍价

                        setPriceDisplay(pay_type);

                    } else if (goodTitleItem.is_limit) {//限购

                        setPriceDisplay(pay_type);
                    } else {
                        setPriceDisplay(pay_type);
                    }

                    mGoodAttributeKucun.setText("(库存" + info.goodsNumber + ")");

                }
            }
        }
    });

    /**
     * Cart-line edit request used without login; on code 0 it hands itself to onEditCallBack and
     * closes, otherwise it shows the server message.
     */
    public EditCarNoLoginPost editCarNoLoginPost = new EditCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort("修改成功");
                onEditCallBack.onEdit(editCarNoLoginPost);
                dismiss();
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    /**
     * Only its fields are filled in this class, and its success callback does nothing.
     */
    private OrderSunningPost sunningPost = new OrderSunningPost(new AsyCallBack<OrderSunningPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, OrderSunningPost.Info info) throws Exception {
        }
    });

    /**
     * Builds a buy-now order preview. The reply list's third entry must be the shop item, and a
     * goods item built from the current selection is inserted right after it.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int what, OrderInfo info) throws Exception {
            Log.e("是不是异常3333", "  是不是异常 33333       " + (info.code == 0) + "     " + (info.list.get(2).getClass().equals(OrderShopItem.class)));
            if (info.code == 0) {
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    Log.e("是不是异常", " 是不是异常  ");
                    OrderShopItem orderShopItem = (OrderShopItem) info.list.get(2);
                    OrderGoodItem orderGoodItem = new OrderGoodItem(orderShopItem);

                    orderShopItem.products_id = products_id;
                    // A what of 1 gives order_type "1" and anything else "4"; isCar is false
                    // either way.
                    if (what == 1) {
                        orderShopItem.order_type = "1";
                        orderGoodItem.isCar = false;
                    } else {
                        orderGoodItem.isCar = false;
                        orderShopItem.order_type = "4";
                    }
                    orderShopItem.cut_activity_id = "";
                    orderShopItem.group_activity_id = "";

                    orderGoodItem.goods_id = goodTitleItem.good_id;
                    orderGoodItem.title = goodTitleItem.title;
                    orderGoodItem.thumb_img = currentImage;
                    orderGoodItem.attr = mAttr;
                    orderGoodItem.goods_attr = mGoodsAttr;
                    orderGoodItem.pay_type = confirmOrderBuyNowPost.pay_type;
                    Log.e("是不是异常000", "   " + confirmOrderBuyNowPost.integral);


                    Log.e("是不是异常1111", "   " + Integer.parseInt(confirmOrderBuyNowPost.integral.split("\\.")[0]));
                    // parseInt reads the whole integral text, so it must be a whole number.
                    orderGoodItem.select_integral = Integer.parseInt(confirmOrderBuyNowPost.integral);
                    orderGoodItem.products_id = products_id;
                    orderGoodItem.number = Integer.parseInt(mGoodAttributeCalculate.getNubmer());
                    orderGoodItem.price = Float.valueOf(confirmOrderBuyNowPost.price);

                    // Inserting at index 3 shifts the later entries; the bottom and public items
                    // are then looked for at the second-last and last positions.
                    info.list.add(3, orderGoodItem);
                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem orderBottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        // Totals are the unit values times the quantity, e.g. 2 units at 30.0 and
                        // 200 points give 60.0 and 400.
                        orderBottomItem.total = orderGoodItem.number * orderGoodItem.price;
                        orderBottomItem.count = orderGoodItem.number;
                        orderBottomItem.pay_type = confirmOrderBuyNowPost.pay_type;
                        orderBottomItem.select_integral = orderGoodItem.number * orderGoodItem.select_integral;
                        Log.e("配送方式", "    " + orderBottomItem.integral + "     " + orderGoodItem.select_integral);
                    }

                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem orderPublicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        orderPublicItem.total = orderGoodItem.number * orderGoodItem.price;
                        orderPublicItem.pay_type = confirmOrderBuyNowPost.pay_type;
                        orderPublicItem.select_integral = orderGoodItem.number * orderGoodItem.select_integral;
                        orderPublicItem.id_set = orderGoodItem.goods_id;
                        orderPublicItem.order_type = orderShopItem.order_type;
                        Log.e("带有优惠券", "    " + orderPublicItem.integral + "     " + orderGoodItem.select_integral);
                    }
                }
                dismiss();
            }
        }
    });


    /**
     * pay_type must be non-null, because a switch on a null String throws, and any code not listed
     * leaves the views as they were.
     */
    private void setPriceDisplay(String pay_type) {//赋值价格  赋值支付方式
        Log.e("判断pay_type 显示价格 方法", "     pay_type " + pay_type + "   " + max_integral + "     ¥" + shop_price);
        switch (pay_type) {//2:现金支付,1:积分支付,3:组合支付
            case "1":
                // Points only: shows the total points in the 积分: N form and only the points
                // button.
                integral.setText("积分" + ": " + wholeIntegral);
                add.setVisibility(View.GONE);
                money.setVisibility(View.GONE);
                integral.setVisibility(View.VISIBLE);
                mRmb.setVisibility(View.GONE);
                mIntegral.setVisibility(View.VISIBLE);
                mCcombination.setVisibility(View.GONE);
                break;
            case "2":
                money.setText("¥" + shop_price);
                add.setVisibility(View.GONE);
                integral.setVisibility(View.GONE);
                money.setVisibility(View.VISIBLE);
                mRmb.setVisibility(View.VISIBLE);
                mIntegral.setVisibility(View.GONE);
                mCcombination.setVisibility(View.GONE);
                break;
            case "3":
                // Combination only: the maximum points and the maximum cash joined by +.
                add.setText(" + ");
                integral.setText(max_integral + "积分");
                money.setText("¥" + max_price);
                add.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);
                integral.setVisibility(View.VISIBLE);
                mRmb.setVisibility(View.GONE);
                mIntegral.setVisibility(View.GONE);
                mCcombination.setVisibility(View.VISIBLE);
                break;
            // Points or cash: both full prices joined by 或, with both single-method buttons.
            case "1,2":
                add.setText(" 或 ");
                integral.setText(wholeIntegral + "积分");
                money.setText("¥" + shop_price);
                add.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);
                integral.setVisibility(View.VISIBLE);
                mRmb.setVisibility(View.VISIBLE);
                mIntegral.setVisibility(View.VISIBLE);
                mCcombination.setVisibility(View.GONE);
                break;
            // Points or combination: the points use the 积分: N form, which getPayState can also
            // parse.
            case "1,3":
                integral.setText("积分" + ": " + wholeIntegral);
                add.setVisibility(View.GONE);
                money.setVisibility(View.GONE);
                integral.setVisibility(View.VISIBLE);
                mRmb.setVisibility(View.GONE);
                mIntegral.setVisibility(View.VISIBLE);
                mCcombination.setVisibility(View.VISIBLE);
                break;
            case "2,3":
                money.setText("¥" + shop_price);
                integral.setVisibility(View.GONE);
                add.setVisibility(View.GONE);
                money.setVisibility(View.VISIBLE);
                mIntegral.setVisibility(View.GONE);
                mRmb.setVisibility(View.VISIBLE);
                mCcombination.setVisibility(View.VISIBLE);
                break;
            // All three: shows max_integral, not wholeIntegral, beside the full cash price.
            case "1,2,3":
                add.setText(" 或 ");
                integral.setText(max_integral + "积分");
                money.setText("¥" + shop_price);
                add.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);
                integral.setVisibility(View.VISIBLE);
                mRmb.setVisibility(View.VISIBLE);
                mIntegral.setVisibility(View.VISIBLE);
                mCcombination.setVisibility(View.VISIBLE);
                break;
        }

        ChangeUtils.setTextColor(integral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(add);

        // Replays the saved choice only while the user has not tapped an attribute, so a fresh
        // selection is not overridden.
        if (!isSelected && storagePayType != null && !storagePayType.equals("")) {
            Log.e("调显示支付 属性调属性22", "调显示支付 有属性调属性");
            setPayComplex();
        }
    }


    /**
     * Pay type saved on the item from an earlier opening, copied in by addData; empty means none.
     */
    public String storagePayType = "";

    /**
     * Applies pay type 1, 2 or 3. It saves the type on the item for a later reopening and writes
     * it into every request. It then updates the display and order values from the reply's fields,
     * or from the product's fields for items without attributes.
     */
    private void getPayState(int states) {//这是选择支付方式
        Log.e("选择支付方式 方法", "选择支付方式 方法");
        this.states = states;
        payMethod = true;
        if (carGoodItem != null) {
            carGoodItem.storagePayType = states + "";
        }

        if (goodTitleItem != null) {//从商品详情进来的
            goodTitleItem.storagePayType = states + "";
        }

        sunningPost.pay_type = confirmData.pay_type = addCarNoLoginPost.pay_type = addCarPost.pay_type = states + "";

        addCarNoLoginPost.products_id = addCarPost.products_id = products_id;
        editCarNoLoginPost.products_id = products_id;

        if (currentInfo != null) {
            // Refuses when stock is below 1; by then payMethod and the saved type have already
            // been set.
            if (1 > currentInfo.goodsNumber || currentInfo.goodsNumber == 0) {
                ToastUtils.showShort("该商品数量不足");
                return;
            }

            if (states == 1) {//积分支付积分显示总积分
                Log.e("有属性积分1", "   " + wholeIntegral);
                setDiscoloration(mIntegral, mRmb, mCcombination);

                integral.setText(wholeIntegral + "积分");

                if (goodTitleItem != null) {
                    // Extracts the number from either the 积分: N or the N积分 form. Example: 500积分
                    // split on 积分 gives 500.
                    goodTitleItem.storageIntegral = integral.getText().toString().contains("积分: ") ? integral.getText().toString().split("积分: ")[1] : integral.getText().toString().trim().split("积分")[0];
                    goodTitleItem.storagePrice = "0";
                }
                sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = integral.getText().toString().contains("积分: ") ? integral.getText().toString().split("积分: ")[1] : integral.getText().toString().trim().split("积分")[0];
                // Points payment sends a price of "0".
                sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = "0";
            } else if (states == 2) {//人民币支付金额显示原价
                Log.e("有属性人名币2", "   " + shop_price);

                setDiscoloration(mRmb, mIntegral, mCcombination);
                money.setText("¥" + shop_price);

                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = "0";
                    goodTitleItem.storagePrice = money.getText().toString().trim().split("¥")[1];
                }
                sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = "0";
                // Cash payment sends 0 points and the full shop price.
                sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = money.getText().toString().trim().split("¥")[1];
            } else {//组合支付积分  金额  显示最大积分和最大金额

                Log.e("有属性组合3", "       " + max_integral + "   " + max_price);
                setDiscoloration(mCcombination, mRmb, mIntegral);

                integral.setText(max_integral + "积分");
                money.setText("¥" + max_price);

                // Scrolls to the bottom only when the points row is about to appear; posting lets
                // the scroll run after the layout pass has shown the row.
                if (editColumn.getVisibility() == android.view.View.GONE) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);   //滚动到页面底部
                        }
                    });
                }
                editColumn.setVisibility(android.view.View.VISIBLE);

                // Combination saves the maximum values on the item but leaves the request values
                // to setInputIntegral.
                if (goodTitleItem != null) {
                    goodTitleItem.storageIntegral = max_integral;
                    goodTitleItem.storagePrice = max_price;
                    Log.e("商品详情", "        " + goodTitleItem.storageIntegral + "    " + goodTitleItem.storagePrice);
                }
            }

        } else {
            // Without a reply, a zero quantity and then unconfirmed attributes are refused; only
            // items with no attribute groups apply the choice, using the product-level values.
            if (Integer.parseInt(mGoodAttributeCalculate.getNubmer()) == 0) {
                ToastUtils.showShort("请选择商品数量");
            } else if (currentInfo == null && goodAttributeAdapter.getCount() > 0) {
                ToastUtils.showShort("请选择属性");
            } else if (currentInfo == null && goodAttributeAdapter.getCount() == 0) {
                if (states == 1) {//积分支付积分显示总积分
                    Log.e("无属性积分11", "   " + wholeIntegral);
                    setDiscoloration(mIntegral, mRmb, mCcombination);

                    integral.setText(wholeIntegral + "积分");

                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = integral.getText().toString().contains("积分: ") ? integral.getText().toString().split("积分: ")[1] : integral.getText().toString().trim().split("积分")[0];
                        goodTitleItem.storagePrice = "0";
                    }
                    sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = integral.getText().toString().contains("积分: ") ? integral.getText().toString().split("积分: ")[1] : integral.getText().toString().trim().split("积分")[0];
                    sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = "0";

                } else if (states == 2) {//人民币支付金额显示原价
                    Log.e("无属性人名币22", "   " + shop_price);

                    setDiscoloration(mRmb, mIntegral, mCcombination);
                    money.setText("¥" + shop_price);

                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = "0";
                        goodTitleItem.storagePrice = money.getText().toString().trim().split("¥")[1];
                    }
                    sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = "0";
                    sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = money.getText().toString().trim().split("¥")[1];
                } else {//组合支付积分  金额  显示最大积分和最大金额

                    Log.e("无属性组合33", "       " + max_integral + "   " + shop_price + "   " + max_price);
                    setDiscoloration(mCcombination, mRmb, mIntegral);

                    integral.setText(max_integral + "积分");
                    money.setText("¥" + max_price);

                    if (editColumn.getVisibility() == android.view.View.GONE) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);   //滚动到页面底部
                            }
                        });
                    }
                    editColumn.setVisibility(android.view.View.VISIBLE);

                    if (goodTitleItem != null) {
                        goodTitleItem.storageIntegral = max_integral;
                        goodTitleItem.storagePrice = max_price;
                        Log.e("商品详情", "        " + goodTitleItem.storageIntegral + "    " + goodTitleItem.storagePrice);
                    }
                }

            }
        }
    }


    /**
     * Points and price saved from an earlier opening, copied in by addData and replayed by
     * setPayComplex.
     */
    public String storageIntegral;
    public String storagePrice;

    /**
     * Id of the chosen combination: taken from the item, replaced by each reply, and copied into
     * the requests when a pay type is chosen.
     */
    public String products_id;

    /**
     * Last pay type code, 1, 2 or 3; 0 until one is chosen or restored.
     */
    private int states;


    /**
     * Stock of the chosen combination from the last reply.
     */
    private int inventory;//库存

    /**
     * Replays the saved pay type with the saved points and price: marks payment as chosen, writes
     * them into every request and highlights the matching button.
     */
    private void setPayComplex() {//关闭属性弹窗再打开


        Log.e("关闭属性弹窗再打开 方法", "关闭属性弹窗再打开 方法");


        payMethod = true;

        sunningPost.integral = confirmData.integral = addCarNoLoginPost.integral = addCarPost.select_integral = storageIntegral;
        sunningPost.price = confirmData.price = addCarNoLoginPost.price = addCarPost.price = storagePrice;
        sunningPost.pay_type = confirmData.pay_type = addCarNoLoginPost.pay_type = addCarPost.pay_type = storagePayType;

        // An unknown saved type changes no display, though the requests have already received the
        // values.
        switch (storagePayType) {
            case "1"://积分支付
                integral.setText(storageIntegral + "积分");
                setDiscoloration(mIntegral, mRmb, mCcombination);
                break;
            case "2"://人民币支付
                money.setText("¥" + storagePrice);
                setDiscoloration(mRmb, mIntegral, mCcombination);
                break;
            case "3"://组合支付
                // For combination, the product path puts optionalPay into the input and the cart
                // path puts storageIntegral. Either setText reruns setInputIntegral, and the money
                // it computes is then replaced by the saved values below.
                if (goodTitleItem != null) {
                    if (optionalPay.equals("")) {
                        integralEdit.setText("");
                    } else {
                        integralEdit.setText(optionalPay);
                    }
                }

                if (carGoodItem != null) {
                    integralEdit.setText(storageIntegral);
                }

                integral.setText(storageIntegral + "积分");
                money.setText("¥" + storagePrice);
                setDiscoloration(mCcombination, mRmb, mIntegral);

                Log.e("到没带", "到没带");
                editColumn.setVisibility(android.view.View.VISIBLE);
                break;

        }

    }


    /**
     * Marks view1 as the chosen pay button with white text and greys the other two. It then shows
     * the matching price parts: points plus cash for combination, otherwise only points or only
     * cash.
     */
    private void setDiscoloration(TextView view1, TextView view2, TextView view3) {
        Log.e("改变支付方式颜色 方法", "改变支付方式颜色 方法");

        ChangeUtils.setViewColor(view1);
        ChangeUtils.setViewColor(view2, ContextCompat.getColor(getContext(), R.color.f5));
        ChangeUtils.setViewColor(view3, ContextCompat.getColor(getContext(), R.color.f5));

        view1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        view2.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));
        view3.setTextColor(ContextCompat.getColor(getContext(), R.color.s20));

        if (view1 == mCcombination) {
            integral.setVisibility(android.view.View.VISIBLE);
            money.setVisibility(android.view.View.VISIBLE);

            add.setVisibility(android.view.View.VISIBLE);
            add.setText(" + ");

            ChangeUtils.setTextColor(integral);
            ChangeUtils.setTextColor(money);
            ChangeUtils.setTextColor(add);

            // Choosing combination also restyles the points confirm button.
            ChangeUtils.setViewBackground(mCognizance);
            Log.e("积分变色积分变色", "    积分变色积分变色");
        } else {
            add.setVisibility(android.view.View.GONE);
            // Any choice other than combination hides the points row.
            editColumn.setVisibility(android.view.View.GONE);
            if (view1 == mIntegral) {
                Log.e("积分变色", "    " + (add.getVisibility() == android.view.View.GONE));
                integral.setVisibility(android.view.View.VISIBLE);
                money.setVisibility(android.view.View.GONE);

                ChangeUtils.setTextColor(integral);
            } else {
                money.setVisibility(android.view.View.VISIBLE);
                integral.setVisibility(android.view.View.GONE);
                ChangeUtils.setTextColor(money);
            }
        }
    }
}
