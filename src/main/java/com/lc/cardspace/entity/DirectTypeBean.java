/*
 * Names one type by id and name, with a local isSelect flag that starts false.
 */
package com.lc.cardspace.entity;

public class DirectTypeBean {

    public int id;
    public String name;
    public boolean isSelect;
}
