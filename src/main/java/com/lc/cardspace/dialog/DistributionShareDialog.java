/*
 * Bottom-anchored dialog that builds a product poster from constructor data and shares a snapshot
 * of it as an image through ShareSDK's WeChat friend or Moments platform. onCreate fills in the
 * avatar, nickname, QR code, title, price and a type-specific background, then loads the product
 * image with Glide. When the image arrives, the poster view mPosterBg is drawn into a screen-sized
 * bitmap for the bip preview. A share click snapshots mPosterBg again with getViewBitmap, puts it
 * into the ShareParams prepared in onCreate, and hands it to the chosen platform with the listener
 * from setPlatformActionListener.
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
import com.lc.cardspace.utils.PayStatusUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

public class DistributionShareDialog extends BaseDialog {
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

    @BindView(R.id.poster_good_tjgn)
    TextView tjgn;

    @BindView(R.id.good_dis_share_friend)
    LinearLayout friend;

    @BindView(R.id.good_dis_share_circle)
    LinearLayout circle;

    @BindView(R.id.save_pic_bip)
    ImageView bip;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.poster_good_integral)
    TextView integral;

    @BindView(R.id.poster_good_add)
    TextView add;

    @BindView(R.id.poster_good_money)
    TextView money;


    private Bitmap cachebmp;
    /**
     * Full screen width and height in pixels, read during construction after super(context) has
     * set the context; getViewBitmap uses them as the exact size the poster is measured and drawn
     * at, so a 1080×1920 screen gives a 1080×1920 snapshot.
     */
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    int w = dm.widthPixels;
    int h = dm.heightPixels;

    /**
     * Created once in onCreate with the image share type; each share click replaces its image
     * data.
     */
    private Platform.ShareParams sp;

    /**
     * Platform chosen on the latest share click: Wechat for the friend button, WechatMoments for
     * the circle button.
     */
    private Platform qzone;

    //分享的链接
    private String url = "";
    //图片文件
    private String imageUrl = "";
    //标题
    private String title = "";
    private String titles = "";
    private String price = "0.00";
    private SharediaOnItemClick sharediaOnItemClick;
    public boolean isShowQr = false;
    public GoodTitleItem titleItem;
    private String good_id;
    private String message;
    private String good_type;
    /**
     * Product image delivered by Glide; it stays null until the load succeeds, and both share
     * buttons refuse to share while it is null.
     */
    private Bitmap currentBitmap;
    private String tjje;
    /**
     * Address of the image loaded into mPosterGoodQr.
     */
    private String app_distribution_code_file;
    private PlatformActionListener platformActionListener;

    /**
     * Read at click time and passed to the platform on each share, so it has to be set before the
     * user taps a share button to receive that share's callbacks.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * Only stores values; views are not bound until onCreate, so nothing here touches the layout.
     */
    public DistributionShareDialog(Context context, String url, String imageUrl, String title, GoodTitleItem titleItem, String good_id, String good_type, String message, String tjje, boolean isShowQr, String[] s, String app_distribution_code_file, String titles) {
        super(context);
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.titles = titles;
        this.titleItem = titleItem;
        this.isShowQr = isShowQr;
        this.good_id = good_id;
        this.message = message;
        this.good_type = good_type;
        this.tjje = tjje;
        this.app_distribution_code_file = app_distribution_code_file;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_distribution_share);
        // Binding has to follow setContentView so every bound id exists in the window.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        // Poster header shows the current user's stored avatar and nickname.
        GlideLoader.getInstance().get(getContext(), BaseApplication.BasePreferences.readAvatar(), ivAvatar, R.mipmap.my_default_big);
        tvName.setText(BaseApplication.BasePreferences.readNickname());

        GlideLoader.getInstance().get(getContext(), app_distribution_code_file, mPosterGoodQr);
        Log.e("SavePictureDialog: ", imageUrl);
        mPosterGoodTitle.setText(title);
        // This local shadows the price field and is what the poster uses: an empty shop_price
        // leaves it empty, a whole value drops its zero decimals ("12.00" gives "12", "12" stays
        // "12"), and a fractional one such as "12.50" becomes (int)(12.5 + 1) = 13.
        String price = "";
        if (!titleItem.shop_price.equals("")) {
            if (titleItem.shop_price.contains(".")) {
                if (titleItem.shop_price.matches(".*\\.0+")) {
                    price = titleItem.shop_price.split("\\.")[0];
                } else {
                    // 有小数时取整后加一
                    price = (int) (Float.valueOf(titleItem.shop_price) + 1) + "";
                }
            } else {
                price = titleItem.shop_price;
            }
        }
        // Pay type, the three price text views, the integral amount and the rounded price go to
        // PayStatusUtils, which decides what those views show.
        PayStatusUtils.setPayType(titleItem.pay_type, integral, money, add, titleItem.integral, price);

        // good_type picks the background, footer image and sales wording; a value not listed
        // leaves the layout defaults. For type 2, message holds two parts split on '-', so "35-3"
        // shows "3人拼" on the group badge and "已拼35件"; the other types show message whole as a
        // count.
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
            case "8":
                mPosterBg.setBackgroundResource(R.mipmap.hb_normal_bj);
                mPosterGoodBottomtype.setImageResource(R.mipmap.hb_normal_bottom);
                // Type 8 hides the sales line even though its text is still set.
                mPosterGoodSales.setVisibility(View.GONE);
                mPosterGoodSales.setText("已售" + message + "件");
                break;
        }
        // The progress indicator is dismissed in onResourceReady or onLoadFailed below.
        Http.getInstance().show();
        // The poster snapshot has to wait for this bitmap, because the poster only contains the
        // product image once it is set in the callback.
        Glide.with(getContext())
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Order matters: the image goes into the poster first and mPosterBg is
                        // drawn afterwards, so the bip preview includes the product.
                        currentBitmap = bitmap;
                        mPosterGoodImage.setImageBitmap(currentBitmap);
                        bip.setImageBitmap(getViewBitmap(mPosterBg, w, h));
                        Http.getInstance().dismiss();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure currentBitmap stays null, so later share taps show the retry
                        // toast instead of sharing.
                        super.onLoadFailed(e, errorDrawable);
                        Http.getInstance().dismiss();
                    }
                });
        tjgn.setText(tjje);

        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);
    }


    /**
     * Renders v into a new width×height bitmap through the drawing cache, or returns null if the
     * cache could not be built. The view is measured with EXACTLY specs and laid out at the
     * origin, so it takes that size regardless of its on-screen layout; every call repeats this
     * measure, layout and draw.
     */
    public Bitmap getViewBitmap(View v, int width, int height) {
        Bitmap bitmap = null;
        if (null != v) {
            // Clearing focus and pressed state keeps highlights out of the capture.
            v.clearFocus();
            v.setPressed(false);
            // The cache flag, cache background colour and alpha are saved, forced to caching on,
            // transparent and fully opaque for the capture, and restored after the copy.
            boolean willNotCache = v.willNotCacheDrawing();
            v.setWillNotCacheDrawing(false);
            int color = v.getDrawingCacheBackgroundColor();
            v.setDrawingCacheBackgroundColor(0);
            float alpha = v.getAlpha();
            v.setAlpha(1f);
            // A cache built with a non-zero background colour is dropped so the next build uses
            // the transparent one.
            if (color != 0) {
                v.destroyDrawingCache();
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            v.measure(widthSpec, heightSpec);
            v.layout(0, 0, width, height);

            v.buildDrawingCache();
            Bitmap cacheBitmap = v.getDrawingCache();
            // A null cache returns null early, which both share handlers treat as a failed
            // snapshot.
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + v + ")", new RuntimeException());
                return null;
            }
            // Copies out of the cache, because destroyDrawingCache below frees the cache bitmap;
            // the copy is what callers keep.
            bitmap = Bitmap.createBitmap(cacheBitmap);

            v.setAlpha(alpha);
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", bitmap.toString());
        return bitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cachebmp != null) {
            cachebmp.recycle();
            cachebmp = null;
        }
    }

    /**
     * Clicks from the three bound views land here; the close view needs no work of its own and
     * falls through to the final dismiss().
     */
    @OnClick({R.id.save_pic_dismiss, R.id.good_dis_share_friend, R.id.good_dis_share_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_pic_dismiss:
                break;
            case R.id.good_dis_share_friend:
                // Both a successful snapshot and a loaded product image are required. Otherwise
                // the user sees a network toast and the dialog stays open.
                if (getViewBitmap(mPosterBg, w, h) != null && currentBitmap != null) {
                    // A second snapshot is drawn for the share data instead of reusing the one
                    // from the check above.
                    sp.setImageData(getViewBitmap(mPosterBg, w, h));
                    // The friend branch uses the Wechat platform; the circle branch below differs
                    // only in using WechatMoments.
                    qzone = ShareSDK.getPlatform(Wechat.NAME);
                    qzone.setPlatformActionListener(platformActionListener);
                    qzone.share(sp);
                    dismiss();
                } else {
                    ToastUtils.showShort("当前网络不好，请重试");
                    return;
                }
                break;
            case R.id.good_dis_share_circle:
                if (getViewBitmap(mPosterBg, w, h) != null && currentBitmap != null) {
                    sp.setImageData(getViewBitmap(mPosterBg, w, h));
                    qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                    qzone.setPlatformActionListener(platformActionListener);
                    qzone.share(sp);
                    dismiss();
                } else {
                    ToastUtils.showShort("当前网络不好，请重试");
                    return;
                }
                break;
            default:
        }
        // Runs after every branch except the toast paths, which return first.
        dismiss();
    }

    public interface SharediaOnItemClick {
        void onItemClick(int pos);

    }
}
