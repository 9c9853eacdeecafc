/*
 * Shows the merchant sign-up screen and, on a tap of the join button, checks the user's sign-up
 * state on the server before acting. The tap is debounced, then the login check hands back a
 * token, which is set on the shared `myGetInStatePost` before it runs. The response callback
 * branches on `in_state`. States 0, 1, 3, 4 and 5 only toast the server's message. State 2 toasts
 * it and opens `CreateStoreActivity`, and -1 opens that screen with no toast.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyGetInStatePost;
import com.lc.cardspace.entity.MyStateModel;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

//商户入驻
public class ShopAdmissionActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.join_home_now)
    TextView mJoinHomeNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound in `onAsyLayoutInit`, not here, so the bound fields must not be used in
        // `onCreate`.
        setContentViewAsy(R.layout.activity_shop_home_admission);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(this.getResources().getString(R.string.rzsq));

    }


    @OnClick(R.id.join_home_now)
    public void onClick() {
        // A tap is dropped whenever `Utils.notFastClick()` returns false.
        if (!Utils.notFastClick()) {
            return;
        }
        // The callback gets a token and sets it on the single reused request before each run, so
        // every tap sends the current token.
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                myGetInStatePost.refreshToken(token);
                myGetInStatePost.execute();
            }
        }, 200);
    }

    /**
     * Built once as a field initializer and reused for every tap. Responses whose code is not 0 do
     * nothing here.
     */
    MyGetInStatePost myGetInStatePost = new MyGetInStatePost(new AsyCallBack<MyStateModel>() {
        @Override
        public void onSuccess(String toast, int type, Object m, MyStateModel homeModel) throws Exception {
            super.onSuccess(toast, type, m, homeModel);
            if (homeModel.getCode() == 0) {
                String in_state = homeModel.getResult().getIn_state();
                // Each state is tested on its own, and a null or empty `in_state` matches none of
                // them, so it gives neither a toast nor navigation.
                if (!TextUtils.isEmpty(in_state) && in_state.equals("0")) {
                    ToastUtils.showShort(homeModel.getResult().getState_msg());
                }
                if (!TextUtils.isEmpty(in_state) && in_state.equals("1") || !TextUtils.isEmpty(in_state) && in_state.equals("3")||!TextUtils.isEmpty(in_state) && in_state.equals("4")||!TextUtils.isEmpty(in_state) && in_state.equals("5")) {
                    ToastUtils.showShort(homeModel.getResult().getState_msg());
                }

                // Example: `in_state` "2" shows `state_msg` and then opens `CreateStoreActivity`.
                if (!TextUtils.isEmpty(in_state) && in_state.equals("2")) {
                    ToastUtils.showShort(homeModel.getResult().getState_msg());
                    startActivity(new Intent(context, CreateStoreActivity.class));
                }
                if (!TextUtils.isEmpty(in_state) && in_state.equals("-1")) {
                    startActivity(new Intent(context, CreateStoreActivity.class));
                }

            }

        }

    });

}
