/*
 * Base for JSON-body POST requests with the same token flow as the GET base. The stored token goes
 * out as a header. A reply token is saved and reused, and a header token of "500" or a body code
 * of -200 or -201 clears the saved user and opens LoginActivity. parser sets TOAST from message
 * and returns null, leaving results to subclasses.
 */
package com.lc.cardspace.conn;

import android.content.Intent;
import android.text.TextUtils;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpFinish(true)
@HttpServer("https://www.server.example/v2.0/")

public class BaseAsyPost<T> extends AsyPost<T> {

    /**
     * app_type defaults to "android" and is inherited as a public field by every subclass of this
     * base.
     */
    public String app_type = "android";

    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
        // 添加header    token
        header("token", BaseApplication.BasePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        if (!TextUtil.isNull(headers.get("token"))) {
            // A value of "500" ends the session; the method returns before the second header
            // spelling is read.
            if (TextUtils.equals(headers.get("token"), "500")) {
                toLogin();
                return;
            } else {
                // A non-empty token replaces both the stored value and this request's header.
                BaseApplication.BasePreferences.saveToken(headers.get("token"));
                header("token", headers.get("token"));
            }
        }
        if (!TextUtil.isNull(headers.get("Token"))) {
            if (TextUtils.equals(headers.get("Token"), "500")) {
                toLogin();
                return;
            } else {
                BaseApplication.BasePreferences.saveToken(headers.get("Token"));
                header("token", headers.get("Token"));
            }
        }
    }

    @Override
    protected T parser(JSONObject object) throws Exception {
        //状态码在具体页添加
        TOAST = object.optString("message");
        if (object.optInt("code") == -200 || object.optInt("code") == -201) {
            toLogin();
        }
        return null;
    }

    /**
     * Wipes the saved token, avatar, phone, ids and nickname, resets the distribution id to "0"
     * and the distribution flags to false, then starts LoginActivity.
     */
    private void toLogin() {
        BaseApplication.BasePreferences.saveToken("");
        BaseApplication.BasePreferences.saveAvatar("");
        BaseApplication.BasePreferences.saveDistributionId("0");
        BaseApplication.BasePreferences.savePhone("");
        BaseApplication.BasePreferences.saveUid("");
        BaseApplication.BasePreferences.saveMemberId("");
        BaseApplication.BasePreferences.saveNickname("");
        BaseApplication.BasePreferences.saveSuperiorId("");
        BaseApplication.BasePreferences.saveIsDistribution(false);
        BaseApplication.BasePreferences.saveIsBindDistribution(false);
        // NEW_TASK allows the start from a non-Activity context, and SINGLE_TOP reuses a login
        // screen that is already on top.
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("status", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void refreshToken(String token) {
        header("token", token);
    }
}
