/*
 * Logs in with a WeChat identity, sending the open id, unionId, nickname, avatar, a referrer id in
 * superior and a device type. The header token and the member's profile are collected into one
 * Info. As in the phone binding request, parserHeaders and parser fill the same Info instance held
 * in a field.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 微信按钮登录
 */
@HttpInlet("applet_my/app_login")
public class WechatLoginPost extends BaseAsyPostForm <WechatLoginPost.Info > {
	public String open_id = "";
	public String unionId  = "";
	/**
	 * superior is read from stored preferences when the request object is created, not when the
	 * request is sent.
	 */
	public String superior = BaseApplication.BasePreferences.getDistributionId();
	public String nickname = "";
	public String avatarUrl = "";
	public String dev_type = "1";

	public WechatLoginPost(AsyCallBack <Info > callBack){
		super(callBack);
	}

	Info info = new Info( );
	@Override
	public void parserHeaders(Headers headers) {
		info. token = headers.get("token");
	}
	@Override
	protected Info parser(JSONObject t) throws Exception{
		super.parser(t);
		// The message goes to TOAST for every reply, not only on errors.
		TOAST = info.message = t.optString("message");
		info.code = t.optInt("code");
		info.openid = t.optString("openid");
		info.unionId = t.optString("unionId");


		JSONObject object = t.optJSONObject("member");
		// The member fields stay null when the reply has no member object, while code, message,
		// openid and unionId are still read from the top level.
		if (object!=null){
			info.member_id = object.optString("member_id");
			info.phone = object.optString("phone");
			info.avatar = object.optString("avatar");
			info.nickname = object.optString("nickname");
			info.in_state = object.optString("in_state");
		}



		return info;
	}

	public class Info{
		public int code;
		public String message;
		public String token;
		public String openid;
		public String unionId;
		public String member_id;
		public String phone;
		public String avatar;
		public String nickname;
		public String in_state;
	}
}
