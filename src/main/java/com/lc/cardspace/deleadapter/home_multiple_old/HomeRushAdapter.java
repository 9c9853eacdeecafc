/*
 * Supplies the single flash-sale block of a vlayout page: one row with a header, a countdown view
 * and a horizontal goods list. The adapter keeps the current RushsItem and a RushGoodView built
 * from its list, and setRushsItem swaps both only when the interval id changes. The first bind
 * after construction or after such a swap starts a countdown in CountDownService, keyed by
 * TimeContact.HOMERUSH plus the interval id, and tags the HomeRushView with that key. Later binds
 * only re-tag the view. When the countdown callback reports is_last as false, a UserInfo event
 * with state 4 and the saved token is posted on EventBus.
 */
package com.lc.cardspace.deleadapter.home_multiple_old;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.RushActivity;
import com.lc.cardspace.deleadapter.RushGoodView;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.RushsItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TimeContact;
import com.lc.cardspace.view.HomeRushView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import org.greenrobot.eventbus.EventBus;

public class HomeRushAdapter extends DelegateAdapter.Adapter<HomeRushAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity context;
    private RushGoodView rushGoodView;
    /**
     * Pool supplied by the caller; the inner goods list draws its item views from it.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private RushsItem rushsItem;
    /**
     * False until a bind has started the countdown for the current interval. setRushsItem clears
     * it so that the new interval gets its own countdown.
     */
    private boolean isTimerTag;

    public HomeRushAdapter(Activity context, RushsItem rushsItem, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.rushsItem = rushsItem;
        this.recycledViewPool = recycledViewPool;
        // The goods adapter is built here from the constructor's item. setRushsItem replaces it
        // when the interval changes.
        this.rushGoodView = new RushGoodView(context, rushsItem.list);
    }

    /**
     * Returns this for chaining. If the interval id matches the current one, nothing changes, even
     * when the goods list differs: for current id "5" and new id "5" the old adapter and countdown
     * stay. The current item's limit_interval_id must be non-null, since equals is called on it.
     */
    public HomeRushAdapter setRushsItem(RushsItem rushsItem) {
        if (this.rushsItem.limit_interval_id.equals(rushsItem.limit_interval_id)) return this;
        this.isTimerTag = false;
        this.rushsItem = rushsItem;
        this.rushGoodView = new RushGoodView(context, rushsItem.list);

        // Triggers a rebind, which starts the new interval's countdown and attaches the new goods
        // adapter.
        notifyDataSetChanged();

        return this;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HomeRushAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row layout is inflated without attaching it to parent, then passed through the
        // screen-scaling helper before the holder binds its fields.
        return new HomeRushAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_rush_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(HomeRushAdapter.ViewHolder holder, int position) {
        try {
            // Keeps only the part of interval_name before the first colon and appends a fixed
            // suffix, so "10:00" becomes "10" followed by the suffix. A name without a colon is
            // used whole. Any exception, such as a null name, is swallowed and leaves the label's
            // earlier text.
            holder.changci.setText(rushsItem.interval_name.split(":")[0]+"点场");
        } catch (Exception e) {
        }

        ChangeUtils.setImageColor(holder.imageHead);
        ChangeUtils.setViewBackground(holder.changci);
        ChangeUtils.setstroke(holder.time,1);
        ChangeUtils.setImageColor(holder.ivMore);

        // Only the first bind for an interval registers a countdown; later binds take the else
        // branch and reuse the running timer by its key.
        if (!isTimerTag) {
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService service) {
                    // The timer key joins TimeContact.HOMERUSH with the interval id, so each
                    // interval runs its own countdown of count_down.
                    service.countDown(TimeContact.HOMERUSH + rushsItem.limit_interval_id,
                            rushsItem.count_down, new CountDownService.OnTimerStateCallBack() {
                                @Override
                                public void onTimerState(boolean is_last) throws Exception {
                                    if (!is_last) {
                                        UserInfo eventBusItem = new UserInfo();
                                        eventBusItem.state = 4;
                                        eventBusItem.token = BaseApplication.BasePreferences.getToken();
                                        EventBus.getDefault().post(eventBusItem);
                                    }
                                }
                            });

                    // The view is tagged inside the service callback, after countDown has
                    // registered the key it refers to.
                    holder.time.setTimerTag(TimeContact.HOMERUSH + rushsItem.limit_interval_id);
                }
            });
            // The flag is set right after StartService is called rather than inside its callback,
            // so another bind in between does not start a second countdown.
            isTimerTag = true;
        } else {
            holder.time.setTimerTag(TimeContact.HOMERUSH + rushsItem.limit_interval_id);
        }

        // Tapping the header background opens RushActivity.
        holder.rushBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, RushActivity.class));
            }
        });
        // A new horizontal manager is built on every bind and asks for 4 items to be prefetched.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setInitialPrefetchItemCount(4);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        // The goods adapter is the one built for the current interval, so after setRushsItem the
        // list shows the new interval's goods.
        holder.recyclerView.setAdapter(rushGoodView);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 3, distinct from the 2 and 8 returned by the tab and type adapters.
        return 3;
    }

    @Override
    public int getItemCount() {
        // The block is always exactly one row.
        return 1;
    }

    /**
     * Its fields are left non-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_rush_rec)
        RecyclerView recyclerView;
        @BindView(R.id.home_rush_bg)
        RelativeLayout rushBg;
        @BindView(R.id.home_rush_iv)
        ImageView imageHead;
        @BindView(R.id.home_rush_cc)
        TextView changci;
        @BindView(R.id.home_rush_time)
        HomeRushView time;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
