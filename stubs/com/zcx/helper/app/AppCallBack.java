// Stand-in for com.zcx.helper's AppCallBack: a screen's data-change hook, kept by AppApplication per activity class.
package com.zcx.helper.app;

/**
 * Registered by an activity through AppV4Activity.setAppCallBack; another screen fetches it with
 * AppApplication.getAppCallBack(thatActivity.class) and tells it its data changed.
 */
public interface AppCallBack {

    void onDataChange();
}
