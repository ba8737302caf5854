/*
 * Shows a dialog over the current activity that asks whether to open an installed app. show needs
 * ad info and a current activity that is not blocked. It builds the popup view, passes button
 * clicks and the dialog's show and dismiss events to the listener, schedules a close after the
 * display duration, and shows a non-cancelable dialog sized to the screen width. The constructor
 * registers for activity events, and a foreground event closes the dialog.
 */
package app.ui.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.core.ActivityTracker;
import app.core.EventListener;
import app.core.EventRegistry;
import app.ui.AdInfo;
import app.util.ActivityBlocker;
import app.util.AppContext;
import app.util.ResourceUtils;
import app.util.display.DisplayUtils;

import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewA;

public class ActivateDialogPopup implements PopupPresenter, EventListener {
    /**
     * Holds the dialog from the latest show; dismiss clears it.
     */
    private Dialog dialog;

    public ActivateDialogPopup() {
        EventRegistry.getInstance().register(this);
    }

    @Override
    public void show(AdInfo adInfo, final PopupActionListener listener) {
        if (adInfo == null) {
            return;
        }

        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (ActivityBlocker.isBlocked(activity)) {
            return;
        }

        ActivatePopupStyleViewA popupView = ActivatePopupStyleViewA.create(activity);
        popupView.setTitle(buildMessage(adInfo));
        popupView.setClickCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
        popupView.setClickOpenBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenClick(v);
                }
            }
        });
        // Close the popup on its own once the display duration has passed
        popupView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls this presenter's dismiss, so it closes whichever dialog the field holds
                // when the delay ends.
                dismiss();
            }
        }, adInfo.getDisplayDuration());

        dialog = new Dialog(activity, ResourceUtils.getStyleId("MimoDialogStyle"));
        dialog.setContentView(popupView);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        sizeDialog(dialog);
        // Back presses and outside touches cannot close the dialog, so it closes through the
        // timer, a foreground event or a call to dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Does nothing when no dialog is showing, and clears the field only after an actual
        // dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onActivityStateChanged(boolean isForeground) {
        if (isForeground) {
            dismiss();
        }
    }

    /**
     * A null or empty app name puts empty quotes in the message.
     */
    private String buildMessage(AdInfo adInfo) {
        return "您已安装" +
                "\"" + (TextUtils.isEmpty(adInfo.getAppName()) ? "" : adInfo.getAppName()) + "\"" +
                ",现在要打开吗？";
    }

    /**
     * Leaves the window unchanged if the window or its attributes are missing. For example, on a
     * 1080px screen at density 3, 12dp is 36px, so the width is 1080 - 72 = 1008px.
     */
    private void sizeDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return;
        }

        final int screenWidth = DisplayUtils.screenWidth(AppContext.getContext());

        // Full screen width minus a 12dp margin on each side
        params.width = screenWidth - DisplayUtils.dp2px(AppContext.getContext(), 12.0f) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
    }
}
