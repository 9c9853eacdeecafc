/*
 * Runs a pay-by-code screen for one store. It loads the member's points and the store's name for
 * the store_id in the launching intent, then lets the user type an amount, pick a coupon and a
 * payment method, and submit an order. The amount watcher sets price and whether, the method
 * dialog sets indexs and payment, and the coupon dialog sets popId and popMoney. Changing the
 * amount drops the chosen coupon and method, and picking a coupon drops the method, so totals are
 * worked out again in that order. The pay click reads all these fields to fill the order request,
 * whose success callback passes the order number on to the cashier screen.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.GetPayInfoList;
import com.lc.cardspace.conn.GetPayInfoPost;
import com.lc.cardspace.conn.PaymentOrderActPost;
import com.lc.cardspace.dialog.PaymentMethodDialog;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.YouhuijuanPayDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

public class PaymentCodeActivity extends BaseActivity {

    @BindView(R.id.payment_code_bg)
    LinearLayout bg;
    @BindView(R.id.payment_code_refresh)
    TextView refresh;
    @BindView(R.id.payment_code_picture)
    RoundedImageView picture;
    @BindView(R.id.payment_code_name)
    TextView name;
    @BindView(R.id.payment_code_available)
    TextView available;
    @BindView(R.id.payment_code_deduction)
    TextView deduction;
    @BindView(R.id.payment_code_shop_name)
    TextView shopName;
    @BindView(R.id.payment_code_input)
    EditText input;
    @BindView(R.id.payment_code_choice)
    LinearLayout choice;
    @BindView(R.id.payment_code_pay)
    TextView pay;
    @BindView(R.id.payment_code_arrow)
    ImageView arrow;
    @BindView(R.id.payment_code_integral_click)
    LinearLayout integralClick;
    @BindView(R.id.payment_code_integral)
    EditText integralEv;
    @BindView(R.id.payment_code_max_value)
    TextView maxValue;
    @BindView(R.id.payment_code_mode_layout)
    LinearLayout modeLayout;
    @BindView(R.id.payment_code_mode)
    TextView mode;
    @BindView(R.id.payment_code_identification)
    TextView identification;
    @BindView(R.id.payment_code_money)
    TextView money;
    @BindView(R.id.payment_code_immediately)
    TextView immediately;
    @BindView(R.id.payment_code_arrow_1)
    ImageView arrow1;
    @BindView(R.id.payment_code_yhj)
    RelativeLayout rlYhj;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;

    /**
     * Available points from the member info, truncated to a whole number; the points-only and
     * combined payments check against it.
     */
    private int integrals;
    private String id;
    /**
     * Points typed in the combined-payment field; 0 while that field is empty.
     */
    private float integral;
    /**
     * Amount typed in the main input, parsed as a float; set to 0 directly when the text is
     * exactly "0.".
     */
    private float price;
    /**
     * True once the amount field holds non-blank text; the coupon, method and pay clicks all
     * require it.
     */
    private boolean whether;
    /**
     * True from confirming a method in the dialog until the next amount edit, which then hides the
     * method views and sets indexs back to 0.
     */
    private boolean payment;
    /**
     * Selected payment method: 0 none, 1 points only, 2 cash only, 3 points plus cash; the pay
     * click refuses 0.
     */
    private int indexs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view binding and the first request happen in
        // onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_payment_code);
    }

    /**
     * Loads member and store info; a result code of -1 shows the server message and closes the
     * screen, otherwise the header views are filled.
     */
    private GetPayInfoPost infoPost = new GetPayInfoPost(new AsyCallBack<GetPayInfoList>() {
        @Override
        public void onSuccess(String toast, int type, GetPayInfoList m) throws Exception {
            if (m.getCode() == -1) {
                Toast.makeText(PaymentCodeActivity.this, toast, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                name.setText(m.getMember_info().getNickname());
                // pay_points arrives as a string and may carry a fraction, so it is parsed as a
                // double and truncated: "120.5" gives 120 for integrals, while the label shows the
                // raw text. A non-numeric value makes parseDouble throw.
                double str = Double.parseDouble(m.getMember_info().getPay_points());
                integrals = (int) str;
                available.setText(m.getMember_info().getPay_points() + "积分");
                deduction.setText(m.getMember_info().getUsable_money() + "元");
                shopName.setText(m.getStore_info().getStore_name());
                GlideLoader.getInstance().get(this, m.getMember_info().getAvatar(), picture, R.mipmap.my_default_big);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            Toast.makeText(PaymentCodeActivity.this, toast, Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Binds the views first, because every later line uses bound fields. It then resets the stored
     * card money, starts the info request for the intent's store_id and tints the views through
     * ChangeUtils.
     */
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Clears the coupon amount kept in preferences; the coupon dialog callback writes the
        // chosen popMoney there later.
        BaseApplication.BasePreferences.saveCardMoney(0);
        id = getIntent().getStringExtra("store_id");
        infoPost.store_id = id;
        infoPost.execute();

        ChangeUtils.setViewBackground(bg);
        ChangeUtils.setTextColor(pay);
        ChangeUtils.setImageColor(arrow);
        ChangeUtils.setImageColor(arrow1);
        ChangeUtils.setTextColor(immediately);

        integralEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the cash part of a combined payment. If the typed points exceed the
            // amount left after the coupon, the field is cleared. That setText runs this method
            // again with empty text, which resets integral to 0, and the money label is then
            // overwritten with the truncated remainder.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    integral = Float.valueOf(s.toString());
                } else {
                    integral = 0.00f;
                }
                // Example: price 50, popMoney 10, typed 45: 40 < 45, so the field clears and 40 is
                // shown. Typing 30 instead shows 50 - 30 - 10 = 20.
                if (price - popMoney < integral) {
                    integralEv.setText("");
                    // The cast applies to price alone, so 49.8 with a coupon of 10 gives 49 - 10 =
                    // 39.
                    int max = (int) price - popMoney;
                    money.setText(UtilFormat.getInstance().formatPrice(max));
                    ToastUtils.showShort("请输入积分在 1积分 至 " + (int) price + " 积分之间");
                } else {
                    money.setText(UtilFormat.getInstance().formatPrice(price - integral - popMoney));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Normalises the typed amount, then updates price and whether. Each input.setText
            // below fires this watcher again with the corrected text before the current pass
            // continues.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    // Digits after the point: for "12.345" the point is at index 2, so 6 - 1 - 2 =
                    // 3 > 2 and the text is cut at index 5, giving "12.34", with the cursor moved
                    // to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        input.setText(s);
                        input.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    input.setText(s);
                    input.setSelection(2);
                }

                // Rejects further digits after a leading zero: "05" is cut back to "0" and this
                // pass returns, leaving the nested call fired by setText to update price.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        input.setText(s.subSequence(0, 1));
                        input.setSelection(1);
                        return;
                    }

                }
                // A method was chosen for the old amount, so the method row and points field are
                // hidden, the choose-a-method prompt comes back and indexs returns to 0; the user
                // must pick again.
                if (payment) {
                    payment = false;
                    integralClick.setVisibility(View.GONE);
                    modeLayout.setVisibility(View.INVISIBLE);
                    pay.setText("请选择支付方式");
                    indexs = 0;

                    if (s.toString().trim().length() > 0) {
                        whether = true;
                        // A two-character text starting with "0." sets price to 0 without parsing;
                        // any other non-blank text is parsed from the field's full, untrimmed
                        // text.
                        if (s.toString().trim().length() == 2) {
                            if (s.toString().startsWith("0.")) {
                                price = Float.valueOf("0");
                            } else {
                                price = Float.valueOf(input.getText().toString());
                                switch (indexs) {
                                    case 1:
                                        int max = (int) price - popMoney;
                                        money.setText("" + max);
                                        break;
                                    case 2:
                                        int max2 = (int) price - popMoney;
                                        money.setText(max2 + "");
                                        break;
                                    case 3:
                                        money.setText(UtilFormat.getInstance().formatPrice(price - integral - popMoney));
                                        break;
                                }
                            }
                        } else {
                            price = Float.valueOf(input.getText().toString());
                            switch (indexs) {
                                case 1:
                                    int max = (int) price - popMoney;
                                    money.setText("" + max);
                                    break;
                                case 2:
                                    int max2 = (int) price - popMoney;
                                    money.setText(max2 + "");
                                    break;
                                case 3:
                                    money.setText(UtilFormat.getInstance().formatPrice(price - integral - popMoney));
                                    break;
                            }

                        }
                    } else {
                        // Blank amount: with whether false, the coupon, method and pay clicks show
                        // the enter-amount toast instead.
                        whether = false;
                        integralClick.setVisibility(View.GONE);
                        modeLayout.setVisibility(View.INVISIBLE);
                        pay.setText("请选择支付方式");
                    }
                } else {
                    // No method chosen since the last edit; the amount is parsed as above, without
                    // the reset.
                    if (s.toString().trim().length() > 0) {
                        whether = true;
                        if (s.toString().trim().length() == 2) {
                            if (s.toString().startsWith("0.")) {
                                price = Float.valueOf("0");
                            } else {
                                price = Float.valueOf(input.getText().toString());
                                switch (indexs) {
                                    case 1:
                                        int max = (int) price - popMoney;
                                        money.setText("" + max);
                                        break;
                                    case 2:
                                        int max2 = (int) price - popMoney;
                                        money.setText(max2 + "");
                                        break;
                                    case 3:
                                        money.setText(UtilFormat.getInstance().formatPrice(price - integral - popMoney));
                                        break;
                                }
                            }
                        } else {
                            price = Float.valueOf(input.getText().toString());
                            switch (indexs) {
                                case 1:
                                    int max = (int) price - popMoney;
                                    money.setText("" + max);
                                    break;
                                case 2:
                                    int max2 = (int) price - popMoney;
                                    money.setText(max2 + "");
                                    break;
                                case 3:
                                    money.setText(UtilFormat.getInstance().formatPrice(price - integral - popMoney));
                                    break;
                            }
                        }
                    } else {
                        whether = false;
                        integralClick.setVisibility(View.GONE);
                        modeLayout.setVisibility(View.INVISIBLE);
                        pay.setText("请选择支付方式");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseApplication.BasePreferences.saveYHJMoney(input.getText().toString());
                popId = "";
                popMoney = 0;
                tvYhj.setText("请选择优惠券");
                Log.d("PaymentCodeActivity1111", "1");
            }
        });
    }

    /**
     * Chosen coupon id and its whole-number value; "" and 0 mean no coupon. The value is taken off
     * the amount in every total and sent with the order.
     */
    private String popId = "";
    private int popMoney = 0;
    /**
     * Order request. The pay click fills its integral and price fields before execute, and on
     * success those fields go to ShouYinActivity with type "9" and the returned order number.
     */
    private PaymentOrderActPost actPost = new PaymentOrderActPost(new AsyCallBack<PaymentOrderActPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PaymentOrderActPost.Info info) throws Exception {
            ShouYinActivity.StartActivity(PaymentCodeActivity.this, "9",
                    actPost.price, actPost.integral, info.payment_order_number);
        }
    });

    /**
     * Handles the three bound clicks. Each one first needs an entered amount (whether) and
     * otherwise shows the enter-amount toast.
     */
    @OnClick({R.id.payment_code_choice, R.id.payment_code_immediately, R.id.payment_code_yhj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payment_code_yhj: {//选择优惠券
                if (whether) {
                    // Opens the coupon dialog for this store. Picking a coupon stores its id and
                    // value, saves the value to preferences and resets the method, so the method
                    // is chosen again with the coupon applied.
                    YouhuijuanPayDialog youhuijuanPayDialog = new YouhuijuanPayDialog(this, id);
                    youhuijuanPayDialog.show();
                    youhuijuanPayDialog.setPopClick(new YouhuijuanPayDialog.popClick() {
                        @Override
                        public void popClick(String popId1, int popMoney1, String content) {
                            popId = popId1;
                            popMoney = popMoney1;
                            BaseApplication.BasePreferences.saveCardMoney(popMoney);
                            tvYhj.setText(content);
                            integralClick.setVisibility(View.GONE);
                            modeLayout.setVisibility(View.INVISIBLE);
                            indexs = 0;
                            pay.setText("请选择支付方式");
                        }
                    });
                } else {
                    ToastUtils.showShort("请输入金额");
                }
            }
            break;
            case R.id.payment_code_choice: {//进入支付方式选择
                if (whether) {
                    // The method dialog gets the current amount and selection. onAffirm records
                    // the index, sets payment and shows the views for that method, clearing the
                    // points field each time; the money label starts as the truncated amount minus
                    // the coupon.
                    new PaymentMethodDialog(PaymentCodeActivity.this, price, indexs) {
                        @Override
                        public void onAffirm(int index) {
                            indexs = index;
                            payment = true;
                            switch (index) {
                                case 1:
                                    pay.setText("积分支付");
                                    modeLayout.setVisibility(View.VISIBLE);
                                    integralClick.setVisibility(View.GONE);
                                    mode.setText("需支付积分");
                                    identification.setVisibility(View.GONE);
                                    integralEv.setText("");
                                    int max = (int) price - popMoney;
                                    money.setText("" + max);
                                    break;
                                case 2:
                                    pay.setText("人民币支付");
                                    modeLayout.setVisibility(View.VISIBLE);
                                    integralClick.setVisibility(View.GONE);
                                    mode.setText("需支付金额");
                                    identification.setVisibility(View.VISIBLE);
                                    int max2 = (int) price - popMoney;
                                    money.setText(UtilFormat.getInstance().formatPrice(max2));
                                    integralEv.setText("");
                                    break;
                                case 3:
                                    pay.setText("组合支付");
                                    modeLayout.setVisibility(View.VISIBLE);
                                    integralClick.setVisibility(View.VISIBLE);
                                    mode.setText("需支付金额");
                                    identification.setVisibility(View.VISIBLE);
                                    // The combined-payment hint shows the truncated amount as the
                                    // points limit, e.g. 49.8 gives 49, without taking off the
                                    // coupon.
                                    maxValue.setText("最少1积分，最大" + ((int) price) + "积分,\r\n剩余部分，可用现金支付");
                                    int max3 = (int) price - popMoney;
                                    money.setText(UtilFormat.getInstance().formatPrice(max3));
                                    integralEv.setText("");
                                    break;
                            }
                        }
                    }.show();
                } else {
                    ToastUtils.showShort("请输入金额");
                }
            }
            break;

            case R.id.payment_code_immediately: {//立即支付
                if (whether) {
                    if (indexs != 0) {
                        switch (indexs) {
                            case 1:
                                // Points only: needs (int) price - popMoney points. For example,
                                // 49.8 with a coupon of 10 needs 39, and the order is sent with 39
                                // points and a cash price of "0.00".
                                if (integrals >= (int) price - popMoney) {
                                    actPost.integral = "" + ((int) price - popMoney);
                                    actPost.price = "0.00";
                                } else {
                                    ToastUtils.showShort("账户可用积分不足");
                                    return;
                                }
                                break;
                            case 2:
                                actPost.integral = "0";
                                // Cash only: the float amount minus the coupon is formatted, so
                                // 49.8 with a coupon of 10 gives 39.8 before formatting.
                                actPost.price = UtilFormat.getInstance().formatPrice(price - popMoney);
                                break;
                            case 3:
                                // Combined: an empty points field is refused. Otherwise the typed
                                // points are truncated for the balance check and the order, and
                                // the cash part is price - integral - popMoney, e.g. 50 - 20 - 5 =
                                // 25 before formatting.
                                if (integralEv.getText().toString().equals("")) {
                                    ToastUtils.showShort("请输入积分");
                                    return;
                                }
                                if (integrals >= (int) integral) {
                                    actPost.integral = "" + (int) integral;
                                    actPost.price = UtilFormat.getInstance().formatPrice(price - Float.valueOf(integral) - popMoney);
                                } else {
                                    ToastUtils.showShort("账户可用积分不足");
                                    return;
                                }
                                break;
                        }
                        // Coupon value, coupon id and store id are set for every method just
                        // before the request is sent.
                        actPost.coupon = popMoney + "";
                        actPost.coupon_id = popId;
                        actPost.store_id = id;
                        actPost.execute();
                    } else {
                        ToastUtils.showShort("请选择支付方式");
                    }
                } else {
                    ToastUtils.showShort("请输入金额");
                }
            }
            break;
        }
    }
}
