/*
 * Sends index/setGiftClose and returns whatever the superclass parser makes of the raw okhttp
 * Response; the override adds nothing.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Response;

@HttpInlet("index/setGiftClose")
public class GifClosePost extends BaseAsyPost {
    public GifClosePost(AsyCallBack back) {
        super(back);
    }

    @Override
    protected Object parser(Response response) {
        return super.parser(response);
    }
}
