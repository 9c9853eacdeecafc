/*
 * Resets the pay password with two requests that share the account phone read once from
 * BasePreferences. The get-code button sends MemberGetCodePost with type "1" and starts the
 * countdown once the server accepts it. The submit button checks the code, the new password and
 * its confirmation in a fixed order, then sends ForgetPayPswPost. On success it posts a
 * SecurityType event and closes. The activity itself is the click listener for both buttons, and
 * onClick tells them apart by view id.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ForgetPayPswPost;
import com.lc.cardspace.conn.MemberGetCodePost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.SecurityType;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记支付密码, from the pay keypad (KeyboardDialog): an SMS code (type "1") sent to the account's
 * phone proves the user, who then types a new six-digit pay password twice. Once reset it posts
 * SecurityType "1" for the cashier screens and closes.
 */
public class ForgetPayPswActivity extends BaseActivity implements View.OnClickListener {

    private EditText code;
    private AppGetVerification getCode;
    private EditText newPsw;
    private EditText confirmPsw;
    /**
     * This is the stored account phone, not something the user types. The code request and the
     * reset both send it, so the code always goes to the phone being reset.
     */
    private String phone;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The countdown starts only after the server accepts the request. A failed send
                // leaves the button ready to tap again.
                getCode.startCountDown();
            }
        }
    });

    private ForgetPayPswPost forgetPayPswPost = new ForgetPayPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The message is shown whatever the code. On a nonzero code the form keeps what the
            // user entered.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The event is posted before finish(), so any screen subscribed to SecurityType
                // gets it as this one closes.
                SecurityType securityType = new SecurityType();
                securityType.type = "1";
                EventBus.getDefault().post(securityType);
                finish();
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
        setContentViewAsy(R.layout.activity_pay_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("忘记支付密码");
        phone = BaseApplication.BasePreferences.getPhone();
        findViewById(R.id.paypsw_phone_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.paypsw_phone)).setText("验证码将发送至 " + PhoneUtils.getAsteriskPhone(phone));
        code = findViewById(R.id.paypsw_code);
        getCode = findViewById(R.id.paypsw_get_code);
        newPsw = findViewById(R.id.paypsw_new);
        confirmPsw = findViewById(R.id.paypsw_confirm);
        // Both buttons are routed to this activity's onClick, which checks the view id.
        getCode.setOnClickListener(this);
        View submit = findViewById(R.id.paypsw_submit);
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paypsw_get_code:
                // These two fields are set again on every tap, so a repeated request uses the same
                // type and phone.
                memberGetCodePost.type = "1";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.paypsw_submit:
                String codeText = code.getText().toString().trim();
                String password = newPsw.getText().toString().trim();
                // The checks run in order and stop at the first failure. An empty code shows the
                // field's hint.
                if (TextUtil.isNull(codeText)) {
                    ToastUtils.showShort(code.getHint());
                } else if (codeText.length() != 4 && codeText.length() != 6) {
                    ToastUtils.showShort("验证码位数有误");
                } else if (password.length() != 6) {
                    ToastUtils.showShort("请输入6位数字支付密码");
                } else if (!password.equals(confirmPsw.getText().toString().trim())) {
                    ToastUtils.showShort("两次输入的密码不一致");
                } else {
                    // The same phone that got the code is sent, together with the checked code and
                    // the new password.
                    forgetPayPswPost.phone = phone;
                    forgetPayPswPost.code = codeText;
                    forgetPayPswPost.pay_password = password;
                    forgetPayPswPost.execute(context, true);
                }
                break;
        }
    }
}
