/*
 * Callback for reporting a result as a what code, result string and extra object.
 */
package com.lc.kefu;

public interface CustomListen {
	void transactProcess(int what, String reslutCode, Object extra);
}
