/*
 * Turns the red-packet list response into a PocketInfo, with paging counts, one RedPocketItem per
 * record and the three statistics counts. It extends BaseAsyPostForm and is bound by @HttpInlet to
 * "member_packet/index". parser calls super.parser first and builds a result only when "code" is
 * 0; any other code makes it return null. The public status field is read while parsing, so it
 * must hold the wanted value before the response is handled.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.PocketInfo;
import com.lc.cardspace.recycler.item.RedPocketItem;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member_packet/index")
public class PocketListPost extends BaseAsyPostForm<PocketInfo> {
    /**
     * Starts at 1; parser never reads it.
     */
    public int page = 1;
    /**
     * Copied as-is into the type of every parsed item, so all items in one response share the same
     * type.
     */
    public String status;

    public PocketListPost(AsyCallBack<PocketInfo> callBack) {
        super(callBack);
    }

    @Override
    protected PocketInfo parser(JSONObject t) throws Exception {
        super.parser(t);

        PocketInfo info = new PocketInfo();
        info.code = t.optInt("code");
        // optInt yields 0 for a missing "code", so a response without a code is also parsed as a
        // success.
        if (info.code == 0) {
            JSONObject dataJson = t.optJSONObject("result");
            if (dataJson != null) {
                info.total = dataJson.optInt("total");
                info.per_page = dataJson.optInt("per_page");
                info.current_page = dataJson.optInt("current_page");
                JSONArray array = dataJson.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        // type does not come from the JSON record; it is taken from the status
                        // field of this request object.
                        RedPocketItem itemb = new RedPocketItem(null);
                        itemb.type = status;
                        itemb.id = jsonObject.optString("red_packet_id");
                        itemb.title = jsonObject.optString("title");
                        itemb.actual_price = jsonObject.optString("actual_price");
                        itemb.full_subtraction_price = jsonObject.optString("full_subtraction_price");
                        itemb.start_time = jsonObject.optString("start_time");
                        itemb.end_time = jsonObject.optString("end_time");
                        // When a time contains a space, only the text before the first space is
                        // kept and passed to MoneyUtils.ChangeLineToPoint with "-" and "." as
                        // arguments; a time without a space is kept exactly as received.
                        if (itemb.start_time.contains(" ")) {
                            itemb.start_time = MoneyUtils.ChangeLineToPoint(itemb.start_time.split(" ")[0], "-", ".");
                        }
                        if (itemb.end_time.contains(" ")) {
                            itemb.end_time = MoneyUtils.ChangeLineToPoint(itemb.end_time.split(" ")[0], "-", ".");
                        }
                        info.list.add(itemb);
                    }
                }
            }

            // statistics sits at the top level of the response rather than inside result, so it is
            // read even when result is absent.
            JSONObject jsonObject = t.optJSONObject("statistics");
            if (jsonObject != null) {
                info.unused = jsonObject.optString("unused");
                info.been_used = jsonObject.optString("been_used");
                info.have_expired = jsonObject.optString("have_expired");
            }
        } else {
            return null;
        }
        return info;
    }

}
