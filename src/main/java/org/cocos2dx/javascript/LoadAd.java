/*
 * Plays one rewarded-video ad at a time through the TTAdSdk ad manager and reports the outcome to
 * the JS layer through TSFunc.adVerify. loadAd marks a request as in progress and builds an AdSlot
 * from a string resource. On load it attaches an interaction listener, and once the video is
 * cached it shows the ad straight away. The listener records reward verification and reports it
 * when the ad closes. The in-progress flag is cleared on a load error, a video error or a close,
 * and only then is a new request accepted.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qsyy.game.island.R;

public class LoadAd {
    /**
     * Created lazily by getLoader; with the constructor private, this is the only instance.
     */
    private static LoadAd self;
    /**
     * Guards against overlapping requests: true from the start of loadAd until onError,
     * onVideoError or onAdClose resets it, so a skipped video still blocks new loads until it
     * closes.
     */
    private static Boolean isLoading;
    /**
     * Cleared when an ad starts loading, written by onRewardVerify and read in onAdClose, so JS
     * learns the reward result only when the ad is closed.
     */
    private static Boolean isReward;
    private final String TAG = "HD_LoadAd";

    static {
        isLoading = false;
        isReward = false;
    }

    private LoadAd() {
    }

    public static LoadAd getLoader() {
        if (self == null) {
            self = new LoadAd();
        }
        return self;
    }

    public static Boolean isLoading() {
        return isLoading;
    }

    public void loadAd(Activity activity) {
        // A rejected call sends nothing to JS, so only the request already running produces an
        // adVerify.
        if (isLoading) {
            Log.e(TAG, "正在播放广告");
            return;
        }
        isLoading = true;
        // Clears any reward from the previous ad so it cannot leak into this one's result.
        isReward = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(activity.getResources().getString(R.string.pangleRewardId))
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // Uses the manager from TTAdHolder.get, which TTAdHolder.init configures with the app id.
        TTAdNative adNative = TTAdHolder.get().createAdNative(activity);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.format("%d - %s", code, message));
                isLoading = false;
                // A failed load is reported as no reward, so JS is not left waiting for a result.
                TSFunc.adVerify(false);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d(TAG, "Callback --> onFullScreenVideoCached");
                // Shows the ad as soon as it is cached; the interaction listener that reports the
                // result is the one attached in onRewardVideoAdLoad.
                ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "Callback --> onFullScreenVideoAdLoad");
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> RewardAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> RewardAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> RewardAd close");
                        isLoading = false;
                        // If onRewardVerify(true, ...) arrived before the close, JS gets
                        // cc.adVerify(true); closing before verification leaves isReward false and
                        // sends false.
                        TSFunc.adVerify(isReward);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> RewardAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "Callback --> onVideoError");
                        isLoading = false;
                        TSFunc.adVerify(false);
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d(TAG, String.format("Callback --> onRewardVerify %b %d %s %d %s", rewardVerify, rewardAmount, rewardName, errorCode, errorMsg));
                        // Only stored here; JS learns it when onAdClose runs.
                        isReward = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> RewardAd skipped");
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached");
            }
        });
    }

}
