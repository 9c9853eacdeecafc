/*
 * Loads the invoice types for the store in store_id. It copies the reply's message into the
 * inherited TOAST field, then maps the whole JSON onto InvoceTypeInfo through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.InvoceTypeInfo;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice_explain/type")
public class OrderInvoiceTypePost extends BaseAsyPost<InvoceTypeInfo> {

    public String store_id;

    public OrderInvoiceTypePost(AsyCallBack<InvoceTypeInfo> back) {
        super(back);
    }

    @Override
    protected InvoceTypeInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        // TOAST is set before mapping, so it keeps the message even when mapping fails. That
        // failure is printed and the method returns null.
        try {
            TOAST = t.optString("message");
            InvoceTypeInfo invoceTypeInfo = JsonUtil.parseJsonToBean(t.toString(), InvoceTypeInfo.class);
            return invoceTypeInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
