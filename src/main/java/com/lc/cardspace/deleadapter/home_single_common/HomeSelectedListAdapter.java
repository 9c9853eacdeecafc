/*
 * Fills one vlayout section with store cards built from ThemeBean entries. Each bind shows the
 * store's picture, title, score, sales, rebate, distance and activity count. It also builds a
 * nested list of the store's shops in a new HomeSelectedItemAdapter and shows up to two tags split
 * from a '|'-separated label. Tapping the store area opens ShopDetailsNewActivity with adv_id as
 * store_id. Tapping llClick only reports the position and clickType to the callback set through
 * setClick; this adapter never changes clickType itself, so a card's one-shop or full view changes
 * only when the entry is updated from outside and rebound.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.adapter.HomeSelectedItemAdapter;
import com.lc.cardspace.recycler.item.ShopItem1;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeSelectedListAdapter extends DelegateAdapter.Adapter<HomeSelectedListAdapter.ViewHolder> {

    /**
     * One helper is created per adapter and returned on every onCreateLayoutHelper call, so the
     * whole section lays out as a single linear column.
     */
    private final LinearLayoutHelper helper;
    /**
     * This is the caller's list itself, not a copy. getItemCount and every bind read it directly,
     * so edits to it show only after a notify.
     */
    private List<ThemeBean> list;
    private Context context;
    /**
     * Holds the activity count for the row being bound and is rewritten on each bind.
     */
    private int size;
    private String distanceNew;
    /**
     * Each bind replaces this with a new list and fills it, then hands it to a new
     * HomeSelectedItemAdapter.
     */
    List<ShopItem1> listItem = new ArrayList<>();
    private HomeSelectedItemAdapter adapter;

    /**
     * Replaces the callback and rebinds all rows. The llClick listener calls the callback without
     * a null check, so setClick must run before that area can be tapped.
     */
    public void setClick(click click) {
        this.click = click;
        notifyDataSetChanged();
    }

    private click click;
    /**
     * Callback for taps on llClick. It receives the row position and that row's clickType.
     */
    public interface click{
        void click(int position,String type);
    }

    public HomeSelectedListAdapter(Context context, List<ThemeBean> list) {
        this.context = context;
        this.list = list;
        this.helper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public HomeSelectedListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row goes through the scale helper, and the holder wraps the group the
        // helper returns.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_home_selected_list_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSelectedListAdapter.ViewHolder holder, final int position) {
        // Status 6 shows tvXiuxi and any other status hides it. Setting both states also resets a
        // recycled row.
        if (list.get(position).status == 6) {
            holder.tvXiuxi.setVisibility(View.VISIBLE);
        } else {
            holder.tvXiuxi.setVisibility(View.GONE);
        }
        GlideLoader.getInstance().get(list.get(position).file, holder.picture);
        holder.name.setText(list.get(position).title);
        holder.score.setText(list.get(position).score);
        holder.yuexiao.setText("月销" + list.get(position).volume);
        holder.fanxian.setText("购物返" + list.get(position).integrals + "%积分");
        holder.tvLoc.setText(list.get(position).distance + "km");

        // The rebate counts as one more activity when integrals is set and not "0". With three
        // shops, integrals "0" gives 3 and integrals "5" gives 4. The rebate row is hidden in
        // exactly the case where it does not count.
        if (list.get(position).integrals == null || list.get(position).integrals.equals("0")) {
            holder.llFanxian.setVisibility(View.GONE);
            size = list.get(position).listShop.size();
        } else {
            holder.llFanxian.setVisibility(View.VISIBLE);
            size = list.get(position).listShop.size() + 1;
        }
        if (size==0){
            holder.activity.setText("0个活动");
        }else {
            holder.activity.setText(size + "个活动");
        }
        holder.activity.setText(size + "个活动");

        // Listeners keep the position passed at bind time and read list at that index when tapped.
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,ShopDetailsNewActivity.class).putExtra("store_id",list.get(position).adv_id));
            }
        });

        listItem = new ArrayList<>();
        // With clickType "1" only the first shop is listed, when there is one.
        if (list.get(position).getClickType().equals("1")) {
            if (list.get(position).listShop.size() > 0) {
                listItem.add(list.get(position).listShop.get(0));
            }
            holder.ivArrow.setImageResource(R.mipmap.icon_down);
            holder.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new HomeSelectedItemAdapter(context, listItem);
            holder.rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            listItem.addAll(list.get(position).listShop);
            holder.ivArrow.setImageResource(R.mipmap.icon_up);
            holder.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new HomeSelectedItemAdapter(context, listItem);
            holder.rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        Random random = new Random();
        String R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        if (R.length() == 1) {
            R = "0" + R;
        }
        if (G.length() == 1) {
            R = "0" + G;
        }
        if (B.length() == 1) {
            R = "0" + B;
        }

        Random random1 = new Random();
        String R1 = Integer.toHexString(random1.nextInt(256)).toUpperCase();
        String G1 = Integer.toHexString(random1.nextInt(256)).toUpperCase();
        String B1 = Integer.toHexString(random1.nextInt(256)).toUpperCase();

        if (R1.length() == 1) {
            R1 = "0" + R1;
        }
        if (G1.length() == 1) {
            R1 = "0" + G1;
        }
        if (B1.length() == 1) {
            R1 = "0" + B1;
        }

        // The label is one '|'-separated string, and the bar is escaped because split takes a
        // regex. "A|B|C" yields three entries, of which only the first two are shown. "A|" yields
        // just "A", since split drops trailing empty strings. An empty label skips splitting and
        // hides both tags.
        List<String> labelList = new ArrayList<>();
        if (!list.get(position).label.equals("")){
            String[] bigimg = list.get(position).label.split("\\|");
            for (int i=0;i<bigimg.length;i++){
                labelList.add(bigimg[i]);
            }
        }

        // The tag backgrounds must be GradientDrawable instances for the casts below. Each shown
        // tag gets a 2-pixel stroke in its own text color.
        GradientDrawable gradientDrawable = null;
        if (labelList.size()==0){
            holder.tvSignOne.setVisibility(View.GONE);
            holder.tvSignTwo.setVisibility(View.GONE);
        }else if (labelList.size()==1){
            if (!labelList.get(0).equals("")){
                holder.tvSignOne.setVisibility(View.VISIBLE);
                holder.tvSignTwo.setVisibility(View.GONE);
                holder.tvSignOne.setText(labelList.get(0));
                holder.tvSignOne.setTextColor(Color.parseColor("#FF2886FF"));
                gradientDrawable = (GradientDrawable) holder.tvSignOne.getBackground();
                gradientDrawable.setStroke(2,Color.parseColor("#FF2886FF"));
            }
        }else {
            // With two or more entries, both tags are shown only if the first two are non-empty.
            // For example, "|B" splits to an empty first entry, so both tags are hidden.
            if (!labelList.get(0).equals("")&&!labelList.get(1).equals("")){
                holder.tvSignOne.setVisibility(View.VISIBLE);
                holder.tvSignTwo.setVisibility(View.VISIBLE);
                holder.tvSignOne.setText(labelList.get(0));
                holder.tvSignTwo.setText(labelList.get(1));
                holder.tvSignOne.setTextColor(Color.parseColor("#FF2886FF"));
                holder.tvSignTwo.setTextColor(Color.parseColor("#FF6ED7D1"));
                gradientDrawable = (GradientDrawable) holder.tvSignOne.getBackground();
                gradientDrawable.setStroke(2,Color.parseColor("#FF2886FF"));
                gradientDrawable = (GradientDrawable) holder.tvSignTwo.getBackground();
                gradientDrawable.setStroke(2,Color.parseColor("#FF6ED7D1"));
            }else {
                holder.tvSignOne.setVisibility(View.GONE);
                holder.tvSignTwo.setVisibility(View.GONE);
            }
        }

        // Reports this row's position together with its current clickType; see setClick.
        holder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(position,list.get(position).getClickType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 12;//ViewType随便传只要和其他的区分开就可以啦
    }

    /**
     * Holder for one store card. ButterKnife.bind in the constructor fills its fields through
     * HomeSelectedListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_click)
        LinearLayout llClick;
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
        @BindView(R.id.tv_huodong)
        TextView activity;
        @BindView(R.id.ll_fanxian)
        LinearLayout llFanxian;
        @BindView(R.id.home_selected_list_click)
        RelativeLayout click;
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
            ButterKnife.bind(this, itemView);
        }
    }
}
