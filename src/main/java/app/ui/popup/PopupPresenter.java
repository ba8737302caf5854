/*
 * Contract for an ad popup that can be shown and dismissed and that reports clicks, show and
 * dismiss to a listener.
 */
package app.ui.popup;

import android.view.View;

import app.ui.AdInfo;

public interface PopupPresenter {

    void show(AdInfo adInfo, PopupActionListener listener);

    void dismiss();

    interface PopupActionListener {
        void onOpenClick(View v);

        void onCancelClick(View v);

        void onShow();

        void onDismiss();
    }
}
