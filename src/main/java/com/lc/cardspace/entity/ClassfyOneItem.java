/*
 * Pairs a name and a picture, both set at construction, and leaves id null.
 */
package com.lc.cardspace.entity;

public class ClassfyOneItem {
    public String pic;
    public String id;
    public String name;

    public ClassfyOneItem(String name,String pic){
        this.name = name;
        this.pic = pic;
    }
}
