/*
 * Exercises the nearby-shop screens under Robolectric against the server inherited from AppTest.
 * Each test queues JSON answers per API path, opens a screen, taps through it, and then reads the
 * parameters of the last request to a path and the text on screen. The nearby tab is hosted by
 * building a MainActivity and adding a NearbyBusinessesFragment to its frame. Every controller
 * built that way is kept in a list and torn down after the test. Because reloads reuse one answer,
 * the tests tell them apart by the request count per path (1 for the first load, then 2 and 3),
 * waiting on that count before reading the last request.
 */
package com.lc.cardspace.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CityChooseActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.NewMapActivity;
import com.lc.cardspace.activity.PurchaseActivity;
import com.lc.cardspace.activity.SearchNearbyActivity;
import com.lc.cardspace.activity.SearchShopActivity;
import com.lc.cardspace.activity.ShopSearchResultActivity;
import com.lc.cardspace.fragment.NearbyBusinessesFragment;
import com.lc.cardspace.location.LocationModular;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby shops by city, category and sort; the map; nearby and shop search; enterprise purchase. */
public class NearbyTest extends AppTest {

    /**
     * One-shop nearby answer of type "0". Its name, address and distance are what the nearby tests
     * look for on screen. The same answer serves every reload, so reloads are counted rather than
     * recognised by changed text.
     */
    static final String NEARBY = "{\"code\":0,\"store_list\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{\"type\":\"0\","
            + "\"store_id\":\"5\",\"store_name\":\"老街面馆\",\"address\":\"中山路1号\",\"distance\":\"1.2\",\"lat\":30.2,\"lng\":120.1,"
            + "\"shop_goods\":[],\"brief_multiple_file_oss\":[]}]},\"result\":[]}";
    /**
     * Shop-search answer with a numeric store_id and a score. A copy with the name replaced marks
     * the sorted reload in the shop search test, since only then does the screen text change.
     */
    static final String SEARCH = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":[{\"store_id\":5,"
            + "\"store_name\":\"老街面馆\",\"address\":\"中山路1号\",\"distance\":\"1.2\",\"score\":4.5,\"shop_goods\":[]}]}}";

    /**
     * With a city stored before the tab opens, the fragment's first load asks for that city at
     * page 1, and the city name appears in the tab as well as the shop's name and address.
     */
    @Test
    public void theNearbyTabListsTheShopsOfTheStoredCity() throws Exception {
        // Saved before nearbyTab() builds the fragment, so the first request already reads it.
        BaseApplication.BasePreferences.saveNearCity("杭州市");
        server.answer("store/nearby_list", NEARBY);
        View nearby = nearbyTab();
        until("the shops", () -> shown(nearby).contains("老街面馆"));
        // The stored city goes out unchanged as the city parameter of the very first request.
        assertEquals("杭州市", server.last("store/nearby_list").param("city"));
        assertEquals("1", server.last("store/nearby_list").param("page"));
        assertTrue(shown(nearby).contains("中山路1号"));
        assertTrue(shown(nearby).contains("杭州市"));
    }

    @Test
    public void withoutAStoredCityTheFirstFixListsTheShopsOfItsCity() throws Exception {
        // No city is stored here, so the first load goes out without one and the city must come
        // from a location fix.
        server.answer("store/nearby_list", NEARBY);
        View nearby = nearbyTab();
        // The first load is finished before the fix is delivered, so the second request counted
        // below can only be the reload the fix starts.
        answered();
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("杭州市");
        // The test reaches LocationModular's private listener field by reflection and hands the
        // fix to the listener held by the application's location module, as the location library
        // would.
        Field listener = LocationModular.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(BaseApplication.locationModular)).onLocationChanged(fix);
        // Two requests: the first, city-less load and the reload that uses the fix's city.
        until("the city's shops", () -> server.requests("store/nearby_list").size() == 2);
        assertEquals("杭州市", server.last("store/nearby_list").param("city"));
        assertEquals("1", server.last("store/nearby_list").param("page"));
        // The fix's city also becomes the tab's city label, not only the request parameter.
        assertTrue(shown(nearby).contains("杭州市"));
    }

    @Test
    public void aCategoryFromTheListNarrowsTheShops() throws Exception {
        BaseApplication.BasePreferences.saveNearCity("杭州市");
        server.answer("store/nearby_list", NEARBY);
        // Two categories with ids 11 and 12; choosing the second must send 12, which proves the id
        // is sent and not the position.
        server.answer("store/platform_classify", "{\"code\":0,\"result\":[{\"store_classify_id\":11,\"title\":\"美食\"},"
                + "{\"store_classify_id\":12,\"title\":\"丽人\"}]}");
        View nearby = nearbyTab();
        until("the shops", () -> shown(nearby).contains("老街面馆"));
        // The all-categories tab opens a popup window instead of a new screen. popup() finds it
        // through the application shadow, so the wait polls until it is showing.
        tap(clickable(nearby, "全部分类"));
        until("the categories", () -> popup() != null && popup().isShowing());
        tap(clickable(popup().getContentView(), "丽人"));
        until("the narrowed list", () -> server.requests("store/nearby_list").size() == 2);
        // Picking a category sends its id and leaves the distance sort empty.
        assertEquals("12", server.last("store/nearby_list").param("category"));
        assertEquals("", server.last("store/nearby_list").param("distance"));
        // After the choice the tab's label is replaced by the category's title.
        until("the tab names the category", () -> shown(nearby).contains("丽人"));
    }

    @Test
    public void theSortTabsAskForDistanceOrSales() throws Exception {
        BaseApplication.BasePreferences.saveNearCity("杭州市");
        server.answer("store/nearby_list", NEARBY);
        View nearby = nearbyTab();
        until("the shops", () -> shown(nearby).contains("老街面馆"));
        tap(clickable(nearby, "距离最近"));
        until("sorted by distance", () -> server.requests("store/nearby_list").size() == 2);
        assertEquals("1", server.last("store/nearby_list").param("distance"));
        // Sales is explicitly blank while sorting by distance, not merely absent.
        assertEquals("", server.last("store/nearby_list").param("sales_volume"));
        tap(clickable(nearby, "销量最高"));
        until("sorted by sales", () -> server.requests("store/nearby_list").size() == 3);
        assertEquals("1", server.last("store/nearby_list").param("sales_volume"));
        // Switching to sales clears the distance flag set by the previous tap.
        assertEquals("", server.last("store/nearby_list").param("distance"));
    }

    @Test
    public void theFilterSendsTheChosenShopKinds() throws Exception {
        BaseApplication.BasePreferences.saveNearCity("杭州市");
        server.answer("store/nearby_list", NEARBY);
        View nearby = nearbyTab();
        until("the shops", () -> shown(nearby).contains("老街面馆"));
        tap(clickable(nearby, "筛选"));
        // The kinds are looked up inside the drawer view only, so a label elsewhere on the tab
        // cannot match.
        View drawer = nearby.findViewById(R.id.fjmd_right_rl);
        until("the kinds", () -> shown(drawer).contains("企业店铺"));
        tap(clickable(drawer, "平台自营"));
        tap(clickable(drawer, "企业店铺"));
        tap(nearby.findViewById(R.id.fjmd_right_confirm));
        until("the filtered list", () -> server.requests("store/nearby_list").size() == 2);
        assertEquals("0,2", server.last("store/nearby_list").param("shop"));
    }

    @Test
    public void choosingTheWholeCountryDropsTheCity() throws Exception {
        BaseApplication.BasePreferences.saveNearCity("杭州市");
        server.answer("store/nearby_list", NEARBY);
        // Empty hot and list arrays, so the city screen shows only its own fixed entries, among
        // them the whole-country row.
        server.answer("area/index", "{\"code\":0,\"result\":{\"hot\":[],\"list\":[]}}");
        View nearby = nearbyTab();
        until("the shops", () -> shown(nearby).contains("老街面馆"));
        tap(nearby.findViewById(R.id.fjmd_title_city));
        // follow() picks up the CityChooseActivity that the title city tap started.
        CityChooseActivity cities = follow(CityChooseActivity.class);
        until("the cities", () -> shown(cities).contains("全国"));
        tap(clickable(cities.getWindow().getDecorView(), "全国"));
        until("the list of the whole country", () -> server.requests("store/nearby_list").size() == 2);
        assertEquals("", server.last("store/nearby_list").param("city"));
        assertEquals("全国", BaseApplication.BasePreferences.getNearCity());
        assertTrue(shown(nearby).contains("全国"));
    }

    @Test
    public void nearbySearchKeepsTheKeywordInTheHistory() throws Exception {
        server.answer("store/search_list", "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
                + "{\"store_id\":\"5\",\"store_name\":\"老街面馆\",\"address\":\"中山路1号\",\"shop_goods\":[]}]}}");
        BaseApplication.BasePreferences.saveNearCity("杭州市");
        server.answer("store/nearby_list", NEARBY);
        View nearby = nearbyTab();
        tap(nearby.findViewById(R.id.fjmd_rl_search));
        SearchNearbyActivity search = follow(SearchNearbyActivity.class);
        EditText keyword = search.findViewById(R.id.title_keyword);
        keyword.setText("面馆");
        // The keyboard's search action starts the search; no button is tapped.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("the shops found", () -> shown(search).contains("中山路1号"));
        assertEquals("面馆", server.last("store/search_list").param("keyword"));
        // The keyword is in the saved history as soon as its results are shown.
        assertTrue(BaseApplication.BasePreferences.getNearbyHistory().contains("面馆"));

        // Clearing the title brings back the history panel, and tapping the saved entry repeats
        // the search, which makes a second search_list request.
        tap(search.findViewById(R.id.title_right_delete));
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_nearby_history).getVisibility());
        tap(clickable(search.findViewById(R.id.search_history_list), "面馆"));
        until("the search again", () -> server.requests("store/search_list").size() == 2);
    }

    @Test
    public void aNearbySearchWithoutResultSaysSo() throws Exception {
        server.answer("store/search_list", "{\"code\":0,\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        SearchNearbyActivity search = start(SearchNearbyActivity.class);
        ((EditText) search.findViewById(R.id.title_keyword)).setText("不存在");
        tap(search.findViewById(R.id.title_right_name));
        until("the empty text", () -> search.findViewById(R.id.search_nearby_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shopSearchOpensTheResultsAndSortsThem() throws Exception {
        server.answer("store/search_list", SEARCH);
        SearchShopActivity search = start(SearchShopActivity.class);
        ((EditText) search.findViewById(R.id.title_keyword)).setText("面馆");
        tap(search.findViewById(R.id.title_right_name));
        Intent open = started(ShopSearchResultActivity.class);
        assertEquals("面馆", open.getStringExtra("title"));
        assertTrue(BaseApplication.BasePreferences.getHistoryShop().contains("面馆"));

        ShopSearchResultActivity results = start(ShopSearchResultActivity.class, open);
        until("the shops", () -> shown(results).contains("老街面馆"));
        assertEquals("面馆", server.last("store/search_list").param("keyword"));
        assertEquals("1", server.last("store/search_list").param("page"));

        // The sorted list's answer closes the drop-downs: it is in before the categories open.
        server.answer("store/search_list", SEARCH.replace("老街面馆", "街角面馆"));
        // The distance sort tab of the results screen.
        tap(results.findViewById(R.id.rl_juli));
        until("sorted by distance", () -> server.requests("store/search_list").size() == 2 && shown(results).contains("街角面馆"));
        // The distance sort flag is sent as "1".
        assertEquals("1", server.last("store/search_list").param("distance"));

        server.answer("store/platform_classify", "{\"code\":0,\"result\":[{\"store_classify_id\":11,\"title\":\"美食\"}]}");
        tap(results.findViewById(R.id.rl_fenlei));
        until("the categories", () -> shown(results.findViewById(R.id.rv_fenlei)).contains("美食"));
        // Categories are asked for at parent_id "0", the top level.
        assertEquals("0", server.last("store/platform_classify").param("parent_id"));
        tap(clickable(results.findViewById(R.id.rv_fenlei), "美食"));
        until("the category's shops", () -> server.requests("store/search_list").size() == 3);
        assertEquals("11", server.last("store/search_list").param("category"));
        // The distance sort chosen earlier is still sent with the category, so sort and category
        // combine.
        assertEquals("1", server.last("store/search_list").param("distance"));
    }

    @Test
    public void aBlankShopSearchIsNotKept() throws Exception {
        SearchShopActivity search = start(SearchShopActivity.class);
        ((EditText) search.findViewById(R.id.title_keyword)).setText("   ");
        tap(search.findViewById(R.id.title_right_name));
        assertNotNull(started(ShopSearchResultActivity.class));
        assertTrue(BaseApplication.BasePreferences.getHistoryShop().isEmpty());
    }

    @Test
    public void theMapAsksForLocationAndSendsARefusalToTheSettings() throws Exception {
        NewMapActivity map = start(NewMapActivity.class);
        // At least one permission was requested during start().
        assertTrue(shadowOf(map).getLastRequestedPermission().requestedPermissions.length > 0);
        // The denial is fed in directly, since no system dialog answers under Robolectric.
        map.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(map).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries this app's own package as a package: URI.
        assertEquals("package:" + app().getPackageName(), settings.getData().toString());
    }

    @Test
    public void anEnterprisePurchaseIsSent() throws Exception {
        loggedIn("tok-n");
        server.answer("setting/enterprise_procurement", "{\"code\":0,\"message\":\"提交成功\"}");
        PurchaseActivity purchase = start(PurchaseActivity.class);
        ((EditText) purchase.findViewById(R.id.activity_purchase_contacts)).setText("王经理");
        ((EditText) purchase.findViewById(R.id.activity_purchase_phone)).setText("13800000001");
        // Contacts and phone alone are not enough to enable submission.
        assertFalse(purchase.findViewById(R.id.activity_purchase_submission).isClickable());
        ((EditText) purchase.findViewById(R.id.activity_purchase_remarks)).setText(" 采购500份月饼 ");
        assertTrue(purchase.findViewById(R.id.activity_purchase_submission).isClickable());
        tap(purchase.findViewById(R.id.activity_purchase_submission));
        until("the screen closes", purchase::isFinishing);
        com.lc.cardspace.ApiStandIn.Request sent = server.last("setting/enterprise_procurement");
        assertEquals("王经理", sent.param("name"));
        assertEquals("13800000001", sent.param("phone"));
        // The spaces typed around the remarks are gone from the sent content.
        assertEquals("采购500份月饼", sent.param("content"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseWithABadPhoneOrAFailedRequestStays() throws Exception {
        loggedIn("tok-n");
        server.fail("setting/enterprise_procurement");
        PurchaseActivity purchase = start(PurchaseActivity.class);
        ((EditText) purchase.findViewById(R.id.activity_purchase_contacts)).setText("王经理");
        ((EditText) purchase.findViewById(R.id.activity_purchase_phone)).setText("1380000");
        ((EditText) purchase.findViewById(R.id.activity_purchase_remarks)).setText("采购");
        tap(purchase.findViewById(R.id.activity_purchase_submission));
        // A seven-digit phone is rejected with a format-error toast.
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        settle();
        // Pending work is run first, so a missing request here means none was sent, not that one
        // was still under way.
        assertNull(server.last("setting/enterprise_procurement"));

        ((EditText) purchase.findViewById(R.id.activity_purchase_phone)).setText("13800000001");
        tap(purchase.findViewById(R.id.activity_purchase_submission));
        // The wait needs both a request and a toast other than the format error, so the toast
        // checked is the one caused by the failure.
        until("the failure", () -> server.last("setting/enterprise_procurement") != null && ShadowToast.getTextOfLatestToast() != null
                && !"手机号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request leaves the screen open.
        assertFalse(purchase.isFinishing());
    }

    /** The main screens opened, destroyed after the test so that their tabs leave the event bus. */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /**
     * Every controller nearbyTab() built in this test is taken down in lifecycle order: pause,
     * stop, then destroy.
     */
    @After
    public void closeMainScreens() {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
    }

    /** The nearby tab (NearbyBusinessesFragment), shown in the main screen's frame; its view. */
    private View nearbyTab() throws Exception {
        // setup() runs the activity through create, start and resume, so it can host a fragment at
        // once.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        MainActivity main = controller.get();
        NearbyBusinessesFragment nearby = new NearbyBusinessesFragment();
        // commitNow() attaches the fragment synchronously, so getView() below returns its view
        // instead of null.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_frame_layout, nearby).commitNow();
        // Lets the work queued by the fragment's start run before the tests begin waiting.
        settle();
        return nearby.getView();
    }

    /**
     * Returns the last popup window the app showed, or null before any. The category test polls it
     * until it is showing.
     */
    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }
}
