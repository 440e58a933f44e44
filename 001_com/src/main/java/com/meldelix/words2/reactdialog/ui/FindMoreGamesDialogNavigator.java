/*
 * Opens the find more games dialog for the given data on the activity the navigator was created
 * with. The dialog factory is injected, while the activity is passed in through
 * FindMoreGamesDialogNavigatorFactory.
 */
package com.meldelix.words2.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
* Navigates to the FindMoreGamesDialogPresenter.
*/

@AutoFactory
public class FindMoreGamesDialogNavigator extends BaseNavigator<FindMoreGamesDialogData> {

    private final FindMoreGamesDialogFactory dialogFactory;

    @Inject
    public FindMoreGamesDialogNavigator(Words2UXBaseActivity activity,
                                        @Provided FindMoreGamesDialogFactory dialogFactory) {
        super(activity);

        this.dialogFactory = dialogFactory;
    }

    @Override
    public void execute(FindMoreGamesDialogData navigationData) {
        Words2UXBaseActivity activity = getActivity();
        // Nothing is shown when the base navigator has no activity to return.
        if (activity != null) {
            dialogFactory.create(navigationData).show(activity);
        }
    }
}
