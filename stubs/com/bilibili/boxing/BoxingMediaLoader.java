// Stand-in for Boxing's BoxingMediaLoader: holds the image loader the app registers.
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public final class BoxingMediaLoader {

    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader loader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    /** Registers the loader that draws images; a later call replaces it. */
    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }
}
