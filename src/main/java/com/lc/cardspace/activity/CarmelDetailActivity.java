/*
 * Shows one card product's detail page. On layout init it reads a goods id and title from the
 * launching Intent and sends CarmelDetailPost with type "2". The response callback fills the
 * image, price, saving, term and description views and records the stock. The order button opens
 * CardOrderActivity. The pay button opens CardPayActivity with the id, type "2" and quantity, but
 * only when the loaded stock is nonzero. Both buttons first go through
 * LoginActivity.CheckLoginStartActivity, and the quantity buttons only show a toast, so the
 * quantity stays 1.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CarmelDetailPost;
import com.lc.cardspace.entity.CarmelDetailBean;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarmelDetailActivity extends BaseActivity {

    @BindView(R.id.cd_order)
    TextView cdOrder;
    @BindView(R.id.cd_pay)
    TextView cdPay;
    @BindView(R.id.cd_img)
    ImageView cdImg;
    @BindView(R.id.cd_logo)
    ImageView cdLogo;
    @BindView(R.id.cd_sold)
    ImageView cdSold;
    @BindView(R.id.cd_name)
    TextView cdName;
    @BindView(R.id.cd_price)
    TextView cdPrice;
    @BindView(R.id.cd_old)
    TextView cdOld;
    @BindView(R.id.cd_reduce)
    TextView cdReduce;
    @BindView(R.id.cd_minus)
    TextView cdMinus;
    @BindView(R.id.cd_num)
    TextView cdNum;
    @BindView(R.id.cd_add)
    TextView cdAdd;
    @BindView(R.id.cd_date)
    TextView cdDate;
    @BindView(R.id.cd_describe)
    TextView cdDescribe;
    @BindView(R.id.cd_explain)
    TextView cdExplain;
    @BindView(R.id.cd_discount)
    TextView cdDiscount;
    /**
     * Goods id from the Intent extra "id", passed unchanged to both the detail request and
     * CardPayActivity.
     */
    private int id;
    private String title;
    /**
     * Face value minus selling price: face_value "100" and price "95.5" give 4.5, which both
     * cd_reduce and cd_discount display.
     */
    private double dPrice = 0;
    /**
     * Nothing in this class changes it, so cdNum shows 1 and CardPayActivity always receives num
     * 1.
     */
    private int num = 1;
    /**
     * Stays 0 until a response sets it, so a pay tap before the detail loads is refused as out of
     * stock.
     */
    private int stock = 0;

    private CarmelDetailPost carmelDetailPost = new CarmelDetailPost(new AsyCallBack<CarmelDetailBean>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
        }

        @Override
        public void onSuccess(String toast, int type, CarmelDetailBean carmelDetailBean) throws Exception {
            super.onSuccess(toast, type, carmelDetailBean);
            Glide.with(CarmelDetailActivity.this).load(carmelDetailBean.result.detiles.head_img).error(R.mipmap.newlogo).into(cdImg);
            Glide.with(CarmelDetailActivity.this).load(carmelDetailBean.result.detiles.good_img).error(R.mipmap.newlogo).into(cdLogo);
            // The sold-out badge is visible exactly when stock is 0.
            cdSold.setVisibility(carmelDetailBean.result.detiles.stock == 0 ? View.VISIBLE : View.GONE);
            cdName.setText(carmelDetailBean.result.detiles.title);
            cdPrice.setText("¥" + carmelDetailBean.result.detiles.price);
            cdOld.setText("官方价¥" + carmelDetailBean.result.detiles.face_value);
            // Adds strike-through to the paint's existing flags.
            cdOld.setPaintFlags(cdOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            // Double.parseDouble throws on a non-numeric string; the views above are already
            // filled by then, so a failure here leaves the saving, term, description, explanation
            // and stock untouched.
            dPrice = Double.parseDouble(carmelDetailBean.result.detiles.face_value) - Double.parseDouble(carmelDetailBean.result.detiles.price);
            cdReduce.setText("立省" + Utils.keepTwoDecimalPlaces(dPrice) + "元");
            cdDiscount.setText("立省" + Utils.keepTwoDecimalPlaces(dPrice) + "元");
            cdDate.setText(carmelDetailBean.result.detiles.term);
            cdDescribe.setText(delHTMLTag(carmelDetailBean.result.detiles.describe));
            cdExplain.setText(carmelDetailBean.result.detiles.explain);
            // Assigned last, so it only changes when every earlier step of the callback succeeded.
            stock = carmelDetailBean.result.detiles.stock;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_carmel_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        ButterKnife.bind(this);

        // getIntExtra falls back to 0 and getStringExtra to null when the extra is absent.
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        // The request fields must be set before execute, which sends them.
        carmelDetailPost.goods_id = id;
        carmelDetailPost.type = "2";
        carmelDetailPost.execute();
        cdNum.setText(num + "");
        setTitleName(title);
    }

    @OnClick({R.id.cd_order, R.id.cd_pay, R.id.cd_minus, R.id.cd_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_order:
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        Intent intent = new Intent(CarmelDetailActivity.this, CardOrderActivity.class);
                        startActivity(intent);
                    }
                }, 200);
                break;
            case R.id.cd_pay:
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        // The check sits inside the login callback, so stock is read when that
                        // callback runs, not at click time.
                        if (stock == 0) {
                            ToastUtils.showShort("抱歉，无库存");
                            return;
                        }
                        Intent intent = new Intent(CarmelDetailActivity.this, CardPayActivity.class);
                        intent.putExtra("id", id);
                        // Same type value "2" that the detail request used.
                        intent.putExtra("type", "2");
                        intent.putExtra("num", num);
                        startActivity(intent);
                    }
                }, 200);
                break;
            case R.id.cd_minus:
            // Both quantity buttons share one toast and leave num unchanged.
            case R.id.cd_add:
                ToastUtils.showShort("购买且仅能购买一个");
                break;
            default:
                break;
        }
    }

    /**
     * Script and style blocks are removed whole, contents included; the non-greedy [\s\S]*? ends
     * each match at the first closing tag, so text between two blocks survives.
     */
    private final String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private final String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    private final String regEx_html = "<[^>]+>";
    /**
     * \s* matches any whitespace run, so this removes ordinary spaces between words as well as
     * tabs and line breaks.
     */
    private final String regEx_space = "\\s*|\t|\r|\n";

    /**
     * 删除标签,并把\r,\n,\t,去掉
     */
    private String delHTMLTag(String htmlStr) {
        // Order matters: removing script and style blocks before generic tags drops their bodies,
        // which the tag pass alone would leave as text. Example: "<p>Hi <b>there</b></p>\n"
        // becomes "Hi there\n" after the tag pass and "Hithere" after the whitespace pass.
        // CASE_INSENSITIVE also catches tags such as <SCRIPT>.
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");

        Pattern p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll(""); //把\r,\n,\t,去掉
        htmlStr = htmlStr.trim(); //去掉首尾空格
        return htmlStr;
    }

}
