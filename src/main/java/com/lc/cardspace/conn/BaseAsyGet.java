/*
 * Base for GET requests that keeps the login token in step with the server. Each request starts
 * with the stored token as a header. A reply header token replaces it, while a token of "500" or a
 * body code of -200 or -201 logs the user out. parser only sets TOAST and returns null, so
 * subclasses call it first and then build their own result.
 */
package com.lc.cardspace.conn;

import android.content.Intent;
import android.text.TextUtils;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpFinish(true)
@HttpServer("https://www.server.example/v2.0/")
public class BaseAsyGet<T> extends AsyGet<T> {

    /**
     * The token is read from preferences once, here, so later changes reach this request only
     * through parserHeaders or refreshToken.
     */
    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
        // 添加header
        header("token", BaseApplication.BasePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        if (!TextUtil.isNull(headers.get("token"))) {
            // "500" is treated as a logout signal: the user is sent to login and nothing is saved.
            if (TextUtils.equals(headers.get("token"), "500")) {
                toLogin();
                return;
            } else {
                // Any other non-empty value is saved and set on this request; new requests pick it
                // up in their constructors.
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
        //token过期情况也在此
        if (object.optInt("code") == -200 || object.optInt("code") == -201) {
            toLogin();
        }
        return null;
    }

    /**
     * Clears the stored token and user fields, resets the distribution id to "0" and both
     * distribution flags to false, then opens LoginActivity with status 1.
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
        // NEW_TASK lets an Activity start from a non-Activity context; SINGLE_TOP reuses a login
        // screen that is already on top.
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("status", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void refreshToken(String token) {
        header("token", token);
    }
}
