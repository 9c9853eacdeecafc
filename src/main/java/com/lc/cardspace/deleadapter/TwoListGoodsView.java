/*
 * Serves one section of a vlayout DelegateAdapter that lists goods two per row. Each entry of
 * goodsItem is a row whose list supplies the left item at index 0 and the right item at index 1.
 * onCreateViewHolder inflates and scales the good_list2 row and hands it to ViewHolder, whose
 * fields ButterKnife fills. onBindViewHolder then chooses, per column, exactly one of the collage,
 * cut, limit or normal panels, fills prices, title, sales, image and tag chips through setDate,
 * and wires clicks. Add-to-cart clicks open a GoodAttributeDialog and post EventBus events. Tag
 * chips all send requests through the single TagClickPost field.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.ShopCarGood;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.PayStatusUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.utils.Utils;
import com.lc.kefu.connmodle.BaseModle;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses one LinearLayoutHelper and a single view type, so the rows stack vertically inside whatever
 * DelegateAdapter this section is added to.
 */
public class TwoListGoodsView extends DelegateAdapter.Adapter<TwoListGoodsView.ViewHolder> {


    /**
     * Used for inflating rows, building tag views, loading images, creating dialogs, reading
     * colors and starting the details screen. It is held for the adapter's whole lifetime.
     */
    private Activity activity;
    private String displayMoney1;
    private String displayMoney2;
    private String displayIntegral1;
    private String displayIntegral2;
    /**
     * Backing rows, held as the reference the caller passed in. A caller that changes this list
     * must notify the adapter. Each row's list entries are cast to GoodItem when bound.
     */
    public List<GoodsItem> goodsItem;
    private LayoutHelper layoutHelper;
    /**
     * Replaced by a new dialog on every accepted left-column add-to-cart click, so the field only
     * refers to the most recent one. goodAttributeDialog2 does the same for the right column.
     */
    public GoodAttributeDialog goodAttributeDialog;
    public GoodAttributeDialog goodAttributeDialog2;
    /**
     * On success, shows the server message. With code 0 it also posts a cart refresh, a
     * ShopCarGood with null and "0", and an AddCarAnim built from the callback's object argument.
     * That argument must be an ImageView, or the cast throws inside onSuccess.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
                EventBus.getDefault().post(new AddCarAnim((ImageView) o,0,null));

            }
        }
    });
    /**
     * Same handling as addCarPost for the no-login request, except that the animation event is
     * posted before the two refresh events.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) o,0,null));
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new ShopCarGood(null, "0"));
            }
        }
    });

    /**
     * Only stores its arguments and creates the layout helper. No data is read until the
     * RecyclerView asks for items.
     */
    public TwoListGoodsView(Activity activity, List<GoodsItem> goodsItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodsItem = goodsItems;
    }

    /**
     * Returns the same helper instance every time, which keeps the helper fixed for this section.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    /**
     * viewType is ignored because every row uses the same layout. The inflated root is passed
     * through ScaleScreenHelperFactory.loadViewGroup, and the view it returns becomes the holder's
     * itemView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        view = LayoutInflater.from(activity).inflate(R.layout.good_list2, parent, false);
        ViewHolder viewHolder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
        return viewHolder;
    }

    /**
     * Holds the views of both columns. Suffix 1 or no suffix means the left item, and suffix 2
     * means the right item, with the exceptions collageNumberBg2 and bt2, which belong to the
     * right item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodlist2_item_pic)
        ImageView pic1;
        @BindView(R.id.goodlist2_item_tab)
        LinearLayout tabs1;
        @BindView(R.id.goodlist2_item_price)
        TextView price1;
        @BindView(R.id.goodlist2_item_sale)
        TextView sale1;
        @BindView(R.id.goodlist2_item_title)
        TextView title1;
        @BindView(R.id.goodlist2_item_dist)
        ImageView dist1;

        @BindView(R.id.goodlist2_item)
        LinearLayout bg1;

        @BindView(R.id.goodlist2_item_normal)
        LinearLayout normal1;

        @BindView(R.id.goodlist2_item_limit)
        LinearLayout limit1;
        @BindView(R.id.goodlist2_item_limit_tab)
        LinearLayout limittab1;
        @BindView(R.id.goodlist2_item_limit_price)
        TextView limitprice1;
        @BindView(R.id.goodlist2_item_limit_addcar)
        RelativeLayout limitAddcar1;

        @BindView(R.id.goodlist2_item_limit2)
        LinearLayout limit2;
        @BindView(R.id.goodlist2_item_limit_tab2)
        LinearLayout limittab2;
        @BindView(R.id.goodlist2_item_limit_price2)
        TextView limitprice2;
        @BindView(R.id.goodlist2_item_limit_addcar2)
        RelativeLayout limitAddcar2;


        //拼单
        @BindView(R.id.goodlist2_item_collage)
        RelativeLayout collage;
        @BindView(R.id.goodlist2_item_number)
        TextView collageNumber;
        @BindView(R.id.goodlist2_item_numberbg)
        ImageView collageNumberBg;
        @BindView(R.id.goodlist2_item_numberbg2)
        ImageView collageNumberBg2;
        @BindView(R.id.goodlist2_item_collagemoney)
        TextView collageMoney;
        @BindView(R.id.goodlist2_item_bt2)
        TextView bt2;
        @BindView(R.id.goodlist2_item_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.goodlist2_item_bt)
        TextView bt;

        @BindView(R.id.goodlist2_item_cutiv)
        ImageView cutiv;
        @BindView(R.id.goodlist2_item_collageiv)
        ImageView collageiv;

        @BindView(R.id.goodlist2_item_cut)
        RelativeLayout cut;
        @BindView(R.id.goodlist2_item_cutprice)
        TextView cutprice;
        @BindView(R.id.goodlist2_item_cutPldPrice)
        TextView cutPldPrice;

        @BindView(R.id.goodlist2_item_addcar)
        RelativeLayout addCar;

        @BindView(R.id.goodlist2_item_pic2)
        ImageView pic2;
        @BindView(R.id.goodlist2_item_tab2)
        LinearLayout tabs2;
        @BindView(R.id.goodlist2_item_price2)
        TextView price2;
        @BindView(R.id.goodlist2_item_title2)
        TextView title2;
        @BindView(R.id.goodlist2_item_dist2)
        ImageView dist2;
        @BindView(R.id.goodlist2_item_sale2)
        TextView sale2;

        @BindView(R.id.goodlist2_item2)
        LinearLayout bg2;

        @BindView(R.id.goodlist2_item_normal2)
        LinearLayout normal2;

        @BindView(R.id.goodlist2_item_integral2)
        TextView integral2;
        @BindView(R.id.goodlist2_item_addcar2)
        RelativeLayout addCar2;

        //拼单
        @BindView(R.id.goodlist2_item_collage2)
        RelativeLayout collage2;
        @BindView(R.id.goodlist2_item_number2)
        TextView collageNumber2;
        @BindView(R.id.goodlist2_item_collagemoney2)
        TextView collageMoney2;
        @BindView(R.id.goodlist2_item_collagesinglemoney2)
        TextView collagesinglemoney2;

        @BindView(R.id.goodlist2_item_cutiv2)
        ImageView cutiv2;
        @BindView(R.id.goodlist2_item_collageiv2)
        ImageView collageiv2;

        @BindView(R.id.goodlist2_item_cut2)
        RelativeLayout cut2;
        @BindView(R.id.goodlist2_item_cutprice2)
        TextView cutprice2;
        @BindView(R.id.goodlist2_item_cutPldPrice2)
        TextView cutPldPrice2;

        @BindView(R.id.goodlist2_item_collage_tab)
        LinearLayout ll_collage_tab1;
        @BindView(R.id.goodlist2_item_cut_tab)
        LinearLayout ll_cut_tab1;
        @BindView(R.id.goodlist2_item_collage_tab2)
        LinearLayout ll_collage_tab2;
        @BindView(R.id.goodlist2_item_cut_tab2)
        LinearLayout ll_cut_tab2;

        @BindView(R.id.tv_limit_original_1)
        TextView tv_limit_original_1;

        @BindView(R.id.tv_limit_original_2)
        TextView tv_limit_original_2;
        @BindView(R.id.goodlist2_item_integral1)
        TextView integral1;

        @BindView(R.id.goodlist2_item_add1)
        TextView add1;

        @BindView(R.id.goodlist2_item_money1)
        TextView money1;
        @BindView(R.id.goodlist2_item_add2)
        TextView add2;

        @BindView(R.id.goodlist2_item_money2)
        TextView money2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the left and right columns in two independent try blocks. Any exception, such as a
     * null string field, a failed cast or a missing list entry, makes that column's catch hide its
     * bg container while the other column is still drawn.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // The cast assumes row entries are GoodItem. A ClassCastException lands in the catch
            // below like any other failure.
            GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(0);
            Log.e("load: ", "1" + goodItem.id);
            // The holder is recycled, so all four left panels are hidden first. Each branch below
            // then makes exactly one of them visible again.
            holder.cut.setVisibility(View.GONE);
            holder.normal1.setVisibility(View.GONE);
            holder.limit1.setVisibility(View.GONE);

            holder.collage.setVisibility(View.GONE);
            // is_distribution is dereferenced directly. A null value throws here and hides the
            // whole left column.
            if (goodItem.is_distribution.equals("1")) {
                holder.dist1.setVisibility(View.VISIBLE);
                holder.dist1.setImageResource(R.mipmap.is_distribution);
            } else {
                holder.dist1.setVisibility(View.GONE);
            }
            // The branch order sets priority. An item with is_group "1" shows only the collage
            // panel, even if is_bargain or is_limit is also "1".
            if ("1".equals(goodItem.is_group)) {
                holder.collage.setVisibility(View.VISIBLE);
                holder.collageNumber.setText(goodItem.group_num + "人拼");
                holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney);
                ChangeUtils.setTextColor(holder.collageMoney);
                ChangeUtils.setImageColor(holder.collageiv);
                ChangeUtils.setImageColor(holder.collageNumberBg);
                // impletionList belongs to the item, so it is cleared before labels are added.
                // Otherwise every rebind of the same item would append another delivery label.
                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                // Adds one delivery label: one string when freight_status is "2", another when it
                // is "3", and an empty string otherwise. setDate creates chips only for entries
                // that TextUtil.isNull rejects.
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab1);
                holder.ll_collage_tab1.setVisibility(View.VISIBLE);
            }  else if("1".equals(goodItem.is_bargain)){
                holder.cut.setVisibility(View.VISIBLE);
                holder.cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.bt);
                ChangeUtils.setTextColor(holder.cutprice);
                MoneyUtils.setLine(holder.cutPldPrice);
                ChangeUtils.setImageColor(holder.cutiv);

                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab1);
                holder.ll_cut_tab1.setVisibility(View.VISIBLE);
            }  else if ("1".equals(goodItem.is_limit)){
                // The first child of limitAddcar1 is cast to ImageView and given the limit icon. A
                // layout change that puts anything else at index 0 throws here.
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar1.getChildAt(0));
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setVisibility(View.VISIBLE);
                if(goodItem.is_limit.equals("1")) {
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price,0.75f));
                    holder.tv_limit_original_1.setText("¥"+goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_1);
                }else if(goodItem.is_limit.equals("0")){
                    holder.limitprice1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price,0.75f));
                    holder.tv_limit_original_1.setVisibility(View.GONE);
                }
                ChangeUtils.setTextColor(holder.limitprice1);
                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab1);
                holder.limit1.setVisibility(View.VISIBLE);

            }else {
                // Plain panel: tinted add-to-cart icon, price text and tags, with a click handler
                // that opens the attribute dialog.
                holder.normal1.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar.getChildAt(0));
                String intergal1 ="";
                // Derives a whole number from shop_price. "12.00" yields "12" (the part before the
                // dot). "12.50" has no ".00", so it yields 13 (12.5 + 1, truncated). "12" is kept
                // as is. An empty price leaves the value empty.
                if(!goodItem.shop_price.equals("")){

                   if(goodItem.shop_price.contains(".")){
                       if(goodItem.shop_price.contains(".00")){
                           intergal1 = goodItem.shop_price.split("\\.")[0];
                       }else{
                           intergal1 = intergal1 + (int)(Float.valueOf(goodItem.shop_price)+1);
                       }
                   }else{
                       intergal1 =goodItem.shop_price;
                   }
                   }
                // Clears the labels. The next line hides the limit icon that an earlier
                // limit-panel bind of this recycled holder may have shown.
                goodItem.impletionList.clear();
                ((ImageView) holder.limitAddcar1.getChildAt(0)).setVisibility(View.GONE);
                holder.integral1.setText("¥"+goodItem.shop_price);
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
                // Sets a fresh listener on each bind that captures this goodItem and position. A
                // click therefore always acts on the item most recently bound to the holder.
                holder.addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks that Utils.notFastClick rejects do nothing, so no second dialog
                        // is created.
                        if (Utils.notFastClick()) {
                            goodAttributeDialog = new GoodAttributeDialog(activity);
                            goodAttributeDialog.addData(goodItem, goodItem.attrList, goodItem.cart_file);
                            goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {

                                    // After the dialog reports an add, posts an animation event
                                    // that starts from the left picture and carries the row
                                    // position.
                                    EventBus.getDefault().post(new AddCarAnim( holder.pic1,position,null));

                                }
                            });
                        }
                    }
                });
            }
            // Image, sales and title are set after the branch, so all four panel types share them.
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);
            holder.sale1.setText("销量" + goodItem.sales_volume);
            holder.title1.setText(goodItem.title);
            // Re-shown on every bind because a previous failed bind of this recycled holder may
            // have hidden it.
            holder.bg1.setVisibility(View.VISIBLE);
            holder.bg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(activity, goodItem.id);
                }
            });
        } catch (Exception e) {
            holder.bg1.setVisibility(View.GONE);
        }
        try {
            // Index 1 is the right item. A row whose list holds a single entry throws here, which
            // hides bg2 and leaves the right half empty.
            GoodItem goodItem = (GoodItem) goodsItem.get(position).list.get(1);
            Log.e("load: ", "2" + goodItem.id);
            holder.cut2.setVisibility(View.GONE);
            holder.normal2.setVisibility(View.GONE);
            holder.limit2.setVisibility(View.GONE);

            if (goodItem.is_distribution.equals("1")) {
                holder.dist2.setVisibility(View.VISIBLE);
                holder.dist2.setImageResource(R.mipmap.is_distribution);
            } else {
                holder.dist2.setVisibility(View.GONE);
            }
            // Hidden here rather than with the other three panels above, but still before the
            // branch that may show it again.
            holder.collage2.setVisibility(View.GONE);
            if ("1".equals(goodItem.is_group)) {
                holder.collage2.setVisibility(View.VISIBLE);
                holder.collageNumber2.setText(goodItem.group_num + "人拼");
                holder.collageMoney2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
                holder.collagesinglemoney2.setText("¥" + goodItem.shop_price);
                MoneyUtils.setLine(holder.collagesinglemoney2);
                ChangeUtils.setTextColor(holder.collageMoney2);
                ChangeUtils.setImageColor(holder.collageiv2);
                ChangeUtils.setImageColor(holder.collageNumberBg2);
                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_collage_tab2);
                holder.ll_collage_tab2.setVisibility(View.VISIBLE);
            } else if("1".equals(goodItem.is_bargain)){
                holder.cut2.setVisibility(View.VISIBLE);
                holder.cutprice2.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
                holder.cutPldPrice2.setText("原价¥" + goodItem.shop_price);
                ChangeUtils.setTextColor(holder.cutprice2);
                ChangeUtils.setTextColor(holder.bt2);
                MoneyUtils.setLine(holder.cutPldPrice2);
                ChangeUtils.setImageColor(holder.cutiv2);
                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.ll_cut_tab2);
                holder.ll_cut_tab2.setVisibility(View.VISIBLE);
            }else if ("1".equals(goodItem.is_limit)){
                // As on the left, the limit container's first child must be an ImageView for this
                // cast to succeed.
                ChangeUtils.setImageColor((ImageView) holder.limitAddcar2.getChildAt(0));
                ((ImageView) holder.limitAddcar2.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
                if(goodItem.is_limit.equals("1")) {
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price,0.75f));
                    holder.tv_limit_original_2.setText("¥"+goodItem.shop_price);
                    MoneyUtils.setLine(holder.tv_limit_original_2);
                }else if(goodItem.is_limit.equals("0")){
                    holder.limitprice2.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.shop_price,0.75f));
                    holder.tv_limit_original_2.setVisibility(View.GONE);
                }

                ChangeUtils.setTextColor(holder.limitprice2);
                MoneyUtils.setLine(holder.tv_limit_original_2);
                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.limittab2);
                holder.limit2.setVisibility(View.VISIBLE);
            } else {
                holder.normal2.setVisibility(View.VISIBLE);
                ChangeUtils.setImageColor((ImageView) holder.addCar2.getChildAt(0));
                 String intergal = "";
                // Same whole-number derivation as the left column: "8.00" yields "8" and "8.3"
                // yields 9.
                if(!goodItem.shop_price.equals("")){
                    if(goodItem.shop_price.contains(".")){
                        if(goodItem.shop_price.contains(".00")){
                            intergal = goodItem.shop_price.split("\\.")[0];
                        }else{
                            intergal = intergal + (int)(Float.valueOf(goodItem.shop_price)+1);
                        }
                    }else{
                        intergal = goodItem.shop_price;
                    }
                }
                // Passes pay_type, the item's integral and the derived whole-number price to
                // PayStatusUtils.setPayType, which fills integral2, money2 and add2.
                PayStatusUtils.setPayType(goodItem.pay_type, holder.integral2, holder.money2, holder.add2, goodItem.integral,intergal);
                goodItem.impletionList.clear();
                if ("1".equals("2")) {
                    goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : (goodItem.shop.equals("2") ? "企业" : ""));
                }
                goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : (goodItem.freight_status.equals("3") ? "同城配送" : ""));
                setDate(goodItem.impletionList, goodItem.tagList, holder.tabs2);
                // Like the left listener, it captures this goodItem and position and is replaced
                // on each bind.
                holder.addCar2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.notFastClick()) {
                            goodAttributeDialog2 = new GoodAttributeDialog(activity);
                            goodAttributeDialog2.addData(goodItem, goodItem.attrList, goodItem.cart_file);

                            goodAttributeDialog2.show(new GoodAttributeDialog.OnAddCar() {
                                @Override
                                public void onAdd() {


                                    // The animation event starts from the right picture, pic2, and
                                    // carries the same row position as the left one.
                                    EventBus.getDefault().post(new AddCarAnim( holder.pic2,position,null));

                                }
                            });
                        }
                    }
                });
            }
            // Shared fields for the right item, set for every panel type.
            GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic2);
            holder.sale2.setText("销量" + goodItem.sales_volume);
            holder.title2.setText(goodItem.title);
            holder.bg2.setVisibility(View.VISIBLE);
            holder.bg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodDeatilsActivity.StartActivity(activity, goodItem.id);
                }
            });
            // Runs whatever panel was chosen, so integral2 ends up showing shop_price in the cblue
            // color. The line after it hides the first child of addCar2.
            holder.integral2.setText("¥"+goodItem.shop_price);
            holder.integral2.setTextColor(activity.getResources().getColor(R.color.cblue));
            ((ImageView)holder.addCar2.getChildAt(0)).setVisibility(View.GONE);
        } catch (Exception e) {
            holder.bg2.setVisibility(View.GONE);
        }
    }

    /**
     * Counts rows, not goods. Each row shows at most the first two entries of its list.
     */
    @Override
    public int getItemCount() {
        return goodsItem.size();
    }

    /**
     * Returns the same type for every position, so any holder of this adapter can be reused for
     * any row.
     */
    @Override
    public int getItemViewType(int position) {
        return 5;
    }
    // 文字标签

    public void setDate(List<String> lableList, List<TagEntity> taglist, LinearLayout tabs) {
        // Rebuilds a tag row: one chip per non-empty label, then one clickable chip per TagEntity
        // until the summed measured width passes the limit. The row is cleared first because the
        // same LinearLayout is refilled on every bind.
        tabs.removeAllViews();


        // Zero-size UNSPECIFIED specs let measure report each view's natural width without any
        // parent constraint.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tabs.measure(w, h);


        // Running width of every chip added so far. Label chips count toward it but are never
        // dropped themselves.
        int count = 0;
        int length = lableList.size();
        for (int i = 0; i < length; i++) {
            if (!TextUtil.isNull(lableList.get(i))) {
                final TextView button = new TextView(activity);
                button.setText(lableList.get(i));

                ChangeUtils.setTextColor(button);
                // Text size and the margin and padding below are scaled through
                // ScaleScreenHelperFactory, so chips match the scaled row.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                button.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(button, 1);
                button.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ScaleScreenHelperFactory.getInstance().loadViewMargin(button, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(button, 6, 2, 6, 2);
                // Each chip is measured before it is added so that its width can be included in
                // count.
                button.measure(w, h);
                count += button.getMeasuredWidth();
                tabs.addView(button);
            }
        }

        // Tag chips come after label chips, so the labels take width first and can leave room for
        // fewer tags.
        if(taglist.size()>0){
            for (int i = 0; i < taglist.size(); i++) {
                TextView textView = new TextView(activity);
                textView.setText(taglist.get(i).name);
                ChangeUtils.setTextColor(textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                textView.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(textView, 1);
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                ScaleScreenHelperFactory.getInstance().loadViewMargin(textView, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 6, 2, 6, 2);
                textView.measure(w, h);
                // The lambda needs an effectively final copy of the index, because i keeps
                // changing.
                int finalI = i;
                textView.setOnClickListener(view -> {
                    // Every chip uses the single post field, setting its tag_bind_goods_id
                    // immediately before execute.
                    post.tag_bind_goods_id = taglist.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                // stop adding tags once the total width exceeds the available space
                count += textView.getMeasuredWidth();
                // With 60 px of label chips and three 100 px tags against a 250 px limit, count
                // goes 160 (added), then 260 (break). Only one tag is shown, and all later tags
                // are skipped.
                if (count > ScaleScreenHelperFactory.getInstance().getWidthHeight(300)) {
                    break;
                } else {
                    tabs.addView(textView);
                }

            }
        }
        // Applied after the children are added. It centers the chips vertically within the row.
        tabs.setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * Shared by every tag chip in every row. Its callback only delegates to the base onSuccess, so
     * a tag click leaves no visible result in this adapter.
     */
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int what, BaseModle modle) throws Exception {
            super.onSuccess(toast, what, modle);
        }
    });

}
