// Stand-in for the WeChat SDK's BaseReq: a request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Set by the app to match the response to its request; WeChat sends it back. */
    public String transaction;

    public String openId;

    /** Whether the request holds everything WeChat needs; sendReq refuses it otherwise. */
    public abstract boolean checkArgs();
}
