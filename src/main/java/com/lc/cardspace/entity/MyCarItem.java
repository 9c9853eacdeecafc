/*
 * Holds delete and select flags; the fixed serialVersionUID keeps saved copies compatible across
 * class changes.
 */
package com.lc.cardspace.entity;

import java.io.Serializable;

public class MyCarItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean isDelete;

    public boolean isSelect;
}
