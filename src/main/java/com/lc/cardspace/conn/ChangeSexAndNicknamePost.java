/*
 * Holds profile fields such as nickname, sex, birthday, area, desc, card_id and other for my/other
 * and maps the response to Info via JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/other")
public class ChangeSexAndNicknamePost extends BaseAsyPostForm<Info> {

    public String nickname;
    public String sex;
    public String birthday;
    public String area;
    public String desc;//描述
    public String card_id;
    public String other;
    public ChangeSexAndNicknamePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Calls the base parser before mapping and ignores its return value; null comes back if
     * JsonUtil throws.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
