/*
 * Parses one page of a store's home screen from store/index into a ShopHomeInfo. The first page
 * also fills the banner, the coupon strip and the manager's picks. Every page fills the paging
 * numbers and the recommended goods, grouped into rows of two images. A non-zero code returns
 * null, while code 0 returns an Info even when result is missing. page starts at 1 and decides
 * which sections are read.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.ShopHomeInfo;
import com.lc.cardspace.recycler.item.CollageItem;
import com.lc.cardspace.recycler.item.ShopBannerItem;
import com.lc.cardspace.recycler.item.ShopCouponItem;
import com.lc.cardspace.recycler.item.ShopHomeGlideImageItem;
import com.lc.cardspace.recycler.item.ShopLongImageItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/index")
public class ShopHomeIndexPost extends BaseAsyPostForm<ShopHomeInfo> {
    public String store_id;
    public int page=1;
    public ShopHomeIndexPost(AsyCallBack<ShopHomeInfo> callback) {
        super(callback);
    }

    @Override
    protected ShopHomeInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        ShopHomeInfo info = new ShopHomeInfo();

        int code = t.optInt("code");
        if (code == 0) {
            final JSONObject result = t.optJSONObject("result");
            if (result != null) {
                // The banner, coupons and manager's picks are read only on page 1, so later pages
                // leave those fields as ShopHomeInfo sets them at creation.
                if (page == 1) {
                    //banner
                    final JSONObject banner = result.optJSONObject("banner");
                    if (banner != null) {
                        final ShopBannerItem bannerItem = new ShopBannerItem();
                        bannerItem.goods_id = banner.optString("goods_id");
                        bannerItem.recomme_file = banner.optString("recomme_file");

                        info.shopBannerItem = bannerItem;
                    }
                    //优惠卷
                    final JSONArray coupon = result.optJSONArray("coupon");
                    // A missing or empty coupon array leaves shopCouponItem unset instead of
                    // storing an empty strip.
                    if (coupon != null && coupon.length() > 0) {
                        final ShopCouponItem couponItem = new ShopCouponItem();
                        for (int i = 0; i < coupon.length(); i++) {
                            final JSONObject couponJson = coupon.optJSONObject(i);
                            // Each coupon becomes a CollageItem that carries this post's store_id,
                            // the coupon id, actual_price, and full_subtraction_price as its
                            // price.
                            final CollageItem item = new CollageItem(null);
                            item.store_id = this.store_id;
                            item.id = couponJson.optString("coupon_id");
                            item.actual_price = couponJson.optString("actual_price");
                            item.price = couponJson.optString("full_subtraction_price");
                            couponItem.list.add(item);
                        }
                        info.shopCouponItem = couponItem;
                    }
                    //店长推荐
                    final JSONArray particularly_recommend = result.optJSONArray("particularly_recommend");
                    // Each recommended entry is appended to shopLongImageItem as its own item,
                    // with no row grouping.
                    if (particularly_recommend != null) {
                        for (int i = 0; i < particularly_recommend.length(); i++) {
                            final ShopLongImageItem item = new ShopLongImageItem();
                            final JSONObject recommend = particularly_recommend.optJSONObject(i);
                            item.goods_id = recommend.optString("goods_id");
                            item.recomme_file = recommend.optString("recomme_file");
                            info.shopLongImageItem.add(item);
                        }
                    }

                }

                //为你推荐
                final JSONObject recommend = result.optJSONObject("recommend");
                // The paging numbers come from the recommend object, not from result itself.
                if (recommend != null) {
                    info.total = recommend.optInt("total");
                    info.current_page = recommend.optInt("current_page");
                    info.per_page = recommend.optInt("per_page");
                    final JSONArray data = recommend.optJSONArray("data");
                    if (data != null) {
                        ShopHomeGlideImageItem imageItem = new ShopHomeGlideImageItem();
                        for (int i = 0; i < data.length(); i++) {
                            final JSONObject json = data.optJSONObject(i);
                            final ShopLongImageItem shopLongImageItem = new ShopLongImageItem();
                            shopLongImageItem.recomme_file = json.optString("file");
                            shopLongImageItem.goods_id = json.optString("goods_id");

                            // Images are packed two per ShopHomeGlideImageItem, so three images x,
                            // y and z give the rows [x,y] and [z].
                            if (imageItem.longImageItems.size() == 2) {
                                info.list.add(imageItem);
                                imageItem = new ShopHomeGlideImageItem();
                                imageItem.longImageItems.add(shopLongImageItem);
                            } else {
                                imageItem.longImageItems.add(shopLongImageItem);
                            }
                            // On the last image the row being filled is added unless it is already
                            // in the list. This keeps a trailing half row, and no row appears
                            // twice.
                            if (i== data.length()-1){
                                if (!info.list.contains(imageItem)){
                                    info.list.add(imageItem);
                                }
                            }
                        }
                    }
                }


            }
            return info;
        } else {
            return null;
        }
    }


}
