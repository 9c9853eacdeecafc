/*
 * Requests the user's profile and turns the JSON reply into an Info holder. parser reads the
 * top-level code and copies the profile fields only when the code is 0 and a result object exists.
 * Otherwise the Info it returns carries just the code, and every string field is left null.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的界面post
@HttpInlet("my/info")
public class GetInfomationPost extends BaseAsyPost<GetInfomationPost.Info> {
    public GetInfomationPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns an Info in every case, so callers must check code before they read the strings.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        JSONObject object = t.optJSONObject("result");
        if (info.code == 0 && object != null) {
            info.username = object.optString("username");
            info.avatar = object.optString("avatar");
            info.nickname = object.optString("nickname");
            info.sex = object.optString("sex");
            // For birthday, card id, description and area, an empty string or the literal text
            // "null" is replaced with 暂无数据 (no data yet). optString gives "" for a missing key, so
            // an absent field also shows the placeholder.
            info.birthday = !"null".equals(object.optString("birthday")) && object.optString("birthday")!= null && !object.optString("birthday").equals("") ? object.optString("birthday") : "暂无数据";
            info.card_id = !"null".equals(object.optString("card_id")) && object.optString("card_id")!= null && !object.optString("card_id").equals("") ? object.optString("card_id") : "暂无数据";
            info.desc = !"null".equals(object.optString("desc")) && object.optString("desc")!= null && !object.optString("desc").equals("") ? object.optString("desc") : "暂无数据";
            info.area = !"null".equals(object.optString("area")) && object.optString("area")!= null && !object.optString("area").equals("") ? object.optString("area") : "暂无数据";
        }
        return info;
    }

    /**
     * Plain holder filled only by parser; as a non-static inner class, each instance is tied to a
     * GetInfomationPost.
     */
    public class Info {
        public int code;
        public String username;
        public String avatar;
        public String nickname;
        public String sex;
        public String birthday;
        public String desc;
        public String card_id;
        public String area;
    }
}
