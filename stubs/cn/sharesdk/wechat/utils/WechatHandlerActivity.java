// Stand-in for ShareSDK's WechatHandlerActivity: the screen WeChat opens in the app; passes WeChat's message request to the subclass and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * WeChat starts this screen (the app's wxapi.WXEntryActivity) with its request in the extras:
 * "wx_command" is "get" (WeChat asks the app for a message) or "show" (WeChat opens the app to
 * show a message), "wx_ext_info" the app-defined information of the message. The request goes
 * to onGetMessageFromWXReq / onShowMessageFromWXReq, then the screen finishes. An intent without
 * a request (a share or sign-in returning) only finishes the screen.
 */
public class WechatHandlerActivity extends Activity {

    private static final String EXTRA_COMMAND = "wx_command";
    private static final String EXTRA_EXT_INFO = "wx_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        String command = intent == null ? null : intent.getStringExtra(EXTRA_COMMAND);
        if (command != null) {
            WXMediaMessage message = new WXMediaMessage(
                    new WXAppExtendObject(intent.getStringExtra(EXTRA_EXT_INFO)));
            if ("get".equals(command)) {
                onGetMessageFromWXReq(message);
            } else if ("show".equals(command)) {
                onShowMessageFromWXReq(message);
            }
        }
        finish();
    }

    /** WeChat asks the app for a message; the default does nothing. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat opened the app to show a message; the default does nothing. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
