/*
 * Fetches the refund details of one ordered good and splits the result object into separate
 * display items chosen by the order_goods_status string. The title item is built whenever result
 * is present. The address, revoke, express, money, shipping-state, failure and amendment items are
 * each filled only for certain statuses, and the bottom item only when the status is not a failure
 * one. Items left unset stay null on RefundDetailInfo, so the screen shows just the parts that
 * apply. order_goods_id must be set before the request, because two items copy it from this object
 * rather than from the reply.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.entity.RefundDetailInfo;
import com.lc.cardspace.recycler.item.AmendApplicationItem;
import com.lc.cardspace.recycler.item.RefundDetailAddressItem;
import com.lc.cardspace.recycler.item.RefundDetailBottomItem;
import com.lc.cardspace.recycler.item.RefundDetailExpressItem;
import com.lc.cardspace.recycler.item.RefundDetailExstateItem;
import com.lc.cardspace.recycler.item.RefundDetailFailItem;
import com.lc.cardspace.recycler.item.RefundDetailMoneyItem;
import com.lc.cardspace.recycler.item.RefundDetailTitleItem;
import com.lc.cardspace.recycler.item.RevokeAndChangeItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/refundDetails")
public class RefundDetailsGet extends BaseAsyPost<RefundDetailInfo> {


    /**
     * order_goods_id : 1
     */
    public String order_goods_id;

    public RefundDetailsGet(AsyCallBack<RefundDetailInfo> back) {
        super(back);
    }

    /**
     * A nonzero code returns null; code 0 with no result object returns an info holding only
     * message and code. A missing status becomes an empty string, which matches no branch below,
     * so only the title and bottom items get set.
     */
    @Override
    protected RefundDetailInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        RefundDetailInfo info = new RefundDetailInfo();
        info.message = o.optString("message");
        info.code = o.optInt("code");
        if (info.code == 0) {
            JSONObject data = o.optJSONObject("result");
            if (data != null) {
                RefundDetailTitleItem refundDetailTitleItem = new RefundDetailTitleItem();
                refundDetailTitleItem.store_name = data.optString("store_name");
                refundDetailTitleItem.store_id = data.optString("store_id");
                refundDetailTitleItem.status = data.optString("order_goods_status");
                refundDetailTitleItem.time = data.optString("update_time_format");
                refundDetailTitleItem.order_goods_refund_number = data.optString("order_goods_refund_number");
                // remaining_time is in seconds and becomes milliseconds, so 90 gives 90000;
                // multiplying by a long literal keeps large values from overflowing int.
                refundDetailTitleItem.ftime = data.optInt("remaining_time") * 1000L;
                Log.e("parser: ","refundDetailTitleItem.ftime"+refundDetailTitleItem.ftime);
                // phone is stored for every status; the 5.1 and 5.2 branch reads the same key
                // again into the revoke item.
                info.phone = data.optString("phone");
                // A negative remaining time is set to zero, so -45 seconds becomes 0 ms and
                // the countdown never gets a negative value.
                if (refundDetailTitleItem.ftime < 0) {
                    refundDetailTitleItem.ftime = 0;
                }
                info.refundDetailTitleItem = refundDetailTitleItem;

                // Status 5.3 needs the return address, read from the base_info object.
                if (refundDetailTitleItem.status.equals("5.3")) {
                    RefundDetailAddressItem addressItem = new RefundDetailAddressItem();
                    addressItem.name = data.optJSONObject("base_info").optString("contact_name");
                    addressItem.address = data.optJSONObject("base_info").optString("address_location_text");
                    addressItem.phone = data.optJSONObject("base_info").optString("phone_number");
                    info.addressItem = addressItem;
                }

                // Statuses 5.1 and 5.2 get the revoke-and-change item, which takes order_goods_id
                // from this request and the other ids from the reply.
                if (refundDetailTitleItem.status.equals("5.1") || refundDetailTitleItem.status.equals("5.2")) {
                    RevokeAndChangeItem revokeAndChangeItem = new RevokeAndChangeItem();
                    revokeAndChangeItem.order_goods_id = order_goods_id;
                    revokeAndChangeItem.order_attach_id = data.optString("order_attach_id");
                    revokeAndChangeItem.status = data.optString("order_goods_status");
                    revokeAndChangeItem.order_goods_refund_id = data.optString("order_goods_refund_id");
                    revokeAndChangeItem.phone = info.phone =data.optString("phone");
                    revokeAndChangeItem.order_attach_status = data.optString("order_attach_status");
                    revokeAndChangeItem.sub_freight_price = data.optString("sub_freight_price");
                    info.revokeAndChangeItem = revokeAndChangeItem;
                }
                // Status 5.3 also gets the express item, again keyed by the request's
                // order_goods_id.
                if (refundDetailTitleItem.status.equals("5.3")) {
                    RefundDetailExpressItem expressItem = new RefundDetailExpressItem();
                    expressItem.order_goods_id = order_goods_id;
                        expressItem.order_goods_refund_id = data.optString("order_goods_refund_id");
                    expressItem.store_id = data.optString("store_id");
                    info.expressItem = expressItem;
                }
                // 退款金额
                if (refundDetailTitleItem.status.equals("4.2") || refundDetailTitleItem.status.equals("4.3") || refundDetailTitleItem.status.equals("5.1") ||
                        refundDetailTitleItem.status.equals("5.2") || refundDetailTitleItem.status.equals("5.4") || refundDetailTitleItem.status.equals("5.3")) {
                    // Both money and refund_amount hold the same refund_amount value from the
                    // reply.
                    RefundDetailMoneyItem moneyItem = new RefundDetailMoneyItem();
                    moneyItem.money = data.optString("refund_amount");
                    moneyItem.subtotal_price = data.optString("subtotal_price");
                    moneyItem.subtotal_integral = data.optString("subtotal_integral");
                    moneyItem.refund_amount = data.optString("refund_amount");
                    moneyItem.refund_integral = data.optString("refund_integral");
                    moneyItem.channel = data.optString("pay_channel_info");
                    info.moneyItem = moneyItem;
                }
                // 寄件信息
                if (refundDetailTitleItem.status.equals("5.4") || refundDetailTitleItem.status.equals("4.3")) {
                    // Built for statuses 5.4 and 4.3; return_type decides whether express_details
                    // or take_details fills it.
                    RefundDetailExstateItem exstateItem = new RefundDetailExstateItem();

                    exstateItem.return_type = data.optString("return_type");
                    exstateItem.name = data.optString("express_name");
                    exstateItem.number = data.optString("express_number");
                    // return_type 1 reads the tracking text and its time from express_details; an
                    // absent object leaves state and time unset.
                    if(exstateItem.return_type.equals("1")){
                        JSONObject extra = data.optJSONObject("express_details");
                        if(extra != null){
                            exstateItem.state = extra.optString("context");
                            exstateItem.time = extra.optString("ftime");
                        }
                    }else if(exstateItem.return_type.equals("2")){
                        JSONObject extra = data.optJSONObject("take_details");
                        if(extra != null) {
                            exstateItem.address = extra.optString("address");
                            exstateItem.take_name = extra.optString("take_name");
                            exstateItem.contacts_phone = extra.optString("contacts_phone");

                        }
                    }

                    // The item reaches info only for return_type 1 with both express name and
                    // number passing TextUtil.isNull, so for return_type 2 info.exstateItem stays
                    // null even though the pick-up fields were read.
                    if (!TextUtil.isNull(exstateItem.name) && !TextUtil.isNull(exstateItem.number) && exstateItem.return_type.equals("1")) {
                        info.exstateItem = exstateItem;
                    }
                    if(exstateItem.return_type.equals("2")){
                    }
                }
                // The bottom item is filled for every status but attached only in the else branch
                // below.
                RefundDetailBottomItem bottomItem = new RefundDetailBottomItem();
                bottomItem.thumb = data.optString("file");
                bottomItem.title = data.optString("goods_name");
                bottomItem.attr = data.optString("attr");
                bottomItem.reason = data.optString("reason");
                bottomItem.money = data.optString("refund_amount");
                bottomItem.subtotal_price = data.optString("subtotal_price");
                bottomItem.subtotal_integral = data.optString("subtotal_integral");
                bottomItem.refund_amount = data.optString("refund_amount");
                bottomItem.refund_integral = data.optString("refund_integral");
                bottomItem.number = data.optString("quantity");
                bottomItem.time = data.optString("update_time_format");
                bottomItem.no = data.optString("order_goods_refund_number");
                // Statuses 5.5, 5.6 and 5.7 get the refusal reason plus an amendment item in place
                // of the bottom item; for example status 4.2 ends with the money and bottom items,
                // while 5.6 ends with the fail and amendment items and no bottom item.
                if (refundDetailTitleItem.status.equals("5.5") || refundDetailTitleItem.status.equals("5.7") ||   refundDetailTitleItem.status.equals("5.6")) {
                    RefundDetailFailItem failItem = new RefundDetailFailItem();
                    failItem.reason = data.optString("refuse_reason");
                    info.failItem = failItem;

                    /**修改申请**/
                    AmendApplicationItem amendApplicationItem = new AmendApplicationItem();
                            // Unlike the revoke and express items, the amendment item reads
                            // order_goods_id from the reply.
                            amendApplicationItem.order_attach_id = data.optString("order_attach_id");
                            amendApplicationItem.order_goods_refund_id = data.optString("order_goods_refund_id");
                            amendApplicationItem.order_attach_status = data.optString("order_attach_status");
                            amendApplicationItem.order_goods_id = data.optString("order_goods_id");
                        info.amendApplicationItem = amendApplicationItem;
                }else{
                    info.bottomItem = bottomItem;
                }

            }
            return info;
        } else {
            return null;
        }
    }
}
