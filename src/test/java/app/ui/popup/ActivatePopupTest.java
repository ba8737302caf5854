/*
 * Runs one scenario against both popup implementations over a Robolectric game activity. It
 * records every PopupActionListener callback in order and advances the main looper's fake clock.
 * This checks that button clicks, the timeout, a return to the foreground, and a finishing or
 * missing activity produce exactly the expected callbacks.
 */
package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ui.AdInfo;
import app.util.ResourceUtils;

import com.cocos.game.AppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivatePopupTest {
    /**
     * Holds callbacks in arrival order, so each assertion checks both which callbacks came and
     * their sequence.
     */
    private final List<String> calls = new ArrayList<>();

    private final PopupPresenter.PopupActionListener listener = new PopupPresenter.PopupActionListener() {
        @Override
        public void onOpenClick(View v) {
            calls.add("open");
        }

        @Override
        public void onCancelClick(View v) {
            calls.add("cancel");
        }

        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onDismiss() {
            calls.add("dismiss");
        }
    };

    /**
     * Runs every main-looper task due within the given time on Robolectric's paused clock;
     * idleFor(0) runs only what is already posted.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Shows the popup over a running game, clicks both buttons, lets it time out, shows it again
     * and brings the app back to the foreground, then tries to show it with no current activity and over a finishing one.
     */
    private void checkPopup(PopupPresenter popup) {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        AdInfo adInfo = new AdInfo("Demo", null, 5000);

        popup.show(adInfo, listener);
        idleFor(0);
        Activity activity = game.get();
        // The dialog popup's views are in the dialog's own window, while the view popup adds them
        // to the activity's decor view, so lookups start from different roots.
        View root = popup instanceof ActivateDialogPopup
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        TextView title = root.findViewById(ResourceUtils.getId("mimo_activate_title"));
        assertEquals("您已安装\"Demo\",现在要打开吗？", title.getText().toString());
        root.findViewById(ResourceUtils.getId("mimo_activate_open")).performClick();
        root.findViewById(ResourceUtils.getId("mimo_activate_cancel")).performClick();
        // Clicking does not dismiss: after 4000 ms only the clicks follow "show", and "dismiss"
        // arrives by 5100 ms in all.
        idleFor(4000);
        assertEquals(List.of("show", "open", "cancel"), calls);
        idleFor(1100);
        assertEquals(List.of("show", "open", "cancel", "dismiss"), calls);

        calls.clear();
        popup.show(adInfo, listener);
        idleFor(0);
        // Stopping the game does not dismiss the popup; the dismiss callback comes only after
        // restart and resume.
        game.pause().stop();
        assertEquals(List.of("show"), calls);
        game.restart().resume();
        idleFor(0);
        assertEquals(List.of("show", "dismiss"), calls);

        calls.clear();
        // A show while paused, or over a finishing activity, must produce no callbacks even after
        // 5000 ms more.
        game.pause();
        popup.show(adInfo, listener);
        game.resume();
        activity.finish();
        popup.show(adInfo, listener);
        idleFor(5000);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void dialogPopup() {
        checkPopup(new ActivateDialogPopup());
    }

    @Test
    public void viewPopup() {
        checkPopup(new ActivateViewPopup());
    }
}
