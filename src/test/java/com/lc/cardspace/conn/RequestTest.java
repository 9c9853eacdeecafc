/*
 * Runs the app's request classes against the scripted server. Each test queues an answer, a
 * dropped connection or an error for a path, executes a request on the screen opened in setup and
 * records the callbacks with Calls. It then waits for onEnd and checks the recorded request
 * (method, params, token header, file parts), the callback order and the mapped result. The logout
 * cases also check the stored login fields, the login screen started and the UserInfo events; the
 * test class itself is registered on the default EventBus from setup to teardown to collect those
 * events.
 */
package com.lc.cardspace.conn;

import android.app.Dialog;
import android.content.Intent;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.InvoiceSuccessActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.dialog.LoadingDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.CarEmptyItem;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The request path of the app's three request bases: what goes out (fields, token header, file
 * parts), how answers come back (onSuccess with the parsed result, onFail then onEnd), the logout
 * on an expired session, the token the server hands out, and the loading dialog.
 */
public class RequestTest extends AppTest {

    /**
     * Gives the upload tests real files on disk, created per test and removed after it.
     */
    @Rule
    public final TemporaryFolder files = new TemporaryFolder();

    /**
     * The context every execute call runs against; one test finishes it to show that late answers
     * are dropped.
     */
    private InvoiceSuccessActivity screen;
    /**
     * UserInfo events posted while the test runs, filled by onEvent in posting order.
     */
    private final List<UserInfo> userEvents = new ArrayList<>();

    @Before
    public void openAScreen() throws Exception {
        screen = start(InvoiceSuccessActivity.class);
        // Registering needs at least one @Subscribe method on this class (onEvent); the default
        // bus outlives the test, hence the unregister in teardown.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo userInfo) {
        userEvents.add(userInfo);
    }

    @Test
    public void postSendsItsFieldsAndTheTokenAndHandsTheMappedAnswerToOnSuccess() throws Exception {
        loggedIn("tok-1");
        // The code comes as the string "0" here and as a number in other answers; the tests expect
        // both to count as success.
        server.answer("my/index", "{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"userInfo\":"
                + "{\"nickname\":\"小王\",\"pay_points\":\"120\"},\"orderStat\":[{\"title\":\"待付款\",\"count\":\"2\"}]}}");
        Calls<MineModle> calls = new Calls<>();
        new MyPost(calls).execute(screen, false);
        awaitEnd(calls);

        ApiStandIn.Request sent = server.last("my/index");
        assertEquals("POST", sent.method);
        // The test passes no member id, so the 7 must come from the login state stored by
        // loggedIn.
        assertEquals("7", sent.param("member_id"));
        assertEquals("android", sent.param("app_type"));
        assertEquals("tok-1", sent.header("token"));
        // On success the callbacks run in the order start, success, end, and the answer's message
        // reaches onSuccess as its toast.
        assertEquals(Arrays.asList("start", "success", "end"), calls.log);
        assertEquals("ok", calls.toast);
        assertEquals("小王", calls.result.data.userInfo.nickname);
        assertEquals("120", calls.result.data.userInfo.pay_points);
        assertEquals("2", calls.result.data.orderStat.get(0).count);
    }

    @Test
    public void profileFieldsTheServerLeavesEmptyShowAPlaceholder() throws Exception {
        loggedIn("tok-1");
        server.answer("my/info", "{\"code\":0,\"message\":\"ok\",\"result\":{\"nickname\":\"小王\","
                + "\"sex\":\"1\",\"birthday\":\"\",\"area\":null,\"desc\":\"爱购物\"}}");
        Calls<GetInfomationPost.Info> calls = new Calls<>();
        new GetInfomationPost(calls).execute(screen, false);
        awaitEnd(calls);

        assertEquals("tok-1", server.last("my/info").header("token"));
        assertEquals("小王", calls.result.nickname);
        assertEquals("暂无数据", calls.result.birthday);
        assertEquals("暂无数据", calls.result.area);
        assertEquals("暂无数据", calls.result.card_id);
        assertEquals("爱购物", calls.result.desc);
    }

    @Test
    public void getSendsTheTokenAndReadsTheVersion() throws Exception {
        loggedIn("tok-2");
        server.answer("share/version_number", "{\"code\":0,\"result\":{\"version_number\":12,\"show_version_number\":\"1.2\"}}");
        Calls<UpdataGet.Info> calls = new Calls<>();
        new UpdataGet(calls).execute(screen, false);
        awaitEnd(calls);

        ApiStandIn.Request sent = server.last("share/version_number");
        assertEquals("GET", sent.method);
        assertEquals("tok-2", sent.header("token"));
        // The answer's version_number, 12, lands in the Info field named result.
        assertEquals(12, calls.result.result);
        assertEquals("1.2", calls.result.show_version_number);
    }

    @Test
    public void cartFormSendsTheShopAndSumsTheGoods() throws Exception {
        loggedIn("tok-3");
        server.answer("cart/index", "{\"code\":0,\"message\":\"ok\",\"result\":[{\"store_id\":\"5\",\"store_name\":\"一号店\","
                + "\"list\":[{\"cart_id\":\"31\",\"goods_name\":\"茶杯\",\"price\":\"2.5\",\"select_integral\":\"10\",\"number\":3},"
                + "{\"cart_id\":\"32\",\"goods_name\":\"茶壶\",\"price\":\"20\",\"select_integral\":\"0\",\"number\":1}]}]}");
        Calls<CarListPost.Info> calls = new Calls<>();
        CarListPost post = new CarListPost(calls);
        // The shop id is a public field read when the form is built, so it must be set before
        // execute.
        post.store_id = "5";
        post.execute(screen, false);
        awaitEnd(calls);

        ApiStandIn.Request sent = server.last("cart/index");
        assertTrue(sent.header("Content-Type").startsWith("multipart/form-data"));
        assertEquals("5", sent.param("store_id"));
        assertEquals("tok-3", sent.header("token"));
        // Traced: the count is 3 + 1 = 4, the price 2.5 x 3 + 20 x 1 = 27.5 and the points 10 x 3
        // + 0 x 1 = 30.
        assertEquals(4, calls.result.number);
        assertEquals(27.5f, calls.result.bottomPrice, 0.001f);
        assertEquals(30, calls.result.bottomIntegral);
        assertEquals(2, calls.result.goodList.size());
        CarGoodItem cup = (CarGoodItem) calls.result.goodList.get(0);
        assertEquals("茶杯", cup.title);
        // Each good takes the store_id of the shop whose list it came from.
        assertEquals("5", cup.store_id);
    }

    /**
     * No login here, and an empty result array still yields one empty-cart row with a count of 0.
     */
    @Test
    public void anEmptyCartShowsTheEmptyRow() throws Exception {
        server.answer("cart/index", "{\"code\":0,\"message\":\"ok\",\"result\":[]}");
        Calls<CarListPost.Info> calls = new Calls<>();
        new CarListPost(calls).execute(screen, false);
        awaitEnd(calls);

        assertEquals(1, calls.result.list.size());
        assertTrue(calls.result.list.get(0) instanceof CarEmptyItem);
        assertEquals(0, calls.result.number);
    }

    @Test
    public void avatarUploadSendsTheFileAsAPart() throws Exception {
        loggedIn("tok-4");
        File photo = files.newFile("avatar.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        server.answer("my/avatar", "{\"code\":0,\"message\":\"上传成功\",\"result\":\"http://img/a.jpg\"}");
        Calls<Info> calls = new Calls<>();
        ChangeAvatarPost post = new ChangeAvatarPost(calls);
        post.image = photo;
        // The type 0 and the path go in with execute; the path comes back as onSuccess's object,
        // checked below.
        post.execute(screen, 0, photo.getPath());
        awaitEnd(calls);

        ApiStandIn.Request sent = server.last("my/avatar");
        assertEquals(photo.getName(), sent.fileName("image"));
        assertEquals("tok-4", sent.header("token"));
        assertEquals("上传成功", calls.toast);
        assertEquals("http://img/a.jpg", calls.result.result);
        assertEquals(photo.getPath(), calls.object);
    }

    /**
     * Each picture goes out as a part named by its index in picArr, beside the fixed type field
     * "goods"; the answer's url maps to fileurl.
     */
    @Test
    public void picturesGoOutUnderTheirIndex() throws Exception {
        File first = files.newFile("p0.png");
        File second = files.newFile("p1.png");
        server.answer("image/app_upload", "{\"code\":0,\"message\":\"ok\",\"url\":\"a.png,b.png\"}");
        Calls<UploadPicPost.Info> calls = new Calls<>();
        UploadPicPost post = new UploadPicPost(calls);
        post.picArr.add(first);
        post.picArr.add(second);
        post.execute(screen, false);
        awaitEnd(calls);

        ApiStandIn.Request sent = server.last("image/app_upload");
        assertEquals(first.getName(), sent.fileName("0"));
        assertEquals(second.getName(), sent.fileName("1"));
        assertEquals("goods", sent.param("type"));
        assertEquals("a.png,b.png", calls.result.fileurl);
    }

    /**
     * A -200 code on a post clears the token, uid and nickname and opens the login screen with
     * status 1; the callbacks still run start, fail, end, with the server's message as the toast.
     */
    @Test
    public void code200LogsThePostUserOut() throws Exception {
        loggedIn("old");
        BaseApplication.BasePreferences.saveNickname("小王");
        server.answer("my/index", "{\"code\":-200,\"message\":\"请重新登录\"}");
        Calls<MineModle> calls = new Calls<>();
        new MyPost(calls).execute(screen, false);

        Intent login = started(LoginActivity.class);
        assertEquals(1, login.getIntExtra("status", 0));
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertEquals("", BaseApplication.BasePreferences.readUid());
        assertEquals("", BaseApplication.BasePreferences.readNickname());
        awaitEnd(calls);
        assertEquals(Arrays.asList("start", "fail", "end"), calls.log);
        assertEquals("请重新登录", calls.toast);
    }

    /**
     * The same logout follows -201 on a GET request, and the member id is cleared too.
     */
    @Test
    public void code201LogsTheGetUserOut() throws Exception {
        loggedIn("old");
        server.answer("share/version_number", "{\"code\":-201,\"message\":\"登录已过期\"}");
        Calls<UpdataGet.Info> calls = new Calls<>();
        new UpdataGet(calls).execute(screen, false);

        assertEquals(1, started(LoginActivity.class).getIntExtra("status", 0));
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertEquals("", BaseApplication.BasePreferences.readMemberId());
    }

    /**
     * A "500" token header logs out even though the body's code is 0; it posts one UserInfo with
     * state 0, and the next request goes out with an empty token.
     */
    @Test
    public void token500InTheAnswerLogsTheFormUserOutAndTellsTheScreens() throws Exception {
        loggedIn("old");
        server.answer("cart/index", "{\"code\":0,\"message\":\"ok\",\"result\":[]}", "token", "500");
        Calls<CarListPost.Info> calls = new Calls<>();
        CarListPost post = new CarListPost(calls);
        post.execute(screen, false);

        assertEquals(1, started(LoginActivity.class).getIntExtra("status", 0));
        assertEquals("", BaseApplication.BasePreferences.getToken());
        assertEquals(1, userEvents.size());
        assertEquals(0, userEvents.get(0).state);

        awaitEnd(calls);
        post.execute(screen, false);
        // Waits for the second cart request, so last() reads the one sent after the logout.
        server.await("cart/index", 2, 3000);
        assertEquals("", server.last("cart/index").header("token"));
    }

    @Test
    public void aNewTokenInTheAnswerIsStoredAndSentNextTime() throws Exception {
        loggedIn("old");
        // The answer's token header replaces the stored token, and the next request carries it.
        server.answer("my/index", "{\"code\":\"0\",\"message\":\"ok\",\"data\":{}}", "token", "fresh");
        Calls<MineModle> calls = new Calls<>();
        MyPost post = new MyPost(calls);
        post.execute(screen, false);
        awaitEnd(calls);

        assertEquals("fresh", BaseApplication.BasePreferences.getToken());
        // No screen was started, so a token refresh does not log the user out.
        assertNull(shadowNextStarted());
        post.execute(screen, false);
        server.await("my/index", 2, 3000);
        assertEquals("fresh", server.last("my/index").header("token"));
    }

    @Test
    public void aNullTokenInTheAnswerKeepsTheStoredOne() throws Exception {
        loggedIn("kept");
        // The literal text "null" in the token header is not stored; the stored token stays and
        // the success path runs.
        server.answer("my/index", "{\"code\":\"0\",\"message\":\"ok\",\"data\":{}}", "token", "null");
        Calls<MineModle> calls = new Calls<>();
        new MyPost(calls).execute(screen, false);
        awaitEnd(calls);

        assertEquals("kept", BaseApplication.BasePreferences.getToken());
        assertEquals(Arrays.asList("start", "success", "end"), calls.log);
    }

    @Test
    public void anAnswerAfterTheScreenClosedRunsNoCallback() throws Exception {
        server.answer("my/info", "{\"code\":0,\"result\":{}}");
        Calls<GetInfomationPost.Info> calls = new Calls<>();
        new GetInfomationPost(calls).execute(screen, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        screen.finish();
        // The dialog closing marks the answer as handled, and by then the finished screen has
        // received no success or end call.
        until("the answer to close the dialog", () -> !loading.isShowing());

        assertEquals(Arrays.asList("start"), calls.log);
    }

    @Test
    public void aDroppedConnectionEndsInOnFailThenOnEnd() throws Exception {
        // A dropped connection ends in fail then end, with no result set.
        server.drop("my/index");
        Calls<MineModle> calls = new Calls<>();
        new MyPost(calls).execute(screen, false);
        awaitEnd(calls);

        assertEquals(Arrays.asList("start", "fail", "end"), calls.log);
        assertNull(calls.result);
    }

    @Test
    public void aServerErrorEndsInOnFailThenOnEnd() throws Exception {
        loggedIn("tok");
        server.fail("share/version_number");
        Calls<UpdataGet.Info> calls = new Calls<>();
        new UpdataGet(calls).execute(screen, false);
        awaitEnd(calls);

        assertEquals(Arrays.asList("start", "fail", "end"), calls.log);
        // A server error leaves the stored token in place, unlike the logout codes.
        assertEquals("tok", BaseApplication.BasePreferences.getToken());
    }

    @Test
    public void theLoadingDialogShowsWhileARequestRunsAndClosesAfter() throws Exception {
        server.answer("my/info", "{\"code\":0,\"result\":{}}");
        Calls<GetInfomationPost.Info> calls = new Calls<>();
        // The true flag shows a LoadingDialog from the start of the request until its end.
        new GetInfomationPost(calls).execute(screen, true);

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        awaitEnd(calls);
        assertFalse(loading.isShowing());
    }

    @Test
    public void aRequestWithoutTheDialogFlagShowsNoDialog() throws Exception {
        server.answer("my/info", "{\"code\":0,\"result\":{}}");
        Calls<GetInfomationPost.Info> calls = new Calls<>();
        new GetInfomationPost(calls).execute(screen, false);

        // With the flag false, no dialog of any kind was created.
        assertNull(ShadowDialog.getLatestDialog());
        awaitEnd(calls);
    }

    /**
     * Polls until onEnd has been recorded, since the answer arrives off the test thread.
     */
    private void awaitEnd(Calls<?> calls) throws Exception {
        until("the request's end", () -> calls.log.contains("end"));
    }

    private static Intent shadowNextStarted() {
        // Returns null when no screen was started; Robolectric removes each intent it hands out
        // from its queue.
        return org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** Records the callbacks in order, with what they were given. */
    private static class Calls<T> extends AsyCallBack<T> {
        /**
         * Each callback appends its name here, so a test can assert the exact order.
         */
        final List<String> log = new ArrayList<>();
        /**
         * Stays null unless onSuccess runs.
         */
        T result;
        /**
         * The object given to execute, handed back by onSuccess.
         */
        Object object;
        /**
         * Set by onSuccess or onFail; onEnd's toast is not kept.
         */
        String toast;

        @Override
        public void onStart(int type) {
            log.add("start");
        }

        @Override
        public void onSuccess(String toast, int type, Object o, T t) {
            log.add("success");
            this.toast = toast;
            this.object = o;
            this.result = t;
        }

        @Override
        public void onFail(String toast, int type) {
            log.add("fail");
            this.toast = toast;
        }

        @Override
        public void onEnd(String toast, int type) {
            log.add("end");
        }
    }
}
