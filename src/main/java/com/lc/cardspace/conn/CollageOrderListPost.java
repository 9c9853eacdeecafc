/*
 * Fetches one page of the member's own group-buy orders and maps the JSON onto CollageOrderList in
 * a single step.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CollageOrderList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的-我的拼团-拼团列表
@HttpInlet(Conn.MY_GROUP_LIST)
public class CollageOrderListPost extends BaseAsyPost<CollageOrderList> {

    /**
     * Paging starts at 1.
     */
    public int page = 1;

    public CollageOrderListPost(AsyCallBack<CollageOrderList> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CollageOrderList parser(JSONObject jsonRoot) throws Exception {
        // The whole response, code included, is mapped onto CollageOrderList.
        super.parser(jsonRoot);
        // Any exception from the mapping is printed and becomes null, so the callback receives
        // null instead of a half-filled bean.
        try {
            return JsonUtil.parseJsonToBean(jsonRoot.toString(), CollageOrderList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
