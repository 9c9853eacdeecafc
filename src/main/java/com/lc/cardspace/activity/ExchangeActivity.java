/*
 * Confirms an exchange of one points goods: it shows the goods from the "info" extra, lets the
 * user pick an address and a quantity, and places the order with PriceExchangeGoodPost. Totals are
 * the unit points and unit cash times the quantity, computed with BigDecimal. When the cash total
 * is zero, the order is sent with a pay password entered in KeyboardDialog. Otherwise it is sent
 * without one, and the answer's order number goes to JfShouYinActivity. RechargeTypePost and
 * SecurityType events keep passType current for that dialog.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.PriceExchangeGoodPost;
import com.lc.cardspace.conn.RechargeTypePost;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.IntegralGoodInfo;
import com.lc.cardspace.eventbus.SecurityType;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分兑换: the receiver's address, the points goods and how many, then "立即兑换" places the order
 * (PriceExchangeGoodPost). Goods paid in points alone are paid at once with the pay password;
 * goods that also cost cash go on to the points cashier, JfShouYinActivity.
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener {

    /** Opens the exchange of one points goods (as IntegralGoodDetailsActivity loaded it). */
    public static void StartActivity(Context context, IntegralGoodInfo info) {
        // The goods travels in the "info" extra that onAsyLayoutInit reads back.
        context.startActivity(new Intent(context, ExchangeActivity.class).putExtra("info", info));
    }

    private IntegralGoodInfo goodInfo;
    private Address address;
    /**
     * Starts at 1; minus stops at 1, and plus has no upper limit here.
     */
    private int number = 1;
    /**
     * Left at "1" until RechargeTypePost answers.
     */
    private String passType = "1";
    private KeyboardDialog keyboardDialog;
    private TextView numberView;
    private TextView totalView;

    /** Only for has_pay_password, which the password dialog needs. */
    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;
        }
    });

    private PriceExchangeGoodPost exchangePost = new PriceExchangeGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code != 0) {
                // On failure an open dialog stays up with its entry cleared, so the password can
                // be typed again.
                if (keyboardDialog != null && keyboardDialog.isShowing()) {
                    keyboardDialog.clearPassWord();
                }
                return;
            }
            if (keyboardDialog != null && keyboardDialog.isShowing()) {
                keyboardDialog.dismiss();
            }
            // Branches on the current cash total, the same test submit used to decide whether to
            // ask for a password.
            if (totalPrice().signum() > 0) {
                // The cashier gets data.order_number when present, otherwise the answer's result
                // string.
                String orderNumber = info.data != null && !TextUtils.isEmpty(info.data.order_number) ? info.data.order_number : info.result;
                JfShouYinActivity.StartActivity(context, orderNumber, totalPrice().toPlainString(), totalIntegral().toPlainString());
            } else {
                // A points-only order is finished here: the exchange record opens, and the goods
                // details screen and this one close.
                setBroad(2);
                startActivity(new Intent(context, IntegralRecordActivity.class));
                ActivityStack.finishActivity(IntegralGoodDetailsActivity.class);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_exchange);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Registered before the missing-extra check, so even the early finish below ends in the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName("确认兑换");
        goodInfo = (IntegralGoodInfo) getIntent().getSerializableExtra("info");
        if (goodInfo == null) {
            finish();
            return;
        }
        // The first advert picture, or an empty string when the goods has none.
        String picture = goodInfo.advertItem.list.isEmpty() ? "" : goodInfo.advertItem.list.get(0).picUrl;
        GlideLoader.getInstance().get(context, picture, (ImageView) findViewById(R.id.exchange_image));
        ((TextView) findViewById(R.id.exchange_name)).setText(goodInfo.integral_name);
        TextView unit = findViewById(R.id.exchange_price);
        // The unit line is the price of one piece; with a cash price of "0" or empty it reads as
        // points alone, e.g. "120积分".
        unit.setText(priceText(number(goodInfo.integral), number(goodInfo.price)));
        ChangeUtils.setTextColor(unit);
        numberView = findViewById(R.id.exchange_number);
        totalView = findViewById(R.id.exchange_total);
        ChangeUtils.setTextColor(totalView);
        TextView submit = findViewById(R.id.exchange_submit);
        ChangeUtils.setViewBackground(submit);
        int[] clickable = {R.id.exchange_address, R.id.exchange_minus, R.id.exchange_add, R.id.exchange_submit};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        showAddress();
        showNumber();
        rechargeTypePost.type = "0";
        // Only passType is taken from the answer. The order can be placed before it arrives, in
        // which case the default "1" is used.
        rechargeTypePost.execute(context, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_address:
                AddressActivity.StartActivity(context, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address chosen) {
                        address = chosen;
                        showAddress();
                    }
                });
                break;
            case R.id.exchange_minus:
                if (number > 1) {
                    number--;
                    showNumber();
                }
                break;
            case R.id.exchange_add:
                number++;
                showNumber();
                break;
            case R.id.exchange_submit:
                if (Utils.notFastClick()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    private void showAddress() {
        TextView name = findViewById(R.id.exchange_address_name);
        TextView detail = findViewById(R.id.exchange_address_detail);
        if (address == null) {
            name.setText("请选择收货地址");
            detail.setVisibility(View.GONE);
        } else {
            name.setText(address.name + "  " + address.phone);
            detail.setVisibility(View.VISIBLE);
            detail.setText(address.province + address.city + address.area + address.street + address.address);
        }
    }

    private void showNumber() {
        numberView.setText(String.valueOf(number));
        // Totals are redrawn on every quantity change.
        totalView.setText(priceText(totalIntegral(), totalPrice()));
    }

    private void submit() {
        // An address is required; nothing is sent without one.
        if (address == null) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        exchangePost.integral_id = goodInfo.id;
        exchangePost.number = String.valueOf(number);
        exchangePost.name = address.name;
        exchangePost.phone = address.phone;
        exchangePost.province = address.province;
        exchangePost.city = address.city;
        exchangePost.area = address.area;
        exchangePost.street = address.street;
        exchangePost.address = address.address;
        // Coordinates are sent as the text of the address's lat and lng.
        exchangePost.lat = String.valueOf(address.lat);
        exchangePost.lng = String.valueOf(address.lng);
        if (totalPrice().signum() > 0) {
            // The cash part is paid at the cashier, which asks for the password itself.
            exchangePost.pay_pass = null;
            exchangePost.execute();
            return;
        }
        // The points total goes to the dialog as plain text: three pieces at 120 points give
        // "360".
        keyboardDialog = new KeyboardDialog(context, passType, "0", "0", totalIntegral().toPlainString(), "11");
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // pay_pass is set only once the password is typed, and the same post object is
                // sent again on each retry.
                exchangePost.pay_pass = password;
                exchangePost.execute();
            }

            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        }).show();
    }

    private BigDecimal totalIntegral() {
        // BigDecimal keeps the product exact: a price of "5.5" for three pieces gives 16.5, not a
        // rounded double.
        return number(goodInfo.integral).multiply(new BigDecimal(number));
    }

    private BigDecimal totalPrice() {
        return number(goodInfo.price).multiply(new BigDecimal(number));
    }

    /** "120积分", or "120积分+¥5.00" when the goods also costs cash. */
    private static String priceText(BigDecimal integral, BigDecimal price) {
        // stripTrailingZeros turns "120.00" into 1.2E+2, and toPlainString prints it as "120", so
        // whole points show without decimals or an exponent.
        String text = integral.stripTrailingZeros().toPlainString() + "积分";
        if (price.signum() > 0) {
            text += "+¥" + Utils.keepTwoDecimalPlaces(price.doubleValue());
        }
        return text;
    }

    private static BigDecimal number(String text) {
        try {
            // Empty or unreadable text counts as zero, so an unreadable cash price makes the goods
            // look points-only and takes the password path.
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A pay password was just set. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        passType = "1";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAsyLayoutInit.
        EventBus.getDefault().unregister(this);
    }
}
