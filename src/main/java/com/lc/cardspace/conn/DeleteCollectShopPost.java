package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除收藏店铺: store_id holds one id or several joined by ",". Maps the whole response onto Info;
 * a mapping failure is printed and gives null.
 */
@HttpInlet(Conn.COLLECT_SHOP_DELETE)
public class DeleteCollectShopPost extends BaseAsyPostForm<Info> {

    public String store_id;

    public DeleteCollectShopPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
