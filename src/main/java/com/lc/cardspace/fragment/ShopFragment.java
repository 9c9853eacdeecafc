/*
 * Shows a paged list of stores from the server, filtered by a category tab, a sort choice
 * (distance or sales) and a store-type filter picked in a right-side drawer. On start the drawer
 * options are built and a category request runs. Its callback fills the tab titles and ids, builds
 * the tabs and asks for the first page of stores. Every list request goes through getList, which
 * copies the shared fields shopTitleId, distancePost, sellPost, shopPost and pagePost into the
 * request, so callers set those fields before calling it. The list callback shows the banner, then
 * replaces or extends the store list according to typePost, and the request's end callback stops
 * the refresh and load-more indicators.
 */
package com.lc.cardspace.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchShopActivity;
import com.lc.cardspace.adapter.ShopSelectedListAdapter;
import com.lc.cardspace.banner.CustomBanner;
import com.lc.cardspace.conn.ShopFenleiPost;
import com.lc.cardspace.conn.ShopMainList;
import com.lc.cardspace.conn.ShopNewMainPost;
import com.lc.cardspace.conn.ShopTitleList;
import com.lc.cardspace.deleadapter.ScreenItemAdapter;
import com.lc.cardspace.deleadapter.ScreenTextAdapter;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.entity.ScreenTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.DrawerView;
import com.lc.cardspace.view.HomeBannerTrueEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment built on the layout returned by layoutId; each BindView field holds the view with that
 * id from it.
 */
public class ShopFragment extends AppV4Fragment {

    @BindView(R.id.tb_title)
    TabLayout mHeaderTl;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout mFansRefreshLayout;
    @BindView(R.id.fjmd_right_rl)
    RecyclerView rightRecyclerView;
    @BindView(R.id.fjmd_right_confirm)
    TextView confirm;
    @BindView(R.id.fjmd_right_reset)
    TextView reset;
    @BindView(R.id.fjmd_resault_right)
    RelativeLayout rightView;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.cb)
    CustomBanner cb;
    @BindView(R.id.fjmd_drawer_layout)
    DrawerView drawerLayout;
    @BindView(R.id.rl_shaixuan)
    RelativeLayout rlShaixuna;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private ShopSelectedListAdapter adapterPost;
    /**
     * Drawer adapter holding a section title and a grid of store-type options; it is notified
     * after any option change so the grid redraws.
     */
    public DelegateAdapter adapterRight;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    private VirtualLayoutManager virtualLayoutManagerRight;
    public GridLayoutHelper gridLayoutHelper;
    /**
     * Store-type options with ids 0, 1 and 2. The confirm handler reads isSelect at indices 0, 1
     * and 2, so this list must keep those three entries in that order.
     */
    public List<MultipleView> multipleViewShopType1 = new ArrayList<>();
    public List<MultipleView> multipleViewShopType2 = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Filled together with tabIds by the category callback; index i of each array belongs to the
     * tab at position i.
     */
    String[] tabTitles;
    /**
     * Category id sent as the request's category; empty until the categories arrive, then set to
     * the first tab's id.
     */
    String shopTitleId = "";
    /**
     * Sort choice: the chosen sort field holds "1" and the other is empty. Distance is the
     * default.
     */
    String distancePost = "1";
    String sellPost = "";
    /**
     * Backing list shared with adapterPost. A first page clears and refills it in place, and later
     * pages append to it.
     */
    private ArrayList<ShopMainList.StoreListBean.DataBean> listPost = new ArrayList<>();
    /**
     * Set by each caller before getList: 0 means the response is a first page, 1 means it is a
     * further page.
     */
    int typePost = 0;
    String[] tabIds;

    @Override
    protected int layoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDate();
    }

    /**
     * The list cannot be fetched here because it needs a category id. It is requested only from
     * the category callback, after tabIds is filled.
     */
    private void initDate() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        }
        initright();
        shopFenleiPost.parent_id = "0";
        shopFenleiPost.execute();
        recyclerView.setNestedScrollingEnabled(false);
        mFansRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages exist while total is greater than current_page times per_page.
                // Example: total 25 and per_page 10; on page 2, 20 < 25, so page 3 is requested;
                // on page 3, 30 is not below 25, so the indicators are just finished.
                if (currentInfo != null && currentInfo.getStore_list().getTotal() > (currentInfo.getStore_list().getCurrent_page() * currentInfo.getStore_list().getPer_page())) {
                    pagePost = currentInfo.getStore_list().getCurrent_page() + 1;
                    typePost = 1;
                    getList();
                } else {
                    mFansRefreshLayout.finishLoadMore();
                    mFansRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads page 1 and replaces the list.
                typePost = 0;
                pagePost = 1;
                getList();
            }
        });
    }

    /**
     * Runs once the category arrays are filled. The listener is attached after the tabs are added,
     * so the automatic selection of the first added tab does not trigger a second fetch; the
     * category callback fetches the first page itself.
     */
    private void prepareOrder() {
        for (int i = 0; i < tabTitles.length; i++) {
            mHeaderTl.addTab(mHeaderTl.newTab().setText(tabTitles[i]));
            // titles mirrors tabTitles and is read by index in getViewTb, so it must be filled
            // before that call.
            titles.add(tabTitles[i]);
        }
        getViewTb();
        mHeaderTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("ShopFragment111", "tab.getPosition():" + tab.getPosition());
                pagePost = 1;
                typePost = 0;
                // The tab position indexes tabIds directly, which relies on tabs being added in
                // the same order as the arrays.
                shopTitleId = tabIds[tab.getPosition()];
                getList();
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab only restyles it; no new request is made.
                setStatus(tab);
            }
        });
    }

    /**
     * Last list response, read by onLoadMore to find the next page; null until the first response
     * arrives.
     */
    ShopMainList currentInfo;
    /**
     * Category request. Its success copies each result's title and id into the parallel arrays,
     * then builds the tabs and loads the first category's stores.
     */
    private ShopFenleiPost shopFenleiPost = new ShopFenleiPost(new AsyCallBack<ShopTitleList>() {
        @Override
        public void onSuccess(String toast, int what, ShopTitleList response) throws Exception {
            tabTitles = new String[response.getResult().size()];
            tabIds = new String[response.getResult().size()];
            for (int i = 0; i < response.getResult().size(); i++) {
                tabTitles[i] = response.getResult().get(i).getTitle();
                tabIds[i] = "" + response.getResult().get(i).getStore_classify_id();
            }
            // Tab 0 is the one getViewTb highlights, so its id is the starting category.
            shopTitleId = tabIds[0];
            prepareOrder();
            getList();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
        }
    });

    /**
     * Fills the request from the shared fields and executes it. Latitude and longitude are read
     * from preferences on every call, and is_city and is_shop are always sent empty.
     */
    private void getList() {
        homeIndex.category = shopTitleId;
        homeIndex.distance = distancePost;
        homeIndex.is_city = "";
        homeIndex.is_shop = "";
        homeIndex.lat = BaseApplication.BasePreferences.readLat();
        homeIndex.lng = BaseApplication.BasePreferences.readLng();
        homeIndex.page = "" + pagePost;
        homeIndex.sales_volume = sellPost;
        homeIndex.shop = shopPost;
        homeIndex.execute();
    }

    private List<HomeBannerTrueEntity> listBanner;
    private HomeBannerTrueEntity entity;
    /**
     * Store-list request; its result goes to the first page or to the next page according to
     * typePost at the time the response arrives.
     */
    private ShopNewMainPost homeIndex = new ShopNewMainPost(new AsyCallBack<ShopMainList>() {
        @Override
        public void onSuccess(String toast, int what, ShopMainList response) {
            Log.d("ShopFragment156", "1");
            currentInfo = response;
            // Same page test as onLoadMore, so load-more is switched off once the last page is
            // shown.
            mFansRefreshLayout.setEnableLoadMore(response.getStore_list().getTotal() > (response.getStore_list().getCurrent_page() * response.getStore_list().getPer_page()));
            listBanner = new ArrayList<>();
            for (int i = 0; i < response.getBanner().size(); i++) {
                entity = new HomeBannerTrueEntity();
                entity.displayPicImg = response.getBanner().get(i).getFile();
                listBanner.add(entity);
            }
            // Two or more banners start the carousel and exactly one shows a static image. With
            // none, both views keep their previous visibility.
            if (listBanner.size() > 1) {
                cb.setVisibility(View.VISIBLE);
                ivBanner.setVisibility(View.GONE);
                banner(cb, listBanner);
            } else if (listBanner.size() == 1) {
                cb.setVisibility(View.GONE);
                ivBanner.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(listBanner.get(0).getDisplayPicImg()).into(ivBanner);
            }
            Log.d("ShopFragment156", "2");
            // typePost 0 replaces the list with this response. 1 appends the response to the
            // stores already shown and notifies the current adapter.
            if (typePost == 0) {
                if (listPost != null) {
                    listPost.clear();
                }
                listPost.addAll(response.getStore_list().getData());
                // A first page gets a new adapter and layout manager, so the list view shows the
                // cleared and refilled data from the top.
                adapterPost = new ShopSelectedListAdapter(getActivity(), listPost);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapterPost);
                // An empty first page hides the list and shows the no-data image instead.
                if (listPost.size() == 0) {
                    Log.d("ShopFragment156", "3");
                    ivNo.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    Log.d("ShopFragment156", "4");
                    ivNo.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                // Further pages are appended to the same list and the existing adapter is
                // notified, keeping the scroll position.
                listPost.addAll(response.getStore_list().getData());
                adapterPost.notifyDataSetChanged();
            }
            // Set again after every response because a first page creates a new adapter. The click
            // flips the item's clickType: an isOpen of "1" gives "2", any other value gives "1".
            adapterPost.setClick(new ShopSelectedListAdapter.click() {
                @Override
                public void click(int position, String isOpen) {
                    if (isOpen.equals("1")) {
                        listPost.get(position).setClickType("2");
                    } else {
                        listPost.get(position).setClickType("1");
                    }
                    adapterPost.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            super.onEnd(toast, what);
            // Both indicators are finished at the end of every request, whichever of them started
            // it.
            mFansRefreshLayout.finishRefresh();
            mFansRefreshLayout.finishLoadMore();
        }
    });
    /**
     * One-based page number sent as page; reset to 1 whenever the filter, sort or category
     * changes.
     */
    private int pagePost = 1;
    /**
     * Comma-separated ids of the selected store types; empty when none are chosen.
     */
    private String shopPost = "";


    @OnClick({R.id.rl_distance, R.id.rl_sell, R.id.rl_shaixuan, R.id.fjmd_right_confirm, R.id.fjmd_right_reset, R.id.rl_search_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_shop:
                startActivity(new Intent(getContext(), SearchShopActivity.class));
                break;
            case R.id.rl_distance:
                // Distance sort: sets distance, clears sales, darkens the distance label, greys
                // the sales label and reloads from page 1.
                distancePost = "1";
                sellPost = "";
                typePost = 0;
                pagePost = 1;
                tvDistance.setTextColor(getActivity().getResources().getColor(R.color.com_black));
                tvSell.setTextColor(getActivity().getResources().getColor(R.color.c666));
                getList();
                break;
            case R.id.rl_sell:
                typePost = 0;
                pagePost = 1;
                // Sales sort is the mirror case of distance: sales set, distance cleared, labels
                // swapped.
                distancePost = "";
                sellPost = "1";
                tvDistance.setTextColor(getActivity().getResources().getColor(R.color.c666));
                tvSell.setTextColor(getActivity().getResources().getColor(R.color.com_black));
                getList();
                break;
            case R.id.rl_shaixuan:
                openRightLayout();
                break;
            case R.id.fjmd_right_confirm:
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }
                pagePost = 1;
                shopPost = "";
                typePost = 0;
                pagePost = 1;
                // Each selected option adds its id and a comma. Example: options 0 and 2 give
                // "0,2,", and the trailing comma is then cut to "0,2".
                if (multipleViewShopType1.get(0).isSelect) {
                    shopPost += "0,";
                }
                if (multipleViewShopType1.get(1).isSelect) {
                    shopPost += "1,";
                }
                if (multipleViewShopType1.get(2).isSelect) {
                    shopPost += "2,";
                }
                if (!TextUtil.isNull(shopPost) && shopPost.endsWith(",")) {
                    shopPost = shopPost.substring(0, shopPost.length() - 1);
                }
                getList();
                break;
            case R.id.fjmd_right_reset:
                pagePost = 1;
                shopPost = "";
                typePost = 0;
                pagePost = 1;
                // Reset clears the selections in both option lists, redraws the drawer, reloads
                // page 1 with no store-type filter and closes the drawer.
                for (int i = 0; i < multipleViewShopType1.size(); i++) {
                    multipleViewShopType1.get(i).isSelect = false;
                }
                for (int i = 0; i < multipleViewShopType2.size(); i++) {
                    multipleViewShopType2.get(i).isSelect = false;
                }
                adapterRight.notifyDataSetChanged();
                getList();
                if (drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }
                break;
        }
    }

    /**
     * Toggles the drawer. Since initright locks it closed, this is the way the filter panel is
     * opened.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

    private void initright() {
        ChangeUtils.setViewBackground(confirm);
        // Locked closed, so the drawer does not open with an edge swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        virtualLayoutManagerRight = new VirtualLayoutManager(getContext());
        rightRecyclerView.setLayoutManager(virtualLayoutManagerRight);
        adapterRight = new DelegateAdapter(virtualLayoutManagerRight);
        // Cleared first so the option lists hold only the entries added below.
        multipleViewShopType1.clear();
        multipleViewShopType2.clear();
        adapterRight.addAdapter(new ScreenTextAdapter(getContext(), new ScreenTitleItem("店铺类型")));
        multipleViewShopType1.add(new MultipleView(0, "平台自营", false));
        multipleViewShopType1.add(new MultipleView(1, "个人店铺", false));
        multipleViewShopType1.add(new MultipleView(2, "企业店铺", false));

        multipleViewShopType2.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType2.add(new MultipleView(1, "门店自提", false));

        // Three columns, one for each store-type option. Left padding is 20 units scaled by the
        // screen helper, and autoExpand is off so items keep their grid width.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        adapterRight.addAdapter(new ScreenItemAdapter(getContext(), multipleViewShopType1, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> data) {
                // Takes the list handed back by the item adapter, so the confirm handler reads the
                // selections made in the grid.
                multipleViewShopType1 = data;
                adapterRight.notifyDataSetChanged();
            }
        }));
        rightRecyclerView.setAdapter(adapterRight);
    }

    /**
     * Gives each tab a custom view from tb_item with its title. Tab 0 gets the blue title and a
     * visible underline to match the first category loaded.
     */
    private void getViewTb() {
        mHeaderTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabTitles.length; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tb_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setText(titles.get(i));
            mHeaderTl.getTabAt(i).setCustomView(view);
        }
        TextView textView = (TextView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
        textView.setTextColor(getResources().getColor(R.color.cblue));
        mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.iv_line).setVisibility(View.VISIBLE);
    }

    /**
     * The selected tab gets a blue title and visible underline; every other tab gets a grey title
     * and an underline set INVISIBLE, which keeps its layout space.
     */
    private void setStatus(TabLayout.Tab tab) {
        mHeaderTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mHeaderTl.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView textView = (TextView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(getResources().getColor(R.color.cblue));
                mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.iv_line).setVisibility(View.VISIBLE);
            } else {
                TextView textView = (TextView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(getResources().getColor(R.color.c666));
                mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.iv_line).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each page is a white ImageView scaled with FIT_XY, filled in updateUI by Glide from the
     * entity's image. Page clicks do nothing, and the pages turn every 2000 ms.
     */
    private void banner(CustomBanner banner, List<HomeBannerTrueEntity> mList) {
        banner.setPages(new CustomBanner.ViewCreator<HomeBannerTrueEntity>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.com_white));
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, HomeBannerTrueEntity data) {
                Glide.with(context).load(data.getDisplayPicImg()).into((ImageView) view);
            }
        }, mList);
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object object) {
            }
        });
        banner.startTurning(2000L);
    }
}
