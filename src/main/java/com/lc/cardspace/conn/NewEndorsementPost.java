package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.cardspace.entity.NewEndorsementBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//所有商品
@HttpInlet("goods/index")
public class NewEndorsementPost extends BaseAsyPost<NewEndorsementBean> {
    public NewEndorsementPost(AsyCallBack<NewEndorsementBean> callBack) {
        super(callBack);
    }
    @Override
    protected NewEndorsementBean parser(JSONObject jsonRoot) throws Exception {
        return new Gson().fromJson(jsonRoot.toString(), NewEndorsementBean.class);
    }

    /**
     * Empty strings leave the filters at their initial values. Paging starts at 1.
     */
    public String parameter = "";//参数 例：a:1:{s:5:"price";i:1}
    public String rank ="";//依据条件 默认为商品显示倒序
//    1.商品价格（top）
//    2.佣金排序（top）
//    3.销量（top）
//    6.商品新旧（top)
    public String shop = "";//商品状态 2-现货  1-预订货
    public String freight_status = "";//物流方式 1-快递托运  2-上门自取
    public String is_freight = "";//是否包邮 1-包邮

    public String keyword = "";//关键词,搜索内容（根据商品名称和详情进行模糊搜索）
    public String brand_id = "";//品牌ID
    public String goods_classify_id = "";//商品分类ID（不能是商家自身的分类）
    public String goods_number = "";//商品编号
    public String minimum_price = "";//最低价,大于等于
    public String top_price = "";//最高价,小于等于
    /**
     * Defaults to non-settlement, self-operated goods.
     */
    public String is_distributor = "2";//是否为分销商品，2-不是结算商品，1-是结算商品
    public String is_distribution = "0";//分销类型，0-自营，1-分销，2-所有，3-我的分销

    public int page=1;//页数
}
