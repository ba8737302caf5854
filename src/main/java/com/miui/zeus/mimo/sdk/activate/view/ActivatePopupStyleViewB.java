/*
 * Reuses the inflation and bindings of style A and binds one more image view from the style B
 * layout.
 */
package com.miui.zeus.mimo.sdk.activate.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.util.ResourceUtils;

/**
 * The activate prompt of style B: style A's title and buttons beside the app's image.
 */
public class ActivatePopupStyleViewB extends ActivatePopupStyleViewA {
    private ImageView image;

    public ActivatePopupStyleViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ActivatePopupStyleViewB create(Activity activity) {
        return inflateLayout(activity, "mimo_activate_popup_style_b");
    }

    @Override
    protected void onFinishInflate() {
        // Calling super first binds the title and buttons of style A before the image is looked
        // up.
        super.onFinishInflate();
        image = findViewById(ResourceUtils.getId("mimo_activate_image"));
    }

    /**
     * Loads a local image URI; a null or empty one leaves the image empty.
     */
    public void setImage(String url) {
        // The URI is parsed on every call, and setImageURI decodes the image on the calling
        // thread.
        image.setImageURI(url == null ? null : Uri.parse(url));
    }
}
