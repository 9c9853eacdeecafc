package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.PriceReducationGet;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 降价通知: the user names the price at which a collected good should be reported. The subscribed
 * price goes back to the collect list through {@link Price} once the server has taken it.
 */
public class PriceReductionActivity extends BaseActivity implements View.OnClickListener {

    /** Told the subscribed price (as text) after a successful subscription. */
    public interface Price {
        void onPrice(String data);
    }

    /** Set by StartActivity for the screen it opens; cleared when that screen closes. */
    private static Price price;

    private EditText expect;

    /**
     * Opens the screen for one good; shop_price is its current price, which the subscribed price
     * must stay below.
     */
    public static void StartActivity(Context context, String goods_id, String store_id, String shop_price, Price price) {
        PriceReductionActivity.price = price;
        context.startActivity(new Intent(context, PriceReductionActivity.class)
                .putExtra("goods_id", goods_id)
                .putExtra("store_id", store_id)
                .putExtra("shop_price", shop_price));
    }

    private PriceReducationGet reducationGet = new PriceReducationGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                if (price != null) {
                    price.onPrice(reducationGet.goods_price);
                }
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_price_reduction);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("降价通知");
        reducationGet.goods_id = getIntent().getStringExtra("goods_id");
        reducationGet.store_id = getIntent().getStringExtra("store_id");
        reducationGet.price = getIntent().getStringExtra("shop_price");
        TextView current = findViewById(R.id.price_reduction_current);
        current.setText("当前价格：¥" + reducationGet.price);
        ChangeUtils.setTextColor(current);
        expect = findViewById(R.id.price_reduction_expect);
        TextView submit = findViewById(R.id.price_reduction_submit);
        ChangeUtils.setViewBackground(submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!Utils.notFastClick()) {
            return;
        }
        String text = expect.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入期望价格");
            return;
        }
        float want;
        float now;
        try {
            want = Float.parseFloat(text);
            now = Float.parseFloat(reducationGet.price);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的价格");
            return;
        }
        if (want <= 0 || want >= now) {
            ToastUtils.showShort("期望价格需低于当前价格");
            return;
        }
        reducationGet.goods_price = text;
        reducationGet.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        price = null;
    }
}
