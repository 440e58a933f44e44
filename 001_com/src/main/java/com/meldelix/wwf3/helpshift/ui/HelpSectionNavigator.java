/*
 * Opens one Helpshift FAQ section in the current activity, chosen by the String argument. Like
 * HelpNavigator, it starts the manager and applies the device language before showing the screen,
 * and does nothing when no activity is available.
 */
package com.meldelix.wwf3.helpshift.ui;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.helpshift.Helpshift;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;

import java.util.Locale;

import javax.inject.Inject;

@AutoFactory
public class HelpSectionNavigator extends BaseNavigator<String> {
    public HelpshiftManager helpshiftManager;

    @Inject
    public HelpSectionNavigator(@Nullable Words2UXBaseActivity activity,
            HelpshiftManager helpshiftManager) {
        super(activity);
        this.helpshiftManager = helpshiftManager;
    }

    @Override
    public void execute(String param) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            helpshiftManager.startHelpShift();
            // setting Helpshift language to phone's default
            Helpshift.setLanguage(Locale.getDefault().getLanguage());
            // param goes through unchanged as the section identifier, together with the manager's
            // metadata.
            Helpshift.showFAQSection(activity, param, helpshiftManager.getMetaData());
        }
    }
}
