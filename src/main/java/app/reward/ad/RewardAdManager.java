/*
 * Runs a reward video ad through the Mimo SDK and tells the game script whether the player earned
 * the reward. init stores the activity and starts SDK initialisation. Only on success is the
 * RewardVideoAd created and the first load started. showVideoAd plays the ad with one shared
 * listener. Its reward callback sets the flag, and its dismissal callback sends that flag to the
 * script, clears it and loads the next ad.
 */
package app.reward.ad;

import android.content.Context;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

public class RewardAdManager {
    private RewardVideoAd videoAd;
    private AppActivity activity = null;
    /**
     * Only the reward callback sets this; it is cleared once the dismissal has handed it on, so
     * each ad reports its own reward.
     */
    private Boolean rewarded = false;

    public void init(Context context, AppActivity activity) {
        this.activity = activity;
        Log.d("Xiaomi", "初始化MimoSDK");
        MimoSdk.init(context, new MimoSdk.InitCallback() {
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.e("Xiaomi", "MimoSDK初始化失败: " + errorMsg);
            }

            @Override
            public void onSuccess() {
                Log.d("Xiaomi", "MimoSDK初始化成功");
                // MimoSDK初始化成功，后续进行广告加载和展示
                videoAd = new RewardVideoAd();
                // The first load starts as soon as the SDK is ready, so an ad can be shown without
                // a separate load call.
                loadVideoAd();
            }
        });
         MimoSdk.c(true);
         MimoSdk.d(false);
    }

    /**
     * Requires init to have succeeded, since videoAd is created only in the init success callback.
     */
    public void loadVideoAd() {
        videoAd.load("YOUR_REWARD_VIDEO_AD_ID", new RewardVideoAd.LoadListener() {
            @Override
            public void onLoadFailed(int code, String errorMsg) {
                // 加载激励视频广告失败
                Log.e("Xiaomi", "加载视频广告失败" + code + ",errorMsg=" + errorMsg);
            }

            @Override
            public void onRequestSuccess() {
                Log.i("Xiaomi", "请求视频广告成功");
            }

            @Override
            public void onLoadSuccess() {
                // 广告加载成功，可以在合适的时机进行广告展示
                Log.i("Xiaomi", "加载视频广告成功");
            }
        });
    }

    private RewardVideoAd.AdListener adListener = new RewardVideoAd.AdListener() {

        @Override
        public void onReward() {
            Log.i("Xiaomi", "激励回调");
           rewarded = true;
        }

        @Override
        public void onVideoSkip() {
            Log.i("Xiaomi", "跳过视频播放");
        }

        @Override
        public void onVideoComplete() {
            Log.i("Xiaomi", "视频播放完成");
        }

        @Override
        public void onVideoStart() {
            Log.i("Xiaomi", "视频开始播放");
        }

        @Override
        public void onVideoPause() {
            Log.i("Xiaomi", "视频暂停");
        }

        @Override
        public void onPictureAdComplete() {
            Log.i("Xiaomi", "图片类型广告播放完成");
        }

        @Override
        public void onAdExposed() {
            Log.i("Xiaomi", "广告被曝光");
        }

        @Override
        public void onAdDismissed() {
            Log.i("Xiaomi", "广告消失: " + rewarded);
            // The flag is sent before it is reset, and a new ad is loaded so the next showVideoAd
            // has one ready.
            updateRewardState(rewarded);
            rewarded = false;
            loadVideoAd();
        }

        @Override
        public void onAdClicked() {
            Log.i("Xiaomi", "广告被点击");
        }
    };

    public void updateRewardState(boolean rewarded) {
        // The script receives the string "true" or "false" under the key rewardState.
        JsbBridge.sendToScript("rewardState", String.valueOf(rewarded));
    }

    public void showVideoAd() {
        Log.i("Xiaomi", "播放视频广告");
        // Requires a successful init as well; the result reaches the script only through
        // adListener's dismissal callback.
        videoAd.show(this.activity, adListener);
    }
    
}
