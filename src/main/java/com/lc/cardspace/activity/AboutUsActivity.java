/*
 * The layout is set through setContentViewAsy and filled in onAsyLayoutInit. There the hotline
 * first shows the number stored on an earlier visit, then ServiceHotlineGet asks the server and
 * replaces both the text and the stored number. onClick handles the three rows: it dials the
 * number the hotline view shows at that moment, or opens one of the two pages in WebActivity.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.ServiceHotlineGet;
import com.zcx.helper.http.AsyCallBack;

/**
 * 关于我们: the app's logo, name and version, the customer service hotline (ServiceHotlineGet; a
 * tap opens the dialer, and the number is kept for the other screens' 联系客服) and the user
 * agreement and privacy policy pages.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView hotline;

    /**
     * The callback uses hotline, which is set because execute is only called at the end of
     * onAsyLayoutInit. Saving the phone lets the next visit show it before the request answers.
     */
    private ServiceHotlineGet serviceHotlineGet = new ServiceHotlineGet(new AsyCallBack<ServiceHotlineGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, ServiceHotlineGet.Info info) throws Exception {
            hotline.setText(info.phone);
            BaseApplication.BasePreferences.saveService(info.phone);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_about_us);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("关于我们");
        hotline = findViewById(R.id.about_hotline_phone);
        hotline.setText(BaseApplication.BasePreferences.getService());
        // If the package lookup fails, the error is only logged and the version view is left
        // unset.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本号 V" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.about_hotline).setOnClickListener(this);
        findViewById(R.id.about_agreement).setOnClickListener(this);
        findViewById(R.id.about_privacy).setOnClickListener(this);
        serviceHotlineGet.execute(context, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_hotline:
                // This reads the view rather than a field, so it dials the stored number until the
                // server's answer arrives and the fresh one after. With nothing stored and no
                // answer yet, the text is empty and the tap does nothing.
                String phone = hotline.getText().toString().trim();
                // DIAL only fills in the number; the user places the call.
                if (!TextUtils.isEmpty(phone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.about_agreement:
                WebActivity.startActivitys(context, "用户协议", Conn.USER_WEBURL);
                break;
            case R.id.about_privacy:
                WebActivity.startActivitys(context, "隐私政策", Conn.USER_PRIVACY_WEBURL);
                break;
        }
    }
}
