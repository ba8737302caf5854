/*
 * Inflates the interstitial template under Robolectric and checks how it sizes its views for each
 * orientation, how it creates and tags the image and video views, and how the video view reports
 * clicks and mute changes to its listener.
 */
package app.ad.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.ResourceUtils;
import app.util.RoundOutlineProvider;

import com.cocos.game.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateAdLayoutTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through onCreate, so AppActivity's own initialisation runs
        // before each test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void templateSizesItsContainersAndCreatesMediaViews() {
        // The cast requires the root of the layout to be a TemplateAdLayout.
        TemplateAdLayout layout = (TemplateAdLayout) LayoutInflater.from(activity)
                .inflate(ResourceUtils.getLayoutId("mimo_interstitial_template_ad"), null);
        // The rounded outline and the clipping are expected to be in place right after inflation,
        // before any orientation has been applied.
        assertTrue(layout.getAdContainer().getOutlineProvider() instanceof RoundOutlineProvider);
        assertTrue(layout.getAppIconView().getClipToOutline());

        layout.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        // The expected 320 and 400 are the dp widths themselves, so these checks assume a display
        // density of 1.
        assertEquals(320, layout.getAdContainer().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getVideoBackgroundView().getLayoutParams().width);

        layout.setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(400, layout.getAdContainer().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getVideoBackgroundView().getLayoutParams().height);

        // The media box is checked only after an exact 1080×1920 measure, so its size is expected
        // to be set while measuring.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams media = layout.getImageVideoContainer().getLayoutParams();
        assertEquals(400, media.width);
        // 225 is 400 × 9 / 16, a 16:9 box at the landscape width.
        assertEquals(225, media.height);

        ImageView image = layout.getImageView();
        // "picture" is the string of ClickAreaType.TYPE_PICTURE.
        assertEquals("picture", image.getTag(ResourceUtils.getId("mimo_click_area_type_id")));
        TemplateVideoView video = layout.getVideoView();
        // After both the image and the video have been asked for, the container holds only the
        // video view, with no second child left in it.
        assertEquals(1, layout.getImageVideoContainer().getChildCount());
        assertSame(video, layout.getImageVideoContainer().getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, video.getBackgroundImageView().getLayoutParams().width);
    }

    @Test
    public void videoViewPassesClicksAndMute() {
        TemplateVideoView video = new TemplateVideoView(activity);
        List<String> calls = new ArrayList<>();
        video.setTemplateVideoListener(new TemplateVideoView.VideoListener() {
            @Override
            public void onClick(View v) {
                calls.add("click " + v.getTag(ResourceUtils.getId("mimo_click_area_type_id")));
            }

            @Override
            public void onMuteChanged(boolean isMute) {
                // Records isMute at the moment the listener runs, so the expected "applied true"
                // requires the flag to be set before the listener is called.
                calls.add("mute " + isMute + " applied " + video.isMute());
            }
        });

        video.getTextureVideoView().performClick();
        video.getBackgroundImageView().performClick();
        video.onMuteChanged(true);

        // The order of the list follows the order of the calls. The texture view reports as the
        // video area and the background image reports as the picture area.
        assertEquals(List.of("click video", "click picture", "mute true applied true"), calls);
        video.applyScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, video.getBackgroundImageView().getLayoutParams().height);
    }
}
