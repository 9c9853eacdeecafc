/*
 * Edits a saved delivery address held in the public fields. When a JSON reply arrives, parser
 * first passes it to the base parser and then maps the whole reply onto an Info bean for the
 * callback.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 编辑收货地址
 */

@HttpInlet("address/update")
public class UpdataAddressPost extends BaseAsyPostForm<Info> {
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String street;
    public String address;
    public String is_default;
    public String member_address_id;
    public String lat;
    public String lng;
    public String location_address;

    public UpdataAddressPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = null;
        try {
            // The whole reply text is mapped, not just a result object. If mapping throws, the
            // trace is printed and null is returned instead of the exception.
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
