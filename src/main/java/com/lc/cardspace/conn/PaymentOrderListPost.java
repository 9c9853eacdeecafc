/*
 * Loads one page of the member's payment orders and builds Info by hand: paging numbers come from
 * the list object, and one GiftGivingItem comes from each entry in its data array. A nonzero code
 * returns null after the message has already gone into TOAST. A missing list object or data array
 * still returns info, with zero paging values and an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GiftGivingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("my/payment_order_list")
public class PaymentOrderListPost extends BaseAsyPost<PaymentOrderListPost.Info> {

    /**
     * Page numbering starts at 1 by default.
     */
    public int page=1;

    public PaymentOrderListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected PaymentOrderListPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info=new Info();

        info.code=t.optInt("code");
        TOAST = info.message = t.optString("message");

        if (info.code!=0){
            return null;
        }


        JSONObject object=t.optJSONObject("list");

        if (object!=null){

            info.total=object.optInt("total");
            info.per_page=object.optInt("per_page");
            info.current_page=object.optInt("current_page");
            info.last_page=object.optInt("last_page");

            JSONArray array=object.optJSONArray("data");

            if (array!=null&&array.length()>0){
                for (int i=0;i<array.length();i++){

                    // object is reused for each entry; the list object is no longer needed once
                    // its paging values and data array have been read.
                    object=array.optJSONObject(i);

                    GiftGivingItem giftGivingItem=new GiftGivingItem();
                    giftGivingItem.payment_order_number=object.optString("payment_order_number");
                    giftGivingItem.store_name=object.optString("store_name");
                    giftGivingItem.pay_channel=object.optString("pay_channel");
                    giftGivingItem.type=object.optString("type");
                    giftGivingItem.create_time=object.optString("create_time");
                    giftGivingItem.integral=object.optString("integral");
                    giftGivingItem.price=object.optString("price");
                    info.list.add(giftGivingItem);

                }
            }
        }


        return info;
    }


    public class Info{
        public int  code;
        public String message;

        public int total;
        public int per_page;
        public int current_page;
        public int  last_page;
        /**
         * Initialized empty so that a reply without entries still yields a non-null list.
         */
        public List<GiftGivingItem> list=new ArrayList<>();

    }

}
