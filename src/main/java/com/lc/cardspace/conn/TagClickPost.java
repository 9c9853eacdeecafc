/*
 * Logs a click on a tag-bound goods id and maps the reply onto BaseModle with Gson.
 */
package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.kefu.connmodle.BaseModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/tagClickLog")
public class TagClickPost extends BaseAsyPost<BaseModle> {
    public String tag_bind_goods_id;

    public TagClickPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    /**
     * Gson parse errors are not caught here and propagate as exceptions from parser.
     */
    @Override
    protected BaseModle parser(JSONObject t) throws Exception {

        BaseModle cards = new Gson().fromJson(t.toString(), BaseModle.class);
        return cards;
    }
}
