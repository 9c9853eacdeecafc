package com.lc.kefu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.lc.cardspace.conn.Conn;
import com.lc.kefu.config.WebSocketSetting;
import com.lc.kefu.delivery.ResponseDelivery;
import com.lc.kefu.messagelisten.IResponseDispatcher;
import com.lc.kefu.messagelisten.MessageBackListen;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服连接：the chat's one WebSocket, from {@link #start} to {@link #stop}.
 * <p>
 * Address: {@link WebSocketSetting#getConnectUrl()}, else {@link Conn#COSTOMER}; when the system
 * property {@code cardspace.api} is set (e.g. {@code http://127.0.0.1:40123}) its host and port
 * replace the address's, with ws for http and wss for https, and the path stays.
 * <p>
 * Sent (JSON text): on each open {@code {"type":"login", ids}}, and for a chat line
 * {@code {"type":"message","msg_type":"text","content":"…", ids}}, where ids are user_id,
 * platform_id, target_id, diversion_id, headimg and shop_type from WebSocketSetting.
 * Received: one JSON object per text frame with a "type"; every one goes to
 * {@link MessageBackListen} (type "message" adds one to the unread count) and through the
 * setting's dispatcher to the {@link ResponseDelivery} listeners (the message list).
 * <p>
 * After a failure or a close it connects again, 1 s later, then 2, 4 … up to 30 s between tries,
 * until it opens or {@link #stop} is called; with
 * {@link WebSocketSetting#isReconnectWithNetworkChanged()} it also tries at once when the network
 * comes back.
 */
public class WebSocketManager {

    private static final String TAG = "WebSocketManager";
    private static final long RECONNECT_MIN_MILLIS = 1000;
    private static final long RECONNECT_MAX_MILLIS = 30000;

    private static WebSocketManager webSocketManager = new WebSocketManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final ResponseDelivery responseDelivery = new ResponseDelivery();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "kefu-reconnect");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** 当前连接，没有时为 null */
    private WebSocket webSocket;
    private boolean connected;
    private boolean started;
    private long reconnectDelay = RECONNECT_MIN_MILLIS;
    private ScheduledFuture<?> reconnectTask;
    private BroadcastReceiver networkReceiver;
    private Context receiverContext;

    public static WebSocketManager getIntance() {
        return webSocketManager;
    }

    /** The listeners of the message list and the connection state. */
    public ResponseDelivery getResponseDelivery() {
        return responseDelivery;
    }

    /**
     * Opens the chat (again after a stop); does nothing while it is started. The application
     * context is kept in WebSocketSetting for the stored unread count.
     */
    public synchronized void start(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        WebSocketSetting.getIntance().setContext(app);
        if (started) {
            return;
        }
        started = true;
        reconnectDelay = RECONNECT_MIN_MILLIS;
        if (WebSocketSetting.getIntance().isReconnectWithNetworkChanged()) {
            networkReceiver = new NetworkReceiver();
            receiverContext = app;
            app.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        connect();
    }

    /** Closes the chat and stops reconnecting; the listeners are told it is disconnected. */
    public void stop() {
        WebSocket socket;
        synchronized (this) {
            if (!started) {
                return;
            }
            started = false;
            cancelReconnect();
            if (networkReceiver != null) {
                receiverContext.unregisterReceiver(networkReceiver);
                networkReceiver = null;
                receiverContext = null;
            }
            socket = webSocket;
            webSocket = null;
            connected = false;
        }
        if (socket != null) {
            socket.close(1000, null);
            dispatcher().onDisconnected(responseDelivery);
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Sends a chat line, e.g. sendMessage("text", "你好"). When it cannot go out the dispatcher
     * gets an ErrorResponse: 1 not started, 2 disconnected (reconnecting), 3 refused, 11 not JSON.
     */
    public void sendMessage(String msgType, String content) {
        String text = null;
        try {
            JSONObject message = identity("message");
            message.put("msg_type", msgType);
            message.put("content", content);
            text = message.toString();
        } catch (JSONException e) {
            dispatcher().onSendMessageError(new ErrorResponse(ErrorResponse.ERROR_DATA_PARSE, e),
                    responseDelivery);
            return;
        }
        send(text);
    }

    /**
     * The chat's address: the setting's connectUrl or Conn.COSTOMER, pointed at the host and port
     * of {@code cardspace.api} when that property is set.
     */
    public static String socketUrl() {
        String url = WebSocketSetting.getIntance().getConnectUrl();
        if (TextUtils.isEmpty(url)) {
            url = Conn.COSTOMER;
        }
        String api = System.getProperty("cardspace.api");
        if (api == null || api.trim().length() == 0) {
            return url;
        }
        HttpUrl replace = HttpUrl.get(api.trim());
        boolean secure = url.regionMatches(true, 0, "wss:", 0, 4);
        // HttpUrl knows only http(s), so the ws address is read as its http twin.
        HttpUrl address = HttpUrl.get((secure ? "https:" : "http:") + url.substring(url.indexOf(':') + 1));
        HttpUrl moved = address.newBuilder()
                .scheme(replace.scheme()).host(replace.host()).port(replace.port()).build();
        String text = moved.toString();
        return (replace.isHttps() ? "wss" : "ws") + text.substring(text.indexOf(':'));
    }

    private IResponseDispatcher dispatcher() {
        return WebSocketSetting.getIntance().getResponseProcessDelivery();
    }

    /** Opens a new socket; a bad address counts as a failed try. Holds the lock. */
    private void connect() {
        try {
            Request request = new Request.Builder().url(socketUrl()).build();
            webSocket = client.newWebSocket(request, new SocketListener());
        } catch (RuntimeException e) {
            Log.e(TAG, "客服地址错误", e);
            webSocket = null;
            dispatcher().onConnectError(e, responseDelivery);
            scheduleReconnect();
        }
    }

    private synchronized void reconnect() {
        reconnectTask = null;
        if (started && webSocket == null) {
            connect();
        }
    }

    private void scheduleReconnect() {
        if (!started || reconnectTask != null) {
            return;
        }
        long delay = reconnectDelay;
        reconnectDelay = Math.min(reconnectDelay * 2, RECONNECT_MAX_MILLIS);
        reconnectTask = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                reconnect();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private void cancelReconnect() {
        if (reconnectTask != null) {
            reconnectTask.cancel(false);
            reconnectTask = null;
        }
    }

    private void send(String text) {
        WebSocket socket;
        int error = 0;
        synchronized (this) {
            socket = connected ? webSocket : null;
            if (socket == null) {
                error = started ? ErrorResponse.ERROR_DISCONNECTED : ErrorResponse.ERROR_NO_CONNECT;
            }
        }
        if (socket != null && !socket.send(text)) {
            error = ErrorResponse.ERROR_SEND_FAILED;
        }
        if (error != 0) {
            dispatcher().onSendMessageError(new ErrorResponse(error, null), responseDelivery);
        }
    }

    /** A message of the given type carrying who is talking to whom. */
    private JSONObject identity(String type) throws JSONException {
        WebSocketSetting setting = WebSocketSetting.getIntance();
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("user_id", setting.getUser_id());
        json.put("platform_id", setting.getPlatform_id());
        json.put("target_id", setting.getTarget_id());
        json.put("diversion_id", setting.getDiversion_id());
        json.put("headimg", setting.getHeadimg());
        json.put("shop_type", setting.getShopType());
        return json;
    }

    /** The socket ended: tells the dispatcher once and tries again later. */
    private void ended(WebSocket socket, Throwable cause) {
        boolean wasConnected;
        synchronized (this) {
            if (socket != webSocket) {
                return;
            }
            webSocket = null;
            wasConnected = connected;
            connected = false;
            scheduleReconnect();
        }
        if (wasConnected) {
            dispatcher().onDisconnected(responseDelivery);
        } else {
            dispatcher().onConnectError(cause != null ? cause : new java.io.IOException("客服连接被关闭"),
                    responseDelivery);
        }
    }

    private class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, okhttp3.Response response) {
            String login;
            try {
                login = identity("login").toString();
            } catch (JSONException e) {
                login = null;
            }
            synchronized (WebSocketManager.this) {
                if (socket != webSocket) {
                    return;
                }
                // The login goes out before the chat counts as connected, so that no chat line
                // sent meanwhile from another thread overtakes it.
                if (login != null) {
                    socket.send(login);
                }
                connected = true;
                reconnectDelay = RECONNECT_MIN_MILLIS;
            }
            dispatcher().onConnected(responseDelivery);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (WebSocketManager.this) {
                if (socket != webSocket) {
                    return;
                }
            }
            Response response;
            try {
                response = new Response(text);
            } catch (JSONException e) {
                dispatcher().onSendMessageError(new ErrorResponse(ErrorResponse.ERROR_DATA_PARSE, e),
                        responseDelivery);
                return;
            }
            MessageBackListen.getIntance().onMessage(response);
            dispatcher().onMessageResponse(response, responseDelivery);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            onMessage(socket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            ended(socket, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            ended(socket, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
            ended(socket, t);
        }
    }

    /** Connects at once when the network is back and the chat is down. */
    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return;
            }
            synchronized (WebSocketManager.this) {
                if (started && webSocket == null) {
                    cancelReconnect();
                    reconnectDelay = RECONNECT_MIN_MILLIS;
                    connect();
                }
            }
        }
    }
}
