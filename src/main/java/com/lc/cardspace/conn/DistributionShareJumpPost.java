package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Invoke;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 二维码背景图片分销商跳转标识：data.is_open 为 "1" 时分销开启，data.app_click 指明 app 该打开的页面。
 */
@HttpInlet(Conn.DISTRIBUTION_SHARE_JUMP)
public class DistributionShareJumpPost extends BaseAsyPost<Invoke> {

    public DistributionShareJumpPost(AsyCallBack<Invoke> back) {
        super(back);
    }

    /**
     * Maps the whole answer onto Invoke. A missing "data" gets an empty DataBean so callers can
     * read its fields; a mapping error is printed and gives null.
     */
    @Override
    protected Invoke parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Invoke invoke = JsonUtil.parseJsonToBean(t.toString(), Invoke.class);
            if (invoke != null && invoke.data == null) {
                invoke.data = invoke.new DataBean();
            }
            return invoke;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
