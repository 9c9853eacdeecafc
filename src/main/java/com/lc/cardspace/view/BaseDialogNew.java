/*
 * Base Dialog that passes every content layout through the screen scaling helper, stretches its
 * window to full screen in onCreate and binds ButterKnife there. setBroad posts a UserInfo event
 * with state 2 and the saved token over the default EventBus.
 */
package com.lc.cardspace.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class BaseDialogNew extends Dialog {


    public BaseDialogNew(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.setCanceledOnTouchOutside(true);
    }

    public BaseDialogNew(@NonNull Context context) {
        super(context, R.style.Dialog);
        // Only this constructor applies the Dialog style and the AnimBottom window animation; the
        // themed constructor uses the caller's theme.
        getWindow().setWindowAnimations(R.style.AnimBottom);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is attached, so subclasses that call setContentView get scaled
        // views.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Set in onCreate, which runs after any setContentView in a subclass constructor, so the
        // window ends up full width and full height.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        ButterKnife.bind(window, this);

    }


    public void setBroad() {
        UserInfo userInfo = new UserInfo();
        userInfo.state = 2;
        Log.e("消息","消息");
        userInfo.token = BaseApplication.BasePreferences.getToken();
        EventBus.getDefault().post(userInfo);
    }

}
