/*
 * Submits a review of one ordered item, with its star count, text, anonymity flag, comma-separated
 * picture addresses and video address. The reply maps onto the shared Info, or gives null when
 * mapping fails.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 商品评价：一件订单商品的星级、内容、图片和视频（EvaluateActivity）。
 */
@HttpInlet(Conn.EVALUATE_REPORT)
public class EvaluateReportPost extends BaseAsyPostForm<Info> {

    public String order_goods_id;
    //商品星数 1-5
    public String star_num;
    /**
     * Starts empty, like the picture and video fields, so a review with only stars still carries
     * set values.
     */
    public String content = "";
    //是否匿名 1：是 0：否
    public String is_anonymous = "1";
    //图片地址，逗号分隔
    public String multiple_file = "";
    //视频地址
    public String video = "";

    public EvaluateReportPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            // The whole response maps onto Info; a failure gives null.
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
