package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

/**
 * Data for one weekly challenge cell; isCompleted decides which other getters are read.
 */
public interface WeeklyChallengeViewHolder$Presenter {
    public void handleCellClicked();

    public boolean isCompleted();

    public String getTitle();

    public String getSubtitle();

    /**
     * Passed to the progress bar together with getProgressString.
     */
    public float getProgress();

    public String getProgressString();

    public String getTimeRemainingString();

    @ColorInt
    public int getTimeRemainingColor();

    @ColorInt
    public int getTitleTextColor();

    /**
     * When null or empty, getImageResId is used instead.
     */
    public String getImageUrl();

    @DrawableRes
    public int getImageResId();
}
