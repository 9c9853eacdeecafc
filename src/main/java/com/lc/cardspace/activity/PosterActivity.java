/*
 * Lays out a goods poster from the intent extras in onAsyLayoutInit. The buttons then act on
 * poster(), which renders the poster_bg layout into a new bitmap on each call. save writes that
 * bitmap to the gallery once storage permission is granted. share hands it to ShareSDK with this
 * activity as the listener, and the three listener methods toast the outcome. Before layout
 * poster() returns null, so save and share then do nothing.
 */
package com.lc.cardspace.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.QRCodeUtil;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.permission.PermissionsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 分享海报: a goods poster made from the extras that SavePictureDialog puts: the goods picture
 * (imagePath), name and price, its deal (good_type "0" normal, "1" limited-time sale, "2" group
 * with message "sold-groupSize", "3" bargain; message is the sales count otherwise) and a QR code
 * of its share link (file). The poster can be saved to the gallery (Pictures/ishop) or shared as a
 * picture to WeChat friends or Moments.
 */
public class PosterActivity extends BaseActivity implements PlatformActionListener {

    private LinearLayout posterBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_poster);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("分享海报");
        posterBg = findViewById(R.id.poster_bg);
        String price = getIntent().getStringExtra("price");
        String message = getIntent().getStringExtra("message");
        // A missing message is treated as "0", so the sales line reads, for example, 已售0件.
        message = message == null ? "0" : message;
        String goodType = getIntent().getStringExtra("good_type");
        // R.mipmap.glide480_480 is handed to the loader with the picture URL.
        GlideLoader.getInstance().get(context, getIntent().getStringExtra("imagePath"), (ImageView) findViewById(R.id.poster_good_image), R.mipmap.glide480_480);
        ((TextView) findViewById(R.id.poster_good_title)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.poster_good_price)).setText(MoneyUtils.setMoneyAndSymbol2("¥" + (price == null ? "0.00" : price), 0.75f));
        TextView sales = findViewById(R.id.poster_good_sales);
        // A missing good_type takes the default branch: normal background and sold count.
        switch (goodType == null ? "0" : goodType) {
            case "1":
                findViewById(R.id.poster_good_xsqg).setVisibility(View.VISIBLE);
                posterBg.setBackgroundResource(R.mipmap.hb_xsqg_bj);
                sales.setText("已抢" + message + "件");
                break;
            case "2":
                // message is "sold-groupSize": "12-3" shows "3人拼" and "已拼12件".
                String[] group = message.split("-");
                RelativeLayout groupView = findViewById(R.id.poster_good_group);
                groupView.setVisibility(View.VISIBLE);
                ((TextView) groupView.getChildAt(0)).setText((group.length > 1 ? group[1] : "") + "人拼");
                posterBg.setBackgroundResource(R.mipmap.hb_pt_bj);
                // group[0] is the sold count, the part before the first dash.
                sales.setText("已拼" + group[0] + "件");
                break;
            case "3":
                findViewById(R.id.poster_good_kj).setVisibility(View.VISIBLE);
                posterBg.setBackgroundResource(R.mipmap.hb_kj_bj);
                sales.setText("已售" + message + "件");
                break;
            default:
                posterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                sales.setText("已售" + message + "件");
                break;
        }
        String file = getIntent().getStringExtra("file");
        // The QR bitmap is requested at 300 by 300 from the file extra.
        try {
            ((ImageView) findViewById(R.id.poster_good_qr)).setImageBitmap(QRCodeUtil.Create2DCode(file, 300, 300));
        } catch (Exception e) {
            // No link, no QR code.
            e.printStackTrace();
        }

        View save = findViewById(R.id.poster_save);
        ChangeUtils.setViewColor(save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notFastClick filters rapid repeat taps before permission is asked.
                if (Utils.notFastClick()) {
                    // save runs only from the grant callback of the WRITE_EXTERNAL_STORAGE
                    // request.
                    PermissionsActivity.StartActivity(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsActivity.PermissionsCallBack() {
                        @Override
                        public void onSuccess() {
                            save();
                        }
                    });
                }
            }
        });
        // The share buttons only pass the platform name; share does the work.
        findViewById(R.id.poster_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(Wechat.NAME);
            }
        });
        findViewById(R.id.poster_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.NAME);
            }
        });
    }

    /**
     * The poster as drawn on screen, on white; null before it has been laid out.
     */
    private Bitmap poster() {
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid view yields null
        // instead.
        if (posterBg.getWidth() == 0 || posterBg.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(posterBg.getWidth(), posterBg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first because JPEG has no alpha, so transparent parts of the layout
        // come out white.
        canvas.drawColor(Color.WHITE);
        // draw renders the layout and all its children onto the bitmap at their on-screen size.
        posterBg.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the poster as a JPEG named by the current time into Pictures/ishop and tells the
     * gallery about it.
     */
    private void save() {
        Bitmap bitmap = poster();
        if (bitmap == null) {
            return;
        }
        // Pictures/ishop in the public external storage directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ishop");
        // The file name is the millisecond timestamp, so each save makes a new file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            // The result of mkdirs is not checked; a missing folder shows up as the
            // FileOutputStream exception caught below, which toasts 保存失败.
            dir.mkdirs();
            out = new FileOutputStream(file);
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The media scan makes the new file appear in the gallery.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            ToastUtils.showShort("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        } finally {
            // The stream is closed and the bitmap recycled on both the success and the failure
            // path.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            // Each call to poster() makes a fresh bitmap, so this one can be recycled once
            // written.
            bitmap.recycle();
        }
    }

    /**
     * Shares the poster picture on the named platform; the outcome is toasted.
     */
    private void share(String platformName) {
        Bitmap bitmap = poster();
        if (bitmap == null) {
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // An image share whose content is the bitmap itself, titled with the goods name.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setTitle(getIntent().getStringExtra("name"));
        sp.setImageData(bitmap);
        Platform platform = ShareSDK.getPlatform(platformName);
        // This activity's onComplete, onError and onCancel receive the result.
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("已取消分享");
    }
}
