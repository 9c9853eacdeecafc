/*
 * Holds a status code, a message and a non-null list of CardDetailBean orders.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class CardOrderBean {

    public int code;
    public String message;
    public List<CardDetailBean> result = new ArrayList<>();

}
