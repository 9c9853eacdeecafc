/*
 * Base for the app's dialogs: it applies the Dialog style and bottom animation, cancels on outside
 * touch by default, and runs each inflated layout through the scale-screen helper. Subclasses call
 * setContentView from their constructors, so scaling happens at construction, while the full-width
 * window is applied in onCreate on the first show.
 */
package com.lc.cardspace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.eventbus.UserInfo;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        // Only this constructor sets the bottom animation; the themed constructor leaves the
        // theme's animation in place.
        getWindow().setWindowAnimations(R.style.AnimBottom);
        setCanceledOnTouchOutside(true);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after inflation, so the helper receives the whole view tree under the decor view.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets width only; the height keeps the theme's value.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        ButterKnife.bind(window, this);
    }

    /**
     * Posts a UserInfo with state 2 and the stored token on the default EventBus. Every registered
     * UserInfo subscriber receives it, and this method does not wait for any reply.
     */
    public void setBroad() {
        UserInfo userInfo = new UserInfo();
        userInfo.state = 2;
        Log.e("消息", "消息");
        userInfo.token = BaseApplication.BasePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }
}
