// Stand-in for com.zcx.helper's GlideLoader: loads an image URL or file path into an ImageView through Glide 3.
package com.zcx.helper.glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * One loader for the app. The model is a string: an http(s) URL or a local file path. While it
 * loads the placeholder shows; when it fails (or the string is null) the error image shows.
 */
public class GlideLoader {

    private static GlideLoader instance;

    private int errorRes;
    private int placeholderRes;

    public static synchronized GlideLoader getInstance() {
        if (instance == null) {
            instance = new GlideLoader();
        }
        return instance;
    }

    /** Default images for every load that names none. */
    public void init(int errorRes, int placeholderRes) {
        this.errorRes = errorRes;
        this.placeholderRes = placeholderRes;
    }

    public void get(String url, ImageView imageView) {
        load(null, url, imageView, placeholderRes, errorRes);
    }

    /** Loads with {@code res} as both placeholder and error image. */
    public void get(String url, ImageView imageView, int res) {
        load(null, url, imageView, res, res);
    }

    /**
     * Loads bound to {@code object}'s lifecycle when it is an activity, a fragment or a context;
     * any other object (or null) uses the image view's own context.
     */
    public void get(Object object, String url, ImageView imageView) {
        load(object, url, imageView, placeholderRes, errorRes);
    }

    public void get(Object object, String url, ImageView imageView, int res) {
        load(object, url, imageView, res, res);
    }

    private void load(Object object, String url, ImageView imageView, int placeholder, int error) {
        if (imageView == null) {
            return;
        }
        RequestManager manager = manager(object, imageView);
        if (manager == null) {
            return;
        }
        DrawableRequestBuilder<String> request = manager.load(url).dontAnimate();
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }

    /** The request manager for the owner, or null when the owning activity is already destroyed. */
    private RequestManager manager(Object object, ImageView imageView) {
        if (object instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) object;
            if (fragment.getActivity() != null) {
                return Glide.with(fragment);
            }
        } else if (object instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) object;
            if (fragment.getActivity() != null) {
                return Glide.with(fragment);
            }
        }
        Context context = object instanceof Context ? (Context) object : imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return null;
            }
        }
        return Glide.with(context);
    }
}
