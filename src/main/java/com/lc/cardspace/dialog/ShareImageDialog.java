/*
 * Shows the same bottom share grid as ShareDialog but shares only an image, whose URL is given at
 * construction. onCreate builds a Platform.ShareParams of type SHARE_IMAGE. A tap on the WeChat or
 * Moments position sets the image URL and passes the params to that platform, reporting results to
 * the listener from setPlatformActionListener. Other positions show a notice, copy the image URL
 * or just close the dialog.
 */
package com.lc.cardspace.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShareAdapter;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.AppAdaptGrid;

/**
 * 分享的对话框
 */

public class ShareImageDialog extends BaseDialog {

    private Platform qzone;
    private Platform.ShareParams sp;
    private PlatformActionListener platformActionListener;

    private String imageUrl = "";//分享图片
    /**
     * Not changed inside this class, so the grid adapter gets false unless a caller sets this
     * field before the dialog is created.
     */
    public boolean isShowQr = false;

    /**
     * Private and not assigned in this class, so taps reach the switch below.
     */
    private SharediaOnItemClick sharediaOnItemClick;

    @BindView(R.id.share_grid_view)
    AppAdaptGrid gridView;

    @BindView(R.id.share_cancel)
    TextView cancel;

    public ShareImageDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_share);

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
        // Only the image URL is added later; no title, text or link is set for image shares.
        sp.setShareType(Platform.SHARE_IMAGE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(i);
                } else {
                    // Positions 2 and 3 only show a coming-soon toast and leave the dialog open.
                    switch (i) {
                        case 0://微信
                            sp.setImageUrl(imageUrl);
                            qzone = ShareSDK.getPlatform(Wechat.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 1://朋友圈
                            sp.setImageUrl(imageUrl);
                            qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 2:
                            ToastUtils.showShort("敬请期待");

                            break;
                        case 3:
                            ToastUtils.showShort("敬请期待");
                            break;
                        // Copies the image URL itself, then calls dismiss on the Http singleton
                        // and closes this dialog.
                        case 4:
                            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                                    .setText(imageUrl);
                            ToastUtils.showShort("复制成功，可以发给朋友们了。");
                            Http.getInstance().dismiss();
                            dismiss();
                            break;
                        case 5:
                            dismiss();
                            break;
                    }

                }
            }
        });
    }

    //自定义回调OnItem
    public interface SharediaOnItemClick {
        /**
         * Same shape as ShareDialog's callback: it receives the tapped grid position.
         */
        void onItemClick(int position);
    }
}
