/*
 * Requests share/license and turns the full JSON response into a BusinessLicenseList through
 * JsonUtil, extending BaseAsyPost rather than the form variant. Any exception during the mapping
 * is printed, and parser then returns null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.BusinessLicenseList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/license")
public class BusinessLicensePost extends BaseAsyPost<BusinessLicenseList> {

    public BusinessLicensePost(AsyCallBack<BusinessLicenseList> back) {
        super(back);
    }

    @Override
    protected BusinessLicenseList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), BusinessLicenseList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
