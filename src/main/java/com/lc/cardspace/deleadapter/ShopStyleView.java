/*
 * A vlayout section that lists ShopStyleItem categories. Each row can expand into a nested
 * RecyclerView of its ShopStyleSmallItem entries, shown by a ShopStyleSmallView. Selection lives
 * in the items as isChoose, isSpread and each sub item's isChoose, and the nested adapters edit
 * the same objects. A click updates these flags inside a UtilAsyHandler, then redraws both
 * adapters and posts NewShopStyle events. The 全部商品 row posts type 0, a row without sub items posts
 * type 1 with itself, and other rows post type 2 for each chosen sub item.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.eventbus.NewShopStyle;
import com.lc.cardspace.recycler.item.ShopStyleItem;
import com.lc.cardspace.recycler.item.ShopStyleSmallItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopStyleView extends DelegateAdapter.Adapter<ShopStyleView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private List<ShopStyleItem> wntjItem;
    /**
     * Holds only the nested adapter built by the most recent bind, and the click handlers refresh
     * that one.
     */
    private ShopStyleSmallView rushAdapter;

    public ShopStyleView(final Activity activity, List<ShopStyleItem> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        //获取继承view的item
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定自己的view
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_add_contacts_1, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShopStyleItem shopStyleItem = wntjItem.get(position);

        holder.title.setText(shopStyleItem.title);
        // A chosen row gets highlighted text, a white background and a visible red marker with the
        // bottom view hidden. An unchosen row gets the fa background, s20 text, the red marker
        // hidden and the bottom view shown.
        if (shopStyleItem.isChoose) {
            holder.title.setTextColor(activity.getResources().getColor(R.color.e7));
            ChangeUtils.setTextColor(holder.title);
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.white));

            if ("全部商品".equals(shopStyleItem.title)) {
                ChangeUtils.setViewBackground(holder.red);
            }
            holder.bottom.setVisibility(View.GONE);
            holder.red.setVisibility(View.VISIBLE);
            ChangeUtils.setViewBackground(holder.red);
        } else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.fa));
            holder.title.setTextColor(activity.getResources().getColor(R.color.s20));
            holder.red.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 全部商品 row resets every row and every sub item, then chooses itself and stays
                // collapsed.
                if ("全部商品".equals(shopStyleItem.title)) {
                    new UtilAsyHandler<Integer>() {

                        @Override
                        protected Integer doHandler() {
                            try {
                                for (int i = 0; i < wntjItem.size(); i++) {
                                    wntjItem.get(i).isChoose = false;
                                    wntjItem.get(i).isSpread = false;
                                    // Every row's sub items are cleared as well.
                                    for (ShopStyleSmallItem smallItem:wntjItem.get(i).list){
                                        smallItem.isChoose=false;
                                    }
                                }
                                // Example: with rows 全部商品 and A, where A is chosen and expanded
                                // with sub item x chosen, a click on 全部商品 leaves only 全部商品 chosen,
                                // A collapsed and x cleared.
                                shopStyleItem.isChoose = true;
                                shopStyleItem.isSpread = false;
                            } catch (Exception e) {
                            }
                            return -1;
                        }

                        @Override
                        protected void doComplete(Integer result) {
                            notifyDataSetChanged();
                            rushAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new NewShopStyle(0));
                        }
                    };
                } else {
                    new UtilAsyHandler<Integer>() {

                        @Override
                        protected Integer doHandler() {
                            try {
                                for (int i = 0; i < wntjItem.size(); i++) {
                                    // Other rows are matched by title, so a row with the same
                                    // title as the clicked one keeps its flags.
                                    if (!shopStyleItem.title.equals(wntjItem.get(i).title)) {
                                        wntjItem.get(i).isChoose = false;
                                        wntjItem.get(i).isSpread = false;
                                        for (ShopStyleSmallItem smallItem:wntjItem.get(i).list){
                                            smallItem.isChoose=false;
                                        }
                                    }
                                }
                                shopStyleItem.isChoose = true;
                                // Clicking the same row again toggles only its expansion. It stays
                                // chosen, and its own sub items keep their choice.
                                shopStyleItem.isSpread = !shopStyleItem.isSpread;
                            } catch (Exception e) {
                            }
                            return -1;
                        }

                        @Override
                        protected void doComplete(Integer result) {
                            notifyDataSetChanged();
                            rushAdapter.notifyDataSetChanged();
                            // A row without sub items posts type 1 with the row itself. Otherwise
                            // one type 2 event is posted per chosen sub item of the clicked row.
                            if (shopStyleItem.list.size()==0){
                                EventBus.getDefault().post(new NewShopStyle(1, shopStyleItem));
                            }else {
                                for(int i=0;i<shopStyleItem.list.size();i++){
                                    if (shopStyleItem.list.get(i).isChoose){
                                        EventBus.getDefault().post(new NewShopStyle(2, shopStyleItem.list.get(i)));
                                    }
                                }
                            }
                        }
                    };
                }
            }
        });

        // The arrow appears only for rows with sub items. The list must not be null, because its
        // size is read directly.
        holder.arrow.setVisibility(shopStyleItem.list.size()>0?View.VISIBLE:View.GONE);
        // A row with isSpread true but no sub items still shows collapsed. An expanded row gets
        // the tinted red arrow, and a collapsed one the untinted gray arrow.
        if (shopStyleItem.isSpread&&shopStyleItem.list.size()>0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.mipmap.red_arrow);
            ChangeUtils.setImageColor(holder.arrow);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.mipmap.gray_arrow);
            ChangeUtils.setImageColorNull(holder.arrow);
        }

        // A new nested adapter and layout manager are built on every bind over the row's own list,
        // so sub item clicks write straight into shopStyleItem.list.
        rushAdapter = new ShopStyleSmallView(activity, shopStyleItem.list);

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(rushAdapter);
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports view type 7, the same value ShopStyleSmallView uses.
        return 7;
    }

    /**
     * The annotated fields are filled by ShopStyleView$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_contacts_view_bottom)
        View bottom;
        @BindView(R.id.add_contacts_view_red)
        View red;
        @BindView(R.id.add_contacts_view_title)
        TextView title;
        @BindView(R.id.add_contacts_view_arrow)
        ImageView arrow;
        @BindView(R.id.add_contacts_view_bg)
        LinearLayout bg;
        @BindView(R.id.add_contacts_view_rec)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
