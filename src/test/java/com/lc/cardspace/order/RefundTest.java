/*
 * Checks the refund path from an order's after-sale button through the choice of refund kind to
 * the refund form, and what the form sends. A good built by good is handed to the screens as the
 * serializable refundItem extra, with a status extra choosing the kind of refund. Submitting
 * checks the reason, then the amount against a limit, uploads any picked picture first and only
 * then sends the application with the uploaded address. A success closes the form, while a refusal
 * or a failed upload leaves it open.
 */
package com.lc.cardspace.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.MyOrderDetailsActivity;
import com.lc.cardspace.activity.RefundActivity;
import com.lc.cardspace.activity.RefundTypeActivity;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.module.selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for a refund, or a return and refund, with a reason, an amount and pictures. */
@Config(qualifiers = "w360dp-h1200dp")
public class RefundTest extends ScreenTest {

    /**
     * Path of the application request, whose parameters the tests read back.
     */
    static final String APPLY = "order/refundAndReturn";

    /** Good 77 of a completed express order: paid 25 with 5 of freight, no points. */
    static MyOrderGoodItem good(String orderStatus) {
        // Fills only the fields these screens read; orderStatus goes to frightstatus, and with 1
        // the type screen offers no return and refund, as a later test checks.
        MyOrderGoodItem good = new MyOrderGoodItem();
        good.order_goods_id = "77";
        good.goods_name = "苹果";
        good.attr = "红";
        good.quantity = "1";
        good.select_price = "20";
        good.pay_type = "2";
        good.type = "3";
        good.frightstatus = orderStatus;
        // With 25 paid, 5 of it freight, and a price of 20, the form caps the amount at 20.00, as
        // the tests below check.
        good.trueMoney = "25";
        good.sub_freight_price = "5";
        good.subtotal_integral = "0";
        return good;
    }

    /**
     * Opens the form for good 77 without the type screen; status comes back as the type parameter,
     * 2 in one test and 1 in another.
     */
    RefundActivity form(String status) throws Exception {
        loggedIn("tk");
        return start(RefundActivity.class, new Intent(app(), RefundActivity.class)
                .putExtra("status", status).putExtra("refundItem", good("3")));
    }

    @Test
    public void afterSaleOfADeliveredGoodChoosesReturnAndRefund() throws Exception {
        loggedIn("tk");
        // Reuses the order details answer with the goods status changed to 4.1, the state in which
        // the details screen offers the after-sale button.
        server.answer(OrderDetailsTest.DETAILS, OrderDetailsTest.details("3", "").replace("\"status\":\"2.1\"", "\"status\":\"4.1\""));
        MyOrderDetailsActivity details = start(MyOrderDetailsActivity.class,
                new Intent(app(), MyOrderDetailsActivity.class).putExtra("integral_order_id", "31"));
        until("the goods", () -> shown(details).contains("申请售后"));
        tap(text(details, "申请售后"));

        RefundTypeActivity type = follow(RefundTypeActivity.class);
        assertTrue(shown(type).contains("仅退款"));
        // Choosing return and refund starts the form with status 2 and the same good, and closes
        // the type screen.
        tap(type.findViewById(R.id.refund_type_goods));
        Intent intent = started(RefundActivity.class);
        assertEquals("2", intent.getStringExtra("status"));
        assertEquals("77", ((MyOrderGoodItem) intent.getSerializableExtra("refundItem")).order_goods_id);
        assertTrue(type.isFinishing());

        RefundActivity refund = start(RefundActivity.class, intent);
        // The limit shows as 0 points plus 20.00, and this kind of refund does not ask whether the
        // goods arrived.
        assertTrue(shown(refund).contains("最多可退0积分+¥20.00"));
        assertFalse(shown(refund).contains("已收到货"));
    }

    @Test
    public void aGoodNotSentYetCanOnlyBeRefunded() throws Exception {
        RefundTypeActivity type = start(RefundTypeActivity.class,
                new Intent(app(), RefundTypeActivity.class).putExtra("refundItem", good("1")));
        assertFalse(shown(type).contains("退货退款"));
        assertTrue(shown(type).contains("商品还未发出，退款后订单商品不再发货"));
        // Refund only is status 0.
        tap(type.findViewById(R.id.refund_type_money));
        assertEquals("0", started(RefundActivity.class).getStringExtra("status"));
    }

    @Test
    public void theFormNeedsAReasonAndAnAmountUpToWhatWasPaid() throws Exception {
        RefundActivity refund = form("2");
        // The checks run in order, reason, then amount, then the limit, and each failure only
        // shows a toast.
        tap(refund.findViewById(R.id.refund_commit));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.refund_tkyy)).setText("坏了");
        tap(refund.findViewById(R.id.refund_commit));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.refund_tkmoney)).setText("20.5");
        // 20.5 is above the 20.00 limit and is refused before any request.
        tap(refund.findViewById(R.id.refund_commit));
        assertEquals("最多可退款金额为20.00元", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, so an application, had one been sent, would be recorded.
        settle();
        assertTrue(server.requests(APPLY).isEmpty());

        server.answer(APPLY, "{\"code\":0,\"message\":\"申请成功\"}");
        ((EditText) refund.findViewById(R.id.refund_tkmoney)).setText("20");
        tap(refund.findViewById(R.id.refund_commit));
        until("the screen closes", refund::isFinishing);
        assertEquals("77", server.last(APPLY).param("order_goods_id"));
        assertEquals("2", server.last(APPLY).param("type"));
        // This kind of refund sends is_get_goods 2, and with no picture multiple_file is an empty
        // string.
        assertEquals("2", server.last(APPLY).param("is_get_goods"));
        assertEquals("20", server.last(APPLY).param("refund_amount"));
        assertEquals("坏了", server.last(APPLY).param("reason"));
        assertEquals("", server.last(APPLY).param("multiple_file"));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefundOfASentGoodSaysWhetherItArrived() throws Exception {
        RefundActivity refund = form("1");
        // Marks the goods as received before the form is filled; the request is then checked for
        // type 1 and is_get_goods 2.
        tap(text(refund, "已收到货"));
        ((EditText) refund.findViewById(R.id.refund_tkyy)).setText("不想要了");
        ((EditText) refund.findViewById(R.id.refund_tkmoney)).setText("5");
        // A non-zero code is a refusal: its message is toasted and the form stays open.
        server.answer(APPLY, "{\"code\":1,\"message\":\"已申请过\"}");
        tap(refund.findViewById(R.id.refund_commit));
        until("the answer", () -> "已申请过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last(APPLY).param("type"));
        assertEquals("2", server.last(APPLY).param("is_get_goods"));
        assertFalse(refund.isFinishing());
    }

    /** Picks the picture proof.jpg on the refund form, as the picture picker hands it back. */
    void pickPicture(RefundActivity refund) throws Exception {
        // The camera permission is granted first so that the add tap leads to the picker being
        // started.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(refund.findViewById(R.id.item_picture_add));
        Intent pick = started(MultiImageSelectorActivity.class);
        // The picker is asked for at most 3 pictures.
        assertEquals(3, pick.getIntExtra("max_select_count", 0));
        File picture = new File(app().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Three bytes are enough: the upload needs only a real file of that name.
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Hands the path back as the picker's select_result list, as if it had been picked.
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void picturesAreUploadedBeforeTheApplication() throws Exception {
        RefundActivity refund = form("2");
        pickPicture(refund);
        // The upload answer carries the url the application must then send as multiple_file.
        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://img.example/proof.jpg\"}");
        server.answer(APPLY, "{\"code\":0,\"message\":\"申请成功\"}");
        ((EditText) refund.findViewById(R.id.refund_tkyy)).setText("坏了");
        ((EditText) refund.findViewById(R.id.refund_tkmoney)).setText("10");
        tap(refund.findViewById(R.id.refund_commit));
        until("the application", () -> server.last(APPLY) != null);
        assertEquals("proof.jpg", server.last("image/app_upload").fileName("0"));
        // The first file uploaded is proof.jpg, sent with type goods.
        assertEquals("goods", server.last("image/app_upload").param("type"));
        assertEquals("http://img.example/proof.jpg", server.last(APPLY).param("multiple_file"));
        until("the screen closes", refund::isFinishing);
    }

    @Test
    public void aFailedUploadIsTriedAgainWithTheSamePictures() throws Exception {
        RefundActivity refund = form("2");
        pickPicture(refund);
        ((EditText) refund.findViewById(R.id.refund_tkyy)).setText("坏了");
        ((EditText) refund.findViewById(R.id.refund_tkmoney)).setText("10");
        // The upload fails, so the application must not be sent.
        server.fail("image/app_upload");
        tap(refund.findViewById(R.id.refund_commit));
        answered();
        assertTrue(server.requests(APPLY).isEmpty());

        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"http://img.example/proof.jpg\"}");
        server.answer(APPLY, "{\"code\":0,\"message\":\"申请成功\"}");
        tap(refund.findViewById(R.id.refund_commit));
        until("the application", () -> server.last(APPLY) != null);
        // The retry uploads the one picture again, not two copies of it.
        assertEquals(1, server.last("image/app_upload").files.size());
    }
}
