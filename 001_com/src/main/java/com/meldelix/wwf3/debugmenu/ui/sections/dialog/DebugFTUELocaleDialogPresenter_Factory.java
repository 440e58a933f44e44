/*
 * Dagger factory that builds DebugFTUELocaleDialogPresenter from a Provider of the
 * Words2UXBaseActivity.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugFTUELocaleDialogPresenter_Factory implements Factory<DebugFTUELocaleDialogPresenter> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public DebugFTUELocaleDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final DebugFTUELocaleDialogPresenter get() {
        // The activity is requested from the provider on each get() call, and the new presenter
        // then holds it only weakly.
        return new DebugFTUELocaleDialogPresenter(this.activityProvider.get());
    }

    public static Factory<DebugFTUELocaleDialogPresenter> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new DebugFTUELocaleDialogPresenter_Factory(activityProvider);
    }
}
