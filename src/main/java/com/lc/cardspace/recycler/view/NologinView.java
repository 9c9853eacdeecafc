/*
 * Binds the guest-cart login row. Each bind styles the login text through ChangeUtils and attaches
 * a listener. The listener starts LoginActivity.CheckLoginStartActivity with a callback, and the
 * callback posts a UserInfo on EventBus when the login succeeds.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.NologinItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 未登录提示：guest carts start with this row, which offers the login.
 */
public class NologinView extends ViewHolder<NologinItem> {

    @BindView(R.id.car_nologin_login)
    TextView login;

    public NologinView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_nologin;
    }

    @Override
    public void load(int position, NologinItem item) {
        // Styling is applied on every bind, so a reused row looks the same whatever it held
        // before.
        ChangeUtils.setTextColor(login);
        ChangeUtils.setstroke(login, 1);
        // The listener is set again on each bind; it uses the holder's context to start the login.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the login the cart screen gets a UserInfo with state 5 and the new token,
                // which makes it load the logged-in cart.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.state = 5;
                        userInfo.token = token;
                        // This is a plain post, so only subscribers registered when the login
                        // finishes receive the UserInfo.
                        EventBus.getDefault().post(userInfo);
                    }
                }, 200);
            }
        });
    }
}
