/*
 * Covers the address screens end to end against canned answers: the list, picking an address for a
 * caller, adding with the four-level area picker and the place search, validating the add form,
 * editing, refusal and deletion. Most tests first log in with token-1 and register each inlet's
 * answer before the tap that triggers the request. They then wait with until for the visible text
 * or the request count. Row text is read through shown, whose output ends each view's text with
 * '|'. The assertions therefore look for a whole text followed by '|' rather than a bare
 * substring.
 */
package com.lc.cardspace.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddAddressActivity;
import com.lc.cardspace.activity.AddressActivity;
import com.lc.cardspace.activity.EditAddressActivity;
import com.lc.cardspace.activity.SearchAddressActivity;
import com.lc.cardspace.entity.Address;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The address list, adding, editing, deleting and the default address. */
public class AddressTest extends AppTest {

    /**
     * HOME is the default address (is_default "1", id 11). WORK is not the default (id 12) and has
     * an empty street, so its row reads the province, city, area, place and door number with no
     * street between them.
     */
    static final String HOME = "{\"member_address_id\":\"11\",\"name\":\"张三\",\"phone\":\"13812345678\",\"province\":\"广东省\","
            + "\"city\":\"深圳市\",\"area\":\"南山区\",\"street\":\"粤海街道\",\"location_address\":\"科技园\",\"address\":\"5号楼203\","
            + "\"is_default\":\"1\",\"lat\":22.5,\"lng\":113.9}";
    static final String WORK = "{\"member_address_id\":\"12\",\"name\":\"李四\",\"phone\":\"13900001111\",\"province\":\"北京市\","
            + "\"city\":\"北京市\",\"area\":\"朝阳区\",\"street\":\"\",\"location_address\":\"国贸\",\"address\":\"A座8层\","
            + "\"is_default\":\"0\",\"lat\":39.9,\"lng\":116.4}";
    static final String OK = "{\"code\":0,\"message\":\"操作成功\"}";

    /**
     * AddressCallBack is static, so without this reset a callback set by one test would stay set
     * for the next.
     */
    @After
    public void forgetTheCaller() {
        AddressActivity.AddressCallBack = null;
    }

    @Test
    public void theListShowsEachAddressAndMarksTheDefaultOne() throws Exception {
        AddressActivity list = openList(HOME + "," + WORK);
        String text = shown(list);
        assertTrue(text, text.contains("张三|13812345678|"));
        assertTrue(text, text.contains("广东省深圳市南山区粤海街道科技园5号楼203|"));
        assertTrue(text, text.contains("北京市北京市朝阳区国贸A座8层|"));
        View home = row(list, "张三");
        View work = row(list, "李四");
        assertEquals(View.VISIBLE, home.findViewById(R.id.item_address_default_tag).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.item_address_default_tag).getVisibility());
        // The list request must carry the token set by loggedIn and ask for the first page.
        assertEquals("token-1", server.last("address/index").header("token"));
        assertEquals("1", server.last("address/index").param("page"));
    }

    @Test
    public void withoutAddressesTheEmptyStateShows() throws Exception {
        AddressActivity list = openList("");
        until("the empty state", () -> shown(list).contains("暂无收货地址"));
    }

    @Test
    public void aFailedListOffersARetry() throws Exception {
        loggedIn("token-1");
        server.fail("address/index");
        AddressActivity list = start(AddressActivity.class);
        // After the failed request the list shows a retry row, and tapping it is expected to send
        // the list request again. By then the new answer is registered.
        until("the failed state", () -> shown(list).contains("网络连接异常|请点击重新加载|"));
        server.answer("address/index", page(HOME));
        tap(row(list, "请点击重新加载"));
        until("the addresses", () -> shown(list).contains("张三|"));
        assertFalse(shown(list).contains("网络连接异常"));
    }

    @Test
    public void aScreenThatAsksForAnAddressGetsTheTappedOne() throws Exception {
        loggedIn("token-1");
        server.answer("address/index", page(HOME + "," + WORK));
        final Address[] chosen = new Address[1];
        // A bare activity is enough as the caller, because only the callback passed to
        // StartActivity is checked.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AddressActivity.StartActivity(caller, address -> chosen[0] = address);
        AddressActivity list = follow(AddressActivity.class);
        until("the addresses", () -> shown(list).contains("李四|"));
        tap(row(list, "李四"));
        // The tapped row hands back WORK's Address, whose id is 12, and the list closes itself.
        assertEquals("12", chosen[0].member_address_id);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aNewAddressIsAddedWithItsAreaAndPlaceAndTheListReloads() throws Exception {
        AddressActivity list = openList(HOME);
        tap(list.findViewById(R.id.address_add));
        AddAddressActivity add = follow(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.add_ll_name)).setText("王五");
        ((EditText) add.findViewById(R.id.add_ll_phone)).setText("13700002222");

        // This answer has to be in place before the area row is tapped, because opening the picker
        // loads the first level straight away.
        server.answer("address/linkage", areas("440000", "广东省"));
        tap(add.findViewById(R.id.add_ll_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "广东省", areas("440300", "深圳市"));
        // The city request asks for the children of the tapped province, so parent_id is the
        // province's area_id from the first answer.
        assertEquals("440000", server.last("address/linkage").param("parent_id"));
        pick(picker, "深圳市", areas("440305", "南山区"));
        pick(picker, "南山区", areas("440305001", "粤海街道"));
        // Four requests have gone out by now (province, city, area and street levels), and the
        // street-level one carries type 4.
        assertEquals("4", server.last("address/linkage").param("type"));
        // The street is the last level, so no further answer is given. Tapping it closes the
        // picker and writes the four names joined by two spaces.
        pick(picker, "粤海街道", null);
        assertFalse(picker.isShowing());
        assertEquals("广东省  深圳市  南山区  粤海街道", text(add, R.id.add_tv_areaname));

        // The search screen reads the current place from these preferences and offers it as its
        // current position.
        BaseApplication.BasePreferences.saveAddress("深圳湾科技生态园");
        BaseApplication.BasePreferences.saveLat("22.52");
        BaseApplication.BasePreferences.saveLng("113.95");
        tap(add.findViewById(R.id.add_ll_xxdz));
        // The add screen only sends the intent, which carries the chosen area text. The test then
        // starts the screen itself from that intent.
        Intent search = started(SearchAddressActivity.class);
        assertEquals("广东省  深圳市  南山区  粤海街道", search.getStringExtra("address"));
        SearchAddressActivity place = start(SearchAddressActivity.class, search);
        until("the located place", () -> shown(place).contains("当前位置|深圳湾科技生态园|"));
        tap(row(place, "当前位置"));
        assertTrue(place.isFinishing());
        assertEquals("深圳湾科技生态园", text(add, R.id.add_tv_xxdz));

        ((EditText) add.findViewById(R.id.addadd_ll_mph)).setText("10栋1单元");
        server.answer("address/create", OK);
        // The list answer is swapped for the reload, so that 王五 appearing in the list shows that
        // the list was fetched again after saving.
        server.answer("address/index", page(HOME + "," + WORK.replace("李四", "王五")));
        tap(add.findViewById(R.id.addadd_tv_add));
        until("the add screen closed", add::isFinishing);
        // is_default is 0 because the default switch was never touched. lat and lng come from the
        // preferences saved above, not from the address data.
        assertEquals("王五|13700002222|广东省|深圳市|南山区|粤海街道|深圳湾科技生态园|10栋1单元|0|22.52|113.95",
                params(server.last("address/create"), "name", "phone", "province", "city", "area", "street", "location_address", "address",
                        "is_default", "lat", "lng"));
        until("the list reloaded", () -> shown(list).contains("王五|"));
    }

    /**
     * The checks run in a fixed order, and each tap stops at the first missing or wrong field. The
     * area and detail text are set directly on the views instead of through the picker, so only
     * the text matters to the form.
     */
    @Test
    public void theAddFormRefusesMissingOrWrongFieldsInOrder() throws Exception {
        loggedIn("token-1");
        AddAddressActivity add = start(AddAddressActivity.class);
        View submit = add.findViewById(R.id.addadd_tv_add);

        tap(submit);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_ll_name)).setText("王五");
        tap(submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_ll_phone)).setText("1370000");
        tap(submit);
        // A seven-digit number fails the format check that follows the empty check.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_ll_phone)).setText("13700002222");
        tap(submit);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_tv_areaname)).setText("广东省  深圳市  南山区  ");
        tap(submit);
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_tv_xxdz)).setText("科技园");
        tap(submit);
        assertEquals("请输入门牌号，例：5号楼203室", ShadowToast.getTextOfLatestToast());
        // settle lets any queued request go out before the test checks that none was sent.
        settle();
        assertNull(server.last("address/create"));
    }

    @Test
    public void anEditedAddressIsSavedUnderItsIdAndCanBecomeTheDefault() throws Exception {
        AddressActivity list = openList(HOME + "," + WORK);
        tap(row(list, "李四").findViewById(R.id.item_address_edit));
        EditAddressActivity edit = follow(EditAddressActivity.class);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.editadd_ll_name)).getText().toString());
        // The edit form rebuilds the area text from WORK's parts with two spaces after each one.
        // The empty street therefore leaves two trailing spaces.
        assertEquals("北京市  北京市  朝阳区  ", text(edit, R.id.editadd_tv_areaname));

        ((EditText) edit.findViewById(R.id.editadd_ll_mph)).setText("B座9层");
        // Tapping the default row switches the address to default, which is why is_default goes
        // out as 1 even though WORK had 0.
        tap(edit.findViewById(R.id.editadd_ll_szmr));
        server.answer("address/update", OK);
        server.answer("address/index", page(HOME + "," + WORK.replace("A座8层", "B座9层")));
        tap(edit.findViewById(R.id.editadd_tv_add));
        until("the edit screen closed", edit::isFinishing);
        // The update is keyed by WORK's id 12 and keeps the unchanged fields, including lat and
        // lng, from the address passed to the form.
        assertEquals("12|李四|13900001111|国贸|B座9层|1|39.9|116.4",
                params(server.last("address/update"), "member_address_id", "name", "phone", "location_address", "address", "is_default", "lat", "lng"));
        until("the list reloaded", () -> shown(list).contains("北京市北京市朝阳区国贸B座9层|"));
    }

    @Test
    public void aRefusedEditKeepsTheFormOpenWithTheServersMessage() throws Exception {
        loggedIn("token-1");
        EditAddressActivity edit = openEdit();
        // A non-zero code is a refusal. Its message is toasted, and the form must not close.
        server.answer("address/update", "{\"code\":1,\"message\":\"地址不存在\"}");
        tap(edit.findViewById(R.id.editadd_tv_add));
        until("the message", () -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deletingAsksFirstThenRemovesTheAddressById() throws Exception {
        loggedIn("token-1");
        EditAddressActivity edit = openEdit();
        assertTrue(shown(edit).contains("删除|"));
        tap(edit.findViewById(R.id.title_right_name));
        // Tapping delete only opens a confirmation dialog. No destroy request is expected until
        // its confirm button is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("确定要删除该地址吗？"));
        server.answer("address/destroy", OK);
        tap(confirm.findViewById(R.id.delete_address_confirm));
        until("the edit screen closed", edit::isFinishing);
        // openEdit passes HOME's id, so the delete is keyed by 11.
        assertEquals("11", server.last("address/destroy").param("member_address_id"));
    }

    /** Opens the list and waits until it shows every address's name (or the empty state). */
    private AddressActivity openList(String addresses) throws Exception {
        loggedIn("token-1");
        server.answer("address/index", page(addresses));
        AddressActivity list = start(AddressActivity.class);
        List<String> names = new ArrayList<>();
        // Collects every name in the JSON, with '|' appended. For HOME plus WORK this gives 张三|
        // and 李四|. An empty string gives no names, and the wait then looks for the empty state
        // instead.
        Matcher name = Pattern.compile("\"name\":\"([^\"]*)\"").matcher(addresses);
        while (name.find()) {
            names.add(name.group(1) + "|");
        }
        until("the address list", () -> names.isEmpty() ? shown(list).contains("暂无收货地址")
                : names.stream().allMatch(shown(list)::contains));
        // settle after the wait lets the rest of the queued work run before the caller starts
        // tapping.
        settle();
        return list;
    }

    private EditAddressActivity openEdit() throws Exception {
        // Built by hand with HOME's fields, without lat and lng, and handed to the edit screen as
        // the address extra, the way the list would open it.
        Address home = new Address();
        home.member_address_id = "11";
        home.name = "张三";
        home.phone = "13812345678";
        home.province = "广东省";
        home.city = "深圳市";
        home.area = "南山区";
        home.street = "粤海街道";
        home.location_address = "科技园";
        home.address = "5号楼203";
        home.is_default = "1";
        return start(EditAddressActivity.class, new Intent(app(), EditAddressActivity.class).putExtra("address", home));
    }

    private static String page(String addresses) {
        // Counts addresses by the id key. For HOME plus WORK the split gives three pieces, so
        // total is 2. An empty list gives 0.
        int count = addresses.isEmpty() ? 0 : addresses.split("\"member_address_id\"").length - 1;
        return "{\"code\":0,\"result\":{\"current_page\":1,\"per_page\":10,\"total\":" + count + ",\"last_page\":1,\"data\":["
                + addresses + "]}}";
    }

    /**
     * One area per level is enough, because pick taps it by name.
     */
    private static String areas(String id, String name) {
        return "{\"code\":0,\"message\":\"ok\",\"result\":[{\"area_id\":\"" + id + "\",\"area_name\":\"" + name + "\"}]}";
    }

    /** Taps the name in the area picker after answering the next level with {@code next}. */
    private void pick(Dialog picker, String name, String next) throws Exception {
        // Waits for the name to show, so the previous level's answer has been loaded into the
        // picker before the tap.
        until(name + " in the picker", () -> find(picker.getWindow().getDecorView(), name) != null);
        // The request count is taken before the tap, so the wait below is passed only by the
        // request this tap causes. Callers can then read that request with server.last right after
        // pick returns.
        int before = server.requests("address/linkage").size();
        if (next != null) {
            server.answer("address/linkage", next);
        }
        // The found view is the text itself, so its clickable ancestor is tapped instead.
        tap(clickable(find(picker.getWindow().getDecorView(), name)));
        if (next != null) {
            until("the next level", () -> server.requests("address/linkage").size() > before);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row (the clickable view) that shows the text. */
    private static View row(android.app.Activity activity, String text) throws Exception {
        // Fails the test with the missing text in its message instead of passing null on to
        // clickable.
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, found);
        return clickable(found);
    }

    /** The sent parameters joined with '|'. */
    private static String params(ApiStandIn.Request request, String... names) {
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            // A separator is added only after the first value, so three names give a|b|c. Whatever
            // param returns is appended, so a null shows as the word null.
            out.append(out.length() == 0 ? "" : "|").append(request.param(name));
        }
        return out.toString();
    }
}
