/*
 * Opens the mystery box preview dialog. The navigator data holds a package identifier and a box
 * type. execute() does nothing if the activity is gone or if MysteryBoxEOSConfig has no
 * configuration for that identifier. Otherwise it copies both fields into the dialog's presenter
 * data and shows a new MysteryBoxPreviewDialogView.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.MysteryBoxPreviewNavigatorDataImpl;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDialogPresenterData;

import javax.inject.Inject;

public class MysteryBoxPreviewNavigator extends BaseNavigator<MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData> {

    /**
     * AutoValue data passed to execute(). Both fields must be set before build() is called.
     */
    @AutoValue
    public static abstract class MysteryBoxPreviewNavigatorData {
        public abstract String mysteryBoxPackageIdentifier();
        public abstract MysteryBoxType mysteryBoxType();

        /**
         * Returns the builder from the implementation class that sits in another package.
         */
        public static Builder builder() {
            return new MysteryBoxPreviewNavigatorDataImpl.Builder();
        }

        public static abstract class Builder {
            public abstract Builder mysteryBoxPackageIdentifier(String i_mysteryBoxPackageIdentifier);
            public abstract Builder mysteryBoxType(MysteryBoxType i_mysteryBoxType);
            public abstract MysteryBoxPreviewNavigatorData build();
        }
    }

    /**
     * Used only as a gate: a preview opens only when a configuration exists for the package
     * identifier.
     */
    private MysteryBoxEOSConfig mysteryBoxEOSConfig;

    @Inject
    public MysteryBoxPreviewNavigator(Words2UXBaseActivity activity, MysteryBoxEOSConfig mysteryBoxEOSConfig) {
        super(activity);
        this.mysteryBoxEOSConfig = mysteryBoxEOSConfig;
    }

    /**
     * Both early returns are silent, so callers get no signal that the dialog was not shown.
     */
    @Override
    public void execute(MysteryBoxPreviewNavigatorData data) {
        Words2UXBaseActivity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        // A null result from getConfigData means no configuration exists, and the preview is
        // skipped.
        boolean noConfigurationFound = mysteryBoxEOSConfig.getConfigData(data.mysteryBoxPackageIdentifier()) == null;
        if (noConfigurationFound) {
            return;
        }

        // The same identifier and type are copied into the dialog's own data type, which the
        // dialog's Dagger module receives.
        MysteryBoxPreviewDialogView.create(mActivity, MysteryBoxPreviewDialogPresenterData.builder()
            .mysteryBoxPackageIdentifier(data.mysteryBoxPackageIdentifier())
            .mysteryBoxType(data.mysteryBoxType())
            .build()).show();
    }
}
