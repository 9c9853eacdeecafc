package com.lc.cardspace.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lc.cardspace.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one AMap location client, shared by every screen. It locates while at least one
 * callback is registered (a fix every few seconds, with the address) and stops when the last one
 * is removed. Each answer goes to every registered callback on the main thread; a callback may
 * remove itself while it runs.
 * <p>
 * AMap refuses to make its client until the user has agreed to the privacy policy, which the
 * welcome screen's agreement dialog records; until then adding a callback only registers it, and
 * the client starts with the first add after the agreement.
 */
public class LocationModular {

    private static final String TAG = "LocationModular";
    /** Time between two fixes, in ms. */
    private static final long INTERVAL = 5000;

    /**
     * Receives the location answers. A successful fix goes to onLocationChange, which hands it to
     * onLocation unless overridden; a failed one (error code not 0) goes to onLocationError.
     */
    public abstract static class OnLocateionChangeCallBack {

        public void onLocationChange(AMapLocation aMapLocation) {
            onLocation(aMapLocation);
        }

        public void onLocation(AMapLocation aMapLocation) {
        }

        public void onLocationError(AMapLocation aMapLocation) {
            Log.e(TAG, "定位失败 " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnLocateionChangeCallBack> callBacks = new ArrayList<>();
    private AMapLocationClient client;

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(aMapLocation);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(aMapLocation);
                    }
                });
            }
        }
    };

    public LocationModular(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Registers the callback (once) and starts locating if it is not running yet. */
    public void addOnLocateionChangeCallBack(OnLocateionChangeCallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
        start();
    }

    /** Unregisters the callback; locating stops with the last one. */
    public void removeOnLocateionChangeCallBack(OnLocateionChangeCallBack callBack) {
        callBacks.remove(callBack);
        if (callBacks.isEmpty() && client != null && client.isStarted()) {
            client.stopLocation();
        }
    }

    private void start() {
        if (client == null) {
            client = createClient();
            if (client == null) {
                return;
            }
        }
        try {
            if (!client.isStarted()) {
                client.startLocation();
            }
        } catch (Throwable e) {
            Log.e(TAG, "AMap startLocation", e);
        }
    }

    /** The client, or null while the privacy policy is not agreed or AMap cannot start. */
    private AMapLocationClient createClient() {
        boolean agreed = BaseApplication.BasePreferences != null
                && BaseApplication.BasePreferences.readIsAgreement();
        if (!agreed) {
            return null;
        }
        // Any failure of the SDK (it also loads native code) is kept here, so that a caller such
        // as BaseApplication's setup goes on without location.
        try {
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient made = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(INTERVAL);
            option.setNeedAddress(true);
            made.setLocationOption(option);
            made.setLocationListener(listener);
            return made;
        } catch (Throwable e) {
            Log.e(TAG, "AMap location client", e);
            return null;
        }
    }

    /** Main thread: gives the answer to the callbacks registered now, skipping any removed meanwhile. */
    private void dispatch(AMapLocation aMapLocation) {
        for (OnLocateionChangeCallBack callBack : new ArrayList<>(callBacks)) {
            if (!callBacks.contains(callBack)) {
                continue;
            }
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                callBack.onLocationChange(aMapLocation);
            } else {
                callBack.onLocationError(aMapLocation);
            }
        }
    }
}
