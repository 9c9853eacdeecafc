/*
 * Holds the invoice details for "invoice/anew", covering title type and name, company registration
 * and bank data, and the electronic invoice phone and mail. It maps the reply onto the shared Info
 * entity through JsonUtil.parseJsonToBean.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice/anew")
public class ReSuppInvoiceGet extends BaseAsyPostForm<Info> {
    public String order_attach_id="";   //  } 订单附加表id
    /**
     * Defaults to "1" as rise and detail_type do, while the other text fields default to an empty
     * string.
     */
    public String rise="1";             //  }个人--1；公司--2;
    public String rise_name="";         //  }开发票抬头；个人--具体名字；公司--公司全称；
    public String detail_type="1";      //  }1--商品明细；
    public String company="";           //  }公司名称
    public String identification="";    //  }公司识别号
    public String invoice_address="";   //  }注册地址
    public String invoice_phone="";     //  }注册电话
    public String bank="";              //  }开户银行
    public String account="";           //  }银行账户
    public String person_mobile="";     //  }电子发票接收手机
    public String person_mail="";       //  }电子发票接收邮箱
    /**
     * The only field with no default, so it is null until the caller sets it.
     */
    public String invoice_type;    //    } 针对普通发票，专用发票

    public ReSuppInvoiceGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // A mapping exception is printed and turned into a null return rather than thrown; the
        // code is not checked.
        try {
            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
