/*
 * Forwards connection events and message responses unchanged to the ResponseDelivery passed in.
 * Before forwarding a send error, it fills in a user-facing description chosen by the error code.
 * It keeps no state of its own between calls.
 */
package com.lc.kefu;

import android.util.Log;

import com.lc.kefu.delivery.ResponseDelivery;
import com.lc.kefu.messagelisten.IResponseDispatcher;
import com.lc.kefu.respon.ErrorResponse;
import com.lc.kefu.respon.Response;

public class AppResponseDispatcher implements IResponseDispatcher {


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
    public void onSendMessageError(ErrorResponse errorResponse,
                                   ResponseDelivery responseDelivery) {
        int errorCode = errorResponse.getErrorCode();
        // Example: code 2 falls through to the shared network text, and code 11 also logs its
        // cause. A code such as 5 is forwarded with its description untouched.
        switch (errorCode) {
            // 1、2、3 为网络类错误
            case 1:
            case 2:
            case 3:
                errorResponse.setDescription("网络错误");
                break;
            // 11 为数据解析异常
            case 11:
                errorResponse.setDescription("数据格式异常");
                Log.e("数据格式异常", "", errorResponse.getCause());
                break;

            default:
                break;
        }
        // Forwarding happens after the switch, so every error reaches the delivery, whether or not
        // its description was set.
        responseDelivery.onSendMessageError(errorResponse);


    }

}
