// Stand-in for the Alipay SDK's PayTask: pays an order string; answers "unpaid" (6001, user cancelled) unless a test sets it.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Test-only hook: the resultStatus every order is answered with. Default "6001" (the user
     * cancelled: unpaid); a test sets "9000" for a paid order. App code must never write it.
     */
    public static volatile String testResultStatus = "6001";

    /** The activity the cashier would be shown over; the stand-in shows nothing. */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string and returns the result map: "resultStatus" ("9000" paid,
     * "6001" cancelled, "4000" failed: an empty order string), "result" (the order string when
     * paid, else "") and "memo". The real call blocks while the cashier is shown, so callers run
     * it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = TextUtils.isEmpty(orderInfo) ? "4000" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        return result;
    }
}
