/*
 * Maps the full response of the hot-list request onto a HotListItem through JsonUtil, returning
 * null when the mapping throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.HotListItem;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/hot_list")
public class HotListGet extends BaseAsyPost<HotListItem> {

    /**
     * Page number, starting at 1; parser never reads it.
     */
    public int page = 1;

    public HotListGet(AsyCallBack<HotListItem> callBack) {
        super(callBack);
    }

    @Override
    protected HotListItem parser(JSONObject obj) throws Exception {
        super.parser(obj);
        try {
            return JsonUtil.parseJsonToBean(obj.toString(), HotListItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
