/*
 * Every lookup uses the context kept in AppContext, so MimoSdk.init must have set it first. Names
 * are searched in that context's own package.
 */
package app.util;

import android.content.Context;

/**
 * Resolves a resource of this app by its name. An unknown name gives 0.
 */
public class ResourceUtils {

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getStyleId(String name) {
        return getIdentifier(name, "style");
    }

    private static int getIdentifier(String name, String type) {
        Context context = AppContext.getContext();
        // Lookup is done by name through the Resources object, and it is slower than using a
        // generated id constant.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
