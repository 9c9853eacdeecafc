/*
 * Lets the user pick a province, then a city, then an area from three lists, and hands the three
 * picks back to the caller. onCreate requests the first list. Each selection arrives as an
 * ExpressAddressItem on the EventBus; it clears the lower lists and requests the next level, using
 * the item's id as parent. The request callback fills the matching list and remembers the chosen
 * province or city. Picking an area calls the static CompanyCallBack set by StartActivity and
 * closes the screen, and onDestroy clears that callback and the EventBus registration.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ProvineCityPost;
import com.lc.cardspace.deleadapter.CityView;
import com.lc.cardspace.deleadapter.ProvinceView;
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.recycler.view.CityProvinceView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//店铺地址
public class ShopAddressActivity extends BaseActivity {
    /**
     * Adapters for the three lists stay null until their level first loads, which is why onEvent
     * checks them before clearing.
     */
    private CityProvinceView provinceAdapter;
    private CityView cityAdapter;
    public ProvinceView areaAdapter;

    @BindView(R.id.address_choose_privince)
    MyRecyclerview recyclerviewProvice;
    @BindView(R.id.address_choose_city)
    MyRecyclerview recyclerviewCity;
    @BindView(R.id.address_choose_area)
    MyRecyclerview recyclerviewArea;
    @BindView(R.id.address_choose_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_name)
    TextView mTitleName;
    private DelegateAdapter provincedelegate;
    private DelegateAdapter citydelegate;
    private DelegateAdapter areadegate;
    /**
     * Each is set only when the next level's list arrives, taken from the item that triggered that
     * request. onEvent needs both before it will report an area.
     */
    private ExpressAddressItem province;
    private ExpressAddressItem city;
    /**
     * This field is static so StartActivity can hand the callback over before the activity exists;
     * onDestroy clears it.
     */
    public static CompanyCallBack companyCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName("申请入驻");
        // The index 0, 1 or 2 picks which DelegateAdapter field the list receives: province, city
        // or area.
        intRecy(recyclerviewProvice, 0);
        intRecy(recyclerviewCity, 1);
        intRecy(recyclerviewArea, 2);
        // Pull-to-refresh and load-more are both switched off; the refresh layout only hosts the
        // lists.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // Level 1 with parent id "0" requests the first list when the screen opens.
        provineCityPost.type = 1;
        provineCityPost.parent_id = "0";
        provineCityPost.execute(provineCityPost.type);
    }

    private void intRecy(RecyclerView recyclerView, int type) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Each list gets its own pool, and only view type 0 is capped, at 10 spare views.
        viewPool.setMaxRecycledViews(0, 10);
        if (type == 0) {

            this.provincedelegate = new DelegateAdapter(layoutManager);
            recyclerView.setAdapter(provincedelegate);
        } else if (type == 1) {


            this.citydelegate = new DelegateAdapter(layoutManager);
            recyclerView.setAdapter(citydelegate);
        } else if (type == 2) {

            this.areadegate = new DelegateAdapter(layoutManager);
            recyclerView.setAdapter(areadegate);
        }

    }

    /**
     * One request object serves all three levels. Its type and parent_id are set just before each
     * execute, and the item passed to execute is read back here as ob.
     */
    private ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {
        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int what, Object ob, ProvineCityPost.Info info) throws Exception {
            if (info.code == 0) {
                // The branches follow the level numbers set before execute. Level 1 adds the
                // province adapter. Levels 2 and 3 clear their DelegateAdapter before adding a
                // fresh adapter, so each new result replaces the earlier one.
                if (what == 1) {
                    provinceAdapter = new CityProvinceView(ShopAddressActivity.this, info.list);
                    provincedelegate.addAdapter(provinceAdapter);
                } else if (what == 2) {
                    province = (ExpressAddressItem) ob;
                    cityAdapter = new CityView(ShopAddressActivity.this, info.list);
                    citydelegate.clear();
                    citydelegate.addAdapter(cityAdapter);
                } else if (what == 3) {
                    city = (ExpressAddressItem) ob;
                    areaAdapter = new ProvinceView(ShopAddressActivity.this, info.list);
                    areadegate.clear();
                    areadegate.addAdapter(areaAdapter);
                }
            }
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpressAddressItem item) {
        // Traced paths: picking a province (type 1) empties both lower lists and requests level 2
        // with that province's id. Picking a city (type 2) empties only the area list and requests
        // level 3. Picking an area (type 3) reports and finishes only if a province, a city and a
        // callback are all set; otherwise nothing happens.
        if (item.type == 1) {
            if (cityAdapter != null) {
                cityAdapter.list.clear();
                cityAdapter.notifyDataSetChanged();
            }
            if (areaAdapter != null) {
                areaAdapter.list.clear();
                areaAdapter.notifyDataSetChanged();
            }
            provineCityPost.type = 2;
            provineCityPost.parent_id = item.id;
            provineCityPost.execute(provineCityPost.type, item);

        } else if (item.type == 2) {
            if (areaAdapter != null) {
                areaAdapter.list.clear();
                areaAdapter.notifyDataSetChanged();
            }
            provineCityPost.type = 3;
            provineCityPost.parent_id = item.id;
            provineCityPost.execute(provineCityPost.type, item);
        } else if (item.type == 3) {
            if (province != null && city != null && companyCallBack != null) {
                companyCallBack.onAddress(province, city, item);
                finish();
            }
        }
    }


    /**
     * The callback is stored in the static field before launching, so a second call replaces the
     * callback from the first.
     */
    public static void StartActivity(Context context, CompanyCallBack companyCallBack1) {
        companyCallBack = companyCallBack1;
        context.startActivity(new Intent(context, ShopAddressActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Cleared here so a finished picker no longer keeps the caller's callback reachable.
        companyCallBack = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the chosen province, city and area items, in that order.
     */
    public interface CompanyCallBack {
        void onAddress(ExpressAddressItem province, ExpressAddressItem city, ExpressAddressItem area);
    }
}
