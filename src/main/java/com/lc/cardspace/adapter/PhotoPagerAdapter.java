/*
 * Pages through the pictures of an AdvertItem, building each page from item_photo. Page 0 becomes
 * a video player when the first entry has a video URL. Tapping any page's image opens
 * MedioPhoneActivity. getCount and instantiateItem both read mlist.list, so its size must not
 * change while the pager is showing it.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneActivity;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class PhotoPagerAdapter extends PagerAdapter {
    private AdvertItem mlist;
    private Context mContext;

    public PhotoPagerAdapter(AdvertItem list, Context context) {
        mlist = list;
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated with no parent, scaled, and then added to the container below. The
        // view itself serves as the page key, so isViewFromObject compares by identity and
        // destroyItem removes that same view.
        View view = View.inflate(mContext, R.layout.item_photo, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ImageView imageview = view.findViewById(R.id.vp_iv);
        JzvdStd videoplayer = view.findViewById(R.id.videoplayer);
        // Only the first page can hold a video. When its videoUrl is not empty, the image view is
        // hidden, the player is set up with that URL, and the first picUrl becomes the player's
        // thumbnail.
        if (position == 0) {
            if (!TextUtil.isNull(mlist.list.get(0).videoUrl)) {
                imageview.setVisibility(View.GONE);
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.setUp(mlist.list.get(0).videoUrl, "", 0);
                Log.e("视频videourl==", mlist.list.get(0).videoUrl);
                GlideLoader.getInstance().get(mlist.list.get(0).picUrl, videoplayer.thumbImageView);
            }
        }
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MedioPhoneActivity.class)
                        .putExtra("position", mlist.videos.size() == 0 ? position : position - 1)
                        .putExtra("shop_goods", mlist));
            }
        });
        Log.e("法国岁的法国1111","   "+mlist.list.get(position).picUrl);
                // Every page loads its picUrl into the image view, including page 0 when that view
                // is hidden behind the player.
                GlideLoader.getInstance().get(mlist.list.get(position).picUrl, imageview);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mlist.list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
