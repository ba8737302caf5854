/*
 * Binds the four views of the interstitial template layout by resource name and hands them, with a
 * container width for each orientation, to the TemplateAdLayout methods it overrides. The getters
 * return whatever bindViews last found, so they give null until it has run. The width getters
 * compute their value on every call from the current display density, and the widths are not
 * stored anywhere.
 */
package app.ad.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.util.ResourceUtils;
import app.util.display.DisplayUtils;

import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;

/**
 * The interstitial template of layout mimo_interstitial_template_ad: an ad container that holds
 * the image/video container, the video background and the app icon. The views it does not hold
 * are null.
 */
public class InterstitialTemplateAdLayout extends TemplateAdLayout {
    private EventRecordRelativeLayout adContainer;
    private FrameLayout imageVideoContainer;
    private ViewFlipper appIconView;
    private ImageView videoBackgroundView;

    public InterstitialTemplateAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every lookup goes through ResourceUtils, so the application context must already be in
     * AppContext when this runs.
     */
    @Override
    public void bindViews() {
        adContainer = findViewById(ResourceUtils.getId("mimo_template_ad_container"));
        imageVideoContainer = findViewById(ResourceUtils.getId("mimo_template_image_video_container"));
        appIconView = findViewById(ResourceUtils.getId("mimo_template_app_icon"));
        videoBackgroundView = findViewById(ResourceUtils.getId("mimo_template_video_background"));
    }

    @Override
    public int getLandscapeAdContainerWidth() {
        // The width is 400dp rounded to pixels. At density 2 this gives 400 × 2 + 0.5 = 800.5,
        // which truncates to 800.
        return DisplayUtils.dp2px(getContext(), 400f);
    }

    @Override
    public int getPortraitAdContainerWidth() {
        // The width is 320dp. At density 3 it is 960px, and at density 1 it stays 320.
        return DisplayUtils.dp2px(getContext(), 320f);
    }

    @Override
    public EventRecordRelativeLayout getAdContainer() {
        return adContainer;
    }

    @Override
    public FrameLayout getImageVideoContainer() {
        return imageVideoContainer;
    }

    @Override
    public ViewFlipper getAppIconView() {
        return appIconView;
    }

    @Override
    public ImageView getVideoBackgroundView() {
        return videoBackgroundView;
    }

    /**
     * This getter and every one below it return null even when the inflated layout has such a
     * view, because bindViews looks none of them up. A view that should be used from here needs a
     * lookup there as well.
     */
    @Override
    public InterstitialSkipCountDownView getSkipCountDownView() {
        return null;
    }

    @Override
    public ImageView getCloseBtnView() {
        return null;
    }

    @Override
    public ViewGroup getBottomContentView() {
        return null;
    }

    @Override
    public MimoTemplateAppInfoView getAppInfoView() {
        return null;
    }

    @Override
    public TextView getSummaryView() {
        return null;
    }

    @Override
    public MimoTemplateMarkView getMarkView() {
        return null;
    }

    @Override
    public MimoTemplateScoreView getScoreView() {
        return null;
    }

    @Override
    public TextView getBrandView() {
        return null;
    }

    @Override
    public TextView getDspView() {
        return null;
    }

    @Override
    public TextView getDownloadView() {
        return null;
    }

    @Override
    public ImageView getVolumeBtnView() {
        return null;
    }

    @Override
    public ProgressBar getVideoProgressView() {
        return null;
    }

    @Override
    public MimoTemplateFiveElementsView getFiveElementsView() {
        return null;
    }
}
