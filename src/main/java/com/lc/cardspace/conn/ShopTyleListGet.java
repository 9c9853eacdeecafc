/*
 * Loads the platform store categories through BaseAsyPost. Each result entry becomes a
 * ClassilyItem, and all of them go into one ClassilyTabItem.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/platform_classify")
public class ShopTyleListGet extends BaseAsyPost<ClassilyTabItem> {
    public ShopTyleListGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);

    }

    @Override
    protected ClassilyTabItem parser(JSONObject t) throws Exception {
        super.parser(t);
        ClassilyTabItem classilyTabItem = new ClassilyTabItem();

        // Any nonzero code returns null. Code 0 with no result array returns an empty tab list.
        if (t.optInt("code") == 0) {
            JSONArray result = t.optJSONArray("result");
            if (result != null) {
                for (int i = 0; i < result.length(); i++) {
                    ClassilyItem item = new ClassilyItem();
                    JSONObject classItem = result.optJSONObject(i);
                    item.id = classItem.optString("store_classify_id");
                    // Only the first category starts selected, so index 0 is the initial tab. An
                    // empty array selects none.
                    item.isSelect = i == 0 ? true : false;
                    item.title = classItem.optString("title");
                    classilyTabItem.list.add(item);
                }
            }
            return classilyTabItem;
        }
        return null;
    }
}
