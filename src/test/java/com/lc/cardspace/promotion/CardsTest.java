/*
 * Covers the recharge and card flows: category lists of recharge products and card secrets, a
 * product's amounts and account, the card payment screen and its cashier, the home card list,
 * balance top-up, vouchers with search and paging, and shop cards. phoneCredit() and cardPay()
 * load a detail or payment screen from an answer set on the test server and return once it is
 * shown. Tests then press views and check the toasts, the started activity's extras and the
 * parameters of the last request to each path. Prices move from the product answer through intent
 * extras to the cashier, whose order request is checked last. PayTask.testResultStatus is set to
 * 9000 where Alipay should succeed and reset after each test.
 */
package com.lc.cardspace.promotion;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AllCardActivity;
import com.lc.cardspace.activity.CardCashActivity;
import com.lc.cardspace.activity.CardPayActivity;
import com.lc.cardspace.activity.CardTicketListActivity;
import com.lc.cardspace.activity.CarmelActivity;
import com.lc.cardspace.activity.CarmelDetailActivity;
import com.lc.cardspace.activity.DirectActivity;
import com.lc.cardspace.activity.DirectDetailActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.RechargeActivity;
import com.lc.cardspace.activity.TicketGoodsActivity;
import com.lc.cardspace.activity.VipListActivity;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.order.ScreenTest;
import com.lc.cardspace.recycler.item.CardItem;
import com.lc.cardspace.recycler.item.HomeCardBean;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Recharge products by category, card secrets, paying for them, the card list, vouchers, shop cards. */
public class CardsTest extends PromotionTest {

    /**
     * Paths of the product list, a card's payment info, and the card order and its save; the list
     * serves recharge products with type 1 and card secrets with type 2.
     */
    static final String LIST = "index/api_list";
    static final String GOODS_INFO = "index/get_info";
    static final String ADD_ORDER = "index/add_order";
    static final String ORDER_SAVE = "index/order_save";

    /** Phone credit of two kinds: 快充 with two amounts, 慢充 with none. */
    static final String PHONE_CREDIT = "{\"code\":0,\"result\":{\"goods\":{\"id\":12,\"title\":\"移动话费\",\"account_number\":\"请输入手机号\","
            + "\"instructions\":\"24小时到账\",\"good_img\":\"\"},\"vip_cat\":[{\"id\":1,\"name\":\"快充\",\"data\":["
            + "{\"id\":101,\"name\":\"100元\",\"price\":\"98.5\",\"price_y\":\"100\"},{\"id\":102,\"name\":\"50元\",\"price\":\"49.5\",\"price_y\":\"50\"}]},"
            + "{\"id\":2,\"name\":\"慢充\",\"data\":[]}]}}";

    @After
    public void unpaid() {
        PayTask.testResultStatus = "6001";
    }

    /**
     * Loads the details of product 12 without logging in, so each caller decides whether a member
     * is logged in; it returns once 24小时到账 is shown.
     */
    private DirectDetailActivity phoneCredit() throws Exception {
        server.answer(Conn.Card_Detail, PHONE_CREDIT);
        DirectDetailActivity detail = start(DirectDetailActivity.class, new Intent(app(), DirectDetailActivity.class)
                .putExtra("id", 12).putExtra("title", "移动话费"));
        until(detail, "24小时到账");
        return detail;
    }

    /**
     * Opens the payment for card 7, type 2, number 1, with the given points as pay_points; price
     * 15 against price_y 20.
     */
    private CardPayActivity cardPay(String points) throws Exception {
        loggedIn("tk");
        server.answer(GOODS_INFO, "{\"code\":0,\"result\":{\"member\":{\"nickname\":\"小明\",\"pay_points\":\"" + points + "\"},"
                + "\"goods\":{\"title\":\"视频月卡\",\"price\":\"15\",\"price_y\":\"20\"}}}");
        CardPayActivity pay = start(CardPayActivity.class, new Intent(app(), CardPayActivity.class)
                .putExtra("id", 7).putExtra("type", "2").putExtra("num", 1));
        until(pay, "可用积分：" + points);
        return pay;
    }

    @Test
    public void aCategoryListsItsRechargeProductsAndOpensOne() throws Exception {
        // Two products, 12 and 13, in one category.
        server.answer(LIST, "{\"code\":0,\"result\":[{\"id\":12,\"title\":\"移动话费\"},{\"id\":13,\"title\":\"联通话费\"}]}");
        DirectActivity list = start(DirectActivity.class, new Intent(app(), DirectActivity.class).putExtra("id", "3").putExtra("title", "话费充值"));
        until(list, "联通话费");
        assertTrue(shown(list).contains("话费充值"));
        // The category's id extra 3 goes out as cat_id, and the list asks with type 1.
        assertEquals("3", server.last(LIST).param("cat_id"));
        assertEquals("1", server.last(LIST).param("type"));

        press(row(list, "联通话费"));
        Intent detail = started(DirectDetailActivity.class);
        // Product ids are ints here, unlike the category's string id.
        assertEquals(13, detail.getIntExtra("id", 0));
        assertEquals("联通话费", detail.getStringExtra("title"));
    }

    @Test
    public void aRefreshedProductWithoutLabelsShowsNoneOfItsOldOnes() throws Exception {
        server.answer(LIST, "{\"code\":0,\"result\":[{\"id\":12,\"title\":\"移动话费\",\"label\":\"秒到账\"}]}");
        DirectActivity list = start(DirectActivity.class, new Intent(app(), DirectActivity.class).putExtra("id", "3").putExtra("title", "话费充值"));
        until(list, "秒到账");
        server.answer(LIST, "{\"code\":0,\"result\":[{\"id\":12,\"title\":\"移动话费\",\"label\":\"\"}]}");
        // pullDown refreshes the list, which sends the second list request.
        pullDown(list.findViewById(R.id.direct_refresh));
        // await waits for the second list request before the checks, and the old label must then
        // be gone rather than kept when the new one is empty.
        server.await(LIST, 2, 5000);
        answered();
        settle();
        assertTrue(shown(list).contains("移动话费"));
        assertFalse(shown(list).contains("秒到账"));
    }

    @Test
    public void anAmountIsChosenAndPaidForTheAccount() throws Exception {
        loggedIn("tk");
        DirectDetailActivity detail = phoneCredit();
        assertEquals("12", server.last(Conn.Card_Detail).param("goods_id"));
        // The first kind, 快充, and its first amount are chosen at start: 100 − 98.5 = 1.50 saved.
        assertTrue(shown(detail).contains("立省1.50元"));
        // Pressing 50元 gives 50 − 49.5 = 0.50, both with two decimals.
        press(row(detail, "50元"));
        assertTrue(shown(detail).contains("立省0.50元"));
        ((EditText) detail.findViewById(R.id.dd_phone)).setText("13800000000");

        // Paying with an account opens a confirm dialog showing that account before any payment
        // screen.
        press(detail.findViewById(R.id.dd_pay));
        Dialog confirm = dialog();
        assertTrue(shown(confirm).contains("13800000000"));
        press(confirm.findViewById(R.id.pay_confirm_affirm));
        Intent pay = started(CardPayActivity.class);
        // The payment gets the chosen amount's id 102 and type 1.
        assertEquals(102, pay.getIntExtra("id", 0));
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("13800000000", pay.getStringExtra("account"));
        // The title joins product, kind and amount in brackets: 移动话费, 快充, 50元.
        assertEquals("移动话费快充(50元)", pay.getStringExtra("title"));
    }

    @Test
    public void noAccountNoRecharge() throws Exception {
        loggedIn("tk");
        DirectDetailActivity detail = phoneCredit();
        press(detail.findViewById(R.id.dd_pay));
        // An empty account stops the payment with a toast and no confirm dialog.
        toast("账号不能为空");
        assertTrue(!dialogShowing());
    }

    @Test
    public void aKindWithoutAmountsCannotBePaid() throws Exception {
        loggedIn("tk");
        DirectDetailActivity detail = phoneCredit();
        // 慢充 has an empty data array, so even with an account there is no amount and the toast
        // asks for one.
        press(row(detail, "慢充"));
        ((EditText) detail.findViewById(R.id.dd_phone)).setText("13800000000");
        press(detail.findViewById(R.id.dd_pay));
        toast("请先选择充值面额");
    }

    @Test
    public void aProductWithoutKindsCannotBePaid() throws Exception {
        loggedIn("tk");
        // An empty vip_cat is expected to stop paying just as a kind without amounts does.
        server.answer(Conn.Card_Detail, "{\"code\":0,\"result\":{\"goods\":{\"id\":12,\"title\":\"移动话费\","
                + "\"account_number\":\"请输入手机号\",\"instructions\":\"24小时到账\",\"good_img\":\"\"},\"vip_cat\":[]}}");
        DirectDetailActivity detail = start(DirectDetailActivity.class, new Intent(app(), DirectDetailActivity.class)
                .putExtra("id", 12).putExtra("title", "移动话费"));
        until(detail, "24小时到账");
        ((EditText) detail.findViewById(R.id.dd_phone)).setText("13800000000");
        press(detail.findViewById(R.id.dd_pay));
        toast("请先选择充值面额");
        assertTrue(!dialogShowing());
    }

    @Test
    public void aGuestIsSentToLoginBeforePaying() throws Exception {
        // No login here, so paying leads to login.
        DirectDetailActivity detail = phoneCredit();
        press(detail.findViewById(R.id.dd_pay));
        started(LoginActivity.class);
    }

    @Test
    public void aCardIsPaidInCashFromTheBalance() throws Exception {
        CardPayActivity pay = cardPay("300");
        // With 300 points the cash mode stays, and the saving is 20 − 15 = 5.00.
        assertTrue(shown(pay).contains("立省5.00元"));
        press(pay.findViewById(R.id.cp_immediately));
        Intent cash = started(CardCashActivity.class);
        // The cashier gets total_price 15.00 with two decimals and cash_type 1.
        assertEquals("15.00", cash.getStringExtra("total_price"));
        assertEquals(1, cash.getIntExtra("cash_type", 0));

        server.answer("pay/recharge", "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"pay_list\":"
                + "[{\"type\":\"balance\",\"name\":\"余额支付\",\"file\":\"\"}]}}");
        // The order answer's result C100 is its order number, which the save request then carries.
        server.answer(ADD_ORDER, "{\"code\":0,\"result\":\"C100\"}");
        server.answer(ORDER_SAVE, "{\"code\":0,\"message\":\"ok\"}");
        CardCashActivity cashier = start(CardCashActivity.class, cash);
        until(cashier, "余额支付");
        press(cashier.findViewById(R.id.syt_bottom_price));
        enterPassword(dialog(), "123456");
        toast("支付成功");
        assertEquals("123456", server.last(ADD_ORDER).param("pay_password"));
        assertEquals("7", server.last(ADD_ORDER).param("voucher_id"));
        // The order carries the password, card 7 as voucher_id and pay_channel 3 with the balance.
        assertEquals("3", server.last(ADD_ORDER).param("pay_channel"));
        assertEquals("C100", server.last(ORDER_SAVE).param("order_number"));
    }

    @Test
    public void tooFewPointsCannotPayACardInPoints() throws Exception {
        CardPayActivity pay = cardPay("10");
        press(pay.findViewById(R.id.cp_choice));
        AlertDialog modes = (AlertDialog) dialog();
        // Clicks the modes list's second item, position 1, which switches the card to points.
        modes.getListView().performItemClick(null, 1, 1);
        // In points the price 15 reads 15积分.
        assertTrue(shown(pay).contains("15积分"));
        press(pay.findViewById(R.id.cp_immediately));
        toast("积分不足");
        settle();
        // 10 points is below 15, so paying only shows the toast; getNextStartedActivity returns
        // null when no activity was started.
        assertNull(org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aCardSecretIsChosenFromItsCategory() throws Exception {
        loggedIn("tk");
        server.answer(LIST, "{\"code\":0,\"result\":[{\"id\":7,\"title\":\"视频月卡\",\"price\":\"15\"}]}");
        CarmelActivity list = start(CarmelActivity.class, new Intent(app(), CarmelActivity.class).putExtra("id", "4").putExtra("title", "视频会员"));
        until(list, "视频月卡");
        // A card secret category asks the list with type 2, and its rows open the secret's details
        // by int id.
        assertEquals("2", server.last(LIST).param("type"));
        press(row(list, "视频月卡"));
        Intent opened = started(CarmelDetailActivity.class);
        assertEquals(7, opened.getIntExtra("id", 0));

        // The details come under the key detiles as written; face_value 20 less price 15 gives the
        // 5.00 saving.
        server.answer(Conn.Card_Detail, "{\"code\":0,\"result\":{\"detiles\":{\"id\":7,\"title\":\"视频月卡\",\"price\":\"15\","
                + "\"face_value\":\"20\",\"stock\":3,\"term\":\"30天\",\"describe\":\"<p>说明</p>\",\"explain\":\"兑换方式\"}}}");
        CarmelDetailActivity detail = start(CarmelDetailActivity.class, opened);
        until(detail, "官方价¥20");
        // The saving uses two decimals, as on the recharge screens.
        assertTrue(shown(detail).contains("立省5.00元"));
        press(detail.findViewById(R.id.cd_pay));
        Intent pay = started(CardPayActivity.class);
        assertEquals(7, pay.getIntExtra("id", 0));
        assertEquals("2", pay.getStringExtra("type"));
    }

    @Test
    public void aCardSoldOutCannotBePaid() throws Exception {
        loggedIn("tk");
        // stock 0 marks the card sold out.
        server.answer(Conn.Card_Detail, "{\"code\":0,\"result\":{\"detiles\":{\"id\":7,\"title\":\"视频月卡\",\"price\":\"15\","
                + "\"face_value\":\"20\",\"stock\":0}}}");
        CarmelDetailActivity detail = start(CarmelDetailActivity.class, new Intent(app(), CarmelDetailActivity.class).putExtra("id", 7));
        until(detail, "官方价¥20");
        // The sold-out view is shown, and paying only shows the no-stock toast.
        assertTrue(detail.findViewById(R.id.cd_sold).isShown());
        press(detail.findViewById(R.id.cd_pay));
        toast("抱歉，无库存");
    }

    @Test
    public void theCardListOpensTheOnlyProductOfACategoryAtOnce() throws Exception {
        // The home card list gets one section holding one category, id 3, type 1, passed in the
        // card extra.
        HomeCardBean section = new HomeCardBean();
        section.title = "充值中心";
        CardItem item = new CardItem();
        item.id = "3";
        item.cat_name = "话费";
        item.types = "1";
        item.img_array = "";
        section.cardList.add(item);
        ArrayList<HomeCardBean> cards = new ArrayList<>();
        cards.add(section);
        server.answer(LIST, "{\"code\":0,\"result\":[{\"id\":12,\"title\":\"移动话费\"}]}");
        AllCardActivity all = start(AllCardActivity.class, new Intent(app(), AllCardActivity.class).putExtra("card", cards));
        until(all, "话费");
        android.view.View cell = text(all, "话费");
        // Climbs from the text to the view whose parent is the AdapterView, so the press goes to
        // the item view itself.
        while (!(cell.getParent() instanceof android.widget.AdapterView)) {
            cell = (android.view.View) cell.getParent();
        }
        // With only one product in the category's list, the press is expected to open product 12's
        // details directly, with no list between.
        press(cell);
        Intent detail = started(DirectDetailActivity.class);
        assertEquals(12, detail.getIntExtra("id", 0));
        assertEquals("3", server.last(LIST).param("cat_id"));
    }

    @Test
    public void theBalanceIsToppedUpWithAlipay() throws Exception {
        loggedIn("tk");
        // Alipay succeeds in this test.
        PayTask.testResultStatus = "9000";
        server.answer("recharge/index", "{\"code\":0,\"result\":[{\"recharge_id\":\"1\",\"recharge_money\":\"100\",\"award_money\":\"10\"},"
                + "{\"recharge_id\":\"2\",\"recharge_money\":\"200\",\"award_money\":\"0\"}]}");
        server.answer("pay/recharge", "{\"code\":0,\"result\":{\"has_pay_password\":\"1\",\"pay_list\":["
                + "{\"type\":\"balance\",\"name\":\"余额支付\",\"file\":\"\"},{\"type\":\"alipay\",\"name\":\"支付宝支付\",\"file\":\"\"}]}}");
        server.answer("recharge/add_order", "{\"code\":0,\"data\":{\"order_number\":\"R1\"}}");
        RechargeActivity recharge = start(RechargeActivity.class);
        until(recharge, "支付宝支付");
        // Each recharge row shows its amount and any award, here ¥100 with 送10元.
        until(recharge, "¥100|送10元|");
        // The pay ways are asked with type 1, and the balance way from the answer is expected
        // hidden.
        assertTrue(!shown(recharge).contains("余额支付"));
        assertEquals("1", server.last("pay/recharge").param("type"));

        press(row(recharge, "¥200"));
        press(recharge.findViewById(R.id.recharge_submit));
        toast("充值成功");
        assertEquals("2", server.last("recharge/add_order").param("recharge_id"));
        // Choosing ¥200 sends recharge_id 2 and pay_channel 2 for Alipay.
        assertEquals("2", server.last("recharge/add_order").param("pay_channel"));
    }

    /** The voucher list's one page: one coffee voucher. */
    static final String COFFEE_VOUCHER = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"voucher_id\":\"9\",\"voucher_name\":\"咖啡券\",\"shop_price\":\"12\",\"integral\":\"0\",\"pay_type\":\"2\"}]}}";

    @Test
    public void vouchersAreSearchedAndBought() throws Exception {
        server.answer("voucher/index", COFFEE_VOUCHER);
        CardTicketListActivity vouchers = start(CardTicketListActivity.class);
        until(vouchers, "咖啡券");
        // Searching with an empty box only shows a toast.
        press(vouchers.findViewById(R.id.card_ticket_list_search));
        toast("请输入搜索关键字");

        ((EditText) vouchers.findViewById(R.id.card_ticket_list_ed)).setText("咖啡");
        press(vouchers.findViewById(R.id.card_ticket_list_search));
        // With 咖啡 typed, a list request carries it as keyword.
        until("the search", () -> "咖啡".equals(server.last("voucher/index").param("keyword")));

        // The row's purchase button opens the voucher goods with voucher_id 9 as the id extra.
        press(row(vouchers, "咖啡券").findViewById(R.id.item_card_ticket_purchase));
        assertEquals("9", started(TicketGoodsActivity.class).getStringExtra("id"));
    }

    @Test
    public void aSearchWithMorePagesLoadsItsNextPage() throws Exception {
        server.answer("voucher/index", COFFEE_VOUCHER);
        CardTicketListActivity vouchers = start(CardTicketListActivity.class);
        until(vouchers, "咖啡券");
        // The search answer says total 11 at 10 per page, so a second page exists.
        server.answer("voucher/index", "{\"code\":0,\"result\":{\"total\":11,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"voucher_id\":\"8\",\"voucher_name\":\"奶茶券\",\"shop_price\":\"10\",\"integral\":\"0\",\"pay_type\":\"2\"}]}}");
        ((EditText) vouchers.findViewById(R.id.card_ticket_list_ed)).setText("茶");
        press(vouchers.findViewById(R.id.card_ticket_list_search));
        until(vouchers, "奶茶券");

        // Pulling up makes the third list request: opening, search, then the next page.
        ScreenTest.pullUp(vouchers.findViewById(R.id.card_ticket_list_refreshLayout));
        server.await("voucher/index", 3, 5000);
        // The next page keeps the search keyword 茶 and asks for page 2.
        assertEquals("2", server.last("voucher/index").param("page"));
        assertEquals("茶", server.last("voucher/index").param("keyword"));
    }

    @Test
    public void aShopCardIsClaimedAndTheListReloads() throws Exception {
        loggedIn("tk");
        // receive lists cards already claimed, receivenot those still open; both are shown.
        server.answer("my/getstorelist", "{\"code\":0,\"receive\":[{\"store_id\":1,\"store_name\":\"已领店\",\"address\":\"一号\",\"distance\":\"1\"}],"
                + "\"receivenot\":[{\"store_id\":2,\"store_name\":\"新店\",\"address\":\"二号\",\"distance\":\"2\"}]}");
        server.answer(Conn.GET_SHOP_CARD, "{\"code\":0,\"message\":\"ok\"}");
        VipListActivity cards = start(VipListActivity.class);
        until(cards, "新店");
        assertTrue(shown(cards).contains("已领店"));
        press(row(cards, "新店").findViewById(R.id.tv_getCard));
        toast("领取成功");
        assertEquals("2", server.last(Conn.GET_SHOP_CARD).param("store_id"));
        // Claiming store 2 sends store_id 2, and a success reloads the list, seen as a second
        // store list request.
        until("the list again", () -> server.requests("my/getstorelist").size() == 2);
    }
}
