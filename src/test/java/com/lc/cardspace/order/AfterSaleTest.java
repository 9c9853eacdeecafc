/*
 * Drives the after-sale screens with canned server answers: the after-sale list, a refund's
 * details in its pending, accepted-return and refused states, revoking an application, and the
 * return parcel sent by courier or to a pick-up point. Each test logs in and gives a server path
 * its JSON answer before the step that requests it. It then starts or follows a screen and waits
 * until the expected text shows. Finally it asserts on the shown text, the next started screen,
 * the toasts and each request's parameters. The refund builder and the details helper are shared
 * by the state tests, so only the status code and extra members differ between them.
 */
package com.lc.cardspace.order;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.RefundActivity;
import com.lc.cardspace.activity.RefundDetailsActivity;
import com.lc.cardspace.activity.RefundLogisticsActivity;
import com.lc.cardspace.activity.RefundReturnActivity;
import com.lc.cardspace.activity.RefundTypeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The after-sale list, a refund's details in its states, revoking, and the return parcel. */
@Config(qualifiers = "w360dp-h1200dp")
public class AfterSaleTest extends ScreenTest {

    /**
     * Path of the refund-details request; tests both answer it and read back the parameters it was
     * asked with.
     */
    static final String DETAILS = "order/refundDetails";

    /** The refund of good 77 in the given state; extra JSON members go in front. */
    static String refund(String status, String extra) {
        // Splices extra in verbatim before the status member, so extra must be empty or complete
        // members ending in a comma, as every caller passes it. The ids are fixed: refund 601,
        // goods 77, attach 31, store 9. remaining_time 90061 seconds is 86400 + 3600 + 60 + 1,
        // that is 1 day 1 hour 1 minute 1 second.
        return "{\"code\":0,\"message\":\"ok\",\"result\":{" + extra + "\"order_goods_status\":\"" + status + "\","
                + "\"update_time_format\":\"2024-03-05 10:00\",\"remaining_time\":90061,\"phone\":\"0571-1\","
                + "\"order_attach_id\":\"31\",\"order_goods_id\":\"77\",\"order_goods_refund_id\":\"601\",\"store_id\":\"9\","
                + "\"goods_name\":\"苹果\",\"attr\":\"红\",\"quantity\":\"1\",\"reason\":\"坏了\",\"refund_amount\":\"20.00\","
                + "\"refund_integral\":\"0\",\"order_goods_refund_number\":\"R601\"}}";
    }

    /** The refund's details as the answer gives them, once they show the state. */
    RefundDetailsActivity details(String answer, String state) throws Exception {
        loggedIn("tk");
        // The answer is given before the screen starts, so the screen's first request already
        // finds it.
        server.answer(DETAILS, answer);
        RefundDetailsActivity details = start(RefundDetailsActivity.class,
                new Intent(app(), RefundDetailsActivity.class).putExtra("integral_order_id", "77"));
        // The details arrive only after start, so the test waits on the state text rather than
        // reading the screen at once.
        until("the refund", () -> shown(details).contains(state));
        return details;
    }

    @Test
    public void theAfterSaleListOpensAPendingRefund() throws Exception {
        // A list row with status 5.1 is labelled as a refund-only application in progress, and
        // tapping it opens that goods' details.
        loggedIn("tk");
        server.answer("order/orderAfterSaleList", "{\"code\":0,\"message\":\"ok\",\"result\":{\"current_page\":1,\"last_page\":1,"
                + "\"per_page\":10,\"total\":1,\"data\":[{\"order_goods_id\":\"77\",\"goods_name\":\"苹果\",\"attr\":\"红\","
                + "\"single_price\":\"20\",\"select_price\":\"20\",\"single_integral\":\"0\",\"pay_type\":\"2\",\"quantity\":\"1\","
                + "\"status\":\"5.1\"}]}}");
        RefundReturnActivity list = start(RefundReturnActivity.class);
        until("the refund", () -> shown(list).contains("仅退款 申请退款中"));
        // Paging starts at page 1.
        assertEquals("1", server.last("order/orderAfterSaleList").param("page"));
        tap(row(text(list, "苹果")));

        // Given after the tap but before follow, so the details screen the tap opened finds it
        // when followed.
        server.answer(DETAILS, refund("5.1", ""));
        RefundDetailsActivity details = follow(RefundDetailsActivity.class);
        until("the details", () -> shown(details).contains("请等待商家处理退款申请"));
        assertEquals("77", server.last(DETAILS).param("order_goods_id"));
        String shown = shown(details);
        // The 90061 seconds left are shown after the update time as 1 day 1 hour 1 minute; the
        // spare second is dropped.
        assertTrue(shown, shown.contains("2024-03-05 10:00  还剩1天1小时1分"));
        // Each detail row's label and value appear in the shown text joined by a bar.
        assertTrue(shown.contains("退款原因|坏了"));
        assertTrue(shown.contains("退款编号|R601"));
        assertTrue(shown.contains("联系商家"));
    }

    @Test
    public void anEmptyAfterSaleListSaysSo() throws Exception {
        loggedIn("tk");
        server.answer("order/orderAfterSaleList", "{\"code\":0,\"message\":\"ok\",\"result\":{\"current_page\":1,\"last_page\":1,"
                + "\"per_page\":10,\"total\":0,\"data\":[]}}");
        RefundReturnActivity list = start(RefundReturnActivity.class);
        // An answer with total 0 and no data shows the empty-state text instead of rows.
        until("the empty state", () -> shown(list).contains("暂无售后记录"));
    }

    @Test
    public void aPendingApplicationCanBeRevoked() throws Exception {
        // Status 5.1 is the pending state, the one in which a revoke button is offered.
        RefundDetailsActivity details = details(refund("5.1", ""), "请等待商家处理退款申请");
        server.answer("order/revokeApply", "{\"code\":0,\"message\":\"已撤销\"}");
        tap(text(details, "撤销申请"));
        // A successful revoke closes the details and toasts the server's own message, so that
        // message is what the user reads.
        until("the screen closes", details::isFinishing);
        assertEquals("77", server.last("order/revokeApply").param("order_goods_id"));
        assertEquals("已撤销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAcceptedReturnShowsWhereToSendTheGoods() throws Exception {
        RefundDetailsActivity details = details(refund("5.3", "\"base_info\":{\"contact_name\":\"李四\","
                + "\"phone_number\":\"0571-2\",\"address_location_text\":\"杭州市退货仓\"},"), "商家已同意，请退货并填写物流单号");
        String shown = shown(details);
        assertTrue(shown, shown.contains("李四  0571-2|杭州市退货仓"));
        tap(text(details, "填写物流单号"));
        Intent intent = started(RefundLogisticsActivity.class);
        // The logistics screen gets the refund id 601, not the goods id 77, under
        // integral_order_id, along with store 9.
        assertEquals("601", intent.getStringExtra("integral_order_id"));
        assertEquals("9", intent.getStringExtra("store_id"));
    }

    @Test
    public void theReturnParcelNeedsCompanyNumberAndPhone() throws Exception {
        loggedIn("tk");
        server.answer("express/expressList", "{\"code\":0,\"message\":\"ok\",\"result\":[{\"express_name\":\"顺丰\","
                + "\"express_value\":\"sf\"},{\"express_name\":\"圆通\",\"express_value\":\"yt\"}]}");
        RefundLogisticsActivity logistics = start(RefundLogisticsActivity.class, new Intent(app(), RefundLogisticsActivity.class)
                .putExtra("integral_order_id", "601").putExtra("store_id", "9"));
        // The courier list must be in before the company picker can offer its entries.
        answered();
        // Commit checks company, then number, then phone, and toasts the first one missing; the
        // test fills them one at a time to see each message in turn.
        tap(logistics.findViewById(R.id.refund_logistics_commit));
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        tap(logistics.findViewById(R.id.refund_logistics_company));
        AlertDialog companies = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second courier in the answer, so its name and value yt are what the
        // request must carry.
        companies.getListView().performItemClick(null, 1, 1);
        settle();
        assertTrue(shown(logistics).contains("圆通"));
        tap(logistics.findViewById(R.id.refund_logistics_commit));
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) logistics.findViewById(R.id.refund_logistics_number)).setText("YT88");
        tap(logistics.findViewById(R.id.refund_logistics_commit));
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        // None of the refused commits reached the server.
        assertTrue(server.requests("order/returnConfirmed").isEmpty());

        server.answer("order/returnConfirmed", "{\"code\":0,\"message\":\"提交成功\"}");
        ((EditText) logistics.findViewById(R.id.refund_logistics_phone)).setText("13800138000");
        tap(logistics.findViewById(R.id.refund_logistics_commit));
        until("the screen closes", logistics::isFinishing);
        assertEquals("601", server.last("order/returnConfirmed").param("order_goods_refund_id"));
        // A courier return is sent as return_type 1.
        assertEquals("1", server.last("order/returnConfirmed").param("return_type"));
        assertEquals("圆通", server.last("order/returnConfirmed").param("express_name"));
        assertEquals("yt", server.last("order/returnConfirmed").param("express_value"));
        assertEquals("YT88", server.last("order/returnConfirmed").param("express_number"));
        assertEquals("13800138000", server.last("order/returnConfirmed").param("phone"));
    }

    @Test
    public void theGoodsCanGoBackToAPickUpPoint() throws Exception {
        loggedIn("tk");
        server.answer("express/expressList", "{\"code\":0,\"message\":\"ok\",\"result\":[]}");
        // A single pick-up point with empty province, city and area; its name alone is what the
        // test looks for.
        server.answer("goods/take_list", "{\"code\":0,\"message\":\"ok\",\"result\":[{\"take_id\":\"3\",\"take_name\":\"西湖点\","
                + "\"contacts_phone\":\"0571-3\",\"address\":\"文三路2号\",\"province\":\"\",\"city\":\"\",\"area\":\"\"}]}");
        RefundLogisticsActivity logistics = start(RefundLogisticsActivity.class, new Intent(app(), RefundLogisticsActivity.class)
                .putExtra("integral_order_id", "601").putExtra("store_id", "9"));
        tap(logistics.findViewById(R.id.refund_logistics_take));
        until("the pick-up points", () -> shown(logistics).contains("西湖点"));
        // The pick-up points are asked for with the store id passed into the screen.
        assertEquals("9", server.last("goods/take_list").param("store_id"));
        ((EditText) logistics.findViewById(R.id.refund_logistics_phone)).setText("13800138000");
        tap(logistics.findViewById(R.id.refund_logistics_commit));
        // With a phone typed but no point chosen, commit refuses and names the missing pick-up
        // point.
        assertEquals("请选择自提点", ShadowToast.getTextOfLatestToast());

        server.answer("order/returnConfirmed", "{\"code\":0,\"message\":\"提交成功\"}");
        tap(row(text(logistics, "西湖点")));
        tap(logistics.findViewById(R.id.refund_logistics_commit));
        // No screen close is asserted here, so the test waits on the request itself.
        until("the return", () -> server.last("order/returnConfirmed") != null);
        // A pick-up return is sent as return_type 2 with take_id 3 and an empty express number.
        assertEquals("2", server.last("order/returnConfirmed").param("return_type"));
        assertEquals("3", server.last("order/returnConfirmed").param("take_id"));
        assertEquals("", server.last("order/returnConfirmed").param("express_number"));
    }

    @Test
    public void aRefusedRefundShowsWhyAndCanBeChanged() throws Exception {
        // Status 5.6 shows the refusal with the refuse_reason member passed as extra.
        RefundDetailsActivity details = details(refund("5.6", "\"refuse_reason\":\"商品已使用\","), "商家拒绝了退货申请");
        assertTrue(shown(details).contains("商品已使用"));

        // Changing the application reloads the order through the order-details test's answer, with
        // its status swapped to 5.6 so the order reads as refused.
        server.answer(OrderDetailsTest.DETAILS, OrderDetailsTest.details("3", "").replace("\"status\":\"2.1\"", "\"status\":\"5.6\""));
        tap(text(details, "修改申请"));
        RefundTypeActivity type = follow(RefundTypeActivity.class);
        // The order is looked up by the attach id 31 carried in the refund.
        assertEquals("31", server.last(OrderDetailsTest.DETAILS).param("order_attach_id"));
        tap(type.findViewById(R.id.refund_type_goods));
        // Choosing a goods refund starts the refund form with status 4.
        assertEquals("4", started(RefundActivity.class).getStringExtra("status"));
    }
}
