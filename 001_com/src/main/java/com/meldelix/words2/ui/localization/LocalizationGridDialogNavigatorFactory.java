/*
 * Injectable factory that binds a LocalizationGridDialogNavigator to a given activity, returning a
 * new navigator on each create call.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class LocalizationGridDialogNavigatorFactory {

    @Inject
    public LocalizationGridDialogNavigatorFactory() {
        //Dagger
    }

    public final LocalizationGridDialogNavigator create(final Words2UXBaseActivity activity) {
        return new LocalizationGridDialogNavigator(activity);
    }
}
