/*
 * Sets up the app process. On creation it installs MultiDex, builds the shared preferences and
 * payment objects, and configures HTTP, refresh layouts, image, push and location libraries inside
 * one try block. A resume hook then reads the clipboard. Text carrying a fixed prefix is
 * RSA-decrypted to JSON and routes the user to a gift, goods or distribution page, first binding a
 * superior distributor over HTTP when the stored distribution ID is "0". Static fields share the
 * context, preferences, payment and location objects app-wide, and a one-shot location callback
 * writes its fix into the preferences.
 */
package com.lc.cardspace;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lc.cardspace.activity.GiftGivingActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.InvokeDistributionActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.bugly.BuglyManager;
import com.lc.cardspace.conn.ColorMatchingGet;
import com.lc.cardspace.conn.DistributionBindPost;
import com.lc.cardspace.dialog.LoadingDialog;
import com.lc.cardspace.entity.GoodDistributiorInfo;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.ScanQRCodeBean;
import com.lc.cardspace.location.LocationModular;
import com.lc.cardspace.pay.WXPayAction;
import com.lc.cardspace.push.AliCloudManager;
import com.lc.cardspace.utils.ActivityManager;
import com.lc.cardspace.utils.DynamicTimeFormat;
import com.lc.cardspace.utils.TextUtil;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.secret.SecretRSA;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@AppInit(name = "cardspace",crash = false , log = false,scale = 1.0f)
public class BaseApplication extends AppApplication {

    /**
     * Application context, set in onCreate after super.onCreate() returns. It is null until then,
     * so getContext() returns null if called earlier.
     */
    public static Context mAppContext;

    /**
     * Shared preference store, created at the start of onCreate's try block. The field has its
     * class's name, and in an expression a variable obscures a type of the same name, so calls
     * such as BasePreferences.getToken() go to this instance.
     */
    public static BasePreferences BasePreferences;
    /**
     * Payment helper built in onCreate. Like the field above it carries its class's name, so a
     * qualified call through this name reaches this instance.
     */
    public static WXPayAction WXPayAction;

    public static ColorMatchingGet.SwitchData swichInfo;

    /**
     * Location source created in onCreate. It is static so the location callback can unregister
     * itself from it after the first fix.
     */
    public static LocationModular locationModular;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any class in them is needed.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        MultiDex.install(getApplicationContext());
        super.onCreate();
        // Assigned only after super.onCreate() returns, so code run by the base class during that
        // call still sees getContext() as null.
        mAppContext = getApplicationContext();
        ActivityManager.getInstance().register(this);
        ButterKnife.setDebug(true);
        Log.e("------初始化------", "初始化");
        // One catch covers every step in this block. An exception in any step skips the steps
        // after it, and execution resumes with the lifecycle registration below.
        try {

            // Created first because the resume hook, the location callback and the final
            // saveIsLatent call all read this field.
            BasePreferences = new BasePreferences(this);
            WXPayAction = new WXPayAction(this);

            AliCloudManager.initCloud(this);
            BuglyManager.init(this, "YOUR_BUGLY_APP_ID", true);
            Utils.init(this);
            MobSDK.init(this);
            GlideLoader.getInstance().init(R.mipmap.ishop_logo, R.mipmap.ishop_logo);
            // Applies one value, 60, to all of the shared HTTP helper's timeouts.
            Http.getInstance().allTimeout(60);
            // Gives the HTTP helper a factory for LoadingDialog: create builds one for a given
            // context, and show and dismiss only forward to that dialog. When they are called is
            // decided by the helper.
            Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
                @Override
                public void show(LoadingDialog dialog) {
                    dialog.show();
                }

                @Override
                public void dismiss(LoadingDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public LoadingDialog create(Context context) throws Exception {
                    return new LoadingDialog(context);
                }
            });
            // Lets AppCompat inflate vector drawables referenced from resources through its
            // compatibility path, which older Android versions need.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));//指定为经典Header，默认是 贝塞尔雷达Header
                }
            });
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @NonNull
                @Override
                public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                    //指定为经典Footer，默认是 BallPulseFooter
                    return new ClassicsFooter(context);
                }
            });

            // Location starts here. The callback registered next saves the first fix to
            // preferences and then removes itself, so later fixes are not stored.
            locationModular = new LocationModular(this);
            locationModular.addOnLocateionChangeCallBack(onLocateionChangeCallBack);
            Log.e("定位出事","定位出事");
            BoxingMediaLoader.getInstance().init(new IBoxingMediaLoader() { // 需要实现
                @Override
                public void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height) {
                }

                @Override
                public void displayRaw(@NonNull ImageView img, @NonNull String absPath, int width, int height, IBoxingCallback callback) {
                }
            });
            BoxingCrop.getInstance().init(new IBoxingCrop() { //仅裁剪需要实现
                @Override
                public void onStartCrop(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String absPath, int requestCode) {
                }

                @Override
                public Uri onCropFinish(int resultCode, Intent data) {
                    return null;
                }
            });
        }catch (Exception e)
        {

        }
        // Only onActivityResumed does any work; every other callback here has an empty body.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                    // Compares the class's toString(), which is "class " plus the fully qualified
                    // name. Every activity except the welcome screen therefore runs the clipboard
                    // check on each resume.
                    if (!activity.getClass().toString().equals("class com.lc.cardspace.activity.WelcomeActivity")) {
                        String pasteData = null;
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Any missing link (no clip, no item, or an item without text) makes this
                        // chain throw. The catch leaves pasteData null, so nothing below runs.
                        try {
                            pasteData = cm.getPrimaryClip().getItemAt(0).getText().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (pasteData != null) {
                            // Only text containing the prefix is handled. replace removes every
                            // occurrence of the prefix, leaving the ciphertext.
                            if (pasteData.contains("左街会员:")) {
                                pasteData = pasteData.replace("左街会员:", "");

                                // Decryption uses the two key files named here. If decrypt or the
                                // JSON parse throws, control jumps past the routing to the
                                // clipboard clear.
                                SecretRSA rsa = new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem");
                                try {
                                    Log.e("剪切板内容: ", rsa.decrypt(pasteData));
                                    JSONObject jsonObject = new JSONObject(rsa.decrypt(pasteData));
                                    ScanQRCodeBean entity = new ScanQRCodeBean();
                                    // optString returns "" for a missing key rather than null, so
                                    // the equals calls on type and scene below always get a
                                    // string.
                                    entity.type = jsonObject.optString("type");
                                    entity.scene = jsonObject.optString("scene");
                                    entity.from = jsonObject.optString("from");
                                    // The payload key "cid" supplies the goods ID that the goods
                                    // page receives as integral_order_id.
                                    entity.goods_id = jsonObject.optString("cid");
                                    // The payload's distribution_id becomes the superior ID that
                                    // is saved, sent to the bind call and carried to the target
                                    // page.
                                    final String superiorId = jsonObject.optString("distribution_id");
                                    final String avatar = jsonObject.optString("avatar");
                                    final String nickname = jsonObject.optString("nickname");
                                    final String receive_id = jsonObject.optString("receive_id");
                                    final String integral_id = jsonObject.optString("integral_raise_activity_id");
                                    String goodsFrom = entity.from;

                                    // There are three routes. When from is "integral", the gift
                                    // page opens after a login check. Otherwise only type "dist"
                                    // with scene "1" routes: to the goods page when from is
                                    // "goods", and to the distribution page in every other case.
                                    // Any other payload does nothing except the clipboard clear
                                    // below.
                                    if ("integral".equals(goodsFrom)) {
                                        // Starting the gift page is left to this callback, which
                                        // the login check calls with a token. The page then gets
                                        // receive_id, integral_id and firing=true.
                                        LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                                            @Override
                                            public void login(String token) {
                                                Intent intent = new Intent(activity, GiftGivingActivity.class);
                                                // startActivity here is the Application's, not the
                                                // activity's. Starting from a non-activity context
                                                // requires FLAG_ACTIVITY_NEW_TASK, which every route
                                                // in this hook sets.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("receive_id", receive_id);
                                                intent.putExtra("integral_id", integral_id);
                                                intent.putExtra("firing", true);
                                                startActivity(intent);
                                            }
                                        }, 200);
                                    } else {
                                        if (entity.type.equals("dist")) {
                                            if (entity.scene.equals("1")) {
                                                // Saved before the goods and non-goods split, so
                                                // every dist route stores the superior ID whether or
                                                // not a login or a bind follows.
                                                BasePreferences.saveSuperiorId(superiorId);
                                                //判断是否是商品页面分销
                                                if ("goods".equals(goodsFrom)) {
                                                    //判断是否登陆
                                                    if (TextUtils.isEmpty(BasePreferences.getToken())) {
                                                        // With an empty token no bind call is made. The
                                                        // bound flag is set false and the goods page opens
                                                        // with receive_noLogin=true.
                                                        BasePreferences.saveIsBindDistribution(false);
                                                        Intent intent = new Intent(activity, GoodDeatilsActivity.class);
                                                        intent.putExtra("integral_order_id", entity.goods_id);
                                                        intent.putExtra("receive_noLogin", true);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);

                                                        // The distributor's avatar, nickname and superior ID
                                                        // reach the goods page as a GoodDistributiorInfo
                                                        // EventBus event posted 1000 ms after the start, not
                                                        // as intent extras. This Handler uses the looper of
                                                        // the thread running onActivityResumed, the main
                                                        // thread.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                GoodDistributiorInfo info = new GoodDistributiorInfo();
                                                                info.avatar = avatar;
                                                                info.nickname = nickname;
                                                                info.superiorId = superiorId;
                                                                EventBus.getDefault().post(info);
                                                            }
                                                        }, 1000);

                                                    } else {
                                                        //判断是否已经绑定
                                                        if (!BasePreferences.getDistributionId().equals("0")) {
                                                            //直接跳转
                                                            Intent intent = new Intent(activity, GoodDeatilsActivity.class);
                                                            // A stored distribution ID other than "0" counts as
                                                            // bound, including "" when none was ever saved. This
                                                            // branch therefore skips the bind call and posts the
                                                            // same delayed event.
                                                            intent.putExtra("integral_order_id", entity.goods_id);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(intent);

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    GoodDistributiorInfo info = new GoodDistributiorInfo();
                                                                    info.avatar = avatar;
                                                                    info.nickname = nickname;
                                                                    info.superiorId = superiorId;
                                                                    EventBus.getDefault().post(info);
                                                                }
                                                            }, 1000);

                                                        } else {
                                                            //调绑定接口
                                                            DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {
                                                                // The goods page and its delayed event start only
                                                                // from onEnd, so they wait for the bind request to
                                                                // finish. No onSuccess is set, so this route leaves
                                                                // the bound flag unchanged.
                                                                @Override
                                                                public void onEnd(String toast, int type) throws Exception {
                                                                    Intent intent1 = new Intent(activity, GoodDeatilsActivity.class);
                                                                    intent1.putExtra("integral_order_id", entity.goods_id);
                                                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent1);

                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            GoodDistributiorInfo info = new GoodDistributiorInfo();
                                                                            info.avatar = avatar;
                                                                            info.nickname = nickname;
                                                                            info.superiorId = superiorId;
                                                                            EventBus.getDefault().post(info);
                                                                        }
                                                                    }, 1000);


                                                                }
                                                            });
                                                            // superior must be assigned before execute sends the
                                                            // request.
                                                            distributionBindPost.superior = superiorId;
                                                            distributionBindPost.execute(false);
                                                        }

                                                    }
                                                } else {
                                                    //判断是否登陆
                                                    if (TextUtils.isEmpty(BasePreferences.getToken())) {
                                                        BasePreferences.saveIsBindDistribution(false);
                                                        // Without a token no bind call is made. The
                                                        // distribution page gets receive=true plus avatar,
                                                        // nickname and superiorId as extras, rather than
                                                        // through an EventBus event as the goods page does.
                                                        Intent intent = new Intent(activity, InvokeDistributionActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("receive", true);
                                                        intent.putExtra("avatar", avatar);
                                                        intent.putExtra("nickname", nickname);
                                                        intent.putExtra("superiorId", superiorId);
                                                        startActivity(intent);
                                                    } else {
                                                        //判断是否已经绑定
                                                        if (BasePreferences.getDistributionId().equals("0")) {
                                                            //调绑定接口
                                                            DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {
                                                                @Override
                                                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                                                    // The binding is marked true only when the bind
                                                                    // call succeeds.
                                                                    BasePreferences.saveIsBindDistribution(true);
                                                                }

                                                                // The page opens from onEnd after the bind request
                                                                // finishes, with the same extras as the other two
                                                                // distribution-page routes.
                                                                @Override
                                                                public void onEnd(String toast, int type) throws Exception {
                                                                    Intent intent = new Intent(activity, InvokeDistributionActivity.class);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    intent.putExtra("receive", true);
                                                                    intent.putExtra("avatar", avatar);
                                                                    intent.putExtra("nickname", nickname);
                                                                    intent.putExtra("superiorId", superiorId);
                                                                    startActivity(intent);
                                                                }
                                                            });
                                                            distributionBindPost.superior = superiorId;
                                                            distributionBindPost.execute(false);
                                                        } else {
                                                            //直接跳转
                                                            Intent intent = new Intent(activity, InvokeDistributionActivity.class);
                                                            // A distribution ID other than "0", including ""
                                                            // when unset, is treated as already bound, so no
                                                            // request is sent.
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.putExtra("receive", true);
                                                            intent.putExtra("avatar", avatar);
                                                            intent.putExtra("nickname", nickname);
                                                            intent.putExtra("superiorId", superiorId);
                                                            startActivity(intent);
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                    // Runs whenever the prefix was found, after routing or after a
                                    // decrypt or parse failure. It replaces the clip with empty
                                    // text, so the same content is not handled again on the next
                                    // resume.
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("", "");
                                    clipboard.setPrimaryClip(clip);
                            }

                        }
                    }


            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Set to true on every process start, after the setup and the callback registration above.
        BasePreferences.saveIsLatent(true);

    }

    /**
     * Instance field initialised during construction, before onCreate runs, so it is non-null when
     * onCreate registers it with locationModular.
     */
    private LocationModular.OnLocateionChangeCallBack onLocateionChangeCallBack = new LocationModular.OnLocateionChangeCallBack() {
        @Override
        public void onLocation(AMapLocation aMapLocation) {
            Log.e("城市", "    "+aMapLocation.getCity());
            // Latitude and longitude are stored as decimal strings via String.valueOf. The city is
            // written twice, once as city and once as near city.
            BasePreferences.saveLat(String.valueOf(aMapLocation.getLatitude()));
            BasePreferences.saveLng(String.valueOf(aMapLocation.getLongitude()));
            BasePreferences.saveCountry(aMapLocation.getCountry());
            BasePreferences.saveProvince(aMapLocation.getProvince());
            BasePreferences.saveCity(aMapLocation.getCity());
            BasePreferences.saveNearCity(aMapLocation.getCity());
            BasePreferences.saveDistrict(aMapLocation.getDistrict());
            // Unregisters itself after the first fix, so only one location per process start is
            // saved. The Log call after it still runs for this fix.
            locationModular.removeOnLocateionChangeCallBack(onLocateionChangeCallBack);
            Log.e("onLocation: ", "aMapLocation.getProvince()" + aMapLocation.getProvince() + "aMapLocation.getCity()"
                    + aMapLocation.getCity() + "aMapLocation.getCountry()" + aMapLocation.getCountry() + "aMapLocation.getStreet()" + aMapLocation.getStreet() + "aMapLocation.getAddress()" + aMapLocation.getAddress());
        }
    };

    /**
     * Reads the first line of /proc/<pid>/cmdline. Arguments there are separated by NUL
     * characters, and readLine stops only at a line break, so the line holds the whole NUL-joined
     * command. trim also strips leading and trailing NULs, since it removes every char up to
     * U+0020; for example "com.x\0" becomes "com.x".
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            String cmdLine;
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            cmdLine = reader.readLine();
            if (!TextUtil.isNull(cmdLine)) {
                cmdLine = cmdLine.trim();// 去除空白符
            }
            return cmdLine;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when reading threw. The reader is closed in finally either way.
        return null;

    }

    /**
     * Returns the context saved in onCreate, or null before that.
     */
    public static Context getContext() {
        return mAppContext;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Release Glide's memory cache when the UI becomes hidden.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        // Runs for every level, after the full clear above when the UI is hidden, so Glide trims
        // its caches to the given level.
        Glide.get(this).trimMemory(level);
    }
}
