/*
 * Centered dialog that shows a shop's QR image, loaded from the qr address through GlideLoader,
 * together with the shop name. All setup happens in the constructor, and touching outside closes
 * the dialog.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.zcx.helper.glide.GlideLoader;

/**
 * 店铺二维码
 */

public class ShopQrDialog extends BaseDialog {

    @BindView(R.id.shop_qr_shopqr)
    ImageView mShopQrShopqr;
    @BindView(R.id.shop_qr_shopname)
    TextView mShopQrShopname;

    public ShopQrDialog(Context context, String qr, String shopname) {
        super(context);
        setContentView(R.layout.shop_qr);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // Binding follows setContentView so both views exist before Glide and setText use them.
        ButterKnife.bind(this);
        GlideLoader.getInstance().get(context, qr, mShopQrShopqr);
        mShopQrShopname.setText(shopname);
    }
}
