/*
 * Loads the member's profile once the layout is ready and fills the header and the QR image from
 * it. The QR code holds the member id as decimal text. It is drawn at the pixel size of 200dp, the
 * size of its view.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyEwmList;
import com.lc.cardspace.conn.MyEwmPost;
import com.lc.cardspace.utils.QRCodeUtil;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

/**
 * 我的二维码: the member's avatar, nickname, phone and referrer, and a QR code of the member id,
 * which a friend scans to add this member (the scan gives the id to friend/selectid).
 */
public class MyEWMActivity extends BaseActivity {

    private ImageView avatar;
    private TextView name;
    private TextView phone;
    private TextView referrer;
    private ImageView code;

    private MyEwmPost ewmPost = new MyEwmPost(new AsyCallBack<MyEwmList>() {
        @Override
        public void onSuccess(String toast, int type, MyEwmList info) throws Exception {
            MyEwmList.ResultBean result = info.getResult();
            // A missing result leaves every view blank.
            if (result == null) {
                return;
            }
            // An empty avatar address falls back to the bundled default picture instead of
            // loading.
            if (TextUtils.isEmpty(result.getAvatar())) {
                avatar.setImageResource(R.mipmap.my_default_big);
            } else {
                GlideLoader.getInstance().get(result.getAvatar(), avatar);
            }
            name.setText(result.getNickname());
            phone.setText(result.getPhone());
            // An empty referrer shows "无".
            referrer.setText("推荐人：" + (TextUtils.isEmpty(result.getReferrer()) ? "无" : result.getReferrer()));
            // 200dp, the size of the code's view.
            int size = Utils.dp2px(context, 200);
            // The id is turned into text before encoding, so member id 1024 gives a code that
            // holds "1024".
            code.setImageBitmap(QRCodeUtil.Create2DCode(String.valueOf(result.getMember_id()), size, size));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_ewm);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的二维码");
        avatar = findViewById(R.id.my_ewm_avatar);
        name = findViewById(R.id.my_ewm_name);
        phone = findViewById(R.id.my_ewm_phone);
        referrer = findViewById(R.id.my_ewm_referrer);
        code = findViewById(R.id.my_ewm_code);
        // The profile is fetched once per opening; there is no refresh on this screen.
        ewmPost.execute(context, false);
    }
}
