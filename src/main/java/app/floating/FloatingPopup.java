/*
 * Places the view in the activity's content frame when show is called, then removes it when the
 * delay ends or dismiss is called.
 */
package app.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a view over the content of the activity it was made with, for a given time.
 */
public class FloatingPopup {
    private final View view;
    private final long durationMs;

    private FloatingPopup(View view, long durationMs) {
        this.view = view;
        this.durationMs = durationMs;
    }

    public static FloatingPopup create(View view, long durationMs) {
        return new FloatingPopup(view, durationMs);
    }

    public void show() {
        // The view must have been made with an Activity as its context, or this cast throws.
        ViewGroup content = ((Activity) view.getContext()).findViewById(android.R.id.content);
        // The view fills the frame's width at its own height and is centered in the frame. It must
        // have no parent here, or addView throws.
        content.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The timer is posted on the view itself, so it runs on the thread that owns the view.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, durationMs);
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) view.getParent();
        // The null check means a repeated dismiss, or the timer firing after an earlier dismiss,
        // does nothing.
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
