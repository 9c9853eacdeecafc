// Stand-in for com.zcx.helper's AsyPostForm: a request whose fields go out as a multipart form, File fields and lists of files as file parts.
package com.zcx.helper.http;

import java.io.File;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A File field is one file part named after the field. Each entry of a collection field is a part
 * of its own, named by {@link #fieldKey(String, int)}. Other values are text parts. A request
 * without any part sends an empty form body.
 */
public class AsyPostForm<T> extends AsyRequest<T> {

    public AsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
    }

    /**
     * The part name of entry {@code i} of the collection field {@code key}; by default every entry
     * goes under the field's name.
     */
    protected String fieldKey(String key, int i) {
        return key;
    }

    @Override
    Request build(HttpUrl url, Map<String, Object> params, Headers headers) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = param.getValue();
            if (value instanceof Collection) {
                int i = 0;
                for (Object entry : (Collection<?>) value) {
                    if (entry != null) {
                        add(form, fieldKey(param.getKey(), i), entry);
                        parts++;
                    }
                    i++;
                }
            } else {
                add(form, param.getKey(), value);
                parts++;
            }
        }
        RequestBody body = parts == 0 ? new FormBody.Builder().build() : form.build();
        return new Request.Builder().url(url).headers(headers).post(body).build();
    }

    private static void add(MultipartBody.Builder form, String name, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            form.addFormDataPart(name, file.getName(), RequestBody.create(mediaType, file));
        } else {
            form.addFormDataPart(name, String.valueOf(value));
        }
    }
}
