/*
 * Builds a share poster from a product image URL, title, price and a QR code that encodes the
 * content string. When the poster is tapped, it saves the rendered window as a JPEG under the
 * public Pictures folder, closes itself, and shows a CollageImageSuccessDialog whose complete()
 * calls the subclass's coShare(). The constructor must call setContentView before ButterKnife.bind
 * so the ids can be found. It also turns on the decor view's drawing cache, which saveMyBitmap
 * later compresses into the file.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.QRCodeUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class GoodSharePosterDialog extends BaseDialog {

    public String goodImage;
    public String goodPrice;

    @BindView(R.id.good_share_image)
    ImageView mGoodShareImage;
    @BindView(R.id.good_share_price)
    TextView mGoodSharePrice;
    @BindView(R.id.good_share_title)
    TextView mGoodShareTitle;
    @BindView(R.id.good_share_qr)
    ImageView mGoodShareQr;
    @BindView(R.id.good_share_bg)
    LinearLayout bg;

    /**
     * Holds the constructor's context for the toast and the media scan in saveMyBitmap.
     */
    public Context mContext;

    public GoodSharePosterDialog(final Context context, String path, String title, String price, String content) {
        super(context);
        setContentView(R.layout.dialog_good_share);
        ButterKnife.bind(this);
        // The drawing cache is enabled on the decor view, so the saved bitmap is the whole dialog
        // window and not a single child view.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        mContext = context;
        // 商品主图
        GlideLoader.getInstance().get(context,path,mGoodShareImage);
        mGoodShareTitle.setText(title);
        // A "¥" sign is put in front of the raw price string before it is passed to MoneyUtils
        // with a 0.7f factor.
        mGoodSharePrice.setText(MoneyUtils.setMoneyAndSymbol("¥"+price,0.7f));
        try{
            // The QR bitmap is square: the same scaled size from getWidthHeight(210) is used for
            // width and height. Any exception is caught and printed, so the dialog still shows
            // with an empty QR slot.
            Bitmap bitmap = QRCodeUtil.Create2DCode(content,ScaleScreenHelperFactory.getInstance().getWidthHeight(210), ScaleScreenHelperFactory.getInstance().getWidthHeight(210));
            mGoodShareQr.setImageBitmap(bitmap);//给ImageView设置二维码图片
        }catch(Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Order on tap: write the poster file, dismiss this dialog, then show the success dialog that
     * later triggers coShare().
     */
    @OnClick(R.id.good_share_bg)
    public void onClick() {
        //保存海报
        saveMyBitmap();
        dismiss();
        new CollageImageSuccessDialog(getContext()) {
            @Override
            public void complete() {
                coShare();
            }
        }.show();
    }

    /**
     * Supplied by the subclass. It runs only when the success dialog reports complete().
     */
    public abstract void coShare();

    public void saveMyBitmap() {
        // 拿到公共图片目录
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // 建立图片文件夹
        File file = new File(dir, "ishop");
        // 判定是否存在
        if (!file.exists()) {
            // 没有文件夹就创建
            file.mkdirs();
        }
        // 建立文件名称
        String path = System.currentTimeMillis() + ".jpg";
        // 创建文件
        File pic = new File(file, path);
        // The file name is the current time in milliseconds plus ".jpg". If the stream cannot be
        // opened, the method returns before writing, so there is no toast and no media scan.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pic);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 写入文件
        getWindow().getDecorView().getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, fos);
        // 开始写入
        try {
            // Flush and close errors are only printed, and the method still goes on to the toast
            // and the scans.
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 完成写入
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 提示用户
        Toast.makeText(mContext, "图片保存到了" + path, Toast.LENGTH_LONG).show();
        // 让扫描器对保存的图片进行图库扫描
        MediaScannerConnection.scanFile(mContext, new String[]{pic.getAbsolutePath()}, null, null);
        // insertImage adds the saved file to MediaStore with the bare file name as its title. A
        // FileNotFoundException is printed and the broadcast below still runs.
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), pic.getAbsolutePath(), path, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Also broadcasts a scan request for the same file, on top of the MediaScannerConnection
        // call above.
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(pic.getPath()))));
    }

}
