/*
 * Bottom-anchored share sheet. onCreate fills a grid with share targets, wires a cancel button and
 * prepares one Platform.ShareParams carrying the app name and url. It then maps taps on grid
 * positions to actions. If a SharediaOnItemClick was passed in, every tap goes to it instead.
 * Otherwise positions 0 and 1 share through ShareSDK's Wechat and WechatMoments platforms, 4
 * copies the url to the clipboard, and 5 and 6 only close. Values from setters are read at
 * different times: isShowQr when onCreate builds the adapter, type and the action listener at tap
 * time.
 */
package com.lc.cardspace.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ShareAdapter;
import com.zcx.helper.view.AppAdaptGrid;

public class NormalShareDialog extends BaseDialog {
    @BindView(R.id.share_grid_view)
    AppAdaptGrid gridView;
    @BindView(R.id.share_cancel)
    TextView cancel;
    private Platform.ShareParams sp;
    private Platform qzone;
    private String url = "";
    private String imageUrl = "";
    private String title = "";
    private PlatformActionListener platformActionListener;
    /**
     * Chooses the shared image: 1 picks R.mipmap.newlogo and any other value picks
     * R.mipmap.invite. It is read at tap time, so it may change after the dialog is shown.
     */
    private int type = 0;
    public void setType(int type){
        this.type = type;
    }
    /**
     * Passed to ShareAdapter only in onCreate, so it must be set before the dialog is first shown.
     */
    public boolean isShowQr = false;

   public void setPlatformActionListener( PlatformActionListener platformActionListener){
       this.platformActionListener = platformActionListener;
   }
    /**
     * Only the four-argument constructor assigns this.
     */
    private Context mContext;

    public NormalShareDialog(Context context) {
        super(context);
    }
    public NormalShareDialog(Context context,SharediaOnItemClick onItemClick) {
        super(context);
        this.sharediaOnItemClick = onItemClick;
    }
    public NormalShareDialog(Context context,String url) {
        super(context);
        this.url = url;
    }

    public NormalShareDialog(Context context, String url,String imageUrl,String title) {
        super(context);
        mContext = context;
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
    }
    /**
     * Non-null only when given to the two-argument constructor; when set, it replaces the built-in
     * share handling entirely.
     */
    private SharediaOnItemClick sharediaOnItemClick;
    public interface SharediaOnItemClick{
        void onItemClick(int position);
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
        gridView.setAdapter(new ShareAdapter(getContext(),isShowQr));
        // Built once per onCreate and reused by every tap, so each share case sets the title and
        // text it needs rather than relying on values left by an earlier tap.
        sp = new Platform.ShareParams();
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setTitle(getContext().getResources().getString(R.string.app_name));
        sp.setUrl(url);
        Log.e("onCreate: ", "file:" +url+ "goods_name:"+title+"imageUrl:"+imageUrl);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With a callback, a tap neither shares nor dismisses here; closing is then up to
                // the callback.
                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(i);
                }else {
                    // Positions with no case here do nothing and leave the dialog open.
                    switch (i) {
                        case 0:
                            // Reset to the app name because case 1 writes the goods title into the
                            // same shared params.
                            sp.setTitle(getContext().getResources().getString(R.string.app_name));
                            sp.setText(title);
                            // type 1 gives newlogo; any other type, including the default 0, gives
                            // invite.
                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), type == 1?R.mipmap.newlogo:R.mipmap.invite);
                            sp.setImageData(bitmap);
                            qzone = ShareSDK.getPlatform(Wechat.NAME);
                            // Share results arrive through the listener last given to
                            // setPlatformActionListener, read at this moment.
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 1:
                            sp.setTitle(title);
                            sp.setText(title);
                            Bitmap bitmap1 = BitmapFactory.decodeResource(getContext().getResources(), type == 1?R.mipmap.newlogo:R.mipmap.invite);
                            sp.setImageData(bitmap1);
                            qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 4:
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the url field, which stays empty for the constructors that do
                            // not take a url.
                            cm.setText(url);
                            ToastUtils.showShort("复制成功，可以发给朋友们了。");
                            dismiss();
                            break;
                        case 5:
                            dismiss();
                            break;
                        case 6:
                            dismiss();
                            break;
                    }
                }
            }
        });
    }


}
