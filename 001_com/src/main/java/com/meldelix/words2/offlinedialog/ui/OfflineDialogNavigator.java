/*
 * Shows a confirmation dialog telling the user they are offline. When its positive button is
 * pressed, the dialog hands off to another navigator built for the same activity. execute() gets
 * the activity from BaseNavigator, fills in a default message when the caller supplies none, and
 * passes control to showOfflineDialog(), which wires up the button callbacks. The injected
 * navigatorFactory is the only state the class holds, and it is used only after the user confirms.
 */
package com.meldelix.words2.offlinedialog.ui;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class OfflineDialogNavigator extends BaseNavigator<BasicConfirmationDialogData> {
    private final Words2UXActivityNavigatorFactory navigatorFactory;

    @Inject
    public OfflineDialogNavigator(Words2UXBaseActivity activity,
                                  @Provided Words2UXActivityNavigatorFactory navigatorFactory) {
        super(activity);
        this.navigatorFactory = navigatorFactory;
    }

    @Override
    public void execute(@Nullable BasicConfirmationDialogData data) {
        final Words2UXBaseActivity activity = getActivity();
        // With no activity there is nothing to attach the dialog to, so the call ends without
        // showing anything.
        if (activity == null) {
            return;
        }

        // A null argument is replaced by a default with the offline title, the network-required
        // message and a single OK button; the null and 0 arguments leave the remaining slots
        // empty.
        if (data == null) {
            data = new BasicConfirmationDialogData(activity, activity.getString(R.string.user_offline),
                    null, 0, activity.getString(R.string.network_required_to_access),
                    activity.getString(R.string.common_dialog_ok), null);
        }

        showOfflineDialog(activity, data);
    }

    protected void showOfflineDialog(final Words2UXBaseActivity activity, final BasicConfirmationDialogData data) {
        activity.showConfirmationDialog(53, 0L, data, false, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() {
                // The caller's own listener, if the data carries one, runs before the navigation
                // below, so its side effects happen first.
                ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener = data.getFragmentDialogOnClickListener();
                if(fragmentDialogOnClickListener != null) {
                    fragmentDialogOnClickListener.onPositiveClicked();
                }
                navigatorFactory.create(activity).execute(0);
            }

            // Negative and neutral presses trigger no action here.
            @Override
            public void onNegativeClicked() {}

            @Override
            public void onNeutralClicked() {}
        });
    }
}
