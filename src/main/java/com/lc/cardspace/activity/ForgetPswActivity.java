package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MemberGetCodePost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 忘记密码, opened from the login screen. It sends an SMS code (type "1") to the phone the user
 * types and then opens WriteverActivity for that phone; there the code is checked, and
 * SetPswActivity sets the new login password (it closes this screen when done).
 */
public class ForgetPswActivity extends BaseActivity {

    private EditText phone;

    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // WriteverActivity starts its countdown on open, as the code has just been sent.
                startActivity(new Intent(context, WriteverActivity.class).putExtra("phone", memberGetCodePost.phone));
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_forget_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("忘记密码");
        phone = findViewById(R.id.forget_phone);
        View next = findViewById(R.id.forget_next);
        ChangeUtils.setViewColor(next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneUtils.checkPhone(phone.getText().toString().trim())) {
                    memberGetCodePost.type = "1";
                    memberGetCodePost.phone = phone.getText().toString().trim();
                    memberGetCodePost.execute(context, true);
                }
            }
        });
    }
}
