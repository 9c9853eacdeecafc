// Stand-in for com.zcx.helper's OnNavigationChangeCallBack: the listener type a NavigationManager<T> keeps.
package com.zcx.helper.fragment.navigation;

/**
 * Kept by NavigationManager.setOnNavigationChangeCallBack. No caller implements or invokes a
 * method on it, so it declares none.
 */
public interface OnNavigationChangeCallBack<T> {
}
