package com.lc.cardspace.conn;

import com.lc.cardspace.entity.AddressList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收货地址列表, one page at a time.
 */
@HttpInlet(Conn.ADDRESS_LIST)
public class AddressListPost extends BaseAsyPostForm<AddressList> {

    public int page = 1;

    public AddressListPost(AsyCallBack<AddressList> back) {
        super(back);
    }

    /**
     * The whole response maps onto AddressList (paging figures and rows in result). A mapping
     * failure is printed and gives null.
     */
    @Override
    protected AddressList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), AddressList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
