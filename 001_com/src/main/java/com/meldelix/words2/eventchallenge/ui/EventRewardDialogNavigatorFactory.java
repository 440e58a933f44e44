/*
 * Creates EventRewardDialogNavigator for an activity supplied by the caller, asking its provider
 * for a dialog factory on each create call; the activity stays a runtime argument while the dialog
 * factory is injected.
 */
package com.meldelix.words2.eventchallenge.ui;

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

    public final EventRewardDialogNavigator create(Words2UXBaseActivity activity) {
        return new EventRewardDialogNavigator(activity, dialogFactoryProvider.get());
    }
}
