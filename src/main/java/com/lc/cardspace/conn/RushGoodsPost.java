/*
 * Loads one page of goods for a time-limited sale interval, along with the countdown state that
 * the reply keeps outside result. The countdown item is published only for page 1, while
 * current_time is set on every page that has a when object. Each good copies the countdown state,
 * and an empty first page gets an empty-view list instead of goods.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.R;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.recycler.item.NewRimeItem;
import com.lc.cardspace.recycler.item.RushGoodsInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("time_limit/index")
public class RushGoodsPost extends BaseAsyPostForm<RushGoodsInfo> {

    /**
     * Pages start at 1; page 1 decides whether newRimeItem and asyList are set.
     */
    public int page = 1;
    public String interval_id;

    public RushGoodsPost(AsyCallBack<RushGoodsInfo> back) {
        super(back);
    }

    @Override
    protected RushGoodsInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        RushGoodsInfo info = new RushGoodsInfo();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        if (info.code == 0) {
            JSONObject data = o.optJSONObject("result");
            // when sits beside result at the top level of the reply, not inside it.
            JSONObject time = o.optJSONObject("when");
            NewRimeItem item = new NewRimeItem();
            if (time != null) {
                item.states = time.optString("state");
                // time is in seconds and becomes milliseconds, so 30 gives 30000.
                item.time = time.optInt("time")*1000L;
                info.current_time = item.time;
                if (page == 1) {
                    info.newRimeItem = item;
                }
            }
            if (data != null) {
                info.total = data.optInt("total");
                info.per_page = data.optInt("per_page");
                info.current_page = data.optInt("current_page");
                JSONArray array = data.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject extra = array.optJSONObject(i);
                        GoodItem gi = new GoodItem();
                        gi.id = extra.optString("goods_id");
                        gi.title = extra.optString("goods_name");
                        gi.thumb_img = extra.optString("file");
                        gi.shop_price = extra.optString("shop_price");
                        gi.limit_price = extra.optString("time_limit_price");
                        gi.available_sale = extra.optDouble("available_sale");
                        // exchange_num is read twice, as a number for exchange_num and as text for
                        // goods_number.
                        gi.exchange_num = extra.optDouble("exchange_num");
                        gi.goods_number = extra.optString("exchange_num");
                        // Every good on the page shares the interval state read above; without a
                        // when object it copies the fresh item's unset state.
                        gi.states = item.states;
                        info.goodItems.add(gi);
                    }
                } else {
                    // A missing or empty array on page 1 yields an asyList holding an image and a
                    // text resource for the empty view; later pages just return no goods.
                    if (page == 1) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.list.add(R.mipmap.no_passage);
                        list.list.add(R.string.no_good);
                        info.asyList = list;
                    }
                }

            }
            return info;
        } else {
            return null;
        }
    }
}
