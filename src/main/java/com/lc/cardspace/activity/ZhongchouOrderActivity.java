/*
 * Screen for giving points to another user. On create it loads the receiver's point data, fills
 * two text views and keeps the activity id, and the confirm button sends the entered amount.
 * integral_id links the two requests: until the first request succeeds it stays empty and confirm
 * does nothing. A non-zero or failed load closes the screen, and so does a successful send.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.GetZhongchouInfoList;
import com.lc.cardspace.conn.GetZhongchouInfoPost;
import com.lc.cardspace.conn.SendIntegralPost;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 众筹订单
 */
public class ZhongchouOrderActivity extends BaseActivity {

    @BindView(R.id.tv_jifen_chongchou)
    TextView tvJifenNeed;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_btn_yes)
    TextView tvBtnYes;
    @BindView(R.id.tv_btn_no)
    TextView tvBtnNo;
    @BindView(R.id.et_jifen)
    EditText etJifen;
    /**
     * Empty until the info request succeeds; confirm checks it before sending.
     */
    String integral_id = "";
    /**
     * Taken from the "id" extra; it is both the uid of the info request and the receiver of the
     * send.
     */
    String receive_id = "";
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhongchou_giving_new);
        setTitleName("转赠积分");
        receive_id = getIntent().getStringExtra("id");

        // getZhongchouInfoPost is a field initializer, so it already exists here even though it is
        // declared below.
        getZhongchouInfoPost.uid = receive_id;
        getZhongchouInfoPost.execute();
    }

    private GetZhongchouInfoPost getZhongchouInfoPost = new GetZhongchouInfoPost(new AsyCallBack<GetZhongchouInfoList>() {
        @Override
        public void onSuccess(String toast, int type, GetZhongchouInfoList model) throws Exception {
            if (model.getCode() == 0) {
                // Appending "" hands setText a String; an int alone would select setText(int),
                // which reads it as a resource id.
                tvJifen.setText(model.getPay_points() + "");
                tvJifenNeed.setText(model.getData().getIntegral() + "");
                integral_id = model.getData().getIntegral_raise_activity_id() + "";
            } else {
                // Any code other than 0 leaves the screen without showing data.
                finish();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            finish();
        }

        @Override
        public void  onEnd(String toast, int what) throws Exception {
            // A message that TextUtil.isNull accepts produces no toast; the send callback below
            // does the same.
            if (TextUtil.isNull(toast)) {
                return;
            }
            ToastUtils.showShort(toast);
        }
    });

    @OnClick({R.id.tv_btn_yes, R.id.tv_btn_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_yes:
                // Blank input, or an activity id not yet loaded, is stopped here; any other text
                // is sent as typed after trimming.
                if (etJifen.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "请输入积分数量", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (integral_id.equals("")) {
                    break;
                }
                // The giver is the uid saved in preferences, and type "2" is fixed for every send
                // from this screen.
                integralPost.grant_id = BaseApplication.BasePreferences.readUid();
                integralPost.receive_id = receive_id;
                integralPost.integral_raise_activity_id = integral_id;
                integralPost.grant_integral = etJifen.getText().toString().trim();
                integralPost.type = "2";
                integralPost.execute();
                break;
            case R.id.tv_btn_no:
                finish();
                break;
        }
    }

    private SendIntegralPost integralPost = new SendIntegralPost(new AsyCallBack<SendIntegralPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SendIntegralPost.Info info) throws Exception {
            // setBroad(2) runs before finish, while the activity is still alive.
            setBroad(2);
            finish();
        }

        @Override
        public void  onEnd(String toast, int what) throws Exception {
            if (TextUtil.isNull(toast)) {
                return;
            }
            ToastUtils.showShort(toast);
        }
    });
}
