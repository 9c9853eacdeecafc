package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ForgetLoginPswPost;
import com.lc.cardspace.conn.SetLoginPswPost;
import com.lc.cardspace.conn.UpdataLoginPswPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.MyPassWord;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

/**
 * Sets the login password, in one of three ways:
 * <ul>
 * <li>with the extras "phone" and "code" (from WriteverActivity, once the SMS code passed the
 * check; the user forgot the password and is logged out): 重置登录密码 through ForgetLoginPswPost;
 * done, it also closes WriteverActivity and ForgetPswActivity, back to the login screen;</li>
 * <li>with "status" "1" (from SecurityActivity, a password exists): 修改登录密码, the old password
 * and the new one through UpdataLoginPswPost;</li>
 * <li>otherwise (from SecurityActivity, no password yet): 设置登录密码 through SetLoginPswPost.</li>
 * </ul>
 * The new password is typed twice and must have 6 to 16 characters.
 */
public class SetPswActivity extends BaseActivity {

    private MyPassWord oldPsw;
    private MyPassWord newPsw;
    private MyPassWord confirmPsw;
    private String phone;
    private String code;
    private boolean change;

    /**
     * One callback for the three requests: the message is shown, and code 0 closes the flow.
     */
    private AsyCallBack<Info> callBack = new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                if (code != null) {
                    ActivityStack.finishActivity(WriteverActivity.class);
                    ActivityStack.finishActivity(ForgetPswActivity.class);
                }
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    };

    private ForgetLoginPswPost forgetLoginPswPost = new ForgetLoginPswPost(callBack);
    private UpdataLoginPswPost updataLoginPswPost = new UpdataLoginPswPost(callBack);
    private SetLoginPswPost setLoginPswPost = new SetLoginPswPost(callBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_set_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        change = code == null && "1".equals(getIntent().getStringExtra("status"));
        setTitleName(code != null ? "重置登录密码" : change ? "修改登录密码" : "设置登录密码");
        oldPsw = findViewById(R.id.setpsw_old);
        newPsw = findViewById(R.id.setpsw_new);
        confirmPsw = findViewById(R.id.setpsw_confirm);
        findViewById(R.id.setpsw_old_layout).setVisibility(change ? View.VISIBLE : View.GONE);
        TextView submit = findViewById(R.id.setpsw_submit);
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String oldText = oldPsw.getText().toString().trim();
        String newText = newPsw.getText().toString().trim();
        if (change && oldText.length() == 0) {
            ToastUtils.showShort(oldPsw.getHint());
            return;
        }
        if (newText.length() < 6 || newText.length() > 16) {
            ToastUtils.showShort("请输入6-16位新密码");
            return;
        }
        if (!newText.equals(confirmPsw.getText().toString().trim())) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        if (code != null) {
            forgetLoginPswPost.phone = phone;
            forgetLoginPswPost.code = code;
            forgetLoginPswPost.password = newText;
            forgetLoginPswPost.execute(context, true);
        } else if (change) {
            updataLoginPswPost.old_password = oldText;
            updataLoginPswPost.password = newText;
            updataLoginPswPost.execute(context, true);
        } else {
            setLoginPswPost.password = newText;
            setLoginPswPost.execute(context, true);
        }
    }
}
