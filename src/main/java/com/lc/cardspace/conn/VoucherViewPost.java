/*
 * Loads a voucher item's detail page and builds a TicketGoodsInfo from it. The result holds a
 * banner with the item's single image, a title block with prices, points, web content and service
 * phone, and the attribute groups with their values. Unlike the list request it does not call
 * super.parser, and it returns null for any non-zero code.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.recycler.item.GoodTitleItem;
import com.lc.cardspace.recycler.item.TicketGoodsInfo;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *卡券商品 详情
 */
@HttpInlet("voucher/view")
public class VoucherViewPost extends BaseAsyPostForm <TicketGoodsInfo> {
	public String voucher_id;
	public String member_id;

	public VoucherViewPost(AsyCallBack <TicketGoodsInfo> callBack){
		super(callBack);
		// The member id is taken from stored preferences when the object is created.
		member_id = BaseApplication.BasePreferences.readUid();
	}

	@Override
	protected TicketGoodsInfo parser(JSONObject t) throws Exception{

		TicketGoodsInfo ticketGoodsInfo = new TicketGoodsInfo();



		ticketGoodsInfo.code  = t.optInt("code");
		ticketGoodsInfo.discount  = t.optInt("discount");

		// goods_id is copied from the requested voucher_id, not read from the reply.
		ticketGoodsInfo.goods_id = voucher_id;
		if (ticketGoodsInfo.code==0){
			// On success a result object is assumed to be present. If it is missing, the optString
			// calls that follow throw.
			JSONObject object = t.optJSONObject("result");
			GoodTitleItem goodTitleItem = new GoodTitleItem();
			AdvertItem item = new AdvertItem();
			// The banner has one picture at position 0, and it is added to both the list and the
			// pics of the same AdvertItem.
			AdvertItem.PicItem pic = new AdvertItem().new PicItem();
			pic.position=0;
			pic.picUrl=object.optString("file");

			//轮播图片地址为空不添加到轮播图列表中
			if (!TextUtil.isNull(pic.picUrl)) {
				item.list.add(pic);
				item.pics.add(pic);
				// advertItem is set only when the file URL is non-empty, so otherwise it keeps its
				// default.
				ticketGoodsInfo.advertItem = item;
			}

			goodTitleItem.good_id = object.optString("goods_id");
			goodTitleItem.title =object.optString("goods_name");
			goodTitleItem.image =object.optString("file");
			goodTitleItem.shop_price =object.optString("shop_price");
            goodTitleItem.max_price =object.optString("max_price");
            goodTitleItem.integral =object.optString("integral");
            goodTitleItem.pay_type =object.optString("pay_type");


			goodTitleItem.min_integral =object.optString("min_integral");
			goodTitleItem.max_integral =object.optString("max_integral");
			goodTitleItem.ratio =object.optString("ratio");
			goodTitleItem.web_content =object.optString("web_content");
			goodTitleItem.service_telephone =object.optString("service_telephone");

			ticketGoodsInfo.goodTitleItem=goodTitleItem;

			JSONArray attr=object.optJSONArray("attr");
			if (attr!=null&&attr.length()>0){
				//先清空数组
				ticketGoodsInfo.attrs.clear();

				for (int i = 0; i < attr.length(); i++) {
					JSONObject o = attr.optJSONObject(i);//属性类别

					GoodAttributeEntity goodAttributeEntity = new GoodAttributeEntity();
					goodAttributeEntity.attr_name=o.optString("attr_name");
					goodAttributeEntity.attr_id=o.optString("attr_id");

					JSONArray goods_attr=o.optJSONArray("goods_attr");
					if (goods_attr!=null&&goods_attr.length()>0){

						for (int j = 0; j < goods_attr.length(); j++) {

							GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();//属性值

							JSONObject attr_ob=goods_attr.optJSONObject(j);

							attribute.attr_value=attr_ob.optString("attr_value");
							attribute.goods_attr_id=attr_ob.optString("goods_attr_id");
							attribute.attr_id=attr_ob.optString("attr_id");
							// A group with exactly one value has that value preselected. With two
							// or more values, none start selected.
							attribute.isSelect=goods_attr.length()==1?true:false;

							goodAttributeEntity.list.add(attribute);
						}
						// Groups whose goods_attr array is missing or empty are left out of attrs
						// altogether.
						ticketGoodsInfo.attrs.add(goodAttributeEntity);
					}

				}
			}


		}else {
			return null;
		}

		return ticketGoodsInfo;
	}
}
