// Stand-in for the WeChat SDK's IWXAPIEventHandler: receives what IWXAPI.handleIntent finds in WeChat's intent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /** A request WeChat sends to the app. */
    void onReq(BaseReq req);

    /** WeChat's answer to a request of the app, e.g. a PayResp. */
    void onResp(BaseResp resp);
}
