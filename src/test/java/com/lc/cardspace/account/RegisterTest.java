/*
 * Drives registration and the forgotten-login-password reset end to end under Robolectric, with
 * the test server's canned replies answering the app's API calls. Each test queues replies for the
 * paths it touches and opens a screen, either through the login screen or directly with the extras
 * that screen needs. It then fills fields, taps buttons, and waits for toasts or finishing screens
 * before checking the recorded requests and stored preferences. Registration calls sms/send,
 * register/tel and merge_cart/combine in turn; the reset calls sms/send, sms/checkCodeInvalid and
 * setting/forget_password across three screens. The refusal tests check that the next request is
 * never sent or the next screen never opens.
 */
package com.lc.cardspace.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ForgetPswActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.RegisterActivity;
import com.lc.cardspace.activity.SetPswActivity;
import com.lc.cardspace.activity.WriteverActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering from the login screen, and resetting a forgotten login password. */
public class RegisterTest extends AppTest {

    /**
     * Canned success reply for sms/send. codeSent waits for this message to appear as a toast, so
     * the text here and the text in codeSent must match.
     */
    static final String SENT = "{\"code\":0,\"message\":\"验证码已发送\"}";

    /**
     * Collects the tokens passed to the login callback that openLogin registers. It stays empty
     * until a login completes, which the registration test polls for.
     */
    private final List<String> loggedInWith = new ArrayList<>();

    @Test
    public void aNewAccountIsRegisteredAndLoggedIn() throws Exception {
        // A stored distribution id of 5 must reach register/tel as the superior parameter, and
        // must be reset to 0 once the login completes.
        BaseApplication.BasePreferences.saveDistributionId("5");
        server.answer("sms/send", SENT);
        // The trailing token/tk41 pair is the only place tk41 is supplied. It later surfaces as
        // the callback value, the merge_cart token header and the stored token.
        server.answer("register/tel", "{\"code\":0,\"message\":\"注册成功\",\"data\":{\"member_id\":\"41\","
                + "\"nickname\":\"新用户\",\"avatar\":\"\"}}", "token", "tk41");
        // After logging in, registration merges the cart, so this path needs an answer too. Its
        // mid must be the member_id 41 from the registration reply.
        server.answer("merge_cart/combine", "{\"code\":0,\"message\":\"ok\"}");
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_tv_fashRegister));
        RegisterActivity register = follow(RegisterActivity.class);

        codeSent(register, "13900005555");
        // Type 0 marks a code requested for registration; the reset flow below sends type 1 to the
        // same path.
        assertEquals("0", server.last("sms/send").param("type"));
        type(register, R.id.register_code, "8888");
        type(register, R.id.register_password, "abc123");
        tap(register.findViewById(R.id.register_submit));

        // The login callback fires only after the register and merge replies arrive
        // asynchronously, so the test polls rather than asserting at once.
        until("the login", () -> !loggedInWith.isEmpty());
        assertEquals("tk41", loggedInWith.get(0));
        ApiStandIn.Request sent = server.last("register/tel");
        assertEquals("13900005555", sent.param("phone"));
        assertEquals("8888", sent.param("code"));
        assertEquals("abc123", sent.param("password"));
        assertEquals("5", sent.param("superior"));
        assertEquals("41", server.last("merge_cart/combine").param("mid"));
        assertEquals("tk41", server.last("merge_cart/combine").header("token"));
        assertEquals("tk41", BaseApplication.BasePreferences.getToken());
        assertEquals("41", BaseApplication.BasePreferences.readUid());
        // Once the login has used it, the distribution id falls back to 0, as it also does on
        // logout.
        assertEquals("0", BaseApplication.BasePreferences.getDistributionId());
        // On success, both the register screen and the login screen that opened it close.
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeringWaitsForACode() throws Exception {
        // Started directly, so no code was ever requested, and the submit check must refuse before
        // any network call.
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.register_phone, "13900005555");
        type(register, R.id.register_code, "8888");
        type(register, R.id.register_password, "abc123");
        tap(register.findViewById(R.id.register_submit));
        assertEquals("请先获取验证码", toast());
        // Settling lets queued work run, so an empty request list means register/tel was never
        // sent, not merely not yet sent.
        settle();
        assertTrue(server.requests("register/tel").isEmpty());
    }

    @Test
    public void aShortPasswordIsRefused() throws Exception {
        server.answer("sms/send", SENT);
        RegisterActivity register = start(RegisterActivity.class);
        codeSent(register, "13900005555");
        type(register, R.id.register_code, "8888");
        // abc12 is five characters, one under the six-to-sixteen range named in the toast; abc123
        // in the other tests passes.
        type(register, R.id.register_password, "abc12");
        tap(register.findViewById(R.id.register_submit));
        assertEquals("请设置6-16位登录密码", toast());
        settle();
        assertTrue(server.requests("register/tel").isEmpty());
    }

    @Test
    public void aRefusedRegistrationShowsTheMessageAndLogsNobodyIn() throws Exception {
        server.answer("sms/send", SENT);
        // A reply code of 1 is a refusal, and its message becomes the toast.
        server.answer("register/tel", "{\"code\":1,\"message\":\"该手机号已注册\"}");
        RegisterActivity register = start(RegisterActivity.class);
        codeSent(register, "13900005555");
        type(register, R.id.register_code, "8888");
        type(register, R.id.register_password, "abc123");
        tap(register.findViewById(R.id.register_submit));

        until("the message", () -> "该手机号已注册".equals(toast()));
        assertTrue(server.requests("merge_cart/combine").isEmpty());
        // No token is stored and the register screen stays open, so the user can correct the
        // entry.
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithACheckedCode() throws Exception {
        server.answer("sms/send", SENT);
        server.answer("sms/checkCodeInvalid", "{\"code\":0,\"message\":\"验证成功\"}");
        server.answer("setting/forget_password", "{\"code\":0,\"message\":\"密码已重置\"}");
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_tv_forgetpasw));
        ForgetPswActivity forget = follow(ForgetPswActivity.class);
        type(forget, R.id.forget_phone, "13900006666");
        // Next sends the code itself (sms/send with type 1) before opening the code screen, as the
        // asserts after follow show.
        tap(forget.findViewById(R.id.forget_next));

        WriteverActivity writever = follow(WriteverActivity.class);
        assertEquals("1", server.last("sms/send").param("type"));
        assertEquals("13900006666", server.last("sms/send").param("phone"));
        // The phone is masked as its first three digits, four stars and its last four: 13900006666
        // becomes 139****6666.
        assertEquals("139****6666", ((TextView) writever.findViewById(R.id.writever_phone)).getText().toString());
        type(writever, R.id.writever_ed_ma, "2468");
        tap(writever.findViewById(R.id.writever_next));

        // The intent that WriteverActivity launched carries the phone and the checked code. The
        // test starts SetPswActivity with that same intent so both arrive as extras.
        Intent next = started(SetPswActivity.class);
        assertEquals("2468", server.last("sms/checkCodeInvalid").param("code"));
        assertEquals("1", server.last("sms/checkCodeInvalid").param("type"));
        assertEquals("13900006666", next.getStringExtra("phone"));
        assertEquals("2468", next.getStringExtra("code"));
        SetPswActivity setPsw = start(SetPswActivity.class, next);
        // Opened with phone and code extras, the screen titles itself for a reset, 重置登录密码.
        assertTrue(shown(setPsw).contains("重置登录密码"));
        type(setPsw, R.id.setpsw_new, "newpass1");
        type(setPsw, R.id.setpsw_confirm, "newpass1");
        tap(setPsw.findViewById(R.id.setpsw_submit));

        until("the reset", () -> setPsw.isFinishing());
        assertEquals("13900006666", server.last("setting/forget_password").param("phone"));
        assertEquals("2468", server.last("setting/forget_password").param("code"));
        assertEquals("newpass1", server.last("setting/forget_password").param("password"));
        assertEquals("密码已重置", toast());
        // A successful reset closes the code and forgot screens as well, leaving the login screen
        // open.
        assertTrue(writever.isFinishing());
        assertTrue(forget.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeGoesNoFurther() throws Exception {
        server.answer("sms/checkCodeInvalid", "{\"code\":1,\"message\":\"验证码错误\"}");
        WriteverActivity writever = start(WriteverActivity.class,
                new Intent(app(), WriteverActivity.class).putExtra("phone", "13900006666"));
        type(writever, R.id.writever_ed_ma, "1111");
        tap(writever.findViewById(R.id.writever_next));
        until("the message", () -> "验证码错误".equals(toast()));
        // startedNow checks for a launch without waiting, because a wrong code must stop on this
        // screen.
        assertFalse(startedNow(SetPswActivity.class));
    }

    @Test
    public void anEmptyCodeIsNotChecked() throws Exception {
        WriteverActivity writever = start(WriteverActivity.class,
                new Intent(app(), WriteverActivity.class).putExtra("phone", "13900006666"));
        tap(writever.findViewById(R.id.writever_next));
        // The toast for an empty code reuses the field's hint, so the test reads the hint instead
        // of hard-coding its text.
        assertEquals(((EditText) writever.findViewById(R.id.writever_ed_ma)).getHint().toString(), toast());
        settle();
        assertTrue(server.requests("sms/checkCodeInvalid").isEmpty());
    }

    @Test
    public void differentNewPasswordsAreRefused() throws Exception {
        // These are the same phone and code extras the reset flow passes on, so only the
        // mismatched passwords can cause the refusal.
        SetPswActivity setPsw = start(SetPswActivity.class, new Intent(app(), SetPswActivity.class)
                .putExtra("phone", "13900006666").putExtra("code", "2468"));
        type(setPsw, R.id.setpsw_new, "newpass1");
        type(setPsw, R.id.setpsw_confirm, "newpass2");
        tap(setPsw.findViewById(R.id.setpsw_submit));
        assertEquals("两次输入的密码不一致", toast());
        settle();
        assertTrue(server.requests("setting/forget_password").isEmpty());
    }

    @Test
    public void anUnknownPhoneGetsNoCodeScreen() throws Exception {
        // A refused sms/send on the forgot screen shows the server's message, and the code screen
        // does not open.
        server.answer("sms/send", "{\"code\":1,\"message\":\"该手机号未注册\"}");
        ForgetPswActivity forget = start(ForgetPswActivity.class);
        type(forget, R.id.forget_phone, "13900006666");
        tap(forget.findViewById(R.id.forget_next));
        until("the message", () -> "该手机号未注册".equals(toast()));
        assertFalse(startedNow(WriteverActivity.class));
    }

    /**
     * Opens the login screen the way app code does, through CheckLoginStartActivity from a plain
     * host activity, with a callback that records each token. It returns the LoginActivity that
     * this call started.
     */
    private LoginActivity openLogin() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.CheckLoginStartActivity(caller, token -> loggedInWith.add(token), 200);
        return follow(LoginActivity.class);
    }

    /**
     * Enters the phone, asks for a code and waits for the success toast from SENT. The
     * registration tests call this first, because submitting without a requested code is refused.
     */
    private void codeSent(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.register_phone, phone);
        tap(register.findViewById(R.id.register_get_code));
        until("the code sent", () -> "验证码已发送".equals(toast()));
    }

    /**
     * Sets the field's text directly; the screens read their fields when submit is tapped.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
