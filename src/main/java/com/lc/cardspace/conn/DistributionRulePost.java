package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 成为代言人的条件：平台设定的分销商成为方式，以及当前用户的申请审核状态。
 */
@HttpInlet(Conn.DISTRIBUTION_RULE)
public class DistributionRulePost extends BaseAsyPost<DistributionRulePost.Info> {

    public DistributionRulePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. The rule fields are read from "result" only on code 0; otherwise they
     * keep their defaults (type 0, empty title and condition).
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            info.type = result.optInt("type");
            info.title = result.optString("title");
            info.condition = result.optString("condition");
            info.audit_status = result.optInt("audit_status");
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int type;//成为方式 1提交申请 2购买指定商品 3消费满额 4购买指定商品或消费满额 5会员直接申请
        public String title = "";//条件标题
        public String condition = "";//消费满额的金额
        public int audit_status;//申请审核状态 0审核中 1已通过 2未申请/被驳回
    }
}
