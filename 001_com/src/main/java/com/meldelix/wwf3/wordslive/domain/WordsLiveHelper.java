package com.meldelix.wwf3.wordslive.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utilities for WordsLive related common tasks
 */
@Singleton
public class WordsLiveHelper {
    private final WordsLiveEOSConfig wordsLiveEOSConfig;
    private final Words2Application words2Application;

    /**
     * The grouping pattern formats 1234567 as "1,234,567"; the separator follows the default
     * locale.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

    @Inject
    public WordsLiveHelper(
        WordsLiveEOSConfig wordsLiveEOSConfig,
        Words2Application words2Application
    ) {
        this.wordsLiveEOSConfig = wordsLiveEOSConfig;
        this.words2Application = words2Application;
    }

    /**
     * Returns the full asset URL for the given image from the client assets folder,
     * or null if the image name is empty.
     * @param image
     */
    public String getImageAssetUrlForImage(@NonNull String image) {
        // Returns null when the name is empty; callers must check for null before loading the
        // image.
        if (!TextUtils.isEmpty(image)) {
            String assetUrl = this.wordsLiveEOSConfig.getClientAssetsBaseUrl() + "Android/";
            // Picks the image variant matching the device density
            return UIUtils.getVariableDensityImageUrlWithoutExtension(this.words2Application, assetUrl, image);
        } else {
            return null;
        }
    }

    /**
     * No decimals are shown: 2500 gives "$2,500". The currency symbol is always a dollar sign.
     */
    public String getPrizeAmountString(int prizeAmount) {
        return "$" + decimalFormat.format(prizeAmount);
    }
}
