package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.VideoPhotoPagerAdapter;
import com.lc.cardspace.recycler.item.AdvertItem;

import java.util.List;

import cn.jzvd.Jzvd;

/**
 * 查看大图和视频：一条评价或一个商品的图片（和视频），左右滑动，从点开的那一张开始。
 * Extras: "shop_goods", the AdvertItem; "position", the page tapped. When the item keeps its
 * videos apart (a goods' pictures), the position counts only the pictures, as PhotoPagerAdapter
 * passes it; otherwise (an evaluation) it counts the whole list, the video first.
 */
public class MedioPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medio_phone);
        AdvertItem item = (AdvertItem) getIntent().getSerializableExtra("shop_goods");
        List<AdvertItem.PicItem> pages = item.videos.isEmpty() ? item.list : item.pics;
        show(this, pages, getIntent().getIntExtra("position", 0));
    }

    /**
     * Fills the pager and the "2/5" page number, starting at position.
     */
    static void show(BaseActivity activity, final List<AdvertItem.PicItem> pages, int position) {
        ViewPager pager = activity.findViewById(R.id.medio_phone_pager);
        final TextView index = activity.findViewById(R.id.medio_phone_index);
        pager.setAdapter(new VideoPhotoPagerAdapter(pages, activity));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // A video left playing on another page stops.
                Jzvd.releaseAllVideos();
                index.setText((page + 1) + "/" + pages.size());
            }
        });
        int start = Math.max(0, Math.min(position, pages.size() - 1));
        index.setText(pages.isEmpty() ? "" : (start + 1) + "/" + pages.size());
        pager.setCurrentItem(start, false);
    }

    @Override
    public void onBackPressed() {
        // Leaves full-screen video first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
