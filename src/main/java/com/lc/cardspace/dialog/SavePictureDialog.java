/*
 * Shows a poster for a product, anchored at the bottom of the screen. The constructor loads the
 * product and QR images with Glide, fills in title and price, and picks the background, badge and
 * sales text by goodType. One second later it renders the poster layout into a bitmap and shows it
 * in the bip preview. The save button renders the same layout again through getViewBitmap, writes
 * it as a JPEG into the public Pictures folder and registers it with the media store; every click
 * dismisses the dialog. cachebmp holds the saved bitmap until the dialog leaves its window, when
 * it is recycled.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.PosterActivity;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePictureDialog extends  BaseDialog {
    @BindView(R.id.save_pic_dismiss)
    RelativeLayout mSavePicDismiss;
    @BindView(R.id.poster_good_image)
    ImageView mPosterGoodImage;
    @BindView(R.id.poster_good_title)
    TextView mPosterGoodTitle;
    @BindView(R.id.poster_good_xsqg)
    ImageView mPosterGoodXsqg;
    @BindView(R.id.poster_good_kj)
    RelativeLayout mPosterGoodKj;
    @BindView(R.id.poster_good_group)
    RelativeLayout mPosterGoodGroup;
    @BindView(R.id.poster_good_price)
    TextView mPosterGoodPrice;
    @BindView(R.id.poster_good_sales)
    TextView mPosterGoodSales;
    @BindView(R.id.poster_good_qr)
    ImageView mPosterGoodQr;
    @BindView(R.id.poster_good_bottomtype)
    ImageView mPosterGoodBottomtype;
    @BindView(R.id.poster_bg)
    LinearLayout mPosterBg;
    @BindView(R.id.save_pic_save)
    TextView mSavePicSave;
    @BindView(R.id.save_pic_bip)
    ImageView bip;

    /**
     * Field initializers run after super(context), so getContext() already works here. w and h are
     * the full screen size in pixels, and the poster is always rendered at exactly that size.
     */
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

    int w = dm.widthPixels;
    int h = dm.heightPixels;

    /**
     * Carries the constructor's arguments, except gooodlink, as extras for PosterActivity; this
     * dialog only builds the intent and never starts it.
     */
    public Intent intent;

    public SavePictureDialog(Context context, String file, String name, String imagePath, String goodType, String price, String message, String gooodlink) {
        super(context);
        this.setContentView(R.layout.dialog_save_picture);
        getWindow().setGravity(Gravity.BOTTOM);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        GlideLoader.getInstance().get(getContext(), imagePath, mPosterGoodImage);
        Log.e("SavePictureDialog: 1",imagePath);
        ChangeUtils.setViewBackground(mSavePicSave);
        GlideLoader.getInstance().get(context, gooodlink, mPosterGoodQr);
        Log.e("SavePictureDialog: 2",gooodlink);
        mPosterGoodTitle.setText(name);
        // The yuan sign is prepended before the string is passed to MoneyUtils for formatting.
        mPosterGoodPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + price, 0.75f));

        // goodType selects the background, bottom image and sales wording, and "1", "2" and "3"
        // also reveal a badge; any other value leaves the background and sales text as the layout
        // defines them.
        switch (goodType) {
            case "0":
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_normal_bottom);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
            case "1":
                mPosterGoodXsqg.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_xsqg_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_xsqg_bottom);
                mPosterGoodSales.setText("已抢" + message + "件");
                break;
            case "2":
                mPosterGoodGroup.setVisibility(View.VISIBLE);
                ((TextView) mPosterGoodGroup.getChildAt(0)).setText(message.split("-")[1] + "人拼");
                mPosterBg.setBackgroundResource(R.mipmap.hb_pt_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_pt_bottom);
                mPosterGoodSales.setText("已拼" + message.split("-")[0] + "件");
                break;
            case "3":
                mPosterGoodKj.setVisibility(View.VISIBLE);
                mPosterBg.setBackgroundResource(R.mipmap.hb_kj_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_kj_bottom);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
        }
        // The bottom image is hidden for every type, so the image set in the switch is never
        // shown.
        mPosterGoodBottomtype.setVisibility(View.GONE);
        // The snapshot runs one second later on the constructing thread's looper; any image Glide
        // has not delivered by then is missing from the preview.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bip.setImageBitmap(getViewBitmap(mPosterBg, w, h));
            }
        }, 1000);

        intent = new Intent(getContext(), PosterActivity.class)
                .putExtra("file", file)
                .putExtra("name", name)
                .putExtra("imagePath", imagePath)
                .putExtra("good_type", goodType)
                .putExtra("price", price)
                .putExtra("message", message);
    }

    @OnClick({R.id.save_pic_dismiss, R.id.save_pic_save,R.id.save_pic_bip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_pic_dismiss:
                break;
            case R.id.save_pic_save:
                viewSaveToImage(mPosterBg);
                break;
        }
        dismiss();
    }

    /**
     * On API 23 and up, asks the top activity for storage read and write permission, using request
     * code 200.
     */
    private void MyPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(ActivityStack.getTopActivity(), mPermissionList, 200);
        }
    }

    /**
     * Forces the view to exactly w by h, lays it out at the origin and copies its drawing cache,
     * so the bitmap has that size wherever the view sits on screen. The caching flag, cache
     * background colour and alpha are changed for the capture and restored after the copy.
     */
    public Bitmap getViewBitmap(View view, int w, int h) {
        Bitmap bitmap = null;
        if (view != null) {
            view.clearFocus();
            view.setPressed(false);
            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);
            int color = view.getDrawingCacheBackgroundColor();
            // Capture uses a transparent cache background. If a colour was set earlier (white,
            // from viewSaveToImage), destroyDrawingCache runs below so a cache drawn in that
            // colour is not reused.
            view.setDrawingCacheBackgroundColor(0);
            float alpha = view.getAlpha();
            view.setAlpha(1.0f);
            if (color != 0) {
                view.destroyDrawingCache();
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));

            view.layout(0, 0, w, h);
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + view + ")", new RuntimeException());
                return null;
            }
            // The copy is taken before destroyDrawingCache releases the cache bitmap.
            bitmap = Bitmap.createBitmap(cacheBitmap);
            view.setAlpha(alpha);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", bitmap.toString());
        return bitmap;
    }

    /**
     * The most recently saved poster, recycled in onDetachedFromWindow.
     */
    private Bitmap cachebmp;

    private void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // getViewBitmap captures with a transparent background and puts this white back
        // afterwards, so the white applies to later cache builds, not to this capture.
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        cachebmp = getViewBitmap(view, w, h);
        FileOutputStream fos;
        // Files go into an "ishop" folder under the shared Pictures directory, created with its
        // parents if missing, and are named after the current time in milliseconds.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File appDir = new File(file, "ishop");

        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(appDir, fileName);
        try {
            fos = new FileOutputStream(currentFile);
        } catch (Exception e) {
            e.printStackTrace();
            fos = null;
            // If the file cannot be opened, the stack trace is printed and the method returns with
            // no toast and no scan.
            return;
        }
        // Quality 100 is the highest JPEG quality setting.
        cachebmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(getContext(), "图片保存到了" + fileName, Toast.LENGTH_LONG).show();

        // Three registrations follow: a media scan of the path, a MediaStore insert (which stores
        // its own copy in the gallery), and a scan broadcast for the file URI.
        MediaScannerConnection.scanFile(getContext(), new String[]{currentFile.getAbsolutePath()}, null, null);
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), currentFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(currentFile.getPath()))));

    }

    /**
     * Recycling frees the saved bitmap's pixels once the dialog leaves the window; cachebmp is
     * null if nothing was saved.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cachebmp != null){
            cachebmp.recycle();
            cachebmp = null;
        }
    }
}
