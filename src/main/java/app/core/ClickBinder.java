/*
 * Sets the view's click listener, replacing any listener it had before.
 */
package app.core;

import android.view.View;

public class ClickBinder {

    public static void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
