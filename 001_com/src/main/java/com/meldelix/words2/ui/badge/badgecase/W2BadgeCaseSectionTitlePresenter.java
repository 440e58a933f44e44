/*
 * Holds the data for one section title row in the badge case list: a title string resource and a
 * badge count, which the section title view holder formats together into the row's text.
 */
package com.meldelix.words2.ui.badge.badgecase;


import com.meldelix.words2.badge.ui.W2BadgeCaseSectionTitleViewHolder;
import android.support.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.SectionTitleData;

public class W2BadgeCaseSectionTitlePresenter extends RecyclerViewPresenter<Void> implements SectionTitleData {

    @StringRes
    private final int titleResId;
    private final int numberOfBadges;

    public W2BadgeCaseSectionTitlePresenter(@StringRes int titleResource, int numberOfBadges) {
        // Passing the view holder class tells the list which holder renders this row; the
        // presenter itself carries no model, hence Void.
        super(W2BadgeCaseSectionTitleViewHolder.class);
        this.titleResId = titleResource;
        this.numberOfBadges = numberOfBadges;
    }

    @Override
    public int getTitleResource() {
        return this.titleResId;
    }

    @Override
    public int getNumberOfBadges() {
        return this.numberOfBadges;
    }
}
