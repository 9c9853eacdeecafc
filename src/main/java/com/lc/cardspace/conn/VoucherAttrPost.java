/*
 * Fetches the details of one chosen attribute combination of a voucher item, named by voucher_id
 * and voucher_attr. The parser flattens the result object into an Info of prices, stock, image and
 * point amounts. It returns null unless the code is 0 and a result object exists, so the callback
 * sees null both for failures and for empty results.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilFormat;

import org.json.JSONObject;

/**
 * 卡券商品 属性详情
 */
@HttpInlet("voucher/attr_find")
public class VoucherAttrPost  extends BaseAsyPostForm <VoucherAttrPost.Info > {
    public String voucher_attr;
    public String voucher_id;

    public VoucherAttrPost (AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected VoucherAttrPost.Info parser(JSONObject t) throws Exception{
        Info info = new Info();


        JSONObject object = t.optJSONObject("result");

        // The message is stored in TOAST as well, whatever the code, before the success check is
        // made.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");

        if (info.code==0 && object!=null){
            // Float.valueOf throws on an empty or non-numeric price, and nothing here catches it,
            // so that exception leaves parser.
            info.shopPrice = Float.valueOf(object.optString("attr_shop_price"));
            info.products_id = object.optString("products_id");
            info.attrFile = object.optString("attr_file");
            info.ratio = object.optString("ratio");
            
            //gif 图片去掉 "!zoom" 之后的参数
			String str = object.optString("attr_file_img");
            if (str.contains("gif!zoom")){
                // Only links containing "gif!zoom" are cut at the first "!", so "a.gif!zoom/1"
                // becomes "a.gif". Other images keep their suffix.
                str = str.split("!")[0];
            }
            info.image = str;
            info.goodsNumber = object.optInt("attr_voucher_number");
            info.groupPrice = object.optString("attr_group_price");
            info.cutPrice = object.optString("attr_cut_price");
            info.limitPrice = object.optString("attr_time_limit_price");
            info.is_vip=object.optString("is_vip");
            
            info.pay_type = object.optString("pay_type");
            // An empty max_price is turned into "0" before formatting, so a missing value gives
            // the formatted form of 0 instead of an exception.
            info.max_price = UtilFormat.getInstance().formatPrice(Float.valueOf(object.optString("max_price").isEmpty()?"0":object.optString("max_price")));

            // Each of the three point amounts keeps only the text before its first dot, so
            // "120.00" becomes "120". A value without a dot is kept as it is.
            String attr_integral = object.optString("attr_integral");
            if (attr_integral.contains(".")){
                attr_integral = attr_integral.split("\\.")[0];
            }
            info.attr_integral = attr_integral;

            String attr_min_integral = object.optString("attr_min_integral");
            if (attr_min_integral.contains(".")){
                attr_min_integral = attr_min_integral.split("\\.")[0];
            }
            info.attr_min_integral = attr_min_integral;

            String attr_max_integral = object.optString("attr_max_integral");
            if (attr_max_integral.contains(".")){
                attr_max_integral = attr_max_integral.split("\\.")[0];
            }
            info.attr_max_integral = attr_max_integral;

            // discount is read from the top-level reply, not from the result object.
            info.discount = t.optInt("discount");

        }else {
            return null;
        }
        return info;
    }

    public class Info {
        public float shopPrice;
        public String ratio;
        public String message;
        public String attr_integral;
        public String attr_min_integral;
        public String attr_max_integral;
        public int discount;
        public int  code;
        public int goodsNumber;
        public String products_id;
        public String pay_type;
        public String limitPrice;//限时购价格
        public String groupPrice;//拼购价格
        public String cutPrice;
        public String attrFile;
        public String image;
        public String max_price;
        public String is_vip;

    }
}
