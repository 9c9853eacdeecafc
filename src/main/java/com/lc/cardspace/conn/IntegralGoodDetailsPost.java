/*
 * Fetches one points-exchange good and turns it into an IntegralGoodInfo with its price fields, a
 * description page address and a picture carousel. parser returns null unless the code is 0 and
 * result is an object. addPicture appends each picture to both lists of advertItem.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.IntegralGoodInfo;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分商品详情 of integral_id: name, points, money, pictures and the address of its description
 * page.
 */
@HttpInlet(Conn.INTEGRAL_GOOD_DETAILS)
public class IntegralGoodDetailsPost extends BaseAsyPost<IntegralGoodInfo> {

    public String integral_id;//积分商品ID

    public IntegralGoodDetailsPost(AsyCallBack<IntegralGoodInfo> back) {
        super(back);
    }

    /**
     * A non-zero code gives null. The pictures (result.picarr, else the one result.file) go to
     * advertItem in order; an empty url is replaced by Conn.INTEGRAL_WEB + integral_id.
     */
    @Override
    protected IntegralGoodInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        IntegralGoodInfo info = new IntegralGoodInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return null;
        }
        info.id = result.optString("integral_id");
        info.integral_name = result.optString("integral_name");
        info.integral = result.optString("integral");//所需积分
        info.price = result.optString("price");//所需金额
        info.add_number = result.optString("add_number");
        info.url = result.optString("url");
        if (info.url.length() == 0) {
            info.url = Conn.INTEGRAL_WEB + info.id;
        }
        JSONArray pictures = result.optJSONArray("picarr");
        // picarr wins whenever it has at least one entry, and file is used only as a fallback, so
        // the carousel never mixes the two sources.
        if (pictures != null && pictures.length() > 0) {
            for (int i = 0; i < pictures.length(); i++) {
                addPicture(info.advertItem, pictures.optString(i));
            }
        } else if (result.optString("file").length() > 0) {
            addPicture(info.advertItem, result.optString("file"));
        }
        return info;
    }

    private void addPicture(AdvertItem advertItem, String url) {
        AdvertItem.PicItem picItem = advertItem.new PicItem();
        // position is read before the add, so it equals the index the picture takes: the first
        // picture gets 0 and the third gets 2.
        picItem.position = advertItem.list.size();
        picItem.picUrl = url;
        advertItem.list.add(picItem);
        advertItem.pics.add(picItem);
    }
}
