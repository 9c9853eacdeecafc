package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 创建商铺 (申请入驻): the store's name, main category, area and address, with the applicant's
 * name and phone.
 */
@HttpInlet(Conn.CREATE_STORE)
public class CreateStorePost extends BaseAsyPostForm<Info> {
    public String store_name;
    /**
     * Id of the main category picked on MainProjectActivity.
     */
    public String category;
    public String province;
    public String city;
    public String area;
    public String address;
    public String username;
    public String phone;

    public CreateStorePost(AsyCallBack<Info> back) {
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
