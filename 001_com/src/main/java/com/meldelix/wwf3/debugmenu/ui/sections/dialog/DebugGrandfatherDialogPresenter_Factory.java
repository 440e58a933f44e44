/*
 * Dagger factory that builds DebugGrandfatherDialogPresenter, taking the activity from its
 * provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGrandfatherDialogPresenter_Factory implements Factory<DebugGrandfatherDialogPresenter> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public DebugGrandfatherDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final DebugGrandfatherDialogPresenter get() {
        // Each get() call fetches the activity again and returns a new presenter that wraps it in
        // a weak reference.
        return new DebugGrandfatherDialogPresenter(this.activityProvider.get());
    }

    public static Factory<DebugGrandfatherDialogPresenter> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new DebugGrandfatherDialogPresenter_Factory(activityProvider);
    }
}
