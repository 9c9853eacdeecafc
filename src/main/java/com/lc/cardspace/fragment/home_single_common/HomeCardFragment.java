package com.lc.cardspace.fragment.home_single_common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.AllCardActivity;
import com.lc.cardspace.activity.CarmelActivity;
import com.lc.cardspace.activity.CarmelDetailActivity;
import com.lc.cardspace.activity.DirectActivity;
import com.lc.cardspace.activity.DirectDetailActivity;
import com.lc.cardspace.adapter.CardAdapter;
import com.lc.cardspace.conn.CardCarmelListPost;
import com.lc.cardspace.conn.CardDirectListPost;
import com.lc.cardspace.entity.CardCarmelBean;
import com.lc.cardspace.entity.CardDirectBean;
import com.lc.cardspace.recycler.item.CardItem;
import com.lc.cardspace.recycler.item.HomeCardBean;
import com.lc.cardspace.view.AutoHeightViewPager;
import com.lc.cardspace.view.CostomGridview;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home card pager (HomeCardAdapter): the cards of one recommended category in a
 * grid of five columns, at most three rows; the fifteenth cell is "全部", which opens every
 * category in AllCardActivity. A card opens its direct-recharge ("types" 1) or card-secret list,
 * or the one entry's detail straight away when the list holds only that one. The page hands its
 * view to the pager, which takes the height of the page shown.
 */
public class HomeCardFragment extends AppV4Fragment {

    /** Cells of a page; the last one is "全部" when a category has more cards. */
    private static final int PAGE_CELLS = 15;

    private AutoHeightViewPager pager;
    private int pageIndex;
    private List<HomeCardBean> cardBeanList;
    /** The id and name of the tapped card whose query is running, for the list screen. */
    private String mId;
    private String mTitle;
    /** True while a card's query runs; taps on cards are ignored then. */
    private boolean mPending;

    /** The page {@code pageIndex} of {@code pager}, showing cardBeanList.get(pageIndex). */
    public static HomeCardFragment getInstance(AutoHeightViewPager pager, int pageIndex, List<HomeCardBean> cardBeanList) {
        HomeCardFragment fragment = new HomeCardFragment();
        fragment.pager = pager;
        fragment.pageIndex = pageIndex;
        fragment.cardBeanList = cardBeanList;
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_card;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page restored by the system without its pager and cards stays empty.
        if (cardBeanList == null || pageIndex >= cardBeanList.size()) {
            return;
        }
        List<CardItem> all = cardBeanList.get(pageIndex).cardList;
        final List<CardItem> cards = new ArrayList<>(all.subList(0, Math.min(all.size(), PAGE_CELLS)));
        CostomGridview grid = getView().findViewById(R.id.home_card_grid);
        CardAdapter cardAdapter = new CardAdapter(getContext(), cards);
        cardAdapter.setOnBannerClick(new CardAdapter.onBannerClick() {
            @Override
            public void onClick(int position) {
                open(cards, position);
            }
        });
        grid.setAdapter(cardAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(cards, position);
            }
        });
        if (pager != null) {
            pager.setViewForPosition(getView(), pageIndex);
            if (pager.getCurrentItem() == pageIndex) {
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        pager.resetHeight(pageIndex);
                    }
                });
            }
        }
    }

    private void open(List<CardItem> cards, int position) {
        // CardAdapter shows "全部" from the fifteenth cell on.
        if (position >= PAGE_CELLS - 1) {
            startActivity(new Intent(getContext(), AllCardActivity.class).putExtra("card", (Serializable) new ArrayList<>(cardBeanList)));
            return;
        }
        if (mPending) {
            return;
        }
        mPending = true;
        CardItem item = cards.get(position);
        mId = item.id;
        mTitle = item.cat_name;
        if ("1".equals(item.types)) {
            directListPost.type = "1";
            directListPost.cat_id = mId;
            directListPost.execute();
        } else {
            carmelListPost.type = "2";
            carmelListPost.cat_id = mId;
            carmelListPost.execute();
        }
    }

    private CardDirectListPost directListPost = new CardDirectListPost(new AsyCallBack<CardDirectBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            mPending = false;
        }

        @Override
        public void onSuccess(String toast, int type, CardDirectBean model) throws Exception {
            if (model.code == 0) {
                if (model.result.size() == 1) {
                    startActivity(new Intent(getContext(), DirectDetailActivity.class)
                            .putExtra("id", model.result.get(0).id).putExtra("title", model.result.get(0).title));
                } else {
                    startActivity(new Intent(getContext(), DirectActivity.class).putExtra("id", mId).putExtra("title", mTitle));
                }
            }
        }
    });

    private CardCarmelListPost carmelListPost = new CardCarmelListPost(new AsyCallBack<CardCarmelBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            mPending = false;
        }

        @Override
        public void onSuccess(String toast, int type, CardCarmelBean model) throws Exception {
            if (model.code == 0) {
                if (model.result.size() == 1) {
                    startActivity(new Intent(getContext(), CarmelDetailActivity.class)
                            .putExtra("id", model.result.get(0).id).putExtra("title", model.result.get(0).title));
                } else {
                    startActivity(new Intent(getContext(), CarmelActivity.class).putExtra("id", mId).putExtra("title", mTitle));
                }
            }
        }
    });
}
