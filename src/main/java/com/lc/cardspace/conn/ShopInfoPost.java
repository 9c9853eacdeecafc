/*
 * Loads one store's details by store_id and builds an Info object by hand from the reply. parser
 * fills Info only when code is 0 and a result object exists; otherwise it returns null. Besides
 * the plain fields, it turns the brief_multiple_file_oss URL array into two things: a list of
 * strings, and an AdvertItem whose picture entries carry their array position.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.AdvertItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*店铺详情*/
@HttpInlet("store/info")
public class ShopInfoPost extends BaseAsyPostForm<ShopInfoPost.Info> {

    public String store_id;

    public ShopInfoPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The chained assignment also puts the server message into the inherited TOAST field, for
        // both success and failure codes.
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result == null)
                return null;
            info.logo = result.optString("logo");
            info.store_name = result.optString("store_name");
            info.collect = result.optString("collect");
            info.address = result.optString("address");
            info.create_time = result.optString("create_time");
            info.qr_code = result.optString("qr_code");
            info.describe = result.optString("describe");
            info.phone = result.optString("phone");
            info.licence_file = result.optString("licence_file");
            info.business_file = result.optString("business_file");
            // optDouble yields NaN when lat or lng is missing or not numeric.
            info.lat = result.optDouble("lat");
            info.lng = result.optDouble("lng");

            // A JSON null read with optString comes back as the text "null", so that text ends up
            // as an empty string. An absent key also ends up empty, because optString returns an
            // empty string for it.
            info.new_huodong = (result.optString("new_huodong") != null && !result.optString("new_huodong").equals("null")) ? result.optString("new_huodong") : "";
            info.applet_code = result.optString("applet_code");
            JSONArray reference_price_bitmap = result.optJSONArray("brief_multiple_file_oss");
            // A missing or empty array leaves ossList empty and advertItem null.
            if (reference_price_bitmap!=null && reference_price_bitmap.length()>0){
                AdvertItem info2 = new AdvertItem();
                for (int i = 0; i < reference_price_bitmap.length(); i++) {
                    // PicItem is an inner class, so a throwaway AdvertItem supplies its outer
                    // instance.
                    AdvertItem.PicItem adverItem = new AdvertItem().new PicItem();
                    String s = reference_price_bitmap.get(i).toString();
                    // Example: the third URL gets position 2. The same PicItem object goes into
                    // both list and pics of info2.
                    adverItem.position = i;
                    adverItem.picUrl = reference_price_bitmap.optString(i);
                    info.ossList.add(s);
                    info2.list.add(adverItem);
                    info2.pics.add(adverItem);
                }
                info.advertItem = info2;
            }
            return info;
        }
        return null;
    }


    /**
     * Holds the parsed reply. lat and lng may be NaN, and ossList starts as an empty list rather
     * than null.
     */
    public class Info {
        public String logo;                 //商家图片
        public String store_name;           //商家名
        public String address;              //地址
        public String collect;              //收藏
        public double lat;                  //纬度
        public double lng;                  //经度
        public String create_time;          //创建时间
        public String qr_code;              //店铺二维码
        public String describe;             //店铺简介
        public String phone;                //商家电话
        public String licence_file;         //营业许可证
        public String business_file;        //法人身份证
        public String new_huodong;          //是否有新活动
        public List<String> ossList = new ArrayList<>();

        public AdvertItem advertItem;

        public int code;
        public String message;
        public String applet_code;      //小程序二维码

    }
}
