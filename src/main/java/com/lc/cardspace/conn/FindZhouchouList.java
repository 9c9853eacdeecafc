package com.lc.cardspace.conn;

/**
 * Answer of the crowdfunding invitation sent to a friend; only the server's message is shown.
 */
public class FindZhouchouList {
    private int code;    //0 成功
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
