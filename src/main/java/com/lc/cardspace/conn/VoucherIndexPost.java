/*
 * Loads one page of voucher items, optionally filtered by keyword, for the stored member. parser
 * copies total, current_page and per_page from the result object, then turns each entry of its
 * data array into a VoucherItem appended to the info's list. A non-zero code makes parser return
 * null. A zero code with no result or no data still returns an info, with no items added.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.CollectArticleListInfo;
import com.lc.cardspace.recycler.item.VoucherItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分页 卡券商品列表
 */
@HttpInlet("voucher/index")
public class VoucherIndexPost extends BaseAsyPost <CollectArticleListInfo> {
    public String keyword ;
    public String member_id ;
    /**
     * Defaults to the first page.
     */
    public int page = 1;

    public VoucherIndexPost(AsyCallBack <CollectArticleListInfo> callBack){
        super(callBack);
        // member_id is read from stored preferences at construction, so an object built before
        // login keeps the earlier value.
        member_id = BaseApplication.BasePreferences.readUid();
        keyword = "";
    }

    @Override
    protected CollectArticleListInfo parser(JSONObject t) throws Exception{
        super.parser(t);
        CollectArticleListInfo info = new CollectArticleListInfo();

        info.message = t.optString("message");
        int code = t.optInt("code");


        if (code==0){
            JSONObject object = t.optJSONObject("result");
            if (object!=null){
                info.total = object.optInt("total");
                info.current_page = object.optInt("current_page");
                info.per_page = object.optInt("per_page");

                JSONArray dataArr = object.optJSONArray("data");
                if (dataArr!=null){
                    for (int i = 0; i < dataArr.length(); i++) {

                        VoucherItem item = new VoucherItem(null);

                        // optJSONObject gives null for an entry that is not an object, and the
                        // optString call below would then throw.
                        JSONObject o = dataArr.optJSONObject(i);

                        item.voucher_id = o.optString("voucher_id");
                        item.voucher_name = o.optString("voucher_name");
                        item.file = o.optString("file");
                        item.shop_price = o.optString("shop_price");
                        item.integral = o.optString("integral");
                        item.max_price = o.optString("max_price");
                        item.pay_type = o.optString("pay_type");

                        item.min_integral = o.optString("min_integral");
                        item.max_integral = o.optString("max_integral");
                        item.ratio = o.optString("ratio");


                        // Items keep the order of the data array, and each page's items are added
                        // to a fresh info.
                        info.list.add(item);
                    }
                }

            }
        }else {
            return null;
        }

        return info;
    }
}
