package com.lc.cardspace.conn;

import com.lc.cardspace.entity.DirectDetailBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 卡详情 of a direct recharge product: the goods and its recharge types (vip_cat), each with its
 * amounts. Shares its endpoint with CarmelDetailPost, which asks for type "2" (card codes).
 */
@HttpInlet(Conn.Card_Detail)
public class DirectDetailPost extends BaseAsyPost<DirectDetailBean> {
    public int goods_id;
    /**
     * "1" is direct recharge, as on the direct list.
     */
    public String type = "1";

    public DirectDetailPost(AsyCallBack<DirectDetailBean> back) {
        super(back);
    }

    /**
     * Returns null when mapping fails.
     */
    @Override
    protected DirectDetailBean parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), DirectDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
