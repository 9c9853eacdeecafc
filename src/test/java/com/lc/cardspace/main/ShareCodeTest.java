/*
 * Checks how MainActivity reacts to a share code on the clipboard. Each test copies text, starts
 * MainActivity with a fixed home reply, and checks the activity started, the preferences written,
 * the requests sent and what is left on the clipboard. Codes are made the way the share screens
 * make them: JSON encrypted with the RSA public key from the app's assets, then Base64-encoded, so
 * the app's own decryption is exercised. The test instance subscribes to EventBus to collect the
 * GoodDistributiorInfo posted after a goods code, and unregisters after each test.
 */
package com.lc.cardspace.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.GiftGivingActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.InvokeDistributionActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.WelcomeActivity;
import com.lc.cardspace.entity.GoodDistributiorInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A share code copied to the clipboard ("左街会员:" and the RSA-encrypted JSON) is read when a
 * screen resumes and opens what it points to; the clipboard is emptied afterwards.
 */
public class ShareCodeTest extends AppTest {

    /**
     * Home reply with a zero-point integral block, used for every start of MainActivity in these
     * tests.
     */
    static final String HOME = "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
            + "\"userInfo\":{\"information\":\"0\"},\"integral\":{\"avatar\":\"\",\"pay_points\":\"0\"}}}";

    /**
     * Events received by onDistributor; read only after the main looper has been run forward.
     */
    private final List<GoodDistributiorInfo> posted = new ArrayList<>();

    @After
    public void stopListening() {
        // Only the goods test registers, so the check skips unregistering an instance that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onDistributor(GoodDistributiorInfo info) {
        posted.add(info);
    }

    @Test
    public void aGoodsCodeOpensTheGoodsForAGuestAndThenTellsItTheDistributor() throws Exception {
        EventBus.getDefault().register(this);
        // Scene 1 with from goods and cid 88. The goods detail must open for id 88 with
        // receive_noLogin true, and distributor 5 is stored as the superior but not marked as
        // bound.
        copy("左街会员:" + encrypt("{\"type\":\"dist\",\"scene\":\"1\",\"from\":\"goods\",\"cid\":\"88\","
                + "\"distribution_id\":\"5\",\"nickname\":\"小红\",\"avatar\":\"a.png\"}"));
        openMain();

        Intent goods = started(GoodDeatilsActivity.class);
        assertEquals("88", goods.getStringExtra("integral_order_id"));
        assertTrue(goods.getBooleanExtra("receive_noLogin", false));
        assertEquals("5", BaseApplication.BasePreferences.getSuperiorId());
        assertFalse(BaseApplication.BasePreferences.getIsBindDistribution());
        assertEquals("", clipboardText());

        // The distributor event is checked only after the main looper has run one second ahead;
        // exactly one event must have arrived, carrying superior 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, posted.size());
        assertEquals("5", posted.get(0).superiorId);
        assertEquals("小红", posted.get(0).nickname);
    }

    @Test
    public void aDistributorCodeInvitesAGuest() throws Exception {
        // from dist opens the invitation with the superior's id and nickname. A guest is not
        // bound, so bindDistribution is never requested.
        copy("左街会员:" + encrypt("{\"type\":\"dist\",\"scene\":\"1\",\"from\":\"dist\",\"distribution_id\":\"5\","
                + "\"nickname\":\"小红\",\"avatar\":\"a.png\"}"));
        openMain();

        Intent invitation = started(InvokeDistributionActivity.class);
        assertTrue(invitation.getBooleanExtra("receive", false));
        assertEquals("5", invitation.getStringExtra("superiorId"));
        assertEquals("小红", invitation.getStringExtra("nickname"));
        assertEquals("", clipboardText());
        assertTrue(server.requests("distribution_share/bindDistribution").isEmpty());
    }

    @Test
    public void aDistributorCodeBindsAnUnboundMemberBeforeTheInvitation() throws Exception {
        loggedIn("tk7");
        // A member with token tk7 and a stored distribution id of 0.
        BaseApplication.BasePreferences.saveDistributionId("0");
        server.answer("distribution_share/bindDistribution", "{\"code\":0,\"message\":\"绑定成功\"}");
        copy("左街会员:" + encrypt("{\"type\":\"dist\",\"scene\":\"1\",\"from\":\"dist\",\"distribution_id\":\"5\","
                + "\"nickname\":\"小红\"}"));
        openMain();

        Intent invitation = started(InvokeDistributionActivity.class);
        // Before the invitation opens, bindDistribution is sent with superior 5 and the member's
        // token, and afterwards the bound flag is set.
        assertEquals("5", server.last("distribution_share/bindDistribution").param("superior"));
        assertEquals("tk7", server.last("distribution_share/bindDistribution").header("token"));
        assertEquals("5", invitation.getStringExtra("superiorId"));
        assertTrue(BaseApplication.BasePreferences.getIsBindDistribution());
    }

    @Test
    public void aGiftCodeOpensTheGiftForAMember() throws Exception {
        loggedIn("tk7");
        // from integral with receive_id 31 and activity 9. A member gets GiftGivingActivity with
        // those ids and firing true.
        copy("左街会员:" + encrypt("{\"from\":\"integral\",\"receive_id\":\"31\",\"integral_raise_activity_id\":\"9\"}"));
        openMain();

        Intent gift = started(GiftGivingActivity.class);
        assertEquals("31", gift.getStringExtra("receive_id"));
        assertEquals("9", gift.getStringExtra("integral_id"));
        assertTrue(gift.getBooleanExtra("firing", false));
        assertEquals("", clipboardText());
    }

    @Test
    public void aGiftCodeAsksAGuestToLogInFirst() throws Exception {
        // The same gift code for a guest starts LoginActivity instead of the gift.
        copy("左街会员:" + encrypt("{\"from\":\"integral\",\"receive_id\":\"31\",\"integral_raise_activity_id\":\"9\"}"));
        openMain();

        assertTrue(startedNow(LoginActivity.class));
        assertFalse(startedNow(GiftGivingActivity.class));
    }

    @Test
    public void theSplashLeavesTheCodeAlone() throws Exception {
        // shop_style/get is made to fail. The code must then stay on the clipboard, and no login
        // may start from the splash.
        server.fail("shop_style/get");
        String code = "左街会员:" + encrypt("{\"from\":\"integral\",\"receive_id\":\"31\"}");
        copy(code);
        start(WelcomeActivity.class);
        assertEquals(code, clipboardText());
        assertFalse(startedNow(LoginActivity.class));
    }

    @Test
    public void otherTextStaysOnTheClipboard() throws Exception {
        // Text without the share prefix is left on the clipboard as it was.
        copy("明天见");
        openMain();
        assertEquals("明天见", clipboardText());
    }

    @Test
    public void anUnreadableCodeOpensNothingButIsCleared() throws Exception {
        // The prefix followed by text that does not decrypt: nothing opens, yet the clipboard is
        // still emptied.
        copy("左街会员:not-a-code");
        openMain();
        assertEquals("", clipboardText());
        assertFalse(startedNow(GoodDeatilsActivity.class));
        assertFalse(startedNow(InvokeDistributionActivity.class));
    }

    @Test
    public void aCodeForAnotherSceneOpensNothing() throws Exception {
        // Scene 2 instead of 1: the code is cleared but otherwise ignored, so no goods page opens
        // and the superior id stays empty.
        copy("左街会员:" + encrypt("{\"type\":\"dist\",\"scene\":\"2\",\"from\":\"goods\",\"cid\":\"88\",\"distribution_id\":\"5\"}"));
        openMain();
        assertEquals("", clipboardText());
        assertFalse(startedNow(GoodDeatilsActivity.class));
        assertEquals("", BaseApplication.BasePreferences.getSuperiorId());
    }

    private void openMain() throws Exception {
        server.answer("index/index", HOME);
        start(MainActivity.class);
    }

    private static void copy(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("share", text));
    }

    private static String clipboardText() {
        ClipData clip = clipboard().getPrimaryClip();
        // Null when no clip is set; otherwise the first item's text as a String. The tests expect
        // an empty string once a code has been handled.
        return clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** What the share screens copy: the JSON encrypted with the app's public key, in Base64. */
    private static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey());
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PKCS#1 v1.5 padding limits each RSA block to the key size in bytes minus 11, which is
        // 245 for a 2048-bit key. Longer JSON is cut into 245-byte chunks, and their ciphertexts
        // are joined; 300 bytes, for example, become chunks of 245 and 55.
        for (int offset = 0; offset < plain.length; offset += 245) {
            out.write(cipher.doFinal(plain, offset, Math.min(245, plain.length - offset)));
        }
        // NO_WRAP keeps the Base64 on a single line, so the copied code has no line breaks after
        // the prefix.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static PublicKey publicKey() throws Exception {
        StringBuilder body = new StringBuilder();
        // Reads the whole PEM asset into memory before parsing it, and try-with-resources closes
        // the stream.
        try (InputStream in = app().getAssets().open("rsa_public_key.pem")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // Splitting on an optional carriage return before the newline handles both line-ending
            // styles. Lines starting with dashes are the BEGIN and END markers and are dropped;
            // the rest is the Base64 body.
            for (String line : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("\r?\n")) {
                if (!line.startsWith("-----")) {
                    body.append(line.trim());
                }
            }
        }
        // The joined body decodes to an X.509 SubjectPublicKeyInfo, which KeyFactory turns into
        // the RSA public key.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body.toString(), Base64.DEFAULT)));
    }
}
