/*
 * Shows all card groups in one vertical list with one tab per group and keeps the two in step.
 * Selecting a tab scrolls the list through moveToPosition, and a finger-driven scroll moves the
 * tab indicator to the first visible group. isRecyclerScroll tells the two apart: touch sets it
 * and tab selection clears it, so a scroll started by a tab does not move the indicator back. When
 * the target lies below the visible range, the scroll takes two steps, and canScroll with
 * scrollToPosition carries the second step to the next scroll-state change.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.AllCardAdapter;
import com.lc.cardspace.recycler.item.HomeCardBean;
import com.lc.cardspace.view.TabEntity;
import com.lc.cardspace.view.indicator.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class AllCardActivity extends BaseActivity {
    @BindView(R.id.ac_recycler)
    RecyclerView acRecycler;
    @BindView(R.id.ac_tab)
    XTabLayout acTab;

    private List<HomeCardBean> cardBeanList;
    private AllCardAdapter cardAdapter;
    private int selectPosition;
    private boolean isRecyclerScroll;
    private boolean isClick = false;
    private int lastPos;
    private boolean canScroll;
    private int scrollToPosition;
    private int mTop;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_all_card);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);
        setTitleName("全部功能");
        // The launching intent must carry the list as a Serializable under "card". It feeds both
        // the adapter and the tabs, and one tab is added per entry in the same order, so a tab's
        // index equals its list position.
        cardBeanList = (List<HomeCardBean>) getIntent().getSerializableExtra("card");
        // The screen height less 65 dp is handed to the adapter.
        int top = getScreenHeight() - UIUtil.dip2px(this, 65);
        cardAdapter = new AllCardAdapter(cardBeanList, top);
        mLayoutManager = new LinearLayoutManager(this);
        acRecycler.setLayoutManager(mLayoutManager);
        acRecycler.setAdapter(cardAdapter);
        prepareTab();

    }

    private void prepareTab() {
        acTab.setTabMode(0);
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < cardBeanList.size(); i++) {
            tabEntities.add(new TabEntity(cardBeanList.get(i).title, 0, 0));
            acTab.addTab(acTab.newTab().setText(cardBeanList.get(i).title));
        }
        acTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                isRecyclerScroll = false;
                // isClick is true only for a jump of exactly two tabs forward, e.g. from 1 to 3,
                // and moveToPosition then doubles a small offset.
                if (tab.getPosition() - selectPosition == 2)
                    isClick = true;
                else
                    isClick = false;
                selectPosition = tab.getPosition();
                moveToPosition(mLayoutManager, acRecycler, tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        acRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                        || motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                    isRecyclerScroll = true;
                return false;
            }

        });
        acRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll) {
                    int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                    // lastPos keeps the indicator from moving again while the same item stays
                    // first.
                    if (lastPos != firstItem) {
                        if (null != acTab) {
                            // Positions that have no tab are skipped, and lastPos is not updated
                            // for them.
                            if (firstItem > tabEntities.size() - 1) {
                                return;
                            }
                            acTab.setScrollPosition(firstItem, 0, true);
                        }
                    }
                    lastPos = firstItem;

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second step of a far jump. After smoothScrollToPosition has brought
                // the target into view, this call usually finds it visible and scrolls by its top
                // offset.
                if (canScroll) {
                    canScroll = false;
                    moveToPosition(mLayoutManager, recyclerView, scrollToPosition);
                }
            }
        });
    }

    /**
     * Scrolls so that item n reaches the top, using three cases. If n is at or above the first
     * visible item, a smooth scroll to n is enough. If n is within the visible range, it scrolls
     * by the item's top offset: with first 3, last 7 and n 5 it uses child 2, and a top of 400
     * scrolls 400 px, or 800 when isClick is set. If n is beyond the last visible item, it scrolls
     * n into view and arms canScroll for a follow-up call.
     */
    public void moveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView mRv, int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        Log.e("position", "firstItem:" + firstItem + "-" + "lastItem:" + lastItem + "-" + "position:" + n);
        if (n <= firstItem) {
            mRv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // Children are counted from the first visible item, hence the index n - firstItem.
            int top = mRv.getChildAt(n - firstItem).getTop();
            // A top of zero keeps the previous mTop.
            if (0 != top)
                mTop = top;
            Log.e("Top", top + "-" + mTop);
            if (isClick && mTop < 1000)
                mTop *= 2;
            Log.e("Top", "Top:" + mTop);
            // Math.abs makes this scroll always go downward.
            mRv.smoothScrollBy(0, Math.abs(mTop));
        } else {
            mRv.smoothScrollToPosition(n);
            scrollToPosition = n;
            canScroll = true;
            Log.e("Top", "canScroll");
        }
    }

    private int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

}
