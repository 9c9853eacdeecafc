/*
 * Opens the navigation SDK's driving route page from the device's current position to a point
 * passed in the launching Intent. onCreate requests whichever listed permissions are not yet
 * granted. Without waiting for the answer, it registers a location callback on the application's
 * shared LocationModular. The first fix is saved to preferences and becomes the route start, and
 * the callback then unregisters itself, so one fix opens the route page once. A denied permission
 * result shows a dialog that can open this app's settings page. The activity also receives the
 * SDK's navigation events, which it only logs or ignores.
 */
package com.lc.cardspace.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.lc.cardspace.location.LocationModular;

import java.util.ArrayList;
import java.util.List;

public class NewMapActivity extends BaseActivity implements View.OnClickListener,INaviInfoCallback {
    private TextView title;
    private TextView right;
    // 需要的权限
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK
    };
    /**
     * Request code compared in onRequestPermissionsResult; checkPermissions passes the literal 0,
     * so the two must stay equal or results are ignored.
     */
    private final int PERMISSON_REQUESTCODE = 0;
    /**
     * Read only in onCreate and cleared after a denied permission result; each new instance starts
     * with it true.
     */
    private boolean isNeedCheck = true;
    /**
     * Layout and title come first. The permission request then runs asynchronously, and the
     * location callback is registered at once, so registration does not wait for the user's
     * answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setTitleName("导航");
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
        BaseApplication.locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it and when
     * onDestroy removes it; the same instance must be passed to both calls for removal to match.
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocationChange(AMapLocation aMapLocation) {
            // The fix is stored as strings in preferences before the route page is opened, so the
            // last position is kept even if opening the page fails.
            BaseApplication.BasePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BaseApplication.BasePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BaseApplication.BasePreferences.saveAddress( aMapLocation.getAddress());
            BaseApplication.BasePreferences.saveCity( aMapLocation.getCity());

            NaviLatLng start = new NaviLatLng();
              start.setLatitude(aMapLocation.getLatitude());
               start.setLongitude(aMapLocation.getLongitude());

            Log.e("onLocationChange: ","aMapLocation.getLatitude()"+aMapLocation.getLatitude());
            Log.e("onLocationChange: ","aMapLocation.getLongitude()"+aMapLocation.getLongitude());
            // The start point has empty name and id strings; only its coordinates come from the
            // fix.
            Poi start_poi = new Poi("", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "");
            // Destination latitude comes from the extra named start and longitude from the extra
            // named end, each defaulting to 0. For example, extras 31.2 and 121.4 give
            // LatLng(31.2, 121.4), and with neither extra set the destination is 0, 0.
            Poi end_poi = new Poi("", new LatLng(getIntent().getDoubleExtra("start",0), getIntent().getDoubleExtra("end",0)), "");
            // No waypoint is passed (null middle point) and the route type is driving. This
            // activity is handed over as the callback that receives the SDK events implemented
            // below.
            AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(start_poi, null, end_poi,
                    AmapNaviType.DRIVER), NewMapActivity.this);
            // Removing itself after the first fix makes the callback one-shot; without it every
            // later fix would open the route page again.
            BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        }

        @Override
        public void onLocationError(AMapLocation aMapLocation) {
            // The callback stays registered on error, so a later successful fix still opens the
            // route page.
            ToastUtils.showShort(aMapLocation.getErrorInfo());
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    /**
     * Maps 0 to the driving label, 1 to walking and any other value, such as 2 or -1, to cycling.
     */
    public void setRight(int type) {
        right.setText(type == 0 ? "驾车" : type == 1 ? "步行" : "骑行");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Removes the callback again for the case where no fix arrived before the screen closed, so
     * the shared module stops calling into this activity.
     */
    @Override
    protected void onDestroy() {
        BaseApplication.locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
        super.onDestroy();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * @param neededPermissions 通过Manifest.permission.XXXX来指定需要检查的权限
     */
    private void checkPermissions(String... neededPermissions) {
        // Only permissions returned by findDeniedPermissions are requested. When that list is
        // empty, no system dialog appears and onRequestPermissionsResult is not called.
        List<String> needRequestPermissonList = findDeniedPermissions(neededPermissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            // Request code 0 here matches PERMISSON_REQUESTCODE.
            ActivityCompat.requestPermissions(this, needRequestPermissonList
                    .toArray(new String[needRequestPermissonList.size()]), 0);
        }
    }

    /**
     * 获取权限集中需要申请的权限
     *
     * @param neededPermissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] neededPermissions) {
        // A permission is added when it is not granted or when the system says a rationale should
        // be shown, keeping the input order; an empty input gives an empty list.
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : neededPermissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Stops at the first entry that is not granted. An empty array, which Android delivers
        // when the request is interrupted, returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 系统请求权限回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results for other request codes are ignored. A full grant does nothing further, since
        // the location callback is already registered.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     **/
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewMapActivity.this);
        builder.setTitle("要允许开启此设备的定位信息吗？");
        builder.setMessage("00");

        // 拒绝
        builder.setNegativeButton("拒绝",
                new DialogInterface.OnClickListener() {
                    // The refuse button only closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton("允许",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens the system details page for this app, where permissions can be granted by hand;
        // the package URI selects which app's page is shown.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        try {
            intent.setData(Uri.parse("package:" + getAppApplication().getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If setting the data threw, the intent is still started without a package URI.
        startActivity(intent);
    }

    /**
     * From here on the navigation SDK callbacks only log or do nothing; none of them changes this
     * activity's state.
     */
    @Override
    public void onInitNaviFailure() {
        Log.e("onInitNaviFailure: ","导航初始化失败时的回调函数");
    }


    @Override
    public void onGetNavigationText(String s) {
        Log.e("onGetNavigationText: ","导航播报信息回调函数。");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {
        Log.e("onStartNavi: ","启动导航后的回调函数。");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.e("onCaeSuccess: ","算路成功回调。");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.e("onCaeFailure: ","路径规划失败后的回调函数。");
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
    /**
     * These three return no custom view to the SDK's page.
     */
    @Override public View getCustomMiddleView() { return null; }
    @Override public View getCustomNaviView() { return null; }
    @Override public View getCustomNaviBottomView() { return null; }
}
