/*
 * Lists share targets, each with a display name and a mipmap image id.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.R;

import java.util.ArrayList;
import java.util.List;

public enum ShareItem {
    WXHY("朋友圈", R.mipmap.collage_dialog_pyq),
    WXPYQ("微信好友", R.mipmap.collage_dialog_wxhy),
    XLWB("QQ", R.mipmap.collage_dialog_qq),
    QQHY("QQ空间", R.mipmap.collage_dialog_qqkj),
    QQKJ("当面扫码", R.mipmap.collage_dialog_ewm),
    QRCODE("分享图片", R.mipmap.collage_dialog_fxtp);

    public String name;

    public int imageId;

    /**
     * The order of the constants sets ordinal() and the order of values().
     */
    ShareItem(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    /**
     * Builds a new list on each call with only WXHY and WXPYQ, so a caller can change it without
     * touching any other caller's list.
     */
    public static List<ShareItem> GetList() {
        List<ShareItem> list = new ArrayList<>();
        list.add(WXHY);
        list.add(WXPYQ);
        return list;
    }
}
