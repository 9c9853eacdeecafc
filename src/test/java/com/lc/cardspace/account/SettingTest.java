/*
 * Exercises the settings screen and the screens reached from it under Robolectric: the profile,
 * cache clearing, logout, about us with the hotline, feedback, the login and pay passwords
 * (through the security screen and the pay keypad), and WeChat linking. Most tests store a token
 * with loggedIn, queue canned replies, drive the screens, and check the parameters and the token
 * header that were sent. Only the logout test subscribes this instance to EventBus, collecting
 * UserInfo events in a list. The After hook removes that subscription and clears the WeChat
 * account set for linking, so neither carries into the next test. Confirmation dialogs are reached
 * through ShadowDialog's latest dialog.
 */
package com.lc.cardspace.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AboutUsActivity;
import com.lc.cardspace.activity.AccountAssociationActivity;
import com.lc.cardspace.activity.ChangePayPswActivity;
import com.lc.cardspace.activity.FeedBackActivity;
import com.lc.cardspace.activity.ForgetPayPswActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.SecurityActivity;
import com.lc.cardspace.activity.SetPayPswActivity;
import com.lc.cardspace.activity.SetPswActivity;
import com.lc.cardspace.activity.SettingActivity;
import com.lc.cardspace.activity.ShopIdentificationActivity;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.eventbus.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the screens behind it: cache, logout, about us, feedback, account
 * security with the login and pay passwords (also from the pay keypad) and the WeChat association.
 */
public class SettingTest extends AppTest {

    /**
     * Profile reply for setting/index. The settings screen shows the username after 用户名:, and the
     * first test waits for that line.
     */
    static final String PROFILE = "{\"code\":0,\"message\":\"ok\",\"result\":{\"avatar\":\"\",\"nickname\":\"小明\","
            + "\"username\":\"xm2024\"}}";
    static final String OK = "{\"code\":0,\"message\":\"操作成功\"}";

    /**
     * Filled by onUser while the test is registered; the logout test expects exactly one event
     * here.
     */
    private final List<UserInfo> events = new ArrayList<>();

    /**
     * Runs after each test. The isRegistered guard is needed because only the logout test
     * registers with EventBus.
     */
    @After
    public void forget() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Setting every field to null removes the account installed by the linking test, so later
        // tests see no signed-in WeChat account.
        Platform.setAccount(Wechat.NAME, null, null, null, null, null);
    }

    @Subscribe
    public void onUser(UserInfo info) {
        events.add(info);
    }

    @Test
    public void settingsShowTheMemberAndTheCache() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        SettingActivity setting = start(SettingActivity.class);
        // The profile arrives asynchronously, so the test polls for the username line before
        // checking the nickname.
        until("the profile", () -> shown(setting).contains("用户名:xm2024"));
        assertTrue(shown(setting).contains("小明"));
        assertEquals("tk7", server.last("setting/index").header("token"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        loggedIn("tk7");
        // A 4096-byte file in the cache directory makes the shown size nonzero before the cache is
        // cleared.
        File cached = new File(app().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        server.answer("setting/index", PROFILE);
        SettingActivity setting = start(SettingActivity.class);
        // The size label is the third child of the clear row; it reads 0K once the cache is empty.
        TextView size = (TextView) ((RelativeLayout) setting.findViewById(R.id.setting_clear)).getChildAt(2);
        assertFalse("0K".contentEquals(size.getText()));

        tap(setting.findViewById(R.id.setting_clear));
        // Confirming in the dialog clears the cache without a network round trip, so the file, the
        // label and the toast are checked with no wait.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm2_confirm));
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());
        assertEquals("已清除缓存", toast());
    }

    @Test
    public void loggingOutForgetsTheMemberAndTellsTheOtherScreens() throws Exception {
        loggedIn("tk7");
        // A phone and a distribution id of 12 are stored so the test can show that logout clears
        // them, with the id reset to 0 rather than emptied.
        BaseApplication.BasePreferences.savePhone("13900001111");
        BaseApplication.BasePreferences.saveDistributionId("12");
        server.answer("setting/index", PROFILE);
        SettingActivity setting = start(SettingActivity.class);
        // Registering only after the screen has started means only events from the logout tap are
        // counted.
        EventBus.getDefault().register(this);

        tap(setting.findViewById(R.id.setting_quit));
        // affirm_iv_bg confirms the logout dialog, while affirm_cancel in the next test dismisses
        // it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_iv_bg));
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertEquals("", BaseApplication.BasePreferences.readUid());
        assertEquals("", BaseApplication.BasePreferences.getPhone());
        assertEquals("0", BaseApplication.BasePreferences.getDistributionId());
        assertEquals(1, events.size());
        // The single event carries state 8 and an empty token, which subscribers on other screens
        // receive when the member logs out.
        assertEquals(8, events.get(0).state);
        assertEquals("", events.get(0).token);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void cancellingTheLogoutKeepsTheMember() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_quit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_cancel));
        assertEquals("tk7", BaseApplication.BasePreferences.getToken());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFirst() throws Exception {
        // No token is stored, so tapping a row that needs a member opens the login screen instead
        // of its target.
        server.answer("setting/index", PROFILE);
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_feedback));
        assertNotNull(started(LoginActivity.class));
        assertFalse(startedNow(FeedBackActivity.class));
    }

    @Test
    public void theQualificationsRowOpensTheShopLicences() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_copyright));
        assertNotNull(started(ShopIdentificationActivity.class));
    }

    @Test
    public void aboutUsShowsAndDialsTheHotline() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        // The hotline comes from setting/hotline when about us opens. It is shown on screen and
        // also saved as the service number in preferences.
        server.answer("setting/hotline", "{\"code\":0,\"message\":\"ok\",\"result\":\"400-800-1234\"}");
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_aboutus));
        AboutUsActivity about = follow(AboutUsActivity.class);
        until("the hotline", () -> shown(about).contains("400-800-1234"));
        assertTrue(shown(about).contains("版本号 V1.0.0"));
        assertEquals("400-800-1234", BaseApplication.BasePreferences.getService());

        tap(about.findViewById(R.id.about_hotline));
        // Tapping the hotline opens the dialer with the number as a tel: URI instead of placing
        // the call.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        server.answer("setting/feedback", "{\"code\":0,\"message\":\"感谢您的反馈\"}");
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_feedback));
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        type(feedback, R.id.feedback_content, "希望增加夜间模式");
        // The counter counts characters typed against a 200 limit: the eight-character text gives
        // 8/200.
        assertTrue(shown(feedback).contains("8/200"));
        tap(feedback.findViewById(R.id.feedback_submit));

        // Success closes the feedback screen and shows the reply's message, so the test polls for
        // finishing before checking the request.
        until("the thanks", () -> feedback.isFinishing());
        assertEquals("希望增加夜间模式", server.last("setting/feedback").param("content"));
        assertEquals("tk7", server.last("setting/feedback").header("token"));
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        loggedIn("tk7");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        tap(feedback.findViewById(R.id.feedback_submit));
        // As on the code screen, the empty-content toast reuses the field's hint.
        assertEquals(((EditText) feedback.findViewById(R.id.feedback_content)).getHint().toString(), toast());
        settle();
        assertTrue(server.requests("setting/feedback").isEmpty());
    }

    @Test
    public void securityChangesTheLoginPassword() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        // password_state 1 and pay_state 0 make the login row offer 修改 and the pay row show 未设置.
        // The waited-for text lists them in that order, joined by bars.
        server.answer("setting/safety", "{\"code\":0,\"message\":\"ok\",\"result\":{\"password_state\":\"1\",\"pay_state\":\"0\"}}");
        server.answer("setting/update_password", "{\"code\":0,\"message\":\"修改成功\"}");
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_security));
        SecurityActivity security = follow(SecurityActivity.class);
        until("the states", () -> shown(security).contains("登录密码|修改|支付密码|未设置"));

        // With a login password already set, the row opens SetPswActivity in change mode, which
        // asks for the old password.
        tap(security.findViewById(R.id.security_login_psw));
        SetPswActivity change = follow(SetPswActivity.class);
        assertTrue(shown(change).contains("修改登录密码"));
        type(change, R.id.setpsw_old, "oldpass1");
        type(change, R.id.setpsw_new, "newpass1");
        type(change, R.id.setpsw_confirm, "newpass1");
        tap(change.findViewById(R.id.setpsw_submit));

        until("the change", () -> change.isFinishing());
        assertEquals("oldpass1", server.last("setting/update_password").param("old_password"));
        assertEquals("newpass1", server.last("setting/update_password").param("password"));
        assertEquals("tk7", server.last("setting/update_password").header("token"));
    }

    @Test
    public void withoutALoginPasswordSecuritySetsOne() throws Exception {
        loggedIn("tk7");
        // The states are reversed: no login password, pay password set. The login row now reads
        // 未设置 and opens the screen in set mode, which needs no old password.
        server.answer("setting/safety", "{\"code\":0,\"message\":\"ok\",\"result\":{\"password_state\":\"0\",\"pay_state\":\"1\"}}");
        server.answer("setting/set_password", "{\"code\":0,\"message\":\"设置成功\"}");
        SecurityActivity security = start(SecurityActivity.class);
        until("the states", () -> shown(security).contains("未设置|支付密码|修改"));
        tap(security.findViewById(R.id.security_login_psw));
        SetPswActivity set = follow(SetPswActivity.class);
        assertTrue(shown(set).contains("设置登录密码"));
        type(set, R.id.setpsw_new, "first123");
        type(set, R.id.setpsw_confirm, "first123");
        tap(set.findViewById(R.id.setpsw_submit));
        until("the password set", () -> set.isFinishing());
        assertEquals("first123", server.last("setting/set_password").param("password"));
    }

    @Test
    public void changingTheLoginPasswordNeedsTheOldOne() throws Exception {
        loggedIn("tk7");
        // status 1 selects change mode directly, so the old-password field is required; leaving it
        // empty shows its hint as a toast and sends nothing.
        SetPswActivity change = start(SetPswActivity.class, new Intent(app(), SetPswActivity.class).putExtra("status", "1"));
        type(change, R.id.setpsw_new, "newpass1");
        type(change, R.id.setpsw_confirm, "newpass1");
        tap(change.findViewById(R.id.setpsw_submit));
        assertEquals(((EditText) change.findViewById(R.id.setpsw_old)).getHint().toString(), toast());
        settle();
        assertTrue(server.requests("setting/update_password").isEmpty());
    }

    @Test
    public void securityRowsWaitForTheStates() throws Exception {
        loggedIn("tk7");
        // A failed states request leaves the rows without their states. After the request has gone
        // out and queued work has settled, a tap on the pay row launches nothing.
        server.fail("setting/safety");
        SecurityActivity security = start(SecurityActivity.class);
        server.await("setting/safety", 5000);
        settle();
        tap(security.findViewById(R.id.security_pay_psw));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void securitySetsTheMissingPayPassword() throws Exception {
        loggedIn("tk7");
        server.answer("setting/safety", "{\"code\":0,\"message\":\"ok\",\"result\":{\"password_state\":\"1\",\"pay_state\":\"0\"}}");
        server.answer("setting/set_pay_password", "{\"code\":0,\"message\":\"设置成功\"}");
        SecurityActivity security = start(SecurityActivity.class);
        until("the states", () -> shown(security).contains("支付密码|未设置"));
        tap(security.findViewById(R.id.security_pay_psw));
        SetPayPswActivity set = follow(SetPayPswActivity.class);
        // 135790 is six digits, the length the pay-password check requires;
        // aPayPasswordMustHaveSixDigitsTwice shows both failing cases.
        type(set, R.id.paypsw_new, "135790");
        type(set, R.id.paypsw_confirm, "135790");
        tap(set.findViewById(R.id.paypsw_submit));
        until("the pay password set", () -> set.isFinishing());
        assertEquals("135790", server.last("setting/set_pay_password").param("pay_password"));
        assertEquals("tk7", server.last("setting/set_pay_password").header("token"));
    }

    @Test
    public void aPayPasswordMustHaveSixDigitsTwice() throws Exception {
        loggedIn("tk7");
        SetPayPswActivity set = start(SetPayPswActivity.class);
        // Four digits fail the length check first. The second attempt has the right length but
        // differing confirmations, and neither attempt sends a request.
        type(set, R.id.paypsw_new, "1357");
        type(set, R.id.paypsw_confirm, "1357");
        tap(set.findViewById(R.id.paypsw_submit));
        assertEquals("请输入6位数字支付密码", toast());
        type(set, R.id.paypsw_new, "135790");
        type(set, R.id.paypsw_confirm, "135791");
        tap(set.findViewById(R.id.paypsw_submit));
        assertEquals("两次输入的密码不一致", toast());
        settle();
        assertTrue(server.requests("setting/set_pay_password").isEmpty());
    }

    @Test
    public void theKeypadWithoutAPayPasswordOffersToSetOne() throws Exception {
        loggedIn("tk7");
        // With pay_pass 0, the change button is relabelled 设置密码 and the forgot link refuses with a
        // toast instead of opening the reset screen.
        KeyboardDialog keypad = keypad("0");
        assertEquals("设置密码", ((TextView) keypad.findViewById(R.id.keyword_changepsw)).getText().toString());
        tap(keypad.findViewById(R.id.keyword_forgetpsw));
        assertEquals("您还没有设置支付密码,请先设置支付密码", toast());
        assertFalse(startedNow(ForgetPayPswActivity.class));

        // A fresh keypad is shown so the test can check that this keypad is dismissed once its
        // change button opens the set screen.
        keypad = keypad("0");
        tap(keypad.findViewById(R.id.keyword_changepsw));
        assertNotNull(started(SetPayPswActivity.class));
        assertFalse(keypad.isShowing());
    }

    @Test
    public void theKeypadChangesThePayPassword() throws Exception {
        loggedIn("tk7");
        server.answer("setting/update_pay_password", "{\"code\":0,\"message\":\"修改成功\"}");
        // pay_pass 1 labels the button 修改密码 and opens ChangePayPswActivity, which sends the old
        // and new passwords to update_pay_password.
        KeyboardDialog keypad = keypad("1");
        assertEquals("修改密码", ((TextView) keypad.findViewById(R.id.keyword_changepsw)).getText().toString());
        tap(keypad.findViewById(R.id.keyword_changepsw));
        ChangePayPswActivity change = follow(ChangePayPswActivity.class);
        type(change, R.id.paypsw_old, "111111");
        type(change, R.id.paypsw_new, "222222");
        type(change, R.id.paypsw_confirm, "222222");
        tap(change.findViewById(R.id.paypsw_submit));
        until("the change", () -> change.isFinishing());
        assertEquals("111111", server.last("setting/update_pay_password").param("old_password"));
        assertEquals("222222", server.last("setting/update_pay_password").param("pay_password"));
    }

    @Test
    public void theKeypadResetsAForgottenPayPasswordWithACode() throws Exception {
        loggedIn("tk7");
        // The reset screen reads the phone from preferences, masks it as 139****1111, and requests
        // the code for it with type 1, the same type as the login-password reset.
        BaseApplication.BasePreferences.savePhone("13900001111");
        server.answer("sms/send", "{\"code\":0,\"message\":\"验证码已发送\"}");
        server.answer("setting/forget_pay_password", "{\"code\":0,\"message\":\"重置成功\"}");
        KeyboardDialog keypad = keypad("1");
        tap(keypad.findViewById(R.id.keyword_forgetpsw));
        ForgetPayPswActivity forget = follow(ForgetPayPswActivity.class);
        assertTrue(shown(forget).contains("验证码将发送至 139****1111"));
        tap(forget.findViewById(R.id.paypsw_get_code));
        until("the code sent", () -> "验证码已发送".equals(toast()));
        assertEquals("13900001111", server.last("sms/send").param("phone"));
        assertEquals("1", server.last("sms/send").param("type"));

        type(forget, R.id.paypsw_code, "5678");
        type(forget, R.id.paypsw_new, "246802");
        type(forget, R.id.paypsw_confirm, "246802");
        tap(forget.findViewById(R.id.paypsw_submit));
        until("the reset", () -> forget.isFinishing());
        assertEquals("13900001111", server.last("setting/forget_pay_password").param("phone"));
        assertEquals("5678", server.last("setting/forget_pay_password").param("code"));
        assertEquals("246802", server.last("setting/forget_pay_password").param("pay_password"));
    }

    @Test
    public void aLinkedWeChatIsUnlinkedAfterConfirmation() throws Exception {
        loggedIn("tk7");
        server.answer("setting/index", PROFILE);
        // A code of 0 from judge_binding_wechat shows the account as linked, 已关联; the code-1
        // replies in the next tests show 未关联.
        server.answer("applet_my/judge_binding_wechat", "{\"code\":0,\"message\":\"已绑定\"}");
        server.answer("applet_my/relieve_binding_wechat", "{\"code\":0,\"message\":\"解除成功\"}");
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.setting_connect));
        AccountAssociationActivity association = follow(AccountAssociationActivity.class);
        TextView state = association.findViewById(R.id.association_wechat_state);
        until("the link state", () -> "已关联".contentEquals(state.getText()));

        tap(association.findViewById(R.id.association_wechat));
        // Unlinking waits for confirmation in the dialog, and the state flips to 未关联 only after
        // the relieve request is answered.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_iv_bg));
        until("the unlink", () -> "未关联".contentEquals(state.getText()));
        assertEquals("tk7", server.last("applet_my/relieve_binding_wechat").header("token"));
    }

    @Test
    public void anUnlinkedWeChatIsLinkedWithItsSignIn() throws Exception {
        loggedIn("tk7");
        // Installing a package under WeChat's package name makes the app treat WeChat as
        // installed. Without it, linkingNeedsWeChatInstalled gets a toast and no binding request.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
        // The account set on the ShareSDK WeChat platform supplies the ids sent on binding: open7
        // as open_id and union7 as unionid.
        Platform.setAccount(Wechat.NAME, "open7", "wxtoken", "小明", null, "union7");
        server.answer("applet_my/judge_binding_wechat", "{\"code\":1,\"message\":\"未绑定\"}");
        server.answer("applet_my/binding_wechat", "{\"code\":0,\"message\":\"绑定成功\"}");
        AccountAssociationActivity association = start(AccountAssociationActivity.class);
        TextView state = association.findViewById(R.id.association_wechat_state);
        until("the link state", () -> "未关联".contentEquals(state.getText()));

        tap(association.findViewById(R.id.association_wechat));
        until("the link", () -> "已关联".contentEquals(state.getText()));
        assertEquals("open7", server.last("applet_my/binding_wechat").param("open_id"));
        assertEquals("union7", server.last("applet_my/binding_wechat").param("unionid"));
    }

    @Test
    public void linkingNeedsWeChatInstalled() throws Exception {
        loggedIn("tk7");
        server.answer("applet_my/judge_binding_wechat", "{\"code\":1,\"message\":\"未绑定\"}");
        AccountAssociationActivity association = start(AccountAssociationActivity.class);
        // Waits for the link-state request and lets it settle, so the tap is judged against the
        // unlinked state rather than a screen still loading.
        server.await("applet_my/judge_binding_wechat", 5000);
        settle();
        tap(association.findViewById(R.id.association_wechat));
        assertEquals("请先安装微信", toast());
        assertTrue(server.requests("applet_my/binding_wechat").isEmpty());
    }

    /** The pay keypad as the cashier screens open it (pay_pass "0": no pay password yet). */
    private static KeyboardDialog keypad(String payPass) {
        // The keypad is shown over a bare activity, so only the effects of its own buttons are
        // observed.
        Activity cashier = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardDialog keypad = new KeyboardDialog(cashier, payPass, "1", "12.50", "0", "1");
        // An empty listener is attached before showing; these tests only tap the keypad's change
        // and forgot links and never finish an input.
        keypad.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String number) {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        });
        keypad.show();
        return keypad;
    }

    /**
     * Sets the text directly. setText still fires the field's text watchers, which the feedback
     * counter check relies on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
