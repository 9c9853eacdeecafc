package com.lc.kefu.delivery;

import android.os.Handler;
import android.os.Looper;

import com.lc.kefu.CustomListen;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the chat's listeners (the screens that show the message list) about each socket event,
 * on the main thread, as CustomListen#transactProcess(what, reslutCode, extra):
 * <ul>
 * <li>{@link #WHAT_CONNECTED}: "0", null</li>
 * <li>{@link #WHAT_CONNECT_ERROR}: "-1", the Throwable</li>
 * <li>{@link #WHAT_DISCONNECTED}: "0", null</li>
 * <li>{@link #WHAT_MESSAGE}: the message type (e.g. "message"), the {@link Response}</li>
 * <li>{@link #WHAT_SEND_ERROR}: the error code as text (e.g. "1"), the {@link ErrorResponse}</li>
 * </ul>
 */
public class ResponseDelivery {

    public static final int WHAT_CONNECTED = 1;
    public static final int WHAT_CONNECT_ERROR = 2;
    public static final int WHAT_DISCONNECTED = 3;
    public static final int WHAT_MESSAGE = 4;
    public static final int WHAT_SEND_ERROR = 5;

    private final CopyOnWriteArrayList<CustomListen> listens = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A listener added twice is told once. */
    public void addListener(CustomListen listen) {
        listens.addIfAbsent(listen);
    }

    public void removeListener(CustomListen listen) {
        listens.remove(listen);
    }

    public void onConnected() {
        deliver(WHAT_CONNECTED, "0", null);
    }

    public void onConnectError(Throwable cause) {
        deliver(WHAT_CONNECT_ERROR, "-1", cause);
    }

    public void onDisconnected() {
        deliver(WHAT_DISCONNECTED, "0", null);
    }

    public void onMessageResponse(Response response) {
        deliver(WHAT_MESSAGE, response.getType(), response);
    }

    public void onSendMessageError(ErrorResponse errorResponse) {
        deliver(WHAT_SEND_ERROR, String.valueOf(errorResponse.getErrorCode()), errorResponse);
    }

    /** Posted, so a listener removed before the main thread runs it is no longer told. */
    private void deliver(final int what, final String reslutCode, final Object extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CustomListen listen : listens) {
                    listen.transactProcess(what, reslutCode, extra);
                }
            }
        });
    }
}
