package com.lc.kefu.messagelisten;

import android.os.Handler;
import android.os.Looper;

import com.lc.kefu.MessageListen;
import com.lc.kefu.MessageResendListen;
import com.lc.kefu.config.WebSocketSetting;
import com.lc.kefu.respon.Response;
import com.lc.kefu.utils.SharedPreferencesUtil;
import com.lc.kefu.view.MessageNumListen;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Where the chat's received messages come back to the rest of the app. Each chat line (type
 * "message") adds one to the unread count stored under "messageNum"; the observers that are
 * MessageNumListen are then told on the main thread. Observers are held weakly, so a screen
 * that registers and never leaves the list is not kept alive by it.
 */
public class MessageBackListen implements MessageListen {

    /** 未读消息数的存储键 */
    public static final String MESSAGE_NUM = "messageNum";

    private static MessageBackListen messageBackListen = new MessageBackListen();

    private final List<WeakReference<MessageResendListen>> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MessageBackListen getIntance() {
        return messageBackListen;
    }

    /** An observer registered twice is told once. */
    @Override
    public synchronized void makeobser(MessageResendListen observer) {
        for (WeakReference<MessageResendListen> reference : observers) {
            if (reference.get() == observer) {
                return;
            }
        }
        observers.add(new WeakReference<>(observer));
    }

    public synchronized void removeobser(MessageResendListen observer) {
        Iterator<WeakReference<MessageResendListen>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            MessageResendListen listen = iterator.next().get();
            if (listen == null || listen == observer) {
                iterator.remove();
            }
        }
    }

    /**
     * Called by the socket for every received message; only chat lines change the count. The
     * count is saved at once, the observers are told later on the main thread.
     */
    public void onMessage(Response response) {
        if (!"message".equals(response.getType())) {
            return;
        }
        synchronized (this) {
            int num;
            try {
                num = Integer.parseInt(String.valueOf(SharedPreferencesUtil.getData(
                        WebSocketSetting.getIntance().getContext(), MESSAGE_NUM, "0")));
            } catch (NumberFormatException e) {
                num = 0;
            }
            SharedPreferencesUtil.saveData(WebSocketSetting.getIntance().getContext(), MESSAGE_NUM,
                    String.valueOf(num + 1));
        }
        notifyNum(response.getContent());
    }

    /** 消息已读：未读数清零 */
    public void clearMessageNum() {
        synchronized (this) {
            SharedPreferencesUtil.saveData(WebSocketSetting.getIntance().getContext(), MESSAGE_NUM, "0");
        }
        notifyNum("");
    }

    private void notifyNum(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (MessageResendListen observer : observers()) {
                    if (observer instanceof MessageNumListen) {
                        ((MessageNumListen) observer).addMessage(message);
                    }
                }
            }
        });
    }

    /** The live observers; cleared references are dropped on the way. */
    private synchronized List<MessageResendListen> observers() {
        List<MessageResendListen> live = new ArrayList<>();
        Iterator<WeakReference<MessageResendListen>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            MessageResendListen listen = iterator.next().get();
            if (listen == null) {
                iterator.remove();
            } else {
                live.add(listen);
            }
        }
        return live;
    }
}
