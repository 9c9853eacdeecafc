/*
 * A menu of three rows. Two rows open MyEWMActivity and MyTelListActivity, and the third, after a
 * confirm dialog and a camera permission request, starts a QR scan whose decoded text is shown as
 * a toast.
 */
package com.lc.cardspace.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.dialog.AffirmDialog;
import com.zcx.helper.permission.PermissionsActivity;

public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.rl_two)
    RelativeLayout rTWwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_ewm)
    RelativeLayout rlEwm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        setTitleName("添加朋友");
    }

    /**
     * The QR row does not open the camera directly; it goes through the confirm dialog first and
     * then the permission callback.
     */
    @OnClick({R.id.rl_two, R.id.rl_three, R.id.rl_ewm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_two:
                startActivity(new Intent(this, MyEWMActivity.class));
                break;
            case R.id.rl_three:
                startActivity(new Intent(this, MyTelListActivity.class));
                break;
            case R.id.rl_ewm:
                new AffirmDialog(this, "是否打开相机？") {
                    @Override
                    public void onAffirm() {
                        /**
                         * 申请权限
                         */
                        PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                            @Override
                            public void onSuccess() {
                                // Logs only; the scan starts on the next call.
                                Log.e("东方闪电", "     权限");
                                // The scanned text is only toasted and is not otherwise used on
                                // this screen.
                                ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                                    @Override
                                    public void onQr(String input) {
                                        ToastUtils.showShort(input);
                                    }
                                });
                            }
                        });
                    }
                }.show();
                break;
        }
    }
}
