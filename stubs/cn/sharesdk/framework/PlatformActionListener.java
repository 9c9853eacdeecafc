// Stand-in for ShareSDK's PlatformActionListener: the result of a share or sign-in on a Platform.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    /** The action succeeded; action is Platform.ACTION_SHARE or ACTION_USER_INFOR. */
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
