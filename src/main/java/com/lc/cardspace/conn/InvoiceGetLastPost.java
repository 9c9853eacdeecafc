package com.lc.cardspace.conn;

import com.lc.cardspace.eventbus.Invoice;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取用户上一次开具的发票信息，用来预填新的发票。没有开过发票时 invoice 为 null。
 */
@HttpInlet("invoice_explain/getLastInvoice")
public class InvoiceGetLastPost extends BaseAsyPost<InvoiceGetLastPost.Info> {

    public InvoiceGetLastPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. invoice is mapped from a non-empty "result" object on code 0 and
     * stays null otherwise, or when the mapping fails.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null && result.length() > 0) {
            try {
                info.invoice = JsonUtil.parseJsonToBean(result.toString(), Invoice.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * The same fields as InvoiceDetailPost.Info; invoice is the last invoice, null when there is none.
     */
    public static class Info extends InvoiceDetailPost.Info {
    }
}
