/*
 * Builds the right-hand pane of the category page from one answer as a single ordered row list: an
 * optional advert image, then sub-category rows, then an optional hot-brand row. The type field
 * must be set before the answer is parsed, because parser reads it to choose between one flat grid
 * and title-plus-grid pairs. child turns one category object into a grid cell, and both layouts
 * use it.
 */
package com.lc.cardspace.conn;


import com.lc.cardspace.entity.ClassfyRightInfo;
import com.lc.cardspace.recycler.item.ClssfyHotBrandItemItem;
import com.lc.cardspace.recycler.item.ClssfyImageItem;
import com.lc.cardspace.recycler.item.ClssfyThreeItemItem;
import com.lc.cardspace.recycler.item.ClssfyThreeTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分类页右侧：所选一级分类 (parent_id) 的广告图 (classify_adv_id)、下级分类和热门品牌。type 为分类展示
 * 等级，"2" 时下级分类直接排成一组宫格，否则每个二级分类一个标题，其下是它的三级分类宫格。
 */
@HttpInlet(Conn.THREE_CLASSFY_LIST)
public class GoodsTypeTwoThreeListGet extends BaseAsyGet<ClassfyRightInfo> {

    public String parent_id;
    public String classify_adv_id;
    /**
     * Compared with "2" through equals, so a null type takes the titled layout instead of failing.
     */
    public String type;

    public GoodsTypeTwoThreeListGet(AsyCallBack<ClassfyRightInfo> back) {
        super(back);
    }

    /**
     * Always returns an info. On code 0 list holds, in order: the advert image (when "adv" has a
     * file), the sub-category rows, then one hot-brand row when "brand_list" is not empty.
     */
    @Override
    protected ClassfyRightInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        ClassfyRightInfo info = new ClassfyRightInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // On failure the info keeps an empty list rather than becoming null, so callers still
        // receive the code and message.
        if (info.code != 0) {
            return info;
        }
        // 广告图
        JSONObject adv = t.optJSONObject("adv");
        // optString gives "" for a missing file, so an advert without a picture adds no row.
        if (adv != null && adv.optString("file").length() > 0) {
            ClssfyImageItem imageItem = new ClssfyImageItem();
            imageItem.file = adv.optString("file");
            imageItem.type = adv.optString("type");
            imageItem.content = adv.optString("content");
            info.list.add(imageItem);
        }
        // 下级分类
        JSONArray result = t.optJSONArray("result");
        if (result != null && result.length() > 0) {
            // Every entry of result goes into one ClssfyThreeItemItem, so three entries give a
            // single grid row with three cells.
            if ("2".equals(type)) {
                ClssfyThreeItemItem threeItemItem = new ClssfyThreeItemItem();
                for (int i = 0; i < result.length(); i++) {
                    threeItemItem.list.add(child(result.optJSONObject(i)));
                }
                info.list.add(threeItemItem);
            } else {
                // Each second-level entry adds two rows, its title and then its grid, so two
                // entries give four rows. An entry without "subset" still gets an empty grid after
                // its title.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject two = result.optJSONObject(i);
                    ClssfyThreeTitleItem titleItem = new ClssfyThreeTitleItem();
                    titleItem.goods_classify_id = two.optString("goods_classify_id");
                    titleItem.title = two.optString("title");
                    info.list.add(titleItem);
                    ClssfyThreeItemItem threeItemItem = new ClssfyThreeItemItem();
                    JSONArray subset = two.optJSONArray("subset");
                    if (subset != null) {
                        for (int j = 0; j < subset.length(); j++) {
                            threeItemItem.list.add(child(subset.optJSONObject(j)));
                        }
                    }
                    info.list.add(threeItemItem);
                }
            }
        }
        // 热门品牌
        JSONArray brands = t.optJSONArray("brand_list");
        // All brands share one row, and that row is added only when at least one brand exists.
        if (brands != null && brands.length() > 0) {
            ClssfyHotBrandItemItem brandItemItem = new ClssfyHotBrandItemItem();
            for (int i = 0; i < brands.length(); i++) {
                JSONObject object = brands.optJSONObject(i);
                ClssfyHotBrandItemItem.Brand brand = new ClssfyHotBrandItemItem.Brand();
                brand.brand_id = object.optString("brand_id");
                brand.brand_name = object.optString("brand_name");
                brand.file = object.optString("file");
                brandItemItem.list.add(brand);
            }
            info.list.add(brandItemItem);
        }
        return info;
    }

    /**
     * Missing keys read as empty strings, so a cell is always built from whatever keys the object
     * has.
     */
    private ClssfyThreeItemItem.Child child(JSONObject object) {
        ClssfyThreeItemItem.Child child = new ClssfyThreeItemItem.Child();
        child.goods_classify_id = object.optString("goods_classify_id");
        child.title = object.optString("title");
        child.thumb = object.optString("thumb");
        return child;
    }
}
