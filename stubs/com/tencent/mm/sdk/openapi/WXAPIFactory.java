// Stand-in for the WeChat SDK's WXAPIFactory: makes the IWXAPI; WeChat Pay answers "unpaid" (user cancelled) unless a test sets it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {

    /**
     * Test-only hook: the errCode WeChat answers every PayReq with. Default
     * BaseResp.ErrCode.ERR_USER_CANCEL (unpaid); a test sets BaseResp.ErrCode.ERR_OK for a paid
     * order. App code must never write it.
     */
    public static volatile int testPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiStandIn(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiStandIn(context, appId);
    }
}
