/*
 * Runs the wallet screens against answered server paths: MineWalletActivity and
 * AccountBalanceActivity for the balance, CashDrawalActivity for withdrawing commission, and
 * CashRecordActivity and CashSuccessActivity for withdrawal records. The withdrawal tests start
 * the form through drawal with a distribution id and wait for the commission from
 * distribution_withdrawal/index. They then type an amount in cash_txmoney, tap cash_tx and read
 * either the to_apply params or the latest toast. follow picks up the screen the form opened next,
 * and its record request is checked in turn.
 */
package com.lc.cardspace.wallet;

import android.content.Intent;
import android.widget.EditText;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AccountBalanceActivity;
import com.lc.cardspace.activity.CashDrawalActivity;
import com.lc.cardspace.activity.CashRecordActivity;
import com.lc.cardspace.activity.CashSuccessActivity;
import com.lc.cardspace.activity.MineWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet: its balance and balance records, a withdrawal and the withdrawal records. */
public class WalletTest extends AppTest {

    /**
     * total_brokerage 80.00 is the figure the form shows. close_brokerage 50.00 is the ceiling: 50
     * passes and 50.5 is refused below. Each notify_explain line is shown numbered.
     */
    static final String PROFIT = "{\"code\":0,\"message\":\"ok\",\"data\":{\"total_brokerage\":\"80.00\",\"close_brokerage\":\"50.00\","
            + "\"notify_explain\":[\"每月可提现一次\"],\"rule\":{\"type\":[\"1\",\"2\"]}}}";

    @Test
    public void walletShowsTheBalanceAndOpensItsRecords() throws Exception {
        loggedIn("tok-w");
        server.answer("my/myWallet", "{\"code\":0,\"data\":{\"usable_money\":\"88.50\",\"pay_points\":\"120\"}}");
        MineWalletActivity wallet = start(MineWalletActivity.class);
        until("the wallet entries", () -> shown(wallet).contains("88.50"));
        assertEquals("tok-w", server.last("my/myWallet").header("token"));
        // The points entry joins its value and label with |.
        assertShows(wallet, "120|积分");

        tap(clickable(wallet, "账户余额"));
        Intent open = started(AccountBalanceActivity.class);
        // Tapping the balance entry passes the shown balance as the money extra, which the balance
        // screen shows again.
        assertEquals("88.50", open.getStringExtra("money"));

        server.answer("recharge/balance_record", "{\"code\":0,\"result\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"type\":\"充值\",\"price\":\"10.00\",\"create_time\":\"2024-05-01\"},"
                + "{\"type\":\"消费\",\"price\":\"5.00\",\"create_time\":\"2024-05-02\"}]}}");
        AccountBalanceActivity balance = start(AccountBalanceActivity.class, open);
        // The first record type shows its price as +10.00 and the second as -5.00. The list is
        // loaded from page 1.
        until("the balance records", () -> shown(balance).contains("-5.00"));
        assertShows(balance, "88.50");
        assertShows(balance, "+10.00");
        assertEquals("1", server.last("recharge/balance_record").param("page"));
    }

    @Test
    public void withdrawalToTheBalanceSendsTheAmountAndShowsTheResult() throws Exception {
        loggedIn("tok-w");
        // The saved id and the intent extra are both 12, so either source gives the
        // distribution_id checked below.
        BaseApplication.BasePreferences.saveDistributionId("12");
        server.answer("distribution_withdrawal/index", PROFIT);
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        until("the commission", () -> shown(cash).contains("¥80.00"));
        assertEquals("12", server.last("distribution_withdrawal/index").param("distribution_id"));
        assertShows(cash, "1、每月可提现一次");

        server.answer("distribution_withdrawal/to_apply", "{\"code\":0,\"message\":\"申请成功\"}");
        ((EditText) cash.findViewById(R.id.cash_txmoney)).setText("20");
        // The amount is typed as 20. cash_qb chooses the balance, which is sent as
        // distribution_type 1, and price is the typed 20.
        tap(cash.findViewById(R.id.cash_qb));
        tap(cash.findViewById(R.id.cash_tx));
        server.await("distribution_withdrawal/to_apply", 5000);
        assertEquals("20", server.last("distribution_withdrawal/to_apply").param("price"));
        assertEquals("1", server.last("distribution_withdrawal/to_apply").param("distribution_type"));
        assertEquals("12", server.last("distribution_withdrawal/to_apply").param("distribution_id"));

        server.answer("distribution_withdrawal/record", "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"price\":\"20\",\"order_number\":\"TX100\",\"create_time\":\"2024-05-01 10:00\",\"type\":\"0\",\"status\":\"0\"}]}}");
        // The form finishes and the result screen loads the record by distribution id. A record of
        // type 0 shows the balance label with its amount and order number.
        CashSuccessActivity result = follow(CashSuccessActivity.class);
        until("the withdrawal state", () -> shown(result).contains("提现申请已提交，等待处理"));
        assertTrue(cash.isFinishing());
        assertEquals("12", server.last("distribution_withdrawal/record").param("distribution_id"));
        assertShows(result, "¥20");
        assertShows(result, "余额");
        assertShows(result, "TX100");
    }

    @Test
    public void weChatIsTheWayUntilTheBalanceIsChosen() throws Exception {
        loggedIn("tok-w");
        server.answer("distribution_withdrawal/index", PROFIT);
        server.answer("distribution_withdrawal/to_apply", "{\"code\":0,\"message\":\"申请成功\"}");
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        until("the commission", () -> shown(cash).contains("¥80.00"));
        ((EditText) cash.findViewById(R.id.cash_txmoney)).setText("50");
        // Without a tap on cash_qb, distribution_type 2 is sent. 50 equals the withdrawable 50.00
        // and passes.
        tap(cash.findViewById(R.id.cash_tx));
        assertEquals("2", server.await("distribution_withdrawal/to_apply", 5000).param("distribution_type"));
    }

    @Test
    public void withdrawalAboveTheCommissionIsRefused() throws Exception {
        loggedIn("tok-w");
        server.answer("distribution_withdrawal/index", PROFIT);
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        until("the commission", () -> shown(cash).contains("¥80.00"));
        ((EditText) cash.findViewById(R.id.cash_txmoney)).setText("50.5");
        // 50.5 is above close_brokerage 50.00, so the form toasts and sends nothing.
        tap(cash.findViewById(R.id.cash_tx));
        settle();
        assertEquals("可提现佣金不足", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("distribution_withdrawal/to_apply"));
    }

    @Test
    public void withoutTheCommissionAWithdrawalIsRefused() throws Exception {
        loggedIn("tok-w");
        server.fail("distribution_withdrawal/index");
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        server.await("distribution_withdrawal/index", 5000);
        settle();
        ((EditText) cash.findViewById(R.id.cash_txmoney)).setText("20");
        // The index call failed, so no commission is loaded and even 20 gets the same toast.
        tap(cash.findViewById(R.id.cash_tx));
        settle();
        assertEquals("可提现佣金不足", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("distribution_withdrawal/to_apply"));
    }

    @Test
    public void withdrawalOfNothingIsRefused() throws Exception {
        loggedIn("tok-w");
        server.answer("distribution_withdrawal/index", PROFIT);
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        until("the commission", () -> shown(cash).contains("¥80.00"));
        tap(cash.findViewById(R.id.cash_tx));
        assertEquals(cash.getString(R.string.qsrtxje), ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.cash_txmoney)).setText("0.00");
        // An empty field gives the qsrtxje toast. 0.00 is typed as well and gets its own
        // zero-amount toast.
        tap(cash.findViewById(R.id.cash_tx));
        assertEquals("提现金额不能为0", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("distribution_withdrawal/to_apply"));
    }

    @Test
    public void refusedWithdrawalStaysOnTheFormWithTheServersReason() throws Exception {
        loggedIn("tok-w");
        server.answer("distribution_withdrawal/index", PROFIT);
        server.answer("distribution_withdrawal/to_apply", "{\"code\":1,\"message\":\"本月已提现\"}");
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        until("the commission", () -> shown(cash).contains("¥80.00"));
        ((EditText) cash.findViewById(R.id.cash_txmoney)).setText("10");
        // A code-1 answer toasts the server's message. The form stays open and no next activity is
        // started.
        tap(cash.findViewById(R.id.cash_tx));
        until("the reason", () -> "本月已提现".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cash.isFinishing());
        assertNull(org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void recordsListTheWithdrawalsAndOpenTheirResult() throws Exception {
        loggedIn("tok-w");
        server.answer("distribution_withdrawal/record", "{\"code\":0,\"data\":{\"total\":2,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"price\":\"30\",\"order_number\":\"TX1\",\"create_time\":\"2024-05-01 10:00\",\"type\":\"2\",\"status\":\"1\"},"
                + "{\"price\":\"8\",\"order_number\":\"TX2\",\"create_time\":\"2024-04-01 09:00\",\"type\":\"0\",\"status\":\"2\"}]}}");
        CashDrawalActivity cash = start(CashDrawalActivity.class, drawal("12"));
        tap(cash.findViewById(R.id.cash_txjl));
        CashRecordActivity records = follow(CashRecordActivity.class);
        // The entries with status 1 and status 2 show the success and failure labels.
        until("the records", () -> shown(records).contains("订单编号: TX2"));
        assertEquals("12", server.last("distribution_withdrawal/record").param("distribution_id"));
        assertShows(records, "成功");
        assertShows(records, "失败");

        // Opening a record passes the distribution id, not the order number, as its id extra.
        tap(clickable(records, "订单编号: TX2"));
        assertEquals("12", started(CashSuccessActivity.class).getStringExtra("id"));
    }

    @Test
    public void noRecordsShowsTheEmptyState() throws Exception {
        loggedIn("tok-w");
        server.answer("distribution_withdrawal/record", "{\"code\":0,\"data\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        // The records screen is started directly, with the distribution id in its id extra.
        CashRecordActivity records = start(CashRecordActivity.class, new Intent(app(), CashRecordActivity.class).putExtra("id", "12"));
        until("the empty state", () -> shown(records).contains(records.getString(R.string.no_recoverd)));
    }

    private static Intent drawal(String distributionId) {
        // The id extra is the distribution id the form sends with its requests.
        return new Intent(app(), CashDrawalActivity.class).putExtra("id", distributionId);
    }
}
