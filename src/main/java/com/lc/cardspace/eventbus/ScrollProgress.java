/*
 * Carries an int progress from the constructor; titleItem stays null until assigned.
 */
package com.lc.cardspace.eventbus;

import com.lc.cardspace.recycler.item.GoodTitleItem;

public class ScrollProgress {
    public int progress;
    public GoodTitleItem titleItem;

    public ScrollProgress(int progress) {
        this.progress=progress;
    }
}
