/*
 * Turns a list of GoodItem records into rows of a vlayout DelegateAdapter, stacked in one column
 * by a LinearLayoutHelper. Each row is inflated from good_list1, and its views are reached through
 * a ButterKnife-bound ViewHolder. onBindViewHolder picks one of four layouts from the item's
 * is_group, is_bargain and is_limit flags, fills prices and labels, and passes the label and tag
 * lists to setDate, which builds text chips in the tab row. Tapping a row opens the goods detail
 * screen, and tapping a tag chip reuses one shared TagClickPost request.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.conn.AddCarNoLoginPost;
import com.lc.cardspace.conn.AddCarPost;
import com.lc.cardspace.conn.TagClickPost;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.kefu.connmodle.BaseModle;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodView extends DelegateAdapter.Adapter<GoodView.ViewHolder> {
    public GoodAttributeDialog goodAttributeDialog;
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The caller's list, kept by reference, so changes to it show here once the caller notifies
     * the adapter.
     */
    public List<GoodItem> goodItems;

    /**
     * Returns the helper built in the constructor on every call, so the delegate adapter always
     * sees one linear layout for these rows.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public GoodView(Activity activity, List<GoodItem> goodItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItems = goodItems;
    }

    @Override
    public GoodView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent to get correct layout params, but with attachToRoot false
        // because RecyclerView attaches the view itself. The tree passes through the
        // screen-scaling helper before it is wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_list1, parent, false)));
    }

    @Override
    public void onBindViewHolder(GoodView.ViewHolder holder, int position) {
        // Declared final so the click listeners created below can capture it.
        final GoodItem goodItem = goodItems.get(position);
        // Holders are recycled, so every optional section is hidden first and each branch shows
        // only what it needs. Without this, a row could keep panels from the item it showed
        // before.
        holder.collage.setVisibility(View.GONE);
        holder.normal.setVisibility(View.GONE);
        holder.cut.setVisibility(View.GONE);
        holder.goshop.setVisibility(View.GONE);
        //拼团商品
        if ("1".equals(goodItem.is_group)) {
            // The flags are checked in the order group, bargain, limit, so an item with several
            // flags set renders only as the first one matched.
            holder.normal.setVisibility(View.VISIBLE);
            holder.collage.setVisibility(View.VISIBLE);
            Log.e("load: ", goodItem.group_num + "人团");
            holder.collageNumber.setText(goodItem.group_num + "人团");
            holder.collageMoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.group_price));
            holder.collagesinglemoney.setText("¥" + goodItem.shop_price);
            MoneyUtils.setLine(holder.collagesinglemoney);
            ChangeUtils.setTextColor(holder.collageMoney);
            ChangeUtils.setImageColor(holder.numberbg2);
            ChangeUtils.setImageColor(holder.collagebg);
            // Cleared before refilling because the same GoodItem is bound again each time its row
            // scrolls back, and labels would otherwise pile up.
            goodItem.impletionList.clear();

            if ("1".equals("2")) {
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
            }
            // Freight status 2 or 3 maps to a label. Any other status adds an empty string, which
            // then reaches setDate's TextUtil.isNull check.
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
            //砍价商品
        } else if ("1".equals(goodItem.is_bargain)) {
            holder.normal.setVisibility(View.VISIBLE);
            holder.cut.setVisibility(View.VISIBLE);
            holder.cutprice.setText(MoneyUtils.setMoney2(goodItem.cut_price, 0.7f));
            holder.cutPldPrice.setText("原价¥" + goodItem.shop_price);
            MoneyUtils.setLine(holder.cutPldPrice);
            ChangeUtils.setTextColor(holder.cutprice);
            ChangeUtils.setTextColor(holder.bt);
            ChangeUtils.setImageColor(holder.cutiv);
            goodItem.impletionList.clear();

            if ("1".equals("2")) {
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
            }
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
            //秒杀商品
        } else if ("1".equals(goodItem.is_limit)) {
            holder.normal.setVisibility(View.VISIBLE);
            holder.shopname.setText(goodItem.shopName);
            holder.price1.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.limit_price, 0.75f));
            ChangeUtils.setTextColor(holder.price1);
            goodItem.impletionList.clear();

            if ("1".equals("2")) {
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
            }
            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);
            // Of the four branches, only this one shows the cart box. Its listener is removed, and
            // its first child must be an ImageView, because it is cast, tinted and given the limit
            // icon.
            holder.addcar.setVisibility(View.VISIBLE);
            ChangeUtils.setImageColor((ImageView) holder.addcar.getChildAt(0));
            holder.addcar.setOnClickListener(null);
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
            //普通商品
        } else {

            holder.normal.setVisibility(View.VISIBLE);
            holder.shopname.setText(goodItem.shopName);
            // Only items whose come is 0 get the shop link. The else branch also removes the
            // listener, so a recycled holder cannot open the previous item's shop.
            if (goodItem.come == 0) {
                holder.goshop.setVisibility(View.VISIBLE);
                holder.goshop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store id travels under the extra key integral_order_id, and the
                        // target screen must read it under that same key.
                        activity.startActivity(new Intent(activity, NewShopActivity.class)
                                .putExtra("integral_order_id", goodItem.store_id));
                    }
                });
            } else {
                holder.goshop.setVisibility(View.GONE);
                holder.goshop.setOnClickListener(null);
            }

            if (!goodItem.shop_price.equals("")) {
                if (goodItem.shop_price.contains(".")) {
                    if (goodItem.shop_price.contains(".00")) {
                        String r = goodItem.shop_price.split("\\.")[0];
                    } else {
                        String r = "" + (int) (Float.valueOf(goodItem.shop_price) + 1);
                    }
                } else {
                    String r = goodItem.shop_price;
                }
            }
            goodItem.impletionList.clear();
            if ("1".equals("2")) {
                goodItem.impletionList.add(goodItem.shop.equals("0") ? "自营" : goodItem.shop.equals("2") ? "企业" : "");
            }

            goodItem.impletionList.add(goodItem.freight_status.equals("2") ? "自提" : goodItem.freight_status.equals("3") ? "同城配送" : "");
            setDate(goodItem.impletionList, goodItem.tagList, holder.tabs1);

            // Normal rows hide the cart box and show shop_price, with the ¥ sign, in the integral
            // view in the cblue colour.
            holder.addcar.setVisibility(View.GONE);
            holder.integral.setText("¥" + goodItem.shop_price);
            holder.integral.setTextColor(activity.getResources().getColor(R.color.cblue));

        }
        // Image, sales count and title are filled for every branch, after the branch choice.
        GlideLoader.getInstance().get(activity, goodItem.thumb_img, holder.pic1);
        holder.sales.setText("销量" + goodItem.sales_volume);
        holder.title.setText(goodItem.title);

        //跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // A fresh listener replaces the old one on each bind, so a recycled row always opens
            // the detail page of the item now bound.
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(activity, goodItem.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodItems.size();
    }

    /**
     * Rebuilds chip row v: one chip per label in gettarArrayList, then one clickable chip per tag,
     * with tags stopping once the summed measured widths pass the scaled 600 limit. Label chips
     * are never dropped, but their widths count toward that limit. Example: labels totalling 250
     * and tags measuring 200 and 180 give 450 after the first tag, which is added. The second tag
     * brings the total to 630, so it and every later tag are left out.
     */
    public void setDate(List<String> gettarArrayList, List<TagEntity> tagList, LinearLayout v) {
        // Old chips are removed first because the row view is reused across binds.
        v.removeAllViews();
        // UNSPECIFIED specs let each chip report its natural size without a parent constraint,
        // which is what the width sum needs. A measured width does not include margins.
        int wv = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hv = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(wv, hv);
        int width = 0;

        for (int i = 0; i < gettarArrayList.size(); i++) {
            if (!TextUtil.isNull(gettarArrayList.get(i))) {
                TextView tv = new TextView(activity);
                tv.setText(gettarArrayList.get(i));
                ChangeUtils.setTextColor(tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                tv.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(tv, 1);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(lp);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(tv, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, 6, 2, 6, 2);
                // Measured before being added so its width can join the running total.
                tv.measure(wv, hv);
                width += tv.getMeasuredWidth();
                v.addView(tv);
            }
        }

        if (tagList.size() > 0) {
            for (int i = 0; i < tagList.size(); i++) {
                TextView tv = new TextView(activity);
                tv.setText(tagList.get(i).name);
                ChangeUtils.setTextColor(tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
                tv.setBackgroundResource(R.drawable.shape_fec2);
                ChangeUtils.setstroke(tv, 1);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(lp);

                ScaleScreenHelperFactory.getInstance().loadViewMargin(tv, 0, 0, 9, 0);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, 6, 2, 6, 2);
                tv.measure(wv, hv);
                // Copy of i, because the lambda may only capture an effectively final variable.
                int finalI = i;
                // Every chip shares the one post request, and the clicked tag's id is written into
                // it just before execute. The latest click therefore decides which id is sent.
                tv.setOnClickListener(v1 -> {
                    post.tag_bind_goods_id = tagList.get(finalI).tag_bind_goods_id;
                    post.execute(false);
                });
                width += tv.getMeasuredWidth();
                // The tag that pushes the total over the limit is not added, and break ends the
                // loop, so no later and possibly narrower tag fills the gap.
                if (width > ScaleScreenHelperFactory.getInstance().getWidthHeight(600)) {
                    break;
                } else {
                    v.addView(tv);
                }
            }
        }

        v.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Holds a row's views. ButterKnife.bind in the constructor fills the annotated fields through
     * the generated binding class, so each id here must exist in good_list1 with the declared view
     * type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodlist1_item_pic)
        ImageView pic1;
        @BindView(R.id.goodlist2_item_numberbg2)
        ImageView numberbg2;
        @BindView(R.id.goodlist1_item_collagebg)
        ImageView collagebg;
        @BindView(R.id.goodlist1_item_cutiv)
        ImageView cutiv;
        @BindView(R.id.goodlist1_item_sale)
        TextView sales;
        @BindView(R.id.goodlist1_item_title)
        TextView title;
        @BindView(R.id.goodlist1_item_tab)
        LinearLayout tabs1;
        @BindView(R.id.goodlist1_item_normal)
        RelativeLayout normal;
        @BindView(R.id.goodlist1_item_shopname)
        TextView shopname;
        @BindView(R.id.goodlist1_item_goshop)
        TextView goshop;
        @BindView(R.id.goodlist1_item_price)
        TextView price1;
        @BindView(R.id.goodlist1_item_integral)
        TextView integral;
        @BindView(R.id.goodlist1_item_add)
        TextView add;
        @BindView(R.id.goodlist1_item_money)
        TextView money;
        @BindView(R.id.goodlist1_item_addcar)
        RelativeLayout addcar;
        @BindView(R.id.goodlist1_item_collage)
        RelativeLayout collage;
        @BindView(R.id.goodlist1_item_cut)
        RelativeLayout cut;
        @BindView(R.id.goodlist1_item_number)
        TextView collageNumber;
        @BindView(R.id.goodlist1_item_bt)
        TextView bt;
        @BindView(R.id.goodlist1_item_collagemoney)
        TextView collageMoney;
        @BindView(R.id.goodlist1_item_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.goodlist1_item_cutprice)
        TextView cutprice;
        @BindView(R.id.goodlist1_item_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.goodlist1_item_tag)
        LinearLayout ll_normal_tag;
        @BindView(R.id.goodlist1_item_collage_tab)
        LinearLayout ll_collage_tab;
        @BindView(R.id.goodlist1_item_collage_tag)
        LinearLayout ll_collage_tag;
        @BindView(R.id.goodlist1_item_cut_tab)
        LinearLayout ll_cut_tab;
        @BindView(R.id.goodlist1_item_cut_tag)
        LinearLayout ll_cut_tag;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant, so all rows of this adapter share one view
        // type.
        return 7;
    }

    //加入购物车数据对象
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {

        // Toasts the server message, and only code 0 posts the cart refresh and the add-to-cart
        // animation event. The object o is cast to ImageView, so whatever starts this request must
        // supply an ImageView there.
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
            }
        }
    });

    //加入购物车数据对象
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {

        // Same handling as addCarPost, except the animation event is posted before the cart
        // refresh.
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) o, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
    //点击标签之后
    public TagClickPost post = new TagClickPost(new AsyCallBack<BaseModle>(){

        // Defers entirely to the base callback, so a tag click produces no reaction inside this
        // adapter.
        @Override
        public void onSuccess(String toast, int type, BaseModle t) throws Exception {

            super.onSuccess(toast, type, t);
        }
    });

}
