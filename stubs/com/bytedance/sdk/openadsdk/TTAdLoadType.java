// Stand-in for the ad SDK's load types.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    /**
     * The SDK's TTAdLoadType also has other values, such as LOAD.
     */
    PRELOAD
}
