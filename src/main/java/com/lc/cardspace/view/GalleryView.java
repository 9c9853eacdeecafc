/*
 * Carousel page that shows each item as a zoomable PhotoView, with the image loaded through
 * GlideLoader.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lc.cardspace.recycler.item.AdvertItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.pager.CarouselChild;
import com.zcx.helper.photo.PhotoView;

public class GalleryView extends CarouselChild<Item>{

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView(Item item) {
        PhotoView photoView = new PhotoView(getContext());
        // Only AdvertItem.PicItem carries a picture URL; for any other Item subtype, the initial
        // value is what the loader receives.
        String str="";
        if(item instanceof AdvertItem.PicItem){
            str= ((AdvertItem.PicItem)item).picUrl;
        }
        GlideLoader.getInstance().get(getContext(),str,photoView);
        return photoView;
    }
}
