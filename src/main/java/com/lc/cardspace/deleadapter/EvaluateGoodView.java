/*
 * Shows one order line on the evaluation screen as a single-row block of a vlayout
 * DelegateAdapter: product image, star rating, anonymity toggle, comment box and a three-column
 * grid of media slots. Binding reads the MyOrderGoodItem given at construction. The listeners it
 * wires write the user's choices straight back into that same object, so star, isNoName and
 * content live on the item. Each bind also builds a fresh EvaluatePictureAdapter for the grid and
 * stores it in pictureAdapter, replacing the previous one.
 */
package com.lc.cardspace.deleadapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.EvaluateActivity;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.StateUtils;
import com.lc.cardspace.view.CheckView;
import com.lc.cardspace.view.EvaluateStartSetView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppAdaptRecycler;
import com.zcx.helper.view.AppStart;

public class EvaluateGoodView extends DelegateAdapter.Adapter<EvaluateGoodView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private EvaluateActivity activity;
    /**
     * Shared by reference with the picture adapter built in onBindViewHolder, so both adapters
     * read and write the same item.
     */
    public MyOrderGoodItem orderGoodItem;
    public EvaluatePictureAdapter pictureAdapter;

    public EvaluateGoodView(EvaluateActivity activity, MyOrderGoodItem orderGoodItem) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.orderGoodItem = orderGoodItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 7, a fixed value not derived from position.
        return 7;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new EvaluateGoodView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.evaluate_good, parent, false)));
        return holder;
    }


    @Override
    public void onBindViewHolder(final EvaluateGoodView.ViewHolder holder, int position) {
        // Restores the saved rating first so that a rebind shows the stored stars. The listener
        // below then keeps the item and the label text in step with each tap.
        holder.evaluateStartSetView.setSelect(orderGoodItem.star);
        holder.star.setText(StateUtils.getStar(orderGoodItem.star));
        holder.evaluateStartSetView.setOnItemSelectListener(new AppStart.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                orderGoodItem.star = position;
                holder.star.setText(StateUtils.getStar(orderGoodItem.star));
            }
        });
        GlideLoader.getInstance().get(activity, orderGoodItem.file, holder.image);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // A new adapter is created on each bind, so any state held in its fields, such as its
        // prompt flags, starts over after every notifyDataSetChanged.
        holder.recyclerView.setAdapter(pictureAdapter = new EvaluatePictureAdapter(activity, orderGoodItem));
        Log.e("onItemList: 3", pictureAdapter.toString());
        holder.anonymity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the strings "1" and "0"; any value other than "1" becomes "1".
                // notifyDataSetChanged then rebinds this row, which re-applies the check mark at
                // the end of onBindViewHolder.
                if (orderGoodItem.isNoName.equals("1")) {
                    orderGoodItem.isNoName = "0";
                } else {
                    orderGoodItem.isNoName = "1";
                }
                notifyDataSetChanged();
            }
        });
        // A recycled holder keeps the watcher from its last bind. Removing it first leaves one
        // watcher per EditText, so typing writes only to the currently bound item.
        if (holder.contentWatcher != null) {
            holder.content.removeTextChangedListener(holder.contentWatcher);
        }
        holder.content.addTextChangedListener(holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text on every edit, so the item always holds the latest
                // comment without a separate submit step.
                orderGoodItem.content = holder.content.getText().toString().trim();
            }
        });
        ((CheckView) holder.anonymity.getChildAt(0)).setCheck(orderGoodItem.isNoName.equals("1"));
    }

    @Override
    public int getItemCount() {
        // This adapter covers exactly one order line, so it always has one row.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.evaluate_good_image)
        ImageView image;
        @BindView(R.id.evaluate_good_star)
        EvaluateStartSetView evaluateStartSetView;
        @BindView(R.id.evaluate_good_anonymity)
        LinearLayout anonymity;
        @BindView(R.id.evaluate_good_state)
        TextView star;
        @BindView(R.id.evaluate_good_content)
        EditText content;
        @BindView(R.id.evaluate_good_picarr)
        AppAdaptRecycler recyclerView;
        /**
         * Not bound by ButterKnife; onBindViewHolder sets it so that the next bind can detach it.
         */
        TextWatcher contentWatcher;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }
}
