/*
 * Initialises TTAdSdk once with an app id read from a string resource and a fixed configuration,
 * and get exposes the SDK's ad manager to callers such as LoadAd. sInit is set right after
 * TTAdSdk.init is called, before the callback reports the outcome, so a failed init is not retried
 * by later calls. Both callbacks only log.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qsyy.game.island.R;

public class TTAdHolder {

    private static final String TAG = "HD_AdHolder";
    /**
     * Set when initialisation starts, whatever its outcome.
     */
    private static boolean sInit;

    private static TTAdConfig buildConfig(String appId) {
        Log.d(TAG, appId);
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
                .debug(true) //可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    public static TTAdManager get() {
        // Returns the manager whether or not initialisation has succeeded.
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            // Asks for the permissions the SDK needs before initialising it.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            TTAdSdk.init(context, buildConfig(context.getResources().getString(R.string.pangleId)), new TTAdSdk.InitCallback() {

                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }
            });
            sInit = true;
        }
    }

}
