/*
 * Runs the GDPR suspended-account flow. When an activity is present, it records a view event
 * before any UI appears and then starts the lookup whose callback receives this navigator, the
 * dialog and the activity. Without an activity, nothing is tracked or shown. The data argument
 * carries nothing and is not read.
 */
package com.meldelix.wwf3.gdpr.ui;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.GdprSuspendedDialogAction;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator;

import javax.inject.Inject;

/**
 * Shows a loading dialog, fetches the GDPR Meldelix account id, then hands the dialog and activity to
 * GdprSuspendedDialogAction to continue.
 */
public class GdprSuspendedDialogNavigator extends BaseNavigator<GdprSuspendedDialogNavigatorData> {

    public final GdprTaxonomyHelper taxonomyHelper;
    /**
     * Not final and not read in execute, but it stays available on the navigator object that is
     * passed to the callback.
     */
    public HelpShiftContactNavigator helpShiftContactNavigator;
    public final GetGdprMeldelixAccountIdUseCase accountIdUseCase;

    @Inject
    public GdprSuspendedDialogNavigator(@Nullable Words2UXBaseActivity activity,
                                        GetGdprMeldelixAccountIdUseCase accountIdUseCase,
                                        GdprTaxonomyHelper taxonomyHelper,
                                        HelpShiftContactNavigator helpShiftContactNavigator) {
        super(activity);
        this.accountIdUseCase = accountIdUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.helpShiftContactNavigator = helpShiftContactNavigator;
    }


    @Override
    public void execute(GdprSuspendedDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            taxonomyHelper.trackSuspendedDialogViewed();
            // The dialog is shown before the lookup starts, so it is already visible if the result
            // arrives quickly. Nothing in this method closes it.
            LoadingDialogView dialogView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
            dialogView.show();

            // Fetches the account id; the callback continues with the loading dialog and activity.
            accountIdUseCase.execute(null, new GdprSuspendedDialogAction(this, dialogView, activity));
        }

    }

}
