package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MemberInfo;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 会员等级: every member level from the lowest up, with the growth value it starts at.
 */
@HttpInlet(Conn.MEMBERSHIP_GRADE)
public class MemberGradePost extends BaseAsyPost<MemberInfo> {

    public MemberGradePost(AsyCallBack<MemberInfo> back) {
        super(back);
    }

    /**
     * Mapped onto MemberInfo; a parse failure prints the trace and returns null.
     */
    @Override
    protected MemberInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), MemberInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
