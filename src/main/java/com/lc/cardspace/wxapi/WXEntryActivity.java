/*
 * Handles callbacks from the ShareSDK WeChat base activity. On creation it makes the window full
 * screen. When the WeChat client sends a request message, it opens the app's own launch activity.
 * When asked to show a message that carries an app-extension object, it shows that object's extra
 * info as a toast and logs it.
 */
package com.lc.cardspace.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 分享回调页面
 */
public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏设置
        Window window = getWindow();
        // Passing the same flag as both value and mask turns on only the fullscreen bit and leaves
        // the other window flags unchanged.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 接收由微信终端传递过来的请求，并打开应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            // The launch intent for this app's own package is the one its launcher entry would
            // fire, so the app comes to the front.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    /**
     * 显示微信终端传来的应用扩展信息
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
                && (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appExtendObject = (WXAppExtendObject) wxMediaMessage.mediaObject;
            Toast.makeText(WXEntryActivity.this, appExtendObject.extInfo, Toast.LENGTH_SHORT).show();
            Log.e("onShowMessageFq: ", appExtendObject.extInfo);
        }
    }
}
