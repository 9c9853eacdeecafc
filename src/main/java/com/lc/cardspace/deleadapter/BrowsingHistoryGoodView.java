/*
 * Shows browsing-history goods as rows of a shared list, one CollectGoodItem per position, through
 * BaseCarAdapter. onBindViewHolder first resets the optional panels, then chooses exactly one of
 * four layouts: group buy, bargain, time-limited or plain. It tests them in that order, so an item
 * flagged for several shows only the first. The first three route the action button to the details
 * screen; the plain one opens GoodAttributeDialog and posts AddCarAnim from the dialog's onAdd
 * callback. isDeleteType switches row taps between toggling item.isDelete and opening details, and
 * the two post fields report cart results over EventBus.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.conn.AddCarNoLoginPost;
import com.lc.cardspace.conn.AddCarPost;
import com.lc.cardspace.dialog.GoodAttributeDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.AddCarAnim;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.recycler.item.CollectGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.PayStatusUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Type 2 rows for the browsing-history list; l, context, isDeleteType and accounting() all come
 * from BaseCarAdapter.
 */
public class BrowsingHistoryGoodView extends BaseCarAdapter<BrowsingHistoryGoodView.ViewHolder> {

    /**
     * The list is handed to the base class, which keeps it as l; onBindViewHolder reads entries
     * from it by position.
     */
    public BrowsingHistoryGoodView(ArrayList<Item> list, Context context, VirtualLayoutManager gridlayout) {
        super(list, context, gridlayout);
    }

    @Override
    public BrowsingHistoryGoodView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout for every viewType; inflated with attachToRoot false so RecyclerView can
        // attach it, then passed through ScaleScreenHelperFactory before the holder binds its
        // views.
        BrowsingHistoryGoodView.ViewHolder holder = new BrowsingHistoryGoodView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_browsing_history_good, parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        // Only holders made by onCreateViewHolder above arrive here, so the cast holds.
        BrowsingHistoryGoodView.ViewHolder holder = (BrowsingHistoryGoodView.ViewHolder) parent;

        // Every entry of l must be a CollectGoodItem, or this cast throws ClassCastException.
        CollectGoodItem item = (CollectGoodItem) l.get(position);

        // Both branches set visibility because a recycled holder keeps what the previous item set;
        // isdate decides whether this row carries the date header.
        if (item.isdate) {
            holder.data.setVisibility(View.VISIBLE);
            holder.date.setText(item.date);
        } else {
            holder.data.setVisibility(View.GONE);
        }
        GlideLoader.getInstance().get(context, item.file, holder.image);
        holder.title.setText(item.goods_name);

        // Builds a whole-number price for the pay-type views. Empty stays "". "12.00" keeps the
        // part before the dot, "12". Any other decimal rounds up, so "12.30" gives 13 and
        // "12.05" gives 13. A value with no dot is used as is. The first check is a substring
        // test, so "12.005" also yields "12".
        String shop_price = "";
        // A null shop_price throws NullPointerException here, and a dotted value that is not a
        // number makes Float.valueOf throw NumberFormatException.
        if (!item.shop_price.equals(""))
            if (item.shop_price.contains(".")) {
                if (item.shop_price.contains(".00")) {
                    shop_price = item.shop_price.split("\\.")[0];
                } else {
                    shop_price = "" + (int) Math.ceil(Float.valueOf(item.shop_price));
                }
            } else {
                shop_price = item.shop_price;
            }
        // Receives the rounded shop_price from above, not the raw string, together with
        // item.integral and pay_type.
        PayStatusUtils.setPayType(item.pay_type, holder.integral, holder.money, holder.add, item.integral, shop_price);
        ChangeUtils.setTextColor(holder.price);
        // Hidden here; only the time-limited and plain branches below make it visible again.
        holder.price.setVisibility(View.GONE);

        // Reset before the branch choice so a recycled row shows only the panel of the branch
        // taken for this item.
        holder.collage.setVisibility(View.GONE);
        holder.cut.setVisibility(View.GONE);
        holder.tv_limit.setVisibility(View.GONE);


        // Each flag is compared to "1" by calling equals on the field, so a null flag throws;
        // is_group wins over is_bargain, which wins over limit_state.
        if (item.is_group.equals("1")) {//拼团
            Log.e("什么商品", "什么商品");
            ChangeUtils.setImageColor(holder.numberbg);

            holder.price.setVisibility(View.GONE);
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.group_icon);
            // A new listener replaces the old one on every bind and captures this item, so a tap
            // opens details for the goods_id currently shown.
            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });

            holder.collage.setVisibility(View.VISIBLE);
            // For group_num "3" the label reads "3人拼"; the group price goes through MoneyUtils
            // while the single price is the raw shop_price.
            holder.collageNumber.setText(item.group_num + "人拼");
            holder.collagemoney.setText(MoneyUtils.setMoneyAndSymbol("¥" + item.group_price));
            holder.collagesinglemoney.setText("¥" + item.shop_price);
            ChangeUtils.setTextColor(holder.collagemoney);

        } else if (item.is_bargain.equals("1")) {
            Log.e("什么商品1", "什么商品1");

            holder.price.setVisibility(View.GONE);
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.cut_price_icon);
            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });
            holder.cut.setVisibility(View.VISIBLE);
            holder.cut.setVisibility(View.VISIBLE);
            // The cut price comes from MoneyUtils.setMoney2 with cut_price and 0.7f, and the text
            // below shows the raw shop_price after "原价".
            holder.cutprice.setText("¥" + MoneyUtils.setMoney2(item.cut_price, 0.7f));
            holder.cutPldPrice.setText("原价¥" + item.shop_price);

            ChangeUtils.setTextColor(holder.bt);
            ChangeUtils.setTextColor(holder.cutprice);

            MoneyUtils.setLine(holder.cutPldPrice);
        } else if (item.limit_state.equals("1")) {
            Log.e("什么商品2", "什么商品2");

            holder.price.setVisibility(View.VISIBLE);
            // The visible price is time_limit_price; shop_price moves to tv_limit beside it.
            holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + item.time_limit_price));

            holder.tv_limit.setVisibility(View.VISIBLE);
            holder.tv_limit.setText("¥" + item.shop_price);

            MoneyUtils.setLine(holder.tv_limit);

            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);

            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);

                }
            });
        } else {
            Log.e("什么商品3", "什么商品3");
            holder.price.setVisibility(View.VISIBLE);
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.add_car_icon);

            // Only branch whose button does not open the details screen.
            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built only when Utils.notFastClick() returns true, so a tap it
                    // rejects does nothing.
                    if (Utils.notFastClick()) {
                        // A fresh dialog per tap, stored in the public field; the previous
                        // reference is overwritten.
                        goodAttributeDialog = new GoodAttributeDialog(context);
                        goodAttributeDialog.addData(item, item.attrList, item.cart_file);
                        goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                            @Override
                            public void onAdd() {
                                // Uses this row's image view as the source view of the add-to-cart
                                // animation event.
                                EventBus.getDefault().post(new AddCarAnim(holder.image, 0, null));
                            }
                        });
                    }
                }
            });
        }
        // Must follow the branches, since each one sets the icon image that this tints.
        ChangeUtils.setImageColor(((ImageView) holder.addcar.getChildAt(0)));

        // While isDeleteType is true every row shows its check box and a tap selects rather than
        // navigates.
        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
            // Shows the stored selection so a recycled row reflects this item, not the last one
            // bound.
            holder.check.setCheck(item.isDelete, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the item itself, so the choice survives recycling;
                    // accounting() then runs with the updated list.
                    item.isDelete = !item.isDelete;
                    accounting();
                }
            });
        } else {
            holder.checkLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });
        }

        // Both branches set both panels and the background, since a recycled row may come from an
        // item in the other state.
        if (item.is_invalid.equals("1")) {
            holder.rl_content.setVisibility(View.GONE);
            holder.rl_good_invalid.setVisibility(View.VISIBLE);
            holder.iv.setImageResource(R.drawable.good_invalid);
            holder.tv.setText("已下架");
            holder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.f6));
        } else {
            holder.rl_good_invalid.setVisibility(View.GONE);
            holder.rl_content.setVisibility(View.VISIBLE);
            holder.ll_bg.setBackgroundResource(R.drawable.layer_white_solid_ee_bottom);
        }
    }


    /**
     * Every position reports type 2; BuccessBottomView and BuccessLienceView use 6 and 7, so
     * holders of these adapters are not mixed when their rows share one RecyclerView pool.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Fields are package-private so BrowsingHistoryGoodView$ViewHolder_ViewBinding can assign
     * them; ButterKnife.bind in the constructor fills all of them, and a missing id fails there.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.browsing_history_good_check_layout)
        View checkLayout;
        @BindView(R.id.browsing_history_good_check)
        CheckView check;
        @BindView(R.id.browsing_history_good_image)
        ImageView image;
        @BindView(R.id.browsing_history_good_title)
        TextView title;
        @BindView(R.id.browsing_history_good_price)
        TextView price;
        @BindView(R.id.browsing_history_good_addcar)
        RelativeLayout addcar;
        @BindView(R.id.browsing_history_good_collage)
        RelativeLayout collage;
        @BindView(R.id.browsing_history_collage_number)
        TextView collageNumber;
        @BindView(R.id.browsing_history_good_collagemoney)
        TextView collagemoney;
        @BindView(R.id.browsing_history_good_collagesinglemoney)
        TextView collagesinglemoney;
        @BindView(R.id.browsing_history_good_cut)
        RelativeLayout cut;
        @BindView(R.id.browsing_history_good_bt)
        TextView bt;
        @BindView(R.id.browsing_history_collage_numberbg)
        ImageView numberbg;
        @BindView(R.id.browsing_history_good_cutprice)
        TextView cutprice;
        @BindView(R.id.browsing_history_good_cutPldPrice)
        TextView cutPldPrice;
        @BindView(R.id.browsing_history_data)
        ViewGroup data;
        @BindView(R.id.browsing_history_date)
        TextView date;
        @BindView(R.id.tv_limit)
        TextView tv_limit;
        @BindView(R.id.rl_good_invalid)
        RelativeLayout rl_good_invalid;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.browsing_history_good_integral)
        TextView integral;
        @BindView(R.id.browsing_history_good_add)
        TextView add;
        @BindView(R.id.browsing_history_good_money)
        TextView money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Last dialog opened by an add-to-cart tap; null until the first such tap.
     */
    public GoodAttributeDialog goodAttributeDialog;

    /**
     * Shows info.message on every success, but posts CarRefresh and AddCarAnim only when info.code
     * is 0; data is cast to ImageView without a check, so the request must carry one.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object data, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new AddCarAnim((ImageView) data, 0, null));
            }

        }
    });

    /**
     * Same handling as addCarPost, except AddCarAnim is posted before CarRefresh.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object data, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) data, 0, null));
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
}
