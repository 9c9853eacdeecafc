package com.lc.cardspace.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Add-to-cart animation of a goods screen. startCartAnim flies a copy of the goods picture along a
 * curve (a quadratic Bezier rising above both ends) from the goods into the cart button, shrinking
 * as it goes, then gives the cart and its count a short bounce. The copy flies in the overlay of
 * the window's root view, so it crosses the whole screen whatever this layout's own bounds; the
 * layout itself takes no touches.
 */
public class BezierAnim extends RelativeLayout {

    private static final long FLY_DURATION = 600;
    private static final long BOUNCE_DURATION = 300;

    public BezierAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param startView where the flight starts (the tapped goods picture or button)
     * @param endView   the cart icon the picture flies into
     * @param imageView the picture that flies
     * @param carNumber the cart's count badge, bounced on arrival
     * @param cart      the cart button, bounced on arrival
     * @param type      "1" for the single-column list (small pictures fly at their own size),
     *                  anything else for two columns (big pictures fly at half size)
     */
    public void startCartAnim(View startView, ImageView endView, ImageView imageView, final TextView carNumber, final View cart, String type) {
        Drawable picture = imageView.getDrawable();
        if (picture == null || startView == null || endView == null) {
            return;
        }
        Drawable.ConstantState state = picture.getConstantState();
        final ImageView flying = new ImageView(getContext());
        flying.setImageDrawable(state != null ? state.newDrawable(getResources()).mutate() : picture);
        flying.setScaleType(ImageView.ScaleType.CENTER_CROP);
        float share = "1".equals(type) ? 1f : 0.5f;
        int size = Math.max(1, Math.round(Math.min(startView.getWidth(), startView.getHeight()) * share));
        flying.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        flying.layout(0, 0, size, size);
        final ViewGroup root = (ViewGroup) getRootView();
        root.getOverlay().add(flying);

        int[] self = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        root.getLocationInWindow(self);
        startView.getLocationInWindow(from);
        endView.getLocationInWindow(to);
        // Positions of the picture's top-left corner, relative to the root view.
        final float startX = from[0] - self[0] + (startView.getWidth() - size) / 2f;
        final float startY = from[1] - self[1] + (startView.getHeight() - size) / 2f;
        final float endX = to[0] - self[0] + (endView.getWidth() - size) / 2f;
        final float endY = to[1] - self[1] + (endView.getHeight() - size) / 2f;
        final float controlX = (startX + endX) / 2f;
        final float controlY = Math.min(startY, endY) - size;

        flying.setTranslationX(startX);
        flying.setTranslationY(startY);
        ValueAnimator flight = ValueAnimator.ofFloat(0f, 1f);
        flight.setDuration(FLY_DURATION);
        flight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                flying.setTranslationX(u * u * startX + 2 * u * t * controlX + t * t * endX);
                flying.setTranslationY(u * u * startY + 2 * u * t * controlY + t * t * endY);
                float scale = 1f - 0.7f * t;
                flying.setScaleX(scale);
                flying.setScaleY(scale);
            }
        });
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.getOverlay().remove(flying);
                bounce(cart);
                bounce(carNumber);
            }
        });
        flight.start();
    }

    private static void bounce(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setScaleX(1.2f);
        view.setScaleY(1.2f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(BOUNCE_DURATION).start();
    }
}
