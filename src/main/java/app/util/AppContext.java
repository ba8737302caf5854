/*
 * One static slot. getContext returns null until setContext runs, and each later set replaces the
 * earlier value.
 */
package app.util;

import android.content.Context;

/**
 * The application context that the SDK's init keeps for the code that has no context of its own.
 */
public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }
}
