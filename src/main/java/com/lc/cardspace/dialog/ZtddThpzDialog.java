/*
 * Shows a pickup voucher for a PrivateStoreItem: the pickup code as text, a QR code and a barcode
 * both made from that code, and lines for store, goods and amount paid. The constructor binds the
 * views, fills the texts, draws both images and then recolours each line through
 * MoneyUtils.setStartColor; of the tappable views, only the close view does anything.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.PrivateStoreItem;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.QRCodeUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ZtddThpzDialog extends BaseDialog {

    @BindView(R.id.good_attribut_qrcode)
    ImageView qrcode;
    @BindView(R.id.ztdd_dia_address)
    TextView mZtddDiaAddress;
    @BindView(R.id.ztdd_dia_time)
    TextView mZtddDiaTime;
    @BindView(R.id.ztdd_dia_good)
    TextView mZtddDiaGood;
    @BindView(R.id.ztdd_dia_money)
    TextView mZtddDiaMoney;
    @BindView(R.id.good_attribut_thm)
    TextView thm;
    @BindView(R.id.good_attribut_hcode)
    ImageView hcode;
    public ZtddThpzDialog(Context context, PrivateStoreItem item) {
        super(context);
        setContentView(R.layout.ztdd_ztpz);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // Binding has to follow setContentView, since the annotated fields are looked up in that
        // content.
        ButterKnife.bind(ZtddThpzDialog.this);
        thm.setText("提货码:  "+item.documentTitle);
        mZtddDiaAddress.setText("自提门店:  "+item.address_name);
        mZtddDiaGood.setText("商品信息:  "+item.good_name+"等1件商品");
        mZtddDiaMoney.setText("实付金额:  "+item.good_price+"元");
        // A failure while making the QR bitmap is only printed, leaving the image view as the
        // layout set it; the barcode call below sits outside this try, so an exception there
        // leaves the constructor.
        try {
            // Width and height both go through the same scale helper call, so the QR image is
            // square.
            Bitmap bitmap = QRCodeUtil.Create2DCode(item.documentTitle, ScaleScreenHelperFactory.getInstance().getWidthHeight(280), ScaleScreenHelperFactory.getInstance().getWidthHeight(280));
            qrcode.setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
        hcode.setImageBitmap(QRCodeUtil.creatBarcode(context, item.documentTitle, ScaleScreenHelperFactory.getInstance().getWidthHeight(600), ScaleScreenHelperFactory.getInstance().getWidthHeight(119), false));
        // Each line is recoloured after its text is set and read back; mZtddDiaTime gets no text
        // here, so its text is whatever the layout supplies.
        mZtddDiaAddress.setText(MoneyUtils.setStartColor(context,mZtddDiaAddress.getText().toString(),6,R.color.s20));
        mZtddDiaTime.setText(MoneyUtils.setStartColor(context,mZtddDiaTime.getText().toString(),5,R.color.s20));
        mZtddDiaGood.setText(MoneyUtils.setStartColor(context,mZtddDiaGood.getText().toString(),5,R.color.s20));
        mZtddDiaMoney.setText(MoneyUtils.setStartColor(context,mZtddDiaMoney.getText().toString(),5,R.color.s20));
    }

    /**
     * Taps on the four info lines also arrive here but match no case, so only the close view has
     * an effect.
     */
    @OnClick({R.id.ztdd_dia_address, R.id.ztdd_dia_time, R.id.ztdd_dia_good, R.id.ztdd_dia_money, R.id.good_attribut_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.good_attribut_close:
                dismiss();
                break;
        }
    }
}
