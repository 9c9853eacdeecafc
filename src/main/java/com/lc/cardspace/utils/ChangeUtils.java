package com.lc.cardspace.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.BasePreferences;

/**
 * Paints views in the shop's colour scheme. WelcomeActivity stores the scheme from the colour
 * answer in BasePreferences: the main colour (text and image colour, e.g. "#FF6600"), the second
 * colour and the gradient start (the main colour at alpha CC, e.g. "#CCFF6600"). While no colour
 * is stored (or it is not a colour string) every method here leaves the view as the layout drew
 * it; the explicit-colour overloads always apply their colour.
 */
public class ChangeUtils {

    /** Text in the main colour. */
    public static void setTextColor(TextView textView) {
        Integer color = mainColor();
        if (textView != null && color != null) {
            textView.setTextColor(color);
        }
    }

    /** The image tinted with the stored image colour (its shape kept, its colours replaced). */
    public static void setImageColor(ImageView imageView) {
        Integer color = parse(preferences() == null ? null : preferences().getImageColor());
        if (imageView != null && color != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The image tinted with color, a colour value (not a resource id). */
    public static void setImageColor(ImageView imageView, int color) {
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The image tinted grey (or any colour value passed), e.g. an unselected sort arrow. */
    public static void setImageColorGray(ImageView imageView, int color) {
        setImageColor(imageView, color);
    }

    /** Removes any tint, so the image shows its own colours again (an unselected tab icon). */
    public static void setImageColorDefeault(ImageView imageView) {
        if (imageView != null) {
            imageView.clearColorFilter();
        }
    }

    /** Removes any tint, for an image swapped to art that must keep its own colours. */
    public static void setImageColorNull(ImageView imageView) {
        if (imageView != null) {
            imageView.clearColorFilter();
        }
    }

    /** The background filled with the main colour, keeping its shape (corners, stroke width). */
    public static void setViewColor(View view) {
        Integer color = mainColor();
        if (color != null) {
            fill(view, color);
        }
    }

    /** The background filled with color, a colour value, keeping its shape. */
    public static void setViewColor(View view, int color) {
        fill(view, color);
    }

    /**
     * The background as a left-to-right gradient from the gradient start to the main colour,
     * keeping a shape background's corners; a solid main colour when no gradient start is stored.
     * Used on the main action buttons and bars.
     */
    public static void setViewBackground(View view) {
        Integer color = mainColor();
        if (view == null || color == null) {
            return;
        }
        Integer start = parse(preferences().getJianbianColorString());
        Drawable background = view.getBackground();
        if (start == null || !(background == null || background instanceof GradientDrawable
                || background instanceof ColorDrawable)) {
            fill(view, color);
            return;
        }
        GradientDrawable gradient = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradient.setColors(new int[]{start, color});
        if (gradient != background) {
            view.setBackground(gradient);
        }
    }

    /**
     * The background filled with the second colour, keeping its shape; used on the button that
     * stands beside a main-coloured one (add to cart beside buy now).
     */
    public static void setViewBackgroundS(View view) {
        Integer color = parse(preferences() == null ? null : preferences().getSecondColor());
        if (color != null) {
            fill(view, color);
        }
    }

    /**
     * A border of width pixels in the main colour around the view; a shape background keeps its
     * fill and corners, any other background becomes a shape with the old fill colour (or none).
     */
    public static void setstroke(View view, int width) {
        Integer color = mainColor();
        if (view == null || color == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setStroke(width, color);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0);
            shape.setStroke(width, color);
            view.setBackground(shape);
        }
    }

    /**
     * Shape backgrounds get the new fill; a plain or missing background becomes the colour; any
     * other drawable (selector, layer, bitmap) is tinted, which keeps its outline.
     */
    private static void fill(View view, int color) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else if (background == null || background instanceof ColorDrawable) {
            view.setBackgroundColor(color);
        } else {
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private static BasePreferences preferences() {
        return BaseApplication.BasePreferences;
    }

    private static Integer mainColor() {
        return parse(preferences() == null ? null : preferences().getMainTextColorString());
    }

    /** The colour of "#RRGGBB" or "#AARRGGBB" text, or null for empty or invalid text. */
    private static Integer parse(String color) {
        if (TextUtil.isNull(color)) {
            return null;
        }
        try {
            return android.graphics.Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
