/*
 * Robolectric tests for giving points. A canned server answers each path, and each test drives the
 * wallet, gift and records screens, then checks the sent parameters and toasts. Three routes are
 * covered: the wallet's gift row with a friend picker, a friend-list row that fixes the receiver,
 * and a share code on the clipboard that opens a crowdfunding gift. The share code is encrypted
 * the way the app expects. Validation tests call settle before asserting that no
 * integral/send_integral request was made, so a late request would still be caught.
 */
package com.lc.cardspace.social;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GiftGivingActivity;
import com.lc.cardspace.activity.GiftGivingNewActivityNew;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.MineWalletActivity;
import com.lc.cardspace.activity.TransferRecordsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Giving points to a friend (from the wallet, the friend list or a share code) and the records. */
public class GiftsTest extends AppTest {

    /**
     * pay_points 120 is the balance the gift screens show and the limit a gift is checked against:
     * 120 passes the check, 121 does not.
     */
    static final String WALLET = "{\"code\":0,\"data\":{\"usable_money\":\"0.00\",\"pay_points\":\"120\"}}";
    /**
     * The friend the picker and friend list offer. Its addby_uid 21 becomes receive_id.
     */
    static final String FRIENDS = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"addby_uid\":21,\"avatar\":\"\",\"nickname\":\"\",\"nicknames\":\"阿花\",\"phone\":\"13800000001\"}]}}";

    /**
     * From the wallet: pick a friend in a dialog, enter an amount, and the send carries sender,
     * receiver, amount and type 1.
     */
    @Test
    public void pointsFromTheWalletGoToTheFriendPicked() throws Exception {
        loggedIn("tok-g");
        server.answer("my/myWallet", WALLET);
        server.answer("friend/index", FRIENDS);
        MineWalletActivity wallet = start(MineWalletActivity.class);
        until("the wallet", () -> shown(wallet).contains("积分"));
        ((RecyclerView) wallet.findViewById(R.id.recyclerview)).scrollToPosition(3);
        until("the gift entry", () -> shown(wallet).contains("转赠积分"));
        tap(clickable(wallet, "转赠积分"));
        GiftGivingActivity gift = follow(GiftGivingActivity.class);
        until("the points", () -> "120".contentEquals(((TextView) gift.findViewById(R.id.tv_jifen)).getText()));

        tap(gift.findViewById(R.id.rl_choose_py));
        Dialog friends = ShadowDialog.getLatestDialog();
        until("the friends", () -> find(friends.getWindow().getDecorView(), "阿花") != null);
        tap(clickable(find(friends.getWindow().getDecorView(), "阿花")));
        // tv_yes confirms the pick. The name shows on the gift screen only after this
        // confirmation.
        tap(friends.findViewById(R.id.tv_yes));
        assertEquals("阿花", ((TextView) gift.findViewById(R.id.tv_name)).getText().toString());

        server.answer("integral/send_integral", "{\"code\":0,\"message\":\"转赠成功\"}");
        ((EditText) gift.findViewById(R.id.et_jifen)).setText("50");
        tap(gift.findViewById(R.id.tv_btn));
        until("the gift is sent", gift::isFinishing);
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // 7 is the logged-in member's id as the app sends it. oneselfCannotBeGivenPoints relies on
        // the same value when it uses receive_id 7.
        assertEquals("7", server.last("integral/send_integral").param("grant_id"));
        assertEquals("21", server.last("integral/send_integral").param("receive_id"));
        assertEquals("50", server.last("integral/send_integral").param("grant_integral"));
        // Type 1 is a plain gift. The crowdfunding route sends 2.
        assertEquals("1", server.last("integral/send_integral").param("type"));
    }

    /**
     * From a friend-list row, the receiver is fixed: the picker arrow is hidden, tapping the
     * chooser opens no dialog, and the send also carries the friend's phone.
     */
    @Test
    public void theFriendListFixesTheReceiver() throws Exception {
        loggedIn("tok-g");
        server.answer("friend/index", FRIENDS);
        server.answer("my/myWallet", WALLET);
        server.answer("integral/send_integral", "{\"code\":0,\"message\":\"转赠成功\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        tap(main.findViewById(R.id.navigation3));
        until("the friends", () -> shown(main).contains("阿花"));
        // tv_1 is the gift action of the first row in the friend list.
        tap(main.findViewById(R.id.friend_rec).findViewById(R.id.tv_1));
        GiftGivingNewActivityNew gift = follow(GiftGivingNewActivityNew.class);
        until("the points", () -> shown(gift).contains("120"));
        assertShows(gift, "阿花");
        assertEquals(View.GONE, gift.findViewById(R.id.gift_choose_arrow).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(gift.findViewById(R.id.rl_choose_py));
        // Compares references: no new dialog means the latest one is still the one seen before the
        // tap, possibly null.
        assertTrue(ShadowDialog.getLatestDialog() == before);

        ((EditText) gift.findViewById(R.id.et_jifen)).setText("20");
        tap(gift.findViewById(R.id.tv_btn));
        assertEquals("21", server.await("integral/send_integral", 5000).param("receive_id"));
        assertEquals("13800000001", server.last("integral/send_integral").param("phone"));
        // This test builds its own main screen, so it must tear it down here for its tabs to leave
        // the event bus.
        controller.pause().stop().destroy();
    }

    /**
     * Checks run in order: a missing friend, then an empty amount, then zero, each with its own
     * toast and no request.
     */
    @Test
    public void aGiftNeedsAFriendAndAnAmount() throws Exception {
        loggedIn("tok-g");
        server.answer("my/myWallet", WALLET);
        GiftGivingActivity gift = start(GiftGivingActivity.class);
        until("the points", () -> shown(gift).contains("120"));
        tap(gift.findViewById(R.id.tv_btn));
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());

        // Handing the friend in through the intent gets past the first check, so the amount checks
        // can be reached.
        GiftGivingNewActivityNew toFriend = start(GiftGivingNewActivityNew.class, friend("21"));
        until("the points", () -> shown(toFriend).contains("120"));
        tap(toFriend.findViewById(R.id.tv_btn));
        assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
        ((EditText) toFriend.findViewById(R.id.et_jifen)).setText("0");
        tap(toFriend.findViewById(R.id.tv_btn));
        assertEquals("转赠积分不能为0", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("integral/send_integral"));
    }

    /**
     * 121 is one more than the 120 owned, so the balance check refuses it before any request.
     */
    @Test
    public void aGiftAboveThePointsOwnedIsRefused() throws Exception {
        loggedIn("tok-g");
        server.answer("my/myWallet", WALLET);
        GiftGivingNewActivityNew gift = start(GiftGivingNewActivityNew.class, friend("21"));
        until("the points", () -> shown(gift).contains("120"));
        ((EditText) gift.findViewById(R.id.et_jifen)).setText("121");
        tap(gift.findViewById(R.id.tv_btn));
        assertEquals("可用积分不足", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("integral/send_integral"));
    }

    /**
     * A reply with code 1 shows the server's message and keeps the screen open so the user can
     * change the gift.
     */
    @Test
    public void aRefusedGiftStaysWithTheServersReason() throws Exception {
        loggedIn("tok-g");
        server.answer("my/myWallet", WALLET);
        server.answer("integral/send_integral", "{\"code\":1,\"message\":\"对方不是您的好友\"}");
        GiftGivingNewActivityNew gift = start(GiftGivingNewActivityNew.class, friend("21"));
        until("the points", () -> shown(gift).contains("120"));
        ((EditText) gift.findViewById(R.id.et_jifen)).setText("10");
        tap(gift.findViewById(R.id.tv_btn));
        until("the reason", () -> "对方不是您的好友".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(gift.isFinishing());
    }

    /**
     * The wallet reads a share code from the clipboard on start and opens a crowdfunding gift to
     * it. The gift goes out with type 2 and the activity id.
     */
    @Test
    public void aSharedCrowdfundingCodeOpensTheGiftToIt() throws Exception {
        loggedIn("tok-g");
        share("{\"from\":\"integral\",\"receive_id\":\"21\",\"integral_raise_activity_id\":\"9\"}");
        start(MineWalletActivity.class);
        Intent opened = started(GiftGivingActivity.class);
        // firing marks a crowdfunding gift, and receive_id comes from the decrypted share code.
        assertTrue(opened.getBooleanExtra("firing", false));
        assertEquals("21", opened.getStringExtra("receive_id"));
        // The test expects the clip to be replaced by empty text once the wallet has used it.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        server.answer("integral/integral_web", "{\"code\":0,\"pay_points\":\"500\",\"data\":{\"integral_raise_activity_id\":9,\"integral\":\"300\"}}");
        server.answer("integral/send_integral", "{\"code\":0,\"message\":\"助力成功\"}");
        // Started from the recorded intent, since Robolectric did not launch it.
        GiftGivingActivity gift = start(GiftGivingActivity.class, opened);
        // The remaining 300 comes from the integral field of the integral_web reply, fetched by
        // the receiver's uid.
        until("the crowdfunding", () -> shown(gift).contains("好友积分众筹，还需300积分"));
        assertEquals("21", server.last("integral/integral_web").param("uid"));
        assertShows(gift, "助力积分众筹");
        ((EditText) gift.findViewById(R.id.et_jifen)).setText("300");
        tap(gift.findViewById(R.id.tv_btn));
        until("the gift is sent", gift::isFinishing);
        assertEquals("2", server.last("integral/send_integral").param("type"));
        assertEquals("9", server.last("integral/send_integral").param("integral_raise_activity_id"));
        assertEquals("21", server.last("integral/send_integral").param("receive_id"));
    }

    /**
     * A crowdfunding gift to receive_id 7, the sender's own id, is refused with a toast and no
     * request.
     */
    @Test
    public void oneselfCannotBeGivenPoints() throws Exception {
        loggedIn("tok-g");
        server.answer("integral/integral_web", "{\"code\":0,\"pay_points\":\"500\",\"data\":{\"integral_raise_activity_id\":9,\"integral\":\"300\"}}");
        GiftGivingActivity gift = start(GiftGivingActivity.class, new Intent(app(), GiftGivingActivity.class)
                .putExtra("firing", true).putExtra("receive_id", "7").putExtra("integral_id", "9"));
        until("the crowdfunding", () -> shown(gift).contains("还需300积分"));
        ((EditText) gift.findViewById(R.id.et_jifen)).setText("10");
        tap(gift.findViewById(R.id.tv_btn));
        assertEquals("不能转赠给自己", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("integral/send_integral"));
    }

    /**
     * If the crowdfunding lookup fails, its message is toasted and the gift screen closes at once.
     */
    @Test
    public void anEndedCrowdfundingClosesTheGift() throws Exception {
        loggedIn("tok-g");
        server.answer("integral/integral_web", "{\"code\":1,\"message\":\"众筹已结束\"}");
        GiftGivingActivity gift = start(GiftGivingActivity.class, new Intent(app(), GiftGivingActivity.class)
                .putExtra("firing", true).putExtra("receive_id", "21").putExtra("integral_id", "9"));
        until("the screen closes", gift::isFinishing);
        assertEquals("众筹已结束", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The records screen loads page 1 and shows each gift as a negative amount: integral "50"
     * appears as -50.
     */
    @Test
    public void transferRecordsListTheGifts() throws Exception {
        loggedIn("tok-g");
        server.answer("my/myWallet", WALLET);
        server.answer("integral/donation_record", "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"nickname\":\"阿花\",\"integral\":\"50\",\"create_time\":\"2024-05-01\"}]}}");
        GiftGivingActivity gift = start(GiftGivingActivity.class);
        tap(gift.findViewById(R.id.tv_mingxi));
        TransferRecordsActivity records = follow(TransferRecordsActivity.class);
        until("the records", () -> shown(records).contains("-50"));
        assertShows(records, "阿花");
        assertEquals("1", server.last("integral/donation_record").param("page"));
    }

    /**
     * A page with an empty data array shows the no-records text.
     */
    @Test
    public void noTransfersShowTheEmptyState() throws Exception {
        loggedIn("tok-g");
        server.answer("integral/donation_record", "{\"code\":0,\"data\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        TransferRecordsActivity records = start(TransferRecordsActivity.class);
        until("the empty state", () -> shown(records).contains(records.getString(R.string.no_recoverd)));
    }

    /**
     * Intent naming the receiver by id, name and phone, so the gift screen is opened with the
     * receiver already set.
     */
    private static Intent friend(String id) {
        return new Intent(app(), GiftGivingNewActivityNew.class).putExtra("id", id).putExtra("name", "阿花")
                .putExtra("phone", "13800000001");
    }

    /**
     * The system clipboard that share writes to and the wallet reads from.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Copies a share code: the member prefix and the JSON encrypted with the app's public key. */
    private static void share(String json) throws Exception {
        InputStream in = app().getAssets().open("rsa_public_key.pem");
        ByteArrayOutputStream pem = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            pem.write(buffer, 0, n);
        }
        in.close();
        // Drops the armor lines, anything between five dashes on each side, and all whitespace,
        // leaving bare Base64 that decodes to the X.509 key bytes.
        String body = new String(pem.toByteArray(), StandardCharsets.UTF_8).replaceAll("-----[^-]+-----", "").replaceAll("\\s", "");
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PKCS#1 RSA encrypts only short inputs, so the JSON is cut into blocks of at most 100
        // bytes. A 250-byte input becomes 100, 100 and 50. Each block is encrypted on its own and
        // the results are joined.
        for (int offset = 0; offset < plain.length; offset += 100) {
            out.write(cipher.doFinal(plain, offset, Math.min(100, plain.length - offset)));
        }
        // The code is the member prefix followed by the encrypted bytes in Base64 without line
        // breaks, so it stays one line.
        clipboard().setPrimaryClip(ClipData.newPlainText("", "左街会员:" + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
    }
}
