/*
 * Builds offline-dialog navigators for a given activity, taking the other navigator factory from a
 * Provider each time one is created rather than once at construction.
 */
package com.meldelix.words2.offlinedialog.ui;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OfflineDialogNavigatorFactory {
    private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

    @Inject
    public OfflineDialogNavigatorFactory(Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
        this.navigatorFactoryProvider = navigatorFactoryProvider;
    }

    /**
     * Provider.get() runs on every create(), so each navigator receives whatever instance the
     * provider's binding yields at that moment.
     */
    public final OfflineDialogNavigator create(Words2UXBaseActivity activity) {
        return new OfflineDialogNavigator(activity, navigatorFactoryProvider.get());
    }
}
