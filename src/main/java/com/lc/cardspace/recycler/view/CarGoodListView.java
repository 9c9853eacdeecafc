/*
 * Binds one recycler row that shows two goods side by side, taken from the first and second
 * entries of the row item's list. For each slot, load picks one of four price blocks from the
 * good's flags: group buy, bargain, limited-time or normal. It fills that block's texts and builds
 * a strip of delivery and tag labels through setDate. Normal goods get an add-to-cart button that
 * opens an attribute dialog and posts an animation event, tapping a slot opens the detail screen,
 * and tapping a tag fires the shared TagClickPost request. Each slot is bound inside its own try
 * block, so a missing second good or a bad field hides only that slot.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.conn.AddCarNoLoginPost;
import com.lc.cardspace.conn.AddCarPost;
import com.lc.cardspace.conn.TagClickPost;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.eventbus.CarCarRefresh;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.PayStatusUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.utils.Utils;
import com.lc.kefu.connmodle.BaseModle;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row holder whose views are bound by id from the layout named in resourceId; fields ending in 1
 * or One belong to the left slot, those ending in 2 or Two to the right slot.
 */
public class CarGoodListView extends ViewHolder<GoodsItem> {

    /**
     * Root container of the first slot; shown after a successful bind and hidden when binding that
     * slot throws.
     */
    @BindView(R.id.goodlist2_item)
    LinearLayout bg1;
    @BindView(R.id.goodlist2_item2)
    LinearLayout bg2;
    @BindView(R.id.goodlist2_item_title)
    TextView title1;
    @BindView(R.id.goodlist2_item_title2)
    TextView title2;
    @BindView(R.id.goodlist2_item_pic)
    ImageView pic1;
    @BindView(R.id.goodlist2_item_pic2)
    ImageView pic2;
    @BindView(R.id.goodlist2_item_sale)
    TextView sale1;
    @BindView(R.id.goodlist2_item_sale2)
    TextView sale2;
    @BindView(R.id.goodlist2_item_integral1)
    TextView integralOne;
    @BindView(R.id.goodlist2_item_integral2)
    TextView integralTwo;
    @BindView(R.id.goodlist2_item_money1)
    TextView moneyOne;
    @BindView(R.id.goodlist2_item_money2)
    TextView moneyTwo;
    @BindView(R.id.goodlist2_item_add1)
    TextView addOne;
    @BindView(R.id.goodlist2_item_add2)
    TextView addTwo;
    /**
     * Normal add-to-cart button; load casts its first child to ImageView, so the layout must keep
     * the icon as child 0.
     */
    @BindView(R.id.goodlist2_item_addcar)
    RelativeLayout addCar;
    @BindView(R.id.goodlist2_item_addcar2)
    RelativeLayout addCar2;
    @BindView(R.id.goodlist2_item_tab)
    LinearLayout tabs1;
    @BindView(R.id.goodlist2_item_tab2)
    LinearLayout tabs2;
    @BindView(R.id.goodlist2_item_limit2)
    LinearLayout limit2;
    @BindView(R.id.goodlist2_item_limit)
    LinearLayout limit1;
    /**
     * Limited-time button; load also casts child 0 to ImageView and swaps its drawable.
     */
    @BindView(R.id.goodlist2_item_limit_addcar)
    RelativeLayout limitAddcar1;
    @BindView(R.id.goodlist2_item_limit_addcar2)
    RelativeLayout limitAddcar2;
    @BindView(R.id.goodlist2_item_limit_price)
    TextView limitprice1;
    @BindView(R.id.goodlist2_item_limit_price2)
    TextView limitprice2;

    /**
     * Bargain block, shown only when is_bargain is "1" and is_group is not.
     */
    @BindView(R.id.goodlist2_item_cut)
    RelativeLayout cut;
    @BindView(R.id.goodlist2_item_normal)
    LinearLayout normal1;
    @BindView(R.id.goodlist2_item_cutiv)
    ImageView cutiv;
    @BindView(R.id.goodlist2_item_cutprice)
    TextView cutprice;
    @BindView(R.id.goodlist2_item_bt)
    TextView bt;
    @BindView(R.id.goodlist2_item_cutPldPrice)
    TextView cutPldPrice;
    @BindView(R.id.goodlist2_item_limit_tab)
    LinearLayout limittab1;
    @BindView(R.id.goodlist2_item_limit_tab2)
    LinearLayout limittab2;
    /**
     * Group-buy block, which has priority over the bargain and limited-time blocks.
     */
    @BindView(R.id.goodlist2_item_collage)
    RelativeLayout collage;
    @BindView(R.id.goodlist2_item_collage_tab)
    LinearLayout ll_collage_tab1;
    @BindView(R.id.goodlist2_item_cut_tab)
    LinearLayout ll_cut_tab1;
    @BindView(R.id.goodlist2_item_collage_tab2)
    LinearLayout ll_collage_tab2;
    @BindView(R.id.goodlist2_item_cut_tab2)
    LinearLayout ll_cut_tab2;
    @BindView(R.id.goodlist2_item_number)
    TextView collageNumber;
    @BindView(R.id.goodlist2_item_collagemoney)
    TextView collageMoney;
    @BindView(R.id.goodlist2_item_collagesinglemoney)
    TextView collagesinglemoney;
    @BindView(R.id.goodlist2_item_numberbg)
    ImageView collageNumberBg;
    @BindView(R.id.goodlist2_item_collageiv)
    ImageView collageiv;

    @BindView(R.id.goodlist2_item_cutiv2)
    ImageView cutiv2;
    @BindView(R.id.goodlist2_item_cut2)
    RelativeLayout cut2;
    @BindView(R.id.goodlist2_item_normal2)
    LinearLayout normal2;
    @BindView(R.id.goodlist2_item_collage2)
    RelativeLayout collage2;
    @BindView(R.id.goodlist2_item_number2)
    TextView collageNumber2;
    @BindView(R.id.goodlist2_item_collagesinglemoney2)
    TextView collagesinglemoney2;
    @BindView(R.id.goodlist2_item_cutprice2)
    TextView cutprice2;
    @BindView(R.id.goodlist2_item_cutPldPrice2)
    TextView cutPldPrice2;
    @BindView(R.id.goodlist2_item_numberbg2)
    ImageView collageNumberBg2;
    @BindView(R.id.goodlist2_item_collageiv2)
    ImageView collageiv2;
    @BindView(R.id.goodlist2_item_collagemoney2)
    TextView collageMoney2;
    @BindView(R.id.goodlist2_item_bt2)
    TextView bt2;
    @BindView(R.id.goodlist2_item_price)
    TextView price1;
    @BindView(R.id.goodlist2_item_price2)
    TextView price2;

    /**
     * Price and integral strings read by setPriceDisplay1 and setPriceDisplay2; the 1 or 2 suffix
     * selects the slot.
     */
    public String max_integral1, max_integral2, ratio1, ratio2, max_price1, max_price2, shop_price1, shop_price2;
    public String products_id1, products_id2;
    private String displayIntegral1; // 显示积分
    private String displayMoney1; // 显示金额
    private String displayIntegral2; // 显示积分
    private String displayMoney2; // 显示金额
    public String min_integral1, min_integral2, integral1, integral2;
    public String pay_type1, pay_type2;
    /**
     * One dialog field per slot; each accepted tap on the add-to-cart button creates a new dialog
     * and replaces the field.
     */
    public GoodAttributeDialog goodAttributeDialog, goodAttributeDialog2;

    /**
     * Toasts the server message on every reply; only code 0 also posts CarCarRefresh(1) on the
     * default EventBus.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarCarRefresh(1));
            }
        }
    });

    /**
     * On code 0 the callback's object argument is cast to ImageView for the animation event, so a
     * request run through this post must carry an ImageView or the cast throws.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                //加购动画
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                EventBus.getDefault().post(new CarCarRefresh(0));
            }
        }
    });
    /**
     * Original-price labels inside the two limited-time blocks.
     */
    @BindView(R.id.tv_limit_original_1)
    TextView tv_limit_original_1;
    @BindView(R.id.tv_limit_original_2)
    TextView tv_limit_original_2;

    /**
     * Binds both slots in turn; position is captured by the add-to-cart listeners so the animation
     * event can report which row it came from.
     */
    @Override
    public void load(int position, GoodsItem item) {
        try {
            // A non-GoodItem entry throws ClassCastException and an empty list throws
            // IndexOutOfBoundsException; both land in the catch below and hide slot one.
            final GoodItem goodItem = (GoodItem) item.list.get(0);
            // Logs the bound id at error level, prefixed with "1" for the first slot.
            Log.e("load: ","1"+goodItem.id);
            // Holders are reused across positions, so the cut, normal, group and limit blocks are
            // hidden before the branch below re-shows the one this good needs.
            cut.setVisibility(View.GONE);
            normal1.setVisibility(View.GONE);
            collage.setVisibility(View.GONE);
            limit1.setVisibility(View.GONE);
            // Flags are tested in order group, bargain, limit, so a good with is_group and
            // is_bargain both "1" renders as a group buy only.
            if ("1".equals(goodItem.is_group)) {
                collage.setVisibility(View.VISIBLE);
                // For example, group_num 3 shows "3人拼".
                collageNumber.setText(goodItem.group_num + "人拼");
                collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(collagesinglemoney);
                ChangeUtils.setTextColor(collageMoney);
                ChangeUtils.setImageColor(collageiv);
                ChangeUtils.setImageColor(collageNumberBg);
                // impletionList lives on the good and is appended to on every bind, so without
                // this clear each rebind of the same good would add another delivery label.
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                // freight_status "2" adds 自提, "3" adds 同城配送, anything else adds an empty string
                // that setDate filters with TextUtil.isNull; a null freight_status throws here and
                // hides the slot.
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, ll_collage_tab1);
                ll_collage_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {

                cut.setVisibility(View.VISIBLE);
                // Bargain price is formatted by MoneyUtils.setMoney2 with a 0.7f factor, while the
                // original price is shown plainly after 原价¥.
                cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(bt);
                ChangeUtils.setTextColor(cutprice);
                MoneyUtils.setLine(cutPldPrice);
                ChangeUtils.setImageColor(cutiv);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, ll_cut_tab1);
                ll_cut_tab1.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                // Limited-time branch: the button icon is recolored and replaced with
                // limit_to_buy_icon on every bind, and no click listener is set on it here.
                ChangeUtils.setImageColor((ImageView) limitAddcar1.getChildAt(0));
                ((ImageView) limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                // Limit price gets the ¥ prefix before formatting, with a 0.75f factor passed to
                // MoneyUtils.
                limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(limitprice1);
                tv_limit_original_1.setText("原价¥" + goodItem.shop_price);
                MoneyUtils.setLine(tv_limit_original_1);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, limittab1);
                limit1.setVisibility(View.VISIBLE);
            } else {
                // Normal branch, reached only when none of is_group, is_bargain or is_limit equals
                // "1" (null flags also fall through, since the literal is the receiver).
                normal1.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) addCar.getChildAt(0));
                ((ImageView) limitAddcar1.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
                // img is the price text handed to PayStatusUtils: "12.00" gives "12", "12" stays
                // "12", an empty price stays "", and a null shop_price throws and hides the slot.
                String img = "";
                if (!goodItem.shop_price.equals("")) {
                    if (goodItem.shop_price.contains(".")) {
                        if (goodItem.shop_price.contains(".00")) {
                            img = goodItem.shop_price.split("\\.")[0];
                        } else {
                            // Other decimals are rounded up: "12.5" gives 13 and "12.0" gives 12.
                            // A non-numeric value throws NumberFormatException and hides the
                            // card.
                            img = img + ((int) Math.ceil(Float.valueOf(goodItem.shop_price)));
                        }
                    } else {
                        img = goodItem.shop_price;
                    }
                }
                // PayStatusUtils.setPayType fills the integral, money and joiner labels of slot
                // one from pay_type, the good's integral and img.
                PayStatusUtils.setPayType(goodItem.pay_type, integralOne, moneyOne, addOne, goodItem.integral, img);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, tabs1);
                // The listener is replaced on each bind, so it always refers to the good and
                // position of the latest bind of this holder.
                addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Utils.notFastClick gates repeated taps before a dialog is created.
                        if (Utils.notFastClick()) {
                            goodAttributeDialog = new GoodAttributeDialog(context);
                            // The dialog receives the good, its attribute list and cart_file
                            // before show is called.
                            goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    // Fired only when the dialog reports an add; pic1 is passed as
                                    // the view the animation starts from.
                                    EventBus.getDefault().post(new AddCarAnim(pic1, position, null));
                                }
                            });
                        }
                    }
                });
            }
            // Shared tail for every branch: image, sales count and title are set only if the
            // branch above finished without throwing.
            GlideLoader.getInstance().get(context, goodItem.thumb_img, pic1);
            // Sales are shown as 销量 followed by sales_volume as given.
            sale1.setText("销量" + goodItem.sales_volume);
            title1.setText(goodItem.title);
            bg1.setVisibility(View.VISIBLE);
            // Tapping anywhere on the slot opens the detail screen for this good's id; the
            // listener is replaced on each bind.
            bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.id);
                }
            });
        } catch (
                Exception e) {
            // Any exception in the slot hides the whole slot, for example a row whose list holds
            // one good.
            bg1.setVisibility(View.GONE);
        }

        try {
            // Second slot follows the same steps as the first, using the views suffixed 2 and
            // get(1).
            final GoodItem goodItem = (GoodItem) item.list.get(1);
            Log.e("load: ","2"+goodItem.id);
            // Same block reset as the first slot, needed because this holder is reused.
            cut2.setVisibility(View.GONE);
            normal2.setVisibility(View.GONE);
            collage2.setVisibility(View.GONE);
            limit2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {
                collage2.setVisibility(View.VISIBLE);
                collageNumber2.setText(goodItem.group_num + "人拼");
                collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(collagesinglemoney2);
                ChangeUtils.setTextColor(collageMoney2);
                ChangeUtils.setImageColor(collageiv2);
                ChangeUtils.setImageColor(collageNumberBg2);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, ll_collage_tab2);
                ll_collage_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_bargain)) {
                // Bargain block for slot two; the price and button text are recolored in the same
                // way as slot one.
                cut2.setVisibility(View.VISIBLE);
                cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                cutPldPrice2.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(cutprice2);
                ChangeUtils.setTextColor(bt2);
                MoneyUtils.setLine(cutPldPrice2);
                ChangeUtils.setImageColor(cutiv2);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, ll_cut_tab2);
                ll_cut_tab2.setVisibility(View.VISIBLE);
            } else if ("1".equals(goodItem.is_limit)) {
                // Limited-time branch for slot two swaps the icon of limitAddcar2's first child.
                ChangeUtils.setImageColor((ImageView) limitAddcar2.getChildAt(0));
                ((ImageView) limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
                ChangeUtils.setTextColor(limitprice2);
                tv_limit_original_2.setText("原价¥" + goodItem.shop_price);
                MoneyUtils.setLine(tv_limit_original_2);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, limittab2);
                limit2.setVisibility(View.VISIBLE);

            } else {
                normal2.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) addCar2.getChildAt(0));
                // Same price-to-text conversion as slot one: ".00" prices drop their decimals,
                // other decimals are rounded up, prices without a dot pass through.
                String img = "";
                if (!goodItem.shop_price.equals("")) {
                    if (goodItem.shop_price.contains(".")) {
                        if (goodItem.shop_price.contains(".00")) {
                            img = goodItem.shop_price.split("\\.")[0];
                        } else {
                            img = img + ((int) Math.ceil(Float.valueOf(goodItem.shop_price)));
                        }
                    } else {
                        img = goodItem.shop_price;
                    }
                }
                // Fills slot two's integral, money and joiner labels.
                PayStatusUtils.setPayType(goodItem.pay_type, integralTwo, moneyTwo, addTwo, goodItem.integral, img);
                goodItem.impletionList.clear();//先清除
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, tabs2);
                // Slot two's add-to-cart listener, rebuilt on each bind with its own dialog field.
                addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.notFastClick()) {
                            goodAttributeDialog2 = new GoodAttributeDialog(context);
                            goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {
                                    // Animation event starts from pic2 and carries this row's
                                    // position.
                                    EventBus.getDefault().post(new AddCarAnim(pic2, position, null));
                                }
                            });
                        }
                    }
                });
            }
            GlideLoader.getInstance().get(context, goodItem.thumb_img, pic2);
            sale2.setText("销量" + goodItem.sales_volume);
            title2.setText(goodItem.title);
            bg2.setVisibility(View.VISIBLE);
            // Opens the detail screen for slot two's good.
            bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(context, goodItem.id);
                }
            });
        } catch (
                Exception e) {
            // Hides only slot two; slot one keeps whatever was bound above.
            bg2.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the adapter, context and inflated view to the ViewHolder base.
     */
    public CarGoodListView(AppRecyclerAdapter adapter, Context context, View view) {
        super(adapter, context, view);
    }

    /**
     * Rebuilds a label strip: every non-empty delivery label is added, then tag labels are added
     * until their running width passes a scaled 300 limit.
     */
    public void setDate(List<String> impletion, List<TagEntity> tag, LinearLayout tabs) {
        // The strip is cleared first because the holder and its layout are reused between binds.
        tabs.removeAllViews();
        // Size 0 with UNSPECIFIED lets each label measure to its natural width, with no constraint
        // from the parent.
        int imeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int iheight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tabs.measure(imeasure, iheight);
        // Running width of labels; delivery labels count toward the limit even though they are
        // never dropped themselves.
        int width = 0;
        for (int x = 0; x < impletion.size(); x++) {
            //目前是配送方式
            if (!TextUtil.isNull(impletion.get(x))) {
                TextView textView = new TextView(context);
                textView.setText(impletion.get(x));
                ChangeUtils.setTextColor(textView);
                // Text size 17, margins and padding go through ScaleScreenHelperFactory, so they
                // are in its scaled units rather than raw pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                // Measured before being added, so getMeasuredWidth is available for the width
                // budget.
                textView.measure(imeasure, iheight);
                width += (textView.getMeasuredWidth());
                tabs.addView(textView);
            }
        }
        // Tags follow the delivery labels in the same strip and share the same style.
        if (tag.size() > 0) {
            for (int x = 0; x < tag.size(); x++) {
                TextView textView = new TextView(context);
                textView.setText(tag.get(x).name);
                ChangeUtils.setTextColor(textView);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(imeasure, iheight);
                // pos is a copy of x that the lambda can capture.
                int pos = x;
                textView.setOnClickListener(view -> {
                    // All tags of both slots share the single TagClickPost field, so each tap
                    // overwrites tag_bind_goods_id and then executes the request.
                    post.tag_bind_goods_id = tag.get(pos).tag_bind_goods_id;
                    post.execute(false);
                });

                // Measured width includes padding but not margins. Example: labels of 80, 90 and
                // 100 against a limit of 250 reach 270 on the third, which breaks the loop, so
                // that tag and all later ones are not shown.
                width += (textView.getMeasuredWidth());
                // 标签总宽度超出可用宽度时不再添加
                if (width > ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    break;
                } else {
                    tabs.addView(textView);
                }
            }
        }
        // Centers the labels vertically within the strip after all children are added.
        tabs.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Request fired by tag taps; the success callback only calls the base implementation, so the
     * response does not change the row.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String s, int i, BaseModle baseModle) throws Exception {
            super.onSuccess(s, i, baseModle);

        }
    });

    /**
     * Layout inflated for this holder; every id bound above must exist in it.
     */
    @Override
    public int resourceId() {
        return R.layout.good_list2;
    }

    /**
     * Maps a pay_type code to slot one's integral, money and joiner labels using the string fields
     * above; a null pay_type throws NullPointerException from the switch, and an unmatched code
     * leaves the texts unchanged but still recolors them.
     */
    private void setPriceDisplay1(String pay_type) {
        switch (pay_type) {
            // "3" shows integral and money joined by " + ", both taken from the max_ fields.
            case "3":
                addOne.setVisibility(View.VISIBLE);
                addOne.setText(" + ");
                integralOne.setText(max_integral1 + "积分");
                moneyOne.setText("¥" + max_price1);
                break;
            // "1" and "1,3" render the same way: integral only, with the money label hidden.
            case "1":
                integralOne.setText("积分: " + integral1);
                moneyOne.setVisibility(View.GONE);
                break;
            // "2" and "2,3" show money only, using shop_price1, with the integral label hidden.
            case "2":
                moneyOne.setText("¥" + shop_price1);
                integralOne.setVisibility(View.GONE);
                break;
            // "1,2" offers either payment, joined by " 或 ".
            case "1,2":
                addOne.setVisibility(View.VISIBLE);
                addOne.setText(" 或 ");
                integralOne.setText(integral1 + "积分");
                moneyOne.setText("¥" + shop_price1);
                break;
            case "1,3":
                integralOne.setText("积分: " + integral1);
                moneyOne.setVisibility(View.GONE);
                break;
            case "2,3":
                moneyOne.setText("¥" + shop_price1);
                integralOne.setVisibility(View.GONE);
                break;
            // "1,2,3" pairs max_integral1 with shop_price1 rather than max_price1.
            case "1,2,3":
                addOne.setVisibility(View.VISIBLE);
                addOne.setText(" 或 ");
                integralOne.setText(max_integral1 + "积分");
                moneyOne.setText("¥" + shop_price1);
                break;
        }
        // Recoloring runs after the switch for every code, including unmatched ones.
        ChangeUtils.setTextColor(integralOne);
        ChangeUtils.setTextColor(moneyOne);
        ChangeUtils.setTextColor(addOne);
    }

    /**
     * Same mapping as setPriceDisplay1, applied to slot two's labels and the fields suffixed 2.
     */
    private void setPriceDisplay2(String pay_type) {
        switch (pay_type) {
            case "3":
                addTwo.setVisibility(View.VISIBLE);
                addTwo.setText(" + ");
                integralTwo.setText(max_integral2 + "积分");
                moneyTwo.setText("¥" + max_price2);
                break;
            case "1":
                integralTwo.setText("积分: " + integral2);
                moneyTwo.setVisibility(View.GONE);
                break;
            case "2":
                moneyTwo.setText("¥" + shop_price2);
                integralTwo.setVisibility(View.GONE);
                break;
            case "1,2":
                addTwo.setVisibility(View.VISIBLE);
                addTwo.setText(" 或 ");
                integralTwo.setText(integral2 + "积分");
                moneyTwo.setText("¥" + shop_price2);
                break;
            case "1,3":
                integralTwo.setText("积分: " + integral2);
                moneyTwo.setVisibility(View.GONE);
                break;
            case "2,3":
                moneyTwo.setText("¥" + shop_price2);
                integralTwo.setVisibility(View.GONE);
                break;
            // As in slot one, "1,2,3" uses max_integral2 together with shop_price2.
            case "1,2,3":
                addTwo.setVisibility(View.VISIBLE);
                addTwo.setText(" 或 ");
                integralTwo.setText(max_integral2 + "积分");
                moneyTwo.setText("¥" + shop_price2);
                break;
        }
        ChangeUtils.setTextColor(integralTwo);
        ChangeUtils.setTextColor(moneyTwo);
        ChangeUtils.setTextColor(addTwo);
    }

}
