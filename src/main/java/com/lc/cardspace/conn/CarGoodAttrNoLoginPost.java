/*
 * Loads the selectable attributes of the goods in goods_id from login_cart/attr and parses them by
 * hand into GoodAttributeEntity groups, each holding its Attribute values. The parsing mirrors
 * CarGoodAttrPost, which targets cart/attr; the two differ only in endpoint and in which Info
 * class they fill. Unlike the JsonUtil-based posts, parser never returns null: an error code or a
 * missing attr array still yields an Info with message, code and an empty attrs list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("login_cart/attr")
public class CarGoodAttrNoLoginPost extends BaseAsyPostForm<CarGoodAttrNoLoginPost.Info> {

    public String goods_id;

    public CarGoodAttrNoLoginPost(AsyCallBack<CarGoodAttrNoLoginPost.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        CarGoodAttrNoLoginPost.Info info = new CarGoodAttrNoLoginPost.Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject jsonObject = t.optJSONObject("result");
        // A missing result object is treated like a missing attr array, so the optJSONArray call
        // is never made on null.
        JSONArray attrListArray = jsonObject == null ? null : jsonObject.optJSONArray("attr");
        if(info.code == 0 && attrListArray != null && attrListArray.length() > 0){
            info.attrs.clear();
            for(int i= 0;i<attrListArray.length();i++){
                JSONObject obj = attrListArray.optJSONObject(i);
                GoodAttributeEntity entity = new GoodAttributeEntity();
                entity.attr_name = obj.optString("attr_name");
                entity.attr_id = obj.optString("attr_id");
                JSONArray goods_attr = obj.optJSONArray("goods_attr");
                // Groups are added even when goods_attr is empty, so attrs keeps one entry per
                // server group, whereas the browsing parser drops such groups.
                if(goods_attr != null && goods_attr.length() > 0){
                    for(int y = 0;y<goods_attr.length();y++){
                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                        JSONObject object = goods_attr.optJSONObject(y);
                        attribute.attr_value = object.optString("attr_value");
                        attribute.goods_attr_id = object.optString("goods_attr_id");
                        attribute.attr_id = object.optString("attr_id");
                        entity.list.add(attribute);
                    }
                }
                info.attrs.add(entity);
            }
        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
        public List<GoodAttributeEntity> attrs = new ArrayList<>();
    }
}
