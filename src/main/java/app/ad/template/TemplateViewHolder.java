/*
 * Lists the four views that a template layout exposes for rounding, sizing and media placement;
 * TemplateAdLayout implements it.
 */
package app.ad.template;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;

public interface TemplateViewHolder {
    EventRecordRelativeLayout getAdContainer();
    FrameLayout getImageVideoContainer();
    ViewFlipper getAppIconView();
    ImageView getVideoBackgroundView();
}
