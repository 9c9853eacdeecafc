// Stand-in for ShareSDK's PlatformDb: the account a platform is signed in with (id, token, name, avatar, extra fields).
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    static final String USER_ID = "userID";
    static final String TOKEN = "token";
    static final String USER_NAME = "nickname";
    static final String USER_ICON = "icon";

    private final String platformName;
    private final HashMap<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** A stored field by key, e.g. "unionid" for WeChat; null when absent. */
    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get(USER_ID);
    }

    public String getToken() {
        return values.get(TOKEN);
    }

    public String getUserName() {
        return values.get(USER_NAME);
    }

    public String getUserIcon() {
        return values.get(USER_ICON);
    }

    /** The name of the platform this account belongs to (the library's own spelling). */
    public String getPlatformNname() {
        return platformName;
    }

    void putAll(HashMap<String, String> account) {
        values.putAll(account);
    }

    void clear() {
        values.clear();
    }

    boolean isEmpty() {
        return values.isEmpty();
    }
}
