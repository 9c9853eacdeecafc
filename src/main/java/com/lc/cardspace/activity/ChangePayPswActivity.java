/*
 * Lets the user change the six-character pay password. The submit button checks the three fields
 * locally and only then sends the old and new values through changePayPswPost. The server's
 * message is toasted whatever the result, and the screen closes only when the reply's code is 0.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ChangePayPswPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 修改支付密码, from the pay keypad (KeyboardDialog) or the security screen: the old six-digit pay
 * password and the new one typed twice. Closes once changed.
 */
public class ChangePayPswActivity extends BaseActivity {

    private EditText oldPsw;
    private EditText newPsw;
    private EditText confirmPsw;

    private ChangePayPswPost changePayPswPost = new ChangePayPswPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // A non-zero code keeps the screen open so the user can correct the input and submit
            // again.
            if (info.code == 0) {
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
        setTitleName("修改支付密码");
        // The old-password row is made visible here because this screen needs the current
        // password.
        findViewById(R.id.paypsw_old_layout).setVisibility(View.VISIBLE);
        oldPsw = findViewById(R.id.paypsw_old);
        newPsw = findViewById(R.id.paypsw_new);
        confirmPsw = findViewById(R.id.paypsw_confirm);
        View submit = findViewById(R.id.paypsw_submit);
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = oldPsw.getText().toString().trim();
                String password = newPsw.getText().toString().trim();
                // Only lengths are checked, in the order old, new, then the match, so each tap
                // toasts just the first problem found. The old field's own hint serves as its
                // error message.
                if (old.length() != 6) {
                    ToastUtils.showShort(oldPsw.getHint());
                } else if (password.length() != 6) {
                    ToastUtils.showShort("请输入6位数字支付密码");
                } else if (!password.equals(confirmPsw.getText().toString().trim())) {
                    ToastUtils.showShort("两次输入的密码不一致");
                } else {
                    // The values are stored on the post just before it runs, so each tap sends
                    // what the fields hold at that moment.
                    changePayPswPost.old_password = old;
                    changePayPswPost.pay_password = password;
                    changePayPswPost.execute(context, true);
                }
            }
        });
    }
}
