/*
 * Hosts the app's bottom-tab screen: it builds a tab bar and a fragment switcher, asks the server
 * for a newer version, and opens driving routes on request. Tab clicks flow from the navigation
 * helper into itemClicked, which shows the fragment at that position and gates one tab behind
 * login. A MainItem event selects a tab through a simulated click. A RouteEvent stores a
 * destination and registers a location listener; the first location fix then opens the route page
 * and removes the listener. The static instance and navigationHelper can be reached from other
 * classes and are reset or replaced as activities come and go.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.UpdataGet;
import com.lc.cardspace.dialog.NewVersonDialog;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.RouteEvent;
import com.lc.cardspace.fragment.CarFragment;
import com.lc.cardspace.fragment.ClassfyFragment;
import com.lc.cardspace.fragment.FriendFragment;
import com.lc.cardspace.fragment.MyFragment;
import com.lc.cardspace.fragment.NearbyBusinessesFragment;
import com.lc.cardspace.fragment.ShopFragment;
import com.lc.cardspace.fragment.home_multiple_new.HomeFragment;
import com.lc.cardspace.fragment.home_single_common.HomeFragmentSingleCommon;
import com.lc.cardspace.location.LocationModular;
import com.lc.cardspace.view.helper.EV4FragmentManager;
import com.lc.cardspace.view.helper.HelperNavigation;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends CheckPermissionsActivity implements HelperNavigation.ItemClicked, INaviInfoCallback {

    /**
     * Holds the tab fragments in the main frame container and shows one of them by position.
     */
    public EV4FragmentManager navigationManager;
    /**
     * Static, so each MainActivity that lays out its tabs replaces it, and it then refers to the
     * newest bar.
     */
    public static HelperNavigation navigationHelper;
    @BindView(R.id.ll_multi_navigation_bar)
    public LinearLayout ll_multi_navigation_bar;
    @BindView(R.id.ll_single_navigation_bar)
    public LinearLayout ll_single_navigation_bar;
    public LinearLayout paymentCode;
    /**
     * Last tab position the user clicked; onResume uses it to show the login-gated tab again after
     * a return.
     */
    private int clickPos;
    /**
     * Destination of the pending route; the location listener starts navigation only while this is
     * non-null.
     */
    public RouteEvent routeEvent;
    /**
     * Set in onCreate and cleared in onDestroy, but only if it still points at this activity.
     */
    public static MainActivity instance;

    // Offers an update when the server reports a newer version code
    private UpdataGet updataGet = new UpdataGet(new AsyCallBack<UpdataGet.Info>() {
        @Override
        public void onSuccess(String toast, int what, UpdataGet.Info info) throws Exception {
            // Only a code of 0 is acted on. info.result is compared as a version code, and the
            // dialog opens only when the installed code is lower, for example installed 12 against
            // 13. Any exception while checking or showing the dialog is swallowed, so a failure
            // just skips the prompt.
            if (info.code == 0) {
                try {
                    if (UtilApp.versionCode() < info.result) {
                        new NewVersonDialog(MainActivity.this, info) {
                            @Override
                            public void updata() {
                                // The dialog's update action sends the user to an app store
                                // listing for this app.
                                intit_getClick();
                            }
                        }.show();
                    }
                } catch (Exception e) {
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout request and the instance are handled here; view binding, tabs and the
        // version check happen in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_main);
        instance = this;
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // Registers for MainItem and RouteEvent events; onDestroy unregisters, and registering the
        // same object twice would make EventBus throw.
        EventBus.getDefault().register(this);

        //点击跳转到付款吗界面
        findViewById(R.id.payment_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member screen only from the callback that runs once the login check
                // passes.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String userToken) {
                        //点击跳转到付款吗界面
                        startActivity(new Intent(context, MemberInfomationActivity.class));
                    }
                }, 200);
            }
        });

        navigationManager = new EV4FragmentManager(R.id.main_frame_layout, this);
        // Shows the single-layout bar and hides the multi-layout bar; the if below picks the
        // matching tabs, so the bar and the fragments agree.
        ll_multi_navigation_bar.setVisibility("1".equals("1") ? View.GONE : View.VISIBLE);
        ll_single_navigation_bar.setVisibility("1".equals("1") ? View.VISIBLE : View.GONE);
        if ("1".equals("1")) {
            // The class order lines up with the icon, selected-icon and label order below;
            // position 2 is the friend tab that itemClicked and onResume treat specially.
            navigationManager.addFragment(new Class[]{HomeFragmentSingleCommon.class, ShopFragment.class, FriendFragment.class, MyFragment.class});
            navigationHelper = new HelperNavigation(this);
            // Text color comes from the saved preference string when one is present, otherwise
            // from resource e7; Color.parseColor throws on a malformed saved string.
            navigationHelper.addRes1(R.mipmap.navigation_home_single_common1, R.mipmap.navigation_classily_single_common1, R.mipmap.find_ash, R.mipmap.navigation_mine_single_common1)
                    .addRes2(R.mipmap.navigation_home_single_common_select1, R.mipmap.navigation_classily_single_common_select1, R.mipmap.find_color, R.mipmap.navigation_mine_single_common_select1)
                    .addStrRes(R.string.home, R.string.selected, R.string.find, R.string.my)
                    .addTextColor(R.color.ae, TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ? getResources().getColor(R.color.e7) : Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()))
                    .setItemClicked(this).setLoginClassName("com.lc.cardspace.activity.LoginActivity").initView(findViewById(R.id.navigation_container_single));
            // The argument equals this branch's tab count, 4, just as the other branch passes 5
            // for its five tabs.
            navigationHelper.setCheckStartPosition(4);
        } else {
            // Five-tab layout, with classify, nearby shops and cart between home and my.
            navigationManager.addFragment(new Class[]{HomeFragment.class, ClassfyFragment.class, NearbyBusinessesFragment.class, CarFragment.class, MyFragment.class});
            navigationHelper = new HelperNavigation(this);
            navigationHelper.addRes1(R.mipmap.navigation_home, R.mipmap.navigation_classily, R.mipmap.navigation_fjshop, R.mipmap.navigation_car, R.mipmap.navigation_my)
                    .addRes2(R.mipmap.navigation_home_select, R.mipmap.navigation_classily_select, R.mipmap.navigation_fjshop_select, R.mipmap.navigation_car_select, R.mipmap.navigation_my_select)
                    .addStrRes(R.string.home, R.string.classfy, R.string.fjsj, R.string.shopcar,R.string.my)
                    .addTextColor(R.color.ae, TextUtils.isEmpty(BaseApplication.BasePreferences.getMainTextColorString()) ? getResources().getColor(R.color.e7) : Color.parseColor(BaseApplication.BasePreferences.getMainTextColorString()))
                    .setItemClicked(this).setLoginClassName("com.lc.cardspace.activity.LoginActivity").initView(findViewById(R.id.navigation_container));
            navigationHelper.setCheckStartPosition(5);
        }
        navigationHelper.initClick();
        // Asks the server for the latest version once the tabs are up.
        updataGet.execute(false);
    }

    @Override
    public void itemClicked(int position) {
        // Saved before the login check so onResume can finish showing tab 2 once the user returns
        // from login.
        clickPos = position;
        // Tab 2 needs a logged-in user, so its fragment is shown from the login callback instead
        // of right away.
        if(position==2){
            LoginActivity.CheckLoginStartActivity(MainActivity.this, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String userToken) {
                    navigationManager.show(position);
                }
            },200);
        }else{
            navigationManager.show(position);
        }
        Log.d("MainActivity11", "position:" + position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen. If a token is now stored and the last click was tab
        // 2, the friend tab is refreshed and shown. For example, tapping tab 2 while logged out,
        // logging in and coming back arrives here with clickPos 2.
        if (!BaseApplication.BasePreferences.getToken().equals("") && clickPos == 2) {
            navigationHelper.refreshFriend();
            navigationManager.show(clickPos);
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainItem event) {
        // Maps event positions 0 to 4 onto the five navigation ids and clicks them as the user
        // would; any other position is ignored.
        switch (event.position) {
            case 0:
                navigationHelper.clickById(R.id.navigation1);
                break;
            case 1:
                navigationHelper.clickById(R.id.navigation2);
                break;
            case 2:
                navigationHelper.clickById(R.id.navigation3);
                break;
            case 3:
                navigationHelper.clickById(R.id.navigation4);
                break;
            case 4:
                navigationHelper.clickById(R.id.navigation5);
                break;
            default:
                break;
        }
    }

    /**
     * POSTING delivers the event on the poster's thread. Only type 0 starts a route: it asks for
     * permissions while they are still needed and listens for the next location fix. Other types
     * are only stored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMap(RouteEvent event) {
        routeEvent = event;
        if (routeEvent.type == 0) {
            if (isNeedCheck) {
                checkPermissions(needPermissions);
            }
            BaseApplication.locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
        }

    }
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack=new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            // Each fix is saved to preferences as strings, even when no route is pending.
            BaseApplication.BasePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.BasePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.BasePreferences.saveAddress(aMapLocation.getAddress());
            BaseApplication.BasePreferences.saveCity(aMapLocation.getCity());
            NaviLatLng start = new NaviLatLng();
            start.setLatitude(aMapLocation.getLatitude());
            start.setLongitude(aMapLocation.getLongitude());
            Log.e("onLocationChange: ", "aMapLocation.getLatitude()" + aMapLocation.getLatitude());
            Log.e("onLocationChange: ", "aMapLocation.getLongitude()" + aMapLocation.getLongitude());

            // Start and end points are built from coordinates alone, with empty names.
            Poi startPoi = new Poi("", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "");

            // With a destination stored, this builds a driving route from the current fix to it
            // and opens the route page, with this activity as the callback. It then removes the
            // listener, so one fix opens one route. Without a destination, the listener stays
            // registered.
            if (routeEvent != null) {
                Poi endPoi = new Poi("", new LatLng(routeEvent.lat, routeEvent.lng), "");
                AmapNaviParams params = new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER);
                //启动高德地图导航组件
                AmapNaviPage.getInstance().showRouteActivity(context, params, MainActivity.this);
                BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
            }
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            // Shows the location error text as a short toast; the listener stays registered.
            ToastUtils.showShort(aMapLocation.getErrorInfo());
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onAsyLayoutInit and the listener added in onMap;
        // removing the listener here covers a route that never got a fix.
        EventBus.getDefault().unregister(this);
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        // The check keeps an older activity's destruction from wiping a newer MainActivity's
        // instance.
        if (instance == this) {
            instance = null;
        }
    }


    /**
     * This callback and the navigation callbacks below only log a fixed message or do nothing.
     */
    @Override
    public void onInitNaviFailure() {
        Log.e("onInitNaviFailure: ", "导航初始化失败时的回调函数");
    }

    @Override
    public void onGetNavigationText(String s) {
        Log.e("onGetNavigationText: ", "导航播报信息回调函数。");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {
        Log.e("onStartNavi: ", "启动导航后的回调函数。");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.e("onCaeSuccess: ", "算路成功回调。");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.e("onCaeFailure: ", "路径规划失败后的回调函数。");
    }

    @Override
    public void onStopSpeaking() {

    }

    // The navigation SDK's newer callbacks; this screen has nothing to do in them.
    @Override public void onReCalculateRoute(int i) { }
    @Override public void onExitPage(int i) { }
    @Override public void onStrategyChanged(int i) { }
    @Override public void onArrivedWayPoint(int i) { }
    @Override public void onMapTypeChanged(int i) { }
    @Override public void onNaviDirectionChanged(int i) { }
    @Override public void onDayAndNightModeChanged(int i) { }
    @Override public void onBroadcastModeChanged(int i) { }
    @Override public void onScaleAutoChanged(boolean b) { }
    @Override public View getCustomMiddleView() { return null; }
    @Override public View getCustomNaviView() { return null; }
    @Override public View getCustomNaviBottomView() { return null; }

    /**
     * Opens this app's listing in the checked store app when that app is installed; otherwise
     * opens a web page for the app in a browser.
     */
    private void intit_getClick() {
        if (isAvilible(this, "com.tencent.android.qqdownloader")) {
            launchAppDetail(this, "com.lc.cardspace", "com.tencent.android.qqdownloader");
        } else {
            Uri uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.lc.cardspace");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        }
    }

    public void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // An empty app package gives no listing to open, so the method returns.
            if (TextUtils.isEmpty(appPkg)) { return;}

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                // Setting the package sends the market link to that store instead of letting the
                // system choose; with no store package, any handler may open it.
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets the start succeed even when the passed context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            // Failures, such as no app handling the link, are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    public boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Gathers the names of every package the package manager returns, then checks the target
        // against that list; a null list counts as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        Log.e("isAvilible: ", "pName :" + pName + "packageName:" +packageName);
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

}
