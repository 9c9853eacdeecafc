/*
 * Drives the login screen, which offers phone-plus-SMS-code login, account-plus-password login and
 * WeChat authorization, and opens other screens for registration, password reset and the two other
 * social logins. Each login request that returns code 0 writes the profile to
 * BaseApplication.BasePreferences, keeps the token and member id in fields, and then runs
 * combinePost. On success, combinePost saves the token, refreshes distribution info, posts a
 * UserInfo on EventBus, finishes the screen and calls the static LoginCallBack.
 * CheckLoginStartActivity is the entry point that sets that callback and the static code before
 * the screen opens.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.AppUsernameLoginPost;
import com.lc.cardspace.conn.CombinePost;
import com.lc.cardspace.conn.DistributionInfomationPost;
import com.lc.cardspace.conn.MemberGetCodePost;
import com.lc.cardspace.conn.PhoneLoginPost;
import com.lc.cardspace.conn.WechatLoginPost;
import com.lc.cardspace.entity.AppUsernameLoginBean;
import com.lc.cardspace.entity.DistriInfomationList;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.push.AliCloudManager;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.MyPassWord;
import com.lc.cardspace.view.VisibleView;
import com.mob.tools.utils.UIHandler;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Handler.Callback so that messages the WeChat listener sends through UIHandler arrive
 * in handleMessage on this activity.
 */
public class LoginActivity extends BaseActivity implements Handler.Callback {


    @BindView(R.id.login_tv_fashRegister)
    TextView mLoginTvFashRegister;
    @BindView(R.id.login_tv_forgetpasw)
    TextView mLoginTvForgetpasw;
    @BindView(R.id.login_username)
    RelativeLayout mLoginUsername;
    @BindView(R.id.login_password)
    RelativeLayout mLoginPassword;
    @BindView(R.id.login_name_zh)
    EditText mLoginNameZh;
    @BindView(R.id.login_name_password)
    MyPassWord mLoginNamePassword;
    @BindView(R.id.login_name_visible)
    VisibleView mLoginVisible;
    @BindView(R.id.login_phone)
    RelativeLayout mLoginPhone;
    @BindView(R.id.login_ver)
    RelativeLayout mLoginVer;
    @BindView(R.id.login_phone_phone)
    EditText mLoginPhonePhone;
    @BindView(R.id.login_phone_ver)
    EditText mLoginPhoneVer;
    @BindView(R.id.login_phone_getver)
    AppGetVerification mLoginPhoneGetver;
    @BindView(R.id.login_up_login)
    LinearLayout mLoginUpLogin;
    @BindView(R.id.login_up_phone)
    LinearLayout mLoginUpPhone;
    @BindView(R.id.login_login)
    LinearLayout mLoginLogin;
    @BindView(R.id.login_login_wx)
    ImageView mLoginLoginWx;
    @BindView(R.id.login_login_qq)
    ImageView mLoginLoginQq;
    @BindView(R.id.login_login_wb)
    ImageView mLoginLoginWb;
    /**
     * Set by CheckLoginStartActivity and called with the new token once combinePost succeeds;
     * because it is static, it outlives the caller's instance.
     */
    public static LoginCallBack LoginCallBack;
    /**
     * Value passed to CheckLoginStartActivity, read in combinePost's success handler.
     */
    public static int code = 0;
    /**
     * Becomes true only after a code request succeeds, and phone login sends nothing until then;
     * switching tabs does not reset it.
     */
    public boolean isGetVer;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static LoginActivity loginActivity;
    /**
     * 1 means phone-and-code mode and 0 means account-and-password mode; it starts at 1, but
     * onAsyLayoutInit switches it to 0.
     */
    public int loginType = 1;
    /**
     * Token from the most recent successful login; combinePost's handler saves it to preferences.
     */
    public String token;
    /**
     * Member id from the most recent successful login, later passed to connectWeb.
     */
    public String member_id;

    public int goType;
    /**
     * Account/password login. On code 0 it binds the push account to the phone, stores the phone,
     * the member id (as both member id and uid), the avatar and the nickname, and then chains into
     * combinePost.
     */
    private AppUsernameLoginPost appUsernameLoginPost = new AppUsernameLoginPost(new AsyCallBack<AppUsernameLoginBean>() {
        @Override
        public void onSuccess(String toast, int what, AppUsernameLoginBean appUsernameLoginBean) throws Exception {
            // The server message is toasted whether or not the login succeeded.
            ToastUtils.showShort(appUsernameLoginBean.message);
            if (appUsernameLoginBean.code == 0) {
                member_id = appUsernameLoginBean.data.member_id;
                AliCloudManager.bindAccount(getApplicationContext(), appUsernameLoginBean.data.phone);
                BaseApplication.BasePreferences.savePhone(appUsernameLoginBean.data.phone);
                BaseApplication.BasePreferences.saveMemberId(appUsernameLoginBean.data.member_id);
                BaseApplication.BasePreferences.saveUid(appUsernameLoginBean.data.member_id);
                BaseApplication.BasePreferences.saveAvatar(appUsernameLoginBean.data.avatar);
                BaseApplication.BasePreferences.saveNickname(appUsernameLoginBean.data.nickname);
                // Here the token is read from the post object itself, not from the response bean
                // as in the phone and WeChat paths.
                token = appUsernameLoginPost.token;
                combinePost.refreshToken(token);
                combinePost.mid = "" + appUsernameLoginBean.data.member_id;
                combinePost.execute(LoginActivity.this.context);
            }

        }
    });
    /**
     * Phone-plus-code login; it stores the same profile fields and chains into combinePost, taking
     * the token from the response.
     */
    public PhoneLoginPost phoneLoginPost = new PhoneLoginPost(new AsyCallBack<PhoneLoginPost.Info>() {
        @Override
        public void onSuccess(String s, int i, PhoneLoginPost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                member_id = info.member_id;
                AliCloudManager.bindAccount(LoginActivity.this, info.phone);
                UserInfo userInfo = new UserInfo();
                BaseApplication.BasePreferences.saveUid(member_id);
                BaseApplication.BasePreferences.savePhone(info.phone);
                BaseApplication.BasePreferences.saveAvatar(info.avatar);
                BaseApplication.BasePreferences.saveNickname(info.nickname);
                BaseApplication.BasePreferences.saveMemberId(info.member_id);
                // Copies the response token into the field that combinePost's handler later saves.
                userInfo.token = token = info.token;
                combinePost.refreshToken(token);
                combinePost.mid = "" + info.member_id;
                combinePost.execute();

            }
        }

    });
    /**
     * Requests an SMS code for the number in mLoginPhonePhone; the button's countdown starts only
     * when the server answers with code 0.
     */
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String s, int i, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The countdown starts and isGetVer flips only on success (code 0).
            if (info.code == 0) {
                mLoginPhoneGetver.startCountDown();
                isGetVer = true;
            }
        }

    });

    /**
     * Records whether the member has a current distribution entry. When cur is null, the stored
     * flag is false and the id is "0"; later phone and WeChat logins send that id as the superior
     * value.
     */
    private DistributionInfomationPost distributionInfomationPost = new DistributionInfomationPost(new AsyCallBack<DistriInfomationList>() {
        @Override
        public void onSuccess(String s, int i, DistriInfomationList distriInfomationList) throws Exception {
            if (distriInfomationList.data.cur == null) {
                BaseApplication.BasePreferences.saveIsDistribution(false);
                BaseApplication.BasePreferences.saveDistributionId("0");
            } else {
                BaseApplication.BasePreferences.saveIsDistribution(true);
                BaseApplication.BasePreferences.saveDistributionId(distriInfomationList.data.cur.distribution_id);
            }
        }
    });

    /**
     * Second step shared by all three login paths; it runs with the token and member id that the
     * login handler has just set.
     */
    private CombinePost combinePost = new CombinePost(new AsyCallBack<Info>() {


        @Override
        public void onSuccess(String toast, int what, Object o, Info info) throws Exception {
            UserInfo userInfo = new UserInfo();
            userInfo.state = 2;
            // The token reaches preferences only here, before the code check, so it is saved even
            // if combinePost answers with an error.
            BaseApplication.BasePreferences.saveToken(userInfo.token = token);
            distributionInfomationPost.refreshToken(userInfo.token = token);
            // Fired without waiting for it; its result only updates preferences.
            distributionInfomationPost.execute(false);
            // connectWeb runs before the code check, so it also happens when combinePost reports
            // an error.
            if (!TextUtils.isEmpty(member_id)) {
                connectWeb(member_id);
            }
            if (info.code == 0) {
                if (code == 0) {
                    EventBus.getDefault().post(userInfo);
                    finish();
                } else {
                    EventBus.getDefault().post(userInfo);
                    finish();
                }
                // finish() only schedules the close, so this line still runs and the caller
                // receives the token.
                LoginCallBack.login(userInfo.token);

            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String fail, int what) throws Exception {
            super.onFail(fail, what);
            // The failure text is shown after the base class has handled the failure.
            ToastUtils.showShort(fail);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this instance through the static field at once, before the layout is inflated.
        loginActivity = this;
        // The layout inflates asynchronously, so view binding waits for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_login);
    }

    @Override
    public void onAsyLayoutInit(Bundle parent) {
        ButterKnife.bind(this);
        // Simulates a tap on the account tab. Because loginType starts at 1, this switches to
        // account mode, styles the tabs and hides the phone fields, so the screen opens in
        // password mode.
        onViewClick(mLoginUpLogin);
        mLoginVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View check, boolean isChecked) {
                // Checked means visible, so password masking is the inverse of the check state.
                mLoginNamePassword.isPassword(!isChecked);
            }
        });
        ChangeUtils.setViewColor(mLoginLogin);
    }

    /**
     * One handler serves every clickable view; the login button branches on loginType.
     */
    @OnClick({R.id.login_login, R.id.login_login_wx, R.id.login_tv_fashRegister, R.id.login_tv_forgetpasw, R.id.login_phone_getver, R.id.login_login_qq, R.id.login_login_wb, R.id.login_up_login, R.id.login_up_phone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_login:  //登录
                switch (loginType) {
                case 1:
                    // If the number fails PhoneUtils.checkPhone, no request is sent.
                    if (PhoneUtils.checkPhone(mLoginPhonePhone.getText().toString().trim())) {
                        phoneLoginPost.phone = mLoginPhonePhone.getText().toString().trim();
                        // The number is stored before this check, but nothing is sent until a code
                        // request has succeeded.
                        if (!isGetVer) {
                            ToastUtils.showShort("请先获取验证码");
                            return;
                        }
                        if (TextUtil.isNull(mLoginPhoneVer.getText().toString().trim())) {
                            ToastUtils.showShort(mLoginPhoneVer.getHint());
                            return;
                        }
                        // Distribution id saved by distributionInfomationPost, or "0" when there
                        // is none.
                        phoneLoginPost.superior=BaseApplication.BasePreferences.getDistributionId();
                        // Only codes of 4 or 6 characters pass; "12345" has length 5, fails both
                        // tests and shows a toast.
                        if (mLoginPhoneVer.getText().toString().trim().length() != 4 && mLoginPhoneVer.getText().toString().trim().length() != 6) {
                            ToastUtils.showShort("验证码位数有误");
                            return;
                        }
                        phoneLoginPost.code = mLoginPhoneVer.getText().toString().trim();
                        phoneLoginPost.execute(context, true);
                    }
                    break;
                case 0:
                    appUsernameLoginPost.phone = mLoginNameZh.getText().toString().trim();
                    try {
                        // If getTextString or execute throws, the stack trace is printed and no
                        // login follows.
                        appUsernameLoginPost.password = mLoginNamePassword.getTextString(null);
                        appUsernameLoginPost.execute(LoginActivity.this.context, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            break;
            case R.id.login_phone_getver:  //获取验证码
                // Fixed type value sent with every code request from this screen.
                memberGetCodePost.type = "9";
                if (PhoneUtils.checkPhone(mLoginPhonePhone.getText().toString().trim())) {
                    memberGetCodePost.phone = mLoginPhonePhone.getText().toString().trim();
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.login_login_wx: //微信登录
                // Looks for the WeChat package among installed apps before starting authorization.
                if (!isWeixinAvilible(LoginActivity.this)) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    // Shows the Http progress dialog; handleMessage dismisses it after success,
                    // error or cancel.
                    Http.getInstance().show(this);
                    final Platform pf = ShareSDK.getPlatform(Wechat.NAME);  //微信
                    // Drops any saved authorization so that a fresh one runs and the listener
                    // receives current user data.
                    if (pf.isAuthValid()) {
                        pf.removeAccount(true);
                    }
                    pf.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(final Platform arg0, int arg1, HashMap<String, Object> arg2) {

                            Log.e("授权成功", "      arg0    " + arg0 + "  arg1  " + arg1 + "    " + arg0.getDb().getUserId() + "    " + arg0.getDb().get("unionid") + "    " + arg0.getDb().getUserName() + "    " + arg0.getDb().getUserIcon() + "    " + arg0.getDb().getPlatformNname());
                            // The listener may be called off the main thread, so the message and
                            // the backend request are built on the UI thread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Message message = new Message();
                                    // With what set to 2, handleMessage toasts success and
                                    // dismisses the dialog before the backend request starts.
                                    message.what = 2;
                                    UIHandler.sendMessage(message, LoginActivity.this);
                                    wechatLoginPost.open_id = arg0.getDb().getUserId();
                                    wechatLoginPost.unionId = arg0.getDb().get("unionid");
                                    wechatLoginPost.nickname = arg0.getDb().getUserName();
                                    wechatLoginPost.superior= BaseApplication.BasePreferences.getDistributionId();
                                    wechatLoginPost.avatarUrl = arg0.getDb().getUserIcon();
                                    // Sends the platform user id, unionid, name and icon together
                                    // with the stored distribution id.
                                    wechatLoginPost.execute(true);
                                }
                            });
                        }

                        @Override
                        public void onError(Platform arg0, int arg1, Throwable arg2) {
                            Log.e("授权失败", "      arg0    " + arg0 + "  arg1  " + arg1 + "    ");

                            // In handleMessage, what 1 shows the failure toast and what 3 (used
                            // below) shows the cancel toast.
                            Message message = new Message();
                            message.what = 1;
                            UIHandler.sendMessage(message, LoginActivity.this);
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                            Log.e("取消授权", "      arg0    " + arg0 + "  arg1  " + arg1 + "    ");

                            Message message = new Message();
                            message.what = 3;
                            UIHandler.sendMessage(message, LoginActivity.this);
                        }
                    });
                    // Starts authorization and the user info fetch; the results arrive in the
                    // listener above.
                    pf.showUser(null);
                }

                break;
            case R.id.login_tv_fashRegister:  //快速注册
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.login_tv_forgetpasw:   //忘记密码
                startActivity(new Intent(context, ForgetPswActivity.class));
                break;
            case R.id.login_login_qq:        //QQ登录
                // QQ and Weibo both open ThreeBoundActivity and are told apart by the status
                // extra, "1" or "2"; the unbound WeChat case uses "0".
                startActivity(new Intent(context, ThreeBoundActivity.class).putExtra("status", "1"));
                break;
            case R.id.login_login_wb:        //微博登录
                startActivity(new Intent(context, ThreeBoundActivity.class).putExtra("status", "2"));
                break;
            case R.id.login_up_login:        //登录类型切换
                // The guard makes a second tap on the active tab do nothing, so typed input is not
                // cleared.
                if (loginType != 0) {
                    setTab(mLoginUpLogin, true);
                    setTab(mLoginUpPhone, false);
                    mLoginUsername.setVisibility(View.VISIBLE);
                    mLoginPassword.setVisibility(View.VISIBLE);
                    mLoginVer.setVisibility(View.GONE);
                    mLoginPhone.setVisibility(View.GONE);
                    // Clears all four inputs, phone and account alike, so nothing typed in one
                    // mode carries into the other.
                    mLoginNameZh.setText("");
                    mLoginNamePassword.setText("");
                    mLoginPhoneVer.setText("");
                    mLoginPhonePhone.setText("");
                    loginType = 0;
                }
                break;
            case R.id.login_up_phone:
                // Mirror of the account tab: it restores phone mode and clears the same four
                // inputs.
                if (loginType != 1) {
                    setTab(mLoginUpPhone, true);
                    setTab(mLoginUpLogin, false);
                    mLoginVer.setVisibility(View.VISIBLE);
                    mLoginPhone.setVisibility(View.VISIBLE);
                    mLoginUsername.setVisibility(View.GONE);
                    mLoginPassword.setVisibility(View.GONE);
                    mLoginNameZh.setText("");
                    mLoginPhonePhone.setText("");
                    mLoginNamePassword.setText("");
                    mLoginPhoneVer.setText("");
                    loginType = 1;
                }
                break;
        }

    }

    /**
     * Receives messages from the WeChat listener through UIHandler; a code other than 1, 2 or 3
     * shows no toast.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1: {
                // 失败
                ToastUtils.showShort("授权失败");
            }
            break;
            case 2: {
                // 成功
                ToastUtils.showShort("授权成功");
            }
            break;
            case 3: {
                // 取消
                ToastUtils.showShort("取消授权");
            }
            break;
        }
        // Dismisses the progress dialog for every message, whatever its code.
        Http.getInstance().dismiss();
        return true;
    }

    /**
     * WeChat backend login. On code 0 it keeps the token and member id. If the account has no
     * phone, it opens ThreeBoundActivity with the ids, token and profile so one can be bound, and
     * skips combinePost. If it has a phone, it follows the same storing and combinePost path as
     * the other logins.
     */
    public WechatLoginPost wechatLoginPost = new WechatLoginPost(new AsyCallBack<WechatLoginPost.Info>() {
        @Override
        public void onSuccess(String s, int i, Object o, WechatLoginPost.Info info) throws Exception {
            if (info.code == 0) {
                token = info.token;
                member_id = info.member_id;
                if (TextUtil.isNull(info.phone)) {
                    startActivity(new Intent(context, ThreeBoundActivity.class).putExtra("status", "0").putExtra("unionId", wechatLoginPost.unionId).putExtra("member_id",info.member_id).putExtra("token",token).putExtra("avatar",info.avatar).putExtra("nickname",info.nickname));
                } else {
                    AliCloudManager.bindAccount(LoginActivity.this, info.phone);
                    BaseApplication.BasePreferences.savePhone(info.phone);
                    BaseApplication.BasePreferences.saveAvatar(info.avatar);
                    BaseApplication.BasePreferences.saveNickname(info.nickname);
                    BaseApplication.BasePreferences.saveMemberId(info.member_id);
                    BaseApplication.BasePreferences.saveUid(info.member_id);
                    token = info.token;
                    combinePost.refreshToken(token);
                    combinePost.mid = "" + info.member_id;
                    combinePost.execute();
                }

            }
        }

        @Override
        public void onFail(String fail, int what) throws Exception {
            ToastUtils.showShort(fail);
        }
    });

    /**
     * Styles one tab, where child 0 is the label and child 1 the underline, and off being true
     * means selected; any exception is swallowed, leaving the tab as far as it got.
     */
    private void setTab(ViewGroup viewGroup, boolean off) {
        try {
            TextView dName = (TextView) viewGroup.getChildAt(0);
            View vLine = viewGroup.getChildAt(1);

            // Unspecified measure specs let the label measure at its natural size.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            dName.measure(w, h);
            float width = dName.getPaint().measureText(dName.getText().toString());
            // The underline width is the rounded text width, so a label measuring 63.6 px gives a
            // 64 px line; the height is 4 units scaled by ScaleScreenHelperFactory.
            vLine.setLayoutParams(new LinearLayout.LayoutParams(Math.round(width), ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            if (off) {
                ChangeUtils.setTextColor((dName));
                ChangeUtils.setViewBackground((vLine));
            } else {
                dName.setTextColor(getResources().getColor(R.color.black3c));
                vLine.setBackgroundColor(Color.WHITE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * When a token is saved, calls lcb at once with it and returns true. Otherwise it stores lcb
     * and code in the static fields, opens this screen and returns false; lcb is then called from
     * combinePost's success handler.
     */
    public static boolean CheckLoginStartActivity(Context mContext, LoginCallBack lcb, int code) {
        // An empty stored token is treated as logged out.
        if (BaseApplication.BasePreferences.getToken().equals("")) {
            LoginCallBack = lcb;
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            LoginActivity.code = code;
            return false;
        } else {
            lcb.login(BaseApplication.BasePreferences.getToken());
            return true;
        }
    }

    /**
     * Receives the token after a login completes, or at once if one is already saved.
     */
    public interface LoginCallBack {
        void login(String token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still refers to this instance, so a newer login
        // screen that has already replaced it is kept.
        if (loginActivity == this) {
            loginActivity = null;
        }
    }

    /**
     * 判断微信客户端是否存在
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans the installed packages one by one for the WeChat package name; it returns false
        // when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断微博客户端是否存在
     */
    public static boolean isWeiBoAvilible(Context context) {
        // Same linear scan as isWeixinAvilible, matching the Weibo package name instead.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }

        return false;
    }


}
