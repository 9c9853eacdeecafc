package com.lc.kefu.view;

import com.lc.kefu.MessageResendListen;

/**
 * Told on the main thread whenever the unread customer-service message count changes. The count
 * itself is stored under "messageNum" (see SharedPreferencesUtil) before the call.
 */
public interface MessageNumListen extends MessageResendListen {

    /**
     * @param message the content of the chat message just received, or "" when the count was
     *                cleared
     */
    void addMessage(String message);
}
