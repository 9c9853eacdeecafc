/*
 * Checks the three ways to log in: account and password, phone and SMS code, and WeChat followed
 * by binding a phone when the account has none. Each test opens the login screen the way a screen
 * needing a member does, with a callback that records the token into loggedInWith. UserInfo events
 * posted on the default EventBus are collected in events through onUser. A successful login is
 * expected to store the token and member in the preferences and to merge the guest cart under the
 * new member and token. Refusals and client-side checks must leave the token empty and send no
 * further request.
 */
package com.lc.cardspace.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.ThreeBoundActivity;
import com.lc.cardspace.eventbus.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with account and password, with phone and SMS code, and with WeChat (then
 * binding a phone): the token and member are stored and the guest cart is merged.
 */
public class LoginTest extends AppTest {

    /**
     * The body holds no token. Tests pass it as the extra token pair to server.answer, so a stored
     * token can only have come from that pair.
     */
    static final String MEMBER = "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"21\","
            + "\"phone\":\"13900001111\",\"nickname\":\"阿花\",\"avatar\":\"\"}}";
    static final String OK = "{\"code\":0,\"message\":\"ok\"}";

    /**
     * Tokens handed to the login callback, in the order they arrive. An empty list means the
     * callback has not run yet.
     */
    private final List<String> loggedInWith = new ArrayList<>();
    private final List<UserInfo> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registration is per test instance and is undone in forget. Without that, instances from
        // earlier tests would stay on the shared default bus and keep collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void forget() {
        EventBus.getDefault().unregister(this);
        // Clears the WeChat account that some tests set, so the failure test that sets none really
        // starts without one.
        Platform.setAccount(Wechat.NAME, null, null, null, null, null);
    }

    @Subscribe
    public void onUser(UserInfo info) {
        events.add(info);
    }

    @Test
    public void accountAndPasswordLogInAndMergeTheGuestCart() throws Exception {
        server.answer("login/index", MEMBER, "token", "tk21");
        server.answer("merge_cart/combine", OK);
        LoginActivity login = openLogin();
        type(login, R.id.login_name_zh, "13900001111");
        type(login, R.id.login_name_password, "secret1");
        tap(login.findViewById(R.id.login_login));

        until("the login", () -> !loggedInWith.isEmpty());
        assertEquals("tk21", loggedInWith.get(0));
        assertEquals("13900001111", server.last("login/index").param("phone"));
        assertEquals("secret1", server.last("login/index").param("password"));
        // The cart merge is keyed by the member_id from the login body, names the guest by the
        // stored device UUID and is sent with the new token.
        assertEquals("21", server.last("merge_cart/combine").param("mid"));
        assertEquals(BaseApplication.BasePreferences.readUUID(), server.last("merge_cart/combine").param("identification"));
        assertEquals("tk21", server.last("merge_cart/combine").header("token"));
        assertEquals("tk21", BaseApplication.BasePreferences.getToken());
        assertEquals("21", BaseApplication.BasePreferences.readUid());
        assertEquals("阿花", BaseApplication.BasePreferences.readNickname());
        // The posted event carries state 2 and the new token.
        assertEquals(2, events.get(0).state);
        assertEquals("tk21", events.get(0).token);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedPasswordShowsTheMessageAndLogsNobodyIn() throws Exception {
        server.answer("login/index", "{\"code\":1,\"message\":\"账号或密码错误\"}");
        LoginActivity login = openLogin();
        type(login, R.id.login_name_zh, "13900001111");
        type(login, R.id.login_name_password, "wrong1");
        tap(login.findViewById(R.id.login_login));

        until("the message", () -> "账号或密码错误".equals(toast()));
        assertTrue(server.requests("merge_cart/combine").isEmpty());
        // The token stays an empty string after a refused login, which is also how the other tests
        // recognise a logged-out state.
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPasswordSendsNothing() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.login_name_zh, "13900001111");
        tap(login.findViewById(R.id.login_login));
        settle();
        // settle is needed before the check, because a request would only be sent once queued work
        // had run.
        assertTrue(server.requests("login/index").isEmpty());
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // The saved distribution id goes out as the superior parameter of the SMS login.
        BaseApplication.BasePreferences.saveDistributionId("0");
        server.answer("sms/send", "{\"code\":0,\"message\":\"验证码已发送\"}");
        server.answer("login/sms", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"22\","
                + "\"phone\":\"13900002222\",\"nickname\":\"阿草\",\"avatar\":\"\"}}", "token", "tk22");
        server.answer("merge_cart/combine", OK);
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_up_phone));
        type(login, R.id.login_phone_phone, "13900002222");
        tap(login.findViewById(R.id.login_phone_getver));
        until("the code sent", () -> "验证码已发送".equals(toast()));
        // The login code request carries type 9, while the binding screen's request below carries
        // 10.
        assertEquals("9", server.last("sms/send").param("type"));
        assertEquals("13900002222", server.last("sms/send").param("phone"));

        type(login, R.id.login_phone_ver, "123456");
        tap(login.findViewById(R.id.login_login));
        until("the login", () -> !loggedInWith.isEmpty());
        assertEquals("123456", server.last("login/sms").param("code"));
        assertEquals("0", server.last("login/sms").param("superior"));
        assertEquals("22", server.last("merge_cart/combine").param("mid"));
        assertEquals("tk22", server.last("merge_cart/combine").header("token"));
        assertEquals("tk22", BaseApplication.BasePreferences.getToken());
        assertEquals("13900002222", BaseApplication.BasePreferences.getPhone());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        server.answer("sms/send", "{\"code\":0,\"message\":\"验证码已发送\"}");
        server.answer("login/sms", "{\"code\":1,\"message\":\"验证码错误\"}");
        LoginActivity login = codeSentTo("13900002222");
        // A four-digit code passes the length check. So does the six-digit one above, while five
        // digits are refused below.
        type(login, R.id.login_phone_ver, "0000");
        tap(login.findViewById(R.id.login_login));

        until("the message", () -> "验证码错误".equals(toast()));
        assertTrue(server.requests("merge_cart/combine").isEmpty());
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneLoginWaitsForACode() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_up_phone));
        type(login, R.id.login_phone_phone, "13900002222");
        type(login, R.id.login_phone_ver, "1234");
        tap(login.findViewById(R.id.login_login));
        // The refusal is immediate, so no wait is needed before reading the toast.
        assertEquals("请先获取验证码", toast());
        settle();
        assertTrue(server.requests("login/sms").isEmpty());
    }

    /**
     * Only a send the server accepted unlocks the login. A refused send keeps the same gate as
     * never asking.
     */
    @Test
    public void aCodeRefusedByTheServerStillBlocksTheLogin() throws Exception {
        server.answer("sms/send", "{\"code\":1,\"message\":\"发送过于频繁\"}");
        LoginActivity login = codeSentTo("13900002222");
        assertEquals("发送过于频繁", toast());
        type(login, R.id.login_phone_ver, "1234");
        tap(login.findViewById(R.id.login_login));
        assertEquals("请先获取验证码", toast());
    }

    @Test
    public void aCodeOfFiveDigitsIsRefused() throws Exception {
        server.answer("sms/send", "{\"code\":0,\"message\":\"验证码已发送\"}");
        LoginActivity login = codeSentTo("13900002222");
        type(login, R.id.login_phone_ver, "12345");
        tap(login.findViewById(R.id.login_login));
        assertEquals("验证码位数有误", toast());
        settle();
        assertTrue(server.requests("login/sms").isEmpty());
    }

    @Test
    public void anInvalidPhoneGetsNoCode() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_up_phone));
        type(login, R.id.login_phone_phone, "12345");
        tap(login.findViewById(R.id.login_phone_getver));
        assertEquals("请输入正确的手机号", toast());
        settle();
        assertTrue(server.requests("sms/send").isEmpty());
    }

    @Test
    public void weChatWithoutAPhoneLeadsToBindingOne() throws Exception {
        weChatInstalled();
        // Arguments in order are open id, token, nickname, avatar and union id. The assertions
        // below show open_id and unionId each taken from its own argument.
        Platform.setAccount(Wechat.NAME, "open31", "wxtoken", "微信用户", "http://img/a.png", "union31");
        server.answer("applet_my/app_login", "{\"code\":0,\"message\":\"ok\",\"member\":{\"member_id\":\"31\","
                + "\"phone\":\"\",\"nickname\":\"微信用户\",\"avatar\":\"a.png\"}}", "token", "tk31");
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_login_wx));

        // An empty phone in the member data sends the user to the binding screen, passing the
        // member id, union id and token. The token is not stored yet.
        Intent bind = started(ThreeBoundActivity.class);
        assertEquals("open31", server.last("applet_my/app_login").param("open_id"));
        assertEquals("union31", server.last("applet_my/app_login").param("unionId"));
        assertEquals("微信用户", server.last("applet_my/app_login").param("nickname"));
        assertEquals("0", bind.getStringExtra("status"));
        assertEquals("union31", bind.getStringExtra("unionId"));
        assertEquals("31", bind.getStringExtra("member_id"));
        assertEquals("tk31", bind.getStringExtra("token"));
        assertEquals("", BaseApplication.BasePreferences.getToken());

        server.answer("sms/send", "{\"code\":0,\"message\":\"验证码已发送\"}");
        server.answer("applet_my/info", "{\"code\":0,\"message\":\"绑定成功\"}");
        server.answer("merge_cart/combine", OK);
        ThreeBoundActivity three = start(ThreeBoundActivity.class, bind);
        type(three, R.id.three_ed_phone, "13900003333");
        tap(three.findViewById(R.id.three_get_verification));
        until("the code sent", () -> "验证码已发送".equals(toast()));
        assertEquals("10", server.last("sms/send").param("type"));
        // The binding's code request sends the union id under wechat_open_id, not the open id.
        assertEquals("union31", server.last("sms/send").param("wechat_open_id"));

        type(three, R.id.three_ed_ma, "4321");
        tap(three.findViewById(R.id.three_gl));
        // The merge comes last in the binding flow, so once it has been sent the bind request can
        // be checked too.
        until("the merged cart", () -> server.last("merge_cart/combine") != null);
        assertEquals("13900003333", server.last("applet_my/info").param("phone"));
        assertEquals("4321", server.last("applet_my/info").param("code"));
        assertEquals("union31", server.last("applet_my/info").param("unionId"));
        assertEquals("tk31", server.last("applet_my/info").header("token"));
        assertEquals("31", server.last("merge_cart/combine").param("mid"));
        assertEquals("tk31", BaseApplication.BasePreferences.getToken());
        assertEquals("13900003333", BaseApplication.BasePreferences.getPhone());
        until("the login news", () -> !events.isEmpty());
        // The binding screen also posts the login event with the WeChat token.
        assertEquals("tk31", events.get(0).token);
    }

    @Test
    public void weChatWithABoundPhoneLogsInAtOnce() throws Exception {
        weChatInstalled();
        Platform.setAccount(Wechat.NAME, "open32", "wxtoken", "老李", null, "union32");
        server.answer("applet_my/app_login", "{\"code\":0,\"message\":\"ok\",\"member\":{\"member_id\":\"32\","
                + "\"phone\":\"13900004444\",\"nickname\":\"老李\",\"avatar\":\"\"}}", "token", "tk32");
        server.answer("merge_cart/combine", OK);
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_login_wx));

        until("the login", () -> !loggedInWith.isEmpty());
        assertEquals("tk32", loggedInWith.get(0));
        assertEquals("32", server.last("merge_cart/combine").param("mid"));
        assertEquals("13900004444", BaseApplication.BasePreferences.getPhone());
        // With a bound phone no other screen is started. The login screen itself was already taken
        // from the queue by follow.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void weChatSignInFailureIsShown() throws Exception {
        weChatInstalled();
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_login_wx));
        // No account is set here, so authorisation fails before any request to the server.
        until("the failure", () -> "授权失败".equals(toast()));
        assertTrue(server.requests("applet_my/app_login").isEmpty());
    }

    @Test
    public void weChatMustBeInstalled() throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_login_wx));
        // Without the WeChat package the login stops at once with a toast.
        assertEquals("请先安装微信", toast());
    }

    @Test
    public void bindingWaitsForACode() throws Exception {
        // These extras are the ones the WeChat login passes, so the screen is in the same state as
        // after that flow.
        ThreeBoundActivity three = start(ThreeBoundActivity.class, new Intent(app(), ThreeBoundActivity.class)
                .putExtra("status", "0").putExtra("unionId", "union31").putExtra("member_id", "31").putExtra("token", "tk31"));
        type(three, R.id.three_ed_phone, "13900003333");
        type(three, R.id.three_ed_ma, "4321");
        tap(three.findViewById(R.id.three_gl));
        assertEquals("请先获取验证码", toast());
        settle();
        assertTrue(server.requests("applet_my/info").isEmpty());
    }

    /** Opens the login screen as the screens that need a member do; the callback records the token. */
    private LoginActivity openLogin() throws Exception {
        android.app.Activity caller = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // 200 is handed to the login screen as given. Only the token callback is checked here.
        LoginActivity.CheckLoginStartActivity(caller, token -> loggedInWith.add(token), 200);
        return follow(LoginActivity.class);
    }

    private LoginActivity codeSentTo(String phone) throws Exception {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.login_up_phone));
        type(login, R.id.login_phone_phone, phone);
        tap(login.findViewById(R.id.login_phone_getver));
        // Waits for the send request itself, then for any toast, so callers can read the toast for
        // both an accepted and a refused send.
        server.await("sms/send", 5000);
        until("the answer", () -> toast() != null);
        return login;
    }

    private static void weChatInstalled() {
        // Registers a package under WeChat's package name, so the app's installed check finds it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
