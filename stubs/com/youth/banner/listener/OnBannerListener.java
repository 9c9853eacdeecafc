// Stand-in for the youth Banner 1.x OnBannerListener: told which page was tapped.
package com.youth.banner.listener;

/** Receives the index (into the images list) of the tapped page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
