/*
 * Fixed set of share targets, each constant pairing a display label with the mipmap icon resource
 * id passed to its constructor.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItem {
    WXHY("微信好友", R.mipmap.share_wx_friend),
    WXPYQ("微信朋友圈", R.mipmap.share_wx_circle),
    WEIBO("新浪微博", R.mipmap.login_wb),
    QQHY("QQ好友", R.mipmap.share_qq_friend),
    QQKJ("QQ空间", R.mipmap.share_qq_zone),
    QRCODE("海报", R.mipmap.share_qrcode),
    HZLJ("复制链接", R.mipmap.share_copy_connect);

    public String name;
    public int imageId;

    ShareItem(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    /**
     * Builds a new ArrayList holding WXHY then WXPYQ, so each call returns an independent list in
     * that order.
     */
    public static List<ShareItem> GetList(boolean isWeb) {
        List<ShareItem> list = new ArrayList<>();
        list.add(ShareItem.WXHY);
        list.add(ShareItem.WXPYQ);
        return list;
    }

}
