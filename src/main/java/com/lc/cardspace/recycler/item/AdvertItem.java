package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图 / 评论图片和视频：list 是依次陈列的图片（有视频时视频排在第 0 位），pics 只放图片，videos 只放视频。
 * Serializable (through Item), so the whole item can travel in an intent to the media viewer.
 */
public class AdvertItem extends Item {
    public List<PicItem> list = new ArrayList<>();
    public List<PicItem> pics = new ArrayList<>();
    public List<PicItem> videos = new ArrayList<>();

    /**
     * 一张图片或一段视频；built with advertItem.new PicItem().
     */
    public class PicItem extends Item {
        //在列表中的位置
        public int position;
        //图片地址
        public String picUrl;
        //视频地址
        public String videoUrl;
        //视频静态图片
        public String video_snapshot;
    }
}
