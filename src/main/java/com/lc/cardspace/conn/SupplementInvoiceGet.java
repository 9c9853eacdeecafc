/*
 * Carries the invoice form values for an order, with defaults for the title and detail types, and
 * maps the reply onto the entity Info class.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 认领新增发票
 */


@HttpInlet("invoice/supplement")
public class SupplementInvoiceGet extends BaseAsyPostForm<Info> implements Serializable {

    public String invoice_type;
    public String order_attach_id = "";//订单ID
    /**
     * rise and detail_type start at "1". The other text fields start empty, while invoice_type and
     * httpInlet start null.
     */
    public String rise = "1";//发票抬头           '0':"单位",'1':"个人",
    public String rise_name = "";//发票抬头名称
    public String detail_type = "1";//发票明细           '1':"商品名称",'2':"商品分类名称",
    public String company = "";//公司名称
    public String identification = "";//税号
    public String invoice_address = "";//地址
    public String invoice_phone = "";//手机
    public String bank = "";//开户银行
    public String account = "";//银行账户
    public String person_mobile = "";//用户电话
    public String person_mail = "";//用户邮箱
    public String invoice_attr = "";//发票属性

    /**
     * Endpoint path supplied by the caller and returned from inlet().
     */
    public String httpInlet;


    public SupplementInvoiceGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns httpInlet as given, which is null until the caller sets it.
     */
    @Override
    protected String inlet() {
        return httpInlet;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
