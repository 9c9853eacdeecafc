/*
 * Wraps one int type code, set by the constructor.
 */
package com.lc.cardspace.eventbus;

public class IntegralBean {
    public int type;//1-支付   2-分享

    public IntegralBean(int type) {
        this.type=type;
    }
}
