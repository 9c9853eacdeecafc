package com.lc.cardspace.view;

/**
 * One page of a banner: the address of the picture it shows.
 */
public class HomeBannerTrueEntity {
    public String displayPicImg;

    public String getDisplayPicImg() {
        return displayPicImg;
    }
}
