package com.lc.kefu.connmodle;

/**
 * The common head of every answer: code "0" means success, anything else failure, and message is
 * the text to show. Filled by Gson, so the field names are the JSON keys; a numeric code arrives
 * as its string form ("0", "-1").
 */
public class BaseModle {

    public String code;

    public String message;
}
