/*
 * Parses the new-user coupon package into the inner Info. The code, message and summary content
 * are always copied. On code 0 it also adds one GoodItem per entry of result and stores the sum of
 * their actual prices; other codes return null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.recycler.BaseArrayList;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新用户领取优惠券
 * 获取新手优惠大礼包信息
 */

@HttpInlet("index/coupon_list")
public class NewPeopleCouponPost extends BaseAsyPost<NewPeopleCouponPost.Info>{

    public NewPeopleCouponPost(AsyCallBack<Info> asyCallBack)
    {
        super(asyCallBack);
    }

    @Override
    protected Info parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );

        Info info = new Info();
        //message	提示信息
        //code	返回状态
        //content	总提示
        //result	可领的抵扣券
        info.code  = jsonRoot.optInt( "code");
        // The message is also stored in the inherited TOAST field.
        TOAST = info.message  = jsonRoot.optString( "message");
        info.content  = jsonRoot.optString( "content");

        if(info.code == 0)
        {
            JSONArray jsonArray = jsonRoot.optJSONArray( "result");
            // Running total of the actual_price values; for example, entries of 10 and 5.5 give
            // money 15.5.
            float money = 0;

            if(jsonArray != null)
            {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject( i);
                    GoodItem goodItem = new GoodItem();
                    //actual_price	实际价格
                    //full_subtraction_price	满减金额
                    goodItem.title = "全品类";
                    goodItem.price = jsonObject.optString( "actual_price");
                    goodItem.shop_price = jsonObject.optString( "full_subtraction_price");
                    // A non-numeric actual_price makes Float.valueOf throw NumberFormatException,
                    // which propagates out of parser.
                    money += Float.valueOf( goodItem.price);
                    // The second argument is true only for the last element, where i equals length
                    // - 1.
                    info.baseArrayList.add( goodItem,i == jsonArray.length()-1);
                }
            }
            info.money = money;
            return info;
        }
        return null;
    }

    /**
     * Holds the reply code, message and content, the coupon items and their total.
     */
    public class Info {

        public int code;
        public String message;
        public String content;

        public float money;//总钱数
        public BaseArrayList baseArrayList = new BaseArrayList();
    }
}
