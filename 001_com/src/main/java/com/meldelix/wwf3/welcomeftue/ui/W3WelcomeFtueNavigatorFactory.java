/*
 * Builds a new welcome navigator for each activity passed in. The empty injectable constructor
 * lets Dagger supply the factory itself.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3WelcomeFtueNavigatorFactory {
    @Inject
    public W3WelcomeFtueNavigatorFactory() {
    }

    public final W3WelcomeFtueNavigator create(Words2UXBaseActivity words2UXBaseActivity) {
        return new W3WelcomeFtueNavigator(words2UXBaseActivity);
    }
}
