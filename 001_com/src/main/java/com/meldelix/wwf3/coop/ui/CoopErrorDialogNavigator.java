package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

/**
 * Shows a co-op error (the given message, or the general co-op error text) in a confirmation
 * dialog and records it.
 */
@AutoFactory
public class CoopErrorDialogNavigator extends BaseNavigator<CoopErrorDialogNavigator.CoopErrorDialogNavigatorData> {

    @AutoValue
    public abstract static class CoopErrorDialogNavigatorData {
        /**
         * Null means the general co-op error body is shown instead.
         */
        @Nullable
        public abstract String errorMessage();

        public abstract CoopGameType coopGameType();

        public static Builder builder() {
            return new AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData.Builder();
        }

        public abstract static class Builder {
            public abstract Builder errorMessage(@Nullable String errorMessage);
            public abstract Builder coopGameType(CoopGameType coopGameType);
            public abstract CoopErrorDialogNavigatorData build();
        }
    }

    private final ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;
    private final CoopTaxonomyHelper coopTaxonomyHelper;

    @Inject
    public CoopErrorDialogNavigator(Words2UXBaseActivity activity,
                                    @Provided ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory,
                                    @Provided CoopTaxonomyHelper coopTaxonomyHelper) {
        super(activity);
        this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
        this.coopTaxonomyHelper = coopTaxonomyHelper;
    }

    @Override
    public void execute(CoopErrorDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // If the activity is already gone, nothing is recorded and no dialog is shown.
        if (activity == null) {
            return;
        }
        // Only null falls back to the general text. An empty string is shown as an empty body.
        String message = data.errorMessage() == null ? activity.getString(R.string.coop_dialog_error_body) : data.errorMessage();
        // This is recorded as an "okay" interaction when the dialog is shown, not when the button
        // is pressed.
        coopTaxonomyHelper.trackDialogInteraction("error", "okay", data.coopGameType());
        confirmationDialogNavigatorFactory.create(activity).execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.coop_dialog_error_header)
                .setSubtitle(message)
                .setButtonText(R.string.common_dialog_ok)
                .build());
    }
}
