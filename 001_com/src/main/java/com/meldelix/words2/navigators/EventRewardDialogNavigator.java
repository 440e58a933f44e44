/*
 * Shows a reward dialog for the given data. The dialog is built by an injected dialog factory
 * around the current activity. The AutoFactory annotation generates a companion factory in which
 * the activity is supplied by the caller and the dialog factory, marked Provided, is injected.
 * Nothing is shown if the activity is missing or finishing.
 */
package com.meldelix.words2.navigators;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import javax.inject.Inject;

@AutoFactory
public class EventRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {

    private EventRewardDialogFactory dialogFactory;

    @Inject
    public EventRewardDialogNavigator(Words2UXBaseActivity delegate, @Provided EventRewardDialogFactory dialogFactory) {
        super(delegate);
        this.dialogFactory = dialogFactory;
    }

    @Override
    public void execute(GenericRewardDialogData genericRewardDialogData) {
        Words2UXBaseActivity activity = getActivity();

        // A finishing activity is skipped because its window may already be going away, which
        // would make showing a dialog fail.
        if (null != activity && !activity.isFinishing()) {
            // A new dialog is created on each call, so repeated calls stack separate dialogs.
            dialogFactory.create(activity, genericRewardDialogData).show();
        }
    }
}
