/*
 * Checks the two typed entries against each other and against a six-character length, then sends
 * the password with SetPayPasswordPost. The submit listener fills the request's pay_password field
 * just before each execute. The callback shows the server's message on every answer, but posts the
 * SecurityType event and finishes only on code 0; a failed request shows the failure toast and
 * leaves the screen open for another try.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.SetPayPasswordPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.SecurityType;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置支付密码, from the pay keypad (KeyboardDialog) or the security screen: six digits typed
 * twice. Once set it posts SecurityType "1", so the open cashier screens know a pay password
 * exists, and closes.
 */
public class SetPayPswActivity extends BaseActivity {

    private EditText newPsw;
    private EditText confirmPsw;

    /**
     * One request object serves every tap; its pay_password is overwritten on each valid submit,
     * so a retry after a failure sends the newly typed text.
     */
    private SetPayPasswordPost setPayPasswordPost = new SetPayPasswordPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // The event goes out before finish(), so subscribers learn of the new pay password
                // while this screen is still closing.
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
        setTitleName("设置支付密码");
        newPsw = findViewById(R.id.paypsw_new);
        confirmPsw = findViewById(R.id.paypsw_confirm);
        View submit = findViewById(R.id.paypsw_submit);
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = newPsw.getText().toString().trim();
                // Only the trimmed length is checked here: "12345" stops at this toast, while
                // "123456" against a confirmation of "123465" passes it and stops at the mismatch
                // below.
                if (password.length() != 6) {
                    ToastUtils.showShort("请输入6位数字支付密码");
                } else if (!password.equals(confirmPsw.getText().toString().trim())) {
                    ToastUtils.showShort("两次输入的密码不一致");
                } else {
                    setPayPasswordPost.pay_password = password;
                    setPayPasswordPost.execute(context, true);
                }
            }
        });
    }
}
