/*
 * Supplies DebugConfirmationDialogPresenter instances to Dagger. The factory keeps a Provider for
 * the navigator and builds a new presenter from it on each get() call. create() is the static way
 * to obtain the factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugConfirmationDialogPresenter_Factory implements Factory<DebugConfirmationDialogPresenter> {
    private final Provider<ConfirmationDialogNavigator> navigatorProvider;

    public DebugConfirmationDialogPresenter_Factory(Provider<ConfirmationDialogNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final DebugConfirmationDialogPresenter get() {
        // The navigator is fetched from the provider at this moment, so each presenter gets
        // whatever instance the provider hands out on that call.
        return new DebugConfirmationDialogPresenter(this.navigatorProvider.get());
    }

    public static Factory<DebugConfirmationDialogPresenter> create(Provider<ConfirmationDialogNavigator> navigatorProvider) {
        return new DebugConfirmationDialogPresenter_Factory(navigatorProvider);
    }
}
