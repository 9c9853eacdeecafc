/*
 * Loads one level of the address hierarchy from "address/linkage" into a list of
 * ExpressAddressItem. Each item gets the requested type. For levels 4 and 5, a placeholder item
 * with id "0" is put first. The result is returned whatever the code; a nonzero code gives an
 * empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("address/linkage")
public class ProvineCityPost extends BaseAsyPostForm<ProvineCityPost.Info> {
    public String parent_id = "";       //}   城市地址上级ID默认0,查下级需传父级id,查询列表只需省份传空即可
    public int type;            //}   地址级别类型

    public ProvineCityPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        // The requested type is copied into the Info so the caller can tell which level a reply
        // belongs to.
        info.type = type;
        // The message is also stored in the inherited TOAST field.
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");

        if (info.code == 0) {
           JSONArray array = t.optJSONArray("result");
            // For type 4, the "暂不选择" placeholder is added even when result is missing, so the list
            // is never empty on success.
            if (type==4){
                ExpressAddressItem itemb = new ExpressAddressItem();
                itemb.type=type;
                itemb.id="0";
                itemb.name="暂不选择";
                info.list.add(itemb);
            }
            if (array!=null){
                // For type 5, "全市" is added only when result exists; three areas from the server
                // therefore give four items, with the placeholder first at id "0".
                if (type==5) {
                    ExpressAddressItem itemb = new ExpressAddressItem();
                    itemb.type=type;
                    itemb.id="0";
                    itemb.name="全市";
                    info.list.add(itemb);
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    ExpressAddressItem itemb = new ExpressAddressItem();
                    itemb.type=type;

                    // area_id and area_name become id and name; optString yields an empty string
                    // for a missing key.
                    itemb.id = jsonObject.optString("area_id");
                    itemb.name = jsonObject.optString("area_name");
                    info.list.add(itemb);
                }
            }
        }
        // Reached for every code; when the code is nonzero, info has only code, message, type and
        // an empty list.
        return info;
    }

    public class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public int type;          //请求的地址级别类型
        public List<ExpressAddressItem> list = new ArrayList<>();
    }
}
