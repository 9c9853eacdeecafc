package com.lc.kefu.respon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message received on the chat socket: a JSON object whose "type" names its kind
 * ("message" for a chat line from customer service).
 */
public class Response {

    private final JSONObject json;

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public Response(String responseText) throws JSONException {
        this.json = new JSONObject(responseText);
    }

    /** 消息类型，缺省为"" */
    public String getType() {
        return json.optString("type");
    }

    /** 消息内容，缺省为"" */
    public String getContent() {
        return json.optString("content");
    }
}
