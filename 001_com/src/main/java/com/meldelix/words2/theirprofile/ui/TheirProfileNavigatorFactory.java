/*
 * Injectable factory that builds a new TheirProfileNavigator for the activity passed to create, so
 * the activity is chosen at call time.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TheirProfileNavigatorFactory {
    @Inject
    public TheirProfileNavigatorFactory() {
    }

    public final TheirProfileNavigator create(final Words2UXBaseActivity activity) {
        return new TheirProfileNavigator(activity);
    }
}
