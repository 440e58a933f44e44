/*
 * Holds a section title string resource and a badge count for the badge case list;
 * W2BadgeCaseSectionTitleViewHolder formats the two into the heading.
 */
package com.meldelix.words2.badge.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class W2BadgeCaseSectionTitlePresenter extends RecyclerViewPresenter<Void> implements W2BadgeCaseSectionTitleViewHolder.SectionTitlePresenter {
  @StringRes private final int mTitleResId;
  private final int mBadgeCount;

  public W2BadgeCaseSectionTitlePresenter(@StringRes int titleResId, int badgeCount){
    // Passing the view holder class tells the list which holder renders this row.
    super(W2BadgeCaseSectionTitleViewHolder.class);

    mTitleResId = titleResId;
    mBadgeCount = badgeCount;
  }

  @Override
  public int getTitleResource() {
    return mTitleResId;
  }

  @Override
  public int getNumberOfBadges() {
    return mBadgeCount;
  }
}
