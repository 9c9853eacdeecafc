/*
 * Registers a MessageResendListen observer through makeobser.
 */
package com.lc.kefu;

public interface MessageListen {
	void makeobser(MessageResendListen observer);
}
