/*
 * Loads a page of distribution goods and builds GoodListInfo by hand from the JSON. It reads the
 * paging numbers, then one GoodItem per entry, each with its tags and attribute groups. Every item
 * lands in two views: singlelist holds all items in order, while list holds GoodsItem rows of at
 * most two. The top-level discount is copied onto every item. A nonzero code yields null. A
 * missing result returns info with only discount, message and code, and a missing data array
 * returns info with paging but no items.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("distribution_goods/goods_list")
public class OrderSuccessListPost extends BaseAsyPostForm<GoodListInfo> {

    public int page = 1;

    public String is_distribution = "1";

    public String is_distributor = "1";

    public OrderSuccessListPost(AsyCallBack<GoodListInfo> back) {
        super(back);
    }

    @Override
    protected GoodListInfo parser(JSONObject t) throws Exception {

        super.parser(t);

        GoodListInfo info = new GoodListInfo(false);

        info.discount=t.optInt("discount");
        // message is stored both on info and in the inherited TOAST field before the code check,
        // so it is set even when null is returned below.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");

        // Any nonzero code returns null rather than info, so a failed call yields no paging data.
        if (info.code!=0)
            return null;

        JSONObject object=t.optJSONObject("result");

        if (object==null)
            return info;

        // Same top-level value as info.discount; it is applied to each item in the loop.
        int discount=t.optInt("discount");

        info.total=object.optInt("total");
        info.per_page=object.optInt("per_page");
        info.current_page=object.optInt("current_page");
        JSONArray array=object.optJSONArray("data");
        JSONObject object1;
        // itemB is the row currently being filled. With an empty data array the loop never runs,
        // so no rows are added.
        GoodsItem itemB=new GoodsItem();

        if (array==null)
            return info;

        for (int i=0;i<array.length();i++){

            object1=array.optJSONObject(i);

            GoodItem item=new GoodItem();

            // come is fixed at 1 for every item built by this request.
            item.come = 1;
            item.id=object1.optString("goods_id");
            item.member_id=object1.optString("member_id");
            item.title = object1.optString("goods_name");
            item.shop_price = object1.optString("shop_price");
            item.sales_volume = object1.optString("sales_volume");
            item.is_group = object1.optString("is_group");
            item.is_bargain = object1.optString("is_bargain");
            item.is_vip = object1.optString("is_vip");
            item.cart_file = object1.optString("cart_file");
            item.store_id = object1.optString("store_id");
            item.goods_number = object1.optString("goods_number");
            item.pay_type = object1.optString("pay_type");

            item.integral = object1.optString("integral");
            item.min_integral = object1.optString("min_integral");
            item.max_integral = object1.optString("max_integral");
            item.max_price=object1.optString("max_price");
            item.ratio = object1.optString("ratio");
            item.discount=discount;
            item.freight_status=object1.optString("freight_status");
            item.shop=object1.optString("shop");
            item.group_price=object1.optString("group_price");
            item.cut_price=object1.optString("cut_price");

            // Several keys are renamed on the way in: store_name becomes shopName, file becomes
            // thumb_img, limit_state becomes is_limit and time_limit_price becomes limit_price.
            item.shopName=object1.optString("store_name");
            item.thumb_img=object1.optString("file");
            item.group_num=object1.optString("group_num");
            item.is_limit=object1.optString("limit_state");
            item.is_distributor = object1.optString("is_distributor");
            item.is_distribution = object1.optString("is_distribution");
            item.limit_price = object1.optString("time_limit_price");
            JSONArray arrayA=object1.optJSONArray("relevaTagList");

            // Tags are optional; a missing or empty relevaTagList leaves tagList untouched.
            if (arrayA!=null&&arrayA.length()>0){
                for (int i1=0;i1<arrayA.length();i1++){

                    JSONObject object3=arrayA.optJSONObject(i1);
                    TagEntity entity=new TagEntity();

                    entity.name=object3.optString("name");
                    entity.tag_bind_goods_id=object3.optString("tag_bind_goods_id");
                    entity.goods_id=object3.optString("goods_id");
                    entity.tag_id=object3.optString("tag_id");
                    entity.content=object3.optString("content");

                    item.tagList.add(entity);

                }
            }

            JSONArray arrayB=object1.optJSONArray("attribute_list");

            if (arrayB!=null&&arrayB.length()>0){
                for (int i1=0;i1<arrayB.length();i1++){

                    object=arrayB.optJSONObject(i1);

                    GoodAttributeEntity entity=new GoodAttributeEntity();
                    entity.attr_name=	object.optString("attr_name");
                    entity.attr_id = object.optString("attr_id");

                    JSONArray arrayC=object.optJSONArray("goods_attr");
                    // An attribute group is added to attrList only when its goods_attr array has
                    // entries, so groups with no values are dropped.
                    if (arrayC!=null&&arrayC.length()>0){
                        for (int i2=0;i2<arrayC.length();i2++){

                            GoodAttributeEntity.Attribute attribute=new GoodAttributeEntity.Attribute();

                            JSONObject object2=arrayC.optJSONObject(i2);
                            attribute.attr_value=object2.optString("attr_value");
                            attribute.goods_attr_id=object2.optString("goods_attr_id");
                            attribute.attr_id=object2.optString("attr_id");

                            entity.list.add(attribute);

                        }
                        item.attrList.add(entity);
                    }
                }
            }

            // Group goods into rows of two
            if (itemB.list.size()==2){

                // A full row is flushed to info.list and a new row is started with the current
                // item. For items A, B, C: A and B fill the first row, and C triggers the flush
                // and starts row two.
                info.list.add(itemB);
                itemB=new GoodsItem();
                itemB.list.add(item);

            }else {
                itemB.list.add(item);
            }

            // On the last index the current row, full or partial, is appended unless it is already
            // in list. For A, B, C this adds [C]; for A, B it adds [A, B], which was never
            // flushed.
            if (i==array.length()-1)
                if (!info.list.contains(itemB))
                    info.list.add(itemB);

            // singlelist gets every item in arrival order, independent of the row grouping.
            info.singlelist.add(item);

        }

        return info;
    }
}
