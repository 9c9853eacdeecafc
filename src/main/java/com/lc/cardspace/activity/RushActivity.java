/*
 * Drives the rush screen with two requests. classfyPost loads the sessions and rebuilds the tabs.
 * Adding the first tab as selected runs the tab listener, which loads page 1 of that session
 * through goodsPost. goodsPost's answer fills the goods list that GoodAdapter reads, updates
 * paging and restarts the countdown. A Handler timer posts RushTimeOverEvent when the countdown
 * ends, and this screen's subscriber reloads the sessions, which starts the cycle again. The
 * fields sessions and selected are shared by the tab listener, load, onSale and the adapter's
 * button text.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.RushClassfyPost;
import com.lc.cardspace.conn.RushGoodsPost;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.eventbus.RushTimeOverEvent;
import com.lc.cardspace.recycler.item.RushGoodsInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.CountDownRushView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 限时抢购, from the home page's rush section: the day's sessions as tabs (the first one is on sale,
 * the others start later), the countdown to the end or the start of the chosen session, and its
 * goods a page at a time. A goods opens its details, where it is bought. When the countdown runs
 * out a RushTimeOverEvent is posted and the sessions are loaded again.
 */
public class RushActivity extends BaseActivity {

    private TabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private CountDownRushView countDown;
    private TextView countDownTitle;
    /**
     * Holds the parallel lists ids, time and states, read by the same tab index; null until the
     * first answer, which is why load and onSale check it.
     */
    private RushClassfyPost.Info sessions;
    /**
     * The index of the chosen session.
     */
    private int selected;
    private final List<GoodItem> goods = new ArrayList<>();
    /**
     * The current_page of the last goods answer; load-more asks for page + 1.
     */
    private int page;
    /**
     * Decides whether a load-more gesture sends a request or only stops its spinner.
     */
    private boolean hasMore;
    /**
     * The list's section; it is told of each change, which updates the list's item count.
     */
    private DelegateAdapter.Adapter<?> section;
    /**
     * Created with the activity on the main thread, so timeOver runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new RushTimeOverEvent());
        }
    };

    private RushClassfyPost classfyPost = new RushClassfyPost(new AsyCallBack<RushClassfyPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RushClassfyPost.Info info) throws Exception {
            sessions = info;
            // Reset for the new sessions; when there are tabs, the listener sets it again as the
            // first tab is added selected.
            selected = 0;
            tabLayout.removeAllTabs();
            for (int i = 0; i < info.ids.size(); i++) {
                // The tab shows the time over the state. i == 0 selects the first tab as it is
                // added, which runs onTabSelected and loads that session's goods.
                tabLayout.addTab(tabLayout.newTab().setText(info.time.get(i) + "\n" + info.states.get(i)), i == 0);
            }
            // With no sessions no tab is selected and no goods load runs, so the old goods are
            // cleared here and the empty view is shown.
            if (info.ids.isEmpty()) {
                goods.clear();
                section.notifyDataSetChanged();
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.list.add(R.mipmap.no_passage);
                asyList.list.add(R.string.no_good);
                AsyActivityView.nothing(context, RushClassfyPost.class, asyList);
            }
        }
    });

    private RushGoodsPost goodsPost = new RushGoodsPost(new AsyCallBack<RushGoodsInfo>() {
        @Override
        public void onSuccess(String toast, int type, RushGoodsInfo info) throws Exception {
            // Type 0 (a tab choice or a refresh) replaces the list; type 1 appends the next page.
            if (type == 0) {
                goods.clear();
            }
            goods.addAll(info.goodItems);
            page = info.current_page;
            // Example: total 25 and per_page 10; after page 2, 25 > 20 keeps more; after page 3,
            // 25 > 30 ends it.
            hasMore = info.total > info.current_page * info.per_page;
            refreshLayout.setEnableLoadMore(hasMore);
            section.notifyDataSetChanged();
            // The countdown restarts only when the answer carries a time item; postDelayed takes
            // that time as milliseconds.
            if (info.newRimeItem != null) {
                startCountDown(info.newRimeItem.time);
            }
            // The answer decides when the empty view is shown by carrying an asyList.
            if (info.asyList != null) {
                AsyActivityView.nothing(context, RushGoodsPost.class, info.asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both spinners are stopped because this one callback ends refreshes and load-mores
            // alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_rush);
        // Registered here and unregistered in onDestroy, so the subscriber lives exactly as long
        // as the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("限时抢购");
        tabLayout = findViewById(R.id.rush_tab);
        refreshLayout = findViewById(R.id.rush_refresh);
        countDown = findViewById(R.id.rush_count_down);
        countDownTitle = findViewById(R.id.rush_count_down_title);
        initRecyclerview((RecyclerView) findViewById(R.id.rush_rec));
        setList(section = new GoodAdapter());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes sessions.ids; a new tab always reloads from page 1.
                selected = tab.getPosition();
                load(1, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads only the chosen session's goods, not the sessions.
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasMore comes from the last answer; without it the footer spinner is just
                // stopped.
                if (hasMore) {
                    load(page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The first request; the goods follow from the tab selection it triggers.
        classfyPost.execute(context);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending timer keeps it from posting an event after the screen is gone.
        handler.removeCallbacks(timeOver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The chosen session ended or started: the sessions are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RushTimeOverEvent event) {
        // tabLayout is still null if the event arrives before onAsyLayoutInit ran, and the reload
        // would touch it.
        if (tabLayout != null) {
            classfyPost.execute(context, false);
        }
    }

    /**
     * Asks for a page of the chosen session's goods; type 0 replaces the list, 1 appends.
     */
    private void load(int page, int type) {
        // With no sessions yet, or an index past the list, no request is sent and only the
        // spinners are stopped.
        if (sessions == null || selected >= sessions.ids.size()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // The goods request is keyed by the chosen session's id.
        goodsPost.interval_id = sessions.ids.get(selected);
        goodsPost.page = page;
        goodsPost.execute(context, false, type);
    }

    /**
     * Counts down to the end of the session on sale, or to the start of a later one, and posts a
     * RushTimeOverEvent when it runs out.
     */
    private void startCountDown(long time) {
        // The title comes from the chosen session's state text.
        countDownTitle.setText(onSale() ? "距本场结束" : "距本场开始");
        countDown.startCountDown(time);
        // Any earlier timer is dropped so only one is ever pending; a time of zero or less sets
        // none, so no reload follows.
        handler.removeCallbacks(timeOver);
        if (time > 0) {
            handler.postDelayed(timeOver, time);
        }
    }

    private boolean onSale() {
        // Only a session whose state text is exactly "抢购中" counts as on sale; the bounds check
        // covers a selected index past the states list.
        return sessions != null && selected < sessions.states.size() && "抢购中".equals(sessions.states.get(selected));
    }

    /**
     * The session's goods: picture, name, rush price, struck-through shop price and how many are
     * sold. A tap opens the goods.
     */
    private class GoodAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rush_activity_good, parent, false);
            // The colours are set once when the view is created, since a recycled view keeps them.
            ChangeUtils.setTextColor((TextView) view.findViewById(R.id.item_rush_good_price));
            ChangeUtils.setViewBackground(view.findViewById(R.id.item_rush_good_go));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GoodItem good = goods.get(position);
            View view = holder.itemView;
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) view.findViewById(R.id.item_rush_good_image), R.mipmap.glide180_180);
            ((TextView) view.findViewById(R.id.item_rush_good_name)).setText(good.title);
            ((TextView) view.findViewById(R.id.item_rush_good_price)).setText(MoneyUtils.setMoneyAndSymbol2("¥" + good.limit_price, 0.8f));
            TextView shopPrice = view.findViewById(R.id.item_rush_good_shop_price);
            shopPrice.setText("¥" + good.shop_price);
            MoneyUtils.setLine(shopPrice);
            // Progress is sold over sold plus still available, in percent. Example: 30 sold and 70
            // left gives 30. A total of zero gives 0 instead of dividing by zero.
            double all = good.exchange_num + good.available_sale;
            ((ProgressBar) view.findViewById(R.id.item_rush_good_progress)).setProgress(all <= 0 ? 0 : (int) (good.exchange_num * 100 / all));
            ((TextView) view.findViewById(R.id.item_rush_good_sold)).setText("已抢" + (long) good.exchange_num + "件");
            TextView go = view.findViewById(R.id.item_rush_good_go);
            // The button text follows onSale when the row is bound, so it only changes when the
            // list is bound again.
            go.setText(onSale() ? "马上抢" : "即将开始");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details open only when Utils.notFastClick() returns true.
                    if (Utils.notFastClick()) {
                        GoodDeatilsActivity.StartActivity(context, good.id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so one view type serves them all.
            return 1;
        }
    }
}
