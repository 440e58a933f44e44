/*
 * Shows a no-connection dialog for a cooperative game. It builds BasicConfirmationDialogData from
 * string resources, putting the feature title from CoopEOSConfig into the body. It then records a
 * tracking event for the game type, attaches the caller's optional click listener and hands the
 * data to OfflineDialogNavigator. Nothing happens when the navigator's activity is gone.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

public class CoopOfflineDialogNavigator extends BaseNavigator<CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData> {

    OfflineDialogNavigator mOfflineDialogNavigator;
    CoopTaxonomyHelper mCoopTaxonomyHelper;
    CoopEOSConfig mCoopEOSConfig;

    /**
     * Input for execute; coopGameType must be set before build(), while onClickListener may be
     * left unset or null.
     */
    @com.google.auto.value.AutoValue
    public static abstract class CoopOfflineDialogNavigatorData {
        public static Builder builder()
        {
            return new AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData.Builder();
        }

        public abstract CoopGameType coopGameType();
        @Nullable public abstract ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener();

        @com.google.auto.value.AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder coopGameType(CoopGameType value);
            public abstract Builder onClickListener(ConfirmationDialogBuilder.FragmentDialogOnClickListener value);
            public abstract CoopOfflineDialogNavigatorData build();
        }
    }

    @Inject
    public CoopOfflineDialogNavigator(
            OfflineDialogNavigator offlineDialogNavigator,
            CoopTaxonomyHelper coopTaxonomyHelper,
            CoopEOSConfig coopEOSConfig,
            Words2UXBaseActivity activity)
    {
        super(activity);
        mOfflineDialogNavigator = offlineDialogNavigator;
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCoopEOSConfig = coopEOSConfig;
    }

    @Override
    public void execute(CoopOfflineDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // Returning early also skips the tracking call below, so no event is recorded without an
        // activity.
        if (activity == null) {
            return;
        }

        // The title, body and button text are all resolved from resources with this activity. The
        // body resource takes one format argument, the feature title from CoopEOSConfig.
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                activity,
                activity.getString(R.string.user_offline),
                null,
                0,
                activity.getString(R.string.coop_dialog_no_connection_body, mCoopEOSConfig.getFeatureTitle()),
                activity.getString(R.string.common_dialog_ok),
                null
        );

        // Records the fixed labels "error_no_connection" and "okay" for the game type before the
        // dialog appears, so the event is sent whether or not the user taps anything.
        mCoopTaxonomyHelper.trackDialogInteraction("error_no_connection", "okay", data.coopGameType());

        // Passes the listener through even when it is null, in which case no caller callback is
        // attached.
        dialogData.setFragmentDialogOnClickListener(data.onClickListener());
        mOfflineDialogNavigator.execute(dialogData);
    }
}
