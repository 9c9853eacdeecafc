package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionBindPost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

/**
 * 分销邀请: opened by BaseApplication from a distributor's share code (extras avatar, nickname and
 * superiorId of the inviting distributor; receive true when the invitation is to be accepted).
 * Shows the inviter; the button accepts the invitation, after login, by binding the member to the
 * inviter (DistributionBindPost). A member already bound (BaseApplication binds a logged-in one
 * before opening this screen) just goes on shopping.
 */
public class InvokeDistributionActivity extends BaseActivity {

    private TextView accept;
    private String superiorId;

    private DistributionBindPost distributionBindPost = new DistributionBindPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                BaseApplication.BasePreferences.saveIsBindDistribution(true);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_invoke_distribution);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("分销邀请");
        superiorId = getIntent().getStringExtra("superiorId");
        String nickname = getIntent().getStringExtra("nickname");
        GlideLoader.getInstance().get(context, getIntent().getStringExtra("avatar"), (ImageView) findViewById(R.id.invoke_dist_avatar), R.mipmap.my_default_big);
        ((TextView) findViewById(R.id.invoke_dist_nickname)).setText(nickname == null ? "" : nickname);
        accept = findViewById(R.id.invoke_dist_accept);
        ChangeUtils.setViewColor(accept);
        // Without receive there is nothing to accept: only the inviter shows.
        accept.setVisibility(getIntent().getBooleanExtra("receive", false) ? View.VISIBLE : View.GONE);
        accept.setText(BaseApplication.BasePreferences.getIsBindDistribution() ? "去逛逛" : "接受邀请");
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        if (BaseApplication.BasePreferences.getIsBindDistribution()) {
                            finish();
                        } else {
                            distributionBindPost.refreshToken(token);
                            distributionBindPost.superior = superiorId;
                            distributionBindPost.execute(context, true);
                        }
                    }
                }, 200);
            }
        });
    }
}
