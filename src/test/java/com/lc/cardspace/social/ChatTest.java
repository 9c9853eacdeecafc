/*
 * Drives the two chat screens against the server's socket side: the login frame sent on
 * connecting, text messages both ways, routing to a shop, unread counting while the screen is
 * closed, the dropped state with reconnecting, and refusal of blank input. The socket manager and
 * its setting are process-wide singletons, so each test resets them before and after it runs.
 * Every screen is opened through open and recorded, so teardown can destroy those still alive.
 * Received frames are parsed as JSON and picked by their index in arrival order, the login being
 * index 0.
 */
package com.lc.cardspace.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lc.cardspace.ApiStandIn;
import com.lc.cardspace.AppTest;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CustomerActivity;
import com.lc.cardspace.activity.CustomerServiceActivity;
import com.lc.kefu.WebSocketManager;
import com.lc.kefu.config.WebSocketSetting;
import com.lc.kefu.messagelisten.MessageBackListen;
import com.lc.kefu.utils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The customer-service chat with the platform or a shop, over the chat stand-in. */
public class ChatTest extends AppTest {

    /**
     * Controllers of every screen opened through open, in opening order; the unread test closes
     * index 0 itself, and stopChat tears down the rest.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * The chat and its setting are one for the whole run: a login in an earlier test leaves its
     * member in the setting (and the chat reconnecting, unless stopped). Each test here starts
     * from no chat and no member.
     */
    @Before
    public void noChatYet() {
        // Runs before each test so a member id left in the singleton setting by an earlier test
        // cannot reach this test's login frame.
        forgetTheChat();
    }

    @After
    public void stopChat() {
        for (ActivityController<?> screen : screens) {
            // Screens a test already destroyed are skipped, so each controller runs through pause,
            // stop and destroy only once.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        // The reset after teardown also clears the ids for whatever test runs next in the same
        // process.
        forgetTheChat();
    }

    private static void forgetTheChat() {
        // Empty strings are written for each id; the platform chat's login frame is expected to
        // carry an empty target_id.
        WebSocketManager.getIntance().stop();
        WebSocketSetting.getIntance().setUser_id("");
        WebSocketSetting.getIntance().setTarget_id("");
        WebSocketSetting.getIntance().setDiversion_id("");
    }

    @Test
    public void thePlatformChatLogsInAndCarriesMessagesBothWays() throws Exception {
        loggedIn("tok-k");
        CustomerServiceActivity chat = open(CustomerServiceActivity.class, new Intent(app(), CustomerServiceActivity.class));
        // The first frame after opening is the login, carrying the logged-in member's id and an
        // empty target for the platform chat.
        JSONObject login = new JSONObject(server.awaitChatReceived(1, 5000).get(0));
        assertEquals("login", login.getString("type"));
        assertEquals("7", login.getString("user_id"));
        assertEquals("", login.getString("target_id"));
        // The state banner hides once the socket is connected; before that, sending is refused as
        // the dropped test shows.
        until("connected", () -> chat.findViewById(R.id.customer_state).getVisibility() == View.GONE);

        say(chat, "你好");
        // Index 1 because the text message follows the login frame.
        JSONObject line = new JSONObject(server.awaitChatReceived(2, 5000).get(1));
        assertEquals("message", line.getString("type"));
        assertEquals("text", line.getString("msg_type"));
        assertEquals("你好", line.getString("content"));
        assertShows(chat, "你好");
        // A successful send clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.customer_input)).getText().toString());

        server.chatSend("{\"type\":\"message\",\"content\":\"您好，请问有什么可以帮您\"}");
        until("the answer", () -> shown(chat).contains("您好，请问有什么可以帮您"));
        // A message arriving while the chat is open does not count as unread.
        assertEquals("0", unread());
    }

    @Test
    public void aShopChatGoesToTheShop() throws Exception {
        loggedIn("tok-k");
        WebSocketSetting.getIntance().setDiversion_id("1004");
        CustomerActivity chat = open(CustomerActivity.class, new Intent(app(), CustomerActivity.class)
                .putExtra("goods_id", "").putExtra("shop_id", "5").putExtra("shop_title", "老街面馆"));
        assertShows(chat, "老街面馆");
        JSONObject login = new JSONObject(server.awaitChatReceived(1, 5000).get(0));
        assertEquals("5", login.getString("target_id"));
        assertEquals("1004", login.getString("diversion_id"));
    }

    @Test
    public void messagesReceivedWhileTheChatIsClosedCountAsUnread() throws Exception {
        loggedIn("tok-k");
        CustomerServiceActivity chat = open(CustomerServiceActivity.class, new Intent(app(), CustomerServiceActivity.class));
        server.awaitChatReceived(1, 5000);
        until("connected", () -> chat.findViewById(R.id.customer_state).getVisibility() == View.GONE);
        // The socket stays connected after the screen is destroyed, which is why the frames below
        // still arrive and are counted.
        screens.get(0).pause().stop().destroy();

        server.chatSend("{\"type\":\"message\",\"content\":\"订单已处理\"}");
        server.chatSend("{\"type\":\"message\",\"content\":\"还有问题吗\"}");
        server.chatSend("{\"type\":\"ping\"}");
        // The ping is not a message, so only two frames count; settling and checking again shows
        // it did not add a third.
        until("two unread", () -> "2".equals(unread()));
        settle();
        assertEquals("2", unread());

        open(CustomerServiceActivity.class, new Intent(app(), CustomerServiceActivity.class));
        // Opening the chat again resets the unread count to 0.
        assertEquals("0", unread());
    }

    @Test
    public void aDroppedChatSaysSoRefusesToSendAndReconnects() throws Exception {
        loggedIn("tok-k");
        CustomerServiceActivity chat = open(CustomerServiceActivity.class, new Intent(app(), CustomerServiceActivity.class));
        server.awaitChatOpened(1, 5000);
        until("connected", () -> chat.findViewById(R.id.customer_state).getVisibility() == View.GONE);

        // The chat connects again 1 s (real time) after the drop: until the refusal is checked it
        // is given an address it cannot reach, so that it cannot be back before.
        System.setProperty(ApiStandIn.PROPERTY, "http://127.0.0.1:0");
        // The server closes the connection, which must put the screen into its dropped state.
        server.chatClose();
        until("the dropped state", () -> shown(chat).contains("连接已断开，正在重新连接…"));
        say(chat, "在吗");
        assertEquals("客服未连接，请稍后再试", ShadowToast.getTextOfLatestToast());
        // A refused message is not added to the list either.
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.customer_rec)).getAdapter().getItemCount());

        // Restoring the server's origin lets the pending reconnect succeed; up to 10 s are allowed
        // because the retry runs on real time.
        System.setProperty(ApiStandIn.PROPERTY, server.origin());
        server.awaitChatOpened(2, 10000);
        until("connected again", () -> chat.findViewById(R.id.customer_state).getVisibility() == View.GONE);
        // The reconnect logs in again, as the second received frame.
        assertEquals("login", new JSONObject(server.awaitChatReceived(2, 5000).get(1)).getString("type"));
        say(chat, "在吗");
        assertEquals("在吗", new JSONObject(server.awaitChatReceived(3, 5000).get(2)).getString("content"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        loggedIn("tok-k");
        CustomerServiceActivity chat = open(CustomerServiceActivity.class, new Intent(app(), CustomerServiceActivity.class));
        server.awaitChatReceived(1, 5000);
        until("connected", () -> chat.findViewById(R.id.customer_state).getVisibility() == View.GONE);
        say(chat, "   ");
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        settle();
        // Only the login frame arrived: the blank text was rejected before sending.
        assertEquals(1, server.chatReceived().size());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void say(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.customer_input)).setText(text);
        tap(chat.findViewById(R.id.customer_send));
    }

    private static String unread() {
        // Reads the unread count stored under MessageBackListen.MESSAGE_NUM, defaulting to "0";
        // String.valueOf lets the tests compare it as a string whatever type was stored.
        return String.valueOf(SharedPreferencesUtil.getData(app(), MessageBackListen.MESSAGE_NUM, "0"));
    }
}
