package com.lc.cardspace.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lc.cardspace.R;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: reads a QR code and hands its text to the caller's {@link QRCode} callback, then closes.
 * Frames come from {@link #frameSource}, the stand-in for the camera, polled while the screen is
 * shown; "相册" decodes a picture picked from the album instead. Opened without a callback (a
 * plain Intent) the text is only shown as a toast.
 */
public class ScanQRCodeActivity extends BaseActivity {

    /** Receives the decoded text. */
    public interface QRCode {
        void onQr(String text);
    }

    /** Gives the current camera frame, or null while there is none. */
    public interface FrameSource {
        Bitmap nextFrame();
    }

    /** Where frames come from; null leaves only the album. */
    public static FrameSource frameSource;

    private static final long FRAME_DELAY = 300;
    private static final int ALBUM = 100;
    private static final int MAX_SIDE = 1280;

    /**
     * Set by StartActivity for the screen it starts; taken over in onCreate, and kept until that
     * screen finishes, so a recreated screen takes it over again.
     */
    private static QRCode pendingCallBack;

    private QRCode callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean resumed;
    private boolean decoding;
    private boolean done;

    private final Runnable pollFrame = new Runnable() {
        @Override
        public void run() {
            if (!resumed || done) {
                return;
            }
            Bitmap frame = frameSource == null ? null : frameSource.nextFrame();
            if (frame != null && !decoding) {
                decodeAsync(frame, false);
            }
            handler.postDelayed(this, FRAME_DELAY);
        }
    };

    /** Opens the scanner; the decoded text goes to {@code qrCode}. */
    public static void StartActivity(Context context, QRCode qrCode) {
        pendingCallBack = qrCode;
        Intent intent = new Intent(context, ScanQRCodeActivity.class).putExtra("callback", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A callback left by an earlier StartActivity must not answer a plain start.
        if (getIntent().getBooleanExtra("callback", false)) {
            callBack = pendingCallBack;
        }
        setContentViewAsy(R.layout.activity_scan_qrcode);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("扫一扫");
        setRightName("相册");
    }

    /** "相册": pick a picture to read the code from. */
    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap picture = loadPicture(data.getData());
            if (picture == null) {
                ToastUtils.showShort("图片读取失败");
            } else {
                decodeAsync(picture, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        handler.post(pollFrame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        handler.removeCallbacks(pollFrame);
    }

    /** Decodes off the main thread; a picked picture without a code says so. */
    private void decodeAsync(final Bitmap bitmap, final boolean fromAlbum) {
        decoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        if (text != null) {
                            onDecoded(text);
                        } else if (fromAlbum) {
                            ToastUtils.showShort("未识别到二维码");
                        }
                    }
                });
            }
        }).start();
    }

    private void onDecoded(String text) {
        if (done || isFinishing()) {
            return;
        }
        done = true;
        if (callBack != null) {
            callBack.onQr(text);
        } else {
            ToastUtils.showShort(text);
        }
        finish();
    }

    /** The text of the QR code in {@code bitmap}, or null when none is found. */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** The picked picture, scaled down so that its longer side stays within MAX_SIDE. */
    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            if (in != null) {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = getContentResolver().openInputStream(uri);
            Bitmap picture = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            return picture;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (isFinishing() && pendingCallBack == callBack) {
            pendingCallBack = null;
        }
        super.onDestroy();
    }
}
