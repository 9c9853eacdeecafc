/*
 * Supplies one vlayout DelegateAdapter section that lists lottery records as a single vertical
 * column, one row per LotteryRecordItem. RecyclerView calls onCreateViewHolder to inflate a row,
 * and that row's ViewHolder constructor binds the three TextViews. Then onBindViewHolder copies
 * the item's nickname, phone and prize title into them. The list passed to the constructor is
 * stored by reference in wntjItem, so the caller owns it and must notify the adapter after
 * changing it.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.LotteryRecordItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class LotteryRecordViewHolder extends DelegateAdapter.Adapter<LotteryRecordViewHolder.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    public List<LotteryRecordItem> wntjItem;

    public LotteryRecordViewHolder(Activity activity, List<LotteryRecordItem> list) {
        super();
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = list;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LotteryRecordViewHolder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // and leaves attaching it to RecyclerView. The cast that follows requires the layout's
        // root to be a ViewGroup.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_lottery_recoverd, parent, false);
        return new LotteryRecordViewHolder.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(LotteryRecordViewHolder.ViewHolder holder, final int position) {
        // position indexes wntjItem directly, so it must stay below getItemCount, which reads the
        // same list.
        LotteryRecordItem item = wntjItem.get(position);
        holder.nickname.setText(item.nickname);
        holder.phone.setText(item.phone);
        holder.level.setText(item.prize_title);

    }

    @Override
    public int getItemCount() {
        return wntjItem.size();

    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lore_nickname)
        TextView nickname;
        @BindView(R.id.item_lore_phone)
        TextView phone;
        @BindView(R.id.item_lore_level)
        TextView level;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
