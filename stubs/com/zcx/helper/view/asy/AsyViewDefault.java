// Stand-in for com.zcx.helper's AsyViewDefault: an AsyViewLayout whose state views come from three hooks the app implements.
package com.zcx.helper.view.asy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Each hook builds a new state view each time the state is shown; the list is the one given to
 * nothing (an empty one for the other states).
 */
public abstract class AsyViewDefault extends AsyViewLayout {

    public AsyViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The failed state; a tap on it should call {@link #refresh()}. */
    protected abstract ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList list);

    /** The loading state. */
    protected abstract ViewGroup onCreateUpload(LayoutInflater inflater, AsyList list);

    /** The empty state. */
    protected abstract ViewGroup onCreateNothing(LayoutInflater inflater, AsyList list);

    @Override
    ViewGroup createStateView(int state, AsyList list) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (state) {
            case REFRESH:
                return onCreateRefresh(inflater, list);
            case UPLOAD:
                return onCreateUpload(inflater, list);
            case NOTHING:
                return onCreateNothing(inflater, list);
            default:
                return null;
        }
    }
}
