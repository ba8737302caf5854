/*
 * A single shared tracker that MimoSdk.init starts with the application. The platform then calls
 * its lifecycle callbacks on the main thread, and it keeps a count of started activities along
 * with the one that is resumed.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity last resumed, until it pauses, and tells EventRegistry when the app comes to
 * the foreground (its first started activity) or goes to the background (its last one stopped).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();

    private Application application;
    private Activity currentActivity;
    /**
     * Started minus stopped activities. It is 0 exactly when the app has nothing visible.
     */
    private int startedCount;

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Listens to the application's activities; a repeated start for the same application does
     * nothing.
     */
    public void start(Application app) {
        // The check compares identity, so a second start with the same application does not
        // register the callbacks twice.
        if (application == app) {
            return;
        }
        application = app;
        // Resetting here keeps a count or an activity from an earlier application from carrying
        // over.
        currentActivity = null;
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value. Only the step from 0 to 1 reports the
        // foreground, and later starts only raise the count.
        if (startedCount++ == 0) {
            EventRegistry.getInstance().notifyActivityStateChanged(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the activity still recorded is cleared. A pause that arrives after another activity
        // has already resumed therefore leaves that newer activity in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new value. The step from 1 to 0, when the last started
        // activity stops, reports the background.
        if (--startedCount == 0) {
            EventRegistry.getInstance().notifyActivityStateChanged(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
