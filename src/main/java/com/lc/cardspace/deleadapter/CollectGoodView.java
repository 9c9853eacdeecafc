/*
 * Adapts a list of collected goods into RecyclerView rows for a VirtualLayoutManager, using one
 * row layout for every item. onBindViewHolder fills each row from a CollectGoodItem and picks a
 * price style by promotion flag: group buy, bargain, time-limited or plain. It switches between a
 * delete mode, where taps toggle item.isDelete, and a normal mode, where taps open the goods
 * details, and it greys out items with is_invalid "1". Click handlers change the item objects and
 * then ask for a rebind. The two request callbacks at the end post cart events through EventBus
 * when a call returns code 0.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
import com.lc.cardspace.activity.PriceReductionActivity;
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
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CollectGoodView extends BaseCarAdapter<CollectGoodView.ViewHolder> {

    /**
     * Same context that was passed to the base constructor. It is used only for resource colors in
     * the invalid-item styling.
     */
    public Context mContext;

    public CollectGoodView(ArrayList<Item> l, Context context, VirtualLayoutManager mLayoutManager) {
        super(l, context, mLayoutManager);
        mContext = context;
    }

    /**
     * Every position reports type 2, so all rows share one holder type and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root is cast to ViewGroup, so it must be one. It is inflated against parent
        // without attaching, then passed through ScaleScreenHelperFactory.loadViewGroup before
        // being wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.item_collect_good_view, parent, false)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collect_item_pic)
        ImageView image;
        @BindView(R.id.collect_item_title)
        TextView title;
        @BindView(R.id.collect_item_price)
        TextView price;
        @BindView(R.id.collect_item_integral)
        TextView integral;
        @BindView(R.id.collect_item_add)
        TextView add;
        @BindView(R.id.collect_item_money)
        TextView money;

        @BindView(R.id.collect_item_layout)
        View checkLayout;
        @BindView(R.id.collect_item_check)
        CheckView check;

        @BindView(R.id.collect_item_jjtz)
        TextView jjtz;
        @BindView(R.id.collect_item_dyj)
        TextView dyj;
        @BindView(R.id.collect_item_limit)
        TextView limit;
        @BindView(R.id.collect_item_cut)
        TextView cut;
        @BindView(R.id.collect_item_addcar)
        RelativeLayout addcar;
        @BindView(R.id.collect_item_group)
        RelativeLayout group;
        @BindView(R.id.tv_origin)
        TextView tv_origin;

        @BindView(R.id.rl_shop_invalid)
        RelativeLayout rl_shop_invalid;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        /**
         * Snapshot of the row's styling as inflated. Binding an invalid item overwrites the title
         * color and both backgrounds, and because holders are recycled, a later valid item
         * restores them from these values.
         */
        ColorStateList titleColors;
        Drawable.ConstantState rlBgState;
        Drawable.ConstantState llBgState;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind must run first. Before it, title, rl_bg and ll_bg are null and the snapshot
            // lines below would throw.
            ButterKnife.bind(this, itemView);
            titleColors = title.getTextColors();
            // A ConstantState is kept rather than the Drawable, so each restore calls newDrawable
            // and gets its own instance. A layout without a background stores null and is restored
            // to no background.
            rlBgState = rl_bg.getBackground() == null ? null : rl_bg.getBackground().getConstantState();
            llBgState = ll_bg.getBackground() == null ? null : ll_bg.getBackground().getConstantState();
        }
    }

    /**
     * Replaced with a new dialog on every accepted add-to-cart tap in the plain-price branch, so
     * it holds only the most recent one.
     */
    public GoodAttributeDialog goodAttributeDialog;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Items in l must be CollectGoodItem instances, or this cast throws ClassCastException.
        CollectGoodItem item = (CollectGoodItem) l.get(position);

        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkLayout.setVisibility(View.GONE);
        }

        GlideLoader.getInstance().get(context, item.file, holder.image);
        holder.title.setText(item.goods_name);
        ChangeUtils.setTextColor(holder.cut);
        ChangeUtils.setImageColor((ImageView) holder.addcar.getChildAt(0));
        // A recycled holder may still show badges from another item. The group, bargain and limit
        // badges are hidden first, and only the matching branch shows one again.
        holder.group.setVisibility(View.GONE);
        holder.cut.setVisibility(View.GONE);
        holder.limit.setVisibility(View.GONE);

        // Flags are tested in the order group, bargain, limit, so an item with several set to "1"
        // takes the first match. Each promo branch shows the shop price as a second price styled
        // by MoneyUtils.setLine and swaps the icon in addcar's first child. In these branches the
        // add-car tap opens the details page instead of adding to the cart.
        if (item.is_group.equals("1")) {
            holder.tv_origin.setVisibility(View.VISIBLE);
            holder.tv_origin.setText("¥" + item.shop_price);
            MoneyUtils.setLine(holder.tv_origin);
            holder.price.setText("¥" + MoneyUtils.setMoney(item.group_price, 0.8f));
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.group_icon);
            holder.group.setVisibility(View.VISIBLE);
            ChangeUtils.setImageColor((ImageView) holder.group.getChildAt(0));
            ((TextView) holder.group.getChildAt(1)).setText(item.group_num + "人拼");

            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });

        } else if (item.is_bargain.equals("1")) {
            holder.tv_origin.setVisibility(View.VISIBLE);
            holder.tv_origin.setText("原价:¥" + item.shop_price);
            MoneyUtils.setLine(holder.tv_origin);
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥"+item.cut_price,0.8f));
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.cut_price_icon);
            holder.cut.setVisibility(View.VISIBLE);

            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });

        } else if (item.limit_state.equals("1")) {
            holder.tv_origin.setVisibility(View.VISIBLE);
            holder.tv_origin.setText("¥" + item.shop_price);
            MoneyUtils.setLine(holder.tv_origin);
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥"+item.time_limit_price,0.8f));
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.limit_to_buy_icon);
            holder.limit.setVisibility(View.VISIBLE);
            ChangeUtils.setViewColor(holder.limit);

            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });

        } else {
            // Only this branch hides the second price and calls PayStatusUtils.setPayType. That
            // call gets the integral amount and the shop price as money, which is an empty string
            // when shop_price is empty.
            holder.tv_origin.setVisibility(View.GONE);

            String money = "";
            if (!item.shop_price.equals("")) {
                if (item.shop_price.contains(".")) {
                    // "25.00" becomes "25". A value such as "25.5" is rounded up to 26. A value
                    // with no dot, such as "25", passes through unchanged. A dotted value that is
                    // not a number throws NumberFormatException.
                    if (item.shop_price.contains(".00")) {
                        money = item.shop_price.split("\\.")[0];
                    } else {
                        int roundedUp = (int) Math.ceil(Float.valueOf(item.shop_price));
                        money = roundedUp + "";
                    }
                } else {
                    money = item.shop_price;
                }
            }
            PayStatusUtils.setPayType(item.pay_type, holder.integral, holder.money, holder.add, item.integral, money);
            ((ImageView) holder.addcar.getChildAt(0)).setImageResource(R.drawable.add_car_icon);
            holder.addcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only taps that Utils.notFastClick accepts build a new dialog. When the user
                    // adds from that dialog, onAdd posts an AddCarAnim with this row's image view.
                    if (Utils.notFastClick()) {
                        goodAttributeDialog = new GoodAttributeDialog(context);
                        goodAttributeDialog.addData((CollectGoodItem) item , item.attrList, item.cart_file);
                        goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
                            @Override
                            public void onAdd() {
                                EventBus.getDefault().post(new AddCarAnim(holder.image, 0 ,null));
                            }
                        });
                    }
                }
            });
        }
        ChangeUtils.setTextColor(holder.price);

        // In delete mode, the check view is set from item.isDelete only here, at bind time. A row
        // tap flips the flag and calls the inherited accounting(). Otherwise a tap opens the goods
        // details for goods_id.
        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
            holder.check.setCheck(item.isDelete, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

        // When price is 0, jjtz is shown only for pay_type "2" and dyj is hidden. When price is
        // nonzero, jjtz is hidden and dyj shows the subscription price, again only for pay_type
        // "2".
        if (item.price == 0) {
            if (item.pay_type.equals("2")) {
                holder.jjtz.setVisibility(View.VISIBLE);
            } else {
                holder.jjtz.setVisibility(View.GONE);
            }
            holder.dyj.setVisibility(View.GONE);
            holder.jjtz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback parses data with Float.valueOf, so a non-numeric string throws
                    // NumberFormatException, and stores the result in item.price.
                    // notifyDataSetChanged then rebinds every row. A value such as "12.5" moves
                    // this row into the dyj branch below, which shows 订阅价¥ with the formatted
                    // price.
                    PriceReductionActivity.StartActivity(context, item.goods_id, item.store_id, item.shop_price, new PriceReductionActivity.Price() {
                        @Override
                        public void onPrice(String data) {
                            item.price = Float.valueOf(data);
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            holder.jjtz.setVisibility(View.GONE);

            if (item.pay_type.equals("2")) {
                holder.dyj.setVisibility(View.VISIBLE);
                holder.dyj.setText("订阅价¥" + UtilFormat.getInstance().formatPrice(item.price));

                holder.dyj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PriceReductionActivity.StartActivity(context, item.goods_id, item.store_id, item.shop_price, new PriceReductionActivity.Price() {
                            @Override
                            public void onPrice(String data) {
                                item.price = Float.valueOf(data);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            } else {
                holder.dyj.setVisibility(View.GONE);
            }
        }

        // This runs after the block above, so promoted items never show jjtz, even with pay_type
        // "2". dyj is left as the block above set it.
        if (item.is_bargain.equals("1") || item.limit_state.equals("1") || item.is_group.equals("1")) {
            holder.jjtz.setVisibility(View.GONE);
        }

        // Invalid items get grey backgrounds and text, the overlay, and no add-car button or
        // subscription links. setBackgroundColor replaces the background drawables, which is why
        // the valid branch restores the holder's snapshots instead of only resetting visibility.
        if (item.is_invalid.equals("1")){
            holder.rl_shop_invalid.setVisibility(View.VISIBLE);
            holder.rl_bg.setBackgroundColor(mContext.getResources().getColor(R.color.f6));
            holder.tv.setText("已下架");
            holder.iv.setImageResource(R.drawable.good_invalid);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.d9));
            holder.price.setTextColor(mContext.getResources().getColor(R.color.d9));
            holder.ll_bg.setBackgroundColor(mContext.getResources().getColor(R.color.f6));
            holder.dyj.setVisibility(View.GONE);
            holder.jjtz.setVisibility(View.GONE);
            holder.addcar.setVisibility(View.GONE);
        }else {
            holder.rl_shop_invalid.setVisibility(View.GONE);
            holder.addcar.setVisibility(View.VISIBLE);
            holder.title.setTextColor(holder.titleColors);
            holder.rl_bg.setBackgroundDrawable(holder.rlBgState == null ? null : holder.rlBgState.newDrawable());
            holder.ll_bg.setBackgroundDrawable(holder.llBgState == null ? null : holder.llBgState.newDrawable());
        }
    }

    /**
     * Callback for AddCarPost. Any success shows info.message, and only code 0 also posts
     * CarRefresh(0) and an AddCarAnim. The third callback argument is cast to ImageView, so it
     * must be an ImageView or null.
     */
    public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object imageView, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                EventBus.getDefault().post(new AddCarAnim((ImageView) imageView, 0 ,null));
            }

        }
    });

    /**
     * Same handling as addCarPost, except the animation event is posted before the refresh.
     */
    public AddCarNoLoginPost addCarNoLoginPost = new AddCarNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object imageView, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddCarAnim((ImageView) imageView, 0 ,null));
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }
    });
}
