package com.meldelix.words2.ui.badge.badgecase.collection.section;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.badge.W2BadgePresenter;

import java.util.List;

/**
 * Data a section row needs from its presenter.
 */
public interface W2BadgeCaseCollectionSectionViewHolder$Presenter {
    /**
     * Count of real badges, used in the title.
     */
    int getNumBadges();

    @StringRes int getDefaultTitleResId();

    /**
     * May include null badge filler for display.
     */
    List<W2BadgePresenter> getBadgePresenters();
}
