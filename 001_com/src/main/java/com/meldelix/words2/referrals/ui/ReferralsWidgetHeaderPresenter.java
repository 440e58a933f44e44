/*
 * Header for the referral widget with a single settings button, which is configured in the
 * constructor. A click on that button runs the settings navigator with the integer 0.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import javax.inject.Inject;

public class ReferralsWidgetHeaderPresenter extends HeaderPresenter<Void> {

    private SettingsNavigator settingsNavigator;

    @Inject
    public ReferralsWidgetHeaderPresenter(SettingsNavigator settingsNavigator) {
        this.settingsNavigator = settingsNavigator;
        setHeaderButtonOne(HeaderCellButton.SETTINGS);
    }

    @Override
    public void handleButtonOneClick() {
        settingsNavigator.execute(Integer.valueOf(0));
    }
}
