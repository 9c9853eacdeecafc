/*
 * Builds a product share poster in a bottom dialog and sends it as an image to WeChat friends or
 * Moments through ShareSDK. setData stores the product details. onCreate runs when the dialog is
 * first shown: it fills the layout from those details, picks the poster background and sales text
 * by good_type, and starts loading the product image. Once the image arrives, the poster layout is
 * rendered into a bitmap for the preview. A share button renders the poster again and hands it to
 * the chosen platform with the listener from setPlatformActionListener.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.PayStatusUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

public class NewDistributionShareDialog extends BaseDialog {
    @BindView(R.id.poster_bg)
    LinearLayout mPosterBg;
    @BindView(R.id.poster_good_image)
    ImageView mPosterGoodImage;
    @BindView(R.id.poster_good_xsqg)
    ImageView mPosterGoodXsqg;
    @BindView(R.id.poster_good_price)
    TextView mPosterGoodPrice;
    @BindView(R.id.poster_good_money)
    TextView money;
    @BindView(R.id.poster_good_integral)
    TextView integral;
    @BindView(R.id.poster_good_add)
    TextView add;
    @BindView(R.id.poster_good_sales)
    TextView mPosterGoodSales;
    @BindView(R.id.poster_good_qr)
    ImageView mPosterGoodQr;
    @BindView(R.id.poster_good_bottomtype)
    ImageView mPosterGoodBottomtype;
    @BindView(R.id.poster_good_group)
    RelativeLayout mPosterGoodGroup;
    @BindView(R.id.poster_good_kj)
    RelativeLayout mPosterGoodKj;

    @BindView(R.id.tv_title)
    TextView tv_titles;
    /**
     * Screen size in pixels, read as the dialog is built. getViewBitmap lays the poster out at
     * exactly w by h, so the shared image is the size of the screen.
     */
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    int w = dm.widthPixels;
    int h = dm.heightPixels;
    @BindView(R.id.poster_good_title)
    TextView mPosterGoodTitle;
    @BindView(R.id.poster_good_tjgn)
    TextView tjgn;
    private String url = "";
    private String imageUrl = "";
    private String title = "";
    private String titles = "";
    private String good_id;
    private String good_type;
    private String app_distribution_code_file;
    private SharediaOnItemClick sharediaOnItemClick;
    private String price = "0.00";
    private String message;
    /**
     * Set only once Glide delivers the product image, and while it is null the share buttons show
     * a retry toast instead of sharing.
     */
    private Bitmap currentBitmap;
    public GoodTitleItem titleItem;
    @BindView(com.lc.cardspace.R.id.tv_name)
    TextView tvName;
    @BindView(com.lc.cardspace.R.id.iv_avatar)
    RoundedImageView ivAvatar;
    public  boolean isShowQr = false;

    @BindView(com.lc.cardspace.R.id.save_pic_dismiss)
    RelativeLayout mSavePicDismiss;
    @BindView(com.lc.cardspace.R.id.good_dis_share_circle)
    LinearLayout circle;
    @BindView(com.lc.cardspace.R.id.good_dis_share_friend)
    LinearLayout friend;
    private String tjje;
    private Bitmap cachebmp;
    @BindView(com.lc.cardspace.R.id.save_pic_bip)
    ImageView bip;
    private Platform.ShareParams sp;
    private Platform qzone;

    private PlatformActionListener platformActionListener;

    /**
     * Must be called before the dialog is first shown, because onCreate reads titleItem, good_type
     * and message from here without null checks.
     */
    public void setData(String file,
                        String imageFile,
                        String goods_name,
                        GoodTitleItem goodTitleItem,
                        String goods_id,
                        String type,
                        String message,
                        String des,
                        boolean isShowQr,
                        String[] names,
                        String app_distribution_code_file1,
                        String titles1) {
        url = file;
        imageUrl = imageFile;
        title = goods_name;
        titles = titles1;
        titleItem = goodTitleItem;
        this.isShowQr = isShowQr;
        good_id = goods_id;
        this.message = message;
        good_type = type;
        tjje = des;
        app_distribution_code_file = app_distribution_code_file1;

    }

    /**
     * Handed to whichever platform a share button picks, so it should be set before the user can
     * tap one.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public NewDistributionShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_distribution_share);
        ButterKnife.bind(this);
        // The dialog sits at the bottom of the screen and closes when the user touches outside it.
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        GlideLoader.getInstance().get(getContext(), app_distribution_code_file, mPosterGoodQr);
        GlideLoader.getInstance().get(getContext(), BaseApplication.BasePreferences.readAvatar(), ivAvatar, R.mipmap.my_default_big);
        tvName.setText(BaseApplication.BasePreferences.readNickname());
        Log.e("二维码", "   " + app_distribution_code_file + "     " + url + "          " + h + "          " + w + "          " + titles );
        tv_titles.setText(titles);
        Log.e("SavePictureDialog: ", imageUrl);
        mPosterGoodTitle.setText(title);
        // Shows a whole-number price: "12.00" is cut at the dot to "12", "12.50" has no ".00" and
        // is rounded up to "13", and "12" is kept. An empty shop_price leaves the price empty.
        String price = "";
        if (!titleItem.shop_price.equals("")) {
            if (titleItem.shop_price.contains(".")) {
                if (titleItem.shop_price.contains(".00")) {
                    price = titleItem.shop_price.split("\\.")[0];
                } else {
                    price = "" + (int) Math.ceil(Float.valueOf(titleItem.shop_price));
                }
            } else {
                price = titleItem.shop_price;
            }
        }
        // PayStatusUtils receives the formatted price, not shop_price itself, together with the
        // pay type and integral.
        PayStatusUtils.setPayType(titleItem.pay_type, integral, money, add, titleItem.integral, price);
        ChangeUtils.setTextColor(mPosterGoodPrice);
        // good_type must be non-null, and a value outside the five cases keeps the layout's own
        // background and sales text.
        switch (good_type) {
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
                TextView textView = (TextView) mPosterGoodGroup.getChildAt(0);
                // For group buys, message holds two numbers split by a hyphen: "35-3" shows a
                // group size of 3 in the badge and 35 in the sales line.
                textView.setText(message.split("-")[1] + "人拼");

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
            case "8":
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_normal_bottom);
                mPosterGoodSales.setVisibility(View.GONE);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
        }
        // The loading indicator is hidden in onResourceReady, once the product image has
        // arrived, or in onLoadFailed.
        Http.getInstance().show();
        // asBitmap makes Glide deliver a Bitmap, so it can be put into the poster and then
        // rendered with it.
        Glide.with(getContext()).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                currentBitmap = resource;
                mPosterGoodImage.setImageBitmap(currentBitmap);
                // The poster is rendered only after the product image is set, so the preview bip
                // shows it with the image in place.
                bip.setImageBitmap(getViewBitmap(mPosterBg, w, h));
                Http.getInstance().dismiss();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                Http.getInstance().dismiss();
            }
        });
        tjgn.setText(tjje);
        // Sharing needs these params, so the share buttons rely on onCreate having run, and each
        // share sets new image data on them.
        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);
    }

    /**
     * Renders v into a new bitmap of mWidth by mHeight pixels through the view's drawing cache.
     * For the render, the view's caching flag, cache background color and alpha are set to caching
     * on, no background color and full opacity. They are put back after the copy is taken.
     */
    public Bitmap getViewBitmap(View v, int mWidth, int mHeight) {
        Bitmap resultBitmap = null;
        if (v != null) {
            v.clearFocus();
            v.setPressed(false);

            // Each setting is read before it is changed, so it can be restored once the bitmap is
            // copied.
            boolean willNotCache = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);

            int color = v.getDrawingCacheBackgroundColor();
            v.setDrawingCacheBackgroundColor(0);

            float alpha = v.getAlpha();
            v.setAlpha(1.0f);

            if (color != 0) {
                v.destroyDrawingCache();
            }

            // EXACTLY specs force the view to the given size whatever its layout params say, and
            // layout places it at the origin so the whole view lands in the cache.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY);
            v.measure(widthMeasureSpec, heightMeasureSpec);
            v.layout(0, 0, mWidth, mHeight);

            v.buildDrawingCache();
            Bitmap cacheBitmap = v.getDrawingCache();
            // A null result here is what makes the share buttons fall back to the retry toast.
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + v + ")",
                        new RuntimeException());
                return null;
            }
            // The cache is destroyed just below, so a copy is taken for the caller to keep.
            resultBitmap = Bitmap.createBitmap(cacheBitmap);
            v.setAlpha(alpha);
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", resultBitmap.toString());
        return resultBitmap;
    }

    /**
     * Releases the pixel memory of cachebmp, if one is held, when the dialog leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cachebmp != null) {
            cachebmp.recycle();
            cachebmp = null;
        }
    }



    @OnClick({com.lc.cardspace.R.id.save_pic_dismiss, com.lc.cardspace.R.id.good_dis_share_circle, com.lc.cardspace.R.id.good_dis_share_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lc.cardspace.R.id.save_pic_dismiss:
                break;
            case com.lc.cardspace.R.id.good_dis_share_circle:
                // The poster is rendered once for the check and again for the image data. A null
                // currentBitmap means the product image has not loaded yet.
                if (getViewBitmap(mPosterBg, w, h) != null && currentBitmap != null) {
                    sp.setImageData(getViewBitmap(mPosterBg, w, h));
                    // Moments gets the image here, and the friends button below does the same with
                    // the chat platform.
                    qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                    qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                    qzone.share(sp);
                    dismiss();
                } else {
                    ToastUtils.showShort("当前网络不好，请重试");
                    return;
                }
                break;
            case com.lc.cardspace.R.id.good_dis_share_friend:
                if (getViewBitmap(mPosterBg, w, h) != null && currentBitmap != null) {
                    sp.setImageData(getViewBitmap(mPosterBg, w, h));
                    qzone = ShareSDK.getPlatform(Wechat.NAME);
                    qzone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                    qzone.share(sp);
                    dismiss();
                } else {
                    ToastUtils.showShort("当前网络不好，请重试");
                    return;
                }
                break;
        }
        // Every button, including save_pic_dismiss, ends by closing the dialog here, unless a
        // share could not start and the user is asked to retry.
        dismiss();
    }



    public interface SharediaOnItemClick {
        void onItemClick(int typeId);
    }

}
