/*
 * Fetches the detail of one goods and builds a TicketGoodsInfo from it: a carousel of video and
 * pictures, a GoodTitleItem with prices and the group, bargain and limit data, shop and collect
 * fields, tags and selectable attributes. The request field goods_id is copied into the answer and
 * also stands in when the result lacks its own goods_id. A success code without a result object
 * also gives null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.recycler.item.TicketGoodsInfo;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取商品详情: the goods' pictures, title and prices (goodTitleItem), its attributes, the shop and
 * whether the user has collected it. A non-zero code gives null.
 */
@HttpInlet(Conn.GOOD_DETAILS)
public class GoodDetailsPost extends BaseAsyPostForm<TicketGoodsInfo> {

    /**
     * Read again by the parser, into info.goods_id and as fallback for item.good_id, so it has to
     * be set before the request is sent.
     */
    public String goods_id;

    public GoodDetailsPost(AsyCallBack<TicketGoodsInfo> back) {
        super(back);
    }

    /**
     * info.discount is read from the top level before the title item is built, because
     * item.discount copies it.
     */
    @Override
    protected TicketGoodsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        TicketGoodsInfo info = new TicketGoodsInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        info.discount = t.optInt("discount");
        info.goods_id = goods_id;
        JSONObject object = t.optJSONObject("result");
        if (info.code != 0 || object == null) {
            return null;
        }

        // 轮播: the video (when there is one) first, then the pictures; an empty URL is skipped.
        AdvertItem advertItem = new AdvertItem();
        String video = object.optString("video");
        // The video takes position 0, uses its snapshot as the picture shown, and goes into videos
        // as well as list.
        if (!TextUtil.isNull(video)) {
            AdvertItem.PicItem pic = advertItem.new PicItem();
            pic.position = 0;
            pic.videoUrl = video;
            pic.video_snapshot = object.optString("video_snapshot");
            pic.picUrl = pic.video_snapshot;
            advertItem.list.add(pic);
            advertItem.videos.add(pic);
        }
        JSONArray files = object.optJSONArray("multiple_file");
        if (files != null) {
            for (int i = 0; i < files.length(); i++) {
                AdvertItem.PicItem pic = advertItem.new PicItem();
                pic.picUrl = files.optString(i);
                if (!TextUtil.isNull(pic.picUrl)) {
                    // position is the index in list at the time of adding, so skipped empty URLs
                    // leave no gaps: a video plus three non-empty pictures gives positions 0, 1, 2
                    // and 3.
                    pic.position = advertItem.list.size();
                    advertItem.list.add(pic);
                    advertItem.pics.add(pic);
                }
            }
        }
        // The single cover file is added only when neither a video nor any non-empty picture was
        // found, so the carousel is not empty whenever file is set.
        if (advertItem.list.isEmpty() && !TextUtil.isNull(object.optString("file"))) {
            AdvertItem.PicItem pic = advertItem.new PicItem();
            pic.position = 0;
            pic.picUrl = object.optString("file");
            advertItem.list.add(pic);
            advertItem.pics.add(pic);
        }
        info.advertItem = advertItem;

        GoodTitleItem item = new GoodTitleItem();
        // The default keeps the requested id when the answer has no goods_id.
        item.good_id = object.optString("goods_id", goods_id);
        item.title = object.optString("goods_name");
        item.image = object.optString("file");
        item.shop_price = object.optString("shop_price");
        item.market_price = object.optString("market_price");
        item.max_price = object.optString("max_price");
        item.member_price = object.optString("member_price");
        item.integral = object.optString("integral");
        item.min_integral = object.optString("min_integral");
        item.max_integral = object.optString("max_integral");
        item.ratio = object.optString("ratio");
        item.pay_type = object.optString("pay_type");
        item.goods_number = object.optString("goods_number");
        item.sale = object.optString("sales_volume");
        item.is_vip = object.optString("is_vip");
        // An int turned into a string; a missing discount becomes "0".
        item.discount = info.discount + "";
        // Only the exact string "1" gives true; any other value or a missing key gives false. The
        // same holds for is_bargain and limit_state below.
        item.is_group = object.optString("is_group").equals("1");
        item.group_price = object.optString("group_price");
        item.group_num = object.optString("group_num");
        item.is_bargain = object.optString("is_bargain").equals("1");
        item.cut_price = object.optString("cut_price");
        item.is_limit = object.optString("limit_state").equals("1");
        item.time_limit_price = object.optString("time_limit_price");
        // Both limit fields read the same key limit_number and are 0 when it is absent.
        item.limitup_number = object.optInt("limit_number");
        item.limit_number = object.optInt("limit_number");
        item.store_id = object.optString("store_id");
        item.store_name = object.optString("store_name");
        // Distribution flags default to "0" when absent, not to an empty string.
        item.is_distribution = object.optString("is_distribution", "0");
        item.is_distributor = object.optString("is_distributor", "0");
        item.web_content = object.optString("web_content");
        item.service_telephone = object.optString("service_telephone");
        item.province = object.optString("province");
        item.city = object.optString("city");
        info.goodTitleItem = item;

        info.store_id = item.store_id;
        info.carImage = object.optString("cart_file");
        // "1" 已收藏
        info.collect = object.optString("collect");
        // Defaults to 1, not 0, when the key is absent.
        info.is_putaway = object.optInt("is_putaway", 1);
        info.is_own_shop = object.optString("is_own_shop");
        // Copied from the title item so both hold the same limit.
        info.limit_number = item.limit_number;

        JSONArray tags = object.optJSONArray("relevaTagList");
        info.tagEntityList = new ArrayList<>();
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.optJSONObject(i);
                TagEntity entity = new TagEntity();
                entity.name = tag.optString("name");
                entity.tag_id = tag.optString("tag_id");
                entity.tag_bind_goods_id = tag.optString("tag_bind_goods_id");
                entity.goods_id = tag.optString("goods_id");
                entity.content = tag.optString("content");
                info.tagEntityList.add(entity);
            }
        }

        // 规格: a kind without values is left out; the only value of a kind starts chosen.
        JSONArray attr = object.optJSONArray("attr");
        if (attr != null) {
            for (int i = 0; i < attr.length(); i++) {
                JSONObject o = attr.optJSONObject(i);
                GoodAttributeEntity entity = new GoodAttributeEntity();
                entity.attr_name = o.optString("attr_name");
                entity.attr_id = o.optString("attr_id");
                JSONArray values = o.optJSONArray("goods_attr");
                if (values != null && values.length() > 0) {
                    for (int j = 0; j < values.length(); j++) {
                        JSONObject v = values.optJSONObject(j);
                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                        attribute.attr_value = v.optString("attr_value");
                        attribute.goods_attr_id = v.optString("goods_attr_id");
                        attribute.attr_id = v.optString("attr_id");
                        // values.length() is the same for every value in this loop, so either all
                        // values of a kind start selected (only when there is one) or none do.
                        attribute.isSelect = values.length() == 1;
                        entity.list.add(attribute);
                    }
                    info.attrs.add(entity);
                }
            }
        }
        // attrs keeps the order of attr, minus the kinds that had no values.
        return info;
    }
}
