package com.lc.kefu.respon;

/**
 * A message that could not be sent or read. Codes 1 to 3 are network errors, 11 is a data format
 * error; the dispatcher may replace the description before the listeners get it.
 */
public class ErrorResponse {

    /** 未连接：客服连接没有开启或已关闭 */
    public static final int ERROR_NO_CONNECT = 1;
    /** 连接已断开，正在重连 */
    public static final int ERROR_DISCONNECTED = 2;
    /** 连接拒绝发送（正在关闭） */
    public static final int ERROR_SEND_FAILED = 3;
    /** 数据解析异常：收到的文本不是 JSON 对象，或要发送的数据无法组成 JSON */
    public static final int ERROR_DATA_PARSE = 11;

    private final int errorCode;
    private final Throwable cause;
    private String description;

    public ErrorResponse(int errorCode, Throwable cause) {
        this.errorCode = errorCode;
        this.cause = cause;
        this.description = cause == null ? "" : String.valueOf(cause.getMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** May be null (codes 1 and 2 have no cause). */
    public Throwable getCause() {
        return cause;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
