/*
 * Drives the order list, its cancel action and the order search screens through a stubbed server,
 * checking both what each screen shows and which parameters, headers and paths its requests carry.
 * Most tests log in with a token, queue JSON answers for a path before the screen that asks for
 * them is started or tapped, then wait for the shown text to change. The helpers order and page
 * build those answers, so a test needs to give only ids, statuses and goods names.
 */
package com.lc.cardspace.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.OrderSearchResaultActivity;
import com.lc.cardspace.activity.SearchOrderActivity;
import com.lc.cardspace.activity.TicketOrderListActivity;
import com.lc.cardspace.main.MainScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My orders by state, a page at a time, cancelling an unpaid one, and the order search from the list. */
public class OrderListTest extends ScreenTest {

    /**
     * The one unpaid order most tests load; its id 31 is what the cancel request must carry, and
     * the tests rely on status 0 for the unpaid wording and the cancel button.
     */
    static final String UNPAID = order("31", "0", "苹果");
    /**
     * Path of the list request; the search result screen asks order/orderList instead, so requests
     * to the two are counted apart.
     */
    static final String LIST = "order/orderList_sunning";

    /** An order of one good with the given id, status and goods name (express delivery). */
    static String order(String id, String status, String goods) {
        // Subtotal 25.00 and freight 5.00 are fixed here, which is why every loaded order shows
        // the freight note checked in the first test; the goods entry repeats the order id so both
        // levels name the same order.
        return "{\"status\":\"" + status + "\",\"distribution_type\":\"3\",\"order_type\":\"1\",\"order_attach_id\":\"" + id + "\","
                + "\"order_attach_number\":\"N" + id + "\",\"number\":\"1\",\"create_time\":\"2024-01-02 10:00\","
                + "\"subtotal_price\":\"25.00\",\"subtotal_integral\":\"0\",\"subtotal_freight_price\":\"5.00\",\"is_invoice\":\"0\","
                + "\"dada\":\"0\",\"store_list\":{\"store_id\":\"9\",\"store_name\":\"小店\"},"
                + "\"order_goods_list\":[{\"goods_name\":\"" + goods + "\",\"status\":\"1.1\",\"single_price\":\"20\",\"pay_type\":\"2\","
                + "\"quantity\":\"1\",\"order_attach_id\":\"" + id + "\"}]}";
    }

    /**
     * Wraps orders in a paged answer with per_page 1 and total equal to last: page(1, 2, UNPAID)
     * reads as page 1 of 2 with two orders in all, and page(1, 1) with no order is an empty list.
     */
    static String page(int page, int last, String... orders) {
        return "{\"code\":0,\"message\":\"ok\",\"result\":{\"current_page\":" + page + ",\"last_page\":" + last
                + ",\"per_page\":1,\"total\":" + last + ",\"data\":[" + String.join(",", orders) + "]}}";
    }

    @Test
    public void listsTheOrdersOfTheChosenState() throws Exception {
        // The token given here must come back as the token header of the list request.
        loggedIn("tk");
        server.answer(LIST, page(1, 1, UNPAID));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("the order", () -> shown(list).contains("苹果"));
        // With no tab chosen the list asks for every state, sent as an empty status, and starts at
        // page 1.
        assertEquals("", server.last(LIST).param("status"));
        assertEquals("1", server.last(LIST).param("page"));
        assertEquals("tk", server.last(LIST).header("token"));
        assertTrue(shown(list).contains("等待买家付款"));
        assertTrue(shown(list).contains("(含运费¥5.00)"));

        // The tab label sits inside the clickable view, so the tap goes to its parent; a second
        // list request is how the test knows the tab took effect.
        tap((View) text(list, "待付款").getParent());
        until("the unpaid tab", () -> server.requests(LIST).size() == 2);
        assertEquals("0", server.last(LIST).param("status"));
    }

    @Test
    public void anExpiredLoginSendsTheUserToLogIn() throws Exception {
        loggedIn("old");
        // Code -201 is the answer that makes the screen treat the login as expired.
        server.answer(LIST, "{\"code\":-201,\"message\":\"登录已过期\"}");
        start(TicketOrderListActivity.class);
        // The login screen is started with status 1, and the stored token is cleared to an empty
        // string.
        assertEquals(1, started(LoginActivity.class).getIntExtra("status", 0));
        assertEquals("", BaseApplication.BasePreferences.getToken());
    }

    @Test
    public void pullingUpAppendsTheNextPage() throws Exception {
        loggedIn("tk");
        // Last page 2 leaves room for one more page, so pulling up is allowed to ask again.
        server.answer(LIST, page(1, 2, UNPAID));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("page 1", () -> shown(list).contains("苹果"));

        // Queued before the pull; order 32 has status 3, whose label is checked below, and page
        // 1's order must still be shown, proving the page is appended rather than replacing the
        // list.
        server.answer(LIST, page(2, 2, order("32", "3", "香蕉")));
        pullUp(list.findViewById(R.id.ticket_order_refreshLayout));
        until("page 2", () -> shown(list).contains("香蕉"));
        assertEquals("2", server.last(LIST).param("page"));
        assertTrue(shown(list).contains("苹果"));
        assertTrue(shown(list).contains("交易成功"));
    }

    @Test
    public void anEmptyStateSaysThereIsNoOrder() throws Exception {
        loggedIn("tk");
        // A page with no orders stands for an empty result.
        server.answer(LIST, page(1, 1));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("the empty state", () -> shown(list).contains("暂无订单"));
    }

    @Test
    public void cancellingAnUnpaidOrderRemovesItAndReloads() throws Exception {
        loggedIn("tk");
        server.answer(LIST, page(1, 1, UNPAID));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("the order", () -> shown(list).contains("苹果"));

        // Both answers are queued before the tap: the cancel reply, and the empty list the reload
        // after a successful cancel will get.
        server.answer("order/cancel_sunning", "{\"code\":0,\"message\":\"取消成功\"}");
        server.answer(LIST, page(1, 1));
        tap(text(list, "取消订单"));
        // A second list request shows the screen reloaded after the cancel; the toast carries the
        // server's message.
        until("the reload", () -> server.requests(LIST).size() == 2);
        assertEquals("31", server.last("order/cancel_sunning").param("order_attach_id"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        until("the empty list", () -> shown(list).contains("暂无订单"));
        assertFalse(shown(list).contains("苹果"));
    }

    @Test
    public void aRefusedCancelKeepsTheOrder() throws Exception {
        loggedIn("tk");
        server.answer(LIST, page(1, 1, UNPAID));
        TicketOrderListActivity list = start(TicketOrderListActivity.class);
        until("the order", () -> shown(list).contains("苹果"));

        // A non-zero code is a refusal; its message is toasted and the order stays.
        server.answer("order/cancel_sunning", "{\"code\":1,\"message\":\"订单已支付\"}");
        tap(text(list, "取消订单"));
        until("the answer", () -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        // Lets pending work run, so a reload, had one been made, would show in the request count
        // of 1.
        settle();
        assertTrue(shown(list).contains("苹果"));
        assertEquals(1, server.requests(LIST).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theMineTabsOrdersAreSearchedInTheTabShown() throws Exception {
        loggedIn("tk");
        server.answer("index/index", MainScreenTest.HOME_MEMBER);
        server.answer("my/index", MainScreenTest.MINE);
        MainActivity main = start(MainActivity.class);
        // Lets the home and mine answers arrive before the mine tab is pressed.
        answered();
        press(main.findViewById(R.id.navigation4));
        until("the orders entry", () -> shown(main).contains("商城订单"));
        server.answer(LIST, page(1, 1, UNPAID));
        press(clickable(main, "商城订单"));
        TicketOrderListActivity list = follow(TicketOrderListActivity.class);
        until("the order", () -> shown(list).contains("苹果"));
        // Switching to this tab must make the search, opened from the title bar, search in that
        // state: status 2 below.
        tap((View) text(list, "待收货").getParent());
        until("the shipped tab", () -> server.requests(LIST).size() == 2);

        tap(list.findViewById(R.id.title_right_image));
        SearchOrderActivity search = follow(SearchOrderActivity.class);
        ((EditText) search.findViewById(R.id.search_order_ed)).setText("苹果");
        tap(search.findViewById(R.id.search_order_search));
        // The keyword is stored first in the order search history and shown on the search screen
        // before the result screen opens.
        assertEquals("苹果", BaseApplication.BasePreferences.getHistory("order").get(0));
        assertTrue(shown(search).contains("苹果"));

        // The result screen uses its own path, answered before that screen is followed.
        server.answer("order/orderList", page(1, 1, UNPAID));
        OrderSearchResaultActivity result = follow(OrderSearchResaultActivity.class);
        until("the found order", () -> shown(result).contains("等待买家付款"));
        assertEquals("苹果", server.last("order/orderList").param("keyword"));
        assertEquals("2", server.last("order/orderList").param("status"));
    }

    @Test
    public void tappingAStoredKeywordSearchesThatKeyword() throws Exception {
        BaseApplication.BasePreferences.putHistory("苹果", "order", 20);
        SearchOrderActivity search = start(SearchOrderActivity.class);
        ((EditText) search.findViewById(R.id.search_order_ed)).setText("香蕉");
        // The typed text differs from the stored keyword, showing that a tapped history entry is
        // searched as stored, not the field's contents.
        tap(text(search, "苹果"));
        assertEquals("苹果", started(OrderSearchResaultActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void aSearchWithoutResultSaysSo() throws Exception {
        loggedIn("tk");
        server.answer("order/orderList", page(1, 1));
        OrderSearchResaultActivity result = start(OrderSearchResaultActivity.class,
                new Intent(app(), OrderSearchResaultActivity.class).putExtra("status", "0").putExtra("keyword", " 梨 "));
        until("the empty state", () -> shown(result).contains("没有搜索到相关内容"));
        // The keyword passed as " 梨 " is sent trimmed, and the status extra is sent as given.
        assertEquals("梨", server.last("order/orderList").param("keyword"));
        assertEquals("0", server.last("order/orderList").param("status"));
    }
}
