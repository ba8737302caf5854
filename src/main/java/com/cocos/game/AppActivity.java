/*
 * Builds the RewardAdManager when the activity is created and exposes its video ad through a
 * static method.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import app.reward.ad.RewardAdManager;

/**
 * The game's start. The game script calls showVideoAd() through the engine's reflection call.
 */
public class AppActivity extends Activity {
    private static RewardAdManager rewardAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate replaces the static manager, so showVideoAd uses the one from the most
        // recently created activity.
        rewardAdManager = new RewardAdManager();
        rewardAdManager.init(this, this);
    }

    /**
     * Static so it can be called without an instance. It needs onCreate to have run first, or the
     * manager is still null.
     */
    public static void showVideoAd() {
        rewardAdManager.showVideoAd();
    }
}
