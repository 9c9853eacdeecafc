package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 到提现: withdraws price of the commission of distributor distribution_id, to WeChat
 * (distribution_type "2") or to the balance ("1").
 */
@HttpInlet(Conn.DISTRIBUTION_APPLY)
public class DistributionApplyPost extends BaseAsyPostForm<Info> {
    public String distribution_id;
    public String distribution_type;
    public String price;

    public DistributionApplyPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info; a mapping failure is printed and gives null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
