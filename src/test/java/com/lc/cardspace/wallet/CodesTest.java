/*
 * Runs the member QR screen, the pay-a-shop screen PaymentCodeActivity and the order lists against
 * answered server paths, and checks what each screen shows and sends. The pay tests share one
 * path. They answer my/get_payment_info with PAY_INFO, start the screen for store 5, wait for the
 * store name, type an amount and pick a way through choose. They then tap pay and read the
 * my/payment_order_act params and the ShouYinActivity intent. read decodes the member code bitmap
 * with ZXing. ORDERS is a format string whose %d sets the order status, so one body serves the
 * paid list, the refund-asked case and the refund list.
 */
package com.lc.cardspace.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.EWMPayActivity;
import com.lc.cardspace.activity.MyEWMActivity;
import com.lc.cardspace.activity.PaymentCodeActivity;
import com.lc.cardspace.activity.ShopBackMoneyActivity;
import com.lc.cardspace.activity.ShopPayActivity;
import com.lc.cardspace.activity.ShouYinActivity;
import com.lc.cardspace.activity.StorePaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The member's QR code, paying a shop by its code, and the payment lists of members and shops. */
public class CodesTest extends AppTest {

    /**
     * A member with 120.5 points and 30.00 balance, at the store name the tests wait for. The
     * 120.5 points are what the points way is checked against.
     */
    static final String PAY_INFO = "{\"code\":0,\"member_info\":{\"nickname\":\"小明\",\"avatar\":\"\",\"pay_points\":\"120.5\","
            + "\"usable_money\":\"30.00\"},\"store_info\":{\"store_name\":\"老街面馆\"}}";

    /**
     * One order worth 100, with 5 points and a 10 coupon, leaving 85 paid. status is filled in per
     * test.
     */
    static final String ORDERS = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{"
            + "\"payment_order_id\":31,\"payment_order_number\":\"PO31\",\"create_time\":\"2024-05-01\",\"total\":\"100\","
            + "\"integral\":\"5\",\"coupon\":\"10\",\"price\":\"85\",\"store_id\":5,\"store_name\":\"老街面馆\",\"status\":%d,"
            + "\"sale_status\":0,\"refund_reason\":\"点错了\",\"audit_reason\":\"已出餐\"}]}}";

    @Test
    public void memberCodeCarriesTheMemberId() throws Exception {
        loggedIn("tok-c");
        server.answer("my/user_code", "{\"code\":0,\"result\":{\"member_id\":7,\"nickname\":\"小明\",\"phone\":\"13800000000\",\"referrer\":\"\"}}");
        MyEWMActivity mine = start(MyEWMActivity.class);
        until("the member", () -> shown(mine).contains("小明"));
        // The token header carries the value given to loggedIn.
        assertEquals("tok-c", server.last("my/user_code").header("token"));
        // An empty referrer shows the none label.
        assertShows(mine, "推荐人：无");
        Bitmap code = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.my_ewm_code)).getDrawable()).getBitmap();
        // The decoded text of the code is exactly the member_id, 7.
        assertEquals("7", read(code));
    }

    @Test
    public void payingAShopInCashSendsTheAmountAndOpensTheCheckout() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        // The store_id extra set by store() is what the info request sends.
        assertEquals("5", server.last("my/get_payment_info").param("store_id"));
        assertShows(pay, "120.5积分");

        amount(pay, "88.6");
        choose(pay, R.id.payment_method_cash);
        assertShows(pay, "人民币支付");
        server.answer("my/payment_order_act", "{\"code\":0,\"payment_order_number\":\"P100\"}");
        tap(pay.findViewById(R.id.payment_code_immediately));
        Intent checkout = started(ShouYinActivity.class);
        com.lc.cardspace.ApiStandIn.Request sent = server.last("my/payment_order_act");
        // The typed 88.6 is sent with two decimals as 88.60. With the cash way, integral and
        // coupon are both 0.
        assertEquals("88.60", sent.param("price"));
        assertEquals("0", sent.param("integral"));
        assertEquals("0", sent.param("coupon"));
        assertEquals("5", sent.param("store_id"));
        // The checkout receives payType 9, the same two-decimal price and the order number the
        // server returned.
        assertEquals("9", checkout.getStringExtra("payType"));
        assertEquals("88.60", checkout.getStringExtra("total_price"));
        assertEquals("P100", checkout.getStringExtra("orderNumber"));
    }

    @Test
    public void combinedPaymentTakesThePointsOffTheCash() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        server.answer("my/payment_order_act", "{\"code\":0,\"payment_order_number\":\"P101\"}");
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        amount(pay, "100");
        choose(pay, R.id.payment_method_combine);
        ((EditText) pay.findViewById(R.id.payment_code_integral)).setText("30");
        // Combined way: 30 points off 100 leaves 70.00 as the cash part. It is shown before paying
        // and sent as price alongside integral 30.
        assertEquals("70.00", ((TextView) pay.findViewById(R.id.payment_code_money)).getText().toString());
        tap(pay.findViewById(R.id.payment_code_immediately));
        server.await("my/payment_order_act", 5000);
        assertEquals("30", server.last("my/payment_order_act").param("integral"));
        assertEquals("70.00", server.last("my/payment_order_act").param("price"));
        assertEquals("P101", started(ShouYinActivity.class).getStringExtra("orderNumber"));
    }

    @Test
    public void aCouponIsTakenOffTheAmountAndSentWithTheOrder() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        // Coupon 44 takes 5 off an order of at least 50. The label the test looks for carries that
        // 50 threshold.
        server.answer("my/setcoupon", "{\"code\":0,\"list\":[{\"member_coupon_id\":44,\"actual_price\":5,"
                + "\"full_subtraction_price\":\"50\",\"title\":\"\",\"end_time\":\"2030-01-01\"}]}");
        server.answer("my/payment_order_act", "{\"code\":0,\"payment_order_number\":\"P102\"}");
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        amount(pay, "60");
        tap(pay.findViewById(R.id.payment_code_yhj));
        Dialog coupons = ShadowDialog.getLatestDialog();
        until("the coupons", () -> find(coupons.getWindow().getDecorView(), "店铺通用满减券，满50可用") != null);
        // The coupon list is asked for with the typed amount and the store.
        assertEquals("60", server.last("my/setcoupon").param("price"));
        assertEquals("5", server.last("my/setcoupon").param("store_id"));
        tap(clickable(find(coupons.getWindow().getDecorView(), "店铺通用满减券，满50可用")));
        assertShows(pay, "店铺通用满减券 -¥5");

        choose(pay, R.id.payment_method_cash);
        tap(pay.findViewById(R.id.payment_code_immediately));
        server.await("my/payment_order_act", 5000);
        // 60 minus the 5 coupon is sent as 55.00, with coupon 5 and coupon_id 44.
        assertEquals("55.00", server.last("my/payment_order_act").param("price"));
        assertEquals("5", server.last("my/payment_order_act").param("coupon"));
        assertEquals("44", server.last("my/payment_order_act").param("coupon_id"));
    }

    @Test
    public void payingInPointsBeyondThoseOwnedIsRefused() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        amount(pay, "200");
        // 200 in points is more than the 120.5 owned, so pay toasts and no order is sent.
        choose(pay, R.id.payment_method_integral);
        tap(pay.findViewById(R.id.payment_code_immediately));
        assertEquals("账户可用积分不足", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("my/payment_order_act"));
    }

    @Test
    public void payingNeedsAnAmountAndThenAWay() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        // With no amount, both pay and the way sheet answer with the amount toast.
        tap(pay.findViewById(R.id.payment_code_immediately));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.payment_code_choice));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        amount(pay, "20");
        // With 20 typed but no way chosen, pay asks for a way.
        tap(pay.findViewById(R.id.payment_code_immediately));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("my/payment_order_act"));
    }

    @Test
    public void changingTheAmountDropsTheChosenWay() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        amount(pay, "20");
        choose(pay, R.id.payment_method_cash);
        // Retyping the amount drops the way chosen for 20, so pay asks for a way again.
        amount(pay, "25");
        assertShows(pay, "请选择支付方式");
        tap(pay.findViewById(R.id.payment_code_immediately));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void combinedPointsAboveTheAmountAreCleared() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        amount(pay, "50");
        choose(pay, R.id.payment_method_combine);
        EditText points = pay.findViewById(R.id.payment_code_integral);
        // 60 points against an amount of 50 empties the field and toasts the range 1 to 50. Pay
        // then asks for points because the field is empty.
        points.setText("60");
        assertEquals("", points.getText().toString());
        assertEquals("请输入积分在 1积分 至 50 积分之间", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.payment_code_immediately));
        assertEquals("请输入积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void combinedPointsAboveTheAmountLeftAfterTheCouponAreCleared() throws Exception {
        loggedIn("tok-c");
        server.answer("my/get_payment_info", PAY_INFO);
        server.answer("my/setcoupon", "{\"code\":0,\"list\":[{\"member_coupon_id\":44,\"actual_price\":10,"
                + "\"full_subtraction_price\":\"50\",\"title\":\"\",\"end_time\":\"2030-01-01\"}]}");
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("5"));
        until("the store", () -> shown(pay).contains("老街面馆"));
        amount(pay, "100");
        tap(pay.findViewById(R.id.payment_code_yhj));
        Dialog coupons = ShadowDialog.getLatestDialog();
        until("the coupons", () -> find(coupons.getWindow().getDecorView(), "店铺通用满减券，满50可用") != null);
        tap(clickable(find(coupons.getWindow().getDecorView(), "店铺通用满减券，满50可用")));
        choose(pay, R.id.payment_method_combine);
        EditText points = pay.findViewById(R.id.payment_code_integral);
        // After the 10 coupon, 100 leaves 90.00 payable. 95 points exceed that, so the field
        // clears and the cash part stays 90.00.
        points.setText("95");
        assertEquals("90.00", ((TextView) pay.findViewById(R.id.payment_code_money)).getText().toString());
        assertEquals("", points.getText().toString());
    }

    @Test
    public void anUnknownStoreCodeClosesThePayScreen() throws Exception {
        loggedIn("tok-c");
        // A negative code closes the screen and shows its message as a toast.
        server.answer("my/get_payment_info", "{\"code\":-1,\"message\":\"商家不存在\"}");
        PaymentCodeActivity pay = start(PaymentCodeActivity.class, store("999"));
        until("the screen closes", pay::isFinishing);
        assertEquals("商家不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberCodeOrdersListWhatWasPaid() throws Exception {
        loggedIn("tok-c");
        server.answer("order/membership", String.format(ORDERS, 0));
        EWMPayActivity orders = start(EWMPayActivity.class);
        until("the orders", () -> shown(orders).contains("PO31"));
        assertEquals("1", server.last("order/membership").param("page"));
        // Status 0 entries list the taken amount -¥5 and the paid ¥85.
        assertShows(orders, "-¥5");
        assertShows(orders, "¥85");
    }

    @Test
    public void shopPaymentsOfferARefundAndListRefundRequestsWithTheirReason() throws Exception {
        loggedIn("tok-c");
        server.answer("order/merchant", String.format(ORDERS, 0));
        ShopPayActivity shop = start(ShopPayActivity.class);
        until("the payments", () -> shown(shop).contains("PO31"));
        // Refund on a status-0 payment opens the refund screen with payment_order_id 31 as id and
        // the paid ¥85 as shifu.
        tap(shop.findViewById(R.id.tv_back));
        Intent refund = started(ShopBackMoneyActivity.class);
        assertEquals("31", refund.getStringExtra("id"));
        assertEquals("¥85", refund.getStringExtra("shifu"));

        server.answer("order/refund", String.format(ORDERS, 2));
        // rl_02 switches to the refund list, loaded from order/refund page 1. A status-2 entry
        // shows the rejection label and its audit_reason.
        tap(shop.findViewById(R.id.rl_02));
        until("the refund requests", () -> shown(shop).contains("驳回原因"));
        assertEquals("1", server.last("order/refund").param("page"));
        assertShows(shop, "已出餐");
    }

    @Test
    public void aRefundAlreadyAskedForIsNotAskedAgain() throws Exception {
        loggedIn("tok-c");
        server.answer("order/merchant", String.format(ORDERS, 1));
        ShopPayActivity shop = start(ShopPayActivity.class);
        until("the payments", () -> shown(shop).contains("PO31"));
        tap(shop.findViewById(R.id.tv_back));
        // Status 1 is a refund already asked for: the tap only toasts, and no activity is started.
        assertEquals("你已提交过申请", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void storePaymentRecordsShowCashAndPoints() throws Exception {
        loggedIn("tok-c");
        server.answer("my/payment_order_list", "{\"code\":0,\"list\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"last_page\":1,"
                + "\"data\":[{\"payment_order_number\":\"PO9\",\"store_name\":\"老街面馆\",\"create_time\":\"2024-05-01\","
                + "\"integral\":\"30\",\"price\":\"70.00\"}]}}");
        StorePaymentActivity records = start(StorePaymentActivity.class);
        until("the records", () -> shown(records).contains("老街面馆"));
        assertEquals("1", server.last("my/payment_order_list").param("page"));
        // Cash shows as a minus amount with its currency unit, and points as a minus with the
        // points unit.
        assertShows(records, "- 70.00元");
        assertShows(records, "- 30积分");
    }

    @Test
    public void noStorePaymentsShowTheEmptyState() throws Exception {
        loggedIn("tok-c");
        server.answer("my/payment_order_list", "{\"code\":0,\"list\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        StorePaymentActivity records = start(StorePaymentActivity.class);
        // An empty data page shows the no_recoverd string.
        until("the empty state", () -> shown(records).contains(records.getString(R.string.no_recoverd)));
    }

    private static Intent store(String id) {
        // The store_id extra is what the screen sends to get_payment_info.
        return new Intent(app(), PaymentCodeActivity.class).putExtra("store_id", id);
    }

    /** Types the amount to pay. */
    private static void amount(PaymentCodeActivity pay, String amount) {
        ((EditText) pay.findViewById(R.id.payment_code_input)).setText(amount);
    }

    /** Opens the payment way sheet, picks the way and confirms it. */
    private static void choose(PaymentCodeActivity pay, int way) {
        // The sheet is whatever dialog is latest after the choice tap. The way is tapped before
        // affirm.
        tap(pay.findViewById(R.id.payment_code_choice));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(way));
        tap(sheet.findViewById(R.id.payment_method_affirm));
    }

    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row, with the stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, which returns
        // the encoded text or throws if it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
