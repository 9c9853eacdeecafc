/*
 * Shows the account settings screen. Once the layout is ready, it binds views, loads the user's
 * avatar, nickname and username through SettingPost, and writes the current cache size onto the
 * clear-cache row. Row clicks arrive in onClick, which opens the matching screen through
 * startVerifyActivity, asks for confirmation before clearing the cache, or logs out. The activity
 * listens on the EventBus from onCreate to onDestroy. A UserInfo event with state 1 reloads the
 * profile, and logout itself posts a UserInfo with state 8 for other subscribers.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.SettingPost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.dialog.AffirmLeftConfirmDialog;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.push.AliCloudManager;
import com.lc.cardspace.view.CircleImageView;
import com.lc.kefu.config.WebSocketSetting;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 设置
* */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_avatar)
    CircleImageView avatar;
    @BindView(R.id.setting_nickname)
    TextView mSettingNickname;
    @BindView(R.id.setting_username)
    TextView mSettingUsername;
    @BindView(R.id.setting_myinfomation)
    RelativeLayout mSettingMyinfomation;
    @BindView(R.id.setting_address)
    RelativeLayout mSettingAddress;
    @BindView(R.id.setting_security)
    RelativeLayout mSettingSecurity;
    @BindView(R.id.setting_connect)
    RelativeLayout mSettingConnect;
    @BindView(R.id.setting_soundandbro)
    RelativeLayout mSettingSoundandbro;
    @BindView(R.id.setting_feedback)
    RelativeLayout mSettingFeedback;
    @BindView(R.id.setting_clear)
    RelativeLayout mSettingClear;
    @BindView(R.id.setting_aboutus)
    RelativeLayout mSettingAboutus;
    @BindView(R.id.setting_quit)
    RelativeLayout mSettingQuit;
    @BindView(R.id.setting_copyright)
    RelativeLayout mSettingCopyRight;

    /**
     * This one request object is shared by two runs: the first on layout init and a later one from
     * onUserEvent. Both land in this callback. Views are updated only when code is 0; any other
     * code leaves the previous text and image on screen.
     */
    private SettingPost settingPost = new SettingPost(new AsyCallBack<SettingPost.Info>() {

        @Override
        public void onSuccess(String toast, int what, SettingPost.Info info) throws Exception {
            if (info.code == 0) {
                // An empty avatar field shows the bundled default image directly. Otherwise Glide
                // loads the address, with the same default image passed as the fallback.
                if (info.avatar.equals("")) {
                    avatar.setImageResource(R.mipmap.my_default_big);
                } else {
                    GlideLoader.getInstance().get(context, info.avatar, avatar, R.mipmap.my_default_big);
                }

                mSettingNickname.setText(info.nickname);
                mSettingUsername.setText("用户名:" + info.username);
            }
        }

    });

    /**
     * Only state 1 triggers a reload. The state-8 event posted by this activity's own logout
     * therefore reaches this method but changes nothing.
     */
    @Subscribe
    public void onUserEvent(UserInfo user) {
        if (user != null && user.state == 1) {
            settingPost.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay unset until onAsyLayoutInit runs ButterKnife.bind, so nothing here
        // touches them.
        setContentViewAsy(R.layout.activity_setting);
        // The registration here is paired with the unregister in onDestroy, which keeps the
        // subscription tied to the activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must happen before the request below, because the request's callback writes into
        // the avatar and the two text views.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.accountsetting));
        // The cache label set below reads the clear row's third child as a TextView. The try block
        // means a differently shaped row only logs the exception and leaves the label as it was.
        settingPost.execute(context, true);

        // 设置缓存数
        try {
            ((TextView) mSettingClear.getChildAt(2)).setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.setting_clear, R.id.setting_myinfomation,
            R.id.setting_address, R.id.setting_security,
            R.id.setting_connect, R.id.setting_soundandbro, R.id.setting_feedback, R.id.setting_aboutus, R.id.setting_quit,
            R.id.setting_copyright})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_quit:
                // Logout runs only after the user confirms this dialog, which shows the
                // quit_login_tip text.
                new AffirmDialog(this, getString(R.string.quit_login_tip)) {
                    @Override
                    public void onAffirm() {
                        Http.getInstance().show();
                        //退出统一消息
                        final UserInfo info = new UserInfo();
                        // State 8 marks the posted event as a logout for subscribers, and the
                        // token is emptied to match the stored token cleared next.
                        info.state = 8;
                        info.token = "";
                        // Resets the stored session: token, ids, avatar, phone, nickname and
                        // balances. Numeric or flag fields get "0", 0 or false. The chat settings
                        // also lose their head image and user id.
                        BaseApplication.BasePreferences.saveToken("");
                        BaseApplication.BasePreferences.saveDistributionId("0");
                        BaseApplication.BasePreferences.saveAvatar("");
                        BaseApplication.BasePreferences.saveDistributionId("0");
                        BaseApplication.BasePreferences.savePhone("");
                        BaseApplication.BasePreferences.saveMsg("0");
                        WebSocketSetting.getIntance().setHeadimg("");
                        WebSocketSetting.getIntance().setUser_id("");
                        BaseApplication.BasePreferences.saveUid("");
                        BaseApplication.BasePreferences.saveNickname("");
                        BaseApplication.BasePreferences.saveYHJMoney("");
                        BaseApplication.BasePreferences.saveCardMoney(0);
                        BaseApplication.BasePreferences.saveSuperiorId("");
                        BaseApplication.BasePreferences.saveIsDistribution(false);
                        BaseApplication.BasePreferences.saveIsBindDistribution(false);
                        Http.getInstance().dismiss();
                        BaseApplication.BasePreferences.saveMemberId("");
                        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        // The event is posted only after the preferences are reset, so any
                        // subscriber that reads them sees the logged-out values.
                        EventBus.getDefault().post(info);
                        // Unbinding the push account comes last. On success, the dismiss, the
                        // member-id clear and the retainActivity call are repeated on the UI
                        // thread through runOnUiThread. On failure, the local logout already done
                        // stays in place.
                        AliCloudManager.unbindAccount(new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Http.getInstance().dismiss();
                                        BaseApplication.BasePreferences.saveMemberId("");
                                        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                            }
                        });
                    }
                }.show();
                break;
            // These rows each open their own screen through startVerifyActivity and pass no
            // extras.
            case R.id.setting_myinfomation: // 个人资料
                startVerifyActivity(PersonalInfoActivity.class);
                break;
            case R.id.setting_address: // 收货地址
                startVerifyActivity(AddressActivity.class);
                break;
            case R.id.setting_security: // 账号密码
                startVerifyActivity(SecurityActivity.class);
                break;
            case R.id.setting_connect:
                startVerifyActivity(AccountAssociationActivity.class);//账号关联
                break;
            case R.id.setting_copyright:
                startVerifyActivity(ShopIdentificationActivity.class);
                break;
            case R.id.setting_feedback: // 意见反馈
                startVerifyActivity(FeedBackActivity.class);
                break;
            case R.id.setting_clear: // 清除缓存
                new AffirmLeftConfirmDialog(this, getResources().getString(R.string.ts), getResources().getString(R.string.confirmclearcache),
                        getResources().getString(R.string.confirm)) {

                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // After clearing, the label is set to "0K" directly instead of being
                        // recomputed with getTotalCacheSize.
                        UtilData.clearAllCache();
                        ToastUtils.showShort("已清除缓存");
                        ((TextView) mSettingClear.getChildAt(2)).setText("0K");
                    }
                }.show();
                break;
            case R.id.setting_aboutus: // 关于我们
                startVerifyActivity(AboutUsActivity.class);
                break;
        }
    }
}
