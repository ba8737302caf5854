/*
 * Tests BaseAdInfo as parsed from JSON through JsonUtil: copying, skip button rules and exposure
 * timing, the app-elements switch, and the user-facing texts. It also covers the ad mark spans,
 * rewriting of URL query values by click type, and filtering of screenshot paths to files that
 * exist. Robolectric supplies the application context and a package manager that can be told a
 * package is installed.
 */
package com.miui.zeus.mimo.sdk.ad.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import app.util.AppContext;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.click.ClickType;
import com.miui.zeus.mimo.sdk.json.JsonUtil;
import com.miui.zeus.mimo.sdk.text.SymbolSizeSpan;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdInfoTest {

    /**
     * Keys absent from the JSON keep BaseAdInfo's defaults, which many assertions below rely on.
     */
    private static BaseAdInfo read(String json) {
        return JsonUtil.getInstance().fromJson(json, BaseAdInfo.class);
    }

    @Before
    public void setUp() {
        // Set before each test because getters such as getButtonText consult the package manager
        // through this context, and Robolectric gives each test a fresh application.
        AppContext.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void readFromJsonAndCopied() {
        // clickArea is a comma-separated list with spaces allowed, and the nested adControl array
        // must survive the copy unchanged.
        BaseAdInfo info = read("{\"id\":42,\"appName\":\"Demo\",\"clickArea\":\"video, picture\","
                + "\"adControl\":{\"dspWeight\":[{\"dsp\":\"a\",\"weight\":3,\"placementId\":\"p1\"}]}}");

        BaseAdInfo copy = info.copy();

        assertEquals(42, copy.getAdId());
        assertEquals("Demo", copy.getAppName());
        assertTrue(copy.isClickAreaMatch(ClickAreaType.TYPE_VIDEO.getValue()));
        assertTrue(copy.isClickAreaMatch(ClickAreaType.TYPE_PICTURE.getValue()));
        JSONArray weights = copy.getDspWeightJson();
        assertEquals("[{\"dsp\":\"a\",\"weight\":3,\"placementId\":\"p1\"}]", weights.toString());
        // With no adControl the weights are null, not an empty array.
        assertNull(read("{}").getDspWeightJson());
    }

    @Test
    public void skipModeAndExposure() {
        BaseAdInfo info = read("{\"parameters\":{\"skipButtonTime\":\"5\",\"skipButtonMode\":\"2\"}}");
        // Skip time 5 with mode "2" keeps mode 2, but a negative time gives mode 1 whatever mode
        // is set.
        assertEquals(2, BaseAdInfo.resolveSkipMode(info, 3));
        assertEquals(1, BaseAdInfo.resolveSkipMode(read("{\"parameters\":{\"skipButtonTime\":\"-2\","
                + "\"skipButtonMode\":\"2\"}}"), 3));
        // A time that is not a number falls back to the given default, here 3.
        assertEquals(3, read("{\"parameters\":{\"skipButtonTime\":\"x\"}}").getSkipButtonTime(3));

        // skip time 5 s: a 4 s video never counts, a longer one counts from 5 s on
        assertFalse(info.isExposableDefault(4000, 4000, 0, false));
        assertFalse(info.isExposableDefault(4999, 10000, 0, false));
        assertTrue(info.isExposableDefault(5000, 10000, 0, false));
        // With 3 passed as the skip time, 3000 ms already counts, although the parsed value is 5.
        assertTrue(info.isExposable(3000, 10000, 0, 3, false));

        BaseAdInfo noSkipInfo = read("{}");
        // With no skip time the last two arguments decide: -1 with true does not count even at 100
        // ms, while 0 with false at 0 ms and -5 with true both count.
        assertFalse(noSkipInfo.isExposableDefault(100, 10000, -1, true));
        assertTrue(noSkipInfo.isExposableDefault(0, 10000, 0, false));
        assertTrue(noSkipInfo.isExposableDefault(0, 10000, -5, true));
    }

    @Test
    public void appElementsNeedAnAppTargetWithDetailsAndTheSwitch() {
        // All three are needed: targetType 2, a non-empty appName, and the switch spelled exactly
        // "true".
        assertTrue(read("{\"targetType\":2,\"appName\":\"Demo\",\"parameters\":{\"isUseAppElements\":\"true\"}}")
                .isUseAppElements());
        assertFalse(read("{\"targetType\":1,\"appName\":\"Demo\",\"parameters\":{\"isUseAppElements\":\"true\"}}")
                .isUseAppElements());
        assertFalse(read("{\"targetType\":2,\"parameters\":{\"isUseAppElements\":\"true\"}}").isUseAppElements());
        assertFalse(read("{\"targetType\":2,\"appName\":\"Demo\",\"parameters\":{\"isUseAppElements\":\"yes\"}}")
                .isUseAppElements());
    }

    @Test
    public void texts() {
        BaseAdInfo app = read("{\"targetType\":2,\"packageName\":\"com.example.demo\",\"parameters\":{\"install\":\"打开\"}}");
        // The install text is used only once the package is installed; before that a fixed default
        // is shown, and buttonName wins even without an app target.
        assertEquals("立即下载", app.getButtonText());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.demo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        assertEquals("打开", app.getButtonText());
        assertEquals("去看看", read("{\"buttonName\":\"去看看\"}").getButtonText());

        // Counts below 10000 stay as they are; 123456 becomes 12 ten-thousands and 234567890
        // becomes 2 hundred-millions, both truncated; a negative count shows 0.
        assertEquals("9999", read("{\"totalDownloadNum\":9999}").getDownloadNumText());
        assertEquals("12万", read("{\"totalDownloadNum\":123456}").getDownloadNumText());
        assertEquals("2亿", read("{\"totalDownloadNum\":234567890}").getDownloadNumText());
        assertEquals("0", read("{\"totalDownloadNum\":-1}").getDownloadNumText());
        // apkSize is in KB: 512 shows as KB and 5120 / 1024 = 5 as M.
        assertEquals("512KB", read("{\"apkSize\":512}").getApkSizeText());
        assertEquals("5M", read("{\"apkSize\":5120}").getApkSizeText());

        assertEquals("版本：1.2.3", read("{\"appVersion\":\"1.2.3\"}").getVersionText());
        // Versions longer than ten characters are cut to ten plus "...", and a missing version
        // gives null.
        assertEquals("版本：1234567890...", read("{\"appVersion\":\"12345678901\"}").getVersionText());
        assertNull(read("{}").getVersionText());
        // A missing count shows 0, and a value already ending in the suffix is not given it twice.
        assertEquals("0条评分", read("{}").getCommentNumText());
        assertEquals("12条评分", read("{\"appCommentNum\":\"12\"}").getCommentNumText());
        assertEquals("12条评分", read("{\"appCommentNum\":\"12条评分\"}").getCommentNumText());
    }

    @Test
    public void adMarkSpans() {
        // An adMark of one space becomes a symbol plus a two-character label with size 9 on the
        // symbol; two AbsoluteSizeSpans cover the label, the second of size 9.
        SpannableStringBuilder mark = read("{\"adMark\":\" \"}").getAdMarkSpannable();
        assertEquals("Σ广告", mark.toString());
        SymbolSizeSpan[] symbol = mark.getSpans(0, 1, SymbolSizeSpan.class);
        assertEquals(1, symbol.length);
        assertEquals(9, symbol[0].getSize());
        AbsoluteSizeSpan[] text = mark.getSpans(1, 3, AbsoluteSizeSpan.class);
        assertEquals(2, text.length);
        assertEquals(9, text[1].getSize());

        // Any other adMark is returned as it is, with no spans at all.
        SpannableStringBuilder plain = read("{\"adMark\":\"a d\"}").getAdMarkSpannable();
        assertEquals("a d", plain.toString());
        assertEquals(0, plain.getSpans(0, plain.length(), Object.class).length);
    }

    @Test
    public void clickTypeRewritesLandingPageAndFloatCard() {
        // autoStr and nonAutoStr hold key=value pairs; each key already in a URL's query has its
        // value replaced, while the other keys and the fragment stay.
        String json = "{\"landingPageUrl\":\"http://ad.example/p?id=7&auto=0&mode=x#top\","
                + "\"floatCardData\":\"{\\\"url\\\":\\\"http://ad.example/c?auto=0\\\"}\","
                + "\"autoStr\":\"auto=1 & mode=a\",\"nonAutoStr\":\"auto=2\"}";

        BaseAdInfo auto = read(json);
        auto.applyClickType(ClickType.CLICK_AUTO_DOWNLOAD);
        assertEquals("http://ad.example/p?id=7&auto=1&mode=a#top", auto.getLandingPageUrl());
        // the float card lacks "mode", so it keeps its data
        assertEquals("{\"url\":\"http://ad.example/c?auto=0\"}", auto.getFloatCardData());

        BaseAdInfo nonAuto = read(json);
        nonAuto.applyClickType(ClickType.CLICK_NO_AUTO_DOWNLOAD);
        // The non-auto pair only has auto, so mode keeps x, and the float card, which has auto, is
        // rewritten.
        assertEquals("http://ad.example/p?id=7&auto=2&mode=x#top", nonAuto.getLandingPageUrl());
        assertEquals("{\"url\":\"http://ad.example/c?auto=2\"}", nonAuto.getFloatCardData());

        // Keys match whole names only: "xauto" is not "auto", so the URL is kept.
        BaseAdInfo none = read("{\"landingPageUrl\":\"http://ad.example/p?xauto=0\",\"autoStr\":\"auto=1\"}");
        none.applyClickType(ClickType.CLICK_AUTO_DOWNLOAD);
        assertEquals("http://ad.example/p?xauto=0", none.getLandingPageUrl());
    }

    @Test
    public void screenshotPathsThatExist() throws Exception {
        // A real file is needed because only mapped paths that exist on disk are kept.
        File shot = File.createTempFile("shot", ".png");
        shot.deleteOnExit();
        BaseAdInfo info = read("{\"appScreenshotUrls\":[\"http://a/1.png\",\"http://a/2.png\",\"\"]}");

        // The URL mapped to a missing file is dropped, and the empty URL has no mapping.
        info.setValidParams(Map.of("http://a/1.png", "/no/such/file.png", "http://a/2.png", shot.getPath()));
        assertEquals(List.of(shot.getPath()), info.getValidParams());

        info.setValidParams(null);
        // A null map clears the list instead of failing.
        assertTrue(info.getValidParams().isEmpty());

        BaseAdInfo noShots = read("{}");
        noShots.setValidParams(Map.of("http://a/2.png", shot.getPath()));
        // With no screenshot URLs, a map alone adds nothing.
        assertTrue(noShots.getValidParams().isEmpty());
    }
}
