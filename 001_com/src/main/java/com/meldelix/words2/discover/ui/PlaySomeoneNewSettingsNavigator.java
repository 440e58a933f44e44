/*
 * Asks the user to confirm turning off the play-someone-new feature and, on confirmation, disables
 * it and updates the Discover listener. execute builds a two-button dialog whose text depends on
 * whether the listener came from the games list or from settings, and both buttons close the
 * dialog. Confirming runs SetPlaySomeoneNewNotifUseCase with false and passes each emitted value
 * on to the listener. On completion it records the outcome in games-list or settings analytics.
 */
package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class PlaySomeoneNewSettingsNavigator extends BaseNavigator<DiscoverListener> {
    private SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;
    private DiscoverEOSConfig eosConfig;
    private Words2ZTrackHelper trackHelper;

    /**
     * Marks where the opt-out was started; the navigator checks only for GAMES_LIST and treats any
     * other value as settings.
     */
    public enum EntryPoint {
        GAMES_LIST,
        SETTINGS
    }

    @Inject
    public PlaySomeoneNewSettingsNavigator(Words2UXBaseActivity activity,
                                           SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase,
                                           SettingsTaxonomyHelper settingsTaxonomyHelper,
                                           DiscoverEOSConfig eosConfig,
                                           Words2ZTrackHelper trackHelper) {
        super(activity);
        this.setPlaySomeoneNewNotifUseCase = setPlaySomeoneNewNotifUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.eosConfig = eosConfig;
        this.trackHelper = trackHelper;
    }

    @Override
    public void execute(DiscoverListener discoverListener) {
        Activity activity = getActivity();
        // Computed once and captured by both click listeners, so the analytics follow the entry
        // point as it was when the dialog opened.
        boolean fromGamesList = (discoverListener.getEntryPoint() == PlaySomeoneNewSettingsNavigator.EntryPoint.GAMES_LIST);
        // With no activity attached, nothing is shown and no analytics are sent.
        if (activity != null) {
            //Set dialog properties
            BasicConfirmationDialogData confirmationData = new BasicConfirmationDialogData(activity,
                    activity.getString(R.string.playing_now_opt_out_confirm_title,
                            eosConfig.getFeatureName()), null, 0,
                    activity.getString(
                            fromGamesList
                                    ? R.string.dialog_opt_out_play_someone_new_games_list
                                    : R.string.dialog_opt_out_play_someone_new_settings,
                            eosConfig.getFeatureName()),
                    activity.getString(R.string.playing_now_dialog_opt_out_option),
                    activity.getString(R.string.dialog_cancel));

            //Negative response on the dialog (Cancel)
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                // Cancel is counted only for the games-list entry point; the settings entry point
                // records nothing.
                @Override
                public void onClick(View view) {
                    if (fromGamesList) {
                        trackHelper.countFlowsDiscoverOptOutConfirmation(false);
                    }
                    getDialog().cancel();
                }
            };

            //Positive response on the dialog (Confirm)
            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes false, the disabled state. The listener's disable and cell-refresh
                    // calls run in onNext, once per emitted value, before onCompleted logs
                    // analytics.
                    setPlaySomeoneNewNotifUseCase.execute(false,
                            new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {
                                    // The games-list path counts a confirmed opt-out, while the
                                    // settings path reports the disable to the settings taxonomy
                                    // helper instead.
                                    if (fromGamesList) {
                                        trackHelper.countFlowsDiscoverOptOutConfirmation(true);
                                    } else {
                                        settingsTaxonomyHelper.discoverDisabled();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean isEnabled) {
                                    discoverListener.onPlaySomeoneNewDisable();
                                    discoverListener.updateCellSafe();
                                }
                            });
                    // The dialog closes right after the use case starts, without waiting for its
                    // result.
                    getDialog().cancel();
                }
            };

            ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
            confirmationDialogBuilder.setBasicData(confirmationData);
            confirmationDialogBuilder.setNegativeListener(negativeListener);
            confirmationDialogBuilder.setPositiveListener(positiveListener);

            Dialog confirmationDialog = confirmationDialogBuilder.getResult();
            // The back key and a touch outside can also dismiss the dialog.
            confirmationDialog.setCancelable(true);
            confirmationDialog.setCanceledOnTouchOutside(true);
            confirmationDialog.show();
        }
    }
}
