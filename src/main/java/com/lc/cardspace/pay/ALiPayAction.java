package com.lc.cardspace.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Alipay (APP pay, alipay.trade.app.pay). pay() builds the order, signs it (RSA2) with the app's
 * private key (assets/pkcs8_rsa_private_key.pem, whose public half the shop registered with
 * Alipay), and hands it to the Alipay SDK on a worker thread, as the SDK blocks while its cashier
 * is up. The result comes back on the main thread: onSuccess for a paid order, a toast otherwise,
 * then onEnd in every case. Alipay also tells the shop at the notify address given here, with the
 * attach text as passback_params.
 */
public abstract class ALiPayAction {

    /** 支付宝开放平台的应用 id. */
    public static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String PRIVATE_KEY_ASSET = "pkcs8_rsa_private_key.pem";

    private final Activity activity;
    private final String notifyUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ALiPayAction(Activity activity, String notifyUrl) {
        this.activity = activity;
        this.notifyUrl = notifyUrl;
    }

    /** The order is paid. */
    protected abstract void onSuccess();

    /** After every answer, paid or not. */
    protected abstract void onEnd();

    /**
     * Pays an order with Alipay.
     *
     * @param subject    what the payer sees, e.g. "卡空间支付"
     * @param attach     handed back to the shop's notify address, e.g. "pay|1"
     * @param outTradeNo the shop's order number
     * @param price      the amount in yuan, e.g. "12.5"
     * @throws Exception when the order cannot be signed (the key cannot be read)
     */
    public void pay(String subject, String attach, String outTradeNo, String price) throws Exception {
        JSONObject biz = new JSONObject();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", price);
        biz.put("subject", subject);
        biz.put("out_trade_no", outTradeNo);
        biz.put("passback_params", URLEncoder.encode(attach, "UTF-8"));

        Map<String, String> order = new TreeMap<>();
        order.put("app_id", APP_ID);
        order.put("biz_content", biz.toString());
        order.put("charset", "utf-8");
        order.put("method", "alipay.trade.app.pay");
        order.put("notify_url", notifyUrl);
        order.put("sign_type", "RSA2");
        order.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        order.put("version", "1.0");

        StringBuilder content = new StringBuilder();
        StringBuilder orderInfo = new StringBuilder();
        for (Map.Entry<String, String> field : order.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                orderInfo.append('&');
            }
            content.append(field.getKey()).append('=').append(field.getValue());
            orderInfo.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        orderInfo.append("&sign=").append(URLEncoder.encode(sign(content.toString()), "UTF-8"));

        final String signedOrder = orderInfo.toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(signedOrder, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(result);
                    }
                });
            }
        }, "ALiPayAction").start();
    }

    /** Main thread: 9000 is paid, 8000 still being confirmed, 6001 cancelled, anything else failed. */
    private void answer(Map<String, String> result) {
        String status = result == null ? null : result.get("resultStatus");
        if ("9000".equals(status)) {
            onSuccess();
        } else if ("8000".equals(status)) {
            ToastUtils.showShort("支付结果确认中");
        } else if ("6001".equals(status)) {
            ToastUtils.showShort("支付取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
        onEnd();
    }

    /** SHA256withRSA over the content, in Base64. */
    private String sign(String content) throws Exception {
        Signature signature = Signature.getInstance("SHA256WithRSA");
        signature.initSign(privateKey());
        signature.update(content.getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /** The PKCS#8 PEM key of the app's assets. */
    private PrivateKey privateKey() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = activity.getAssets().open(PRIVATE_KEY_ASSET)) {
            byte[] buffer = new byte[4096];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                bytes.write(buffer, 0, read);
            }
        }
        String pem = new String(bytes.toByteArray(), "UTF-8")
                .replaceAll("-----[A-Z ]+-----", "")
                .replaceAll("\\s", "");
        byte[] der = Base64.decode(pem, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }
}
