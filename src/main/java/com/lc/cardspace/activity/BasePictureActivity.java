package com.lc.cardspace.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.module.selector.MultiImageSelectorActivity;
import com.zcx.helper.entity.AppCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A screen that takes one picture, from the album (the picture picker) or from the camera, and
 * hands its file path to {@link #resultPhotoPath(ImageView, String)} together with the ImageView
 * given to startAlbum / startCamera. When {@link #getCrop()} asks for it, the picture is first cut
 * to its centre square and saved as a new JPEG, whose path is handed on instead.
 */
public abstract class BasePictureActivity extends BaseActivity {

    private static final int REQUEST_ALBUM = 4001;
    private static final int REQUEST_CAMERA = 4002;
    /** The longest side of a cropped picture, in pixels. */
    private static final int CROP_SIZE = 640;

    /** The ImageView of the pick in progress, handed back with its path. */
    private ImageView target;

    /** Whether a picture is cropped before it is handed on; null (the default) means as it is. */
    protected AppCrop getCrop() {
        return null;
    }

    /** Receives the path of the picked or shot picture (the cropped copy when cropping). */
    protected abstract void resultPhotoPath(ImageView imageView, String photoPath);

    /** Opens the picture picker for one picture of the album. */
    public void startAlbum(ImageView imageView) {
        target = imageView;
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** Opens the camera for one photo; the caller has asked for the camera permission first. */
    public void startCamera(ImageView imageView) {
        target = imageView;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA)
                || resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_ALBUM) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                path = paths.get(0);
            }
        } else {
            // Without an output file the camera answers with the photo itself.
            Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
            if (photo instanceof Bitmap) {
                path = save((Bitmap) photo);
            }
        }
        if (path == null) {
            ToastUtils.showShort("图片获取失败");
            return;
        }
        AppCrop crop = getCrop();
        if (crop != null && crop.isCrop()) {
            path = crop(path);
            if (path == null) {
                ToastUtils.showShort("图片裁剪失败");
                return;
            }
        }
        resultPhotoPath(target, path);
    }

    /**
     * Cuts the picture at {@code path} to its centre square, turned upright as its EXIF says and
     * at most CROP_SIZE pixels wide, into a new JPEG; null when it cannot be read or written.
     */
    private String crop(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap picture = BitmapFactory.decodeFile(path, options);
        if (picture == null) {
            return null;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Matrix matrix = new Matrix();
        float scale = side > CROP_SIZE ? (float) CROP_SIZE / side : 1f;
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(path));
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side, matrix, true);
        return save(square);
    }

    /** The clockwise turn, in degrees, that the picture's EXIF orientation asks for. */
    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Writes the picture as a JPEG into the cache folder; its path, or null when that fails. */
    private String save(Bitmap picture) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
