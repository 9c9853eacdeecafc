package com.lc.kefu.respon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message received on the chat socket: a JSON object whose "type" names its kind
 * ("message" for a chat line from customer service). The raw text and the parsed object are both
 * kept, so a listener can read any key the server sends.
 */
public class Response {

    /** 收到的原始文本 */
    private final String responseText;
    private final JSONObject json;

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public Response(String responseText) throws JSONException {
        this.responseText = responseText;
        this.json = new JSONObject(responseText);
    }

    public String getResponseText() {
        return responseText;
    }

    public JSONObject getJson() {
        return json;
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
