/*
 * Turns the lottery home answer into one Info for the lottery screen. parser always reads code and
 * message. Only when code is 0 and a result object exists does it fill the activity fields, add
 * one Prize per goods_list entry and add one LotteryRecordItem per record_list entry. Both lists
 * start empty, so a failed or partial answer still gives non-null lists to iterate.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.LotteryRecordItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 抽奖首页：当前营销活动、它的奖品（转盘上的商品）和中奖记录。
 */
@HttpInlet(Conn.LOTTERY_HOME)
public class LotteryHomePost extends BaseAsyPostForm<LotteryHomePost.Info> {

    public LotteryHomePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. The activity fields, prizes ("goods_list") and records
     * ("record_list") are read from "result" only on code 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // optInt gives 0 for a missing or non-numeric code, and 0 is the success value the branch
        // below checks.
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        // Any other code, or a missing result, leaves activity_id, title and integral null, number
        // 0 and both lists empty.
        if (info.code == 0 && result != null) {
            info.activity_id = result.optString("activity_id");
            info.title = result.optString("title");
            info.integral = result.optString("integral");
            info.number = result.optInt("number");
            JSONArray goods = result.optJSONArray("goods_list");
            if (goods != null) {
                // Prizes are added in the order goods_list gives them; a missing goods_list simply
                // leaves the list empty.
                for (int i = 0; i < goods.length(); i++) {
                    JSONObject object = goods.optJSONObject(i);
                    Prize prize = new Prize();
                    prize.id = object.optString("id");
                    prize.prize_title = object.optString("prize_title");
                    prize.file = object.optString("file");
                    prize.prize_type = object.optString("prize_type");
                    info.list.add(prize);
                }
            }
            // record_list is read independently of goods_list, so either can be missing without
            // affecting the other.
            JSONArray records = result.optJSONArray("record_list");
            if (records != null) {
                for (int i = 0; i < records.length(); i++) {
                    JSONObject object = records.optJSONObject(i);
                    LotteryRecordItem item = new LotteryRecordItem();
                    item.member_id = object.optString("member_id");
                    item.nickname = object.optString("nickname");
                    item.phone = object.optString("phone");
                    item.lottery_time = object.optString("lottery_time");
                    item.prize_title = object.optString("prize_title");
                    info.recordList.add(item);
                }
            }
        }
        return info;
    }

    /**
     * code and message are set on every answer; the remaining fields are set only on success.
     */
    public static class Info {
        public int code;
        public String message;
        public String activity_id;//活动id，抽奖时提交
        public String title;//活动名称
        public String integral;//每次抽奖消耗的积分
        public int number;//剩余抽奖次数
        public List<Prize> list = new ArrayList<>();//奖品
        public List<LotteryRecordItem> recordList = new ArrayList<>();//中奖记录
    }

    /**
     * 一个奖品：名称、图片和奖品类型 prize_type（商品奖品中奖后填写收货地址，优惠券奖品进入优惠券列表）。
     */
    public static class Prize {
        public String id;//奖品id，与抽奖结果的 prize_id 对应
        public String prize_title;//奖品名称
        public String file;//奖品图片
        public String prize_type;
    }
}
