/*
 * Prize dialog shown after a lottery win: it shows the prize picture and title and lets the user
 * claim the prize by sending a shipping address for the winning order. The constructor inflates
 * the layout, binds views with ButterKnife and copies the order id, plus any address already on
 * the result, into the shared LotterySetAddressPost request. Picking an address through
 * AddressActivity overwrites the address id in that same request, and confirming sends it. The
 * dialog closes itself only when the reply code is 0.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.activity.MyLuckDrawActivity;
import com.lc.cardspace.conn.LotteryHomePost;
import com.lc.cardspace.conn.LotteryResultPost;
import com.lc.cardspace.conn.LotterySetAddressPost;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.Info;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

public class LetteryGoodDialog extends BaseDialog {
    @BindView(R.id.lettery_good_iv)
    ImageView mLetteryGoodIv;
    @BindView(R.id.lettery_good_goodname)
    TextView mLetteryGoodGoodname;
    @BindView(R.id.lettery_good_szdz)
    TextView mLetteryGoodSzdz;
    @BindView(R.id.lettery_good_namephone)
    TextView mLetteryGoodNamephone;
    @BindView(R.id.lettery_good_chooseadd)
    ImageView mLetteryGoodChooseadd;
    @BindView(R.id.lettery_good_address)
    TextView mLetteryGoodAddress;
    @BindView(R.id.lettery_good_back)
    TextView mLetteryGoodBack;
    @BindView(R.id.lettery_good_confirm)
    TextView mLetteryGoodConfirm;
    /**
     * Kept from the constructor and used to start MyLuckDrawActivity.
     */
    private Context mContext;
    @BindView(R.id.lettery_good_noaddress)
    LinearLayout mLetteryGoodNoaddress;
    @BindView(R.id.lettery_good_hasaddress)
    LinearLayout mLetteryGoodHasaddress;
    @BindView(R.id.lettery_good_dismiss)
    ImageView mLetteryGoodDismiss;

    public LetteryGoodDialog(Context context, LotteryResultPost.Info info, LotteryHomePost.Prize prize) {
        super(context);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.dialog_lettery_good);
        mContext = context;
        ButterKnife.bind(this);
        GlideLoader.getInstance().get(mContext, prize.file, mLetteryGoodIv);
        mLetteryGoodGoodname.setText("恭喜您,抽中" + prize.prize_title);
        // lotterySetAddressPost is a field initializer, which runs before this constructor body,
        // so it already exists here.
        lotterySetAddressPost.activity_order_id = info.order_id;
        // Only one of the two address panels is made visible here. When an address exists, its id
        // is preset, so confirming works without a new pick.
        if (info.address != null) {//有收获地址情况
            mLetteryGoodHasaddress.setVisibility(View.VISIBLE);
            lotterySetAddressPost.member_address_id = info.address.member_address_id;
            mLetteryGoodNamephone.setText(info.address.name + "  " + info.address.phone);
            mLetteryGoodAddress.setText(info.address.province + info.address.city + info.address.area + info.address.street + info.address.address);
        } else {//没有收获地址情况
            mLetteryGoodNoaddress.setVisibility(View.VISIBLE);
        }

        setBroad();
    }

    @OnClick({R.id.lettery_good_szdz, R.id.lettery_good_chooseadd, R.id.lettery_good_back, R.id.lettery_good_confirm, R.id.lettery_good_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lettery_good_szdz:
            case R.id.lettery_good_chooseadd://选择收货地址
                // The callback runs later; a null address leaves the visible panel and the stored
                // address id unchanged.
                AddressActivity.StartActivity(getContext(), new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address address) {
                        if (address != null) {
                            mLetteryGoodNoaddress.setVisibility(View.GONE);
                            mLetteryGoodHasaddress.setVisibility(View.VISIBLE);
                            lotterySetAddressPost.member_address_id = address.member_address_id;
                            mLetteryGoodNamephone.setText(address.name + "  " + address.phone);
                            mLetteryGoodAddress.setText(address.province + address.city + address.area + address.street+ address.address);

                        }
                    }
                });
                break;
            case R.id.lettery_good_back://我的抽奖
                // Closes first, then opens the user's draw list using the constructor's context.
                dismiss();
                mContext.startActivity(new Intent(mContext, MyLuckDrawActivity.class));
                break;
            case R.id.lettery_good_confirm://确认领奖
                // Sends whatever order id and address id the request holds right now; the dialog
                // stays open until the reply arrives.
                lotterySetAddressPost.execute();
                break;
            case R.id.lettery_good_dismiss://关闭
                dismiss();
                break;
        }
    }

    /**
     * Shared request object: the constructor and the address callback fill its fields, and the
     * confirm button sends it. On success the server message is shown, and only code 0 closes the
     * dialog, so other codes leave it open for another try.
     */
    private LotterySetAddressPost lotterySetAddressPost = new LotterySetAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if(info.code==0)
                dismiss();
        }
    });

}
