/*
 * Binds a phone number to a WeChat account using phone, code and unionId. It returns the reply's
 * code, message, openid, unionId and member_id, together with the token taken from the response
 * headers.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 微信 按钮绑定
 */
@HttpInlet("applet_my/info")
public class WechatBindPhonePost extends BaseAsyPostForm <WechatBindPhonePost.Info > {
	public String phone = "";
	public String code = "";
	public String unionId = "";

	public WechatBindPhonePost(AsyCallBack <Info > callBack){
		super(callBack);
	}

	/**
	 * parserHeaders and parser both write this one Info, which is why the header token ends up in
	 * the Info that parser returns.
	 */
	Info info = new Info( );
	@Override
	public void parserHeaders(Headers headers) {
		info. token = headers.get("token");
	}
	@Override
	protected Info parser(JSONObject t) throws Exception{
		super.parser(t);
		// The message is also copied into TOAST for every reply, whatever the code.
		TOAST = info.message = t.optString("message");
		info.code = t.optInt("code");
		info.openid = t.optString("openid");
		info.unionId = t.optString("unionId");
		info.member_id = t.optString("member_id");

		return info;
	}

	public class Info{
		public int code;
		public String message;

		public String token;
		public String openid;
		public String unionId;
		public String member_id;
	}
}
