package com.lc.kefu.messagelisten;

import com.lc.kefu.delivery.ResponseDelivery;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;

/**
 * Hands every event on unchanged, messages included.
 */
public class DefaultResponseDispatcher implements IResponseDispatcher {

    @Override
    public void onConnected(ResponseDelivery responseDelivery) {
        responseDelivery.onConnected();
    }

    @Override
    public void onConnectError(Throwable cause, ResponseDelivery responseDelivery) {
        responseDelivery.onConnectError(cause);
    }

    @Override
    public void onDisconnected(ResponseDelivery responseDelivery) {
        responseDelivery.onDisconnected();
    }

    @Override
    public void onMessageResponse(Response response, ResponseDelivery responseDelivery) {
        responseDelivery.onMessageResponse(response);
    }

    @Override
    public void onSendMessageError(ErrorResponse errorResponse, ResponseDelivery responseDelivery) {
        responseDelivery.onSendMessageError(errorResponse);
    }
}
