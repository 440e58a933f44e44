/*
 * Shows a confirmation dialog that lets the user turn off play-someone-new notifications, then
 * reports the result to the caller. The dialog title is formatted with the feature name from
 * DiscoverManager. If the user confirms, SetPlaySomeoneNewNotifUseCase runs with false, and its
 * subscriber reports back in two ways: each emitted value tells the DiscoverListener to disable
 * the option and refresh its cell, and completion makes SettingsTaxonomyHelper record the change.
 * Both buttons, the back key and a tap outside close the dialog.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.discover.ui.DiscoverListener;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class PlaySomeoneNewSettingsNavigator extends BaseNavigator<DiscoverListener>
{
    /**
     * Use case that stores the notification setting; execute only ever passes it false.
     */
    SetPlaySomeoneNewNotifUseCase playSomeoneNewNotifUseCase;
    /**
     * Told about the change once the use case completes, not on each emitted value.
     */
    SettingsTaxonomyHelper settingsTaxonomyHelper;
    private DiscoverManager discoverManager;

    @Inject
    public PlaySomeoneNewSettingsNavigator(Words2UXBaseActivity activity, SetPlaySomeoneNewNotifUseCase playSomeoneNewNotifUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper, DiscoverManager discoverManager)
    {
        super(activity);
        this.playSomeoneNewNotifUseCase = playSomeoneNewNotifUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;

        this.discoverManager = discoverManager;
    }

    /**
     * The listener is captured by the positive-button subscriber, so it is called back only after
     * the user confirms and the use case emits.
     */
    @Override
    public void execute(final DiscoverListener listener)
    {
        final Activity activity = getActivity();
        // If the activity is gone, no dialog is built and the listener is never called.
        if (activity != null)
        {
            // The title string takes the feature name as its format argument, so the same text
            // fits whatever name DiscoverManager reports.
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    activity,
                    activity.getString(R.string.playing_now_opt_out_confirm_title, discoverManager.getFeatureName()),
                    null,
                    0,
                    activity.getString(R.string.dialog_opt_out_play_someone_new),
                    activity.getString(R.string.playing_now_dialog_opt_out_option),
                    activity.getString(R.string.dialog_cancel)
            );

            ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
            dialogBuilder.setBasicData(data);
            dialogBuilder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Cancel only closes the dialog; the setting and the listener are left
                    // untouched.
                    getDialog().cancel();
                }
            });

            dialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // false is the value passed to the use case, which turns the notification
                    // option off.
                    playSomeoneNewNotifUseCase.execute(false, new Subscriber<Boolean>()
                    {
                        @Override
                        public void onCompleted()
                        {
                            settingsTaxonomyHelper.discoverDisabled();
                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onNext(Boolean aBoolean)
                        {
                            // Runs for any emitted value, true or false, because aBoolean is never
                            // read.
                            listener.onPlaySomeoneNewDisable();
                            listener.updateCellSafe();
                        }
                    });
                    // The dialog is cancelled right after the use case is started, not inside the
                    // subscriber callbacks.
                    getDialog().cancel();
                }
            });

            Dialog dialog = dialogBuilder.getResult();
            // Together with the next line, this lets the back key or a tap outside the dialog
            // dismiss it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
