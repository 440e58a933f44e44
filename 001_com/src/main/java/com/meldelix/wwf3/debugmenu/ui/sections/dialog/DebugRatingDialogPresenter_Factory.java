/*
 * Dagger factory that creates a DebugRatingDialogPresenter around the activity its provider
 * returns.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugRatingDialogPresenter_Factory implements Factory<DebugRatingDialogPresenter> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public DebugRatingDialogPresenter_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final DebugRatingDialogPresenter get() {
        // There is one provider lookup per get() call, so each presenter wraps the activity
        // returned by that call.
        return new DebugRatingDialogPresenter(this.activityProvider.get());
    }

    public static Factory<DebugRatingDialogPresenter> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new DebugRatingDialogPresenter_Factory(activityProvider);
    }
}
