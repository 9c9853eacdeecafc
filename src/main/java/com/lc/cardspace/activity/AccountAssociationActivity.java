/*
 * On layout init, JudgeBindingWechatPost asks whether WeChat is linked. Its answer, a successful
 * BindPhonePost and a successful RelieveWechatPost all go through setBinding, which keeps the
 * binding flag and the state text in step. The single click handler on the WeChat row branches on
 * that flag: when linked it asks to unlink; otherwise it checks that WeChat is installed and
 * starts authorizeWechat. On success, authorizeWechat's listener fills bindPhonePost's ids and
 * sends it. Until the first answer arrives, binding is false, so a tap offers linking.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.BindPhonePost;
import com.lc.cardspace.conn.JudgeBindingWechatPost;
import com.lc.cardspace.conn.RelieveWechatPost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.Info;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

/**
 * 账号关联: which third-party accounts are linked to this one. WeChat can be linked (the WeChat
 * sign-in gives its open id and union id to BindPhonePost) and unlinked (RelieveWechatPost, after a
 * confirmation); QQ and Weibo are shown as not open yet, as the login screen does not support
 * them either.
 */
public class AccountAssociationActivity extends BaseActivity {

    private TextView wechatState;
    /**
     * Whether a WeChat account is linked, as the server last said.
     */
    private boolean binding;

    private JudgeBindingWechatPost judgeBindingWechatPost = new JudgeBindingWechatPost(new AsyCallBack<JudgeBindingWechatPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, JudgeBindingWechatPost.Info info) throws Exception {
            setBinding(info.binding);
        }
    });

    /**
     * The server's message is toasted either way, and only code 0 marks the account as linked; any
     * other code leaves the state as it was.
     */
    private BindPhonePost bindPhonePost = new BindPhonePost(new AsyCallBack<BindPhonePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BindPhonePost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBinding(true);
            }
        }
    });

    /**
     * Same rule as bindPhonePost: only code 0 changes the state, here to unlinked.
     */
    private RelieveWechatPost relieveWechatPost = new RelieveWechatPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBinding(false);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_account_association);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("账号关联");
        wechatState = findViewById(R.id.association_wechat_state);
        findViewById(R.id.association_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unlinking is confirmed first; linking goes straight to WeChat.
                if (binding) {
                    new AffirmDialog(context, "确定解除与微信的关联吗？") {
                        @Override
                        public void onAffirm() {
                            relieveWechatPost.execute(context, true);
                        }
                    }.show();
                } else if (!LoginActivity.isWeixinAvilible(context)) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    authorizeWechat();
                }
            }
        });
        judgeBindingWechatPost.execute(context, false);
    }

    private void setBinding(boolean binding) {
        this.binding = binding;
        wechatState.setText(binding ? "已关联" : "未关联");
    }

    /**
     * Signs in to WeChat afresh and links the account it answers with.
     */
    private void authorizeWechat() {
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // A still-valid earlier authorization is removed so that showUser goes through WeChat's
        // authorization again instead of answering with the stored account.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform arg0, int arg1, HashMap<String, Object> arg2) {
                // The callbacks are not assumed to arrive on the UI thread, so each one posts its
                // work there before touching the request or showing a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The platform's stored user id becomes open_id and its "unionid" field
                        // becomes unionid. Both are set on the one shared request object before
                        // each send.
                        bindPhonePost.open_id = arg0.getDb().getUserId();
                        bindPhonePost.unionid = arg0.getDb().get("unionid");
                        bindPhonePost.execute(context, true);
                    }
                });
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("取消授权");
                    }
                });
            }
        });
        // Passing null asks for the signed-in user's own data; the answer comes back in onComplete
        // above.
        platform.showUser(null);
    }
}
