package com.lc.cardspace.entity;

public class CardScoreBean {

    public int code;
    public String message;
    /**
     * result is one string, the same shape as CardAmountBean and CardNoPayBean.
     */
    public String result;
}
