/*
 * Walks through opening a shop under Robolectric. The admission screen checks the member's state
 * before it opens the application form. The form is prefilled with the stored area and phone, the
 * main business and the province, city and district are picked on screens of their own, and the
 * submitted request is checked field by field. member() supplies the token, phone and area that
 * the form and the state request read, and the guest test leaves it out. Answers are queued before
 * the tap that triggers them; the area picker gets a fresh address/linkage answer per level.
 */
package com.lc.cardspace.shop;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CreateStoreActivity;
import com.lc.cardspace.activity.MainProjectActivity;
import com.lc.cardspace.activity.ShopAddressActivity;
import com.lc.cardspace.activity.ShopAdmissionActivity;
import com.lc.cardspace.activity.ShopIdentificationActivity;
import com.lc.cardspace.activity.ZhIdentificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Opening a shop: admission, the application form with its main business and area, and the documents. */
public class ShopOpeningTest extends AppTest {

    /**
     * Ids are strings here. The form sends the chosen business's id, so picking the second entry
     * must send "12".
     */
    static final String CLASSIFY = "{\"code\":0,\"result\":[{\"store_classify_id\":\"11\",\"title\":\"美食\"},"
            + "{\"store_classify_id\":\"12\",\"title\":\"丽人\"}]}";

    @Test
    public void anApplicationWithBusinessAndAreaIsSentAndClosesAdmission() throws Exception {
        member();
        // in_state "-1" lets the join button open the form, whereas "1" in a later test only shows
        // the state message.
        server.answer("my/getInState", "{\"code\":0,\"result\":{\"in_state\":\"-1\",\"state_msg\":\"\"}}");
        ShopAdmissionActivity admission = start(ShopAdmissionActivity.class);
        tap(admission.findViewById(R.id.join_home_now));
        CreateStoreActivity form = follow(CreateStoreActivity.class);
        // The area line is the stored province, city and district joined with no separator, and
        // the phone is the stored one.
        assertShows(form, "浙江省杭州市西湖区");
        assertShows(form, "13800000001");

        ((EditText) form.findViewById(R.id.create_store_name)).setText("老街面馆");
        server.answer("store/platform_classify", CLASSIFY);
        tap(form.findViewById(R.id.create_store_mainproject));
        MainProjectActivity business = follow(MainProjectActivity.class);
        until("the businesses", () -> shown(business).contains("丽人"));
        // The business rows share the tap guard with the join button tapped a moment ago; without
        // moving the clock on, the row tap would come too soon and be dropped.
        pastTheTapGuard();
        tap(clickable(business.getWindow().getDecorView(), "丽人"));
        // Picking a business closes its screen and writes the name back into the form.
        assertTrue(business.isFinishing());
        assertShows(form, "丽人");

        server.answer("address/linkage", "{\"code\":0,\"result\":[{\"area_id\":\"1\",\"area_name\":\"江苏省\"}]}");
        tap(form.findViewById(R.id.create_store_area));
        ShopAddressActivity area = follow(ShopAddressActivity.class);
        until("the provinces", () -> shown(area).contains("江苏省"));
        // Each level's answer is queued before the tap on the level above, because that tap makes
        // the next linkage request.
        server.answer("address/linkage", "{\"code\":0,\"result\":[{\"area_id\":\"10\",\"area_name\":\"南京市\"}]}");
        tap(clickable(area.findViewById(R.id.address_choose_privince), "江苏省"));
        until("the cities", () -> shown(area).contains("南京市"));
        // The province's area_id "1" is sent as parent_id for its cities.
        assertEquals("1", server.last("address/linkage").param("parent_id"));
        server.answer("address/linkage", "{\"code\":0,\"result\":[{\"area_id\":\"100\",\"area_name\":\"鼓楼区\"}]}");
        tap(clickable(area.findViewById(R.id.address_choose_city), "南京市"));
        until("the districts", () -> shown(area).contains("鼓楼区"));
        tap(clickable(area.findViewById(R.id.address_choose_area), "鼓楼区"));
        // Choosing a district closes the picker and writes all three names into the form.
        assertTrue(area.isFinishing());
        assertShows(form, "江苏省南京市鼓楼区");

        ((EditText) form.findViewById(R.id.create_store_address)).setText("中山路1号");
        ((EditText) form.findViewById(R.id.create_people_name)).setText("张 三!");
        assertEquals("张三", ((EditText) form.findViewById(R.id.create_people_name)).getText().toString());
        server.answer("my/create_store", "{\"code\":0,\"message\":\"提交成功\"}");
        tap(form.findViewById(R.id.create_store_create));
        until("the form closes", form::isFinishing);
        com.lc.cardspace.ApiStandIn.Request sent = server.last("my/create_store");
        assertEquals("老街面馆", sent.param("store_name"));
        // "12" is the id of the business chosen above.
        assertEquals("12", sent.param("category"));
        // The picked area replaces the prefilled one in the request.
        assertEquals("江苏省", sent.param("province"));
        assertEquals("南京市", sent.param("city"));
        assertEquals("鼓楼区", sent.param("area"));
        assertEquals("中山路1号", sent.param("address"));
        assertEquals("张三", sent.param("username"));
        assertEquals("13800000001", sent.param("phone"));
        // A successful submission also closes the admission screen that opened the form.
        assertTrue(admission.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteFormIsNotSent() throws Exception {
        member();
        CreateStoreActivity form = start(CreateStoreActivity.class);
        ((EditText) form.findViewById(R.id.create_store_name)).setText("老街面馆");
        ((EditText) form.findViewById(R.id.create_store_address)).setText("中山路1号");
        ((EditText) form.findViewById(R.id.create_people_name)).setText("张三");
        tap(form.findViewById(R.id.create_store_create));
        // Pending work runs first, so the null below means no request was made at all.
        settle();
        assertNull("no main business chosen", server.last("my/create_store"));
    }

    @Test
    public void aRefusedApplicationKeepsTheForm() throws Exception {
        member();
        // Code 1 marks a refusal, and its message is expected as the toast.
        server.answer("store/platform_classify", CLASSIFY);
        server.answer("my/create_store", "{\"code\":1,\"message\":\"店铺名称已存在\"}");
        CreateStoreActivity form = start(CreateStoreActivity.class);
        ((EditText) form.findViewById(R.id.create_store_name)).setText("老街面馆");
        tap(form.findViewById(R.id.create_store_mainproject));
        MainProjectActivity business = follow(MainProjectActivity.class);
        until("the businesses", () -> shown(business).contains("美食"));
        // The form was started directly, with no guarded tap before this one, so no clock advance
        // is needed.
        tap(clickable(business.getWindow().getDecorView(), "美食"));
        ((EditText) form.findViewById(R.id.create_store_address)).setText("中山路1号");
        ((EditText) form.findViewById(R.id.create_people_name)).setText("张三");
        tap(form.findViewById(R.id.create_store_create));
        until("the reason", () -> "店铺名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // No area was picked here, so the prefilled stored province is the one sent.
        assertEquals("浙江省", server.last("my/create_store").param("province"));
        // A refused application keeps the form open for correction.
        assertFalse(form.isFinishing());
    }

    @Test
    public void anApplicationUnderReviewOnlySaysSo() throws Exception {
        member();
        server.answer("my/getInState", "{\"code\":0,\"result\":{\"in_state\":\"1\",\"state_msg\":\"入驻申请审核中\"}}");
        ShopAdmissionActivity admission = start(ShopAdmissionActivity.class);
        tap(admission.findViewById(R.id.join_home_now));
        until("the state", () -> "入驻申请审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("tok-s", server.last("my/getInState").header("token"));
        assertNull(org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aGuestIsAskedToLogInFirst() throws Exception {
        ShopAdmissionActivity admission = start(ShopAdmissionActivity.class);
        tap(admission.findViewById(R.id.join_home_now));
        assertNotNull(started(com.lc.cardspace.activity.LoginActivity.class));
        settle();
        assertNull(server.last("my/getInState"));
    }

    @Test
    public void thePlatformsDocumentsListTheLicenceFirst() throws Exception {
        member();
        server.answer("share/license", "{\"code\":0,\"data\":{\"business_license\":\"\",\"other_licence\":[{\"name\":\"食品经营许可证\",\"path\":\"\"}]}}");
        ShopIdentificationActivity documents = start(ShopIdentificationActivity.class);
        until("the documents", () -> shown(documents).contains("食品经营许可证"));
        String all = shown(documents);
        // The message of the assertion is the whole screen text, shown if the order is wrong.
        assertTrue(all, all.indexOf("营业执照") < all.indexOf("食品经营许可证"));
        assertShows(documents, "资质信息");
    }

    @Test
    public void aShopsDocumentsLoadBothPictures() throws Exception {
        ZhIdentificationActivity documents = start(ZhIdentificationActivity.class, new Intent(app(), ZhIdentificationActivity.class)
                .putExtra("business_file", server.origin() + "/docs/licence.png")
                .putExtra("licence_file", server.origin() + "/docs/permit.png"));
        assertShows(documents, "资质信息");
        server.await("docs/licence.png", 5000);
        server.await("docs/permit.png", 5000);
    }

    /**
     * Runs the looper clock past the double-tap guard (Utils.notFastClick, 500 ms since the last
     * guarded tap, here join_home_now), which the business list's rows share.
     */
    private static void pastTheTapGuard() {
        // 600 ms is past the 500 ms guard window, with room to spare.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A logged-in member with a phone and a stored location. */
    private static void member() {
        // The token that the state request's header is checked against.
        loggedIn("tok-s");
        BaseApplication.BasePreferences.savePhone("13800000001");
        // Province, city and district make up the prefilled area line, in that order.
        BaseApplication.BasePreferences.saveProvince("浙江省");
        BaseApplication.BasePreferences.saveCity("杭州市");
        BaseApplication.BasePreferences.saveDistrict("西湖区");
    }
}
