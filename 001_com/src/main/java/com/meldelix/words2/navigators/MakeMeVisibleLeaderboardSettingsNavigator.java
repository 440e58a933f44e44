/*
 * Asks the user to confirm turning leaderboard visibility off and, if they confirm, runs the
 * visibility use case with false. execute builds a yes/cancel dialog from string resources and
 * attaches two click listeners. Cancel only closes the dialog. Yes starts the use case and closes
 * the dialog at once, without waiting for the result. The use case's subscriber then notifies the
 * caller's LeaderboardVisibilityListener when a value arrives and records an analytics event on
 * completion. Nothing is shown when the activity is gone.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibilityListener;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class MakeMeVisibleLeaderboardSettingsNavigator extends BaseNavigator<LeaderboardVisibilityListener> {

    SetLeaderboardVisibleNotifUseCase leaderboardVisibleNotifUseCase;

    /**
     * Called only from onCompleted, so the analytics event is recorded after the use case
     * finishes, not when the user taps yes.
     */
    SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public MakeMeVisibleLeaderboardSettingsNavigator(Words2UXBaseActivity activity, SetLeaderboardVisibleNotifUseCase leaderboardVisibleNotifUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(activity);

        this.leaderboardVisibleNotifUseCase = leaderboardVisibleNotifUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void execute(final LeaderboardVisibilityListener listener) {
        Activity activity = getActivity();
        // getActivity can return null, and in that case no dialog is built or shown.
        if (activity != null) {
            String title = activity.getString(R.string.leaderboard_opt_out_confirm_title);
            String message = activity.getString(R.string.leaderboard_opt_out_confirm);
            String positiveButton = activity.getString(R.string.dialog_yes);
            String negativeButton = activity.getString(R.string.dialog_cancel);
            BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(activity, title, null, 0, message, positiveButton, negativeButton);

            ConfirmationDialogBuilder.DialogClickListener negativeClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            };

            ConfirmationDialogBuilder.DialogClickListener positiveClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false requests visibility off. This call returns before any result
                    // arrives, so the dialog closes straight away and the listener is notified
                    // later from the subscriber.
                    leaderboardVisibleNotifUseCase.execute(false, new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            settingsTaxonomyHelper.leaderboardVisibleDisabled();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean success) {
                            // Runs for each emitted value whatever its Boolean holds, so the
                            // listener hears about the disabled state and refreshes its cell even
                            // when success is false.
                            listener.onLeaderboardVisibilityDisabled();
                            listener.updateCellSafe();
                        }
                    });
                    getDialog().cancel();
                }
            };

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            Dialog dialog = builder.setBasicData(confirmationDialogData).setNegativeListener(negativeClickListener).setPositiveListener(positiveClickListener).getResult();
            // Back or a tap outside the dialog only closes it; neither path starts the use case.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
