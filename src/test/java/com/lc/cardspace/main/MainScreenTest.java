/*
 * Drives MainActivity's bottom tabs and top shortcuts: switching among the home, shops, find and
 * mine fragments, the login detour taken by the find tab and the payment code, the new-version
 * dialog, and the driving route opened by a RouteEvent. Each test sets the endpoint replies,
 * starts the activity, and checks which fragment is added and not hidden, which texts are shown,
 * and which requests carried which token. The fragment and visible helpers look fragments up by
 * class in the support fragment manager. locate delivers a location fix straight to the listener
 * field of the application's LocationModular. Static state is reset around each test: the click
 * time before it, and the chat connection after it.
 */
package com.lc.cardspace.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.MemberActivity;
import com.lc.cardspace.activity.MemberInfomationActivity;
import com.lc.cardspace.dialog.NewVersonDialog;
import com.lc.cardspace.eventbus.RouteEvent;
import com.lc.cardspace.fragment.FriendFragment;
import com.lc.cardspace.fragment.MyFragment;
import com.lc.cardspace.fragment.ShopFragment;
import com.lc.cardspace.fragment.home_single_common.HomeFragmentSingleCommon;
import com.lc.cardspace.location.LocationModular;
import com.lc.cardspace.utils.Utils;
import com.lc.kefu.WebSocketManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs (the mine tab's level icon), the payment code, the update offer and the route to a shop. */
public class MainScreenTest extends AppTest {

    /**
     * Home reply without an integral block; tests using it wait for the guest's points prompt.
     */
    static final String HOME_GUEST = "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
            + "\"userInfo\":{\"information\":\"0\"}}}";
    /**
     * The same reply plus an integral block with 120 points, used whenever the user is, or
     * becomes, a member.
     */
    public static final String HOME_MEMBER = "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
            + "\"userInfo\":{\"information\":\"0\"},\"integral\":{\"avatar\":\"\",\"pay_points\":\"120\"}}}";
    /**
     * Reply for my/index. Its code is a string here. The encrypt block carries parameter p9, which
     * the mine tab stores. The phone must appear masked on screen, and there is a distribution_id
     * of 0 and one assistant entry.
     */
    public static final String MINE = "{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"encrypt\":{\"parameter\":\"p9\"},"
            + "\"distribution\":{\"distribution_id\":\"0\"},\"userInfo\":{\"nickname\":\"小明\","
            + "\"phone\":\"13812345678\",\"storename\":\"\",\"avatar\":\"\"},"
            + "\"assistant\":[{\"title\":\"商城订单\",\"key\":\"sunningOrder\",\"img\":\"\"}]}}";

    @Before
    public void forgetEarlierTaps() throws Exception {
        // The field is static, so setLong on a null target reaches it. Writing -1 keeps a click
        // time left by an earlier test from affecting this one.
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    /** A login starts the chat, which would go on trying to reach this test's stand-in. */
    @After
    public void stopTheChat() {
        WebSocketManager.getIntance().stop();
    }

    @Test
    public void tabsSwitchToTheSelectedShopsAndToMine() throws Exception {
        loggedIn("tk1");
        server.answer("index/index", HOME_MEMBER);
        server.answer("store/platform_classify", "{\"code\":0,\"result\":[{\"store_classify_id\":11,\"title\":\"美食\"},"
                + "{\"store_classify_id\":12,\"title\":\"酒店\"}]}");
        server.answer("store/nearby_list", "{\"code\":0,\"banner\":[],\"store_list\":{\"total\":1,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[{\"store_id\":3,\"store_name\":\"老王面馆\",\"score\":4.5,\"volume\":8,"
                + "\"integrals\":5,\"distance\":\"1.2\"}]}}");
        server.answer("my/index", MINE);
        MainActivity main = start(MainActivity.class);
        // Home is the fragment shown at start.
        assertTrue(visible(main, HomeFragmentSingleCommon.class));
        // The home's answer stores its own parameter: it must come before the member's.
        answered();

        // navigation2 is the shops tab. Its categories come from platform_classify, and the first
        // one, id 11, is sent as category with nearby_list.
        press(main.findViewById(R.id.navigation2));
        until("the stores", () -> shown(main).contains("老王面馆"));
        assertTrue(visible(main, ShopFragment.class));
        assertFalse(visible(main, HomeFragmentSingleCommon.class));
        // Both category titles appear next to each other in the joined shown text, in reply order.
        assertTrue(shown(main).contains("美食|酒店"));
        assertEquals("11", server.last("store/nearby_list").param("category"));

        // navigation4 is the mine tab, waited on until the masked phone appears.
        press(main.findViewById(R.id.navigation4));
        until("the member", () -> shown(main).contains("138****5678"));
        assertTrue(visible(main, MyFragment.class));
        assertFalse(visible(main, ShopFragment.class));
        assertTrue(shown(main).contains("小明"));
        assertEquals("tk1", server.last("my/index").header("token"));
        // Only p9 from my/index is expected here, because the home reply was fully handled before
        // this tab was opened.
        assertEquals("p9", BaseApplication.BasePreferences.getParamter());
        View level = main.findViewById(R.id.mine_level);
        // For a member the level icon is shown, and pressing it starts MemberActivity.
        assertTrue(level.isShown());
        press(level);
        assertNotNull(started(MemberActivity.class));

        press(main.findViewById(R.id.navigation1));
        // Going back to home must hide MyFragment rather than leave both showing.
        assertTrue(visible(main, HomeFragmentSingleCommon.class));
        assertFalse(visible(main, MyFragment.class));
    }

    @Test
    public void mineTabOffersALoggedOutUserToLogIn() throws Exception {
        server.answer("index/index", HOME_GUEST);
        server.answer("my/index", MINE);
        MainActivity main = start(MainActivity.class);
        press(main.findViewById(R.id.navigation4));
        // A guest sees the login entry. The masked phone and the level icon stay hidden, even
        // though a my/index reply is set.
        until("the sections", () -> shown(main).contains("登录/注册"));
        assertFalse(shown(main).contains("138****5678"));
        assertFalse(main.findViewById(R.id.mine_level).isShown());
    }

    @Test
    public void aGuestWhoLogsInSeesTheLevelIconInTheMineTab() throws Exception {
        server.answer("index/index", HOME_GUEST);
        server.answer("my/index", MINE);
        MainActivity main = start(MainActivity.class);
        press(main.findViewById(R.id.navigation4));
        until("the sections", () -> shown(main).contains("登录/注册"));
        // clickable finds the clickable view holding the login entry's text; pressing it opens
        // LoginActivity.
        press(clickable(main, "登录/注册"));
        LoginActivity login = follow(LoginActivity.class);

        // Member 21 logs in, and tk21 comes back as the token header. Replies for
        // merge_cart/combine and a member home are set too, for the requests that follow the
        // login.
        server.answer("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"21\"}}", "token", "tk21");
        server.answer("merge_cart/combine", "{\"code\":0,\"message\":\"ok\"}");
        server.answer("index/index", HOME_MEMBER);
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13900001111");
        ((EditText) login.findViewById(R.id.login_name_password)).setText("secret1");
        tap(login.findViewById(R.id.login_login));
        // Waits until the login screen finishes and its replies are handled before the tabs are
        // used again.
        until("the login", () -> login.isFinishing());
        answered();

        press(main.findViewById(R.id.navigation1));
        // The mine tab is left and opened again before the level icon is checked; the masked phone
        // shows the member data arrived.
        press(main.findViewById(R.id.navigation4));
        until("the member", () -> shown(main).contains("138****5678"));
        assertTrue(main.findViewById(R.id.mine_level).isShown());
    }

    @Test
    public void anotherCategoryOrSortReloadsTheStores() throws Exception {
        server.answer("index/index", HOME_GUEST);
        server.answer("store/platform_classify", "{\"code\":0,\"result\":[{\"store_classify_id\":11,\"title\":\"美食\"},"
                + "{\"store_classify_id\":12,\"title\":\"酒店\"}]}");
        server.answer("store/nearby_list", "{\"code\":0,\"banner\":[],\"store_list\":{\"total\":0,\"per_page\":10,"
                + "\"current_page\":1,\"data\":[]}}");
        MainActivity main = start(MainActivity.class);
        press(main.findViewById(R.id.navigation2));
        server.await("store/nearby_list", 5000);
        // An empty store list shows the iv_no image.
        until("the empty list", () -> main.findViewById(R.id.iv_no).getVisibility() == View.VISIBLE);

        TabLayout tabs = main.findViewById(R.id.tb_title);
        // Selecting the second category tab sends a second nearby_list, with category 12.
        tabs.getTabAt(1).select();
        until("the second category", () -> server.requests("store/nearby_list").size() == 2);
        assertEquals("12", server.last("store/nearby_list").param("category"));

        // rl_sell switches the sort to sales. The third request has sales_volume 1 and an empty
        // distance, and keeps category 12.
        tap(main.findViewById(R.id.rl_sell));
        until("the sales order", () -> server.requests("store/nearby_list").size() == 3);
        assertEquals("1", server.last("store/nearby_list").param("sales_volume"));
        assertEquals("", server.last("store/nearby_list").param("distance"));
        assertEquals("12", server.last("store/nearby_list").param("category"));
    }

    @Test
    public void findTabAsksForLoginFirstThenOpens() throws Exception {
        server.answer("index/index", HOME_GUEST);
        MainActivity main = start(MainActivity.class);
        until("the guest's home", () -> shown(main).contains("登录后查看我的积分"));
        // For a guest, navigation3 opens LoginActivity. No FriendFragment is created, and home
        // stays visible.
        press(main.findViewById(R.id.navigation3));
        LoginActivity login = follow(LoginActivity.class);
        assertNull(fragment(main, FriendFragment.class));
        assertTrue(visible(main, HomeFragmentSingleCommon.class));

        server.answer("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"21\"}}", "token", "tk21");
        server.answer("merge_cart/combine", "{\"code\":0,\"message\":\"ok\"}");
        server.answer("index/index", HOME_MEMBER);
        server.answer("friend/index", "{\"code\":0,\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13900001111");
        ((EditText) login.findViewById(R.id.login_name_password)).setText("secret1");
        tap(login.findViewById(R.id.login_login));
        // After the login the find tab opens with no further press, and its first friend/index
        // request carries the new token.
        until("the find tab", () -> visible(main, FriendFragment.class));
        assertFalse(visible(main, HomeFragmentSingleCommon.class));
        assertEquals("tk21", server.await("friend/index", 5000).header("token"));
    }

    @Test
    public void findTabOpensAtOnceForAMember() throws Exception {
        loggedIn("tk1");
        server.answer("index/index", HOME_MEMBER);
        server.answer("friend/index", "{\"code\":0,\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        MainActivity main = start(MainActivity.class);
        // With a stored token, navigation3 switches at once, without going through login.
        press(main.findViewById(R.id.navigation3));
        assertTrue(visible(main, FriendFragment.class));
        assertFalse(visible(main, HomeFragmentSingleCommon.class));
    }

    @Test
    public void paymentCodeAsksForLoginThenOpensTheMemberCode() throws Exception {
        server.answer("index/index", HOME_GUEST);
        MainActivity main = start(MainActivity.class);
        until("the guest's home", () -> shown(main).contains("登录后查看我的积分"));
        press(main.findViewById(R.id.payment_code));
        LoginActivity login = follow(LoginActivity.class);

        server.answer("login/index", "{\"code\":0,\"message\":\"登录成功\",\"data\":{\"member_id\":\"21\","
                + "\"phone\":\"13900001111\",\"nickname\":\"阿花\",\"avatar\":\"\"}}", "token", "tk21");
        server.answer("merge_cart/combine", "{\"code\":0,\"message\":\"ok\"}");
        server.answer("index/index", HOME_MEMBER);
        ((EditText) login.findViewById(R.id.login_name_zh)).setText("13900001111");
        ((EditText) login.findViewById(R.id.login_name_password)).setText("secret1");
        // Tapping login must reach MemberInfomationActivity with no further tap, and the token
        // from the login reply's header is stored.
        tap(login.findViewById(R.id.login_login));

        assertNotNull(started(MemberInfomationActivity.class));
        assertEquals("tk21", BaseApplication.BasePreferences.getToken());
    }

    @Test
    public void paymentCodeOpensAtOnceForAMember() throws Exception {
        loggedIn("tk1");
        server.answer("index/index", HOME_MEMBER);
        MainActivity main = start(MainActivity.class);
        // A member goes straight to the member code.
        press(main.findViewById(R.id.payment_code));
        assertNotNull(started(MemberInfomationActivity.class));
    }

    @Test
    public void aNewerVersionIsOffered() throws Exception {
        server.answer("index/index", HOME_GUEST);
        // version_number 999 is treated as newer than the installed build, while 1 in
        // theInstalledVersionIsNotOffered is not. The dialog shows the display version with a v
        // prefix.
        server.answer("share/version_number", "{\"code\":0,\"result\":{\"version_number\":999,\"show_version_number\":\"2.1\"}}");
        start(MainActivity.class);
        until("the update offer", () -> ShadowDialog.getLatestDialog() instanceof NewVersonDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("v2.1", ((TextView) offer.findViewById(R.id.new_version_ver1)).getText().toString());

        // Tapping update closes the dialog and starts a view intent.
        tap(offer.findViewById(R.id.new_version_updata));
        assertFalse(offer.isShowing());
        Intent next;
        Intent market = null;
        // Drains every started intent from the queue and keeps the last ACTION_VIEW one, so other
        // launches, such as the home's, do not hide it.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                market = next;
            }
        }
        assertNotNull("no app page opened", market);
        // The view intent must point at the app's store page for this package.
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.lc.cardspace", market.getDataString());
    }

    @Test
    public void theInstalledVersionIsNotOffered() throws Exception {
        server.answer("index/index", HOME_GUEST);
        server.answer("share/version_number", "{\"code\":0,\"result\":{\"version_number\":1,\"show_version_number\":\"1.0.0\"}}");
        start(MainActivity.class);
        // Waits for the version request and its handling, so a dialog that appeared late would
        // still be caught.
        server.await("share/version_number", 5000);
        answered();
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVersonDialog);
    }

    @Test
    public void aRouteEventOpensTheDrivingRouteToTheShop() throws Exception {
        server.answer("index/index", HOME_GUEST);
        MainActivity main = start(MainActivity.class);
        // The navigation page singleton's mParams is cleared by reflection, so a non-null value
        // afterwards can only come from this test.
        Field params = AmapNaviPage.class.getDeclaredField("mParams");
        params.setAccessible(true);
        params.set(AmapNaviPage.getInstance(), null);

        // The event gives the shop's position, 31.25 and 121.5, as the destination. The start of
        // the route comes from the fix delivered next.
        EventBus.getDefault().post(new RouteEvent(0, 31.25, 121.5));
        locate(30.1, 120.2);

        AmapNaviParams route = (AmapNaviParams) params.get(AmapNaviPage.getInstance());
        assertNotNull("the route page was not asked for", route);
        assertEquals(31.25, route.getEnd().getCoordinate().latitude, 1e-9);
        assertEquals(121.5, route.getEnd().getCoordinate().longitude, 1e-9);
        assertEquals(30.1, route.getStart().getCoordinate().latitude, 1e-9);
        // The fix's latitude is also stored as a string in preferences.
        assertEquals("30.1", BaseApplication.BasePreferences.readLat());

        // The route is asked for once: a later fix does not open it again.
        params.set(AmapNaviPage.getInstance(), null);
        locate(30.3, 120.4);
        assertNull(params.get(AmapNaviPage.getInstance()));
    }

    /** The AMap location SDK reports a fix. */
    private static void locate(double lat, double lng) throws Exception {
        // Reads the listener field of the application's LocationModular by reflection and hands it
        // a gps fix directly. Idling the main looper then runs whatever that handling posted, so
        // the checks that follow see its effects.
        Field listener = LocationModular.class.getDeclaredField("listener");
        listener.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        ((AMapLocationListener) listener.get(BaseApplication.locationModular)).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the given class in the support fragment manager, or null
        // if none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        Fragment fragment = fragment(main, type);
        // Counts as visible only if it exists, is added and is not hidden, so a fragment that was
        // kept but hidden by a tab switch reads as not visible.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}
