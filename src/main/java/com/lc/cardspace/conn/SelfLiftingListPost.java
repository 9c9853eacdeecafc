/*
 * Lists the pick-up points for a store near the given coordinates, filtered by keyword and area,
 * and marks the entry whose id matches the id field as selected. Each result entry becomes a
 * SelfLiftingItem, and city_id comes from a separate top-level province object.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.SelfLiftingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods/take_list")
public class SelfLiftingListPost extends BaseAsyPostForm<SelfLiftingListPost.Info> {

    /**
     * store_id : 1
     * lng : 经度
     * lat : 维度
     */
    public String id;

    public String store_id;
    public String lng;
    public String lat;
    /**
     * keyword and area default to empty strings when the caller does not set them.
     */
    public String keyword = "";
    public String area = "";

    public SelfLiftingListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.message = o.optString("message");
        info.code = o.optInt("code");
        // A nonzero code returns null; code 0 without a result array gives an empty list.
        if (info.code == 0) {
            JSONArray data = o.optJSONArray("result");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    SelfLiftingItem item = new SelfLiftingItem();
                    JSONObject object = data.optJSONObject(i);
                    item.id = object.optString("take_id");
                    // id is the caller's current choice; a null id or no match leaves every item
                    // unselected, and repeated entries with the same take_id would all be
                    // selected.
                    item.isSelect = item.id.equals(id);
                    // anme holds the pick-up point name from take_name.
                    item.anme = object.optString("take_name");
                    item.phone = object.optString("contacts_phone");
                    item.start_time = object.optString("start_hours");
                    item.end_time = object.optString("end_hours");
                    item.address = object.optString("address");
                    item.province = object.optString("province");
                    item.city = object.optString("city");
                    item.area = object.optString("area");
                    item.distance = object.optString("distance");
                    // lat and lng arrive as numbers here, unlike the request's string fields;
                    // optDouble gives NaN when a value is absent.
                    item.lat = object.optDouble("lat");
                    item.lng = object.optDouble("lng");
                    info.list.add(item);
                }
            }

            // city_id is read from the top-level province object, not from result, and stays null
            // when that object is absent.
            JSONObject city = o.optJSONObject("province");
            if (city != null) {
                info.city_id = city.optString("city_id");

            }
            return info;
        } else {
            return null;
        }
    }

    public class Info {


        public int code;
        public String city_id;
        public String message;
        public List<SelfLiftingItem> list = new ArrayList<>();

    }
}
