package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CollectShopBean;
import com.lc.cardspace.recycler.item.CollectShopItem;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收藏店铺列表, one page. Maps the whole response onto CollectShopBean; a non-zero code or a
 * mapping failure gives null.
 */
@HttpInlet(Conn.COLLECT_SHOP_LIST)
public class CollectShopListPost extends BaseAsyPostForm<CollectShopBean> {

    public int page = 1;

    public CollectShopListPost(AsyCallBack<CollectShopBean> back) {
        super(back);
    }

    @Override
    protected CollectShopBean parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        try {
            CollectShopBean bean = JsonUtil.parseJsonToBean(t.toString(), CollectShopBean.class);
            // The rows compare is_invalid with equals, so a missing one reads as "0" (valid).
            if (bean != null && bean.result != null && bean.result.data != null) {
                for (CollectShopItem item : bean.result.data) {
                    if (item.is_invalid == null) {
                        item.is_invalid = "0";
                    }
                    if (item.collect == null) {
                        item.collect = "0";
                    }
                }
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
