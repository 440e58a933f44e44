/*
 * Builds ConfirmationDialogNavigator instances for a given activity, letting an injected factory
 * object create one navigator per activity on demand.
 */
package com.meldelix.words2.common.dialogs.confirmation;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class ConfirmationDialogNavigatorFactory {

    @Inject
    public ConfirmationDialogNavigatorFactory() {
        super();
    }

    public final ConfirmationDialogNavigator create(Words2UXBaseActivity activity) {
        // Each call returns a new navigator; nothing is cached between calls.
        return new ConfirmationDialogNavigator(activity);
    }
}
