package com.lc.cardspace.conn;

import com.lc.cardspace.entity.IsBecomeModel;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 申请: the logged-in member applies to become a spokesperson (distributor) with their real name
 * and phone. data.has_distribution is "1" when the member became one at once (then
 * data.distribution_id is their distributor id); otherwise the application waits for review.
 */
@HttpInlet(Conn.DISTRIBUTION_BECOME)
public class DistributionBecomePost extends BaseAsyPost<IsBecomeModel> {

    public String name;//真实姓名
    public String phone;//手机号

    public DistributionBecomePost(AsyCallBack<IsBecomeModel> back) {
        super(back);
    }

    /**
     * Maps the whole answer onto IsBecomeModel; a mapping failure is printed and gives null.
     */
    @Override
    protected IsBecomeModel parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), IsBecomeModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
