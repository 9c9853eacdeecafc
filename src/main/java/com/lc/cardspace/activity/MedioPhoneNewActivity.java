/*
 * Turns a string list of picture addresses into PicItem pages. It passes them, with the starting
 * index, to MedioPhoneActivity.show, which fills the shared pager layout and its page counter.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.AdvertItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：店铺相册、店铺和买单评价的图片，左右滑动，从点开的那一张开始。
 * Extras: "shop_goods", the pictures' addresses (a string list); "pos", the page tapped, as text.
 */
public class MedioPhoneNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medio_phone);
        List<String> urls = getIntent().getStringArrayListExtra("shop_goods");
        // PicItem is an inner class, so each one needs an enclosing AdvertItem; this one instance
        // serves them all.
        AdvertItem advertItem = new AdvertItem();
        List<AdvertItem.PicItem> pages = new ArrayList<>();
        // A missing extra gives an empty page list, and show then leaves the counter blank.
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                AdvertItem.PicItem picItem = advertItem.new PicItem();
                picItem.position = i;
                picItem.picUrl = urls.get(i);
                pages.add(picItem);
            }
        }
        int position = 0;
        try {
            // A null or non-numeric "pos" falls back to 0. show clamps values that are too large:
            // "7" with 3 pictures opens the third.
            position = Integer.parseInt(getIntent().getStringExtra("pos"));
        } catch (Exception e) {
            // no or bad "pos": the first picture
        }
        MedioPhoneActivity.show(this, pages, position);
    }
}
