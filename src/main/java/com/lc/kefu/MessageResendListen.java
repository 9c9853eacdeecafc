/*
 * Empty interface; it is the observer type that MessageListen.makeobser accepts.
 */
package com.lc.kefu;

public interface MessageResendListen {
}
