/*
 * Tests TSFunc.loadAd against the TTAdNative and TTRewardVideoAd used in tests, which post their
 * callbacks to the main looper. The answer to the game is read back from the scripts logged under
 * the tag JSBridge. Each test first starts a fresh AppActivity, which initialises the ad SDK. The
 * tests cover a played ad, a second call made while one is still loading, a failed load followed
 * by recovery, and the reward flag being reset for the next ad.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qsyy.game.island.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LoadAdTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Logs add up within a test, so this returns every script sent so far, not just this call's.
     * Idling runs the posted load and then the show that the load posts in turn.
     */
    private static List<String> loadAndPlay() {
        TSFunc.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("JSBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The SDK's success flag is static, so re-initialising here changes the outcome of every later
     * load; a null id makes loads end in onError.
     */
    private void initSdk(String appId) {
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId(appId).build(), new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
    }

    @Test
    public void rewardedVideoAnswersTrueAndPlaysAgain() {
        assertEquals(List.of("cc.adVerify(true)"), loadAndPlay());
        assertEquals(List.of("cc.adVerify(true)", "cc.adVerify(true)"), loadAndPlay());
    }

    @Test
    public void secondCallBeforeTheAdClosesIsRejected() {
        // This first call is still waiting on the looper when loadAndPlay calls loadAd again, and
        // only one answer is expected.
        TSFunc.loadAd();
        assertEquals(List.of("cc.adVerify(true)"), loadAndPlay());
    }

    @Test
    public void loadErrorAnswersFalseAndFreesTheLoader() {
        // Init fails with a null id, so the load answers false. Re-initialising with the real id
        // then gives true, which shows the failed load did not leave the loader stuck.
        initSdk(null);
        assertEquals(List.of("cc.adVerify(false)"), loadAndPlay());
        initSdk(activity.getString(R.string.pangleId));
        assertEquals(List.of("cc.adVerify(false)", "cc.adVerify(true)"), loadAndPlay());
    }

    @Test
    public void nextAdDoesNotInheritTheLastReward() {
        loadAndPlay();
        TSFunc.loadAd();
        // Read after loadAd but before the looper runs, so it shows the value loadAd sets at the
        // start, not the verified reward left by the previous ad.
        Boolean rewardAtStart = ReflectionHelpers.getStaticField(LoadAd.class, "isReward");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, rewardAtStart);
    }
}
