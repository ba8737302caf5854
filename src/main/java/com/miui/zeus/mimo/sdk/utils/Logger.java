/*
 * Forwards the tag, message and throwable unchanged to android.util.Log at error and warn level.
 */
package com.miui.zeus.mimo.sdk.utils;

import android.util.Log;

public class Logger {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
