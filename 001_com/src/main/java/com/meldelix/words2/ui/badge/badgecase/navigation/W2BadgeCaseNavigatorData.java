/*
 * Immutable carrier for the user id that W2BadgeCaseNavigator puts into its intent; create wraps
 * the id in W2BadgeCaseNavigatorDataImpl.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import com.meldelix.wwf2.free.W2BadgeCaseNavigatorDataImpl;

/**
 * Immutable data for W2BadgeCaseNavigator
 */
public abstract class W2BadgeCaseNavigatorData {

    public abstract long userId();

    public static W2BadgeCaseNavigatorData create(long id) {
        return new W2BadgeCaseNavigatorDataImpl(id);
    }

}
