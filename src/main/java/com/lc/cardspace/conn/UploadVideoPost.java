/*
 * Uploads one video file and returns an Info holding the reply's message and code, plus the stored
 * and viewing URLs.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

/**
 * 发布视频
 */
@HttpInlet("image/upload_video")
public class UploadVideoPost extends BaseAsyPostForm<UploadVideoPost.Info> {

    public File video;

    public UploadVideoPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        // The two URLs are read only when code is 0, so for any other code url and view_url stay
        // null.
        if (info.code==0) {
            info.url = t.optString("url");
            info.view_url = t.optString("view_url");
        }
        return info;
    }

    public class Info {
        public String message;
        public String url;
        public String view_url;
        public int code;
    }

}
