package com.lc.cardspace.deleadapter.home_single_common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Single-row limited-time rush section of the home page: the session ("10点场"), the time left
 * of the session and its goods in a horizontal list. The header opens the rush screen. Shows
 * nothing when the session has no goods.
 */
public class HomeSingleCommonLimitAdapter extends DelegateAdapter.Adapter<HomeSingleCommonLimitAdapter.ViewHolder> {

    private Activity activity;
    private final LinearLayoutHelper helper;
    private RushsItem rushsItem;
    private RushGoodView goodView;
    /**
     * True once the session's countdown has been started, so rebinds do not start another.
     */
    private boolean isTimerTag;

    public HomeSingleCommonLimitAdapter(Activity activity, RushsItem rushsItem) {
        this.activity = activity;
        helper = new LinearLayoutHelper();
        this.rushsItem = rushsItem;
        goodView = new RushGoodView(activity, rushsItem.list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_home_single_common_limit, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // "10:00" shows as "10点场"; a session without a name shows no label.
        if (rushsItem.interval_name != null && rushsItem.interval_name.length() > 0) {
            holder.session.setVisibility(View.VISIBLE);
            holder.session.setText(rushsItem.interval_name.split(":")[0] + "点场");
            ChangeUtils.setViewColor(holder.session);
        } else {
            holder.session.setVisibility(View.GONE);
        }

        // The timer is keyed by the session, like the other home rush section, so both show the
        // same countdown.
        final String key = TimeContact.HOMERUSH + rushsItem.limit_interval_id;
        if (!isTimerTag) {
            isTimerTag = true;
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService service) {
                    service.countDown(key, rushsItem.count_down, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean is_last) throws Exception {
                            // A session that ran out here reloads the home page (UserInfo state
                            // 4) to show the next one.
                            if (!is_last) {
                                UserInfo userInfo = new UserInfo();
                                userInfo.state = 4;
                                userInfo.token = BaseApplication.BasePreferences.getToken();
                                EventBus.getDefault().post(userInfo);
                            }
                        }
                    });
                    holder.time.setTimerTag(key);
                }
            });
        } else {
            holder.time.setTimerTag(key);
        }

        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, RushActivity.class));
            }
        });
        ChangeUtils.setTextColor(holder.more);

        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(goodView);
    }

    @Override
    public int getItemCount() {
        return rushsItem.list.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Apart from the banner (0), the class list (9) and the selected list (12).
        return 13;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View head;
        TextView session;
        HomeRushView time;
        TextView more;
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.home_limit_head);
            session = (TextView) itemView.findViewById(R.id.home_limit_session);
            time = (HomeRushView) itemView.findViewById(R.id.home_limit_time);
            more = (TextView) itemView.findViewById(R.id.home_limit_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.home_limit_rec);
        }
    }
}
