/*
 * Shows a bottom-anchored grid of share targets. On a tap it either passes the position to a
 * caller-supplied callback or performs the share itself through ShareSDK. The constructors store
 * the link, image, title and related values. onCreate builds one Platform.ShareParams from them,
 * and the item listener rewrites its title, text and image before handing it to the chosen
 * platform. Share results go to the listener given through setPlatformActionListener. When
 * isShowQr is true at construction, a SavePictureDialog is prepared and later shown from position
 * 4.
 */
package com.lc.cardspace.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShareAdapter;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.AppAdaptGrid;

import java.util.HashMap;

/**
 * 分享的对话框
 */

public class ShareDialog extends BaseDialog {

    /**
     * Created only by the full constructor when isShowQr is true; otherwise it stays null and
     * position 4 just closes this dialog.
     */
    private SavePictureDialog savePictureDialog;

    /**
     * Set only by the full constructor.
     */
    private Context context;
    private String url = "";//分享链接
    private String imageUrl = "";//分享图片
    private String title = "";
    private String price = "0.00";
    /**
     * Read by ShareAdapter in onCreate, but only the full constructor's argument decides whether
     * savePictureDialog exists, so setting this field later does not create it.
     */
    public boolean isShowQr = false;
    private String[] picarrs = new String[0];
    private String good_id;
    private String good_type;
    private Platform qzone;
    /**
     * Built once in onCreate and reused for every tap, so values set for one platform stay until a
     * later branch overwrites them, such as the app-name title from position 0.
     */
    private Platform.ShareParams sp;
    private PlatformActionListener platformActionListener;
    private String message;
    /**
     * When non-null, every grid tap goes to it and none of the built-in sharing in the switch
     * runs.
     */
    private SharediaOnItemClick sharediaOnItemClick;

    @BindView(R.id.share_grid_view)
    AppAdaptGrid gridView;

    @BindView(R.id.share_cancel)
    TextView cancel;

    /**
     * Leaves url, title and imageUrl at their empty defaults, so the built-in branches share empty
     * values.
     */
    public ShareDialog(Context context) {
        super(context);
    }

    /**
     * Only the callback is stored, so taps are handed to it instead of the built-in sharing.
     */
    public ShareDialog(Context context, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    public ShareDialog(Context context, String url) {
        super(context);
        this.url = url;
    }


    /**
     * content is not stored in a field; it is only passed to SavePictureDialog, and only when
     * isShowQr is true.
     */
    public ShareDialog(Context context, String url, String imageUrl, String title, String price, String good_id, String good_type, String message, boolean isShowQr, String[] picarrs, String content) {
        super(context);
        this.context = context;
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.price = price;
        this.isShowQr = isShowQr;
        this.good_id = good_id;
        this.message = message;
        this.good_type = good_type;
        this.picarrs = picarrs;
        if (isShowQr)
            savePictureDialog = new SavePictureDialog(getContext(), url, title, imageUrl, good_type, price, message, content);
    }

    /**
     * Attached to each platform or OnekeyShare at tap time, so it can be set at any point before
     * the user picks an item.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_share);

        // Binding must follow setContentView so the generated binder can find share_grid_view and
        // share_cancel in the inflated layout.
        ButterKnife.bind(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getWindow().setGravity(Gravity.BOTTOM);
        gridView.setAdapter(new ShareAdapter(getContext(), isShowQr));

        sp = new Platform.ShareParams();

        sp.setShareType(1);

        // This value replaces the type set just above, so every share built on sp carries type 4.
        sp.setShareType(4);

        sp.setTitle(title);
        sp.setUrl(url);
        Log.e("onCreate: ", "file:         " + url + "        goods_name:        " + title + "      imageUrl:      " + imageUrl);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(i);
                } else {
                    // Position 3 does nothing and keeps the dialog open; the other handled
                    // positions close it.
                    switch (i) {
                        case 0:
                            // WeChat friends get the app name as title and the product title as
                            // text.
                            sp.setTitle(getContext().getResources().getString(R.string.app_name));
                            sp.setText(title);
                            sp.setImageUrl(imageUrl);
                            qzone = ShareSDK.getPlatform(Wechat.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 1:
                            // Moments gets the product title in both slots, which also replaces
                            // any app-name title a prior position-0 tap left in sp.
                            sp.setTitle(title);
                            sp.setText(title);
                            sp.setImageUrl(imageUrl);
                            qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);

                            dismiss();
                            break;

                        case 2:
                            Log.e("安装了新浪微博", "安装了新浪微博");

                            // Weibo goes through a fresh OnekeyShare rather than sp, with its text
                            // built from the title followed by a fixed address.
                            OnekeyShare oks = new OnekeyShare();
                            oks.setText(title + "https://www.shop.example/");
                            oks.setImageUrl(imageUrl);
                            oks.setCallback(platformActionListener);
                            oks.setPlatform(SinaWeibo.NAME);
                            Log.i("i", "onItemClick: " + context);
                            oks.show(getContext());

                            dismiss();

                            break;

                        case 3:
                            break;

                        case 5:
                            dismiss();
                            break;
                        // Copies the share link, not the image, to the clipboard, then calls
                        // dismiss on the Http singleton and closes this dialog.
                        case 6:

                            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                                    .setText(url);
                            ToastUtils.showShort("复制成功，可以发给朋友们了。");
                            Http.getInstance().dismiss();
                            dismiss();
                            break;

                        // Closes this dialog before opening the save-picture dialog, which exists
                        // only when isShowQr was true at construction.
                        case 4:
                            dismiss();
                            if (savePictureDialog != null) {
                                savePictureDialog.show();
                            }
                            break;
                    }

                }
            }
        });
    }

    //自定义回调OnItem
    public interface SharediaOnItemClick {
        /**
         * Receives the tapped grid position in place of the built-in share handling.
         */
        void onItemClick(int position);
    }


    /**
     * Opens a OnekeyShare panel with a fixed title and image, and a callback that only logs
     * completion, failure or cancellation with the platform name.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("title标题，微信、QQ和QQ空间等平台使用http://www.mob.com");
        oks.setImageUrl("https://cdn.example/icon/file/20190717/54a80621ace9eafa272103a335523e67.jpg");

        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("微博分享成功", "     " + platform.getName());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("微博分享失败", "     " + platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("微博分享取消", "     " + platform.getName());
            }
        });

        oks.show(context);
    }
}
