/*
 * Runs the customer-service chat through the screen's connectWeb against the test server. It
 * checks three things: the frames the server receives, what the two recording listeners are told,
 * and the unread count stored in shared preferences. WebSocketManager, WebSocketSetting and
 * MessageBackListen are singletons that outlive each test. So setup first stops any running chat,
 * then logs in and registers the recorders, and teardown stops the chat, unregisters the recorders
 * and resets the setting's fields.
 */
package com.lc.kefu;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.InvoiceSuccessActivity;
import com.lc.kefu.config.WebSocketSetting;
import com.lc.kefu.delivery.ResponseDelivery;
import com.lc.kefu.messagelisten.MessageBackListen;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;
import com.lc.kefu.utils.SharedPreferencesUtil;
import com.lc.kefu.view.MessageNumListen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The customer-service chat as the app runs it after a login (BaseActivity.connectWeb): what it
 * sends, how received frames reach the unread count (which MyFragment reads) and the message
 * list's listeners, its errors, and its reconnect after the server closes.
 */
public class ChatTest extends AppTest {

    /** What the listeners were told, e.g. "4 message 您好" or "5 11 数据格式异常". */
    private final List<String> told = new ArrayList<>();
    /**
     * Messages the unread-count observer receives, in arrival order. Non-message frames leave it
     * empty, as the notice test checks.
     */
    private final List<String> unreadTold = new ArrayList<>();

    private final CustomListen listen = new CustomListen() {
        @Override
        public void transactProcess(int what, String reslutCode, Object extra) {
            // A Response adds its content and an ErrorResponse its description. Anything else adds
            // an empty string, so a connected event records as "<what> 0 " with a trailing space,
            // the exact string the tests look for.
            String detail = extra instanceof Response ? ((Response) extra).getContent()
                    : extra instanceof ErrorResponse ? ((ErrorResponse) extra).getDescription() : "";
            told.add(what + " " + reslutCode + " " + detail);
        }
    };

    private final MessageNumListen unread = new MessageNumListen() {
        @Override
        public void addMessage(String message) {
            unreadTold.add(message);
        }
    };

    private InvoiceSuccessActivity screen;

    @Before
    public void logIn() throws Exception {
        // A login in an earlier test starts the chat, which stays started after that test's
        // stand-in is gone, retrying at growing intervals: each test begins with it stopped.
        WebSocketManager.getIntance().stop();
        loggedIn("tok");
        BaseApplication.BasePreferences.saveAvatar("me.png");
        screen = start(InvoiceSuccessActivity.class);
        // The recorders are added after the stop and login, so they hear only this test's events.
        WebSocketManager.getIntance().getResponseDelivery().addListener(listen);
        MessageBackListen.getIntance().makeobser(unread);
    }

    @After
    public void stopTheChat() {
        WebSocketManager.getIntance().stop();
        WebSocketManager.getIntance().getResponseDelivery().removeListener(listen);
        MessageBackListen.getIntance().removeobser(unread);
        // The setting is shared state, so its dispatcher, user id, avatar and target id are put
        // back to fixed values for the next test.
        WebSocketSetting setting = WebSocketSetting.getIntance();
        setting.setResponseProcessDelivery(null);
        setting.setUser_id("");
        setting.setHeadimg("-1");
        setting.setTarget_id("");
    }

    @Test
    public void theChatOpensAfterALoginAsThatMember() throws Exception {
        screen.connectWeb("7");
        server.awaitChatOpened(1, 3000);

        // The first frame the server gets is the login. It carries the id passed to connectWeb and
        // the avatar saved in setup.
        JSONObject login = new JSONObject(server.awaitChatReceived(1, 3000).get(0));
        assertEquals("login", login.getString("type"));
        assertEquals("7", login.getString("user_id"));
        assertEquals("me.png", login.getString("headimg"));
        until("the connected event", () -> told.contains(ResponseDelivery.WHAT_CONNECTED + " 0 "));
        assertTrue(WebSocketManager.getIntance().isConnected());
    }

    @Test
    public void chatLinesRaiseTheUnreadCountAndReachTheMessageList() throws Exception {
        connect();
        server.chatSend("{\"type\":\"message\",\"content\":\"您好\"}");
        server.chatSend("{\"type\":\"message\",\"content\":\"在吗\"}");

        until("two messages", () -> told.contains("4 message 在吗"));
        assertTrue(told.contains("4 message 您好"));
        // Each message frame raises the count by one, so two frames give "2".
        assertEquals("2", unreadCount());
        until("the count's observer", () -> unreadTold.size() == 2);
        assertEquals("[您好, 在吗]", unreadTold.toString());
    }

    @Test
    public void otherFramesReachTheListenersButLeaveTheCount() throws Exception {
        connect();
        server.chatSend("{\"type\":\"notice\",\"content\":\"客服已上线\"}");

        until("the notice", () -> told.contains("4 notice 客服已上线"));
        // A frame of type notice reaches the listener with what 4 but is not counted.
        assertEquals("0", unreadCount());
        assertTrue(unreadTold.isEmpty());
    }

    @Test
    public void aFrameThatIsNotJsonIsReportedAsADataError() throws Exception {
        // The dispatcher is set before connecting. With it, the unparsable frame "hello" is
        // expected as what 5 with code 11.
        WebSocketSetting.getIntance().setResponseProcessDelivery(new AppResponseDispatcher());
        connect();
        server.chatSend("hello");

        until("the data error", () -> told.contains("5 11 数据格式异常"));
        assertEquals("0", unreadCount());
    }

    @Test
    public void aLineTheMemberSendsNamesWhoTalksToWhom() throws Exception {
        WebSocketSetting.getIntance().setTarget_id("shop-3");
        connect();
        WebSocketManager.getIntance().sendMessage("text", "你好");

        // Index 1 skips the login frame at index 0. user_id comes from connectWeb and target_id
        // from the setting set above.
        JSONObject line = new JSONObject(server.awaitChatReceived(2, 3000).get(1));
        assertEquals("message", line.getString("type"));
        assertEquals("text", line.getString("msg_type"));
        assertEquals("你好", line.getString("content"));
        assertEquals("7", line.getString("user_id"));
        assertEquals("shop-3", line.getString("target_id"));
    }

    @Test
    public void sendingBeforeTheChatStartsIsANetworkError() throws Exception {
        WebSocketSetting.getIntance().setResponseProcessDelivery(new AppResponseDispatcher());
        // No connect is made here, so the send fails and is expected as what 5 with code 1.
        WebSocketManager.getIntance().sendMessage("text", "你好");

        until("the send error", () -> told.contains("5 1 网络错误"));
    }

    @Test
    public void itReconnectsAfterTheServerClosesAndLogsInAgain() throws Exception {
        connect();
        server.chatClose();

        until("the disconnected event", () -> told.contains(ResponseDelivery.WHAT_DISCONNECTED + " 0 "));
        // A second open shows the reconnect, and the second received frame must be a fresh login.
        server.awaitChatOpened(2, 5000);
        JSONObject login = new JSONObject(server.awaitChatReceived(2, 3000).get(1));
        assertEquals("login", login.getString("type"));
        until("connected again", () -> WebSocketManager.getIntance().isConnected());

        server.chatSend("{\"type\":\"message\",\"content\":\"又见面了\"}");
        until("the message after the reconnect", () -> told.contains("4 message 又见面了"));
        // One message after the reconnect gives "1".
        assertEquals("1", unreadCount());
    }

    /** Logs in to the chat as member 7 the way the login screen does, and waits until it is up. */
    private void connect() throws Exception {
        // Waits for the server to see the socket open, then for the manager to report connected.
        // It does not read the login frame, so tests can still fetch it.
        screen.connectWeb("7");
        server.awaitChatOpened(1, 3000);
        until("the chat to connect", () -> WebSocketManager.getIntance().isConnected());
    }

    /** The unread count as MyFragment reads it. */
    private static String unreadCount() {
        // The count is stored under "messageNum" with default "0", read through the setting's
        // context.
        return String.valueOf(SharedPreferencesUtil.getData(WebSocketSetting.getIntance().getContext(), "messageNum", "0"));
    }
}
