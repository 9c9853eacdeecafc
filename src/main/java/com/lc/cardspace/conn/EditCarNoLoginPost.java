package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 修改未登录购物车商品规格，购物车行由 identification 和 login_cart_id 指定。成功后购物车列表从这里读回
 * 新的商品信息更新这一行。
 */
@HttpInlet(Conn.EDIT_CAR_GOOD_ATTR_NOLIGIN)
public class EditCarNoLoginPost extends BaseAsyPostForm<Info> {

    /**
     * Read once from the stored UUID, when the request object is built.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();
    public String login_cart_id;//未登录购物车id
    public String goods_id;//商品id
    public String goods_name;//商品名称
    public String file;//商品图片
    public String products_id;//规格货品id
    public String goods_attr;//规格属性id，逗号分隔
    public String attr;//规格文字
    public String number;//数量
    public String price;//单价
    public int inventory;//所选规格的库存

    public EditCarNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the answer onto Info; a mapping error is printed and gives null.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
