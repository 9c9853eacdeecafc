package com.lc.cardspace.listener;

/**
 * A tap reported from a list or section back to its screen: the row position, a tag naming what
 * was tapped (e.g. "分享", "xzs" or an entry name) and an optional payload.
 */
public interface OnCustomListen {

    void setListen(int position, String tag, Object msg);
}
