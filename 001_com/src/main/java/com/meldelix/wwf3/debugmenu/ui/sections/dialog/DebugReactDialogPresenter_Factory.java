/*
 * Dagger factory for DebugReactDialogPresenter. It holds two providers, one for
 * ReactFriendsManager and one for the activity, and combines their results on each get() call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReactDialogPresenter_Factory implements Factory<DebugReactDialogPresenter> {
    private final Provider<ReactFriendsManager> reactFriendsManagerProvider;
    private final Provider<Words2UXBaseActivity> activityProvider;

    public DebugReactDialogPresenter_Factory(Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
        this.reactFriendsManagerProvider = reactFriendsManagerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public final DebugReactDialogPresenter get() {
        // Both providers are asked on every call, manager first, in the order the presenter's
        // constructor takes them.
        return new DebugReactDialogPresenter(this.reactFriendsManagerProvider.get(), this.activityProvider.get());
    }

    /**
     * Wraps the two providers without calling them, so nothing is fetched until get() runs.
     */
    public static Factory<DebugReactDialogPresenter> create(Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
        return new DebugReactDialogPresenter_Factory(reactFriendsManagerProvider, activityProvider);
    }
}
