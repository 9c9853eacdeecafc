// Stand-in for com.zcx.helper's ActivityStack: static registry of the live activities, fed by lifecycle callbacks.
package com.zcx.helper.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AppApplication attaches it in onCreate, so it sees every activity of the process. Activities are
 * kept from the least to the most recently created or resumed, and dropped when destroyed.
 */
public final class ActivityStack {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    ACTIVITIES.remove(activity);
                }
            };

    private ActivityStack() {
    }

    /** Starts tracking the activities of {@code application}, forgetting those of an earlier one. */
    public static void attach(Application application) {
        ACTIVITIES.clear();
        application.unregisterActivityLifecycleCallbacks(CALLBACKS);
        application.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    private static void moveToTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    /**
     * The most recently created or resumed live activity that is not finishing. Framework screens
     * (AppV4Activity) win over foreign ones such as a pay-result activity, which asks, from its
     * own onCreate, which screen started the payment. Null when no activity is alive.
     */
    public static Activity getTopActivity() {
        Activity foreign = null;
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (activity.isFinishing()) {
                continue;
            }
            if (activity instanceof AppV4Activity) {
                return activity;
            }
            if (foreign == null) {
                foreign = activity;
            }
        }
        if (foreign == null && !ACTIVITIES.isEmpty()) {
            foreign = ACTIVITIES.get(ACTIVITIES.size() - 1);
        }
        return foreign;
    }

    /** Finishes every live activity of exactly this class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** Finishes every live activity whose class is not one of {@code classes}. */
    public static void retainActivity(Class<?>... classes) {
        List<Class<?>> kept = Arrays.asList(classes);
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
