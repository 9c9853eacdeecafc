/*
 * Robolectric tests for the friends feature. Each test logs in, sets up canned server replies per
 * path, drives the screens with taps and waits until the shown text changes, then checks the
 * recorded requests. Robolectric records a started activity's intent but does not launch it, so
 * tests read that intent with started and, where the next screen matters, start or follow it
 * themselves. Main screens opened through friendTab are kept in a list and torn down after each
 * test. The static camera frame source used for scanning is also cleared then, so neither leaks
 * into later tests.
 */
package com.lc.cardspace.social;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.AddFriendActivity;
import com.lc.cardspace.activity.AddMsgActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.MyEWMActivity;
import com.lc.cardspace.activity.MyTelListActivity;
import com.lc.cardspace.activity.ScanQRCodeActivity;
import com.zcx.helper.permission.PermissionsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends: the find tab with its list and phone search, adding by contacts or scan, the request. */
public class FriendsTest extends AppTest {

    /**
     * One friend whose row shows nicknames, not the empty nickname. Its addby_uid 21 is the id
     * later requests carry. The phone 13800000001 is expected on screen masked as 138***0001.
     */
    static final String FRIENDS = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"addby_uid\":21,\"avatar\":\"\",\"nickname\":\"\",\"nicknames\":\"阿花\",\"phone\":\"13800000001\"}]}}";
    /**
     * Profile template whose %d fills isfriend: 0 lets a request be sent, while 1 makes the screen
     * show the already-friend state and ignore the send button.
     */
    static final String PROFILE = "{\"code\":0,\"result\":{\"avatar\":\"\",\"nickname\":\"阿花\",\"phone\":\"13800000001\",\"isfriend\":%d}}";

    /** The main screens opened, destroyed after the test so that their tabs leave the event bus. */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /**
     * Runs after every test, passing or failing, so a frame source or a live main screen cannot
     * reach the next test.
     */
    @After
    public void noCameraAndNoMainScreens() {
        // The scan screen reads this static hook in place of a camera, so leaving a bitmap here
        // would make any later scan decode it at once.
        ScanQRCodeActivity.frameSource = null;
        for (ActivityController<MainActivity> main : mains) {
            // Goes through pause and stop before destroy, so each screen's lifecycle callbacks run
            // in order and its tabs can detach from the event bus.
            main.pause().stop().destroy();
        }
    }

    /**
     * The find tab loads page 1 of the friend list with the session token sent as a header.
     */
    @Test
    public void findTabListsTheFriends() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/index", FRIENDS);
        MainActivity main = friendTab();
        // Waiting for the masked phone rather than the name makes sure the row is fully bound
        // before the request is inspected.
        until("the friends", () -> shown(main).contains("账号: 138***0001"));
        assertEquals("1", server.last("friend/index").param("page"));
        assertEquals("tok-f", server.last("friend/index").header("token"));
        assertShows(main, "阿花");
    }

    /**
     * Searching a phone replaces the friend list with the found members, and each member row
     * offers a request.
     */
    @Test
    public void searchingAPhoneFindsAMemberToAsk() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/index", FRIENDS);
        server.answer("friend/select", "{\"code\":0,\"result\":[{\"member_id\":22,\"nickname\":\"老王\",\"avatar\":\"\",\"phone\":\"13900000002\"}]}");
        MainActivity main = friendTab();
        until("the friends", () -> shown(main).contains("阿花"));
        ((EditText) main.findViewById(R.id.friend_search)).setText("13900000002");
        tap(main.findViewById(R.id.friend_search_btn));
        until("the member found", () -> shown(main).contains("老王"));
        assertEquals("13900000002", server.last("friend/select").param("phone"));
        // The friend list is gone once results show, so the search replaces the list rather than
        // adding to it.
        assertFalse(shown(main).contains("阿花"));

        // findViewById on the list returns the first matching descendant, which is the first row's
        // tv_2, here the only found member.
        tap(main.findViewById(R.id.friend_rec).findViewById(R.id.tv_2));
        Intent ask = started(AddMsgActivity.class);
        // The request screen gets member_id 22 as a string and type 1, which marks a request
        // started from the search.
        assertEquals("22", ask.getStringExtra("id"));
        assertEquals("1", ask.getStringExtra("type"));
    }

    /**
     * An empty result array ends in the no-user message rather than an empty list.
     */
    @Test
    public void searchingAnUnknownPhoneSaysSo() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/index", FRIENDS);
        server.answer("friend/select", "{\"code\":0,\"result\":[]}");
        MainActivity main = friendTab();
        until("the friends", () -> shown(main).contains("阿花"));
        ((EditText) main.findViewById(R.id.friend_search)).setText("13700000000");
        tap(main.findViewById(R.id.friend_search_btn));
        until("the empty result", () -> shown(main).contains("没有找到该用户"));
    }

    /**
     * The request screen loads the member by uid, then sends the typed note as nickname and closes
     * once the server accepts.
     */
    @Test
    public void friendRequestCarriesTheNoteAndCloses() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/selectid", String.format(PROFILE, 0));
        server.answer("friend/add", "{\"code\":0,\"message\":\"已发送\"}");
        AddMsgActivity ask = start(AddMsgActivity.class, request("21", "1"));
        until("the profile", () -> shown(ask).contains("13800000001"));
        assertEquals("21", server.last("friend/selectid").param("uid"));
        assertShows(ask, "添加为好友");
        ((EditText) ask.findViewById(R.id.et_name)).setText("老同学");
        tap(ask.findViewById(R.id.tv_btn));
        // Closing is the visible sign of a successful send, so the test waits for it before
        // reading the add request.
        until("the screen closes", ask::isFinishing);
        assertEquals("21", server.last("friend/add").param("uid"));
        assertEquals("老同学", server.last("friend/add").param("nickname"));
    }

    /**
     * The note is trimmed before comparing: " 阿花 " matches the profile nickname 阿花, so nickname is
     * sent as "".
     */
    @Test
    public void aNoteEqualToTheNicknameIsSentEmpty() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/selectid", String.format(PROFILE, 0));
        server.answer("friend/add", "{\"code\":0,\"message\":\"已发送\"}");
        AddMsgActivity ask = start(AddMsgActivity.class, request("21", "1"));
        until("the profile", () -> shown(ask).contains("13800000001"));
        ((EditText) ask.findViewById(R.id.et_name)).setText(" 阿花 ");
        tap(ask.findViewById(R.id.tv_btn));
        // Nothing on screen marks the send, so the test waits on the server for the request, up to
        // 5000.
        assertEquals("", server.await("friend/add", 5000).param("nickname"));
    }

    /**
     * A null nickname in the profile must not break the screen or the comparison with the note,
     * and the note is still sent as typed.
     */
    @Test
    public void aMemberWithoutANicknameCanStillBeAsked() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/selectid", "{\"code\":0,\"result\":{\"avatar\":\"\",\"nickname\":null,\"phone\":\"13800000001\",\"isfriend\":0}}");
        server.answer("friend/add", "{\"code\":0,\"message\":\"已发送\"}");
        AddMsgActivity ask = start(AddMsgActivity.class, request("21", "1"));
        until("the profile", () -> shown(ask).contains("13800000001"));
        ((EditText) ask.findViewById(R.id.et_name)).setText("老同学");
        tap(ask.findViewById(R.id.tv_btn));
        assertEquals("老同学", server.await("friend/add", 5000).param("nickname"));
    }

    /**
     * With isfriend 1 the send button does nothing: no add request and the screen stays open.
     */
    @Test
    public void anExistingFriendCannotBeAskedAgain() throws Exception {
        loggedIn("tok-f");
        server.answer("friend/selectid", String.format(PROFILE, 1));
        AddMsgActivity ask = start(AddMsgActivity.class, request("21", "1"));
        until("the profile", () -> shown(ask).contains("已是好友"));
        tap(ask.findViewById(R.id.tv_btn));
        // Lets pending work finish first, so the missing request is not just one that has not been
        // made yet.
        settle();
        assertNull(server.last("friend/add"));
        assertFalse(ask.isFinishing());
    }

    /**
     * Contacts are matched against members, a member can be asked from that list, and after
     * sending, the list closes and is started anew.
     */
    @Test
    public void contactsWhoAreMembersCanBeAskedAndTheListComesBackFresh() throws Exception {
        loggedIn("tok-f");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers the fake provider under the contacts authority so the app's contact query
        // lands on Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        server.answer("friend/select", "{\"code\":0,\"result\":[{\"member_id\":22,\"nickname\":\"老王\",\"avatar\":\"\",\"phone\":\"13900000002\"}]}");
        AddFriendActivity add = start(AddFriendActivity.class);
        tap(add.findViewById(R.id.rl_three));
        MyTelListActivity contacts = follow(MyTelListActivity.class);
        until("the members among the contacts", () -> shown(contacts).contains("老王"));
        // The two contact numbers lose the +86 prefix, spaces and dashes: "+86 138-0000-0001"
        // becomes 13800000001. They are joined with a comma in provider order.
        assertEquals("13800000001,13900000002", server.last("friend/select").param("phone"));

        tap(clickable(contacts, "添加"));
        Intent ask = started(AddMsgActivity.class);
        // Type 2 marks a request started from the contacts list, unlike 1 from the search.
        assertEquals("2", ask.getStringExtra("type"));
        server.answer("friend/selectid", String.format(PROFILE, 0));
        server.answer("friend/add", "{\"code\":0,\"message\":\"已发送\"}");
        // Robolectric only records the intent, so the request screen is started from it by hand.
        AddMsgActivity msg = start(AddMsgActivity.class, ask);
        until("the profile", () -> shown(msg).contains("13800000001"));
        tap(msg.findViewById(R.id.tv_btn));
        // The contacts list closes only as a result of the send on the other screen, and a new
        // list is started in its place.
        until("the list closes", contacts::isFinishing);
        assertTrue(msg.isFinishing());
        assertNotNull(started(MyTelListActivity.class));
    }

    /**
     * Without the permission the contacts screen asks for it and, once the user is back with it
     * still refused, explains why and queries no server.
     */
    @Test
    public void contactsWithoutPermissionAskForItAndSayWhy() throws Exception {
        loggedIn("tok-f");
        ActivityController<MyTelListActivity> screen = Robolectric.buildActivity(MyTelListActivity.class).setup();
        MyTelListActivity contacts = screen.get();
        assertNotNull(started(PermissionsActivity.class));
        // The pause and resume stand in for returning from the permission screen. No grant was
        // made, so the permission is still missing on resume.
        screen.pause().resume(); // back from the request, refused
        until("the reason", () -> shown(contacts).contains(contacts.getString(R.string.no_contacts_permission)));
        assertNull(server.last("friend/select"));
    }

    /**
     * The add screen opens the user's own code and, after a confirm dialog, a scanner that toasts
     * the scanned text.
     */
    @Test
    public void myCodeAndScanningAreOfferedToo() throws Exception {
        loggedIn("tok-f");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        AddFriendActivity add = start(AddFriendActivity.class);
        tap(add.findViewById(R.id.rl_two));
        assertNotNull(started(MyEWMActivity.class));

        tap(add.findViewById(R.id.rl_ewm));
        // The scan is only reached through the dialog's confirm view. The camera permission is
        // granted above so no request screen comes in between.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_iv_bg));
        Bitmap code = qr("21");
        // Must be set before the scan screen starts, since it replaces the camera frames the
        // screen would decode.
        ScanQRCodeActivity.frameSource = () -> code;
        ScanQRCodeActivity scan = follow(ScanQRCodeActivity.class);
        // Finishing shows the code was read. The toast then carries the decoded text "21".
        until("the code is read", scan::isFinishing);
        assertEquals("21", ShadowToast.getTextOfLatestToast());
    }

    /** The main screen on its find tab (a moment after it opened: taps closer together count once). */
    private MainActivity friendTab() throws Exception {
        // setup runs create, start and resume. The controller is kept in mains for teardown after
        // the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(controller);
        MainActivity main = controller.get();
        // Lets startup work finish and time pass, so the tab tap is not merged with an earlier
        // one.
        settle();
        tap(main.findViewById(R.id.navigation3));
        return main;
    }

    /**
     * Intent for the request screen with id and type as string extras, the form the screen is
     * given from the friends list.
     */
    private static Intent request(String id, String type) {
        return new Intent(app(), AddMsgActivity.class).putExtra("id", id).putExtra("type", type);
    }

    /**
     * Renders text as a 200 by 200 QR code bitmap for the scan stub to serve as a camera frame.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set matrix modules become opaque black and the rest opaque white, giving the
                // decoder full contrast.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    /** The phone's contacts: two numbers, one written with the country code. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same two rows whatever the uri, projection, selection or order, in a cursor
         * with only the phone number column.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+86 138-0000-0001"});
            cursor.addRow(new Object[]{"139 0000 0002"});
            return cursor;
        }

        /**
         * Type lookups are not needed by the tests, so this returns null.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The contacts screen only reads, so writes are ignored: insert stores nothing and returns
         * null.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        /**
         * Nothing is ever stored, so there is nothing to delete and the count is 0.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        /**
         * Updates likewise touch no rows and report 0.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
