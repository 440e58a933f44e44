/*
 * Value holder for a badge dialog request; create returns the concrete value type with its
 * arguments in reverse order.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.badge.ui.W2BadgeDetailPresenter;
import com.meldelix.wwf2.free.BadgeDetailViewNavigatorDataValue;

import java.util.List;

public abstract class BadgeDetailViewNavigatorData
{
    public abstract List<W2BadgeDetailPresenter> presenters();

    public abstract W2BadgeDetailPresenter selectedPresenter();

    public static BadgeDetailViewNavigatorData create(List<W2BadgeDetailPresenter> presenters, W2BadgeDetailPresenter selectedPresenter)
    {
        // The concrete constructor takes the selected presenter first and the list second.
        return new BadgeDetailViewNavigatorDataValue(selectedPresenter, presenters);
    }
}
