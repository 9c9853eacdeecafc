package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * vip申请分销：已是会员的用户直接申请成为分销商（代言人），不带参数。
 */
@HttpInlet(Conn.DISTRIBUTION_BECOME_DIST)
public class DistributionRebecomePost extends BaseAsyPost<Info> {

    public DistributionRebecomePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Every answer gives an Info with code and message, whatever the code, so the caller can show
     * the server's message and act only on code 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        return info;
    }
}
