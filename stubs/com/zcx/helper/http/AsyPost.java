// Stand-in for com.zcx.helper's AsyPost: a request whose fields go out as a form-encoded POST body.
package com.zcx.helper.http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class AsyPost<T> extends AsyRequest<T> {

    public AsyPost(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    Request build(HttpUrl url, Map<String, Object> params, Headers headers) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(url).headers(headers).post(body.build()).build();
    }
}
