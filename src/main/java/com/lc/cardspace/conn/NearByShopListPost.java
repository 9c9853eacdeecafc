/*
 * Requests nearby stores and parses the reply into the inner Info. The filter fields are
 * initialised from stored location preferences when the object is created. On code 0 the parser
 * fills shopList from store_list.data, giving each store its goods and picture list. It also fills
 * both hotrecomment and the banner list from result, one ThemeBean per recommended store. Paging
 * numbers come from store_list, and any other code gives null.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.ShopListItem;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//首页-附近门店列表
@HttpInlet( "store/nearby_list")
public class NearByShopListPost extends BaseAsyPostForm<NearByShopListPost.Info> {

    public NearByShopListPost(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
        // Logs the stored city and the nearby city at error level each time a request object is
        // built.
        Log.e("附近门店接口","       "+BaseApplication.BasePreferences.readCity()+"     "+BaseApplication.BasePreferences.getNearCity());
    }

    /**
     * lat and lng are read from preferences once, when the object is constructed.
     */
    public String lat = BaseApplication.BasePreferences.readLat();//纬度
    public String lng = BaseApplication.BasePreferences.readLng();//经度
    public String sales_volume  = "";//销售量
    public String shop = "";//商品：大于0的数值，大于该数值的商品
    public String is_shop = "";//是否只搜索门店，大于等于"1"为是，反之为否
    public String is_city = "";//是否定位城市，大于等于"1"为是，反之为否
    public String category = "";//分类
    public String keyword = "";//关键词
    public String distance = "";//距离
    public int page = 1;//页数
    /**
     * The city is chosen in three steps. A nearby city containing 全国 gives an empty string;
     * otherwise a non-empty nearby city is used as is; otherwise the stored city is used. For
     * example, an empty nearby city and a stored city X give X. getNearCity must not return null,
     * since contains and equals are called on it.
     */
    public String city = BaseApplication.BasePreferences.getNearCity().contains("全国") ? ""
            : !BaseApplication.BasePreferences.getNearCity().equals("") ? BaseApplication.BasePreferences.getNearCity()
            : BaseApplication.BasePreferences.readCity();//定位城市（如果没有此字段默认全国）

    @Override
    protected Info parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );

        Info info = new Info();
        //message	提示信息
        //code	返回状态
        //每页条数	15
        //总页数	5
        //当前页	2
        //data	index数据列表
        info.code = jsonRoot.optInt( "code");
        // Only code 0 produces an Info; for any other code the caller gets null and the code value
        // itself is not passed on.
        if(info.code == 0)
        {
            JSONObject jsonObject = jsonRoot.optJSONObject( "store_list");
            // A missing store_list leaves paging at 0 and shopList empty, but result is still read
            // below.
            if(jsonObject != null)
            {
                info.total = jsonObject.optInt( "total");
                info.per_page = jsonObject.optInt( "per_page");
                info.current_page = jsonObject.optInt( "current_page");

                JSONArray jsonArray = jsonObject.optJSONArray( "data");
                if(jsonArray != null && jsonArray.length()>0)
                {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // jsonObject is reused for each store; store_list's paging fields have
                        // already been read.
                        jsonObject = jsonArray.optJSONObject( i);
                        ShopListItem shopListItem = new ShopListItem();
                        shopListItem.type = jsonObject.optString("type");//店铺类型
                        shopListItem.store_id = jsonObject.optString("store_id");//店铺id
                        shopListItem.logo = jsonObject.optString("logo");//头像
                        shopListItem.store_name = jsonObject.optString("store_name");//店铺名
                        shopListItem.address = jsonObject.optString("address");//地址
                        shopListItem.collect = jsonObject.optString("collect");//是否收藏
                        shopListItem.distance = jsonObject.optString("distance");//距离
                        // optDouble gives NaN when lat or lng is missing or not numeric.
                        shopListItem.lat = jsonObject.optDouble("lat");//纬度
                        shopListItem.lng = jsonObject.optDouble("lng");//经度

                        //商品
                        JSONArray shopGoodsBeanJsonArr = jsonObject.optJSONArray( "shop_goods");
                        if (shopGoodsBeanJsonArr!=null){
                            for (int j = 0; j < shopGoodsBeanJsonArr.length(); j++) {
                                JSONObject goodsObject = shopGoodsBeanJsonArr.optJSONObject( j);
                                // ShopGoodsBean is an inner class, so a new ShopListItem is
                                // created only to build it; the bean is then added to the store
                                // item being filled.
                                ShopListItem.ShopGoodsBean shopGoodsBean = new ShopListItem(). new ShopGoodsBean();
                                shopGoodsBean.file = goodsObject.optString("file");//商品图片
                                shopGoodsBean.shop_price = goodsObject.optString("shop_price");//商品价格
                                shopGoodsBean.goods_id = goodsObject.optString("goods_id");//商品id
                                shopGoodsBean.is_bargain = goodsObject.optString("is_bargain");//是否是砍价商品
                                shopGoodsBean.is_limit = goodsObject.optString("is_limit");//是否限时抢购
                                shopGoodsBean.is_group = goodsObject.optString("is_group");//是否是拼团商品
                                shopGoodsBean.group_price = goodsObject.optString("group_price");//拼团价格
                                shopGoodsBean.cut_price = goodsObject.optString("cut_price");//砍价价格
                                shopGoodsBean.time_limit_price = goodsObject.optString("time_limit_price");//限时抢购
                                shopListItem.shop_goods.add(shopGoodsBean);//商品
                            }
                        }

                        // optJSONArray gives null when brief_multiple_file_oss
                        // is absent or not an array, and the store is kept without pictures.
                        JSONArray pictureArray = jsonObject.optJSONArray("brief_multiple_file_oss");
                        if (pictureArray != null && pictureArray.length() > 0) {

                            for (int j = 0; j < pictureArray.length(); j++) {
                                ShopListItem.PictureBean pictureBean = new ShopListItem().new PictureBean();
                                // Each picture element is stored in its string form.
                                pictureBean.file = pictureArray.get(j).toString();
                                shopListItem.pictureList.add(pictureBean);
                            }
                        }

                        info.shopList.add( shopListItem);
                    }
                }
            }
            // result is read on every successful reply, independently of store_list.
            JSONArray jsonArray = jsonRoot.optJSONArray( "result");
            if(jsonArray != null)
            {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // jsonObject is reassigned again here, after the store loop has finished.
                    jsonObject = jsonArray.optJSONObject( i);
                    ShopListItem shopListItem = new ShopListItem();

                    shopListItem.store_id = jsonObject.optString("store_id");//店铺id
                    shopListItem.logo = jsonObject.optString("logo");//头像
                    shopListItem.store_name = jsonObject.optString("store_name");//店铺名
                    shopListItem.file = jsonObject.optString("good_image");//商品图片

                    // Each element feeds two lists in step, so hotrecomment and homeBanenerItems
                    // always have the same length and order.
                    info.hotrecomment.add(shopListItem);

                    ThemeBean items = new ThemeBean();
                    // The banner image is the same good_image value stored in the recommended
                    // item's file.
                    items.file = shopListItem.file;
                    info.homeBanenerItems.add(items);//banner

                }
            }
            return info;
        }
        return null;
    }

    /**
     * Holds the paging values from store_list, the code, the store list, and the recommended
     * stores together with their banner images.
     */
    public class Info {

        public int total;
        public int per_page;
        public int current_page;

        public int code;
        public String message;
        public int x;
        public int y;

        public List<ShopListItem> hotrecomment = new ArrayList<>();

        public List<ShopListItem> shopList = new ArrayList<>();
        public List<ThemeBean> homeBanenerItems = new ArrayList<>();
    }
}
