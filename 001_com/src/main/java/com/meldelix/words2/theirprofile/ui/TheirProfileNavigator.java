/*
 * Opens another user's profile by passing the user id from TheirProfileData to RNNavigationHelper.
 * The activity goes only to the base class, and execute does not use it.
 */
package com.meldelix.words2.theirprofile.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;

import javax.inject.Inject;

@AutoFactory
public class TheirProfileNavigator extends BaseNavigator<TheirProfileData> {
    @Inject
    public TheirProfileNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(TheirProfileData data) {
        RNNavigationHelper.navigateToProfile(data.userId());
    }
}
