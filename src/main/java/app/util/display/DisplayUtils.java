/*
 * Converts dp to pixels, reads the screen width, and checks installed packages, all from the given
 * context.
 */
package app.util.display;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class DisplayUtils {

    /**
     * Rounds to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds halves up. 3dp at density 1.5 is 4.5, which becomes
        // 5.0 and then 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidth(Context context) {
        // The width in pixels for the current orientation, so it changes on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Asks the package manager. An empty package name is never installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A flag of 0 asks for no extra package data. Only the lookup's success matters here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
