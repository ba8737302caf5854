/*
 * Builds the video view for ad templates by inflating a layout that holds a texture video and a
 * background image, and reports mute changes and clicks to one VideoListener. initViews finds both
 * views and binds their clicks, applyScreenOrientation then reshapes the background image, and
 * onMuteChanged updates the view's own mute state before it notifies the listener.
 */
package app.ad.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.ClickBinder;
import app.util.ResourceUtils;
import app.util.ViewFinder;
import app.video.BaseVideoView;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.video.TextureVideoView;

/**
 * Template video view. Clicks on the video and on the background image both reach
 * VideoListener.onClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class TemplateVideoView extends BaseVideoView {
    public interface VideoListener {
        void onClick(View v);

        void onMuteChanged(boolean isMute);
    }

    private View container;
    private ImageView backgroundImage;
    private TextureVideoView textureVideo;

    /**
     * May stay null, and the click handlers and onMuteChanged read it only when an event happens,
     * so setting it after initViews still takes effect.
     */
    private VideoListener templateListener;

    public TemplateVideoView(Context context) {
        super(context);
    }

    @Override
    public ImageView getBackgroundImageView() {
        return backgroundImage;
    }

    @Override
    public TextureVideoView getTextureVideoView() {
        return textureVideo;
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        setMute(isMute);

        // Copied into a local so that the same value is checked and then used.
        VideoListener listener = templateListener;
        if (listener != null) {
            listener.onMuteChanged(isMute);
        }
    }

    public void setTemplateVideoListener(VideoListener listener) {
        templateListener = listener;
    }

    @Override
    public void applyScreenOrientation(int orientation) {
        super.applyScreenOrientation(orientation);

        // Needs initViews to have set backgroundImage with FrameLayout params. Landscape fits the
        // image to the full height and portrait fits it to the full width, the same rules that
        // TemplateAdLayout applies to its background.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        backgroundImage.setLayoutParams(params);
    }

    @Override
    public void initViews(Context context) {
        int id;
        container = ViewFinder.inflate(context, ResourceUtils.getLayoutId("mimo_interstitial_template_video"), this);
        id = ResourceUtils.getId("mimo_interstitial_view_video");
        // Each view is looked up together with its click-area type: video for the texture view and
        // picture for the background.
        textureVideo = (TextureVideoView) ViewFinder.findView(container, id, ClickAreaType.TYPE_VIDEO);

        id = ResourceUtils.getId("mimo_interstitial_view_background_image");
        backgroundImage = (ImageView) ViewFinder.findView(container, id, ClickAreaType.TYPE_PICTURE);
        // Both handlers pass the clicked view on unchanged, so the listener gets either the
        // background image or the texture video.
        ClickBinder.bind(backgroundImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateListener != null) {
                    templateListener.onClick(v);
                }
            }
        });

        ClickBinder.bind(textureVideo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateListener != null) {
                    templateListener.onClick(v);
                }
            }
        });
    }
}
