package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;

import javax.inject.Inject;

/**
 * Shows the message of a create-game heat test cell in a one-button dialog that the button or a
 * tap outside closes.
 */
public class HeatTestDialogNavigator extends BaseNavigator<HeatTestDialogData> {

    @Inject
    public HeatTestDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(HeatTestDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity the call does nothing: no dialog shows and nothing is thrown.
        if (activity != null) {
            BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(activity, null, null, 0, data.message(), data.buttonText(), null);
            activity.showConfirmationDialog(53, 0L, dialogData, true);
        }
    }
}
