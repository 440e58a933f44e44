/*
 * Tells the user they are offline and that the network is required, using the activity's
 * confirmation dialog with an OK label. Pressing OK runs the injected Words2UXActivityNavigator
 * with 0, and the negative and neutral callbacks do nothing. No dialog appears when the activity
 * is gone, and the Void argument is never read.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class OfflineDialogNavigator extends BaseNavigator<Void> {
    /**
     * Used only from the positive-click callback below, so it is needed only when the user presses
     * OK.
     */
    final Words2UXActivityNavigator activityNavigator;

    @Inject
    public OfflineDialogNavigator(Words2UXBaseActivity activity, Words2UXActivityNavigator activityNavigator) {
        super(activity);

        this.activityNavigator = activityNavigator;
    }

    @Override
    public void execute(Void aVoid) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            String userOffline = activity.getString(R.string.user_offline);
            String reason = activity.getString(R.string.network_required_to_access);
            // Only the positive label is given text; the negative label is passed as null.
            BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(activity, userOffline, null, 0, reason, activity.getString(R.string.common_dialog_ok), null);
            // The numeric and boolean arguments are passed through unchanged to the activity; the
            // dialog's button presses arrive in the listener below.
            activity.showConfirmationDialog(53, 0L, confirmationDialogData, false,
                    new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            // The only action wired to this dialog: the value 0 is forwarded
                            // unchanged to the activity navigator.
                            activityNavigator.execute(0);
                        }

                        @Override
                        public void onNegativeClicked() {
                            // do nothing
                        }

                        @Override
                        public void onNeutralClicked() {
                            // do nothing
                        }
                    });
        }
    }
}
