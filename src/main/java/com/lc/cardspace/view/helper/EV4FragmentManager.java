/*
 * Keeps a map from fragment class to at most one instance and shows one fragment at a time inside
 * a single container, hiding every other mapped fragment in the same transaction. Fragments enter
 * the map either as classes with a null instance, which getFragment creates on demand through
 * their no-argument constructor, or as ready instances. After each insertion notifyDataSetChanged
 * copies the map's values into realList. Every show variant ends in load, which records the shown
 * fragment in currentFragment, and onSaveInstanceState and show(Bundle) carry that fragment across
 * activity recreation.
 */
package com.lc.cardspace.view.helper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

import java.util.Iterator;

public class EV4FragmentManager extends NavigationManager<android.support.v4.app.Fragment> {
    private int layoutId;
    private FragmentManager fragmentManager;
    /**
     * Last fragment passed to load; it is what onSaveInstanceState writes under the key
     * "fragment".
     */
    private Fragment currentFragment;

    /**
     * Fragment管理器
     *
     * @param layoutId 加载组件的id,代表的是放置fragment的容器id
     * @param activity actvity
     */
    public EV4FragmentManager(int layoutId, FragmentActivity activity) {
        this.layoutId = layoutId;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public NavigationManager<Fragment> addFragment(Class... fragmentClass) {
        for (int i = 0; i < fragmentClass.length; i++) {
            // A null value marks the class as registered but not yet created; getFragment builds
            // the instance on first use.
            tempList.put(fragmentClass[i], null);
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public NavigationManager<Fragment> addFragment(Fragment... fragmentClass) {
        for (int i = 0; i < fragmentClass.length; i++) {
            // Entries are keyed by runtime class, so two instances of the same class leave only
            // the later one mapped.
            tempList.put(fragmentClass[i].getClass(), fragmentClass[i]);
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void show(Class<? extends Fragment> position) {
        try {
            load(getFragment(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(Fragment fragment) {
        try {
            // Stores the fragment when its class is new or has no instance yet. If the class is
            // already mapped to an instance, the stored instance is kept while this one is loaded.
            if (tempList.get(fragment.getClass()) == null) {
                tempList.put(fragment.getClass(), fragment);
                notifyDataSetChanged();
            }
            load(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean show(Bundle savedInstanceState) {
        boolean b = false;
        if (savedInstanceState != null) {
            // Reads back the fragment written by onSaveInstanceState under the same key; without a
            // saved fragment nothing is shown and false is returned.
            currentFragment = fragmentManager.getFragment(savedInstanceState, "fragment");
            if (currentFragment != null) {
                b = true;
            }
        }
        if (b) {
            show(currentFragment);
        }
        return b;
    }

    @Override
    public void show(int position) {
        if (position < realList.size()) {
            // The index picks a class from tempList's key set, and realList's size bounds it
            // because realList is refilled from tempList's values after every insertion.
            show(getFragment((Class) tempList.keySet().toArray()[position]));
        }
    }

    @Override
    public void remove(Class... fragmentClass) {
        // Only instantiated entries are removed from the host, and their map entries stay, so a
        // later show re-adds the same instances.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentClass.length; i++) {
            if (tempList.get(fragmentClass[i]) != null) {
                transaction.remove(tempList.get(fragmentClass[i]));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        fragmentManager.putFragment(savedInstanceState, "fragment", currentFragment);
    }

    @Override
    public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack<Fragment> onNavigationChangeCallBack) {
        o = onNavigationChangeCallBack;
    }

    @Override
    protected void load(Fragment fragment1) throws Exception {
        // Hiding the others and showing the target go into one transaction so they are committed
        // together; commitAllowingStateLoss lets this run after the activity state has been saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Iterator<Fragment> iterator = tempList.values().iterator();
        while (iterator.hasNext()) {
            Fragment next = iterator.next();
            if (next != null) {
                if (!next.isHidden()) {
                    transaction.hide(next);
                }
            }
        }
        // An attached fragment is only unhidden, otherwise it is added to layoutId first, so an
        // instance is not added twice while attached.
        if (fragment1.isAdded()) {
            transaction.show(fragment1);
        } else if (!fragment1.isAdded()) {
            transaction.add(layoutId, fragment1).show(fragment1);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment1;
    }

    @Override
    protected void notifyDataSetChanged() {
        realList.clear();
        realList.addAll(tempList.values());
    }

    public Fragment getFragment(Class position) {
        Fragment fragment = null;
        // A cached instance is reused; a missing key or null entry leads to reflective creation
        // and caching. If creation throws, the trace is printed and null is returned.
        if (tempList.containsKey(position) && tempList.get(position) != null) {
            fragment = tempList.get(position);
        } else {
            try {
                fragment = (Fragment) position.newInstance();
                tempList.put(position, fragment);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }
}
