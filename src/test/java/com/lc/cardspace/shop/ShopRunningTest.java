/*
 * Drives the shop-owner screens under Robolectric against canned JSON replies: the profit summary,
 * the paid-order list it opens, the refund-request list with its approve and reject actions, and
 * the refund request form with an optional picture upload. Each test logs in with a token,
 * registers replies on the shared server by path, then starts an activity or follows one from a
 * tap. It waits until the reply is rendered and checks both what the screen sent (parameters,
 * token header) and what it showed or started. FIGURES and ORDERS are shared fixtures, and ORDERS
 * is sometimes rewritten by plain string replacement to change the total, the page and the order
 * number.
 */
package com.lc.cardspace.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.DDMXActivity;
import com.lc.cardspace.activity.ShopBackMoneyActivity;
import com.lc.cardspace.activity.ShopBackOrderActivity;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.activity.ShopGetActivity;
import com.lc.cardspace.order.ScreenTest;
import com.module.selector.MultiImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Running a shop: the day's figures and orders, refund requests approved or rejected, and asking for one. */
public class ShopRunningTest extends AppTest {

    /**
     * A fresh directory for each test, deleted afterwards; the picture test creates its file here
     * so the path handed to the form exists on disk.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Profit summary reply; the tests look for turnover 765.00, customer 42.50 and refundorder 3
     * (shown with the 单 suffix), and the remaining fields only have to parse.
     */
    static final String FIGURES = "{\"code\":0,\"result\":{\"membernum\":120,\"expenditure\":\"300\",\"newmembernum\":4,\"num\":30,"
            + "\"customer\":\"42.50\",\"ordernum\":18,\"turnover\":\"765.00\",\"reflect\":\"500.00\",\"income\":\"60\","
            + "\"expenditure_today\":12,\"income_today\":6,\"refundorder\":3}}";
    /**
     * A one-page order list holding a single order PO31, whose price 85 and refund_reason are what
     * both the order list and the refund list tests look for; data carries the store whose
     * store_id 5 the shop link must pass on. Other tests build paged variants by replacing the
     * exact substrings "total":1, and "current_page":1, so those must stay written exactly like
     * this.
     */
    static final String ORDERS = "{\"code\":0,\"data\":{\"store_id\":5,\"store_name\":\"老街面馆\",\"logo\":\"\"},"
            + "\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{\"payment_order_number\":\"PO31\","
            + "\"create_time\":\"2024-05-01\",\"total\":\"100\",\"integral\":\"5\",\"coupon\":\"10\",\"price\":\"85\",\"refund_reason\":\"点错了\"}]}}";

    @Test
    public void theDaysFiguresAreThoseOfToday() throws Exception {
        loggedIn("tok-r");
        // The reply is registered before the screen starts, so its first load is answered.
        server.answer("my/storeprofit", FIGURES);
        ShopGetActivity figures = start(ShopGetActivity.class);
        until("the figures", () -> shown(figures).contains("765.00"));
        // By default the screen asks for today's figures, in the unpadded form built by today(),
        // and sends the login token as a header.
        assertEquals(today(), server.last("my/storeprofit").param("date"));
        assertEquals("tok-r", server.last("my/storeprofit").header("token"));
        assertShows(figures, "3单");
        assertShows(figures, "42.50");

        // Opening the time picker and confirming without changing anything must still issue a
        // second request for today and write today into the label.
        tap(figures.findViewById(R.id.rl_choose_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.time_affirm));
        // await with a count of 2 returns the recorded requests once there are two, so index 1 is
        // the one sent by the confirm tap.
        assertEquals(today(), server.await("my/storeprofit", 2, 5000).get(1).param("date"));
        assertEquals(today(), ((TextView) figures.findViewById(R.id.tv_time_choose)).getText().toString());
    }

    @Test
    public void theDaysOrdersListThePaidOrdersAndOpenTheShop() throws Exception {
        loggedIn("tok-r");
        server.answer("my/storeprofit", FIGURES);
        server.answer("order/orderinfo", ORDERS);
        ShopGetActivity figures = start(ShopGetActivity.class);
        // The order-details row on the figures screen opens the order list, which follow returns.
        tap(figures.findViewById(R.id.ll_ddmx));
        DDMXActivity orders = follow(DDMXActivity.class);
        until("the orders", () -> shown(orders).contains("PO31"));
        // status 0 selects the paid orders, unlike status 1 used by the refund list below; paging
        // starts at page 1, not 0.
        assertEquals("0", server.last("order/orderinfo").param("status"));
        assertEquals("1", server.last("order/orderinfo").param("page"));
        assertShows(orders, "老街面馆");
        // The price is shown as ¥ followed by the raw price string of the reply.
        assertShows(orders, "¥85");

        tap(orders.findViewById(R.id.rl_shop));
        // The store id is a JSON number in the reply but is passed on as a string extra.
        assertEquals("5", started(ShopDetailsNewActivity.class).getStringExtra("store_id"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        loggedIn("tok-r");
        // total 20 with per_page 10 leaves a second page, so a pull-up at the bottom asks for
        // more.
        server.answer("order/orderinfo", ORDERS.replace("\"total\":1,", "\"total\":20,"));
        DDMXActivity orders = start(DDMXActivity.class);
        until("the orders", () -> shown(orders).contains("PO31"));
        // From here the order endpoint fails, so the pull-up's request for the next page gets an
        // error.
        server.fail("order/orderinfo");
        ScreenTest.pullUp(orders.findViewById(R.id.ddmx_refresh));
        server.await("order/orderinfo", 2, 5000);
        answered();

        // The good page 2 carries a different order number, so seeing PO32 proves the retried load
        // reached the list; page must be 2 again, showing the failed attempt did not move the page
        // counter on.
        server.answer("order/orderinfo", ORDERS.replace("\"total\":1,", "\"total\":20,")
                .replace("\"current_page\":1", "\"current_page\":2").replace("PO31", "PO32"));
        ScreenTest.pullUp(orders.findViewById(R.id.ddmx_refresh));
        until("page 2", () -> shown(orders).contains("PO32"));
        assertEquals("2", server.last("order/orderinfo").param("page"));
    }

    @Test
    public void approvingARefundSendsTheOrderAndReloads() throws Exception {
        loggedIn("tok-r");
        server.answer("my/storeprofit", FIGURES);
        server.answer("order/orderinfo", ORDERS);
        server.answer("order/agree_refund", "{\"code\":0,\"message\":\"已同意退款\"}");
        ShopGetActivity figures = start(ShopGetActivity.class);
        // The refund row on the figures screen opens the refund-request list.
        tap(figures.findViewById(R.id.rl_back_order));
        ShopBackOrderActivity refunds = follow(ShopBackOrderActivity.class);
        until("the refund requests", () -> shown(refunds).contains("点错了"));
        // status 1 asks for the orders with refund requests.
        assertEquals("1", server.last("order/orderinfo").param("status"));
        // The refund amount label is built from the price field of the order.
        assertShows(refunds, "退款金额：85");

        // Approving the only row sends that row's order number.
        tap(refunds.findViewById(R.id.tv_yes));
        assertEquals("PO31", server.await("order/agree_refund", 5000).param("payment_order_number"));
        // After approval the list reloads, which makes exactly one more order list request than
        // the initial load.
        until("the list reloads", () -> server.requests("order/orderinfo").size() == 2);
        // The toast shows the message field of the approval reply.
        assertEquals("已同意退款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectingARefundNeedsAReason() throws Exception {
        loggedIn("tok-r");
        server.answer("order/orderinfo", ORDERS);
        server.answer("order/reject_refund", "{\"code\":0,\"message\":\"已驳回\"}");
        ShopBackOrderActivity refunds = start(ShopBackOrderActivity.class);
        until("the refund requests", () -> shown(refunds).contains("点错了"));
        // tv_back opens the reject dialog, whose confirm button is tv_btn and whose reason field
        // is et_info.
        tap(refunds.findViewById(R.id.tv_back));
        Dialog reject = ShadowDialog.getLatestDialog();
        tap(reject.findViewById(R.id.tv_btn));
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        // settle lets pending work run, so the null check that follows proves no reject request
        // was sent at all rather than not yet.
        settle();
        assertNull(server.last("order/reject_refund"));

        ((EditText) reject.findViewById(R.id.et_info)).setText(" 已出餐 ");
        // The reason is sent trimmed: the spaces typed around it are missing from audit_reason.
        tap(reject.findViewById(R.id.tv_btn));
        com.lc.cardspace.ApiStandIn.Request sent = server.await("order/reject_refund", 5000);
        assertEquals("PO31", sent.param("payment_order_number"));
        assertEquals("已出餐", sent.param("audit_reason"));
        until("the dialog closes", () -> !reject.isShowing());
        // A successful rejection closes the dialog and reloads the list, two order list requests
        // in total.
        assertEquals(2, server.await("order/orderinfo", 2, 5000).size());
    }

    @Test
    public void aRefundRequestWithoutPicturesIsSentAtOnce() throws Exception {
        loggedIn("tok-r");
        server.answer("order/refundorder", "{\"code\":0,\"message\":\"申请已提交\"}");
        // The form reads the order's display values from the extras built by refundOf; only the id
        // extra is sent, as payment_order_id.
        ShopBackMoneyActivity request = start(ShopBackMoneyActivity.class, refundOf("31"));
        assertShows(request, "PO31");
        assertShows(request, "¥85");
        ((EditText) request.findViewById(R.id.et_talk)).setText("点错了");
        tap(request.findViewById(R.id.tv_btn));
        // Submitting is asynchronous, so the test waits for the screen to finish before reading
        // the request.
        until("the screen closes", request::isFinishing);
        com.lc.cardspace.ApiStandIn.Request sent = server.last("order/refundorder");
        assertEquals("31", sent.param("payment_order_id"));
        assertEquals("点错了", sent.param("refund_reason"));
        // With no picture, multiple_file is sent as an empty string and no upload request is made.
        assertEquals("", sent.param("multiple_file"));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("image/app_upload"));
    }

    @Test
    public void aRefundRequestWithAPictureUploadsItFirst() throws Exception {
        loggedIn("tok-r");
        // Camera permission is granted beforehand for the add-picture tap.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        File picture = folder.newFile("bill.jpg");
        server.answer("image/app_upload", "{\"code\":0,\"url\":\"https://img.example/bill.jpg\"}");
        server.answer("order/refundorder", "{\"code\":0,\"message\":\"申请已提交\"}");
        ShopBackMoneyActivity request = start(ShopBackMoneyActivity.class, refundOf("31"));
        tap(request.findViewById(R.id.item_picture_add));
        Intent picker = started(MultiImageSelectorActivity.class);
        // The picker is opened with a limit of 3 pictures.
        assertEquals(3, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // Returns the picker's result as if one picture had been chosen; select_result is the list
        // of absolute paths the form reads.
        shadowOf(request).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        ((EditText) request.findViewById(R.id.et_talk)).setText("菜不对");
        tap(request.findViewById(R.id.tv_btn));
        // The upload goes out first, with the file under the part name 0; the URL from its reply
        // is then sent as multiple_file of the refund request.
        assertEquals("bill.jpg", server.await("image/app_upload", 5000).fileName("0"));
        until("the screen closes", request::isFinishing);
        assertEquals("https://img.example/bill.jpg", server.last("order/refundorder").param("multiple_file"));
    }

    /**
     * Builds the intent the refund form expects: display strings already carrying the currency and
     * minus signs, plus the id that the form sends as payment_order_id.
     */
    private static Intent refundOf(String id) {
        return new Intent(app(), ShopBackMoneyActivity.class).putExtra("order", "PO31").putExtra("name", "老街面馆")
                .putExtra("time", "2024-05-01").putExtra("total", "¥100").putExtra("jifen", "-¥5")
                .putExtra("youhui", "-¥10").putExtra("shifu", "¥85").putExtra("id", id);
    }

    /** Today as the shop screens write it: year-month-day without zero padding. */
    private static String today() {
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, hence the +1; nothing is padded, so month index 4 and day
        // 1 end the string in -5-1, not -05-01.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }
}
