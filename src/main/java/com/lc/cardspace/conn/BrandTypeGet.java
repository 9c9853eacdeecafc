/*
 * Loads brand classifications and turns each entry of result into a ClassilyItem with its id and
 * name, all gathered in one ClassilyTabItem.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("home/brand_class_list")
public class BrandTypeGet extends BaseAsyPost<ClassilyTabItem> {
    public BrandTypeGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject object) throws Exception {
        super.parser(object);
        ClassilyTabItem item = new ClassilyTabItem();
        int code = object.optInt("code");
        // Any code other than 0 yields null; on code 0 a missing result array still returns the
        // item, with no entries added.
        if (code == 0) {
            JSONArray resultArr = object.optJSONArray("result");
            if (resultArr != null) {
                for (int i = 0; i < resultArr.length(); i++) {
                    ClassilyItem classilyItem = new ClassilyItem();
                    JSONObject tempObj = resultArr.optJSONObject(i);
                    // Items are added in array order, one for each element.
                    classilyItem.id = tempObj.optString("brand_classify_id");
                    classilyItem.title = tempObj.optString("brand_classify_name");
                    item.list.add(classilyItem);
                }
            }
            return item;
        }
        return null;
    }
}
