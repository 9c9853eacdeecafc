/*
 * Tests an order's details screen and the screens its buttons lead to. details builds the server's
 * answer for order 31 in a given status, open starts the details screen on that answer, and bar
 * finds a bottom-bar button by its text. Each action test answers the action's endpoint and also a
 * fresh details answer, because after the action the screen reloads the order and the assertions
 * read the new status. The list, same-city delivery, logistics and invoice screens are checked
 * through the extras each screen hands to the next and the parameters of the requests it makes.
 */
package com.lc.cardspace.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.InvoiceDetailsActivity;
import com.lc.cardspace.activity.InvoiceSuccessActivity;
import com.lc.cardspace.activity.LogisticsDetailsActivity;
import com.lc.cardspace.activity.MyOrderDetailsActivity;
import com.lc.cardspace.activity.OneCityOrderDetailsActivity;
import com.lc.cardspace.activity.TicketOrderListActivity;
import com.lc.cardspace.recycler.item.LogisticsGoodItem;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An order's details and what its buttons do: cancel, delete, receipt, logistics, invoice. */
@Config(qualifiers = "w360dp-h1200dp")
public class OrderDetailsTest extends ScreenTest {

    static final String DETAILS = "order/orderDetails";

    /** Order 31 of one good (order_goods_id 77), sent by express, in the given state. */
    static String details(String status, String extra) {
        // extra is spliced in just before order_goods_details, so it must end with its own comma,
        // as the remaining_time field does. Goods of 20 plus freight of 5 give the subtotal 25.00,
        // which is shown as paid.
        return "{\"code\":0,\"message\":\"ok\",\"result\":{\"order_attach_id\":\"31\",\"order_attach_number\":\"N31\","
                + "\"distribution_type\":\"3\",\"status\":\"" + status + "\",\"order_type\":\"1\",\"is_invoice\":\"1\",\"dada\":\"0\","
                + "\"consignee_name\":\"张三\",\"consignee_phone\":\"13800138000\",\"address_province\":\"浙江省\","
                + "\"address_city\":\"杭州市\",\"address_area\":\"西湖区\",\"address_details\":\"文三路1号\","
                + "\"express_value\":\"sf\",\"express_number\":\"SF100\",\"subtotal_price\":\"25.00\","
                + "\"subtotal_freight_price\":\"5.00\",\"subtotal_original_price\":\"20.00\",\"subtotal_integral\":\"0\","
                + "\"create_time\":\"2024-01-02 10:00\",\"sale_after_status\":\"1\",\"pay_type\":\"2\",\"store_id\":\"9\","
                + "\"store_list\":{\"store_id\":\"9\",\"store_name\":\"小店\",\"phone\":\"0571-1\"}," + extra
                + "\"order_goods_details\":[{\"goods_id\":\"5\",\"order_goods_id\":\"77\",\"order_attach_id\":\"31\","
                + "\"goods_name\":\"苹果\",\"attr\":\"红\",\"quantity\":\"1\",\"single_price\":\"20\",\"select_price\":\"20\","
                + "\"select_integral\":\"0\",\"status\":\"2.1\",\"pay_type\":\"2\",\"discount_price\":\"0\","
                + "\"discount_integral\":\"0\",\"subtotal_price\":\"25\",\"subtotal_integral\":\"0\",\"sub_freight_price\":\"5\"}]}}";
    }

    /**
     * Success answer shared by the actions; its message 操作成功 is what the cancel toast shows.
     */
    static final String OK = "{\"code\":0,\"message\":\"操作成功\"}";

    /**
     * Starts the screen with id 31, matching the answer, and waits for the good's name so the
     * answer has been shown before a test taps anything.
     */
    MyOrderDetailsActivity open(String answer) throws Exception {
        loggedIn("tk");
        server.answer(DETAILS, answer);
        MyOrderDetailsActivity details = start(MyOrderDetailsActivity.class,
                new Intent(app(), MyOrderDetailsActivity.class).putExtra("integral_order_id", "31"));
        until("the details", () -> shown(details).contains("苹果"));
                return details;
    }

    /** The button of the order's bottom bar. */
    static View bar(MyOrderDetailsActivity details, String button) {
        // Searching only inside the bottom bar keeps a label that also appears elsewhere on the
        // screen from being matched.
        return text(details.findViewById(R.id.my_order_details_function), button);
    }

    @Test
    public void aGoodsRowOfTheListOpensItsOrderDetails() throws Exception {
        loggedIn("tk");
        server.answer(OrderListTest.LIST, OrderListTest.page(1, 1, OrderListTest.UNPAID));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("the order", () -> shown(list).contains("苹果"));
        tap(row(text(list, "苹果")));

        server.answer(DETAILS, details("2", ""));
        MyOrderDetailsActivity details = follow(MyOrderDetailsActivity.class);
        // Status 2 is a shipped order, shown as 卖家已发货 and offering a 确认收货 button.
        until("the details", () -> shown(details).contains("卖家已发货"));
        assertEquals("31", server.last(DETAILS).param("order_attach_id"));
        String shown = shown(details);
        // The phone number is shown with its middle four digits masked, and the address is the
        // four address parts joined without separators.
        assertTrue(shown, shown.contains("张三  138****8000"));
        assertTrue(shown.contains("浙江省杭州市西湖区文三路1号"));
        assertTrue(shown.contains("物流单号：SF100"));
        // 实付款 shows the order's subtotal_price.
        assertTrue(shown.contains("实付款|¥25.00"));
        assertTrue(shown.contains("确认收货"));
    }

    @Test
    public void aDadaDeliveryOfTheListShowsItsRiderAndRecords() throws Exception {
        loggedIn("tk");
        // The list's order is turned into a same-city delivery (distribution_type 1) handled by
        // the rider service (dada 1); with both changes the list offers 查看配送.
        server.answer(OrderListTest.LIST, OrderListTest.page(1, 1, OrderListTest.order("31", "2", "苹果")
                .replace("\"distribution_type\":\"3\"", "\"distribution_type\":\"1\"").replace("\"dada\":\"0\"", "\"dada\":\"1\"")));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("the order", () -> shown(list).contains("查看配送"));
        tap(text(list, "查看配送"));

        // The details answer must match the list's same-city order, because the delivery screen
        // loads both the order and the rider records for id 31.
        server.answer(DETAILS, details("2", "").replace("\"distribution_type\":\"3\"", "\"distribution_type\":\"1\""));
        server.answer("express/dadaExpress", "{\"code\":0,\"message\":\"ok\",\"result\":{\"status_msg\":\"骑手配送中\","
                + "\"transporter_name\":\"李四\",\"transporter_phone\":\"13900139000\",\"list\":["
                + "{\"time\":\"2024-01-02 10:30:00\",\"content\":\"骑手已取货\"},{\"time\":\"2024-01-02 10:05:00\",\"content\":\"骑手已接单\"}]}}");
        OneCityOrderDetailsActivity delivery = follow(OneCityOrderDetailsActivity.class);
        until("the delivery", () -> shown(delivery).contains("骑手已接单"));
        assertEquals("31", server.last(DETAILS).param("order_attach_id"));
        assertEquals("31", server.last("express/dadaExpress").param("order_attach_id"));
        assertShows(delivery, "骑手配送中");
        assertShows(delivery, "张三  138****8000");
        assertShows(delivery, "浙江省杭州市西湖区文三路1号");
        assertShows(delivery, "配送员|李四|配送员电话|13900139000|店铺|小店|订单编号|N31");
        // A record's full timestamp is shown as month-day and hour-minute before its text, and
        // records appear in the order the answer lists them.
        assertShows(delivery, "01-02|10:30|骑手已取货");
    }

    @Test
    public void anUnpaidOrderShowsItsTimeLeftAndCanBeCancelled() throws Exception {
        // A remaining_time of 1800 seconds is shown as 30 minutes left. Status 0 is an unpaid
        // order with a 取消订单 button.
        MyOrderDetailsActivity details = open(details("0", "\"remaining_time\":1800,"));
        assertTrue(shown(details).contains("剩余30分钟，超时订单将自动取消"));

        server.answer("order/cancel", OK);
        // After the cancel, the reload gets status -1, which is shown as 交易关闭.
        server.answer(DETAILS, details("-1", ""));
        tap(bar(details, "取消订单"));
        until("the reload", () -> shown(details).contains("交易关闭"));
        assertEquals("31", server.last("order/cancel").param("order_attach_id"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingReceiptReloadsTheOrder() throws Exception {
        MyOrderDetailsActivity details = open(details("2", ""));
        server.answer("order/confirmCollect", OK);
        // The reload after confirming receipt gets status 3, so the bar now offers 评价.
        server.answer(DETAILS, details("3", ""));
        tap(bar(details, "确认收货"));
        until("the completed order", () -> shown(details).contains("交易成功"));
        assertEquals("31", server.last("order/confirmCollect").param("order_attach_id"));
        assertTrue(shown(details).contains("评价"));
    }

    @Test
    public void deletingAClosedOrderClosesTheScreen() throws Exception {
        MyOrderDetailsActivity details = open(details("-1", ""));
        server.answer("order/destroyOrder", OK);
        tap(bar(details, "删除订单"));
        // A successful delete finishes the screen instead of reloading it.
        until("the screen closes", details::isFinishing);
        assertEquals("31", server.last("order/destroyOrder").param("order_attach_id"));
    }

    @Test
    public void aRefusedDeleteKeepsTheScreen() throws Exception {
        MyOrderDetailsActivity details = open(details("-1", ""));
        // A nonzero code refuses the delete; its message is shown as a toast and the screen stays
        // open.
        server.answer("order/destroyOrder", "{\"code\":1,\"message\":\"订单不能删除\"}");
        tap(bar(details, "删除订单"));
        until("the answer", () -> "订单不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
    }

    @Test
    public void anUnknownOrderShowsTheServersMessage() throws Exception {
        loggedIn("tk");
        // A negative code makes the details screen show the server's message as a toast.
        server.answer(DETAILS, "{\"code\":-1,\"message\":\"订单不存在\"}");
        start(MyOrderDetailsActivity.class, new Intent(app(), MyOrderDetailsActivity.class).putExtra("integral_order_id", "99"));
        until("the message", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLogisticsButtonShowsTheParcelsTrace() throws Exception {
        MyOrderDetailsActivity details = open(details("2", ""));
        tap(bar(details, "查看物流"));
        Intent intent = started(LogisticsDetailsActivity.class);
        // The logistics screen receives the express number and the order's goods as serialized
        // items, with each good's name becoming its title.
        assertEquals("SF100", intent.getStringExtra("express_number"));
        @SuppressWarnings("unchecked")
        List<LogisticsGoodItem> goods = (List<LogisticsGoodItem>) intent.getSerializableExtra("shop_goods");
        assertEquals("苹果", goods.get(0).title);

        server.answer("express/view", "{\"code\":0,\"message\":\"ok\",\"result\":{\"express_name\":\"顺丰\",\"express_number\":\"SF100\","
                + "\"state\":\"运输中\",\"address\":\"杭州市文三路1号\",\"data\":[{\"ftime\":\"2024-03-05 14:20:11\",\"context\":\"到达杭州\"},"
                + "{\"ftime\":\"2024-03-04 09:00:00\",\"context\":\"已揽收\"}]}}");
        LogisticsDetailsActivity logistics = start(LogisticsDetailsActivity.class, intent);
        until("the trace", () -> shown(logistics).contains("到达杭州"));
        // The trace request sends the order id and the express_value from the details answer, so
        // both must survive the hand-over between screens.
        assertEquals("31", server.last("express/view").param("order_attach_id"));
        assertEquals("sf", server.last("express/view").param("express_value"));
        String shown = shown(logistics);
        assertTrue(shown, shown.contains("运输中"));
        assertTrue(shown.contains("承运公司：顺丰"));
        assertTrue(shown.contains("运单编号：SF100"));
        assertTrue(shown.contains("[收货地址] 杭州市文三路1号"));
        // A trace entry's ftime is shown as month-day and hour-minute before its context.
        assertTrue(shown.contains("03-05|14:20|到达杭州"));
        assertTrue(shown.contains("已揽收"));
    }

    @Test
    public void aParcelWithoutTraceSaysSo() throws Exception {
        loggedIn("tk");
        server.answer("express/view", "{\"code\":0,\"message\":\"ok\",\"result\":{\"express_name\":\"顺丰\"}}");
        LogisticsDetailsActivity logistics = start(LogisticsDetailsActivity.class,
                new Intent(app(), LogisticsDetailsActivity.class).putExtra("integral_order_id", "8").putExtra("express_number", "SF9"));
        until("the message", () -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", server.last("express/view").param("integral_order_id"));
        // An answer without trace data produces both a toast and a placeholder status.
        assertTrue(shown(logistics).contains("暂无物流状态"));
    }

    @Test
    public void theInvoiceButtonShowsTheIssuedInvoice() throws Exception {
        MyOrderDetailsActivity details = open(details("2", ""));
        tap(bar(details, "查看发票"));
        Intent intent = started(InvoiceDetailsActivity.class);
        assertEquals("31", intent.getStringExtra("order_attach_id"));

        server.answer("invoice_explain/detail", "{\"code\":0,\"message\":\"ok\",\"result\":{\"billing_type\":\"2\","
                + "\"rise_type\":\"1\",\"rise_name\":\"张三\",\"amount\":\"25.00\",\"invoice_number\":\"No.8\","
                + "\"download_links\":\"http://inv.example/8.pdf\",\"person_mobile\":\"13800138000\"}}");
        InvoiceDetailsActivity invoice = start(InvoiceDetailsActivity.class, intent);
        until("the invoice", () -> shown(invoice).contains("已开票"));
        assertEquals("31", server.last("invoice_explain/detail").param("order_attach_id"));
        String shown = shown(invoice);
        // billing_type 2 is shown as 电子普通发票, and the amount is shown as a yen price.
        assertTrue(shown, shown.contains("发票类型|电子普通发票"));
        assertTrue(shown.contains("发票抬头|张三"));
        assertTrue(shown.contains("发票金额|¥25.00"));

        tap(invoice.findViewById(R.id.invoice_details_link));
        // The link opens the download address through a plain ACTION_VIEW intent.
        Intent view = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://inv.example/8.pdf", view.getDataString());
    }

    @Test
    public void anOrderWithoutInvoiceAsksForOneAndChecksTheForm() throws Exception {
        loggedIn("tk");
        // An empty result means no invoice has been issued yet, so the screen shows a form for
        // requesting one.
        server.answer("invoice_explain/detail", "{\"code\":0,\"message\":\"ok\",\"result\":{}}");
        InvoiceDetailsActivity invoice = start(InvoiceDetailsActivity.class,
                new Intent(app(), InvoiceDetailsActivity.class).putExtra("order_attach_id", "31"));
        until("the form", () -> shown(invoice).contains("暂未开具发票"));

        // The form checks one field at a time and stops at the first one missing: a personal name
        // by default, then, after switching to a company, the tax number, then the receiving
        // phone. Nothing is sent until every check passes.
        tap(invoice.findViewById(R.id.invoice_details_submit));
        assertEquals("请填写个人姓名", ShadowToast.getTextOfLatestToast());
        tap(invoice.findViewById(R.id.invoice_form_company));
        ((EditText) invoice.findViewById(R.id.invoice_form_name)).setText("某公司");
        tap(invoice.findViewById(R.id.invoice_details_submit));
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.invoice_form_tax)).setText("91330100");
        tap(invoice.findViewById(R.id.invoice_details_submit));
        assertEquals("请填写收票人手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("invoice/supplement").isEmpty());

        server.answer("invoice/supplement", "{\"code\":0,\"message\":\"提交成功\"}");
        ((EditText) invoice.findViewById(R.id.invoice_form_mobile)).setText("13800138000");
        tap(invoice.findViewById(R.id.invoice_details_submit));
        started(InvoiceSuccessActivity.class);
        // Choosing a company sends rise 0 together with the company name, the tax number and
        // invoice_type 1. Success opens InvoiceSuccessActivity and closes the form.
        assertEquals("0", server.last("invoice/supplement").param("rise"));
        assertEquals("某公司", server.last("invoice/supplement").param("company"));
        assertEquals("91330100", server.last("invoice/supplement").param("identification"));
        assertEquals("1", server.last("invoice/supplement").param("invoice_type"));
        assertTrue(invoice.isFinishing());
    }
}
