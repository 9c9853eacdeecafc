// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request, with its result code.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** One of ErrCode. */
    public int errCode;

    public String errStr;

    /** The transaction of the request this answers. */
    public String transaction;

    public String openId;

    /** Result codes. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
