// Stand-in for the WeChat SDK's IWXAPI: the app's connection to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app's WeChat app id. */
    boolean registerApp(String appId);

    /**
     * Sends the request to WeChat; false when it is refused (incomplete, or a kind this stand-in
     * does not serve). WeChat's answer to a PayReq arrives later at the app's
     * wxapi.WXPayEntryActivity.
     */
    boolean sendReq(BaseReq req);

    /**
     * Reads WeChat's answer from the intent that started wxapi.WXPayEntryActivity and gives it to
     * the handler; false when the intent holds none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
