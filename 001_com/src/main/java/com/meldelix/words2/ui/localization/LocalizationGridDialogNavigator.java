/*
 * Opens the localization grid dialog on the navigator's activity. It passes the experience, user,
 * event subtype and fast-play flag from LocalizationGridDialogNavigatorData to onLanguageGridShow,
 * then attaches the supplied event handler.
 */
package com.meldelix.words2.ui.localization;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

@AutoFactory
public class LocalizationGridDialogNavigator extends BaseNavigator<LocalizationGridDialogNavigatorData> {

    public LocalizationGridDialogNavigator(final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final LocalizationGridDialogNavigatorData navigatorData) {
        final Words2UXBaseActivity activity = getActivity();
        // If getActivity returns null, execute does nothing and no dialog is created.
        if (activity != null) {
            final LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
            localizationGridDialog.onLanguageGridShow(activity
                                                    ,navigatorData.dialogExperience()
                                                    ,navigatorData.user()
                                                    ,navigatorData.localizationEventSubtype()
                                                    ,navigatorData.gbFTUEDefaultToFastPlay());
            // The event handler is attached only after onLanguageGridShow has run.
            localizationGridDialog.setEventHandler(navigatorData.eventHandler());
        }
    }
}
