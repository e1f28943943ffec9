// Stand-in for the ad SDK's constants: the scene that a reward video is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        /**
         * The SDK's RitScenes has several more scenes than this one.
         */
        GAME_GIFT_BONUS
    }
}
