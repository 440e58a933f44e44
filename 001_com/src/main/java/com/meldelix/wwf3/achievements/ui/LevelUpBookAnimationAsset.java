/*
 * Maps each Lottie image key to a numbered book layer and builds that layer's drawable resource
 * name for a given book. The key lookup is case-insensitive and returns null when nothing matches.
 */
package com.meldelix.wwf3.achievements.ui;

import androidx.annotation.Nullable;

import java.util.Locale;

public enum LevelUpBookAnimationAsset {
    LAYER_1("img_0.png", 1),
    LAYER_2("img_1.png", 2),
    LAYER_3("img_2.png", 3),
    LAYER_4("img_3.png", 4),
    LAYER_5("img_4.png", 5);

    @Nullable
    public static LevelUpBookAnimationAsset fromLottieKey(String lottieKey) {
        for (LevelUpBookAnimationAsset asset : values()) {
            if (asset.getLottieKey().equalsIgnoreCase(lottieKey)) {
                return asset;
            }
        }
        return null;
    }


    private final String mLottieKey;
    private final int mLayerNum;

    LevelUpBookAnimationAsset(String lottieKey,int layerNum) {
        mLottieKey = lottieKey;
        mLayerNum = layerNum;
    }

    public final String getResourceName(long bookInt) {
        // Locale.ENGLISH keeps the digits ASCII on any device, so book 7 and LAYER_3 give
        // "book_7_layer_3".
        return String.format(Locale.ENGLISH, "book_%1$d_layer_%2$d", bookInt, mLayerNum);
    }

    public final String getLottieKey() {
        return mLottieKey;
    }
}
