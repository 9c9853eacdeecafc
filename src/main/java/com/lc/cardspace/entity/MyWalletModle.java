/*
 * Holds name and num as strings and an int imgres, which is 0 until set.
 */
package com.lc.cardspace.entity;

public class MyWalletModle {

    public String name;

    public String num;

    public int imgres;
}
