/*
 * String fields for a scanned code; scene starts as "1", the others as null.
 */
package com.lc.cardspace.entity;

public class ScanQRCodeBean {
    public String id;
    public String from;
    public String type;
    public String goods_id;
    public String scene = "1";
}
