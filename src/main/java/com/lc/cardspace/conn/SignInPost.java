/*
 * Posts to integral/sign with no request fields and maps the whole reply onto the shared entity
 * Info class.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/sign")
public class SignInPost extends BaseAsyPost<Info> {
    public SignInPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns null rather than throwing when the reply does not map onto Info.
     */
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
