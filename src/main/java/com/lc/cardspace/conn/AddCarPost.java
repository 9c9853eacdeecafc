package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 加入购物车 (logged in). The goods, its chosen attributes and how it is paid: price in cash,
 * select_integral in points, pay_type 2 cash, 1 points, 3 both.
 */
@HttpInlet(Conn.ADD_CAR)
public class AddCarPost extends BaseAsyPostForm<Info> {

    public String goods_id;
    public String store_id;
    public String goods_name;
    public String products_id;
    /**
     * goods_attr holds the chosen attribute value ids, attr their display text.
     */
    public String goods_attr;
    public String attr;
    public String number;
    /**
     * Cart picture of the goods, or of the chosen attribute when it has one.
     */
    public String file;
    public String price;
    public String select_integral;
    public String pay_type;
    public String is_vip;
    public String discount;

    public AddCarPost(AsyCallBack<Info> back) {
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
