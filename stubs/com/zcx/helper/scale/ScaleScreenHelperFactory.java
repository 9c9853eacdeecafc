// Stand-in for com.zcx.helper's ScaleScreenHelperFactory: scales design-unit sizes (750 px wide design) to the real screen.
package com.zcx.helper.scale;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Layouts and code give sizes in design units: pixels of a 750 px wide design. One unit is
 * screen width / 750 real pixels, times the {@code scale} of the application's {@code @AppInit}
 * (1 when there is none). The screen width is the shorter side of the display.
 */
public class ScaleScreenHelperFactory {

    /** Width of the design the layouts are drawn for, in design units. */
    public static final float DESIGN_WIDTH = 750f;

    private static ScaleScreenHelperFactory instance;

    private volatile Float appScale;

    /** Views already scaled by loadViewGroup, so a second pass does not scale them again. */
    private final Map<View, Boolean> scaled = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    public static synchronized ScaleScreenHelperFactory getInstance() {
        if (instance == null) {
            instance = new ScaleScreenHelperFactory();
        }
        return instance;
    }

    /** Real pixels per design unit on this screen. */
    private float ratio() {
        Resources resources = AppApplication.INSTANCE != null
                ? AppApplication.INSTANCE.getResources() : Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (width <= 0) {
            width = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return width / DESIGN_WIDTH * appScale();
    }

    /** The application's {@code @AppInit(scale)}, read once the application exists. */
    private float appScale() {
        if (appScale == null) {
            if (AppApplication.INSTANCE == null) {
                return 1f;
            }
            AppInit init = AppApplication.INSTANCE.getClass().getAnnotation(AppInit.class);
            appScale = init != null && init.scale() > 0 ? init.scale() : 1f;
        }
        return appScale;
    }

    /** A length of {@code value} design units in real pixels; a non-zero value stays at least 1 px. */
    public int getWidthHeight(float value) {
        if (value == 0) {
            return 0;
        }
        int px = Math.round(value * ratio());
        if (px == 0) {
            px = value > 0 ? 1 : -1;
        }
        return px;
    }

    /** A text size of {@code size} design units in real pixels (for setTextSize(COMPLEX_UNIT_PX, ...)). */
    public float getSize(float size) {
        return size * ratio();
    }

    /**
     * Scales a layout tree: each view's fixed width and height, margins, paddings and, for text
     * views, text size and compound drawable padding are read as design units. For a window's decor
     * view only the content (below android.R.id.content) is scaled. Returns the same group.
     */
    public ViewGroup loadViewGroup(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        View content = viewGroup.getId() == android.R.id.content ? null : viewGroup.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleTree(group.getChildAt(i), ratio());
            }
        } else {
            scaleTree(viewGroup, ratio());
        }
        return viewGroup;
    }

    private void scaleTree(View view, float ratio) {
        if (scaled.put(view, Boolean.TRUE) == null) {
            scaleView(view, ratio);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleTree(group.getChildAt(i), ratio);
            }
        }
    }

    private void scaleView(View view, float ratio) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && !(lp instanceof WindowManager.LayoutParams)) {
            if (lp.width > 0) {
                lp.width = px(lp.width, ratio);
            }
            if (lp.height > 0) {
                lp.height = px(lp.height, ratio);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(px(mlp.leftMargin, ratio), px(mlp.topMargin, ratio),
                        px(mlp.rightMargin, ratio), px(mlp.bottomMargin, ratio));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(px(view.getPaddingLeft(), ratio), px(view.getPaddingTop(), ratio),
                px(view.getPaddingRight(), ratio), px(view.getPaddingBottom(), ratio));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio);
            textView.setCompoundDrawablePadding(px(textView.getCompoundDrawablePadding(), ratio));
        }
    }

    private static int px(int value, float ratio) {
        if (value == 0) {
            return 0;
        }
        int px = Math.round(value * ratio);
        return px == 0 ? (value > 0 ? 1 : -1) : px;
    }

    /** Sets the view's paddings, given in design units. */
    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
    }

    /** Sets the view's margins, given in design units; a view without margin params gets them. */
    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mlp = (ViewGroup.MarginLayoutParams) lp;
        } else if (lp != null) {
            mlp = new ViewGroup.MarginLayoutParams(lp);
        } else {
            mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mlp.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
        view.setLayoutParams(mlp);
    }

    /** Sets the view's width and height in design units (negative values: MATCH_PARENT / WRAP_CONTENT as given). */
    public void loadViewWidthHeight(View view, int width, int height) {
        int w = width < 0 ? width : getWidthHeight(width);
        int h = height < 0 ? height : getWidthHeight(height);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(w, h);
        } else {
            lp.width = w;
            lp.height = h;
        }
        view.setLayoutParams(lp);
    }

    /** Sets the text size, given in design units. */
    public void loadViewSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSize(size));
    }

    /**
     * Caps the view's height at {@code maxHeight} design units: text and image views get it as
     * their max height; any other view is given that fixed height whenever it lays out taller.
     */
    public void loadViewMaxHeight(View view, int maxHeight) {
        final int max = getWidthHeight(maxHeight);
        if (view instanceof TextView) {
            ((TextView) view).setMaxHeight(max);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(max);
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(final View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    final ViewGroup.LayoutParams lp = v.getLayoutParams();
                    if (bottom - top > max && lp != null && lp.height != max) {
                        lp.height = max;
                        // A layout pass is running; the new height applies on the next one.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                v.setLayoutParams(lp);
                            }
                        });
                    }
                }
            });
        }
    }
}
