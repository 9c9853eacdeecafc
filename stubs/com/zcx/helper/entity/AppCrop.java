// Stand-in for com.zcx.helper's AppCrop: the crop setting a picture screen returns from getCrop().
package com.zcx.helper.entity;

/** Whether a picked or shot photo is cropped before the screen receives it. */
public class AppCrop {

    private boolean crop;

    public AppCrop setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }
}
