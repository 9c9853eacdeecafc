package com.lc.cardspace.conn;

import com.lc.cardspace.entity.ShopDynamicDetail;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 店铺文章详情: one dynamic (article) of a shop: its title, hits, the shop (name, logo) and the
 * goods it names, with goods_num their count. The article's body is the web page
 * Conn.STORE_WEB_DETAILS of the same article_id.
 */
@HttpInlet(Conn.STORE_ARTICLE_DETAILS)
public class ShopDynamicDetailPost extends BaseAsyPostForm<ShopDynamicDetail> {

    public String article_id;

    public ShopDynamicDetailPost(AsyCallBack<ShopDynamicDetail> back) {
        super(back);
    }

    /**
     * Maps the whole answer onto ShopDynamicDetail. A failed code, an answer without result or a
     * mapping failure gives null.
     */
    @Override
    protected ShopDynamicDetail parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            ShopDynamicDetail detail = JsonUtil.parseJsonToBean(t.toString(), ShopDynamicDetail.class);
            return detail != null && detail.code == 0 && detail.result != null ? detail : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
