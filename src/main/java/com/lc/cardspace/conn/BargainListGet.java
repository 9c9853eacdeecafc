/*
 * Loads a page of bargain goods and builds a CutListItem by hand from the reply. On code 0 it
 * reads an optional banner, but only when page is 1, then the paging totals and the goods list;
 * any other code yields null. The page field therefore decides whether the banner is parsed.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CutListItem;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.recycler.item.ClssfyImageItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("bargain/index")
public class BargainListGet extends BaseAsyPost<CutListItem> {

    public int page = 1;

    public BargainListGet(AsyCallBack<CutListItem> back) {
        super(back);
    }

    @Override
    protected CutListItem parser(JSONObject object) throws Exception {
        super.parser(object);
        CutListItem item = new CutListItem();
        int code = object.optInt("code");
        if (code == 0) {
            // The banner is read only for the first page, so clssfyImageItem is not set on later
            // pages.
            if (page == 1) {
                JSONObject advInfoObj = object.optJSONObject("adv_info");
                if (advInfoObj != null && page == 1) {
                    ClssfyImageItem imageItem = new ClssfyImageItem();
                    imageItem.content = advInfoObj.optString("content");
                    // The advert's status string is stored in the image item's type field.
                    imageItem.type = advInfoObj.optString("status");
                    imageItem.file = advInfoObj.optString("file");
                    item.clssfyImageItem = imageItem;
                }
            }
            // A missing result object still returns item, with no totals or goods set here.
            JSONObject resultObj = object.optJSONObject("result");
            if (resultObj != null) {
                item.total = resultObj.optInt("total");
                item.per_page = resultObj.optInt("per_page");
                item.current_page = resultObj.optInt("current_page");
                JSONArray dataArr = resultObj.optJSONArray("data");
                if (dataArr != null) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONObject object1 = dataArr.optJSONObject(i);
                        GoodItem goodItem = new GoodItem();
                        // The id comes from goods_id on the outer entry, while title, prices and
                        // image come from the nested goods object.
                        goodItem.id = object1.optString("goods_id");
                        goodItem.up_shelf_time = object1.optString("up_shelf_time");
                        goodItem.down_shelf_time = object1.optString("down_shelf_time");
                        JSONObject goodsObj = object1.optJSONObject("goods");
                        // Entries without a goods object are skipped: with three entries where one
                        // lacks goods, the list gets two items.
                        if (goodsObj != null) {
                            goodItem.title = goodsObj.optString("goods_name");
                            goodItem.shop_price = goodsObj.optString("shop_price");
                            goodItem.cut_price = goodsObj.optString("cut_price");
                            goodItem.thumb_img = goodsObj.optString("file");
                            item.list.add(goodItem);
                        }
                    }
                }
            }
            return item;
        }
        return null;
    }
}
