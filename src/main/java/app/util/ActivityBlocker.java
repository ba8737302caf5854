/*
 * Tests both conditions because an activity can be finishing before it is destroyed. isDestroyed
 * needs API level 17 or later.
 */
package app.util;

import android.app.Activity;

public class ActivityBlocker {

    /**
     * A finishing or destroyed activity can no longer host a popup.
     */
    public static boolean isBlocked(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
