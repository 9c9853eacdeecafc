/*
 * Holds one phone string and implements Serializable while also extending Item.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

public class OrderDistTel extends Item implements Serializable {
    public String phone;
}
