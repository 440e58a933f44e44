/*
 * Creates FindMoreGamesDialogNavigator instances for a given activity, fetching the dialog factory
 * from its provider on each create call rather than once at construction.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesDialogNavigatorFactory {

    private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;

    @Inject
    public FindMoreGamesDialogNavigatorFactory(Provider<FindMoreGamesDialogFactory> dialogFactoryProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
    }

    public final FindMoreGamesDialogNavigator create(Words2UXBaseActivity activity) {
        return new FindMoreGamesDialogNavigator(activity, dialogFactoryProvider.get());
    }
}
