/*
 * Fetches the attribute groups of goods_id from cart/attr and builds one GoodAttributeEntity per
 * group, filling its list with that group's goods_attr values. Info always comes back non-null. On
 * a non-zero code, a missing result or an empty attr array, it carries only message and code, and
 * attrs stays empty. The parsing matches CarGoodAttrNoLoginPost line for line apart from the
 * endpoint and the result type.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("cart/attr")
public class CarGoodAttrPost extends BaseAsyPostForm<CarGoodAttrPost.Info> {

    public String goods_id;

    public CarGoodAttrPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is also stored in the inherited TOAST field before the code is checked, so
        // error text is kept too.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject jsonObject = t.optJSONObject("result");
        JSONArray attrListArray = jsonObject == null ? null : jsonObject.optJSONArray("attr");
        if(info.code == 0 && attrListArray != null && attrListArray.length() > 0){
            info.attrs.clear();
            for(int i= 0;i<attrListArray.length();i++){
                JSONObject obj = attrListArray.optJSONObject(i);
                GoodAttributeEntity entity = new GoodAttributeEntity();
                entity.attr_name = obj.optString("attr_name");
                entity.attr_id = obj.optString("attr_id");
                JSONArray goods_attr = obj.optJSONArray("goods_attr");
                // An empty or missing goods_attr still adds its group, with an empty value list.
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
