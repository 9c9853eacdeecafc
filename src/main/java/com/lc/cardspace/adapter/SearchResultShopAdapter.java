/*
 * Fills a RecyclerView of shop search results, one row per entry of the list the caller supplies.
 * onBindViewHolder reads the entry at the row's position and sets the shop details, a nested list
 * of coupon titles, up to three goods cards and up to two label chips. It also wires click
 * handlers that open shop or goods details, or pass the row's position and click type to the
 * ClickListener. The adapter never changes an entry's clickType itself, so a collapsed or expanded
 * row changes only after setList or another notify call rebinds it. The fields size, adapter,
 * listItem and shopItem1 are rewritten on every bind and hold only the most recently bound row's
 * values.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.conn.ShopSearchList;
import com.lc.cardspace.recycler.item.ShopItem1;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holders are created as the inner ViewHolder but bound through the generic
 * RecyclerView.ViewHolder type, so each use in onBindViewHolder casts back to ViewHolder.
 */
public class SearchResultShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing data, held by reference. Changes to it show on screen only after a notify call, such
     * as the one in setList.
     */
    private List<ShopSearchList.ResultBean.DataBean> list;
    /**
     * Read only by the llClick handler. Set it with setmListener before that area can be tapped.
     */
    private ClickListener mListener;
    private HomeSelectedItemAdapter adapter;
    /**
     * Activity count of the last bound row. It is shared across binds and recomputed before each
     * use.
     */
    private int size;

    ShopItem1 shopItem1 = new ShopItem1();

    List<ShopItem1> listItem = new ArrayList<>();

    private String distanceNew;

    public SearchResultShopAdapter(Context context, List<ShopSearchList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the whole data set and redraws every row.
     */
    public void setList(List<ShopSearchList.ResultBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmListener(ClickListener mListener) {
        this.mListener = mListener;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seaarch_shop_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // tvXiuxi is shown only when the status is 6. The else branch matters because a recycled
        // holder may still be showing it from an earlier row.
        if (list.get(position).getStatus() == 6) {
            ((ViewHolder) holder).tvXiuxi.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).tvXiuxi.setVisibility(View.GONE);
        }

        //商铺logo
        GlideLoader.getInstance().get(list.get(position).getLogo(), ((ViewHolder) holder).picture);
        //商铺名称
        ((ViewHolder) holder).name.setText(list.get(position).getStore_name());
        //评分
        ((ViewHolder) holder).score.setText(list.get(position).getScore() + "");
        //月销
        ((ViewHolder) holder).yuexiao.setText("月销" + list.get(position).getVolume());
        //返现
        ((ViewHolder) holder).fanxian.setText("购物返" + list.get(position).getIntegrals() + "%积分");
        //距离
        String distance = list.get(position).getDistance() + "";
        ((ViewHolder) holder).tvLoc.setText(distance + "km");


        // The activity count is the number of coupons, plus one when the cashback percentage is
        // non-zero. For example, 2 coupons with integrals 5 give 3. Integrals 0 gives just the
        // coupon count and also hides the cashback row.
        if (list.get(position).getIntegrals() == 0) {
            ((ViewHolder) holder).llFanxian.setVisibility(View.GONE);
            size = list.get(position).getShop_coupon().size();
        } else {
            ((ViewHolder) holder).llFanxian.setVisibility(View.VISIBLE);
            size = list.get(position).getShop_coupon().size() + 1;
        }

        if (size == 0) {
            ((ViewHolder) holder).activity.setText("0个活动");
        } else {
            ((ViewHolder) holder).activity.setText(size + "个活动");
        }

        ((ViewHolder) holder).RLclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The listener captures position from this bind. The store id is appended to an
                // empty string so that it travels as a String extra named store_id.
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class).putExtra("store_id", list.get(position).getStore_id() + ""));

            }
        });

        // listItem is replaced with a new list on every bind, so each row's inner adapter keeps
        // its own entries.
        listItem = new ArrayList<>();
        // clickType "1" selects the collapsed form, which lists only the first coupon title and
        // shows the down arrow. Any other value lists every coupon and shows the up arrow.
        // getClickType must not return null, because equals is called on it.
        if (list.get(position).getClickType().equals("1")) {
            //商品活动 （闭合）
            if (list.get(position).getShop_coupon().size() > 0) {
                // Runs exactly once and takes index 0 only. The size check above means an empty
                // coupon list adds nothing.
                for (int a = 0; a < 1; a++) {
                    shopItem1 = new ShopItem1();
                    shopItem1.title = list.get(position).getShop_coupon().get(a).getTitle();
                    listItem.add(shopItem1);
                }
            }

            ((ViewHolder) holder).ivArrow.setImageResource(R.mipmap.icon_down);
            ((ViewHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // A new layout manager and inner adapter are installed on every bind, so a recycled
            // row never shows another shop's coupon titles.
            adapter = new HomeSelectedItemAdapter(context, listItem);

            ((ViewHolder) holder).rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        } else {
            //商品活动 （展开）

            for (int a = 0; a < list.get(position).getShop_coupon().size(); a++) {
                shopItem1 = new ShopItem1();
                shopItem1.title = list.get(position).getShop_coupon().get(a).getTitle();
                listItem.add(shopItem1);
            }

            ((ViewHolder) holder).ivArrow.setImageResource(R.mipmap.icon_up);
            ((ViewHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // Same setup as the collapsed branch, but listItem holds every coupon title. With no
            // coupons, the inner list is empty.
            adapter = new HomeSelectedItemAdapter(context, listItem);

            ((ViewHolder) holder).rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }


        // The goods cards follow the goods count. None hides all three with GONE. One or two goods
        // leave the unused cards INVISIBLE, so the filled cards keep their place in the row. A
        // count above three matches no branch and leaves the cards as the recycled holder last
        // showed them.
        if (list.get(position).getShop_goods() == null || list.get(position).getShop_goods().size() == 0) {
            //隐藏商品
            ((ViewHolder) holder).cvOne.setVisibility(View.GONE);
            ((ViewHolder) holder).cvTwo.setVisibility(View.GONE);
            ((ViewHolder) holder).cvThree.setVisibility(View.GONE);
        } else if (list.get(position).getShop_goods().size() == 1) {
            //一个商品
            ((ViewHolder) holder).cvOne.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).cvTwo.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).cvThree.setVisibility(View.INVISIBLE);

            // Each card gets an image, a name, a market price and a current price. The market
            // price is struck through by OR-ing STRIKE_THRU_TEXT_FLAG into the paint's existing
            // flags, so flags already set stay on.
            GlideLoader.getInstance().get(list.get(position).getShop_goods().get(0).getFile(), ((ViewHolder) holder).ivOne);
            ((ViewHolder) holder).tvOne.setText(list.get(position).getShop_goods().get(0).getGoods_name());
            ((ViewHolder) holder).tvMoneyOne.setText(list.get(position).getShop_goods().get(0).getMarket_price());
            ((ViewHolder) holder).tvMoneyOne.getPaint().setFlags(((ViewHolder) holder).tvMoneyOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            ((ViewHolder) holder).tvMoneyNow1.setText(list.get(position).getShop_goods().get(0).getShop_price());

        } else if (list.get(position).getShop_goods().size() == 2) {
            //两个商品
            ((ViewHolder) holder).cvOne.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).cvTwo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).cvThree.setVisibility(View.INVISIBLE);

            GlideLoader.getInstance().get(list.get(position).getShop_goods().get(0).getFile(), ((ViewHolder) holder).ivOne);
            ((ViewHolder) holder).tvOne.setText(list.get(position).getShop_goods().get(0).getGoods_name());
            ((ViewHolder) holder).tvMoneyOne.setText(list.get(position).getShop_goods().get(0).getMarket_price());
            ((ViewHolder) holder).tvMoneyOne.getPaint().setFlags(((ViewHolder) holder).tvMoneyOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolder) holder).tvMoneyNow1.setText(list.get(position).getShop_goods().get(0).getShop_price());

            // The second card repeats the same four steps with goods index 1.
            GlideLoader.getInstance().get(list.get(position).getShop_goods().get(1).getFile(), ((ViewHolder) holder).ivTwo);
            ((ViewHolder) holder).tvTwo.setText(list.get(position).getShop_goods().get(1).getGoods_name());
            ((ViewHolder) holder).tvMoneyTwo.setText(list.get(position).getShop_goods().get(1).getMarket_price());
            ((ViewHolder) holder).tvMoneyTwo.getPaint().setFlags(((ViewHolder) holder).tvMoneyTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolder) holder).tvMoneyNow2.setText(list.get(position).getShop_goods().get(1).getShop_price());

        } else if (list.get(position).getShop_goods().size() == 3) {
            //三个商品
            ((ViewHolder) holder).cvOne.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).cvTwo.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).cvThree.setVisibility(View.VISIBLE);

            GlideLoader.getInstance().get(list.get(position).getShop_goods().get(0).getFile(), ((ViewHolder) holder).ivOne);
            ((ViewHolder) holder).tvOne.setText(list.get(position).getShop_goods().get(0).getGoods_name());
            ((ViewHolder) holder).tvMoneyOne.setText(list.get(position).getShop_goods().get(0).getMarket_price());
            ((ViewHolder) holder).tvMoneyOne.getPaint().setFlags(((ViewHolder) holder).tvMoneyOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolder) holder).tvMoneyNow1.setText(list.get(position).getShop_goods().get(0).getShop_price());

            GlideLoader.getInstance().get(list.get(position).getShop_goods().get(1).getFile(), ((ViewHolder) holder).ivTwo);
            ((ViewHolder) holder).tvTwo.setText(list.get(position).getShop_goods().get(1).getGoods_name());
            ((ViewHolder) holder).tvMoneyTwo.setText(list.get(position).getShop_goods().get(1).getMarket_price());
            ((ViewHolder) holder).tvMoneyTwo.getPaint().setFlags(((ViewHolder) holder).tvMoneyTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolder) holder).tvMoneyNow2.setText(list.get(position).getShop_goods().get(1).getShop_price());

            // The third card repeats them with goods index 2. It is reached only when exactly
            // three goods exist.
            GlideLoader.getInstance().get(list.get(position).getShop_goods().get(2).getFile(), ((ViewHolder) holder).ivThree);
            ((ViewHolder) holder).tvThree.setText(list.get(position).getShop_goods().get(2).getGoods_name());
            ((ViewHolder) holder).tvMoneyThree.setText(list.get(position).getShop_goods().get(2).getMarket_price());
            ((ViewHolder) holder).tvMoneyThree.getPaint().setFlags(((ViewHolder) holder).tvMoneyThree.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ViewHolder) holder).tvMoneyNow3.setText(list.get(position).getShop_goods().get(2).getShop_price());

        }


        ((ViewHolder) holder).cvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card opens the details for the good at its own index. The index is read
                // from the entry's goods list when the card is tapped, not when the row is bound.
                GoodDeatilsActivity.StartActivity(context, list.get(position).getShop_goods().get(0).getGoods_id() + "");
            }
        });

        ((ViewHolder) holder).cvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(context, list.get(position).getShop_goods().get(1).getGoods_id() + "");
            }
        });

        ((ViewHolder) holder).cvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDeatilsActivity.StartActivity(context, list.get(position).getShop_goods().get(2).getGoods_id() + "");
            }
        });


        ((ViewHolder) holder).llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the row's position and its current click type. Whatever reacts to it
                // must update the data and rebind for the arrow and coupon list to change.
                mListener.onActionCLick(position, list.get(position).getClickType());


            }
        });

        //生成随机颜色
        Random random = new Random();
        // nextInt(256) gives 0 to 255, turned into upper-case hex and padded to two digits. For
        // example, 10 becomes "A" and then "0A".
        String str1 = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String str2 = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String str3 = Integer.toHexString(random.nextInt(256)).toUpperCase();
        str1 = str1.length() == 1 ? "0" + str1 : str1;
        str1 = str2.length() == 1 ? "0" + str2 : str2;
        str1 = str3.length() == 1 ? "0" + str3 : str3;

        //生成随机颜色
        Random random2 = new Random();
        // A second random triple, padded the same way. For example, 255 gives "FF", which needs no
        // padding.
        String strOne = Integer.toHexString(random2.nextInt(256)).toUpperCase();
        String strTwo = Integer.toHexString(random2.nextInt(256)).toUpperCase();
        String strthree = Integer.toHexString(random2.nextInt(256)).toUpperCase();
        strOne = strOne.length() == 1 ? "0" + strOne : strOne;
        strTwo = strTwo.length() == 1 ? "0" + strTwo : strTwo;
        strthree = strthree.length() == 1 ? "0" + strthree : strthree;

        // Label texts for this row. Only the first two are ever shown.
        List<String> signList = new ArrayList<>();

        // The label is split on a literal '|', escaped because split takes a regex. For example,
        // "a|b" gives two entries. An empty label adds nothing, so both chips are hidden. split
        // drops trailing empty strings, so "a|" gives one entry, while "|b" gives two entries, the
        // first of them empty.
        if (!list.get(position).getLabel().equals("")) {
            String[] sourceStrArray = list.get(position).getLabel().split("\\|");
            for (int i = 0; i < sourceStrArray.length; i++) {
                signList.add(sourceStrArray[i]);

            }
        }


        // Both chips are set to GONE here, because a recycled holder may still be showing them.
        if (signList.size() == 0) {
            ((ViewHolder) holder).tvSignOne.setVisibility(View.GONE);
            ((ViewHolder) holder).tvSignTwo.setVisibility(View.GONE);

        } else if (signList.size() == 1) {
            // The chip's background must be a GradientDrawable, since it is cast to set a 2-pixel
            // stroke in the same fixed color as the text. Each color string is "#" followed by FF
            // for full alpha and then the RGB hex. If this single label is empty, neither chip's
            // visibility is touched.
            if (!signList.get(0).equals("")) {

                ((ViewHolder) holder).tvSignOne.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvSignTwo.setVisibility(View.GONE);

                ((ViewHolder) holder).tvSignOne.setText(signList.get(0));

                ((ViewHolder) holder).tvSignOne.setTextColor(Color.parseColor("#" + "FF" + "2886FF"));

                ((GradientDrawable) ((ViewHolder) holder).tvSignOne.getBackground()).setStroke(2, Color.parseColor("#" + "FF" + "2886FF"));

            }
        } else {

            // Both labels must be non-empty to be shown; otherwise both views are hidden.
            if (!signList.get(0).equals("") && !signList.get(1).equals("")) {

                ((ViewHolder) holder).tvSignOne.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvSignTwo.setVisibility(View.VISIBLE);

                ((ViewHolder) holder).tvSignOne.setText(signList.get(0));
                ((ViewHolder) holder).tvSignTwo.setText(signList.get(1));


                //设置字体的颜色
                ((ViewHolder) holder).tvSignOne.setTextColor(Color.parseColor("#" + "FF" + "2886FF"));
                ((ViewHolder) holder).tvSignTwo.setTextColor(Color.parseColor("#" + "FF" + "6ED7D1"));

                //设置文本文框背景和边框
                ((GradientDrawable) ((ViewHolder) holder).tvSignOne.getBackground()).setStroke(2, Color.parseColor("#" + "FF" + "2886FF"));
                ((GradientDrawable) ((ViewHolder) holder).tvSignTwo.getBackground()).setStroke(2, Color.parseColor("#" + "FF" + "6ED7D1"));


            } else {
                ((ViewHolder) holder).tvSignOne.setVisibility(View.GONE);
                ((ViewHolder) holder).tvSignTwo.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Row count is the list size, so every position passed to onBindViewHolder indexes straight
     * into list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_selected_list_click)
        RelativeLayout RLclick;
        @BindView(R.id.home_selected_list_picture)
        ImageView picture;
        @BindView(R.id.home_selected_list_name)
        TextView name;
        @BindView(R.id.tv_score)
        TextView score;
        @BindView(R.id.tv_yuexiao)
        TextView yuexiao;
        @BindView(R.id.tv_fanxian)
        TextView fanxian;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.ll_click_1)
        LinearLayout llClick;
        @BindView(R.id.tv_huodong)
        TextView activity;
        @BindView(R.id.ll_fanxian)
        LinearLayout llFanxian;
        @BindView(R.id.tv_distance)
        TextView tvLoc;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.cv_one)
        CardView cvOne;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_money_one)
        TextView tvMoneyOne;
        @BindView(R.id.cv_two)
        CardView cvTwo;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_money_two)
        TextView tvMoneyTwo;
        @BindView(R.id.cv_three)
        CardView cvThree;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_money_three)
        TextView tvMoneyThree;
        @BindView(R.id.tv_money)
        TextView tvMoneyNow1;
        @BindView(R.id.tv_money2)
        TextView tvMoneyNow2;
        @BindView(R.id.tv_money3)
        TextView tvMoneyNow3;
        @BindView(R.id.tv_sign_one)
        TextView tvSignOne;
        @BindView(R.id.tv_sign_two)
        TextView tvSignTwo;
        @BindView(R.id.tv_xiuxi)
        TextView tvXiuxi;

        public ViewHolder(View view) {

            super(view);
            // Fills every @BindView field from view through the matching _ViewBinding class. This
            // must finish before onBindViewHolder reads any field.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Called with the row's position and that entry's click type when the row's llClick area is
     * tapped.
     */
    public interface ClickListener {
        void onActionCLick(int position, String clickType);
    }


}
