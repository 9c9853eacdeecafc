package com.lc.cardspace.view.homebanner;

/**
 * Makes a new holder for every page a HomeBannerView builds.
 */
public interface MYHolderCreator<VH extends MYViewHolder> {

    VH createViewHolder();
}
