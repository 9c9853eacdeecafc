/*
 * Displays a share-code card whose views are bound in the constructor, so the dialog is ready
 * before show is called. The soft keyboard is kept from resizing the window, and tapping either
 * the look button or the delete icon closes the dialog.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;

/**
 * 分享口令的对话框
 */

public class SharePasswordDialog extends BaseDialog {

    @BindView(R.id.share_psw_goodiv)
    ImageView mSharePswGoodiv;
    @BindView(R.id.share_psw_avatar)
    ImageView mSharePswAvatar;
    @BindView(R.id.share_psw_nickname)
    TextView mSharePswNickname;
    @BindView(R.id.share_psw_goodsname)
    TextView mSharePswGoodsname;
    @BindView(R.id.share_psw_price)
    TextView mSharePswPrice;
    @BindView(R.id.share_psw_look)
    TextView mSharePswLook;
    @BindView(R.id.share_psw_delete)
    ImageView mSharePswDelete;

    public SharePasswordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share_passsword);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.getAttributes();
        //设置键盘显示的位置
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    /**
     * Both ids route here and the clicked view is ignored; the generated binder wraps each view in
     * a debouncing listener.
     */
    @OnClick({R.id.share_psw_look, R.id.share_psw_delete})
    public void onClick(View view) {
        dismiss();
    }
}
