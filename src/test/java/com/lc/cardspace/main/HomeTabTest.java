/*
 * Drives the home tab of MainActivity under Robolectric. Each test sets the reply for every
 * endpoint the screen calls, starts the activity, and waits with until for the asynchronous answer
 * to be applied. It then checks what is shown, which requests went out with which token and
 * parameters, and which activity was launched. The sections helper reads the RecyclerView's
 * DelegateAdapter to list the attached adapter classes in order, so a test can assert which home
 * sections were built. Two static values are reset around each test, the click time in Utils
 * before and the scanner's frame source after, because either would otherwise carry into the next
 * test.
 */
package com.lc.cardspace.main;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CarActivity;
import com.lc.cardspace.activity.CarmelDetailActivity;
import com.lc.cardspace.activity.CityChooseActivity;
import com.lc.cardspace.activity.DirectActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.lc.cardspace.activity.SearchActivity;
import com.lc.cardspace.deleadapter.home_multiple_old.HomeOneImageAdapter;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.deleadapter.home_single_common.HomeCardAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeDiscountAdapter;
import com.lc.cardspace.deleadapter.home_single_common.HomeSelectedAdapter;
import com.lc.cardspace.deleadapter.home_single_common.MyIntegralAdapter;
import com.lc.cardspace.deleadapter.home_single_common.SinglePassNewAdapter;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.permission.PermissionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's sections, city, cart and message badges, search and scan. */
public class HomeTabTest extends AppTest {

    /**
     * Minimal home reply: code 0, parameter px, empty set and info, and an unread count of 0. It
     * has no banner, theme, category, integral, popularity or shop keys, so only the sections
     * built without them appear (three, as optionalSectionsStayOutWhenTheAnswerHasNone asserts).
     */
    static final String HOME = "{\"code\":0,\"message\":\"ok\",\"data\":{\"parameter\":\"px\",\"set\":{},"
            + "\"info\":{},\"userInfo\":{\"information\":\"0\"}}}";

    @Before
    public void forgetEarlierTaps() throws Exception {
        // getDeclaredField finds the field whatever its access, and setAccessible lets it be
        // written. setLong with a null target works only because the field is static; on an
        // instance field it would throw NullPointerException.
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Writing -1 before every test means no click time from an earlier test can affect the
        // taps and presses of this one.
        last.setLong(null, -1);
    }

    @After
    public void noCamera() {
        // frameSource is static, so the supplier set by scanReadsTheCodeTheCameraSees would
        // otherwise remain for every later test.
        ScanQRCodeActivity.frameSource = null;
    }

    @Test
    public void theHomeAnswerFillsItsSections() throws Exception {
        // Token tk1 is stored first, so the home request is made as a member and carries that
        // token.
        loggedIn("tk1");
        // This reply sets every optional key: two banners, a theme, one category with one child,
        // 1250 points, one popular goods item and one shop.
        server.answer("index/index", "{\"code\":0,\"message\":\"ok\",\"data\":{\"parameter\":\"px\",\"set\":{},\"info\":{},"
                + "\"userInfo\":{\"information\":\"0\"},"
                + "\"banner\":[{\"adv_id\":\"1\",\"file\":\"b1.png\"},{\"adv_id\":\"2\",\"file\":\"b2.png\"}],"
                + "\"theme\":{\"adv_id\":\"3\",\"file\":\"t.png\"},"
                + "\"cat_list\":[{\"cat_name\":\"美食卡\",\"child\":[{\"id\":\"41\",\"cat_name\":\"火锅\"}]}],"
                + "\"integral\":{\"avatar\":\"\",\"pay_points\":\"1250\"},"
                + "\"popularity\":[{\"goods_id\":\"51\",\"goods_name\":\"人气礼盒\",\"max_price\":\"12\"}],"
                + "\"shoplist\":[{\"store_id\":\"61\",\"store_name\":\"街角咖啡\",\"score\":\"4.8\"}]}}");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        // The reply is applied asynchronously, so the test polls until all six sub-adapters are
        // attached before comparing their order.
        until("the sections", () -> sections(list).size() == 6);

        // Against the three sections of the minimal reply, the extra HomeOneImageAdapter,
        // HomeDiscountAdapter and HomeSelectedAdapter come from the optional keys this reply adds,
        // and all six keep this fixed order.
        assertEquals(Arrays.asList(SinglePassNewAdapter.class, HomeOneImageAdapter.class, HomeCardAdapter.class,
                MyIntegralAdapter.class, HomeDiscountAdapter.class, HomeSelectedAdapter.class), sections(list));
        // Handling the reply also stores the points and the parameter in preferences, not only on
        // screen.
        assertEquals("1250", BaseApplication.BasePreferences.getIntegral());
        assertEquals("px", BaseApplication.BasePreferences.getParamter());
        // The stored token goes out as a header and pattern is sent as 1.
        assertEquals("tk1", server.last("index/index").header("token"));
        assertEquals("1", server.last("index/index").param("pattern"));
    }

    @Test
    public void aShopWithOneCouponShowsItFolded() throws Exception {
        server.answer("index/index", "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
                + "\"userInfo\":{\"information\":\"0\"},\"shoplist\":[{\"store_id\":\"61\",\"store_name\":\"街角咖啡\","
                + "\"score\":\"4.8\",\"shop_coupon\":[{\"title\":\"满30减5\"}]}]}}");
        MainActivity main = start(MainActivity.class);
        // The shop name shows that the shop item exists; settle is called before the coupon title
        // is searched for inside it.
        until("the shop", () -> find(main.getWindow().getDecorView(), "街角咖啡") != null);
        settle();
        assertNotNull(find(main.getWindow().getDecorView(), "满30减5"));
    }

    @Test
    public void aCardOfTheHomeGridOpensItsProductsOrItsOnlyProduct() throws Exception {
        // One category with two cards: id 41 with types 1 and id 42 with types 2.
        server.answer("index/index", "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
                + "\"userInfo\":{\"information\":\"0\"},\"cat_list\":[{\"cat_name\":\"热门\",\"child\":["
                + "{\"id\":\"41\",\"cat_name\":\"话费\",\"types\":\"1\"},{\"id\":\"42\",\"cat_name\":\"视频会员\",\"types\":\"2\"}]}]}}");
        // Two api_list results for the first tap.
        server.answer("index/api_list", "{\"code\":0,\"result\":[{\"id\":5,\"title\":\"移动\"},{\"id\":6,\"title\":\"联通\"}]}");
        MainActivity main = start(MainActivity.class);
        until("the cards", () -> find(main.getWindow().getDecorView(), "视频会员") != null);
        AdapterView<?> grid = main.findViewById(R.id.home_card_grid);

        // Position 0 is card 41. After asking api_list with type 1 and getting two results, the
        // screen opens DirectActivity with the card's id and name as string extras.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        android.content.Intent list = started(DirectActivity.class);
        assertEquals("41", list.getStringExtra("id"));
        assertEquals("话费", list.getStringExtra("title"));
        assertEquals("1", server.last("index/api_list").param("type"));

        // The reply is changed to a single result before the second tap. Card 42 differs from card
        // 41 both in types and in getting one result, and it opens CarmelDetailActivity with the
        // result's id 7 as an int extra.
        server.answer("index/api_list", "{\"code\":0,\"result\":[{\"id\":7,\"title\":\"月卡\"}]}");
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(7, started(CarmelDetailActivity.class).getIntExtra("id", 0));
        assertEquals("42", server.last("index/api_list").param("cat_id"));
        assertEquals("2", server.last("index/api_list").param("type"));
    }

    @Test
    public void aCardWithoutAPictureShowsWithoutOne() throws Exception {
        StringBuilder cards = new StringBuilder();
        // Builds cards with ids 1 to 6 and names ending in 1 to 6, each with an empty img_array
        // string; no comma is written before the first entry.
        for (int i = 1; i <= 6; i++) {
            cards.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"cat_name\":\"卡").append(i)
                    .append("\",\"types\":\"1\",\"img_array\":\"\"}");
        }
        server.answer("index/index", "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
                + "\"userInfo\":{\"information\":\"0\"},\"cat_list\":[{\"cat_name\":\"热门\",\"child\":[" + cards + "]}]}}");
        MainActivity main = start(MainActivity.class);
        // The test passes once the sixth card's name is drawn, so an empty picture field must not
        // stop the grid from filling.
        until("the sixth card", () -> find(main.getWindow().getDecorView(), "卡6") != null);
    }

    @Test
    public void theCartShortcutOpensTheCart() throws Exception {
        server.answer("index/index", HOME);
        MainActivity main = start(MainActivity.class);
        View car = main.findViewById(R.id.home_car);
        // The cart shortcut must be shown on the home before it is tapped; the tap must then start
        // CarActivity.
        assertTrue(car.isShown());
        tap(car);
        assertNotNull(started(CarActivity.class));
    }

    @Test
    public void optionalSectionsStayOutWhenTheAnswerHasNone() throws Exception {
        server.answer("index/index", HOME);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        // Polls until any section is attached, then expects exactly these three in this order.
        until("the sections", () -> !sections(list).isEmpty());
        assertEquals(Arrays.asList(SinglePassNewAdapter.class, HomeCardAdapter.class, MyIntegralAdapter.class),
                sections(list));
        // The sections are drawn at the list's next layout.
        until("the guest's points section", () -> shown(main).contains("登录后查看我的积分"));
    }

    @Test
    public void aLoginReloadsTheHomeAndTheCartWithTheNewToken() throws Exception {
        server.answer("index/index", HOME);
        // As a guest, the cart count is asked from login_cart/number.
        server.answer("login_cart/number", "{\"code\":0,\"message\":\"ok\",\"result\":0}");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.home_recycler_view);
        until("the guest's home", () -> !sections(list).isEmpty());
        // The guest's cart count too, so that its late answer cannot hide the member's.
        answered();

        // Member replies: the home reports 2 unread and 30 points, and cart/number, the member's
        // count endpoint, reports 3.
        server.answer("index/index", "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
                + "\"userInfo\":{\"information\":\"2\"},\"integral\":{\"avatar\":\"\",\"pay_points\":\"30\"}}}");
        server.answer("cart/number", "{\"code\":0,\"message\":\"ok\",\"result\":3}");
        // The token is stored before the event is posted. The UserInfo event with state 2 and
        // token tk9 is what makes the home and the cart reload.
        loggedIn("tk9");
        UserInfo login = new UserInfo();
        login.state = 2;
        login.token = "tk9";
        EventBus.getDefault().post(login);

        TextView cart = main.findViewById(R.id.home_carnumber);
        // The badge must both read 3 and be visible, and the request that produced it carried the
        // new token.
        until("the member's cart", () -> "3".contentEquals(cart.getText()) && cart.getVisibility() == View.VISIBLE);
        assertEquals("tk9", server.last("cart/number").header("token"));
        // The pipes around 30 make it match only as a whole shown text, not as part of a longer
        // number such as 1250. The home request must also have used tk9.
        until("the member's points", () -> shown(main).contains("|30|"));
        assertEquals("tk9", server.last("index/index").header("token"));
    }

    @Test
    public void theBadgesShowTheCartCountAndTheUnreadMessages() throws Exception {
        loggedIn("tk1");
        server.answer("index/index", "{\"code\":0,\"message\":\"ok\",\"data\":{\"set\":{},\"info\":{},"
                + "\"userInfo\":{\"information\":\"4\"},\"integral\":{\"avatar\":\"\",\"pay_points\":\"0\"}}}");
        // A count of 120 is above what the badge displays, so it must read 99+. The unread count 4
        // is shown as is.
        server.answer("cart/number", "{\"code\":0,\"message\":\"ok\",\"result\":120}");
        MainActivity main = start(MainActivity.class);
        TextView unread = main.findViewById(R.id.msg_unread);
        TextView cart = main.findViewById(R.id.home_carnumber);
        // Polls until both badges are visible, since they come from two separate replies that may
        // arrive in either order.
        until("both badges", () -> unread.getVisibility() == View.VISIBLE && cart.getVisibility() == View.VISIBLE);
        assertEquals("4", unread.getText().toString());
        assertEquals("99+", cart.getText().toString());
        assertEquals("tk1", server.last("cart/number").header("token"));
    }

    @Test
    public void aGuestWithAnEmptyCartSeesNoBadges() throws Exception {
        server.answer("index/index", HOME);
        server.answer("login_cart/number", "{\"code\":0,\"message\":\"ok\",\"result\":0}");
        MainActivity main = start(MainActivity.class);
        // Waits for the count request, then lets its answer be handled, so a badge that appeared
        // late would still be caught by the checks below.
        server.await("login_cart/number", 5000);
        answered();
        // A guest is identified by the stored UUID in the identification parameter. Neither badge
        // is shown for a count of 0, and cart/number is never called.
        assertEquals(BaseApplication.BasePreferences.readUUID(), server.last("login_cart/number").param("identification"));
        assertEquals(View.GONE, main.findViewById(R.id.home_carnumber).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.msg_unread).getVisibility());
        assertTrue(server.requests("cart/number").isEmpty());
    }

    @Test
    public void aChosenCityBecomesTheTitle() throws Exception {
        server.answer("index/index", HOME);
        // area/index returns a hot list and a letter-indexed list; the test waits for a city from
        // the letter-indexed part.
        server.answer("area/index", "{\"code\":0,\"message\":\"ok\",\"result\":{\"hot\":[{\"area_name\":\"杭州市\"}],"
                + "\"list\":[{\"letter\":\"S\",\"city\":[{\"area_name\":\"苏州市\"}]}]}}");
        MainActivity main = start(MainActivity.class);
        // Pressing the city title launches CityChooseActivity, which follow returns as the running
        // chooser.
        press(main.findViewById(R.id.home_title_city));
        CityChooseActivity cities = follow(CityChooseActivity.class);
        until("the cities", () -> shown(cities).contains("苏州市"));

        // Tapping a city finishes the chooser. The name becomes the title on MainActivity and is
        // stored as the near city.
        tap(find(cities.getWindow().getDecorView(), "苏州市"));
        assertTrue(cities.isFinishing());
        assertEquals("苏州市", ((TextView) main.findViewById(R.id.tv_title_city_name)).getText().toString());
        assertEquals("苏州市", BaseApplication.BasePreferences.getNearCity());
    }

    @Test
    public void theStoredCityIsTheTitleFromTheStart() throws Exception {
        // The city is saved before the start and checked with no wait, so the title must be set
        // while the activity starts, not after any reply.
        BaseApplication.BasePreferences.saveNearCity("宁波市");
        server.answer("index/index", HOME);
        MainActivity main = start(MainActivity.class);
        assertEquals("宁波市", ((TextView) main.findViewById(R.id.tv_title_city_name)).getText().toString());
    }

    @Test
    public void searchOpensTheGoodsSearch() throws Exception {
        server.answer("index/index", HOME);
        MainActivity main = start(MainActivity.class);
        press(main.findViewById(R.id.home_title_search));
        // -1 as the default makes a missing type extra fail the check; the search must open with
        // type 0.
        assertEquals(0, started(SearchActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void scanReadsTheCodeTheCameraSees() throws Exception {
        // The camera permission is granted on the application shadow first, so the scan button
        // opens the scanner rather than the permission screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        server.answer("index/index", HOME);
        MainActivity main = start(MainActivity.class);
        press(main.findViewById(R.id.home_title_fkm));
        ScanQRCodeActivity scanner = follow(ScanQRCodeActivity.class);

        // A store's QR code, as the app draws it, in front of the camera.
        Bitmap code = Utils.createQRImage("https://shop.example/s/61", 300, 300);
        // The scanner decodes frames from this supplier. Here it always returns the same 300 by
        // 300 QR bitmap, made by the app's own Utils.createQRImage.
        ScanQRCodeActivity.frameSource = () -> code;
        // The decoded text must appear as the latest toast, and the scanner must then finish.
        until("the scanned text", () -> "https://shop.example/s/61".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scanWithoutTheCameraPermissionAsksForIt() throws Exception {
        server.answer("index/index", HOME);
        MainActivity main = start(MainActivity.class);
        press(main.findViewById(R.id.home_title_fkm));
        // Without the grant, PermissionsActivity is started instead, and startedNow confirms the
        // scanner is not.
        assertNotNull(started(PermissionsActivity.class));
        assertFalse(startedNow(ScanQRCodeActivity.class));
    }

    /**
     * Returns the class of each sub-adapter in the DelegateAdapter, in index order, so tests
     * compare both which sections exist and their order. An empty list means no home reply has
     * been applied yet. The cast assumes the RecyclerView's adapter is a DelegateAdapter.
     */
    private static List<Class<?>> sections(RecyclerView list) {
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        List<Class<?>> types = new ArrayList<>();
        for (int i = 0; i < adapter.getAdaptersCount(); i++) {
            types.add(adapter.findAdapterByIndex(i).getClass());
        }
        return types;
    }
}
