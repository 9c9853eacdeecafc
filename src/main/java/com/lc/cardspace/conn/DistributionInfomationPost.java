package com.lc.cardspace.conn;

import com.lc.cardspace.entity.DistriInfomationList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 分销推荐信息 of the logged-in member: data.dist is the distributor who invited them, data.cur
 * their own distributor record (null when they are none), data.click where the endorsement entry
 * leads.
 */
@HttpInlet(Conn.DISTRIBUTION_RECOMMEND)
public class DistributionInfomationPost extends BaseAsyPost<DistriInfomationList> {

    public DistributionInfomationPost(AsyCallBack<DistriInfomationList> back) {
        super(back);
    }

    /**
     * The whole response maps onto DistriInfomationList. An answer without data (a failed code)
     * or a mapping failure gives null, so the callers only see answers they can read data from.
     */
    @Override
    protected DistriInfomationList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            DistriInfomationList list = JsonUtil.parseJsonToBean(t.toString(), DistriInfomationList.class);
            return list != null && list.data != null ? list : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
