/*
 * Drives the message centre against canned answers and checks the screens it leads to. The
 * statistics answer fills each type's latest text and unread mark. Tapping a type opens the list
 * screen, which asks message/index for that type and page; tapping an entry or going back leads on
 * from there. Each centre is built through centre() so that closeCentres can take it down after
 * the test. The third test opens the list from a push-style extra instead of from the centre.
 */
package com.lc.cardspace.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.FansActivity;
import com.lc.cardspace.activity.MessageActivity;
import com.lc.cardspace.activity.MessageContactActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The message centre: the latest message and unread mark of each type, and each type's list. */
public class MessagesTest extends AppTest {

    /**
     * Only express_info has a non-zero count (2); common_info and activity_info have 0, matching
     * the one visible unread mark and the two hidden ones asserted below. common_info has no
     * describe or date_time.
     */
    static final String COUNTS = "{\"code\":0,\"result\":{"
            + "\"express_info\":{\"type\":1,\"date_time\":\"05-01\",\"describe\":\"您的订单已发货\",\"express\":2},"
            + "\"common_info\":{\"type\":0,\"common\":0},"
            + "\"activity_info\":{\"type\":1,\"date_time\":\"05-02\",\"describe\":\"满100减20\",\"activity\":0}}}";

    /**
     * One entry whose jump_state is "7"; tapping it is expected to start FansActivity.
     */
    static final String LIST = "{\"code\":0,\"result\":{\"total\":1,\"per_page\":10,\"current_page\":1,\"data\":["
            + "{\"title\":\"新粉丝\",\"describe\":\"小粉成为了您的粉丝\",\"date_time\":\"2024-05-01\",\"jump_state\":\"7\"}]}}";

    @Test
    public void theCentreShowsEachTypeAndOpensItsList() throws Exception {
        loggedIn("tok-m");
        server.answer("message/statistics", COUNTS);
        MessageContactActivity centre = centre();
        until("the latest messages", () -> shown(centre).contains("您的订单已发货"));
        // The token given to loggedIn must reach the statistics request as its "token" header.
        assertEquals("tok-m", server.last("message/statistics").header("token"));
        assertShows(centre, "满100减20");
        // common_info carries no describe, so its row is expected to read the placeholder "暂无".
        assertEquals("暂无", text(centre, R.id.tv_info_sys));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.msg_unread_card).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.msg_unread_sys).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.msg_unread_buy).getVisibility());

        // This row is expected to open the list of type 1, titled "交易通知".
        tap(centre.findViewById(R.id.message_contact_jywl));
        server.answer("message/index", LIST);
        MessageActivity list = follow(MessageActivity.class);
        until("the messages", () -> shown(list).contains("小粉成为了您的粉丝"));
        assertShows(list, "交易通知");
        // The answer's date "2024-05-01" is expected on screen with slashes, as "2024/05/01".
        assertShows(list, "2024/05/01");
        // The type comes from the row tapped; a freshly opened list asks for page 1.
        assertEquals("1", server.last("message/index").param("type"));
        assertEquals("1", server.last("message/index").param("page"));

        // Finds the row inside ticket_order_rec that holds the text "新粉丝" and taps it.
        tap(clickable(list.findViewById(R.id.ticket_order_rec), "新粉丝"));
        assertNotNull(started(FansActivity.class));
    }

    @Test
    public void leavingAListRefreshesTheCentre() throws Exception {
        loggedIn("tok-m");
        server.answer("message/statistics", COUNTS);
        server.answer("message/index", LIST);
        MessageContactActivity centre = centre();
        until("the latest messages", () -> shown(centre).contains("您的订单已发货"));
        // The message_contact_message row is expected to open type 0.
        tap(centre.findViewById(R.id.message_contact_message));
        MessageActivity list = follow(MessageActivity.class);
        until("the messages", () -> shown(list).contains("新粉丝"));
        assertEquals("0", server.last("message/index").param("type"));

        // Back finishes the list, and the centre asks for statistics again on coming back, so two
        // recorded requests mark the reload.
        tap(list.findViewById(R.id.title_back));
        assertTrue(list.isFinishing());
        until("the centre reloads", () -> server.requests("message/statistics").size() == 2);
    }

    @Test
    public void aPushOpensTheListOfItsType() throws Exception {
        loggedIn("tok-m");
        // An answer whose data list is empty, to reach the list's empty state.
        server.answer("message/index", "{\"code\":0,\"result\":{\"total\":0,\"per_page\":10,\"current_page\":1,\"data\":[]}}");
        // No centre is involved: the jumpKey in the "extraMap" extra is expected to pick type 2,
        // titled "优惠通知".
        MessageActivity list = start(MessageActivity.class, new Intent(app(), MessageActivity.class)
                .putExtra("extraMap", "{\"jumpKey\":\"userMsgList#2\"}"));
        assertShows(list, "优惠通知");
        // Waits up to 5000 ms for the list's request and reads its type parameter.
        assertEquals("2", server.await("message/index", 5000).param("type"));
        // With no entries, the empty image shows and the list view is gone.
        until("the empty image", () -> list.findViewById(R.id.iv_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.ticket_order_rec).getVisibility());
    }

    /** The message centres opened, destroyed after the test so that they leave the event bus. */
    private final List<ActivityController<MessageContactActivity>> centres = new ArrayList<>();

    /**
     * Runs after each test and takes every centre it recorded through pause, stop and destroy, in
     * lifecycle order.
     */
    @After
    public void closeCentres() {
        for (ActivityController<MessageContactActivity> centre : centres) {
            centre.pause().stop().destroy();
        }
    }

    private MessageContactActivity centre() {
        // setup() takes the activity through create, start and resume, so the centre is on screen
        // before the test reads it. The controller is kept for closeCentres.
        ActivityController<MessageContactActivity> centre = Robolectric.buildActivity(MessageContactActivity.class).setup();
        centres.add(centre);
        return centre.get();
    }

    private static String text(Activity activity, int id) {
        // The cast is unchecked: the id must belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
