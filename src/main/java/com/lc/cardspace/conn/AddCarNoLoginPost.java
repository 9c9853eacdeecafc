package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 未登录加入购物车. The cart of a user who is not logged in is keyed by identification; the points
 * go as integral here, not select_integral.
 */
@HttpInlet(Conn.ADD_CAR_NOLOGIN)
public class AddCarNoLoginPost extends BaseAsyPostForm<Info> {

    /**
     * Read from the stored UUID once, when the request object is built.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();
    public String goods_id;
    public String store_id;
    public String goods_name;
    public String products_id;
    public String goods_attr;
    public String attr;
    public String number;
    public String file;
    public String price;
    public String integral;
    public String pay_type;

    public AddCarNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info; a mapping failure is printed and gives null.
     */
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
