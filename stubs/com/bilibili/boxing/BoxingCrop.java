// Stand-in for Boxing's BoxingCrop: holds the crop implementation the app registers.
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;

public final class BoxingCrop {

    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private IBoxingCrop crop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    /** Registers the crop implementation; a later call replaces it. */
    public void init(IBoxingCrop crop) {
        this.crop = crop;
    }
}
