package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.CityItem;
import com.lc.cardspace.recycler.item.HotCityItem;
import com.lc.cardspace.recycler.item.Letter;
import com.lc.cardspace.recycler.item.LetterItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市列表: the hot cities ("hot", each with area_name) and every city grouped under its initial
 * ("list", each group with "letter" and its "city" array of area_name).
 */
@HttpInlet(Conn.CITY_LIST)
public class CityListPost extends BaseAsyPostForm<CityListPost.Info> {

    public CityListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // Like the other list requests, a non-zero code still returns Info, with empty lists.
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            JSONArray hot = result.optJSONArray("hot");
            for (int i = 0; hot != null && i < hot.length(); i++) {
                info.hotCityItem.cityItems.add(new CityItem(hot.optJSONObject(i).optString("area_name")));
            }
            JSONArray groups = result.optJSONArray("list");
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject group = groups.optJSONObject(i);
                JSONArray cities = group.optJSONArray("city");
                // A letter without cities gets neither a header nor an index entry.
                if (cities == null || cities.length() == 0) {
                    continue;
                }
                Letter letter = new Letter();
                letter.name = group.optString("letter");
                info.letters.add(letter);
                info.list.add(new LetterItem(letter.name));
                for (int j = 0; j < cities.length(); j++) {
                    info.list.add(new CityItem(cities.optJSONObject(j).optString("area_name")));
                }
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public HotCityItem hotCityItem = new HotCityItem();
        /**
         * In response order: each LetterItem header followed by the CityItems of that letter.
         */
        public List<Item> list = new ArrayList<>();
        /**
         * The letters of the side index, one per header in list.
         */
        public List<Letter> letters = new ArrayList<>();
    }
}
