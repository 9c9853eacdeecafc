/*
 * A chat screen over the com.lc.kefu socket. onCreate fills the shared WebSocketSetting
 * (dispatcher, user if none is set, and the target through the overridable setTarget), registers a
 * listener, then starts the manager. The listener turns connection events into a status banner,
 * turns incoming "message" responses into left bubbles, and toasts send failures. The member's
 * sends are shown at once as right bubbles. The listener is removed in onDestroy, and the unread
 * count is cleared on resume and on each received message.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.kefu.AppResponseDispatcher;
import com.lc.kefu.CustomListen;
import com.lc.kefu.WebSocketManager;
import com.lc.kefu.config.WebSocketSetting;
import com.lc.kefu.delivery.ResponseDelivery;
import com.lc.kefu.messagelisten.MessageBackListen;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服: the chat with the platform's customer service over the chat socket (com.lc.kefu).
 * Received chat lines show on the left, the member's own on the right; while the screen is open
 * the unread count is kept at 0. CustomerActivity is the same chat with a shop.
 */
public class CustomerServiceActivity extends BaseActivity {

    /** Hands events on to the listeners, with network error texts for failed sends. */
    private static final AppResponseDispatcher DISPATCHER = new AppResponseDispatcher();

    /**
     * A banner for connecting or reconnecting. It is hidden once a connected event arrives.
     */
    private TextView state;
    private EditText input;
    private RecyclerView recyclerView;
    /**
     * Holds only the messages sent or received while this activity lives.
     */
    private final MessageAdapter messageAdapter = new MessageAdapter();

    /**
     * Registered on the manager's shared delivery in onCreate and removed in onDestroy. Its events
     * update this activity's views.
     */
    private final CustomListen listen = new CustomListen() {
        @Override
        public void transactProcess(int what, String reslutCode, Object extra) {
            switch (what) {
                case ResponseDelivery.WHAT_CONNECTED:
                    state.setVisibility(View.GONE);
                    break;
                case ResponseDelivery.WHAT_CONNECT_ERROR:
                case ResponseDelivery.WHAT_DISCONNECTED:
                    showState("连接已断开，正在重新连接…");
                    break;
                case ResponseDelivery.WHAT_MESSAGE:
                    Response response = (Response) extra;
                    // Only responses of type "message" become bubbles, and others are ignored. The
                    // unread count is cleared because the message is already on screen.
                    if ("message".equals(response.getType())) {
                        addMessage(false, response.getContent());
                        MessageBackListen.getIntance().clearMessageNum();
                    }
                    break;
                case ResponseDelivery.WHAT_SEND_ERROR:
                    ErrorResponse error = (ErrorResponse) extra;
                    // Data-parse errors are not shown. Every other send error is toasted with its
                    // description.
                    if (error.getErrorCode() != ErrorResponse.ERROR_DATA_PARSE) {
                        ToastUtils.showShort("消息发送失败：" + error.getDescription());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Resizes the window when the keyboard opens, so the input row and the latest messages
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        state = findViewById(R.id.customer_state);
        input = findViewById(R.id.customer_input);
        recyclerView = findViewById(R.id.customer_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
        View send = findViewById(R.id.customer_send);
        ChangeUtils.setViewColor(send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        setTitleName("在线客服");

        WebSocketSetting setting = WebSocketSetting.getIntance();
        // The dispatcher is set before start, so events from this connection reach the listeners.
        setting.setResponseProcessDelivery(DISPATCHER);
        // The chat is started at login; after a restart of the app it starts here.
        if (TextUtils.isEmpty(setting.getUser_id())) {
            setting.setUser_id(BaseApplication.BasePreferences.readMemberId());
            setting.setHeadimg(BaseApplication.BasePreferences.readAvatar());
        }
        // Runs before start, so the connection uses this screen's target. CustomerActivity
        // overrides it to chat with a shop.
        setTarget(setting);
        WebSocketManager manager = WebSocketManager.getIntance();
        manager.getResponseDelivery().addListener(listen);
        // When the socket is already up, no banner is shown. Otherwise the banner waits for the
        // connected event.
        manager.start(this);
        if (!manager.isConnected()) {
            showState("正在连接客服…");
        }
    }

    /** Whom the messages go to: the platform (no target, no diversion). */
    protected void setTarget(WebSocketSetting setting) {
        // The setting object from getIntance is shared, so it may still hold a shop's target set
        // by CustomerActivity. Blank values point the chat back at the platform.
        setting.setTarget_id("");
        setting.setDiversion_id("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageBackListen.getIntance().clearMessageNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the shared delivery would keep calling into this destroyed activity and
        // its views.
        WebSocketManager.getIntance().getResponseDelivery().removeListener(listen);
    }

    /**
     * Trims the text and rejects empty input. Nothing is sent while disconnected, and the typed
     * text stays in the box. The member's bubble is added locally right after sendMessage, without
     * waiting for a reply.
     */
    private void send() {
        String content = input.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtils.showShort("请输入消息内容");
            return;
        }
        if (!WebSocketManager.getIntance().isConnected()) {
            ToastUtils.showShort("客服未连接，请稍后再试");
            return;
        }
        WebSocketManager.getIntance().sendMessage("text", content);
        addMessage(true, content);
        input.setText("");
    }

    private void showState(String text) {
        state.setText(text);
        state.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one message, tells the adapter of the single insert, and scrolls to it so the newest
     * line is in view.
     */
    private void addMessage(boolean mine, String content) {
        messageAdapter.messages.add(new Message(mine, content));
        messageAdapter.notifyItemInserted(messageAdapter.messages.size() - 1);
        recyclerView.scrollToPosition(messageAdapter.messages.size() - 1);
    }

    private static class Message {
        final boolean mine;
        final String content;

        Message(boolean mine, String content) {
            this.mine = mine;
            this.content = content;
        }
    }

    /** One row per message: the left bubble for received ones, the right bubble for sent ones. */
    private static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
        final List<Message> messages = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Message message = messages.get(position);
            // Both bubbles are set on every bind because holders are reused between sent and
            // received rows.
            holder.left.setVisibility(message.mine ? View.GONE : View.VISIBLE);
            holder.right.setVisibility(message.mine ? View.VISIBLE : View.GONE);
            (message.mine ? holder.right : holder.left).setText(message.content);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView left;
            final TextView right;

            ViewHolder(View itemView) {
                super(itemView);
                left = itemView.findViewById(R.id.customer_message_left);
                right = itemView.findViewById(R.id.customer_message_right);
            }
        }
    }
}
