/*
 * Base for form-encoded POST requests that share one login token with the server. The constructor
 * attaches the stored token. parserHeaders saves any new token from the reply, and parser sets
 * TOAST. Either a "500" header token or a body code of -200 or -201 runs toLogin, which resets
 * local user data, announces the logout on EventBus and opens LoginActivity. Subclasses call
 * parser first and then build their own result.
 */
package com.lc.cardspace.conn;

import android.content.Intent;
import android.text.TextUtils;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

@HttpFinish(true)
@HttpServer("https://www.server.example/v2.0/")
public class BaseAsyPostForm<T> extends AsyPostForm<T> {

    public BaseAsyPostForm(AsyCallBack<T> back) {
        super(back);
        // 添加header    token
        header("token", BaseApplication.BasePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        if (!TextUtil.isNull(headers.get("token"))) {
            // "500" is a logout signal: toLogin runs and neither header spelling is saved.
            if (TextUtils.equals(headers.get("token"), "500")) {
                toLogin();
                return;
            } else {
                // A non-empty token is stored and also replaces this request's header, so a resend
                // of this object and new requests both use it.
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
     * Besides the preference reset shared with the other bases, this also blanks this request's
     * token header. It then posts a UserInfo with state 0 and an empty token on the default
     * EventBus before LoginActivity is started.
     */
    private void toLogin() {
        refreshToken("");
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
        UserInfo userInfo = new UserInfo();
        userInfo.state = 0;
        userInfo.token = "";
        EventBus.getDefault().post(userInfo);
        // NEW_TASK is needed to start an Activity from a non-Activity context; status 1 is passed
        // to LoginActivity as an extra.
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("status", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void refreshToken(String token) {
        header("token", token);
    }

    @Override
    public void execute() {
        super.execute();
    }

    /**
     * 过滤数据，List请在parserData(JSONArray array)中解析
     *
     * @param objDatas 数据
     * @return 对象
     */
    protected T parserData(JSONObject objDatas) {
        return null;
    }

    /**
     * 解析List数据
     *
     * @param arrDatas 数据
     * @return 对象
     */
    protected T parserData(JSONArray arrDatas) {
        return null;
    }

}
