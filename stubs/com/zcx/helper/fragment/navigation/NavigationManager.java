// Stand-in for com.zcx.helper's NavigationManager: the abstract page switcher (pages keyed by class) that EV4FragmentManager fills in.
package com.zcx.helper.fragment.navigation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of type T, registered by class in insertion order (so position n is the n-th registered
 * class); a class may map to null until its page is created.
 */
public abstract class NavigationManager<T> {

    /** Registered page classes, in order, with their page or null. */
    protected Map<Class, T> tempList = new LinkedHashMap<>();

    /** The values of tempList, rebuilt by notifyDataSetChanged. */
    protected List<T> realList = new ArrayList<>();

    /** Set by setOnNavigationChangeCallBack. */
    protected OnNavigationChangeCallBack<T> o;

    public abstract NavigationManager<T> addFragment(Class... fragmentClass);

    public abstract NavigationManager<T> addFragment(T... fragment);

    public abstract void show(Class<? extends T> position);

    public abstract void show(T fragment);

    /** Restores the page saved by onSaveInstanceState; false when there was none. */
    public abstract boolean show(Bundle savedInstanceState);

    public abstract void show(int position);

    public abstract void remove(Class... fragmentClass);

    public abstract void onSaveInstanceState(Bundle savedInstanceState);

    public abstract void setOnNavigationChangeCallBack(OnNavigationChangeCallBack<T> onNavigationChangeCallBack);

    /** Makes {@code fragment} the visible page. */
    protected abstract void load(T fragment) throws Exception;

    /** Called after tempList changed. */
    protected abstract void notifyDataSetChanged();
}
