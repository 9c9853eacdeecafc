/*
 * Drives the distribution screens under Robolectric: the rule screen, which by rule type and audit
 * status leads to the application form, the review screen, the promoted goods, the buy-to-become
 * goods or a direct conversion; the invitation opened from a copied share code; the fans, level
 * and profit lists; the invite link copied to the clipboard; and the group poster with its QR
 * code. RULE is a format string whose two %d slots are the rule type and the audit status, so each
 * test picks its branch. Helpers at the end tap rows of the month picker by walking its view tree,
 * decode the poster's QR bitmap with ZXing, and build an encrypted share code with the public key
 * bundled in the app's assets.
 */
package com.lc.cardspace.social;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ApplyEndorsementActivity;
import com.lc.cardspace.activity.DistSuccessActivity;
import com.lc.cardspace.activity.DistributionMyLevelActivity;
import com.lc.cardspace.activity.EndorsementActivity;
import com.lc.cardspace.activity.EndorsementGoodActivity;
import com.lc.cardspace.activity.EndorsenmentGoodNewActivity;
import com.lc.cardspace.activity.FansActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.InvitationActivity;
import com.lc.cardspace.activity.InvokeDistributionActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MineWalletActivity;
import com.lc.cardspace.activity.PosterActivity;
import com.lc.cardspace.activity.ProfitRecoverdActivity;
import com.lc.cardspace.activity.SpokespersonActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Distribution: becoming a spokesperson, invitations, fans, level, profits, the invite page and posters. */
public class DistributionTest extends AppTest {

    /**
     * The first %d is the rule type (1, 4 and 5 here), the second the audit_status; with type 1,
     * status 2 leads to the form, 0 to the review screen and 1 to the goods list, as the tests
     * below show.
     */
    static final String RULE = "{\"code\":0,\"result\":{\"type\":%d,\"title\":\"成为代言人的方式\",\"condition\":\"100\",\"audit_status\":%d}}";

    @Test
    public void applyingMakesTheMemberASpokesperson() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_become/tobe_distributor_rule", String.format(RULE, 1, 2));
        SpokespersonActivity rules = start(SpokespersonActivity.class);
        until("the rule", () -> shown(rules).contains("成为代言人的方式"));
        // With audit status 2 the apply button opens the application form.
        tap(rules.findViewById(R.id.spoke_person_sqdy1));
        EndorsementActivity form = follow(EndorsementActivity.class);

        server.answer("distribution_become/distribution_form_set",
                "{\"code\":0,\"message\":\"申请成功\",\"data\":{\"has_distribution\":\"1\",\"distribution_id\":\"55\"}}");
        ((EditText) form.findViewById(R.id.endorsement_name)).setText("张三");
        ((EditText) form.findViewById(R.id.endorsement_phone)).setText("13800000001");
        // A reply with has_distribution 1 opens the success screen, stores distribution_id in the
        // preferences and finishes the form.
        tap(form.findViewById(R.id.endorsement_submit));
        DistSuccessActivity success = follow(DistSuccessActivity.class);
        assertEquals("张三", server.last("distribution_become/distribution_form_set").param("name"));
        assertEquals("13800000001", server.last("distribution_become/distribution_form_set").param("phone"));
        assertEquals("55", BaseApplication.BasePreferences.getDistributionId());
        assertTrue(form.isFinishing());
        // The success screen's button only closes it.
        tap(success.findViewById(R.id.dist_success));
        assertTrue(success.isFinishing());
    }

    @Test
    public void anApplicationUnderReviewShowsItsState() throws Exception {
        loggedIn("tok-d");
        // has_distribution 0 marks a pending application: the review screen opens instead and the
        // reply's message is toasted.
        server.answer("distribution_become/distribution_form_set",
                "{\"code\":0,\"message\":\"已提交\",\"data\":{\"has_distribution\":\"0\"}}");
        EndorsementActivity form = start(EndorsementActivity.class);
        ((EditText) form.findViewById(R.id.endorsement_name)).setText("张三");
        ((EditText) form.findViewById(R.id.endorsement_phone)).setText("13800000001");
        tap(form.findViewById(R.id.endorsement_submit));
        ApplyEndorsementActivity review = follow(ApplyEndorsementActivity.class);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The review screen's button only closes it.
        tap(review.findViewById(R.id.apply_en_zgg));
        assertTrue(review.isFinishing());

        server.answer("distribution_become/tobe_distributor_rule", String.format(RULE, 1, 0));
        SpokespersonActivity rules = start(SpokespersonActivity.class);
        until("the rule", () -> shown(rules).contains("成为代言人的方式"));
        tap(rules.findViewById(R.id.spoke_person_sqdy1));
        // With audit status 0 the same apply button goes to the review screen, not the form.
        assertNotNull(started(ApplyEndorsementActivity.class));
    }

    @Test
    public void anApprovedSpokespersonSeesTheGoodsToPromote() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_become/tobe_distributor_rule", String.format(RULE, 1, 1));
        server.answer("goods/index", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"goods_id\":\"3\",\"goods_name\":\"代言礼盒\",\"shop_price\":\"99.00\",\"sales_volume\":\"8\"}]}}");
        SpokespersonActivity rules = start(SpokespersonActivity.class);
        until("the rule", () -> shown(rules).contains("成为代言人的方式"));
        tap(rules.findViewById(R.id.spoke_person_sqdy1));
        EndorsementGoodActivity goods = follow(EndorsementGoodActivity.class);
        until("the goods", () -> shown(goods).contains("已售8件"));
        // The promoted goods are asked for with is_distribution 1 and is_distributor 2; the
        // buy-to-become list sends the reverse pair.
        assertEquals("1", server.last("goods/index").param("is_distribution"));
        assertEquals("2", server.last("goods/index").param("is_distributor"));
        // The notice stays hidden when the list has goods.
        assertEquals(View.GONE, goods.findViewById(R.id.endorsement_good_notice).getVisibility());

        tap(((RecyclerView) goods.findViewById(R.id.endorsement_good_rec)).getChildAt(0));
        // Tapping the first row opens goods details with the goods id passed as integral_order_id.
        assertEquals("3", started(GoodDeatilsActivity.class).getStringExtra("integral_order_id"));
    }

    @Test
    public void theApplicationNeedsANameAndAValidPhone() throws Exception {
        loggedIn("tok-d");
        EndorsementActivity form = start(EndorsementActivity.class);
        // The name is checked before the phone: an empty form fails on the name, and a 7-digit
        // number fails the phone check.
        tap(form.findViewById(R.id.endorsement_submit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // settle after each toast lets any pending work run, so the final null proves no
        // application was sent.
        settle();
        ((EditText) form.findViewById(R.id.endorsement_name)).setText("张三");
        ((EditText) form.findViewById(R.id.endorsement_phone)).setText("1380000");
        tap(form.findViewById(R.id.endorsement_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("distribution_become/distribution_form_set"));
    }

    @Test
    public void buyingAppointedGoodsIsTheOtherWay() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_become/tobe_distributor_rule", String.format(RULE, 4, 2));
        server.answer("distribution_share/get_info", "{\"code\":0,\"data\":{\"click\":\"appointSpeaker\"}}");
        SpokespersonActivity rules = start(SpokespersonActivity.class);
        until("the rule", () -> shown(rules).contains("成为代言人的方式"));
        // The condition 100 is placed into the rule text, which breaks onto a new line at a fixed
        // point.
        assertShows(rules, "在商城任意下单满100元即可成\n为代言人");
        tap(rules.findViewById(R.id.spoke_person_sqdy3));

        server.answer("goods/index", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"goods_id\":\"3\",\"goods_name\":\"代言礼盒\",\"shop_price\":\"99.00\",\"sales_volume\":\"8\"}]}}");
        EndorsenmentGoodNewActivity goods = follow(EndorsenmentGoodNewActivity.class);
        until("the goods", () -> shown(goods).contains("代言礼盒"));
        assertShows(goods, "购买以下任一商品即可成为代言人");
        // This list reverses the pair used by the promoted goods: is_distributor 1 and
        // is_distribution 2.
        assertEquals("1", server.last("goods/index").param("is_distributor"));
        assertEquals("2", server.last("goods/index").param("is_distribution"));
    }

    @Test
    public void membersBecomeSpokespeopleDirectlyUnlessRefused() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_become/tobe_distributor_rule", String.format(RULE, 5, 2));
        // code 1 is a refusal: its message is toasted and the rule screen stays open.
        server.answer("distribution_become/vipTurnDist", "{\"code\":1,\"message\":\"您还不是会员\"}");
        SpokespersonActivity rules = start(SpokespersonActivity.class);
        until("the direct way", () -> shown(rules).contains("您已符合成为代言人的条件"));
        tap(rules.findViewById(R.id.spoke_norule_dist));
        until("the refusal", () -> "您还不是会员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rules.isFinishing());

        // With code 0 the same tap opens the success screen and finishes the rule screen.
        server.answer("distribution_become/vipTurnDist", "{\"code\":0,\"message\":\"成功\"}");
        tap(rules.findViewById(R.id.spoke_norule_dist));
        assertNotNull(started(DistSuccessActivity.class));
        assertTrue(rules.isFinishing());
    }

    @Test
    public void aDistributorsShareCodeOpensTheInvitationToAccept() throws Exception {
        // No login here: the share code is read from the clipboard when MineWalletActivity starts,
        // storing the inviter as superior and opening the invitation.
        share("{\"type\":\"dist\",\"scene\":\"1\",\"distribution_id\":\"88\",\"nickname\":\"王老板\",\"avatar\":\"\"}");
        start(MineWalletActivity.class);
        Intent invitation = started(InvokeDistributionActivity.class);
        assertEquals("88", invitation.getStringExtra("superiorId"));
        assertEquals("88", BaseApplication.BasePreferences.getSuperiorId());

        // The invitation is started with the very intent the wallet screen sent, so its extras are
        // those the share code produced.
        InvokeDistributionActivity invite = start(InvokeDistributionActivity.class, invitation);
        assertShows(invite, "王老板");
        tap(invite.findViewById(R.id.invoke_dist_accept));
        // Accepting while logged out leads to the login screen.
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void acceptingAnInvitationBindsTheMemberToTheInviter() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_share/bindDistribution", "{\"code\":0,\"message\":\"绑定成功\"}");
        // receive true marks an invitation a logged-in member can accept at once.
        InvokeDistributionActivity invite = start(InvokeDistributionActivity.class, new Intent(app(), InvokeDistributionActivity.class)
                .putExtra("receive", true).putExtra("nickname", "王老板").putExtra("superiorId", "88"));
        assertShows(invite, "接受邀请");
        tap(invite.findViewById(R.id.invoke_dist_accept));
        until("the screen closes", invite::isFinishing);
        // Accepting sends the superiorId extra as superior, with the member's token in the header.
        assertEquals("88", server.last("distribution_share/bindDistribution").param("superior"));
        assertEquals("tok-d", server.last("distribution_share/bindDistribution").header("token"));
        // A successful bind sets the bound flag in the preferences.
        assertTrue(BaseApplication.BasePreferences.getIsBindDistribution());
    }

    @Test
    public void fansAreListedWithHiddenPhones() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_my/fans", "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"data\":[{\"nickname\":\"小粉\",\"phone\":\"13812345678\",\"create_time\":\"2024-05-01\"}]}}");
        FansActivity fans = start(FansActivity.class);
        until("the fans", () -> shown(fans).contains("小粉"));
        // An 11-digit phone keeps its first 3 and last 4 digits with four asterisks between them.
        assertShows(fans, "138****5678");
        // Fans are paged from page 1.
        assertEquals("1", server.last("distribution_my/fans").param("page"));
    }

    @Test
    public void noFansShowTheEmptyState() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_my/fans", "{\"code\":0,\"data\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        FansActivity fans = start(FansActivity.class);
        // An empty data array shows the no_fans string.
        until("the empty state", () -> shown(fans).contains(fans.getString(R.string.no_fans)));
    }

    @Test
    public void theLevelPageShowsTheChainAndTheNextConditions() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_level/my_level", "{\"code\":0,\"data\":{\"my\":{\"level_id\":\"1\",\"name\":\"铜牌\"},"
                + "\"level\":[{\"id\":\"1\",\"name\":\"铜牌\"},{\"id\":\"2\",\"name\":\"银牌\"}],"
                + "\"condition\":[\"粉丝满10人\"]}}");
        DistributionMyLevelActivity level = start(DistributionMyLevelActivity.class);
        // The level's conditions are listed under the 升级条件 heading, alongside the names of the
        // levels.
        until("the level", () -> shown(level).contains("粉丝满10人"));
        assertShows(level, "银牌");
        assertShows(level, "升级条件");
    }

    @Test
    public void profitsAreThoseOfTheDistributorAndFollowTheTabAndMonth() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_my/earnings_details", "{\"code\":0,\"data\":{\"total\":1,\"per_page\":10,\"current_page\":1,"
                + "\"order_all\":\"3\",\"money\":\"120.00\",\"data\":[{\"month\":\"2024-05\",\"money\":\"120.00\","
                + "\"list\":[{\"nickname\":\"小粉\",\"goods_name\":\"代言礼盒\",\"price\":\"99.00\",\"money\":\"5.00\"}]}]}}");
        ProfitRecoverdActivity profits = start(ProfitRecoverdActivity.class, new Intent(app(), ProfitRecoverdActivity.class)
                .putExtra("status", "0").putExtra("order", "2").putExtra("id", "55"));
        until("the profits", () -> shown(profits).contains("收益 ¥120.00"));
        assertEquals("55", server.last("distribution_my/earnings_details").param("distribution_id"));
        assertEquals("2", server.last("distribution_my/earnings_details").param("type"));
        // date starts empty, meaning no month has been chosen yet.
        assertEquals("", server.last("distribution_my/earnings_details").param("date"));
        // Each entry shows its own money with a plus sign, separate from the total shown with 收益.
        assertShows(profits, "+5.00");

        tap(profits.findViewById(R.id.profit_recoverd_no));
        // The other tab sends type 1, as the second request.
        assertEquals("1", server.await("distribution_my/earnings_details", 2, 5000).get(1).param("type"));

        tap(profits.findViewById(R.id.profit_recoverd_rl));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Taps row 6 of the first wheel and row 2 of the second, then confirms; the third request
        // carries the chosen year and month with a zero-padded month.
        pick(picker, 0, 6);
        pick(picker, 1, 2);
        tap(picker.findViewById(R.id.tx_finish));
        assertEquals("2024-03", server.await("distribution_my/earnings_details", 3, 5000).get(2).param("date"));
    }

    @Test
    public void todaysProfitsAskForToday() throws Exception {
        loggedIn("tok-d");
        server.answer("distribution_my/earnings_details", "{\"code\":0,\"data\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        ProfitRecoverdActivity profits = start(ProfitRecoverdActivity.class, new Intent(app(), ProfitRecoverdActivity.class)
                .putExtra("status", "1").putExtra("order", "1").putExtra("id", "55"));
        // status 1 means today's profits: the date parameter is the literal today and the month
        // picker is hidden.
        assertEquals("today", server.await("distribution_my/earnings_details", 5000).param("date"));
        assertEquals("1", server.last("distribution_my/earnings_details").param("type"));
        assertEquals(View.GONE, profits.findViewById(R.id.profit_recoverd_rl).getVisibility());
    }

    @Test
    public void theInvitationLinkCarriesTheMembersToken() throws Exception {
        loggedIn("tok-d");
        server.answer("packet/index", "{\"code\":0,\"result\":{\"qr\":\"\",\"people\":\"4\",\"pocket\":\"20\",\"order\":\"2\","
                + "\"list\":[{\"nickname\":\"新人甲\",\"integral\":\"10\",\"price\":\"5\",\"date_time\":\"2024-05-01\",\"title\":\"注册\"}],\"url\":\"\"}}");
        InvitationActivity invitation = start(InvitationActivity.class);
        until("the invitation", () -> shown(invitation).contains("立即邀请"));
        // The invitation data is requested with the member's token.
        assertEquals("tok-d", server.last("packet/index").header("token"));
        tap(invitation.findViewById(R.id.invitation_title_invite));
        Dialog share = ShadowDialog.getLatestDialog();
        GridView grid = share.findViewById(R.id.share_grid_view);
        // Position 4 of the share grid is the copy-link entry; the view argument may be null
        // because only the position and id reach the click listener.
        grid.performItemClick(null, 4, 4);
        String copied = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must end with the invite path and the stored token parameter; the full
        // text is used as the failure message.
        assertTrue(copied, copied.endsWith("register/invite?token=" + BaseApplication.BasePreferences.getParamter()));
        assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupPosterShowsTheDealAndSharesThroughWeChat() throws Exception {
        loggedIn("tok-d");
        PosterActivity poster = start(PosterActivity.class, new Intent(app(), PosterActivity.class)
                .putExtra("name", "代言礼盒").putExtra("price", "99.00").putExtra("good_type", "2")
                .putExtra("message", "12-3").putExtra("file", "https://share.example/GoodDetail?goods_id=3"));
        // For good_type 2 the message 12-3 is split at the dash: 12 becomes the sold count and 3
        // the group size.
        assertShows(poster, "3人拼");
        assertShows(poster, "已拼12件");
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.poster_good_qr)).getDrawable()).getBitmap();
        // The poster's QR code encodes the file extra unchanged.
        assertEquals("https://share.example/GoodDetail?goods_id=3", read(qr));

        tap(poster.findViewById(R.id.poster_wechat));
        until("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the row of the picker's wheel (0 years, 1 months). */
    private static void pick(Dialog picker, int wheel, int row) {
        ListView list = (ListView) wheels(picker.getWindow().getDecorView())[wheel];
        // Position and id are both the row; the view argument is null.
        list.performItemClick(null, row, row);
    }

    private static View[] wheels(View root) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collectLists(root, found);
        return found.toArray(new View[0]);
    }

    private static void collectLists(View view, java.util.List<View> found) {
        // A ListView is collected without descending into it, so only whole wheels are found, in
        // tree order.
        if (view instanceof ListView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static String read(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white; decode throws when no QR code
        // is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Copies a share code: the member prefix and the JSON encrypted with the app's public key. */
    private static void share(String json) throws Exception {
        // Reads the whole PEM asset into memory, 4096 bytes at a time.
        InputStream in = app().getAssets().open("rsa_public_key.pem");
        ByteArrayOutputStream pem = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            pem.write(buffer, 0, n);
        }
        in.close();
        // Strips the header and footer lines and all whitespace, leaving the Base64 body of an
        // X.509 public key.
        String body = new String(pem.toByteArray(), StandardCharsets.UTF_8).replaceAll("-----[^-]+-----", "").replaceAll("\\s", "");
        // PKCS#1 v1.5 padding adds at least 11 bytes, so each block can carry less plaintext than
        // the key size.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT))));
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encrypts at most 100 bytes per block and concatenates the ciphertext blocks; a 230-byte
        // JSON is cut into bytes 0 to 99, 100 to 199 and 200 to 229.
        for (int offset = 0; offset < plain.length; offset += 100) {
            out.write(cipher.doFinal(plain, offset, Math.min(100, plain.length - offset)));
        }
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("", "左街会员:" + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
    }
}
