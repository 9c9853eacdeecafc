/*
 * Lists goods as one linear vlayout section, with one row per GoodItem in the list supplied at
 * construction. Binding loads the thumbnail through Glide, formats the price with a currency
 * symbol and appends a fixed suffix to the shop name. It then rebuilds the row of tag labels from
 * the item's impletionList via setDate.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodSingleListAdapter extends DelegateAdapter.Adapter<SearchGoodSingleListAdapter.ViewHolder>{
    private LinearLayoutHelper layoutHelper;
    public Context context;
    /**
     * The constructor replaces this with the caller's list reference, so the row count and each
     * bind follow that list's current contents.
     */
    public List<GoodItem> list = new ArrayList<>();
    public SearchGoodSingleListAdapter(Context context,List<GoodItem> list){
        this.context = context;
        this.list = list;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.good_list1, parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodItem goodItem = list.get(position);
        GlideLoader.getInstance().get(context,goodItem.thumb_img,holder.pic);
        // The symbol is prefixed before MoneyUtils formats the text, so a price of 12.5 is passed
        // as "¥12.5".
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + goodItem.price));
        ChangeUtils.setTextColor(holder.price);
        holder.shopName.setText(goodItem.shopName + "  进店>");
        setDate(goodItem.impletionList,holder.tabs);
    }
    /**
     * Rebuilds the tag row from scratch, removing existing children first so that a recycled row
     * does not keep the previous item's tags. Each string becomes a wrap-content TextView with
     * scaled text size 17, a background shape and a stroke of 1. Through the scale helper it also
     * gets a right margin of 9 and padding of 7 horizontally and 1 vertically. An empty list
     * leaves the row empty.
     */
    public void setDate(List<String> impletionList,LinearLayout ll){
        ll.removeAllViews();
        for(int i = 0; i < impletionList.size();i++){
            TextView textView = new TextView(context);
            textView.setText(impletionList.get(i));
            ChangeUtils.setTextColor(textView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(17));
            textView.setBackgroundResource(R.drawable.shape_fec2);
            ChangeUtils.setstroke(textView,1);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ScaleScreenHelperFactory.getInstance().loadViewMargin(textView,0,0,9,0);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(textView,7,1,7,1);
            ll.addView(textView);
        }
        // Vertically centres the added tags within the row.
        ll.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.goodlist1_item_pic)
        ImageView pic;
        @BindView(R.id.goodlist1_item_tab)
        LinearLayout tabs;
        @BindView(R.id.goodlist1_item_shopname)
        TextView shopName;
        @BindView(R.id.goodlist1_item_price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
