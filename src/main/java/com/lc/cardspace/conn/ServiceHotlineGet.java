/*
 * Fetches the customer service hotline, which the reply sends as a plain string in result.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/hotline")
public class ServiceHotlineGet extends BaseAsyPost<ServiceHotlineGet.Info> {
    public ServiceHotlineGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns info only for code 0 and null otherwise; the message is not copied to TOAST here.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.message = o.optString("message");
        info.code = o.optInt("code");
        if (info.code == 0){
            info.phone = o.optString("result");
            return info;
        }else{
            return null;
        }

    }

    public class  Info{


        public int code;
        public String message;
        public String phone;

    }
}
