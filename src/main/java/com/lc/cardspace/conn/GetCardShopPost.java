package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 领取商家联名会员卡（商家优惠券）：store_id 为商家id。code -1 表示已经领取过。
 */
@HttpInlet(Conn.GET_SHOP_CARD)
public class GetCardShopPost extends BaseAsyPost<NullResult> {

    public String store_id;

    public GetCardShopPost(AsyCallBack<NullResult> back) {
        super(back);
    }

    /**
     * The answer carries only code and message; it is mapped whatever the code, so callers can
     * tell a new claim (0) from a repeated one (-1). A mapping error is printed and gives null.
     */
    @Override
    protected NullResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), NullResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
