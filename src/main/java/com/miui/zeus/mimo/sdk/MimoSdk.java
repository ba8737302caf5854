/*
 * Validates the context, stores the application context, starts ActivityTracker, and then reports
 * through the callback. The static switches only store flags.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Application;
import android.content.Context;

import app.core.ActivityTracker;
import app.util.AppContext;

/**
 * The SDK's entry: init and the switches that the game sets after it.
 */
public class MimoSdk {
    /**
     * Init's answer: onFailure(code, message) or onSuccess().
     */
    public interface InitCallback {
        void onFailure(int code, String message);

        void onSuccess();
    }

    private static boolean c;
    private static boolean d;

    /**
     * Keeps the application context and starts tracking its activities. Fails with no context.
     */
    public static void init(Context context, InitCallback callback) {
        if (context == null) {
            // The failure code is -1, and neither the context nor the tracker is touched.
            callback.onFailure(-1, "context is null");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        AppContext.setContext(applicationContext);
        // The cast requires the application context to be an Application.
        ActivityTracker.getInstance().start((Application) applicationContext);
        // onSuccess runs synchronously, before init returns.
        callback.onSuccess();
    }

    /**
     * Only stores the flag in the static field c.
     */
    public static void c(boolean enabled) {
        c = enabled;
    }

    /**
     * Only stores the flag in the static field d.
     */
    public static void d(boolean enabled) {
        d = enabled;
    }
}
