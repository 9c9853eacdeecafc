/*
 * Logged-in counterpart of the cart quantity decrease: it names the item by cart_id rather than by
 * a visitor identifier, and maps the reply onto Info the same way.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/reduce_number")
public class ReduceGoodNumberPost  extends BaseAsyPostForm<Info> {


    /**
     * cart_id : 1
     * number : 1
     */

    public int number;
    public String cart_id;


    public ReduceGoodNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        // JsonUtil errors are caught here, so the callback gets null rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
