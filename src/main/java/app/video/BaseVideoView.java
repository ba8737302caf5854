/*
 * Keeps the mute flag and the orientation for the subclasses that supply the background image, the
 * texture video view and the mute reaction.
 */
package app.video;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.video.TextureVideoView;

/**
 * Base of the ad video views: a subclass inflates its children in initViews, which the
 * constructor calls.
 */
public abstract class BaseVideoView extends FrameLayout {
    private boolean mute;
    private int screenOrientation;

    public BaseVideoView(Context context) {
        super(context);
        // initViews runs inside the base constructor, before the subclass's field initializers. A
        // subclass field that has an initializer would overwrite what initViews assigned to it.
        initViews(context);
    }

    public abstract void initViews(Context context);

    public abstract ImageView getBackgroundImageView();

    public abstract TextureVideoView getTextureVideoView();

    public abstract void onMuteChanged(boolean isMute);

    public void applyScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    /**
     * Only stores the flag. Reacting to a change is left to onMuteChanged, which this method does
     * not call.
     */
    public void setMute(boolean isMute) {
        mute = isMute;
    }

    public boolean isMute() {
        return mute;
    }
}
