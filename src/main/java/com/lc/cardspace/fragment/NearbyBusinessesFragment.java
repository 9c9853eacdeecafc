/*
 * Shows nearby shops in a paged, pull-to-refresh list. A right-hand drawer lets the user filter
 * the list by shop type. One shared request object, nearByShopListPost, holds every query
 * parameter: city, page, category, sort flags and shop-type filters. Each UI path (location fix,
 * city choice, EventBus tab event, drawer confirm or reset, refresh and load-more) changes some of
 * those fields and then calls execute. Its success callback either replaces or appends the rows of
 * the composed vlayout adapters. The location callback and the EventBus subscriptions are
 * registered and removed at set lifecycle points.
 */
package com.lc.cardspace.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.CityChooseActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.lc.cardspace.activity.SearchNearbyActivity;
import com.lc.cardspace.conn.GoodsTypeGet;
import com.lc.cardspace.conn.NearByGoodsTypeGet;
import com.lc.cardspace.conn.NearByShopListPost;
import com.lc.cardspace.deleadapter.BlankViewAdapter;
import com.lc.cardspace.deleadapter.FjmdBannerAdapter;
import com.lc.cardspace.deleadapter.FjmdClassfyTabAdapter;
import com.lc.cardspace.deleadapter.FjmdColorTitleAdapter;
import com.lc.cardspace.deleadapter.ScreenItemAdapter;
import com.lc.cardspace.deleadapter.ScreenTextAdapter;
import com.lc.cardspace.deleadapter.SearchShopAdapter;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.entity.ScreenTitleItem;
import com.lc.cardspace.eventbus.FjmdTableClickEvent;
import com.lc.cardspace.location.LocationModular;
import com.lc.cardspace.recycler.item.CityItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.DrawerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup order matters: onActivityCreated registers for EventBus and resolves the city before it
 * builds the adapters, then sends the first request, so every callback below assumes the bound
 * views and adapters already exist.
 */
public class NearbyBusinessesFragment extends AppV4Fragment {


    /**
     * Cached category list from NearByGoodsTypeGet; it stays empty until the first AllCLASSFY
     * event loads it, and GOODTYPECHOOSE indexes into it by the popup position.
     */
    private List<MultipleView> list1 = new ArrayList<>();

    public DelegateAdapter adapter;
    public DelegateAdapter adapterRight;
    public BlankViewAdapter blankViewAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private VirtualLayoutManager virtualLayoutManagerRight;
    public GridLayoutHelper gridLayoutHelper;
    private FjmdBannerAdapter bannerAdapter;
    private FjmdColorTitleAdapter colorTitleAdapter;
    private FjmdClassfyTabAdapter adapter1;
    private SearchShopAdapter searchShopAdapter;
    @BindView(R.id.fjmd_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fjmd_rec_rec)
    RecyclerView recyclerView;
    /**
     * The drawer options; the confirm handler reads isSelect at fixed indexes 0..2 here and 0..1
     * in multipleViewShopType2, so the order of the add calls in initright is part of the
     * contract.
     */
    public List<MultipleView> multipleViewShopType1 = new ArrayList<>();
    public List<MultipleView> multipleViewShopType2 = new ArrayList<>();
    @BindView(R.id.fjmd_title_city)
    LinearLayout title;
    @BindView(R.id.fjmd_drawer_layout)
    DrawerView drawerLayout;
    @BindView(R.id.fjmd_right_rl)
    RecyclerView rightRecyclerView;
    @BindView(R.id.fjmd_right_reset)
    TextView reset;
    @BindView(R.id.fjmd_right_confirm)
    TextView confirm;
    @BindView(R.id.fjmd_rl_search)
    RelativeLayout mFjmdRlSearch;
    @BindView(R.id.fjmd_resault_right)
    RelativeLayout rightView;
    @BindView(R.id.fjmd_rl_sys)
    RelativeLayout mFjmdRlSys;
    @BindView(R.id.fjmd_car)
    ImageView car;

    /**
     * Last successful list response; onLoadMore uses its paging fields to decide whether another
     * page exists, and it stays null until the first success.
     */
    public NearByShopListPost.Info  currentInfo;
    private NearByShopListPost nearByShopListPost = new NearByShopListPost(new AsyCallBack<NearByShopListPost.Info>() {
        @Override
        public void onSuccess(String toast, int page, NearByShopListPost.Info info) throws Exception {
            // Any nonzero code leaves the lists and drawer untouched; onEnd still stops the
            // refresh and load-more spinners.
            if (info.code == 0) {
                currentInfo = info;
                // A successful response closes the filter drawer, which is how the drawer
                // dismisses itself after confirm or reset triggers a reload.
                if(drawerLayout.isDrawerOpen(rightView)) {
                    drawerLayout.closeDrawer(rightView);
                }
                // Load-more stays enabled only while rows remain beyond the pages fetched so far,
                // for example total 45, current_page 2, per_page 20 gives 45 > 40, so it is
                // enabled; at page 3, 45 > 60 is false, so it is disabled.
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page );
                // The refresh path passes 0 and load-more passes 1 as the last execute argument,
                // which match these two branches: 0 replaces all shown data, any other value
                // appends shops.
                if (page == 0) {
                    bannerAdapter.homeBanenerItems = info.hotrecomment;
                    bannerAdapter.homeBanenerItemList.clear();
                    bannerAdapter.homeBanenerItemList = info.homeBanenerItems;
                    // With no list items the colour title section is taken out of the outer
                    // adapter; nothing shown here adds it back later.
                    if(bannerAdapter.homeBanenerItemList.size() == 0) {
                        adapter.removeAdapter(colorTitleAdapter);
                    }
                    searchShopAdapter.list = info.shopList;
                    // The blank filler at the bottom uses type 0 as the empty-result view at
                    // height 903, and type 1 as spacing once shops exist.
                    if(searchShopAdapter.list.size() == 0) {
                        //没有数据
                        blankViewAdapter.height = 903;
                        blankViewAdapter.type = 0;
                    } else {
                        // Only the sign of this value is used: for example x 2 and y 1 gives 903 -
                        // 254 - 230 = 419, which is positive, so the filler is 300; a zero or
                        // negative result gives 0.
                        int height = 903 - info.x * 127 - info.y * 230;
                        if(height > 0) {
                            blankViewAdapter.height = 300;
                        } else {
                            blankViewAdapter.height = 0;
                        }
                        blankViewAdapter.type = 1;
                    }
                    blankViewAdapter.notifyDataSetChanged();
                    bannerAdapter.notifyDataSetChanged();
                    searchShopAdapter.notifyDataSetChanged();
                } else {
                    // Append branch for later pages: the banner section is refreshed and shops are
                    // added to the end of the existing list, while the filler and list items keep
                    // their first-page values.
                    bannerAdapter.homeBanenerItems = info.hotrecomment;
                    searchShopAdapter.list.addAll(info.shopList);
                    bannerAdapter.notifyDataSetChanged();
                    searchShopAdapter.notifyDataSetChanged();
                }


            }
        }
        @Override
        public void onEnd(String toast, int page) throws Exception {
            // Runs after success or failure, so the refresh and load-more indicators always stop,
            // even when code is nonzero or onLoadMore did not send a request.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });


    /**
     * Loads the category list for the classify tab popup; it is only sent when list1 is empty, so
     * later taps reuse the cached list.
     */
    private NearByGoodsTypeGet shopTyleListGet = new NearByGoodsTypeGet(new AsyCallBack<GoodsTypeGet.Info>() {

        @Override
        public void onSuccess(String toast, int page, GoodsTypeGet.Info info) throws Exception {
            if (info.code == 0) {
                // Scrolls so adapter position 2 sits at the top before the popup opens.
                virtualLayoutManager.scrollToPositionWithOffset(2, 0);
                list1.clear();
                list1.addAll(info.multipleViews);
                // The popup is posted 100 ms later, after the scroll request above, instead of
                // being shown in the same call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter1.showPop(list1, 0);
                    }
                }, 100);
            }
        }

        @Override
        public void onEnd(String toast, int page) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });



    @Override
    protected int layoutId() {
        return R.layout.fragment_nearby_businesses;
    }

    /**
     * Builds the main list from five sub-adapters whose order fixes the item positions used by
     * scrollToPositionWithOffset(2, 0), then sets up the drawer and refresh listeners and sends
     * the first request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroy; onTableClick and onCity only receive events
        // between these two calls.
        EventBus.getDefault().register(this);
        // Must run before the first execute below so that nearByShopListPost.city is already set
        // when a stored city exists.
        setCity();
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets up to 10 views of view type 0 be kept for reuse in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);

        adapter.addAdapter(bannerAdapter = new FjmdBannerAdapter(getContext()));
        adapter.addAdapter(colorTitleAdapter = new FjmdColorTitleAdapter(getContext()));
        adapter.addAdapter(adapter1 = new FjmdClassfyTabAdapter(getContext()));
        adapter.addAdapter(searchShopAdapter = new SearchShopAdapter(getContext()));
        adapter.addAdapter(blankViewAdapter = new BlankViewAdapter(getContext()));
        recyclerView.setAdapter(adapter);
        initright();

        // When no city was stored, this request goes out before the location fix; the location
        // callback then sends another page-1 request with the located city.
        nearByShopListPost.execute(getContext(), true);

    }

    /**
     * Builds the filter drawer and wires pull-to-refresh; called once from onActivityCreated.
     */
    private void initright() {
        ChangeUtils.setViewBackground(confirm);
        // The drawer cannot be swiped open; openRightLayout and the success callback are the only
        // places that open or close it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        virtualLayoutManagerRight = new VirtualLayoutManager(getContext());
        rightRecyclerView.setLayoutManager(virtualLayoutManagerRight);
        adapterRight = new DelegateAdapter(virtualLayoutManagerRight);
        // Clearing first keeps the options at exactly three and two entries, which the fixed
        // indexes in the confirm handler depend on.
        multipleViewShopType1.clear();
        multipleViewShopType2.clear();



        adapterRight.addAdapter(new ScreenTextAdapter(getContext(), new ScreenTitleItem("店铺类型")));
        multipleViewShopType1.add(new MultipleView(0, "平台自营", false));
        multipleViewShopType1.add(new MultipleView(1, "个人店铺", false));
        multipleViewShopType1.add(new MultipleView(2, "企业店铺", false));
        multipleViewShopType2.add(new MultipleView(0, "同城配送", false));
        multipleViewShopType2.add(new MultipleView(1, "门店自提", false));
        // Three-column grid for the shop-type options, padded on the left only and not
        // auto-expanded.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(20), 0, 0, 0);
        gridLayoutHelper.setAutoExpand(false);
        adapterRight.addAdapter(new ScreenItemAdapter(getContext(), multipleViewShopType1, gridLayoutHelper, new ScreenItemAdapter.OnScreenClick() {
            @Override
            public void OnItemCLick(List<MultipleView> multipleViewList) {
                // The option list is replaced with the one the adapter hands back, so the confirm
                // handler reads whatever selection state that list carries.
                multipleViewShopType1 = multipleViewList;
                adapterRight.notifyDataSetChanged();
            }
        }));
        rightRecyclerView.setAdapter(adapterRight);


        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            /**
             * 下拉上拉监听
             */
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Same remaining-rows test as in onSuccess; when nothing is left, or no response
                // has arrived yet, the spinners are stopped here because no request is sent.
                if(currentInfo != null &&  currentInfo.total > currentInfo.current_page * currentInfo.per_page) {

                    // Requests the page after the last one received, and the last argument 1 makes
                    // onSuccess append.
                    nearByShopListPost.page = currentInfo.current_page + 1;
                    nearByShopListPost.execute(getContext(), false, 1);
                }  else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 with the current filters, and 0 makes
                // onSuccess replace the list.
                nearByShopListPost.page = 1;
                nearByShopListPost.execute(getContext(), false, 0);
            }
        });


    }
    /**
     * A single handler for the scan, search, city, drawer confirm, drawer reset and cart views.
     */
    @OnClick({R.id.fjmd_rl_sys, R.id.fjmd_rl_search, R.id.fjmd_title_city, R.id.fjmd_right_confirm, R.id.fjmd_right_reset, R.id.fjmd_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fjmd_rl_sys:
                // Asks for confirmation, then for the camera permission, and opens the QR scanner
                // only if that permission is granted; the scanned result is not used here.
                new AffirmDialog(getContext(), "是否打开相机？") {
                    @Override
                    public void onAffirm() {
                        PermissionsActivity.StartActivity(new String[]{
                                Manifest.permission.CAMERA
                        }, new PermissionsActivity.PermissionsCallBack() {
                            @Override
                            public void onSuccess() {
                                ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                                    @Override
                                    public void onQr(String qr) {

                                    }
                                });
                            }
                        });
                    }
                }.show();

                break;
            case R.id.fjmd_rl_search:
                Intent intent = new Intent(getContext(), SearchNearbyActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.fjmd_title_city:
                // The chosen city replaces the title text, and posting CityItem also reaches this
                // fragment's own onCity subscriber, which reloads the list for that city.
                CityChooseActivity.StartActivity(getContext(), new CityChooseActivity.AddressCallBack() {
                    @Override
                    public void onAddress(String address) {
                        ((TextView) title.getChildAt(0)).setText(address);
                        EventBus.getDefault().post(new CityItem(address));
                    }
                });
                break;
            case R.id.fjmd_right_confirm:
                // Rebuilds every drawer filter from scratch, so any filter that is no longer
                // selected is cleared before the request.
                nearByShopListPost.page = 1;
                nearByShopListPost.shop = "";
                nearByShopListPost.is_shop = "";
                nearByShopListPost.is_city = "";
                // The two delivery options map to separate flags, each "1" when selected and empty
                // otherwise.
                nearByShopListPost.is_city = multipleViewShopType2.get(0).isSelect ? "1" : "";
                nearByShopListPost.is_shop = multipleViewShopType2.get(1).isSelect ? "1" : "";


                // Builds a comma-separated list of the selected type ids, for example ids 0 and 2
                // give "0," then "0,2,", which is trimmed below to "0,2"; only id 1 gives "1"; no
                // selection leaves "".
                if (multipleViewShopType1.get(0).isSelect) {
                    nearByShopListPost.shop = "0,";
                }
                if (multipleViewShopType1.get(1).isSelect) {
                    nearByShopListPost.shop += "1,";
                }
                if (multipleViewShopType1.get(2).isSelect) {
                    nearByShopListPost.shop += "2,";
                }

                // Removes the trailing comma; the isNull check skips the empty string when nothing
                // was selected.
                if (!TextUtil.isNull(nearByShopListPost.shop) && nearByShopListPost.shop.endsWith(",")) {
                    nearByShopListPost.shop = nearByShopListPost.shop.substring(0, nearByShopListPost.shop.length() - 1);
                }
                nearByShopListPost.execute(getContext(), true);
                break;
            // Clears the filter parameters and every option, redraws the drawer, and reloads page
            // 1 unfiltered by shop type.
            case R.id.fjmd_right_reset:
                nearByShopListPost.page = 1;
                nearByShopListPost.shop = "";
                nearByShopListPost.is_shop = "";
                nearByShopListPost.is_city = "";
                for (int i1 = 0; i1 < multipleViewShopType1.size(); i1++) {
                    multipleViewShopType1.get(i1).isSelect = false;
                }
                for (int i1 = 0; i1 < multipleViewShopType2.size(); i1++) {
                    multipleViewShopType2.get(i1).isSelect = false;
                }
                adapterRight.notifyDataSetChanged();
                nearByShopListPost.execute(getContext(), true);
                break;
            case R.id.fjmd_car:
                Intent car = new Intent(getContext(),CarActivity.class);
                startActivity(car);
                break;

        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 定位城市 OnLocationChangeCallBack
     */
    private LocationModular.OnLocateionChangeCallBack OnLocationChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        // Runs on a location fix when no city was stored; it saves the coordinates and region,
        // then detaches itself, so only the first fix updates the title and reloads.
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            //保存数据
            BaseApplication.BasePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.BasePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.BasePreferences.saveProvince(aMapLocation.getProvince());
            BaseApplication.BasePreferences.saveCity(aMapLocation.getCity());
            BaseApplication.BasePreferences.saveCountry(aMapLocation.getCountry());
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(this);
            ((TextView) title.getChildAt(0)).setText(nearByShopListPost.city = aMapLocation.getCity());
            // Restarts paging so the located city's results replace whatever the earlier request
            // showed.
            nearByShopListPost.page = 1;
            nearByShopListPost.execute(getContext(), true);

            Log.e("设置城市3", "   " + BaseApplication.BasePreferences.readCity() + "    " + BaseApplication.BasePreferences.getNearCity() + "    " + aMapLocation.getCity());
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            ToastUtils.showShort("定位失败");
        }
    };

    /**
     * Picks the displayed and requested city in order: stored near city, then stored city (also
     * copied into the near-city slot), else waits for a location fix.
     */
    private void setCity() {
        if (!TextUtil.isNull(BaseApplication.BasePreferences.getNearCity())) {
            ((TextView) title.getChildAt(0)).setText(nearByShopListPost.city = BaseApplication.BasePreferences.getNearCity());
        } else if (!TextUtil.isNull(BaseApplication.BasePreferences.readCity())) {
            BaseApplication.BasePreferences.saveCity(BaseApplication.BasePreferences.readCity());
            ((TextView) title.getChildAt(0)).setText(nearByShopListPost.city = BaseApplication.BasePreferences.readCity());
            BaseApplication.BasePreferences.saveNearCity(BaseApplication.BasePreferences.readCity());
        } else {
            // Title and city stay unset until the fix arrives; onPause removes this callback, so a
            // fix that arrives after the pause is not applied.
            BaseApplication.locationModular.addOnLocateionChangeCallBack(OnLocationChangeCallBack);
        }
    }


    /**
     * 用户Table点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTableClick(FjmdTableClickEvent fjmdTableClickEvent) {
        // Each tab event first scrolls the tab row (adapter position 2) to the top.
        virtualLayoutManager.scrollToPositionWithOffset(2, 0);
        virtualLayoutManager.findFirstVisibleItemPosition();
        // The two drawer events toggle the filter drawer, AllCLASSFY shows the category popup, and
        // the other three change category or sort and reload from page 1.
        switch (fjmdTableClickEvent.eventType) {
            case SHAIXUAN:
                openRightLayout();
                break;
            case XIAOHUI:
                openRightLayout();
                break;

            case AllCLASSFY:

                //加载商品分类

                if (list1.size() == 0) {
                    // First use fetches the categories; the success callback then shows the popup,
                    // so both branches end with showPop.
                    shopTyleListGet.execute(getContext(), true);
                } else {
                    // Reuses the cached categories and shows the same delayed popup as the fetch
                    // callback.
                    virtualLayoutManager.scrollToPositionWithOffset(2, 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter1.showPop(list1, 0);
                        }
                    }, 100);
                }

                break;
            case GOODTYPECHOOSE:
                nearByShopListPost.page = 1;
                // Position 0 sends an empty category, while any other position sends the id of the
                // list1 entry at that index, which assumes list1 has already been loaded.
                if(fjmdTableClickEvent.position== 0) {
                    nearByShopListPost.category = "";
                } else {
                    nearByShopListPost.category = list1.get(fjmdTableClickEvent.position).id + "";
                }
                nearByShopListPost.sales_volume = "";
                nearByShopListPost.distance = "";
                nearByShopListPost.execute(getContext(), true);
                break;
            // The two sort events are mutually exclusive: this one sets distance to "1" and clears
            // sales_volume, and NEARSHOP does the reverse.
            case PAIXU:
                nearByShopListPost.page = 1;
                nearByShopListPost.sales_volume = "";
                nearByShopListPost.distance = "1";
                nearByShopListPost.execute(getContext(), true);
                break;
            case NEARSHOP:
                nearByShopListPost.page = 1;
                nearByShopListPost.sales_volume = "1";
                nearByShopListPost.distance = "";
                nearByShopListPost.execute(getContext(), true);
                break;
        }
    }

    /**
     * Delivered on the posting thread; the city choice in onClick posts this event, so this
     * fragment reloads for a city it picked itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCity(CityItem cityItem) {
        // A name containing the literal marker is sent as an empty city string; any other name is
        // sent unchanged.
        nearByShopListPost.city = cityItem.name.contains("全国") ? "" : cityItem.name;
        nearByShopListPost.page = 1;
        nearByShopListPost.execute();
    }


    /**
     * Toggles the filter drawer, which is locked against swipes, so this method is the only way to
     * open it.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(rightView)) {
            drawerLayout.closeDrawer(rightView);
        } else {
            drawerLayout.openDrawer(rightView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the location callback so a fix arriving while paused does not change the title
        // or send a request.
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(OnLocationChangeCallBack);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this fragment, pairing with the register in
        // onActivityCreated.
        EventBus.getDefault().unregister(this);
    }


}
