package com.lc.cardspace.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.conn.Conn;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zcx.helper.http.Http;

import java.io.IOException;
import java.io.StringReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * WeChat Pay (APP). pay() places the order with WeChat Pay's unified order (the amount in fen; the
 * attach text comes back to the shop's notify address, Conn.WECHAT_PAY_NOTIFYURL), then asks WeChat
 * to pay its prepay id with a signed PayReq. WeChat answers later by starting
 * wxapi.WXPayEntryActivity, which hands the intent back to {@link #handleIntent}; that screen reads
 * the order's details from its static fields, which the paying screen fills before pay().
 * <p>
 * The loading dialog (Http) stays up from pay() until WXPayEntryActivity closes it; a failed order
 * closes it here with a toast. When the system property cardspace.api is set, the unified order
 * goes to that origin instead of WeChat's, as the shop's requests do.
 */
public class WXPayAction {

    private static final String TAG = "WXPayAction";

    /** 微信开放平台的应用 id, 商户号与商户 API 密钥. */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String MCH_ID = "YOUR_WX_MCH_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";

    private static final String UNIFIED_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    private static final MediaType XML = MediaType.parse("text/xml; charset=utf-8");

    private final Context context;
    private final IWXAPI api;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public WXPayAction(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID);
        api.registerApp(APP_ID);
    }

    /**
     * Pays an order with WeChat.
     *
     * @param body       what the payer sees, e.g. "卡空间支付"
     * @param attach     handed back to the shop's notify address, e.g. "pay|1"
     * @param outTradeNo the shop's order number
     * @param totalFee   the amount in fen, e.g. "1250" for ¥12.50
     */
    public void pay(String body, String attach, String outTradeNo, String totalFee) {
        Http.getInstance().show();
        Map<String, String> order = new TreeMap<>();
        order.put("appid", APP_ID);
        order.put("mch_id", MCH_ID);
        order.put("nonce_str", nonce());
        order.put("body", body);
        order.put("attach", attach);
        order.put("out_trade_no", outTradeNo);
        order.put("total_fee", totalFee);
        order.put("spbill_create_ip", localIp());
        order.put("notify_url", Conn.WECHAT_PAY_NOTIFYURL);
        order.put("trade_type", "APP");
        order.put("sign", sign(order));
        Request request = new Request.Builder()
                .url(unifiedOrderUrl())
                .post(RequestBody.create(XML, toXml(order)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "unified order", e);
                fail("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, String> answer;
                try {
                    answer = fromXml(response.body() == null ? "" : response.body().string());
                } catch (Exception e) {
                    Log.e(TAG, "unified order answer", e);
                    fail("微信下单失败");
                    return;
                } finally {
                    response.close();
                }
                final String prepayId = answer.get("prepay_id");
                if (!"SUCCESS".equals(answer.get("return_code")) || !"SUCCESS".equals(answer.get("result_code"))
                        || TextUtils.isEmpty(prepayId)) {
                    String message = answer.get("err_code_des");
                    if (TextUtils.isEmpty(message)) {
                        message = answer.get("return_msg");
                    }
                    fail(TextUtils.isEmpty(message) ? "微信下单失败" : message);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendPayReq(prepayId);
                    }
                });
            }
        });
    }

    /** Hands WeChat's answer in the intent to the handler (WXPayEntryActivity). */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }

    /** Main thread: asks WeChat to pay the prepay id, with all seven fields of the signed request. */
    private void sendPayReq(String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> signed = new TreeMap<>();
        signed.put("appid", req.appId);
        signed.put("partnerid", req.partnerId);
        signed.put("prepayid", req.prepayId);
        signed.put("package", req.packageValue);
        signed.put("noncestr", req.nonceStr);
        signed.put("timestamp", req.timeStamp);
        req.sign = sign(signed);
        if (!api.sendReq(req)) {
            fail("无法打开微信支付");
        }
    }

    private void fail(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Http.getInstance().dismiss();
                ToastUtils.showShort(message);
            }
        });
    }

    /** The unified order address, on the cardspace.api origin when that is set. */
    private static HttpUrl unifiedOrderUrl() {
        HttpUrl url = HttpUrl.get(UNIFIED_ORDER);
        String origin = System.getProperty("cardspace.api");
        if (TextUtils.isEmpty(origin)) {
            return url;
        }
        HttpUrl to = HttpUrl.get(origin);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /**
     * WeChat Pay's MD5 signature: the non-empty fields sorted by name as k=v&amp;..., then
     * &amp;key=API_KEY, hashed and written in upper-case hex.
     */
    private static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (!TextUtils.isEmpty(field.getValue()) && !"sign".equals(field.getKey())) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        text.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 32 random letters and digits. */
    private static String nonce() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            nonce.append(chars.charAt(random.nextInt(chars.length())));
        }
        return nonce.toString();
    }

    /** The device's first IPv4 address that is not the loopback one, else 127.0.0.1. */
    private static String localIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "local ip", e);
        }
        return "127.0.0.1";
    }

    private static String toXml(Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            xml.append('<').append(field.getKey()).append("><![CDATA[")
                    .append(field.getValue()).append("]]></").append(field.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /** The child elements of the answer's root, by name. */
    private static Map<String, String> fromXml(String xml) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        int depth = 0;
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                depth++;
                name = depth == 2 ? parser.getName() : null;
            } else if (event == XmlPullParser.TEXT) {
                if (name != null && parser.getText() != null) {
                    String text = fields.containsKey(name) ? fields.get(name) : "";
                    fields.put(name, text + parser.getText());
                }
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
                name = null;
            }
        }
        return fields;
    }
}
