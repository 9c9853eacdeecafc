/*
 * Loads the integral categories and builds a tab list. Its first entry is a built-in "全部" tab,
 * followed by one ClassilyItem per server category in server order.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpInlet("integral/classify")
public class SigninClassfyPost extends BaseAsyPost<ClassilyTabItem> {
    public SigninClassfyPost(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject t) throws Exception {
        super.parser(t);
        // Any nonzero code returns null.
        if (t.optInt("code") == 0) {
            ClassilyTabItem classilyTabItem = new ClassilyTabItem();
            JSONArray result = t.optJSONArray("result");
            // When result is missing, the tab list stays empty, without even the 全部 entry.
            if (result != null) {
                ClassilyItem item = new ClassilyItem();
                // The 全部 entry has an empty id and is the only item marked selected, so it is the
                // default tab.
                item.id = "";
                item.parenTid = "";
                item.title = "全部";
                item.isSelect = true;
                classilyTabItem.list.add(item);
                for (int i = 0; i < result.length(); i++) {
                    JSONObject classItem = result.optJSONObject(i);
                    ClassilyItem item2 = new ClassilyItem();
                    item2.id = classItem.optString("integral_classify_id");
                    item2.parenTid = "";
                    item2.title = classItem.optString("title");
                    classilyTabItem.list.add(item2);
                }
            }
            return classilyTabItem;
        }
        return null;
    }
}
