/*
 * Shows the leaderboard opt-out confirmation dialog for a LeaderboardVisibilityListener and, on
 * confirmation, saves visibility as false. The activity comes from BaseNavigator; if it is null,
 * nothing is shown. Yes starts the setter use case with a subscriber and closes the dialog
 * straight away, so the result reaches the listener later through onNext. Cancel, the back key or
 * a touch outside only close the dialog and leave the setting as it was.
 */
package com.meldelix.words2.leaderboard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class MakeMeVisibleLeaderboardSettingsNavigator extends BaseNavigator<LeaderboardVisibilityListener> {

    private SetLeaderboardVisibleNotifUseCase setNotifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public MakeMeVisibleLeaderboardSettingsNavigator(Words2UXBaseActivity activity,
                                                     SetLeaderboardVisibleNotifUseCase setNotifUseCase,
                                                     SettingsTaxonomyHelper taxonomyHelper) {
        super(activity);

        this.setNotifUseCase = setNotifUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(final LeaderboardVisibilityListener listener) {
        Activity activity = getActivity();
        if (activity != null) {
            // Holds the title, then null and 0 for the two arguments between title and message,
            // then the message and the yes and cancel labels.
            final BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                    activity,
                    activity.getString(R.string.leaderboard_opt_out_confirm_title),
                    null,
                    0,
                    activity.getString(R.string.leaderboard_opt_out_confirm),
                    activity.getString(R.string.dialog_yes),
                    activity.getString(R.string.dialog_cancel));
            final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
            final ConfirmationDialogBuilder.DialogClickListener mNegativeDialogClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                }
            };

            final ConfirmationDialogBuilder.DialogClickListener mPositiveDialogClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    // Only onNext notifies the listener: it flips the presenter's checked flag
                    // from true to false and refreshes the cell. onCompleted logs the opt-out, and
                    // onError does nothing, so after a failure the box stays on.
                    setNotifUseCase.execute(false, new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            taxonomyHelper.leaderboardVisibleDisabled();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean isSuccess) {
                            listener.onLeaderboardVisibilityDisabled();
                            listener.updateCellSafe();
                        }
                    });
                    // The dialog is cancelled right after the request starts, without waiting for
                    // its result.
                    getDialog().cancel();

                }
            };
            dialogBuilder.setBasicData(dialogData);
            dialogBuilder.setNegativeListener(mNegativeDialogClickListener);
            dialogBuilder.setPositiveListener(mPositiveDialogClickListener);
            final Dialog optoutSettingsDialog = dialogBuilder.getResult();
            // The back key and touches outside cancel the dialog the same way as the Cancel
            // button, with nothing saved.
            optoutSettingsDialog.setCancelable(true);
            optoutSettingsDialog.setCanceledOnTouchOutside(true);
            optoutSettingsDialog.show();
        }
    }
}
