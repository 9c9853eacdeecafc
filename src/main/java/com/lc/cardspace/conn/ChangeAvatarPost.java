/*
 * Holds an image File for my/avatar and maps the response to an Info entity via JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

@HttpInlet("my/avatar")
public class ChangeAvatarPost extends BaseAsyPostForm<Info> {
    public File image;
    public ChangeAvatarPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Runs the base form parser first, discards its result, then maps the raw object; null on
     * failure.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
