/*
 * Injectable factory that builds a new SimpleRewardItemPresenter on each create call, using row
 * data the caller supplies.
 */
package com.meldelix.words2.referrals.ui;


import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemPresenter;
import javax.inject.Inject;

public final class SimpleRewardItemPresenterFactory {

    @Inject
    public SimpleRewardItemPresenterFactory() {
    }

    public final SimpleRewardItemPresenter create(
            SimpleRewardItemData itemData) {
        return new SimpleRewardItemPresenter(itemData);
    }
}
