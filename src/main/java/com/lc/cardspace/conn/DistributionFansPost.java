package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的粉丝: the members bound to the logged-in distributor, one page at a time. data holds the
 * paging counts and data, each fan with nickname, avatar, phone and create_time (when they
 * became a fan).
 */
@HttpInlet(Conn.DISTRIBUTION_MY_FANS)
public class DistributionFansPost extends BaseAsyPost<DistributionFansPost.Info> {

    public int page = 1;

    public DistributionFansPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info; the fans stay empty unless code is 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject data = t.optJSONObject("data");
        if (info.code == 0 && data != null) {
            info.total = data.optInt("total");
            info.per_page = data.optInt("per_page");
            info.current_page = data.optInt("current_page");
            JSONArray fans = data.optJSONArray("data");
            if (fans != null) {
                for (int i = 0; i < fans.length(); i++) {
                    JSONObject object = fans.optJSONObject(i);
                    if (object == null) {
                        continue;
                    }
                    Fans item = new Fans();
                    item.nickname = object.optString("nickname");
                    item.avatar = object.optString("avatar");
                    item.phone = object.optString("phone");
                    item.create_time = object.optString("create_time");
                    info.list.add(item);
                }
            }
        }
        return info;
    }

    public static class Fans {
        public String nickname;
        public String avatar;
        public String phone;
        public String create_time;
    }

    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        public List<Fans> list = new ArrayList<>();
    }
}
