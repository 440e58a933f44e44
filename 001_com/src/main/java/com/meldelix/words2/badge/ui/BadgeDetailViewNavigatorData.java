/*
 * AutoValue holder for the arguments of a badge detail navigation: the full list of detail
 * presenters and the one to select, which may be null.
 */
package com.meldelix.words2.badge.ui;


import com.meldelix.words2.badge.ui.W2BadgeDetailPresenter;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.BadgeDetailViewNavigatorDataValue;

import java.util.List;

@AutoValue
public abstract class BadgeDetailViewNavigatorData {
    public abstract List<W2BadgeDetailPresenter> presenters();
    public abstract W2BadgeDetailPresenter selectedPresenter();

    public static BadgeDetailViewNavigatorData create(List<W2BadgeDetailPresenter> badgedDetailPresenterList, W2BadgeDetailPresenter selectedBadgePresenter) {
        // The value class takes the selected presenter first, which is the reverse of the
        // parameter order of create.
        return new BadgeDetailViewNavigatorDataValue(selectedBadgePresenter, badgedDetailPresenterList);
    }
}
