package com.lc.cardspace.recycler.item;

import android.graphics.Bitmap;

import com.zcx.helper.adapter.Item;

/**
 * 上传图片 / 视频的一个格子。path 为空表示添加图片的格子；评价的第 0 格是视频，thumb 为 null 表示还没有录视频。
 */
public class ButtonVideoItem extends Item {
    //图片本地路径
    public String path;
    //视频地址
    public String urr;
    /**
     * 视频缩略图. Bitmap is not serializable, so it is left out when the row is serialized.
     */
    public transient Bitmap thumb;
}
