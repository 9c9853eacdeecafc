/*
 * Drives the bargain screens against stubbed server answers: CutPriceActivity shows either the
 * bargain goods list or the user's own bargains, chosen by its boolean "status" extra, and
 * CutDetailsActivity loads one shared bargain fixture whose status and order id vary per test.
 * Each test answers an endpoint before starting the activity and waits for a known text, so the
 * assertions run only once the response is drawn. Buying, sharing and the disabled end states are
 * checked through the intents started, the last request's parameters and the views' visibility.
 */
package com.lc.cardspace.promotion;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.CutDetailsActivity;
import com.lc.cardspace.activity.CutPriceActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.SingleOrderActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Bargains: the goods and my bargains, a bargain's progress, asking friends to help, buying. */
public class CutPriceTest extends PromotionTest {

    /** Cut ¥30 of the ¥50 between the shop price 99.90 and the lowest price 49.90; now ¥69.90. */
    static String bargain(String status, String orderId) {
        // Only status and order_id vary; the details test derives from these fixed fields ¥20.00
        // still to go (69.90 − 49.90) and a progress of 60 (30 of 50).
        return "{\"code\":0,\"result\":{\"cut_activity_id\":\"66\",\"goods_id\":\"41\",\"goods_name\":\"砍价台灯\","
                + "\"file\":\"\",\"store_id\":\"3\",\"products_id\":\"501\",\"attr\":\"颜色:白\",\"goods_attr\":\"白\","
                + "\"shop_price\":\"99.90\",\"cut_price\":\"49.90\",\"cut_money\":\"30\",\"price\":\"69.90\","
                + "\"status\":\"" + status + "\",\"order_id\":\"" + orderId + "\",\"count_down\":3600,"
                + "\"help_list\":[{\"nickname\":\"小帮\",\"money\":\"30\",\"create_time\":\"06-01 10:00\",\"avatar\":\"\"}]}}";
    }

    /**
     * The details answer is stubbed first because the activity requests it on start, and the wait
     * on the goods name hands callers a filled page; justStarted becomes the boolean "status"
     * extra, which opens the share dialog at once when true.
     */
    private CutDetailsActivity details(String status, String orderId, boolean justStarted) throws Exception {
        server.answer(Conn.CUT_DETAILS, bargain(status, orderId));
        CutDetailsActivity details = start(CutDetailsActivity.class, new Intent(app(), CutDetailsActivity.class)
                .putExtra("order_id", "66").putExtra("status", justStarted));
        until(details, "砍价台灯");
        return details;
    }

    @Test
    public void theBargainGoodsListOpensAGoodsToStartABargain() throws Exception {
        // A one-page list holding goods 41; the row should show the shop price ¥99.90.
        server.answer(Conn.BARGAIN_LIST, "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"goods_id\":\"41\",\"goods\":{\"goods_name\":\"砍价台灯\",\"shop_price\":\"99.90\",\"cut_price\":\"49.90\",\"file\":\"\"}}]}}");
        // A "status" extra of true selects the bargain goods list; the user's own bargains use
        // false.
        CutPriceActivity list = start(CutPriceActivity.class, new Intent(app(), CutPriceActivity.class).putExtra("status", true));
        until(list, "砍价台灯");
        assertTrue(shown(list).contains("¥99.90"));

        press(row(list, "砍价台灯"));
        // The goods id 41 travels in the extra named "integral_order_id".
        assertEquals("41", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void myBargainsShowHowFarTheyCameAndOpenTheBargain() throws Exception {
        loggedIn("tk");
        // No result here needs a login prompt, since the user was logged in first.
        server.answer(Conn.CUT_MY_ORDER_LIST, "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"cut_activity_id\":\"66\",\"goods_name\":\"砍价台灯\",\"cut_money\":\"30\",\"cut_price\":\"49.90\",\"status\":\"0\"}]}}");
        CutPriceActivity mine = start(CutPriceActivity.class, new Intent(app(), CutPriceActivity.class).putExtra("status", false));
        until(mine, "砍价台灯");
        // Cut money 30, floor price 49.90 and status "0" (shown as 砍价中) appear in this order on
        // one row.
        assertTrue(shown(mine).contains("已砍¥30  底价¥49.90|砍价中"));

        press(row(mine, "砍价台灯"));
        Intent opened = started(CutDetailsActivity.class);
        assertEquals("66", opened.getStringExtra("order_id"));
        // The default of true makes this pass only if the extra is present and false.
        assertFalse(opened.getBooleanExtra("status", true));
    }

    @Test
    public void aBargainShowsItsProgressAndItsHelpers() throws Exception {
        CutDetailsActivity details = details("0", "", false);
        // The request's cut_activity_id comes from the "order_id" extra, 66.
        assertEquals("66", server.last(Conn.CUT_DETAILS).param("cut_activity_id"));
        String shown = shown(details);
        assertTrue(shown, shown.contains("已砍¥30.00，还差¥20.00砍到底价¥49.90"));
        assertTrue(shown, shown.contains("小帮|06-01 10:00|砍掉¥30"));
        assertTrue(shown, shown.contains("¥69.90 立即购买"));
        // The 30 cut out of the 50 between shop price and floor price gives 30 / 50 = 60 percent.
        assertEquals(60, ((ProgressBar) details.findViewById(R.id.cut_details_progress)).getProgress());
        assertTrue(details.findViewById(R.id.cut_details_time_layout).isShown());
        // Without justStarted the share dialog must not open by itself.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void friendsAreAskedToHelpWithTheBargainsHelpPage() throws Exception {
        CutDetailsActivity details = details("0", "", false);
        press(details.findViewById(R.id.cut_details_share));
        // The shared link is the help page base followed by the bargain id 66; sharedLink reads it
        // from the dialog's private url field.
        assertEquals(Conn.HELP_CUT + "66", sharedLink(dialog()));
    }

    @Test
    public void aBargainJustStartedAsksForHelpAtOnce() throws Exception {
        details("0", "", true);
        assertEquals(Conn.HELP_CUT + "66", sharedLink(dialog()));
    }

    @Test
    public void buyingConfirmsABargainOrderAtThePriceReached() throws Exception {
        loggedIn("tk");
        // Stubbed before the buy press because that press sends the order confirmation request.
        server.answer(Conn.CONFIRM_ORDER_BUY_NOW, "{\"code\":0,\"result\":{\"store_id\":\"3\",\"store_name\":\"灯具店\"}}");
        CutDetailsActivity details = details("0", "", false);
        press(text(details, "¥69.90 立即购买"));
        Intent confirm = started(SingleOrderActivity.class);
        // The price passed on is the reached 69.90, not the shop price.
        assertEquals("69.90", confirm.getStringExtra("price"));
        assertEquals("3", confirm.getStringExtra("order_type"));
        // Products id 501 comes from the bargain fixture, and order type 3 is sent both as an
        // extra and as a request parameter.
        assertEquals("501", server.last(Conn.CONFIRM_ORDER_BUY_NOW).param("products_id"));
        assertEquals("3", server.last(Conn.CONFIRM_ORDER_BUY_NOW).param("order_type"));

        // Starting the confirmation page from the same intent checks that the intent carries
        // enough to load the order with its goods name.
        SingleOrderActivity order = start(SingleOrderActivity.class, confirm);
        until(order, "砍价台灯");
    }

    @Test
    public void aLoggedOutVisitorIsSentToLoginBeforeBuying() throws Exception {
        // With no loggedIn call the buy press must lead to login, and no confirm request may go
        // out; status "1" with an empty order id still leaves the button active.
        CutDetailsActivity details = details("1", "", false);
        press(text(details, "¥69.90 立即购买"));
        started(LoginActivity.class);
        assertNull(server.last(Conn.CONFIRM_ORDER_BUY_NOW));
    }

    @Test
    public void anExpiredBargainCanNeitherBeBoughtNorShared() throws Exception {
        loggedIn("tk");
        // Status "2" shows 砍价已结束 on a disabled button and hides both the share button and the
        // countdown.
        CutDetailsActivity details = details("2", "", false);
        TextView buy = details.findViewById(R.id.cut_details_buy);
        assertEquals("砍价已结束", buy.getText().toString());
        assertFalse(buy.isEnabled());
        assertFalse(details.findViewById(R.id.cut_details_share).isShown());
        assertFalse(details.findViewById(R.id.cut_details_time_layout).isShown());
    }

    @Test
    public void aBargainAlreadyOrderedIsNotBoughtTwice() throws Exception {
        loggedIn("tk");
        // Status "1" together with order id 900 turns the button into a disabled 已下单.
        CutDetailsActivity details = details("1", "900", false);
        TextView buy = details.findViewById(R.id.cut_details_buy);
        assertEquals("已下单", buy.getText().toString());
        assertFalse(buy.isEnabled());
    }

    @Test
    public void aBargainThatCannotBeLoadedShowsTheFailedState() throws Exception {
        // A nonzero code makes the page show its reload prompt.
        server.answer(Conn.CUT_DETAILS, "{\"code\":-1,\"message\":\"砍价不存在\"}");
        // Here the id arrives in the "integral_order_id" extra rather than "order_id", and the
        // request still carries it, 67, as cut_activity_id.
        CutDetailsActivity details = start(CutDetailsActivity.class, new Intent(app(), CutDetailsActivity.class)
                .putExtra("integral_order_id", "67").putExtra("status", false));
        until(details, "请点击重新加载");
        assertEquals("67", server.last(Conn.CUT_DETAILS).param("cut_activity_id"));
    }
}
