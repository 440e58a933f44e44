package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;

/**
 * Shows the "co-op unavailable" dialog with the quality-of-service optimization's title and body
 * (the config falls back to the general co-op error texts) and records it. The game type may be
 * null (the search dialog passes none).
 */
@AutoFactory
public class CoopFeatureDisabledDialogNavigator extends BaseNavigator<CoopGameType> {

    private final ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;
    private final QualityOfServiceEOSConfig qualityOfServiceEOSConfig;
    private final CoopTaxonomyHelper coopTaxonomyHelper;

    @Inject
    public CoopFeatureDisabledDialogNavigator(Words2UXBaseActivity activity,
                                              @Provided ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory,
                                              @Provided QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                                              @Provided CoopTaxonomyHelper coopTaxonomyHelper) {
        super(activity);
        this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
        this.qualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
        this.coopTaxonomyHelper = coopTaxonomyHelper;
    }

    @Override
    public void execute(CoopGameType coopGameType) {
        Words2UXBaseActivity activity = getActivity();
        // If the activity is gone, nothing is recorded and no dialog is shown.
        if (activity == null) {
            return;
        }
        // The dialog is recorded under "error_feature_disabled" with "okay" as soon as it is
        // shown.
        coopTaxonomyHelper.trackDialogInteraction("error_feature_disabled", "okay", coopGameType);
        confirmationDialogNavigatorFactory.create(activity).execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(qualityOfServiceEOSConfig.getTVTUnavailableDialogTitle())
                .setSubtitle(qualityOfServiceEOSConfig.getTVTUnavailableDialogBody())
                .setButtonText(R.string.common_dialog_ok)
                .build());
    }
}
