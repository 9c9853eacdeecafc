// Stand-in for ShareSDK's OnekeyShare: shares to the fixed platform, or lets the user pick one in a list dialog.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME};

    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;
    private String platform;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Shares straight to this platform instead of showing the platform list. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * With a platform set, shares to it at once; otherwise shows a list of platforms (the context
     * must be an activity) and shares to the one picked. The callback gets the result.
     */
    public void show(Context context) {
        if (platform != null) {
            shareTo(platform);
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        shareTo(PLATFORMS[which]);
                    }
                })
                .show();
    }

    private void shareTo(String name) {
        Platform target = ShareSDK.getPlatform(name);
        if (target == null) {
            return;
        }
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
