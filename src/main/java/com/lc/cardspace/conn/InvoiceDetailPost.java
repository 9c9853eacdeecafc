/*
 * Fetches the invoice of one order and maps result onto the shared Invoice bean. A non-zero code
 * yields null. An order without an invoice still yields an Info, with invoice left null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.eventbus.Invoice;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 发票详情：一个订单开具的发票（InvoiceDetailsActivity）。
 */
@HttpInlet(Conn.INVOICE_DETAIL)
public class InvoiceDetailPost extends BaseAsyPost<InvoiceDetailPost.Info> {

    public String order_attach_id;

    public InvoiceDetailPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Gives null for a non-zero code. invoice is mapped from a non-empty "result" object and stays
     * null when the order has none.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        // An empty object counts as no invoice, so invoice stays null instead of holding a bean
        // with every field unset.
        if (result != null && result.length() > 0) {
            info.invoice = JsonUtil.parseJsonToBean(result.toString(), Invoice.class);
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public Invoice invoice;
    }
}
