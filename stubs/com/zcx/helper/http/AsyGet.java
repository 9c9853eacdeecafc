// Stand-in for com.zcx.helper's AsyGet: a request whose fields go out as the query of a GET.
package com.zcx.helper.http;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class AsyGet<T> extends AsyRequest<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    Request build(HttpUrl url, Map<String, Object> params, Headers headers) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(query.build()).headers(headers).get().build();
    }
}
