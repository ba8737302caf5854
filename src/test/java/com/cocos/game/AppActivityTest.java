/*
 * Checks the game activity under Robolectric by reading back what it and the SDK stubs log. This
 * covers SDK init and the first ad load at startup, init failure with no context, and the reward
 * reported to the script for a watched and for a skipped video.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitsTheSdkAndLoadsTheAd() {
        // setup() drives the activity through create, start and resume, so SDK init and the first
        // load must already have logged by the next line.
        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(messages("Xiaomi").contains("MimoSDK初始化成功"));
        assertTrue(messages("Xiaomi").contains("加载视频广告成功"));
    }

    @Test
    public void initWithoutContextFails() {
        List<String> calls = new ArrayList<>();
        // With a null context only onFailure must fire, never both callbacks.
        MimoSdk.init(null, new MimoSdk.InitCallback() {
            @Override
            public void onFailure(int code, String message) {
                calls.add("failed");
            }

            @Override
            public void onSuccess() {
                calls.add("success");
            }
        });

        assertEquals(List.of("failed"), calls);
    }

    @Test
    public void eachAdHandsItsOwnRewardToTheScript() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // The stub's show does nothing unless loaded and clears that flag, so the second reward
        // line proves the activity loads a new ad after each play.
        AppActivity.showVideoAd();
        RewardVideoAd.skipNextPlay();
        AppActivity.showVideoAd();

        // The script bridge stub logs "key: value" under JsbBridge: the watched play gives true
        // and the skipped one false.
        assertEquals(List.of("rewardState: true", "rewardState: false"), messages("JsbBridge"));
        assertTrue(messages("Xiaomi").contains("跳过视频播放"));
    }
}
