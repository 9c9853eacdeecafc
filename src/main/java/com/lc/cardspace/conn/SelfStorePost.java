/*
 * Requests the pick-up points for a store by city name and coordinates, but parser copies only
 * code and message. The returned Info therefore always has an empty list, and it is returned
 * whatever the code.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.SelfLiftingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("assembly/takeList")
public class SelfStorePost extends BaseAsyPost<SelfStorePost.Info> {


    /**
     * store_id : 1
     * city_name : 北京
     */

    public String store_id;
    public String city_name;
    public String lat;
    public String lng;

    public SelfStorePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.message = o.optString("message");
        info.code = o.optInt("code");
        return info;
    }

    public class Info {


        public int code;
        public String message;
        public List<SelfLiftingItem> list = new ArrayList<>();

    }
}
