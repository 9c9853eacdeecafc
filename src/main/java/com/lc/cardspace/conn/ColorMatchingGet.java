package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 调色板: the shop's colours (primary_hex, deputy_hex), the feature switches and the app's contact
 * line, read at start-up.
 */
@HttpInlet(Conn.COLOR_MATCHING)
public class ColorMatchingGet extends BaseAsyGet<ColorMatchingGet.Info> {

    public ColorMatchingGet(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. Only code 0 with a "result" object fills the rest; the switches and
     * app info then exist even when their blocks are missing, with empty strings.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            info.primary_hex = result.optString("primary_hex");
            info.deputy_hex = result.optString("deputy_hex");

            info.show_switch = new SwitchData();
            JSONObject show = result.optJSONObject("show_switch");
            if (show != null) {
                info.show_switch.is_coupon = show.optString("is_coupon");
            }

            info.app_info = new AppInfo();
            JSONObject app = result.optJSONObject("app_info");
            if (app != null) {
                info.app_info.contact = app.optString("contact");
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        /**
         * Main colour, e.g. "#1A2B3C"; the splash builds the gradient colour from it.
         */
        public String primary_hex;
        /**
         * Secondary colour.
         */
        public String deputy_hex;
        public SwitchData show_switch;
        public AppInfo app_info;
    }

    /**
     * Feature switches, kept app-wide in BaseApplication.swichInfo.
     */
    public static class SwitchData {
        /**
         * "1" shows the coupon entries (cart shop coupons, member coupons).
         */
        public String is_coupon = "";
    }

    public static class AppInfo {
        /**
         * Contact text shown on the store application screen.
         */
        public String contact = "";
    }
}
