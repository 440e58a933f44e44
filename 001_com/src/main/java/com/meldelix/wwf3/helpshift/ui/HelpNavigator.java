/*
 * Opens the Helpshift support UI from the current activity, showing a conversation or the FAQ list
 * depending on the Boolean argument. The manager is started and the device language applied before
 * either screen is requested, and nothing happens when no activity is available.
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
public class HelpNavigator extends BaseNavigator<Boolean> {
    /**
     * Provides the startup call and the metadata sent with whichever Helpshift screen is opened;
     * assigned by the constructor.
     */
    public HelpshiftManager helpshiftManager;

    @Inject
    public HelpNavigator(@Nullable Words2UXBaseActivity activity,
            HelpshiftManager helpshiftManager) {
        super(activity);
        this.helpshiftManager = helpshiftManager;
    }

    @Override
    public void execute(Boolean param) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            helpshiftManager.startHelpShift();
            // setting Helpshift language to phone's default
            Helpshift.setLanguage(Locale.getDefault().getLanguage());
            // true opens a conversation and false the FAQ list; a null param throws
            // NullPointerException when it is unboxed.
            if (param) {
                Helpshift.showConversation(activity, helpshiftManager.getMetaData());
            } else {
                Helpshift.showFAQs(activity, helpshiftManager.getMetaData());
            }
        }
    }
}
