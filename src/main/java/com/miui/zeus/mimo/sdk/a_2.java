package com.miui.zeus.mimo.sdk;

import android.app.Application;
import android.content.Context;

import app.core.ActivityTracker;
import app.util.AppContext;

/**
 * The SDK's entry: init and the switches that the game sets after it.
 */
public class a_2 {
    /**
     * Init's answer: a(code, message) on failure, b() on success.
     */
    public interface a_3 {
        void a(int code, String message);

        void b();
    }

    private static boolean c;
    private static boolean d;

    /**
     * Keeps the application context and starts tracking its activities. Fails with no context.
     */
    public static void a(Context context, a_3 callback) {
        if (context == null) {
            callback.a(-1, "context is null");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        AppContext.setContext(applicationContext);
        ActivityTracker.getInstance().start((Application) applicationContext);
        callback.b();
    }

    public static void c(boolean enabled) {
        c = enabled;
    }

    public static void d(boolean enabled) {
        d = enabled;
    }
}
