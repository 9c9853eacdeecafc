/*
 * Uploads several image files in one request, with type defaulting to goods. The parser reads the
 * reply's message, code and url into Info, storing the url as fileurl.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 多文件上传
 */
@HttpInlet("image/app_upload")
public class UploadPicPost extends BaseAsyPostForm<UploadPicPost.Info> {

    /**
     * An empty, mutable list by default, so a request built without adding files has none to send.
     */
    public List<File> picArr = new ArrayList<>();
    public String type="goods";

    public UploadPicPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected UploadPicPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        info.fileurl = t.optString("url");
        return info;
    }

    public class Info {
        public String message;

        public int code;
        public String fileurl;
    }

    @Override
    protected String fieldKey(String key, int i) {
        return i+"" ;
    }
}
