package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CombinePost;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.MemberGetCodePost;
import com.lc.cardspace.conn.RegisterPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.push.AliCloudManager;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.MyPassWord;
import com.lc.cardspace.view.VisibleView;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppCheck;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速注册, opened from the login screen. The user gets an SMS code for the phone (type "0"), sets
 * a login password and registers. A new account is logged in at once, along the same last step as
 * every login (combinePost: the guest cart is merged, the token saved, UserInfo state 2 posted);
 * then this screen and the login screen close and the login screen's callback runs.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone;
    private EditText code;
    private MyPassWord password;
    private AppGetVerification getCode;
    /**
     * True once a code was sent to the phone (answer code 0); registering is refused before.
     */
    private boolean isGetVer;
    /**
     * The new account's token, kept for combinePost's callback.
     */
    private String token;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                getCode.startCountDown();
                isGetVer = true;
            }
        }
    });

    private RegisterPost registerPost = new RegisterPost(new AsyCallBack<RegisterPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RegisterPost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                token = info.token;
                AliCloudManager.bindAccount(getApplicationContext(), registerPost.phone);
                BaseApplication.BasePreferences.savePhone(registerPost.phone);
                BaseApplication.BasePreferences.saveMemberId(info.member_id);
                BaseApplication.BasePreferences.saveUid(info.member_id);
                BaseApplication.BasePreferences.saveAvatar(info.avatar);
                BaseApplication.BasePreferences.saveNickname(info.nickname);
                // A new account has no distribution record yet.
                BaseApplication.BasePreferences.saveIsDistribution(false);
                BaseApplication.BasePreferences.saveDistributionId("0");
                combinePost.refreshToken(token);
                combinePost.mid = "" + info.member_id;
                combinePost.execute(context);
            }
        }
    });

    /**
     * Saves the token whatever the code; only code 0 tells the other screens, closes the login
     * screens and runs the login callback, as LoginActivity's combine step does.
     */
    private CombinePost combinePost = new CombinePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            UserInfo userInfo = new UserInfo();
            userInfo.state = 2;
            BaseApplication.BasePreferences.saveToken(userInfo.token = token);
            if (info.code == 0) {
                EventBus.getDefault().post(userInfo);
                ActivityStack.finishActivity(LoginActivity.class);
                finish();
                if (LoginActivity.LoginCallBack != null) {
                    LoginActivity.LoginCallBack.login(token);
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_register);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("注册");
        phone = findViewById(R.id.register_phone);
        code = findViewById(R.id.register_code);
        password = findViewById(R.id.register_password);
        getCode = findViewById(R.id.register_get_code);
        ((VisibleView) findViewById(R.id.register_visible)).setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View check, boolean isChecked) {
                // Checked shows the password.
                password.isPassword(!isChecked);
            }
        });
        getCode.setOnClickListener(this);
        findViewById(R.id.register_user_agreement).setOnClickListener(this);
        findViewById(R.id.register_privacy).setOnClickListener(this);
        TextView submit = findViewById(R.id.register_submit);
        submit.setOnClickListener(this);
        ChangeUtils.setViewColor(submit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                if (PhoneUtils.checkPhone(phone.getText().toString().trim())) {
                    memberGetCodePost.type = "0";
                    memberGetCodePost.phone = phone.getText().toString().trim();
                    memberGetCodePost.execute(context, true);
                }
                break;
            case R.id.register_user_agreement:
                WebActivity.startActivitys(context, "用户协议", Conn.USER_WEBURL);
                break;
            case R.id.register_privacy:
                WebActivity.startActivitys(context, "隐私政策", Conn.USER_PRIVACY_WEBURL);
                break;
            case R.id.register_submit:
                register();
                break;
        }
    }

    private void register() {
        String phoneText = phone.getText().toString().trim();
        if (!PhoneUtils.checkPhone(phoneText)) {
            return;
        }
        if (!isGetVer) {
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        String codeText = code.getText().toString().trim();
        if (TextUtil.isNull(codeText)) {
            ToastUtils.showShort(code.getHint());
            return;
        }
        if (codeText.length() != 4 && codeText.length() != 6) {
            ToastUtils.showShort("验证码位数有误");
            return;
        }
        String passwordText = password.getText().toString().trim();
        if (passwordText.length() < 6 || passwordText.length() > 16) {
            ToastUtils.showShort("请设置6-16位登录密码");
            return;
        }
        registerPost.phone = phoneText;
        registerPost.code = codeText;
        registerPost.password = passwordText;
        // The stored distribution id, as phone login sends it: the recommender when one was saved.
        registerPost.superior = BaseApplication.BasePreferences.getDistributionId();
        registerPost.execute(context, true);
    }
}
