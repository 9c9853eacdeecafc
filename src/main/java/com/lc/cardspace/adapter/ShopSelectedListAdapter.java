/*
 * Supplies the store list rows for a vlayout DelegateAdapter, stacked vertically by a single
 * LinearLayoutHelper. Each bind fills a row from the store entry at that position: logo, name,
 * score, monthly sales, points cashback, distance, activity count, up to two labels and a nested
 * list of coupon titles. Tapping the row opens ShopDetailsNewActivity with the store id. Tapping
 * the coupon area hands the position and the entry's clickType to the listener set through
 * setClick. The list is kept by reference and must not be null.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.conn.ShopMainList;
import com.lc.cardspace.recycler.item.ShopItem1;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShopSelectedListAdapter extends DelegateAdapter.Adapter<ShopSelectedListAdapter.ViewHolder> {
    private Context context;
    private List<ShopMainList.StoreListBean.DataBean> list;
    /**
     * Created once in the constructor and returned from every onCreateLayoutHelper call.
     */
    private final LinearLayoutHelper helper;
    private String distanceNew;

    /**
     * Scratch item, replaced with a new ShopItem1 for each coupon title added.
     */
    ShopItem1 shopItem1 = new ShopItem1();
    List<ShopItem1> listItem = new ArrayList<>();
    /**
     * Activity count of the row being bound; it is only read within the same bind.
     */
    private int size;
    /**
     * Nested adapter of the most recently bound row; each bind creates a new one.
     */
    private HomeSelectedItemAdapter  adapter;
    private click click;
    /**
     * Also rebinds all rows. The listener must be set before any coupon area is tapped, since its
     * onClick calls it without a check.
     */
    public void setClick(click click) {
        this.click = click;
        notifyDataSetChanged();
    }

    public ShopSelectedListAdapter(Context context, List<ShopMainList.StoreListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_selected_list_layout, viewGroup, false);

        // The inflated row goes through ScaleScreenHelperFactory's loadViewGroup, and the view
        // that call returns is what the holder binds.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Status 6 shows the tvXiuxi badge; any other status hides it, which also resets a
        // recycled row.
        if (list.get(position).getStatus()==6){
            viewHolder.tvXiuxi.setVisibility(View.VISIBLE);
        }else{

            viewHolder.tvXiuxi.setVisibility(View.GONE);
        }
        GlideLoader.getInstance().get(list.get(position).getLogo(), viewHolder.picture);

        viewHolder.name.setText(list.get(position).getStore_name());
        // One decimal place, e.g. a score of 4.26 shows as "4.3". The score must not be null for
        // format to accept it.
        DecimalFormat df = new DecimalFormat("0.0");
        Double score = list.get(position).getScore();
        viewHolder.score.setText(df.format(score));
        viewHolder.yuexiao.setText("月销" + list.get(position).getVolume());
        viewHolder.fanxian.setText("购物返"+list.get(position).getIntegrals()+"%积分");
        // The distance is shown with a "km" suffix, e.g. 1.5 becomes "1.5km".
        String distance = list.get(position).getDistance() + "";

        viewHolder.tvLoc.setText(distance + "km");




        //店铺活动
        if (list.get(position).getIntegrals()==0) {
            //隐藏
            viewHolder.llFanxian.setVisibility(View.INVISIBLE);
            // INVISIBLE hides the cashback row but keeps its space in the layout. getShop_coupon()
            // must not be null.
            size = list.get(position).getShop_coupon().size();
        }else{
            viewHolder.llFanxian.setVisibility(View.VISIBLE);
            // The points cashback counts as one extra activity, e.g. 2 coupons with a non-zero
            // integrals value give "3个活动".
            size = list.get(position).getShop_coupon().size() + 1;

        }
        //活动个数
        if (size == 0) {
            viewHolder.activity.setText("0个活动");

        } else {
            viewHolder.activity.setText(size + "个活动");
        }
        viewHolder.activity.setText(size + "个活动");
        viewHolder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is sent as a String extra, built by concatenation.
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class)
                        .putExtra("store_id", "" + list.get(position).getStore_id()));

            }
        });

        // Each row gets its own list, so rows bound earlier keep their own titles.
        listItem = new ArrayList<>();
        // clickType "1" shows the down arrow and lists only the first coupon title, when the
        // store has at least one coupon. Any other value shows the up arrow and every title.
        // getClickType() must not be null.
        if (list.get(position).getClickType().equals("1")){
             if (list.get(position).getShop_coupon().size()>0){
                shopItem1 = new ShopItem1();
                shopItem1.title = list.get(position).getShop_coupon().get(0).getTitle();
                listItem.add(shopItem1);
            }
            viewHolder.ivArrow.setImageResource(R.mipmap.icon_down);
            // A fresh layout manager and HomeSelectedItemAdapter are set on the nested list on
            // every bind, so a recycled row only shows this store's titles.
            viewHolder.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new HomeSelectedItemAdapter(context,listItem);
            viewHolder.rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }else{


            for (int j=0;j<list.get(position).getShop_coupon().size();j++){
                shopItem1 = new ShopItem1();
                shopItem1.title = list.get(position).getShop_coupon().get(j).getTitle();
                listItem.add(shopItem1);

            }
             viewHolder.ivArrow.setImageResource(R.mipmap.icon_up);
            viewHolder.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new HomeSelectedItemAdapter(context,listItem);
            viewHolder.rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        }

        Random rand = new Random();
        String r = Integer.toHexString(rand.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(rand.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(rand.nextInt(256)).toUpperCase();
        if (r.length() == 1) {
            r = "0" + r;
        }
        if (g.length() == 1) {
            g = "0" + g;
        }
        if (b.length() == 1) {
            b = "0" + b;
        }
        Random rand1 = new Random();

        String rr = Integer.toHexString(rand1.nextInt(256)).toUpperCase();
        String gg = Integer.toHexString(rand1.nextInt(256)).toUpperCase();
        String bb = Integer.toHexString(rand1.nextInt(256)).toUpperCase();
        if (rr.length() == 1) {
            rr = "0" + rr;
        }
        if (gg.length() == 1) {
            gg = "0" + gg;
        }
        if (bb.length() == 1) {
            bb = "0" + bb;
        }

        //标签
        List<String> list1 = new ArrayList<>();

        // getLabel() must not be null. Splitting on the escaped pipe turns "A|B|C" into three
        // labels, of which only the first two are used. "A||B" gives an empty second label, so
        // both views are hidden.
        if (!list.get(position).getLabel().equals("")){
            String[] strs = list.get(position).getLabel().split("\\|");
            for (int i = 0; i < strs.length; i++) {

                 list1.add(strs[i]);
            }
        }


        // At most two labels are shown, each with its own text and stroke color. The backgrounds
        // must be GradientDrawable or the cast throws. If one of the first two labels is empty,
        // both views are hidden.
        if (list1.size() == 0) {
            viewHolder.tvSignOne.setVisibility(View.GONE);
            viewHolder.tvSignTwo.setVisibility(View.GONE);
        } else if (list1.size() == 1) {
            if (!list1.get(0).equals("")) {
                viewHolder.tvSignOne.setVisibility(View.VISIBLE);
                viewHolder.tvSignTwo.setVisibility(View.GONE);
                viewHolder.tvSignOne.setText(list1.get(0));
                viewHolder.tvSignOne.setTextColor(Color.parseColor("#FF2886FF"));
                ((GradientDrawable) viewHolder.tvSignOne.getBackground()).setStroke(2, Color.parseColor("#FF2886FF"));
            }
        } else {
            if (!list1.get(0).equals("") && !list1.get(1).equals("")) {
                viewHolder.tvSignOne.setVisibility(View.VISIBLE);
                viewHolder.tvSignTwo.setVisibility(View.VISIBLE);

                viewHolder.tvSignOne.setText(list1.get(0));
                viewHolder.tvSignTwo.setText(list1.get(1));

                viewHolder.tvSignOne.setTextColor(Color.parseColor("#FF2886FF"));
                viewHolder.tvSignTwo.setTextColor(Color.parseColor("#FF6ED7D1"));

                ((GradientDrawable) viewHolder.tvSignOne.getBackground()).setStroke(2, Color.parseColor("#FF2886FF"));
                ((GradientDrawable) viewHolder.tvSignTwo.getBackground()).setStroke(2, Color.parseColor("#FF6ED7D1"));
            } else {
                viewHolder.tvSignOne.setVisibility(View.GONE);
                viewHolder.tvSignTwo.setVisibility(View.GONE);
            }

        }

        viewHolder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position this row was bound at and its current clickType to the
                // setClick listener.
                click.click(position,list.get(position).getClickType());

            }
        });


    }

    @Override
    public int getItemCount() {
        // No null guard here, so the list must be non-null.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type 12, so any holder from this adapter can be rebound
        // to any row.
        return 12;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Always the same helper instance, created in the constructor.
        return helper;
    }

    /**
     * Callback for taps on a row's coupon area.
     */
    public interface click  {

        void click(int position,String clickType);

    }

    /**
     * An inner class, so each holder refers to its adapter. Its fields are package-visible so the
     * ButterKnife binding can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_selected_list_click)
        RelativeLayout click;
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
        @BindView(R.id.ll_click)
        LinearLayout llClick;
        @BindView(R.id.tv_huodong)
        TextView activity;
        @BindView(R.id.ll_fanxian)
        LinearLayout llFanxian;
        @BindView(R.id.tv_distance)
        TextView tvLoc;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_sign_one)
        TextView tvSignOne;
        @BindView(R.id.tv_sign_two)
        TextView tvSignTwo;
        @BindView(R.id.tv_xiuxi)
        TextView tvXiuxi;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the binding's lookups, so a missing id or mismatched view type fails here when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
