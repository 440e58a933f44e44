/*
 * Three size tiers for the level emblem, each a fixed bundle of a drawable-name prefix and metrics
 * read from Words2UXMetrics when the enum is initialized. getAchievementLevelSizeForAvatarWidth
 * maps an avatar width to a tier using two thresholds checked in order. AchievementLevelEmblem
 * then copies the chosen tier's fields into layout parameters.
 */
package com.meldelix.words2.avatar.ui;

import androidx.annotation.DimenRes;

import com.meldelix.wwf3.common.Words2UXMetrics;

public enum AchievementLevelEmblemSize {
    /**
     * Arguments follow the constructor order, which differs from the field order: prefix, width,
     * height, top margin, bottom margin, left margin, image size, image margin, text right margin,
     * text bottom margin, text size. The int cast truncates scaled values, so 1.10 times a margin
     * of 15 gives 16 rather than 16.5. SMALL and MEDIUM share one drawable prefix and differ only
     * in metrics.
     */
    SMALL("icon_level_emblem_small_", Words2UXMetrics.smallEmblemWidth, Words2UXMetrics.smallEmblemHeight, Words2UXMetrics.mediumEmblemHeight, Words2UXMetrics.smallEmblemBottomMargin, Words2UXMetrics.smallEmblemLeftMargin, (int)(Words2UXMetrics.mediumImageMargin * 1.10), (int)(Words2UXMetrics.largeEmblemLeftMargin * 0.99), Words2UXMetrics.smallLevelTextRightMargin, (int)(Words2UXMetrics.smallEmblemBottomMargin * 0.5), Words2UXMetrics.smallLevelTextSize),
    /**
     * The negative bottom margins here and in LARGE shrink the space the container takes below
     * itself in its LinearLayout parent.
     */
    MEDIUM("icon_level_emblem_small_", Words2UXMetrics.mediumEmblemWidth, Words2UXMetrics.mediumEmblemHeight, Words2UXMetrics.mediumEmblemTopMargin, -Words2UXMetrics.largeLevelTextBottomMargin, Words2UXMetrics.mediumEmblemLeftMargin, Words2UXMetrics.mediumImageSize, Words2UXMetrics.mediumImageMargin, Words2UXMetrics.mediumImageMargin, (int)(Words2UXMetrics.smallEmblemBottomMargin * 1.23), Words2UXMetrics.mediumLevelTextSize),
    LARGE("icon_level_emblem_large_", Words2UXMetrics.largeEmblemWidth, Words2UXMetrics.largeEmblemHeight, 0, -Words2UXMetrics.largeEmblemOverlap, Words2UXMetrics.largeEmblemLeftMargin, Words2UXMetrics.largeImageSize, Words2UXMetrics.largeImageMargin, Words2UXMetrics.largeLevelTextRightMargin, Words2UXMetrics.largeLevelTextBottomMargin, Words2UXMetrics.largeLevelTextSize);

    public final String mEmblemPrefix;
    public final int mEmblemWidth;
    public final int mEmblemHeight;
    public final int mImageSize;
    public final int mEmblemTopMargin;
    public final int mEmblemBottomMargin;
    public final int mEmblemLeftMargin;
    public final int mImageMargin;
    public final int mLevelTextRightMargin;
    public final int mLevelTextBottomMargin;
    /**
     * AchievementLevelEmblem passes this value directly to setTextSize as a pixel size, not
     * through a resource lookup.
     */
    @DimenRes
    public final int mLevelTextSize;


    AchievementLevelEmblemSize(String emblemPrefix, int emblemWidth, int emblemHeight, int emblemTopMargin, int emblemBottomMargin, int emblemLeftMargin, int imageSize, int imageMargin, int levelTextRightMargin, int levelTextBottomMargin, @DimenRes int levelTextSize) {
        mEmblemPrefix = emblemPrefix;
        mEmblemWidth = emblemWidth;
        mEmblemHeight = emblemHeight;
        mImageSize = imageSize;
        mEmblemTopMargin = emblemTopMargin;
        mEmblemBottomMargin = emblemBottomMargin;
        mEmblemLeftMargin = emblemLeftMargin;
        mImageMargin = imageMargin;
        mLevelTextRightMargin = levelTextRightMargin;
        mLevelTextBottomMargin = levelTextBottomMargin;

        mLevelTextSize = levelTextSize;
    }

    /**
     * Limits are exclusive upper bounds. A width below smallAvatarWidthLimit gives SMALL, and a
     * width below mediumAvatarWidthLimit gives MEDIUM. Anything else, including a width exactly
     * equal to the medium limit, gives LARGE.
     */
    public static AchievementLevelEmblemSize getAchievementLevelSizeForAvatarWidth(int avatarWidth) {
        if (avatarWidth < Words2UXMetrics.smallAvatarWidthLimit) {
            return SMALL;
        } else if (avatarWidth < Words2UXMetrics.mediumAvatarWidthLimit) {
            return MEDIUM;
        } else {
            return LARGE;
        }
    }
}
