package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.SecurityPost;
import com.zcx.helper.http.AsyCallBack;

/**
 * 账户安全: whether a login password and a pay password are set (SecurityPost), each row opening
 * the screen that sets or changes it. The states are loaded again whenever the user comes back to
 * this screen, so a password set meanwhile shows at once.
 */
public class SecurityActivity extends BaseActivity implements View.OnClickListener {

    private TextView loginState;
    private TextView payState;
    /**
     * The last answer; null until the first one arrives, when the rows do nothing.
     */
    private SecurityPost.Info info;

    private SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info result) throws Exception {
            if (result.code == 0) {
                info = result;
                loginState.setText(isSet(info.password_state) ? "修改" : "未设置");
                payState.setText(isSet(info.pay_state) ? "修改" : "未设置");
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_security);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("账户安全");
        loginState = findViewById(R.id.security_login_state);
        payState = findViewById(R.id.security_pay_state);
        findViewById(R.id.security_login_psw).setOnClickListener(this);
        findViewById(R.id.security_pay_psw).setOnClickListener(this);
        securityPost.execute(context, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        securityPost.execute(context, false);
    }

    /**
     * A state of "0" (or none) means the password is not set.
     */
    private boolean isSet(String state) {
        return !TextUtils.isEmpty(state) && !"0".equals(state);
    }

    @Override
    public void onClick(View view) {
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.security_login_psw:
                if (isSet(info.password_state)) {
                    startActivity(new Intent(context, SetPswActivity.class).putExtra("status", "1"));
                } else {
                    startActivity(new Intent(context, SetPswActivity.class));
                }
                break;
            case R.id.security_pay_psw:
                if (isSet(info.pay_state)) {
                    startActivity(new Intent(context, ChangePayPswActivity.class));
                } else {
                    startActivity(new Intent(context, SetPayPswActivity.class));
                }
                break;
        }
    }
}
