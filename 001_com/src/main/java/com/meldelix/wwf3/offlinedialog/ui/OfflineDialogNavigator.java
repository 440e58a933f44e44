/*
 * Shows an offline confirmation dialog on the current activity. When the user taps the positive
 * button, it first runs any listener carried by the dialog data and then navigates through a
 * navigator built from the injected factory. Callers may pass their own
 * BasicConfirmationDialogData or null, and null falls back to resource strings. Nothing happens if
 * the base navigator holds no activity.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

import javax.inject.Inject;

@AutoFactory
public class OfflineDialogNavigator extends BaseNavigator<BasicConfirmationDialogData>
{
    public final Words2UXActivityNavigatorFactory activityNavigatorFactory;

    @Inject
    public OfflineDialogNavigator(@Nullable Words2UXBaseActivity activity,
                                  @Provided Words2UXActivityNavigatorFactory activityNavigatorFactory)
    {
        super(activity);
        this.activityNavigatorFactory = activityNavigatorFactory;
    }

    @Override
    public void execute(@Nullable BasicConfirmationDialogData dialogData)
    {
        // The constructor accepts a @Nullable activity, so this can be null. Every later step
        // needs the activity to read strings and show the dialog.
        Words2UXBaseActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Fallback data built from the string resources user_offline, network_required_to_access
        // and common_dialog_ok. The remaining arguments are null or 0.
        if (dialogData == null) {
            dialogData = new BasicConfirmationDialogData(activity, activity.getString(R.string.user_offline),
                    null, 0, activity.getString(R.string.network_required_to_access),
                    activity.getString(R.string.common_dialog_ok), null);
        }

        showOfflineDialog(activity, dialogData);
    }

    /**
     * Unlike execute, this method neither checks for null nor fills in defaults, so callers must
     * pass a non-null activity and non-null dialog data.
     */
    public void showOfflineDialog(final Words2UXBaseActivity activity, final BasicConfirmationDialogData dialogData) {

        // The fixed values 53, 0L and false are passed straight to showConfirmationDialog. Only
        // the positive button does anything; the negative and neutral handlers are empty.
        activity.showConfirmationDialog(53,
                0L,
                dialogData,
                false,
                new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                    @Override
                    public void onPositiveClicked() {
                        // The listener from the dialog data, if there is one, runs before
                        // navigation, so its work finishes first.
                        ConfirmationDialogBuilder.FragmentDialogOnClickListener listener = dialogData.getFragmentDialogOnClickListener();
                        if (listener != null) {
                            listener.onPositiveClicked();
                        }

                        // A new navigator is created for this activity on every positive tap and
                        // executed with the value 0.
                        activityNavigatorFactory.create(activity).execute(Integer.valueOf(0));
                    }

                    @Override
                    public void onNegativeClicked() {
                    }

                    @Override
                    public void onNeutralClicked() {
                    }

                });
    }
}
