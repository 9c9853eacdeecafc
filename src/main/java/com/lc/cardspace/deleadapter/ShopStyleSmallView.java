/*
 * A vlayout DelegateAdapter section that lists ShopStyleSmallItem titles in one column and
 * highlights the chosen entry. A click makes the clicked item the only chosen one in the list,
 * then posts NewShopStyle(2, item) on EventBus and redraws every row. The list is the one held by
 * a ShopStyleItem, as ShopStyleView passes it, so these selection flags are the same objects that
 * ShopStyleView reads and resets.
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
import com.lc.cardspace.eventbus.NewShopStyle;
import com.lc.cardspace.recycler.item.ShopStyleSmallItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopStyleSmallView extends DelegateAdapter.Adapter<ShopStyleSmallView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private List<ShopStyleSmallItem> wntjItem;

    public ShopStyleSmallView(final Activity activity, List<ShopStyleSmallItem> wntjItem) {
        this.activity = activity;

        // One LinearLayoutHelper instance is created per adapter and returned from every
        // onCreateLayoutHelper call.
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_add_contacts_2, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShopStyleSmallItem smallItem = wntjItem.get(position);
        holder.name.setText(smallItem.title);

        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        // A chosen row gets e7 and is then passed to ChangeUtils.setTextColor.
        if (smallItem.isChoose) {
            holder.name.setTextColor(activity.getResources().getColor(R.color.e7));
            ChangeUtils.setTextColor(holder.name);
        } else {
            holder.name.setTextColor(activity.getResources().getColor(R.color.s66));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UtilAsyHandler<Integer>() {

                    @Override
                    protected Integer doHandler() {
                        // Clicking an already chosen item leaves the flags as they are but still
                        // posts the event and redraws. For example, with A chosen and B not,
                        // clicking B clears A and sets B.
                        if (!smallItem.isChoose) {
                            for (int i = 0; i < wntjItem.size(); i++) {
                                wntjItem.get(i).isChoose = false;
                            }
                            smallItem.isChoose = true;
                        }

                        // The -1 has no meaning, and doComplete ignores its argument.
                        return -1;
                    }

                    @Override
                    protected void doComplete(Integer result) {
                        EventBus.getDefault().post(new NewShopStyle(2, smallItem));
                        // A full refresh is needed because the click can change the previous
                        // selection's row as well as this one.
                        notifyDataSetChanged();
                    }
                };
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports view type 7, the same value ShopStyleView uses.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_add_contact2_title)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated name field through ShopStyleSmallView$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
