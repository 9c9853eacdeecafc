package com.lc.cardspace.conn;

/**
 * Answer of the requests whose body carries no data: only the code and the server's message.
 */
public class NullResult {
    private int code;    //0 成功
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
