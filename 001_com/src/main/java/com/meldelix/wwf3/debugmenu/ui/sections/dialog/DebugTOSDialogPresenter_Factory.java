/*
 * Dagger factory that builds DebugTOSDialogPresenter from a Provider of the activity.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugTOSDialogPresenter_Factory implements Factory<DebugTOSDialogPresenter> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public DebugTOSDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final DebugTOSDialogPresenter get() {
        // The activity is taken from the provider once per get() call, and each call returns a new
        // presenter.
        return new DebugTOSDialogPresenter(this.activityProvider.get());
    }

    public static Factory<DebugTOSDialogPresenter> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new DebugTOSDialogPresenter_Factory(activityProvider);
    }
}
