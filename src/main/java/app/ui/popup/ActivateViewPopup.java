/*
 * Shows the same prompt to open an installed app, but as a floating view with an image instead of
 * a dialog. show builds the view for the current activity when that activity is not blocked,
 * passes button clicks to the listener, and maps attach and detach to onShow and onDismiss. It
 * then hands the view and the display duration to FloatingPopup. A foreground activity event
 * dismisses it.
 */
package app.ui.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.core.ActivityTracker;
import app.core.EventListener;
import app.core.EventRegistry;
import app.floating.FloatingPopup;
import app.ui.AdInfo;
import app.util.ActivityBlocker;

import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewB;

public class ActivateViewPopup implements PopupPresenter, EventListener {
    /**
     * Holds the floating popup from the latest show; it is null after dismiss.
     */
    private FloatingPopup popupView;

    public ActivateViewPopup() {
        EventRegistry.getInstance().register(this);
    }

    @Override
    public void show(AdInfo adInfo, final PopupActionListener listener) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (ActivityBlocker.isBlocked(activity)) {
            return;
        }

        ActivatePopupStyleViewB popupStyle = ActivatePopupStyleViewB.create(activity);
        popupStyle.setImage(adInfo.getImageUrl());
        popupStyle.setTitle(buildMessage(adInfo));
        popupStyle.setClickOpenBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenClick(v);
                }
            }
        });
        popupStyle.setClickCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
        // Attach and detach of the view stand for show and dismiss of the popup
        popupStyle.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        // The display duration goes to FloatingPopup; no timer is set here.
        popupView = FloatingPopup.create(popupStyle, adInfo.getDisplayDuration());
        popupView.show();
    }

    @Override
    public void dismiss() {
        // A second call does nothing, because the field has already been cleared.
        if (popupView != null) {
            popupView.dismiss();
            popupView = null;
        }
    }

    @Override
    public void onActivityStateChanged(boolean isForeground) {
        // Dismisses on a foreground event, as ActivateDialogPopup does.
        if (isForeground) {
            dismiss();
        }
    }

    /**
     * A null or empty app name gives empty quotes.
     */
    private String buildMessage(AdInfo adInfo) {
        return "您已安装" +
                "\"" + (TextUtils.isEmpty(adInfo.getAppName()) ? "" : adInfo.getAppName()) + "\"" +
                ",现在要打开吗？";
    }
}
