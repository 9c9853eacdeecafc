// Stand-in for ShareSDK's Platform: a share always completes; a sign-in answers with the account set through setAccount, or an error.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * One share / sign-in platform. No network and no other app is involved: results reach the
 * listener on the main thread, posted after the call returns.
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /** Action codes given to the listener. */
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Accounts the platform signs in with, by platform name, as set by the run or a test. */
    private static final HashMap<String, HashMap<String, String>> ACCOUNTS = new HashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlatformActionListener listener;
    private PlatformDb db;

    /**
     * Sets the account the named platform signs in with (userId null removes it, so sign-ins fail
     * with onError). unionId is stored under "unionid"; any value may be null except userId.
     */
    public static synchronized void setAccount(String platformName, String userId, String token,
                                               String nickname, String avatar, String unionId) {
        if (userId == null) {
            ACCOUNTS.remove(platformName);
            return;
        }
        HashMap<String, String> account = new HashMap<>();
        account.put(PlatformDb.USER_ID, userId);
        account.put(PlatformDb.TOKEN, token);
        account.put(PlatformDb.USER_NAME, nickname);
        account.put(PlatformDb.USER_ICON, avatar);
        account.put("unionid", unionId);
        ACCOUNTS.put(platformName, account);
    }

    private static synchronized HashMap<String, String> accountOf(String platformName) {
        HashMap<String, String> account = ACCOUNTS.get(platformName);
        return account == null ? null : new HashMap<>(account);
    }

    /** The platform's name, e.g. Wechat.NAME. */
    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The account this platform is signed in with; empty until a sign-in succeeds. */
    public PlatformDb getDb() {
        if (db == null) {
            db = new PlatformDb(getName());
        }
        return db;
    }

    /** True after a successful sign-in, until removeAccount. */
    public boolean isAuthValid() {
        return db != null && !db.isEmpty();
    }

    /** Forgets the signed-in account. */
    public void removeAccount(boolean removeCookie) {
        if (db != null) {
            db.clear();
        }
    }

    /** Shares the content; the listener gets onComplete with ACTION_SHARE. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    /**
     * Signs in and reads the user's profile (the account set through setAccount). The listener
     * gets onComplete with ACTION_USER_INFOR and the profile fields, getDb() then holds the
     * account; with no account set it gets onError.
     */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        final HashMap<String, String> set = accountOf(getName());
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (set == null) {
                    if (l != null) {
                        l.onError(Platform.this, ACTION_USER_INFOR,
                                new IllegalStateException("no " + getName() + " account to sign in with"));
                    }
                    return;
                }
                getDb().clear();
                getDb().putAll(set);
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>(set));
                }
            }
        });
    }

    @Override
    public String toString() {
        return getName();
    }

    /** What to share: type, title, text, link and image. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
