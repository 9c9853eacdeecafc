// Stand-in for com.zcx.helper's AsyViewLayout: a RelativeLayout that covers its content with a loading, failed (retry) or empty state as the requests of its screen run.
package com.zcx.helper.view.asy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A view belongs to the activity it was inflated in; a request executed with that activity as
 * context reaches it (com.zcx.helper.http calls onHttpStart / onHttpFail / onHttpSuccess on the
 * main thread). Until a request of its screen has succeeded, a start shows the loading state
 * (when {@link AsyView#upload()} allows it) and a failure the failed state, whose
 * {@link #refresh()} runs the failed request again. A success shows the content. The empty state
 * set by {@link #nothing(Context, Class, AsyList)} stays until that request class succeeds again.
 * A state view is laid over the content, as the last child.
 */
public abstract class AsyViewLayout extends RelativeLayout {

    /** What the empty state shows: resource ids (e.g. an image, then texts) and a free tag. */
    public static class AsyList {
        public List<Integer> list = new ArrayList<>();
        public String comeType;
    }

    static final int CONTENT = 0;
    static final int UPLOAD = 1;
    static final int REFRESH = 2;
    static final int NOTHING = 3;

    private static final List<WeakReference<AsyViewLayout>> VIEWS = new ArrayList<>();

    private final boolean upload;
    private int state = CONTENT;
    private ViewGroup stateView;
    /** Set once a request of the screen succeeded or the empty state was shown. */
    private boolean loaded;
    private Class<?> nothingClass;
    private Runnable retry;

    public AsyViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        AsyView note = getClass().getAnnotation(AsyView.class);
        upload = note == null || note.upload();
        VIEWS.add(new WeakReference<>(this));
    }

    /** The view of {@code state}, or null for none. */
    abstract ViewGroup createStateView(int state, AsyList list);

    /** Runs the last failed request again, with the same context, dialog, type and object. */
    public void refresh() {
        Runnable again = retry;
        retry = null;
        if (again != null) {
            again.run();
        }
    }

    /** Shows the empty state of the views of {@code context} for the request class {@code cls}. */
    public static void nothing(Context context, Class<?> cls, AsyList list) {
        for (AsyViewLayout view : viewsOf(context)) {
            view.loaded = true;
            view.nothingClass = cls;
            view.show(NOTHING, list);
        }
    }

    /** Called by com.zcx.helper.http when a request of {@code context} starts. */
    public static void onHttpStart(Context context, Class<?> cls) {
        for (AsyViewLayout view : viewsOf(context)) {
            if (!view.loaded) {
                view.show(view.upload ? UPLOAD : CONTENT, null);
            }
        }
    }

    /** Called by com.zcx.helper.http when a request fails; {@code retry} runs it again. */
    public static void onHttpFail(Context context, Class<?> cls, Runnable retry) {
        for (AsyViewLayout view : viewsOf(context)) {
            if (!view.loaded) {
                view.retry = retry;
                view.show(REFRESH, null);
            }
        }
    }

    /** Called by com.zcx.helper.http when a request succeeds, before its onSuccess. */
    public static void onHttpSuccess(Context context, Class<?> cls) {
        for (AsyViewLayout view : viewsOf(context)) {
            view.loaded = true;
            if (view.state == UPLOAD || view.state == REFRESH
                    || (view.state == NOTHING && cls == view.nothingClass)) {
                view.show(CONTENT, null);
            }
        }
    }

    private void show(int newState, AsyList list) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        state = newState;
        if (newState == CONTENT) {
            return;
        }
        ViewGroup view = createStateView(newState, list != null ? list : new AsyList());
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        stateView = view;
        addView(view, params);
    }

    /** The live views inflated in the activity of {@code context} (or in that very context). */
    private static List<AsyViewLayout> viewsOf(Context context) {
        List<AsyViewLayout> found = new ArrayList<>();
        if (context == null) {
            return found;
        }
        Activity activity = activityOf(context);
        for (Iterator<WeakReference<AsyViewLayout>> it = VIEWS.iterator(); it.hasNext(); ) {
            AsyViewLayout view = it.next().get();
            Activity owner = view == null ? null : activityOf(view.getContext());
            if (view == null || (owner != null && owner.isDestroyed())) {
                it.remove();
            } else if (view.getContext() == context || (activity != null && owner == activity)) {
                found.add(view);
            }
        }
        return found;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
