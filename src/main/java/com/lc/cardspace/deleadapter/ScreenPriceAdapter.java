/*
 * Supplies a single-row price-range filter to a vlayout DelegateAdapter, made of a minimum and a
 * maximum EditText. Each edit in either box reports both trimmed values through the OnPrice
 * callback given at construction, so the listener receives the current pair. The most recently
 * created holder is kept in viewHolder so that resetPrice can clear the boxes from outside.
 * resetPrice therefore depends on onCreateViewHolder having run first.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ScreenPriceAdapter extends DelegateAdapter.Adapter<ScreenPriceAdapter.ViewHolder> {

    private LinearLayoutHelper layoutHelper;
    private ScreenPriceAdapter.OnPrice onPrice;
    /**
     * Holds the most recently created holder, which resetPrice clears.
     */
    private ViewHolder viewHolder;
    public Context context;


    public ScreenPriceAdapter(Context context, OnPrice onPrice) {
        this.context = context;
        this.onPrice = onPrice;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ScreenPriceAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        // Inflates without attaching to parent, because the RecyclerView attaches the view itself.
        // It passes the root through the screen-scaling helper and stores the holder before
        // returning it.
        return (viewHolder = new ScreenPriceAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.good_screen_price, parent, false))));
    }

    @Override
    public void onBindViewHolder(final ScreenPriceAdapter.ViewHolder holder, final int position) {


        holder.mGoodPriceMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // onPrice may be null when no listener was given, and then edits are ignored. Both
                // values are sent, not just the edited one. For example, typing 5 in min while max
                // holds "20" reports "5" and then "20".
                if (onPrice != null) {
                    onPrice.minPrice(holder.mGoodPriceMin.getText().toString().trim());
                    onPrice.maxPrice(holder.mGoodPriceMax.getText().toString().trim());
                }
            }
        });

        holder.mGoodPriceMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same pairing as the min watcher, so the reports come in min-then-max
                // order whichever box changed.
                if (onPrice != null) {
                    onPrice.minPrice(holder.mGoodPriceMin.getText().toString().trim());
                    onPrice.maxPrice(holder.mGoodPriceMax.getText().toString().trim());
                }
            }
        });

    }

    /**
     * Each setText fires that box's watcher. Clearing max first reports the old min with an empty
     * max, and clearing min then reports two empty strings.
     */
    public void resetPrice(){
        viewHolder.mGoodPriceMax.setText("");
        viewHolder.mGoodPriceMin.setText("");
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, because this section is the filter bar itself rather than a list.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.good_price_min)
        EditText mGoodPriceMin;
        @BindView(R.id.good_price_max)
        EditText mGoodPriceMax;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives trimmed text, which may be empty; no numeric parsing happens here.
     */
    public interface OnPrice {

        void minPrice(String min);

        void maxPrice(String max);
    }

}
