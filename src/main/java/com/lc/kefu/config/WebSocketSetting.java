/*
 * Holds WebSocket connection settings in one shared instance returned by getIntance. It stores the
 * connect URL, the response dispatcher and the reconnect-on-network flag, plus identifiers for
 * user, platform, target, diversion, head image and shop type, and a Context. All values are plain
 * fields with getters and setters, without validation or synchronization, so readers see whatever
 * was set last. Defaults are platform_id "1", shopType "1" and headimg "-1"; the other ids are
 * empty strings, and connectUrl and context are null until set.
 */
package com.lc.kefu.config;

import android.content.Context;

import com.lc.kefu.messagelisten.DefaultResponseDispatcher;
import com.lc.kefu.messagelisten.IResponseDispatcher;

public class WebSocketSetting {

	/** 连接地址 */
	private String connectUrl;
	/** 消息响应处理中心 ，默认为{@link DefaultResponseDispatcher} */
	private IResponseDispatcher responseProcessDelivery;
	/** 连接上Network的时候是否进行重连，默认为false */
	private boolean reconnectWithNetworkChanged;

	/** 用户ID */
	private String user_id = "";
	/** 平台ID */
	private String platform_id = "1";
	/** 目标ID */
	private String target_id = "";
	private String diversion_id = "";
	private String headimg = "-1";

	private Context context;

	private String shopType ="1";

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getTarget_id() {
		return target_id;
	}

	public void setTarget_id(String target_id) {
		this.target_id = target_id;
	}

	public String getDiversion_id() {
		return diversion_id;
	}

	public void setDiversion_id(String diversion_id) {
		this.diversion_id = diversion_id;
	}

	/**
	 * Created eagerly when the class loads, so getIntance never returns null and every caller
	 * shares the same settings.
	 */
	private static WebSocketSetting webSocketSetting = new WebSocketSetting();

	public static WebSocketSetting getIntance() {
		return webSocketSetting;
	}

	public String getConnectUrl() {
		return connectUrl;
	}

	public void setConnectUrl(String connectUrl) {
		this.connectUrl = connectUrl;
	}

	/**
	 * Creates a DefaultResponseDispatcher on the first read if none was set. Setting null makes
	 * the next read create a fresh default.
	 */
	public IResponseDispatcher getResponseProcessDelivery() {
		if (responseProcessDelivery == null) {
			responseProcessDelivery = new DefaultResponseDispatcher();
		}
		return responseProcessDelivery;
	}

	public void setResponseProcessDelivery(IResponseDispatcher responseProcessDelivery) {
		this.responseProcessDelivery = responseProcessDelivery;
	}

	/**
	 * False until set, because the primitive field starts at false.
	 */
	public boolean isReconnectWithNetworkChanged() {
		return reconnectWithNetworkChanged;
	}

	public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
		this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getPlatform_id() {
		return platform_id;
	}

	public void setPlatform_id(String platform_id) {
		this.platform_id = platform_id;
	}

	/**
	 * Defaults to "1" when never set.
	 */
	public void setShopType(String shopType){this.shopType=shopType;}

	public String getShopType(){return shopType;}


}
