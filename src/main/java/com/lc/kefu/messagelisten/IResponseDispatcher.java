package com.lc.kefu.messagelisten;

import com.lc.kefu.delivery.ResponseDelivery;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;

/**
 * Sits between the chat socket and its listeners: each socket event comes here first, and the
 * dispatcher decides what to hand on to the delivery (which tells the listeners). Called on the
 * socket's thread.
 */
public interface IResponseDispatcher {

    /** 连接成功 */
    void onConnected(ResponseDelivery responseDelivery);

    /** 连接失败（还没连上就出错） */
    void onConnectError(Throwable cause, ResponseDelivery responseDelivery);

    /** 连接断开（连上之后被关闭或出错） */
    void onDisconnected(ResponseDelivery responseDelivery);

    /** 收到一条消息 */
    void onMessageResponse(Response response, ResponseDelivery responseDelivery);

    /** 消息发送失败，或收到的消息无法解析 */
    void onSendMessageError(ErrorResponse errorResponse, ResponseDelivery responseDelivery);
}
