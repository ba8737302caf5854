package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Stand-in for the ad service's reward video ad: no ad server and no video. A load with an ad id
 * succeeds; a play runs the callbacks of a watched ad, or of a skipped one when asked for.
 */
public class RewardVideoAd {
    public interface LoadListener {
        void onLoadFailed(int code, String message);

        void onRequestSuccess();

        void onLoadSuccess();
    }

    public interface AdListener {
        void onReward();

        void onVideoSkip();

        void onVideoComplete();

        void onVideoStart();

        void onVideoPause();

        void onPictureAdComplete();

        void onAdExposed();

        void onAdDismissed();

        void onAdClicked();
    }

    private static boolean skipNextPlay;

    private boolean loaded;

    /**
     * The next play is skipped by the viewer.
     */
    public static void skipNextPlay() {
        skipNextPlay = true;
    }

    public void load(String adId, LoadListener listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.onLoadFailed(-1, "ad id is empty");
            return;
        }
        listener.onRequestSuccess();
        loaded = true;
        listener.onLoadSuccess();
    }

    /**
     * This stub runs every callback synchronously before returning, plays only once per successful
     * load, and clears the static skip flag after one play.
     */
    public void show(Activity activity, AdListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        boolean skipped = skipNextPlay;
        skipNextPlay = false;
        listener.onVideoStart();
        listener.onAdExposed();
        if (skipped) {
            listener.onVideoSkip();
        } else {
            listener.onVideoComplete();
            listener.onReward();
        }
        listener.onAdDismissed();
    }
}
