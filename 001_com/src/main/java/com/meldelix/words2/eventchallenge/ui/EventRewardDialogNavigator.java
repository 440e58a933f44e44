/*
 * Shows the event reward dialog for a given reward data object on the navigator's activity, using
 * an injected dialog factory to build the dialog.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;

import javax.inject.Inject;

@AutoFactory
public class EventRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {
    private EventRewardDialogFactory mDialogFactory;


    @Inject
    public EventRewardDialogNavigator(Words2UXBaseActivity activity, @Provided EventRewardDialogFactory dialogFactory) {
        super(activity);
        mDialogFactory = dialogFactory;
    }

    @Override
    public void execute(final GenericRewardDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // A null or finishing activity skips the dialog, so no dialog is attached to an activity
        // that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The factory is asked for a dialog on every call, and that dialog is shown at once.
        mDialogFactory.create(activity, data).show();
    }
}
