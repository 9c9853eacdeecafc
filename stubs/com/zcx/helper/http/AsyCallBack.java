// Stand-in for com.zcx.helper's AsyCallBack: the main-thread callbacks of a request (start, success or fail, end).
package com.zcx.helper.http;

/**
 * Every method runs on the main thread, in this order: onStart, then onSuccess or onFail, then
 * onEnd, which follows success and failure alike. {@code type} is the int given to execute (0 by
 * default) and {@code toast} the request's TOAST, or the failure message.
 */
public class AsyCallBack<T> {

    public void onStart(int type) throws Exception {
    }

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    /**
     * Called with the object given to execute (null when none was); by default it forwards to
     * {@link #onSuccess(String, int, Object)}.
     */
    public void onSuccess(String toast, int type, Object o, T t) throws Exception {
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    public void onEnd(String toast, int type) throws Exception {
    }
}
