package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 修改购物车商品规格（已登录）。规格弹窗把新选的规格、数量、支付方式写进这些字段后提交；成功后购物车
 * 列表再从这里读回 goods_name、file、price、number、attr、inventory 更新这一行。
 */
@HttpInlet(Conn.EDIT_CAR_GOOD_ATTR)
public class EditCarPost extends BaseAsyPostForm<Info> {

    public String cart_id;//购物车id
    public String goods_id;//商品id
    public String goods_name;//商品名称
    public String file;//商品图片
    public String products_id;//规格货品id
    public String goods_attr;//规格属性id，逗号分隔
    public String attr;//规格文字
    public String number;//数量
    public String price;//单价
    public String select_integral;//选择使用的积分
    public String pay_type;//支付方式 1积分 2人民币 3积分+人民币
    public int inventory;//所选规格的库存

    public EditCarPost(AsyCallBack<Info> back) {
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
