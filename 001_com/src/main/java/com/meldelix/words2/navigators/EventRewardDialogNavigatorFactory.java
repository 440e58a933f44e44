/*
 * Builds EventRewardDialogNavigator instances for an activity supplied by the caller. The dialog
 * factory is taken from the injected provider at each create call rather than once when this
 * factory is constructed.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EventRewardDialogNavigatorFactory {

    private final Provider<EventRewardDialogFactory> dialogFactoryProvider;

    @Inject
    public EventRewardDialogNavigatorFactory(Provider<EventRewardDialogFactory> dialogFactoryProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
    }

    public EventRewardDialogNavigator create(Words2UXBaseActivity delegate) {
        // Each call makes a separate navigator. The dialog factory is fetched anew, and whether it
        // is shared depends on the provider's scope.
        return new EventRewardDialogNavigator(delegate, dialogFactoryProvider.get());
    }
}
