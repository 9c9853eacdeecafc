/*
 * Loads the product and the user's points through cardPayPost. It then lets the user pick one of
 * three pay modes and works out what each costs. The answer fills points and total (price times
 * num) and sets loaded. showTotal redraws the amount whenever the mode or the typed points change.
 * pay checks the chosen mode against points and total, then passes the cash part, the points and
 * the order details to CardCashActivity. Amounts stay in BigDecimal and become double only when
 * formatted.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CardPayPost;
import com.lc.cardspace.entity.CardPayBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.math.BigDecimal;

/**
 * 确认支付 for a recharge (type "1", from DirectDetailActivity, with the account to top up) or a
 * card (type "2", from CarmelDetailActivity): shows the product and the user's points, lets the
 * user pay in cash, in points or in points plus cash (1 积分 = 1 元), and hands the order to
 * CardCashActivity (cash type 1) to be paid.
 */
public class CardPayActivity extends BaseActivity {

    @BindView(R.id.cp_picture)
    RoundedImageView cpPicture;
    @BindView(R.id.cp_name)
    TextView cpName;
    @BindView(R.id.cp_available)
    TextView cpAvailable;
    @BindView(R.id.cp_deduction)
    TextView cpDeduction;
    @BindView(R.id.cp_logo)
    ImageView cpLogo;
    @BindView(R.id.cp_title)
    TextView cpTitle;
    @BindView(R.id.cp_price)
    TextView cpPrice;
    @BindView(R.id.cp_old)
    TextView cpOld;
    @BindView(R.id.cp_discount)
    TextView cpDiscount;
    @BindView(R.id.cp_pay)
    TextView cpPay;
    @BindView(R.id.cp_arrow)
    ImageView cpArrow;
    @BindView(R.id.cp_choice)
    LinearLayout cpChoice;
    @BindView(R.id.cp_integral)
    EditText cpIntegral;
    @BindView(R.id.cp_max_value)
    TextView cpMaxValue;
    @BindView(R.id.cp_integral_click)
    LinearLayout cpIntegralClick;
    @BindView(R.id.cp_mode)
    TextView cpMode;
    @BindView(R.id.cp_identification)
    TextView cpIdentification;
    @BindView(R.id.cp_money)
    TextView cpMoney;
    @BindView(R.id.cp_mode_layout)
    LinearLayout cpModeLayout;
    @BindView(R.id.cp_immediately)
    TextView cpImmediately;
    @BindView(R.id.cp_num)
    TextView cpNum;

    /**
     * Indexed by payType - 1, so dialog row which selects pay type which + 1.
     */
    private static final String[] MODES = {"现金支付", "积分支付", "积分+现金支付"};

    /**
     * Goods id, count, product type and top-up account, all read from the intent in
     * onAsyLayoutInit.
     */
    private int id;
    private int num;
    private String type;
    private String account;
    /** 1 cash, 2 points, 3 points plus cash (CardAmountPost's pay_type). */
    private int payType = 1;
    /** The order's total in yuan, and the user's points. */
    private BigDecimal total = BigDecimal.ZERO;
    /**
     * Zero until the answer arrives, so every limit stays zero before then.
     */
    private BigDecimal points = BigDecimal.ZERO;
    /**
     * Set once the answer is shown; pay does nothing before that, while total is still zero.
     */
    private boolean loaded;

    private CardPayPost cardPayPost = new CardPayPost(new AsyCallBack<CardPayBean>() {
        @Override
        public void onSuccess(String toast, int what, CardPayBean bean) throws Exception {
            if (bean.code != 0 || bean.result == null) {
                ToastUtils.showShort(bean.message);
                return;
            }
            CardPayBean.ResultBean.MemberBean member = bean.result.member;
            if (member != null) {
                GlideLoader.getInstance().get(context, member.avatar, cpPicture);
                cpName.setText(member.nickname);
                // number turns a missing or malformed value into zero instead of throwing.
                points = number(member.pay_points);
                cpAvailable.setText("可用积分：" + points.stripTrailingZeros().toPlainString());
            }
            CardPayBean.ResultBean.GoodsBean goods = bean.result.goods;
            if (goods != null) {
                // Uses head_img when good_img is empty.
                GlideLoader.getInstance().get(context, TextUtils.isEmpty(goods.good_img) ? goods.head_img : goods.good_img, cpLogo);
                // A title passed in the intent wins over the product's own title.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    cpTitle.setText(goods.title);
                }
                BigDecimal price = number(goods.price);
                BigDecimal old = number(goods.price_y);
                cpPrice.setText("¥" + Utils.money2points(goods.price));
                // The old price and saving show only when the old price is higher: 100 before and
                // 80 now gives a saving of 20.
                if (old.compareTo(price) > 0) {
                    cpOld.setText("¥" + Utils.money2points(goods.price_y));
                    MoneyUtils.setLine(cpOld);
                    cpDiscount.setText("立省" + Utils.keepTwoDecimalPlaces(old.subtract(price).doubleValue()) + "元");
                } else {
                    cpOld.setVisibility(View.GONE);
                    cpDiscount.setVisibility(View.GONE);
                }
                // The price of one times the count: 49.5 with num 2 gives 99.0.
                total = price.multiply(new BigDecimal(num));
            }
            // Written after points and total are set, because maxIntegral reads both.
            cpDeduction.setText("1积分抵1元，最多可抵" + maxIntegral() + "积分");
            loaded = true;
            showTotal();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_card_pay);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("确认支付");
        id = getIntent().getIntExtra("id", 0);
        // A missing count means one item.
        num = getIntent().getIntExtra("num", 1);
        type = getIntent().getStringExtra("type");
        account = getIntent().getStringExtra("account");
        cpTitle.setText(getIntent().getStringExtra("title"));
        cpNum.setText("x" + num);
        // Starts in cash mode, with the points box hidden.
        cpPay.setText(MODES[0]);
        cpIntegralClick.setVisibility(View.GONE);
        ChangeUtils.setTextColor(cpPrice);
        ChangeUtils.setTextColor(cpMoney);
        ChangeUtils.setTextColor(cpIdentification);
        ChangeUtils.setViewBackground(cpImmediately);
        // Every edit of the points box redraws the amount due.
        cpIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });
        cardPayPost.goods_id = id;
        cardPayPost.type = type;
        cardPayPost.execute();
    }

    @OnClick({R.id.cp_choice, R.id.cp_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cp_choice:
                // The chosen row goes through setPayType, which also updates the label, the points
                // box and the total.
                new AlertDialog.Builder(this)
                        .setTitle("选择支付方式")
                        .setItems(MODES, (dialog, which) -> setPayType(which + 1))
                        .show();
                break;
            case R.id.cp_immediately:
                // Guards against opening the cashier twice from quick taps.
                if (Utils.notFastClick()) {
                    pay();
                }
                break;
            default:
                break;
        }
    }

    private void setPayType(int payType) {
        this.payType = payType;
        cpPay.setText(MODES[payType - 1]);
        // The points box is shown only for points plus cash.
        cpIntegralClick.setVisibility(payType == 3 ? View.VISIBLE : View.GONE);
        cpMaxValue.setText("最多可用" + maxIntegral() + "积分");
        showTotal();
    }

    /** Points the user may put in: no more than owned and no more than the order's total. */
    private String maxIntegral() {
        // The smaller of points and total, cut to whole points: 150.7 points on a 99.5 total gives
        // 99.
        BigDecimal max = points.min(total).setScale(0, BigDecimal.ROUND_DOWN);
        return max.toPlainString();
    }

    /** The points typed for points plus cash, 0 when empty. */
    private BigDecimal typedIntegral() {
        // Empty or non-numeric text counts as 0, and fractions are dropped, so "12.8" gives 12.
        return number(cpIntegral.getText().toString().trim()).setScale(0, BigDecimal.ROUND_DOWN);
    }

    /** The bottom line: what is paid in the chosen way. */
    private void showTotal() {
        switch (payType) {
            case 2:
                cpMode.setText("需支付：");
                cpIdentification.setText("");
                // Paying in points alone rounds the total up to whole points: 99.5 needs 100.
                cpMoney.setText(total.setScale(0, BigDecimal.ROUND_UP).toPlainString() + "积分");
                break;
            case 3:
                // Capped at the total so the cash part shown is never negative. Example: total
                // 99.5 with 30 typed shows 30 points plus 69.5.
                BigDecimal integral = typedIntegral().min(total);
                cpMode.setText("需支付：");
                cpIdentification.setText(integral.toPlainString() + "积分+¥");
                cpMoney.setText(Utils.keepTwoDecimalPlaces(total.subtract(integral).doubleValue()));
                break;
            default:
                cpMode.setText("需支付：");
                cpIdentification.setText("¥");
                cpMoney.setText(Utils.keepTwoDecimalPlaces(total.doubleValue()));
                break;
        }
    }

    /** Checks the points, then opens the cashier for a new order (cash type 1). */
    private void pay() {
        // Nothing is ordered before the product and points have loaded.
        if (!loaded) {
            return;
        }
        String price;
        String integral;
        if (payType == 2) {
            // The same rounded-up figure that showTotal displayed for this mode.
            BigDecimal need = total.setScale(0, BigDecimal.ROUND_UP);
            if (points.compareTo(need) < 0) {
                ToastUtils.showShort("积分不足");
                return;
            }
            price = "0";
            integral = need.toPlainString();
        } else if (payType == 3) {
            BigDecimal typed = typedIntegral();
            // Zero or no points are refused in this mode.
            if (typed.signum() <= 0) {
                ToastUtils.showShort("请输入积分");
                return;
            }
            // Held to maxIntegral, so with 50 points on a 99.5 total, typing 60 is refused.
            if (typed.compareTo(new BigDecimal(maxIntegral())) > 0) {
                ToastUtils.showShort("最多可用" + maxIntegral() + "积分");
                return;
            }
            // The cash part is what the typed points leave of the total.
            price = Utils.keepTwoDecimalPlaces(total.subtract(typed).doubleValue());
            integral = typed.toPlainString();
        } else {
            price = Utils.keepTwoDecimalPlaces(total.doubleValue());
            integral = "0";
        }
        // A missing account is sent as empty. The order number is empty, and cash type 1 marks a
        // new order.
        CardCashActivity.StartActivity(context, price, integral, num + "", payType,
                account == null ? "" : account, id, type, "", 1);
    }

    private static BigDecimal number(String text) {
        try {
            // Null or empty text gives zero; other text is trimmed before parsing.
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
