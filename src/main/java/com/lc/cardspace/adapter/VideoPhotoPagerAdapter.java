/*
 * Pages through a list of advert media in a ViewPager. The first page plays a video when its item
 * has a video URL, and every other page shows a zoomable photo. instantiateItem builds a fresh
 * page view on each call and adds it to the container, and destroyItem removes it. The page view
 * itself is the key ViewPager tracks. The video page's player is stored so callers can reach it
 * through getPlayer.
 */
package com.lc.cardspace.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.BaseActivity;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class VideoPhotoPagerAdapter extends PagerAdapter {
    /**
     * Holds the player of the video page. Every page inflates its own player, but only the video
     * page shows and keeps it.
     */
    private JzvdStd jzvdStd;

    private List<AdvertItem.PicItem> mlist;
    private Context mContext;

    /**
     * Returns null until the first page has been built with a video.
     */
    public JzvdStd getPlayer() {
        return jzvdStd;
    }

    public VideoPhotoPagerAdapter(List<AdvertItem.PicItem> mlist, Context context) {
        this.mlist = mlist;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // mlist must not be null, and its size is the page count.
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @TargetApi(21)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.vider_item_photo, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        JzvdStd jzvdStd = view.findViewById(R.id.jz_video);
        PhotoView imageView = view.findViewById(R.id.img_photo);
        // the first page shows the video when one is set
        if (position == 0 && !TextUtil.isNull(mlist.get(0).videoUrl)) {
            imageView.setVisibility(View.GONE);
            this.jzvdStd = jzvdStd;
            jzvdStd.setVisibility(View.VISIBLE);
            // The player gets the first item's video URL with an empty title. Its thumbnail comes
            // from that item's video_snapshot, and rebuilding this page replaces the stored
            // player.
            jzvdStd.setUp(mlist.get(0).videoUrl, "", 0);
            GlideLoader.getInstance().get(mlist.get(position).video_snapshot, jzvdStd.thumbImageView);
        } else {
            jzvdStd.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(mContext, mlist.get(position).picUrl, imageView);
            // Tapping a photo closes the screen. This assumes mContext is a BaseActivity, because
            // the cast fails otherwise.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ((BaseActivity) mContext).finish();
                }


            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes that call's
        // addView.
        container.removeView((View) object);
    }
}
