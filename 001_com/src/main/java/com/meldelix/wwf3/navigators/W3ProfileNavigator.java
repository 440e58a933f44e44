/*
 * Navigator whose argument chooses the destination. A true flag opens the inventory screen through
 * the React Native helper, while false or null opens the current user's profile.
 */
package com.meldelix.wwf3.navigators;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;

import javax.inject.Inject;

@AutoFactory
public class W3ProfileNavigator extends BaseNavigator<Boolean> {

    @Inject
    public W3ProfileNavigator(@Nullable Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Boolean openToInventory) {
        // A null flag counts as false, so a missing value opens the profile rather than throwing.
        if (!(openToInventory != null && openToInventory)) {
            RNNavigationHelper.navigateToCurrentUserProfile();
        } else {
            RNNavigationHelper.navigateToInventory();
        }
    }
}
