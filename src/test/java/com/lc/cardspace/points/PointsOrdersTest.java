/*
 * Checks the points order records, one order's details and the points history against answers set
 * on the test server. records() logs in and loads two orders: 81 with status 1, shown as awaiting
 * receipt with a confirm button, and 82 with status 2, shown as finished with a delete button.
 * Confirming and deleting both go through an affirm dialog, accepted by pressing affirm_iv_bg and
 * refused by affirm_cancel; only an accepted dialog sends the request, and a confirmation reloads
 * the list. order() builds details whose status the tests move from 1 to 2 to see the confirm
 * button go.
 */
package com.lc.cardspace.points;

import android.app.Dialog;
import android.content.Intent;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.IntegralOrderDetailsActivity;
import com.lc.cardspace.activity.IntegralRecordActivity;
import com.lc.cardspace.activity.NewIntegralDetailsActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.promotion.PromotionTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Points orders (the exchange records) and their details, and the points records. */
public class PointsOrdersTest extends PromotionTest {

    /**
     * Paths of the confirm and delete requests; the records and details paths come from Conn.
     */
    static final String CONFIRM = "integral/confirm_receipt";
    static final String DELETE = "integral/conversion_record_delete";

    /**
     * Order 81 costs points only (price 0) and reads 100积分 with no cash part; 82 costs 50 points
     * plus 5 and reads 50积分+¥5; sale_number becomes x2 and x1.
     */
    static final String RECORDS = "{\"code\":0,\"result\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"integral_order_id\":\"81\",\"integral_name\":\"积分水杯\",\"integral\":\"100\",\"price\":\"0\",\"sale_number\":\"2\",\"status\":\"1\"},"
            + "{\"integral_order_id\":\"82\",\"integral_name\":\"积分毛巾\",\"integral\":\"50\",\"price\":\"5\",\"sale_number\":\"1\",\"status\":\"2\"}]}}";

    /**
     * create_time is the number 0, unlike the quoted fields; with street empty the address parts
     * join as 浙江杭州西湖二号.
     */
    static String order(String status) {
        return "{\"code\":0,\"result\":{\"status\":\"" + status + "\",\"express_name\":\"顺丰\",\"express_number\":\"SF9\","
                + "\"name\":\"李四\",\"phone\":\"13900000000\",\"province\":\"浙江\",\"city\":\"杭州\",\"area\":\"西湖\",\"street\":\"\","
                + "\"address\":\"二号\",\"integral_id\":\"61\",\"integral_name\":\"积分水杯\",\"integral\":\"100\",\"price\":\"0\","
                + "\"number\":\"2\",\"order_number\":\"J81\",\"create_time\":0}}";
    }

    private IntegralRecordActivity records() throws Exception {
        loggedIn("tk");
        // Both orders come on one page of two, so both rows are there once 积分毛巾 is shown.
        server.answer(Conn.INTEGRAL_EXCHANGE_RECOVERD, RECORDS);
        IntegralRecordActivity records = start(IntegralRecordActivity.class);
        until(records, "积分毛巾");
        return records;
    }

    @Test
    public void theOrdersShowTheirStateAndOpenTheirDetails() throws Exception {
        IntegralRecordActivity records = records();
        String shown = shown(records);
        // Each row reads state, name, an empty segment, points, count and the action its state
        // allows.
        assertTrue(shown, shown.contains("待收货|积分水杯||100积分|x2|确认收货|"));
        assertTrue(shown, shown.contains("已完成|积分毛巾||50积分+¥5|x1|删除记录|"));
        press(row(records, "积分水杯"));
        assertEquals("81", started(IntegralOrderDetailsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void aShippedOrderIsTakenAfterConfirming() throws Exception {
        IntegralRecordActivity records = records();
        server.answer(CONFIRM, "{\"code\":0,\"message\":\"收货成功\"}");
        // Only order 81 has the confirm button, so the text press finds that row.
        press(text(records, "确认收货"));
        Dialog affirm = dialog();
        assertTrue(shown(affirm).contains("确认已收到商品吗？"));
        press(affirm.findViewById(R.id.affirm_iv_bg));
        toast("收货成功");
        assertEquals("81", server.last(CONFIRM).param("integral_order_id"));
        // A success is expected to reload the list, seen as a second records request.
        until("the orders again", () -> server.requests(Conn.INTEGRAL_EXCHANGE_RECOVERD).size() == 2);
    }

    @Test
    public void aFinishedOrderIsDeletedOnlyOnceConfirmed() throws Exception {
        IntegralRecordActivity records = records();
        // Cancelling the dialog must send nothing.
        press(text(records, "删除记录"));
        Dialog affirm = dialog();
        press(affirm.findViewById(R.id.affirm_cancel));
        // settle() lets pending work finish before checking that no delete was recorded.
        settle();
        assertNull(server.last(DELETE));

        server.answer(DELETE, "{\"code\":0,\"message\":\"删除成功\"}");
        press(text(records, "删除记录"));
        press(dialog().findViewById(R.id.affirm_iv_bg));
        toast("删除成功");
        // The delete button belongs to order 82 only, so its id is sent.
        assertEquals("82", server.last(DELETE).param("integral_order_id"));
    }

    @Test
    public void noOrdersShowTheEmptyState() throws Exception {
        loggedIn("tk");
        // total 0 with an empty data array is expected to show 暂无记录.
        server.answer(Conn.INTEGRAL_EXCHANGE_RECOVERD, "{\"code\":0,\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        IntegralRecordActivity records = start(IntegralRecordActivity.class);
        until(records, "暂无记录");
    }

    @Test
    public void anOrdersDetailsShowItsDeliveryAndAShippedOneIsTaken() throws Exception {
        loggedIn("tk");
        server.answer(Conn.INTEGRAL_ORDER_DETAILS, order("1"));
        IntegralOrderDetailsActivity details = start(IntegralOrderDetailsActivity.class,
                new Intent(app(), IntegralOrderDetailsActivity.class).putExtra("integral_order_id", "81"));
        until(details, "积分水杯");
        String shown = shown(details);
        assertTrue(shown, shown.contains("待收货"));
        assertTrue(shown, shown.contains("物流信息：顺丰  SF9"));
        // Name and phone are joined by two spaces, and the address parts follow in one line.
        assertTrue(shown, shown.contains("李四  13900000000|浙江杭州西湖二号|"));
        assertTrue(shown, shown.contains("订单编号：J81（点击复制）"));
        assertEquals("81", server.last(Conn.INTEGRAL_ORDER_DETAILS).param("integral_order_id"));

        server.answer(CONFIRM, "{\"code\":0,\"message\":\"收货成功\"}");
        // The reload after confirming returns status 2.
        server.answer(Conn.INTEGRAL_ORDER_DETAILS, order("2"));
        press(details.findViewById(R.id.integral_order_detail_confirm));
        press(dialog().findViewById(R.id.affirm_iv_bg));
        toast("收货成功");
        assertEquals("81", server.last(CONFIRM).param("integral_order_id"));
        until(details, "已完成");
        // Status 2 reads 已完成 and hides the confirm button, so a finished order cannot be confirmed
        // twice.
        assertFalse(details.findViewById(R.id.integral_order_detail_confirm).isShown());
    }

    @Test
    public void thePointsRecordsShowTheBalanceAndEachChange() throws Exception {
        loggedIn("tk");
        // total_integral sits beside result, not inside it, and is shown as the balance 320; each
        // change keeps its sign as written, +5 or -100.
        server.answer(Conn.INTEGRAL_DETAILS, "{\"code\":0,\"total_integral\":\"320\",\"result\":{\"total\":2,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[{\"describe\":\"签到\",\"create_time\":\"06-01\",\"integral\":\"+5\"},"
                + "{\"describe\":\"兑换积分水杯\",\"create_time\":\"06-02\",\"integral\":\"-100\"}]}}");
        NewIntegralDetailsActivity records = start(NewIntegralDetailsActivity.class);
        until(records, "兑换积分水杯");
        String shown = shown(records);
        // Each row reads describe, create_time and integral in that order.
        assertTrue(shown, shown.contains("320|"));
        assertTrue(shown, shown.contains("签到|06-01|+5|"));
        assertTrue(shown, shown.contains("兑换积分水杯|06-02|-100|"));
    }
}
