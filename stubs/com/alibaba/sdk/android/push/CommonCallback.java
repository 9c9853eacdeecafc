// Stand-in for Alibaba Cloud Push's CommonCallback: the result of a push-service call (register, bind, unbind).
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
