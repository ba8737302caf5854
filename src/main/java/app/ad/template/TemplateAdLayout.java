/*
 * Base for an interstitial ad template built on RelativeLayout: subclasses hand over their child
 * views through the abstract getters, and this class rounds, sizes and fills them. After
 * inflation, bindViews runs first, then the ad container and app icon get rounded outlines. Every
 * measure pass resizes the image/video container to a fixed aspect ratio. setScreenOrientation
 * stores the orientation and sizes the container and background, and getImageView or getVideoView
 * lazily puts one media view into the shared container.
 */
package app.ad.template;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.util.ResourceUtils;
import app.util.RoundOutlineProvider;
import app.util.display.DisplayUtils;

import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

public abstract class TemplateAdLayout extends RelativeLayout implements TemplateViewHolder {
    /**
     * Created lazily by getImageView and reused by later calls; null until then.
     */
    public ImageView imageView;
    /**
     * Created lazily by getVideoView, which gives it the orientation stored at that moment.
     */
    public TemplateVideoView videoView;

    /**
     * A Configuration orientation value; it stays 0 until setScreenOrientation is called.
     */
    public int screenOrientation;

    public TemplateAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Must run before the rounding below, because both rounding methods read views through the
        // getters and skip any getter that returns null.
        bindViews();

        // Outline providers and clipping to the outline need API 21, so older devices keep square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            roundAdContainer();
            roundAppIcon();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first so that updateVideoSize reads a current measured width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateVideoSize();
    }

    /**
     * Must assign the views that the getters return; onFinishInflate calls it once.
     */
    public abstract void bindViews();

    public abstract InterstitialSkipCountDownView getSkipCountDownView();

    public abstract ImageView getCloseBtnView();

    public abstract int getLandscapeAdContainerWidth();

    public abstract int getPortraitAdContainerWidth();

    @Override
    public abstract EventRecordRelativeLayout getAdContainer();

    @Override
    public abstract FrameLayout getImageVideoContainer();

    public abstract ViewGroup getBottomContentView();

    @Override
    public abstract ViewFlipper getAppIconView();

    public abstract MimoTemplateAppInfoView getAppInfoView();

    public abstract TextView getSummaryView();

    public abstract MimoTemplateMarkView getMarkView();

    public abstract MimoTemplateScoreView getScoreView();

    public abstract TextView getBrandView();

    public abstract TextView getDspView();

    public abstract TextView getDownloadView();

    public abstract ImageView getVolumeBtnView();

    public abstract ProgressBar getVideoProgressView();

    public abstract MimoTemplateFiveElementsView getFiveElementsView();

    @Override
    public abstract ImageView getVideoBackgroundView();

    /**
     * Clips the ad container to a rounded outline with a 6.54dp radius, or does nothing if there
     * is no container.
     */
    public void roundAdContainer() {
        ViewGroup adContainer = getAdContainer();
        if (adContainer == null) {
            return;
        }

        adContainer.setOutlineProvider(new RoundOutlineProvider(DisplayUtils.dp2px(getContext(), 6.54f)));
        adContainer.setClipToOutline(true);
    }

    /**
     * Works like roundAdContainer for the app icon flipper, with the radius taken from
     * getAppIconRoundingRadius so an override can change it.
     */
    public void roundAppIcon() {
        ViewFlipper appIconContainer = getAppIconView();
        if (appIconContainer == null) {
            return;
        }

        appIconContainer.setOutlineProvider(new RoundOutlineProvider(getAppIconRoundingRadius()));
        appIconContainer.setClipToOutline(true);
    }

    /**
     * Only ORIENTATION_PORTRAIT selects the portrait width, and any other value, including
     * ORIENTATION_UNDEFINED, selects the landscape width. The background check tests for
     * ORIENTATION_LANDSCAPE instead, so an undefined value gives the landscape container width
     * with portrait-style background params. Call this before the first getVideoView, because only
     * a newly created video view receives the stored orientation.
     */
    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;

        ViewGroup adContainer = getAdContainer();
        if (adContainer == null) {
            return;
        }

        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        // A container without a parent has no params, so default ones are built before the width
        // is set.
        if (params == null) {
            params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = getPortraitAdContainerWidth();
        } else {
            params.width = getLandscapeAdContainerWidth();
        }

        adContainer.setLayoutParams(params);

        ImageView videoBackground = getVideoBackgroundView();
        if (videoBackground != null) {
            params = videoBackground.getLayoutParams();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            videoBackground.setLayoutParams(params);
        }
    }

    /**
     * Sets the height from the measured width, once on each onMeasure. For a width of 1080,
     * integer division gives 1080 * 9 / 16 = 607, or 1920 when isPortraitVideo returns true.
     */
    public void updateVideoSize() {
        ViewGroup videoContainer = getImageVideoContainer();
        if (videoContainer == null) {
            return;
        }

        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int containerWidth = videoContainer.getMeasuredWidth();

        // Height follows the width at 9:16 for portrait and 16:9 for landscape content
        params.width = containerWidth;
        if (isPortraitVideo()) {
            params.height = containerWidth * 16 / 9;
        } else {
            params.height = containerWidth * 9 / 16;
        }

        videoContainer.setLayoutParams(params);
    }

    public int getAppIconRoundingRadius() {
        return DisplayUtils.dp2px(getContext(), 13.1f);
    }

    /**
     * Returning true here switches updateVideoSize to the tall 9:16 ratio.
     */
    public boolean isPortraitVideo() {
        return false;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Returns null when there is no media container. The first call adds a centre-cropped picture
     * tagged with the picture click-area type, and later calls return the cached view without
     * adding it again.
     */
    public ImageView getImageView() {
        ViewGroup imgVideoContainer = getImageVideoContainer();
        if (imgVideoContainer == null) {
            return null;
        }

        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(ResourceUtils.getId("mimo_click_area_type_id"), ClickAreaType.TYPE_PICTURE.getValue());

            // getImageView and getVideoView each empty the container before adding their view, so
            // it holds one media view at a time.
            imgVideoContainer.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            imgVideoContainer.addView(imageView, params);
        }

        return imageView;
    }

    public TemplateVideoView getVideoView() {
        ViewGroup imgVideoContainer = getImageVideoContainer();
        if (imgVideoContainer == null) {
            return null;
        }

        if (videoView == null) {
            videoView = new TemplateVideoView(getContext());
            // Only this creation step passes the orientation to the video view.
            videoView.applyScreenOrientation(getScreenOrientation());

            imgVideoContainer.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            imgVideoContainer.addView(videoView, params);
        }

        return videoView;
    }

    public ViewGroup get() {
        return this;
    }
}
