/*
 * SMS check step for the phone number passed in the "phone" extra. The number is shown masked, and
 * the resend countdown starts as soon as the layout is bound. The resend button requests a new
 * code with type "1". The next button accepts only a trimmed code of 4 or 6 characters, then posts
 * it for checking. Code 0 from that check opens SetPswActivity with the phone and the checked
 * code. The contact button asks for CALL_PHONE and, when it is granted, opens the dialer with the
 * stored service number.
 */
package com.lc.cardspace.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CheckSmsPost;
import com.lc.cardspace.conn.MemberGetCodePost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PhoneUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.AppGetVerification;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class WriteverActivity extends BaseActivity {
    @BindView(R.id.writever_phone)
    TextView mWriteverPhone;
    @BindView(R.id.writever_ed_ma)
    EditText mWriteverEdMa;
    @BindView(R.id.writever_get_verification)
    AppGetVerification mWriteverGetVerification;
    @BindView(R.id.writever_next)
    LinearLayout mWriteverNext;
    @BindView(R.id.writever_connect_kf)
    TextView mWriteverConnectKf;
    /**
     * Read from the intent in onAsyLayoutInit and reused by both requests. It is null if the extra
     * was not supplied.
     */
    public String phone;
    private MemberGetCodePost memberGetCodePost = new MemberGetCodePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {

            ToastUtils.showShort(info.message);
            // The code is checked only from the next button. The countdown restarts whatever the
            // result code is.
            mWriteverGetVerification.startCountDown();
        }
    });
    /**
     * The result message is shown on every success. Only code 0 moves on to SetPswActivity.
     */
    private CheckSmsPost checkSmsPost = new CheckSmsPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {

            ToastUtils.showShort(info.message);

            if (info.code == 0) {
                // Passes checkSmsPost.code, the value that was actually checked, not whatever the
                // field holds now.
                startActivity(new Intent(WriteverActivity.this, SetPswActivity.class)
                        .putExtra("phone", phone)
                        .putExtra("code", checkSmsPost.code));
            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_writever);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ChangeUtils.setViewColor(mWriteverNext);
        setTitleName(getResources().getString(R.string.writever));
        phone = getIntent().getStringExtra("phone");
        mWriteverPhone.setText(PhoneUtils.getAsteriskPhone(phone));

        // The countdown starts on entry, without any code request made from this screen.
        mWriteverGetVerification.startCountDown();
    }

    @OnClick({R.id.writever_get_verification, R.id.writever_next, R.id.writever_connect_kf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.writever_get_verification:
                memberGetCodePost.type = "1";
                memberGetCodePost.phone = phone;
                memberGetCodePost.execute(context, true);
                break;
            case R.id.writever_next:
                // An empty or whitespace-only entry shows the field's hint as a toast and sends
                // nothing.
                if (TextUtils.isEmpty(mWriteverEdMa.getText().toString().trim())) {
                    ToastUtils.showShort(mWriteverEdMa.getHint());
                    return;
                }
                // Only 4- or 6-character codes are sent after trimming. For example "12345" has 5
                // characters, so it gets the length error toast instead.
                if (mWriteverEdMa.getText().toString().trim().length() == 4 || mWriteverEdMa.getText().toString().trim().length() == 6) {

                    checkSmsPost.type = "1";
                    checkSmsPost.phone = phone;
                    checkSmsPost.code = mWriteverEdMa.getText().toString().trim();
                    checkSmsPost.execute(context);
                } else {
                    ToastUtils.showShort("验证码位数有误");
                }

                break;
            case R.id.writever_connect_kf:
                // Request code 89 must match the requestCode on callPhone, or the grant will not
                // reach it.
                PermissionGen.with(this)
                        .addRequestCode(89)
                        .permissions(
                                Manifest.permission.CALL_PHONE
                        )
                        .request();
                break;
        }
    }


    /**
     * Forwards the permission result to PermissionGen, which calls the method annotated for that
     * request code.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 89)
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call
        // itself.
        Intent myIntentDial = new Intent("android.intent.action.DIAL");
        myIntentDial.setData(Uri.parse("tel:" + BaseApplication.BasePreferences.getService()));
        startActivity(myIntentDial);
    }
}
